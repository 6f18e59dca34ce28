/*
 * Binds a Video model and a VideoLauncher onto a video tile layout: title, info lines, thumbnail,
 * clip and lock indicators, watched label, flag badge, brand logo and progress bar. Setters and
 * observable-change callbacks record what changed as bits in a dirty mask. executeBindings later
 * takes and clears that mask, derives display values only for the dirty groups, and pushes them
 * into the views. Two included layouts, a progress view and a brand logo, are child bindings that
 * get their values from this one. They are invalidated, given the lifecycle owner and executed
 * along with it. Clicks on the root view go to the current VideoLauncher through one reusable
 * listener.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BadgeBindingAdapter;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageDerivativeBindingAdapter;
import com.cylara.commonui.adapters3.VideoFlagBindingAdapter;
import com.cylara.commonui.video.launch.VideoLauncher;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

/**
 * Dirty bits 0x1 to 0x1000 stand for the video, its image, the progress binding, its show, the
 * view model, and the video's watching, liveFlag, flagString, detailedInfoLine, title, clip,
 * infoLine and showColor properties. 0x2000 means rebind everything, and bits from 0x4000 upward
 * only record branch outcomes inside executeBindings.
 */
public class VideoTileBinding5 extends com.cylara.commonui.databinding.TileBindingBase {

    /**
     * Describes the two included layouts, so mapBindings can create their child bindings in the
     * 15-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; they are mapped into slots 13 and 14 so the
     * base class can hold them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Views under the root (slot 0) include the progress layout, whose binding lands in slot
        // 11.
        sIncludes.setIncludes(0, 
            new String[] {"view_progress_watched"},
            new int[] {11},
            new int[] {com.cylara.commonui.LayoutIds.view_progress_watched});
        // Views under slot 10 include the brand logo layout, whose binding lands in slot 12.
        sIncludes.setIncludes(10, 
            new String[] {"brand_tile_logo_view"},
            new int[] {12},
            new int[] {com.cylara.commonui.LayoutIds.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.frameLayout, 13);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.lock_image, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // bit flags marking which bound values have to be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * Resolves every bound view and included binding under root into a 15-element array, then
     * hands it to the private constructor.
     */
    public VideoTileBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The value 4 passed to the base is the number of observable local fields, matching cases 0 to
     * 3 in onFieldChange.
     */
    private VideoTileBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cylara.commonui.databinding.ItemStateBinding) bindings[11]
            );
        // Clearing each view's tag removes the marker used while mapping views to slots, so the
        // views are not mapped again.
        this.brandLogoContainer.setTag(null);
        this.clipLabel.setTag(null);
        this.clipIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.infoText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 12 holds the brand logo child binding. Registering it as a contained binding ties
        // it to this binding as its parent.
        this.mboundView10 = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[12];
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.detailedInfoText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; the values are only pushed to the
        // views when executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2000 alone. Every group test in executeBindings includes that bit, so all
                // values are recomputed and reapplied.
                mDirtyFlags = 0x2000L;
        }
        // The child bindings get their own full invalidation; the work in this binding does not
        // reach into their dirty state.
        includedProgress.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either included layout also counts as pending, even when this binding's own
     * mask is zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedProgress.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the video and viewModel variable ids and returns false for any other id, so the
     * caller can tell the id was not handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((VideoLauncher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The lifecycle owner is passed on to both included layouts so that any LiveData they observe
     * follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedProgress.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 0x1, which is part of every video-derived group mask, so a new video (or null)
     * refreshes all tile content on the next bind.
     */
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Starts observing the new video under local field 0 and stops observing the old one, so
        // its property change events reach onChangeVideo.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }
    /**
     * The launcher is stored but not observed, so only calling this setter again refreshes the
     * click listener (bit 0x10).
     */
    public void setViewModel(@Nullable VideoLauncher ViewModel) {
        this.videoLauncher = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Sends a change event to the handler for the local field it was registered under, and returns
     * whether it marked anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeVideoImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onChangeProgress((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
            case 3 :
                return onChangeVideoShow((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own dirty bit, so only the views that depend on that
     * property are rebuilt; _all sets 0x1, which dirties every video group.
     */
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.watching) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.liveFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.flagString) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.detailedInfoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.clip) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.infoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raised by the image registered as field 1 in executeBindings; any change sets 0x2, which
     * re-runs the thumbnail image binding.
     */
    private boolean onChangeVideoImage(com.cylara.logic.model.ImageDerivative VideoImage, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the progress child binding sets 0x4. No mask in executeBindings includes that
     * bit, so it schedules a rebind without recomputing any value here.
     */
    private boolean onChangeProgress(com.cylara.commonui.databinding.ItemStateBinding Progress, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raised by the show registered as field 3. Both _all and showColor lead to the 0x3009 group,
     * which re-reads the show color for the thumbnail ripple.
     */
    private boolean onChangeVideoShow(com.cylara.logic.model.Show VideoShow, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two passes: values are first derived for the dirty groups, then only those groups'
     * views are updated. A group that is not dirty keeps its default value, but its setter is
     * skipped too, so the views never see that default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes that arrive during this
            // bind set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.video;
        VideoLauncher viewModel = this.videoLauncher;
        OnClickListenerImpl viewModelOnClickListener = null;
        boolean videoShouldShowBrandLogo;
        float videoProgressPercentFloat;
        boolean videoLocked;
        boolean videoClip;
        boolean videoProgressActive;
        String videoInfoLine;
        ImageDerivative videoImage;
        boolean videoWatching;
        boolean videoIsClip;
        String videoDetailedInfoLine;
        String videoTitle;
        String videoWhiteBrandLogo;
        int videoFlagStringVisibility;
        String watchedLabel;
        int videoShowColor;
        String videoBrand;
        int liveFlagTextColor;
        int liveFlagBackgroundColor;

        // 0x3feb covers every video-derived group and leaves out 0x4 (progress) and 0x10 (view
        // model), which need no video values.
        if ((dirtyFlags & 0x3febL) != 0) {
            if ((dirtyFlags & 0x2101L) != 0 && video != null) {
                videoDetailedInfoLine = video.getDetailedInfoLine();
            }
            else {
                videoDetailedInfoLine = null;
            }
            // Brand logo, clip label, lock, flag and progress values follow only the whole-video
            // bit or a full rebind, not single property changes.
            if ((dirtyFlags & 0x2001L) != 0) {
                if (video != null) {
                    videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                    videoClip = video.isClip();
                    videoBrand = video.getBrand();
                    videoWhiteBrandLogo = video.getWhiteBrandLogo();
                    videoLocked = video.isLocked();
                    videoProgressPercentFloat = video.getProgressPercentFloat();
                }
                else {
                    videoBrand = null;
                    videoWhiteBrandLogo = null;
                    videoProgressPercentFloat = 0f;
                    videoShouldShowBrandLogo = false;
                    videoClip = false;
                    videoLocked = false;
                }
                // A fraction of 0.25 makes the progress bar active, while 0 (also used for a null
                // video) leaves it inactive.
                videoProgressActive = videoProgressPercentFloat > 0.0;
            }
            else {
                videoBrand = null;
                videoWhiteBrandLogo = null;
                videoProgressPercentFloat = 0f;
                videoProgressActive = false;
                videoShouldShowBrandLogo = false;
                videoClip = false;
                videoLocked = false;
            }
            videoInfoLine = (dirtyFlags & 0x2801L) != 0 && video != null ? video.getInfoLine() : null;
            // Image group 0x2003: the video was replaced or its image property changed.
            if ((dirtyFlags & 0x2003L) != 0) {
                if (video != null) {
                    videoImage = video.getImage();
                }
                else {
                    videoImage = null;
                }
                // Moves observation of local field 1 to the current image, or to nothing when it
                // is null, so changes inside the image raise onChangeVideoImage.
                updateRegistration(1, videoImage);
            }
            else {
                videoImage = null;
            }
            // Watching group 0x2021. The branch bits recorded below decide later whether
            // shouldShowWatched is queried.
            long watchingFlags = dirtyFlags & 0x2021L;
            if (watchingFlags != 0) {
                if (video != null) {
                    videoWatching = video.isWatching();
                }
                else {
                    videoWatching = false;
                }
                // Not watching sets 0x100000, which is the only condition under which
                // video.shouldShowWatched() is called further down.
                if (watchingFlags != 0) {
                    if (videoWatching) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Picks the label text from the TextView's resources: now playing while watching,
                // watched otherwise.
                watchedLabel = mboundView2.getResources().getString(videoWatching
                        ? StringIds.label_video_now_playing
                        : StringIds.label_video_watched);
            }
            else {
                watchedLabel = null;
                videoWatching = false;
            }
            if ((dirtyFlags & 0x2401L) != 0 && video != null) {
                videoIsClip = video.isClip();
            }
            else {
                videoIsClip = false;
            }
            if ((dirtyFlags & 0x2201L) != 0 && video != null) {
                videoTitle = video.getTitle();
            }
            else {
                videoTitle = null;
            }
            // Flag string group 0x2081 controls only the visibility of the flag TextView.
            long flagStringFlags = dirtyFlags & 0x2081L;
            if (flagStringFlags != 0) {
                String videoFlagString;
                if (video != null) {
                    videoFlagString = video.getFlagString();
                }
                else {
                    videoFlagString = null;
                }
                boolean videoFlagStringEmpty;
                // A null flag string counts as not empty, so the view stays visible; only an empty
                // string hides it.
                if (videoFlagString != null) {
                    videoFlagStringEmpty = videoFlagString.isEmpty();
                }
                else {
                    videoFlagStringEmpty = false;
                }
                if (flagStringFlags != 0) {
                    if (videoFlagStringEmpty) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Example: an empty flag string gives View.GONE, while a non-empty one gives
                // View.VISIBLE.
                videoFlagStringVisibility = videoFlagStringEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                videoFlagStringVisibility = 0;
            }
            // Show group 0x3009: the video was replaced, its show changed, or the show's color
            // changed.
            if ((dirtyFlags & 0x3009L) != 0) {
                Show videoShow;
                if (video != null) {
                    videoShow = video.getShow();
                }
                else {
                    videoShow = null;
                }
                // Moves observation of local field 3 to the current show, so showColor changes on
                // it are caught by onChangeVideoShow.
                updateRegistration(3, videoShow);
                if (videoShow != null) {
                    videoShowColor = videoShow.getShowColor();
                }
                else {
                    videoShowColor = 0;
                }
            }
            else {
                videoShowColor = 0;
            }
            // Live flag group 0x2041 sets the flag view's text and background colors.
            long liveFlagFlags = dirtyFlags & 0x2041L;
            if (liveFlagFlags != 0) {
                boolean videoLiveFlag;
                if (video != null) {
                    videoLiveFlag = video.isLiveFlag();
                }
                else {
                    videoLiveFlag = false;
                }
                if (liveFlagFlags != 0) {
                    if (videoLiveFlag) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Live gives white text on the selected color; not live gives black text on white.
                // Colors are resolved through the flag view's context.
                if (videoLiveFlag) {
                    liveFlagTextColor = ViewDataBinding.getColorFromResource(mboundView3, ColorResources.white);
                }
                else {
                    liveFlagTextColor = ViewDataBinding.getColorFromResource(mboundView3, ColorResources.black);
                }
                liveFlagBackgroundColor = ViewDataBinding.getColorFromResource(mboundView3,
                        videoLiveFlag ? ColorResources.colorSelected : ColorResources.white);
            }
            else {
                liveFlagBackgroundColor = 0;
                liveFlagTextColor = 0;
            }
        }
        else {
            // With no video group dirty, every derived value takes a default. No video-dependent
            // setter below runs in that case, so these defaults are never shown.
            videoBrand = null;
            videoWhiteBrandLogo = null;
            watchedLabel = null;
            videoImage = null;
            videoInfoLine = null;
            videoDetailedInfoLine = null;
            videoTitle = null;
            videoShowColor = 0;
            videoProgressPercentFloat = 0f;
            videoIsClip = false;
            liveFlagBackgroundColor = 0;
            videoProgressActive = false;
            liveFlagTextColor = 0;
            videoShouldShowBrandLogo = false;
            videoClip = false;
            videoLocked = false;
            videoWatching = false;
            videoFlagStringVisibility = 0;
        }
        // The listener is created once and reused. Its target is swapped each time the view model
        // changes.
        if ((dirtyFlags & 0x2010L) != 0 && viewModel != null) {
            OnClickListenerImpl listener = this.mViewModelOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mViewModelOnClickAndroidViewViewOnClickListener = listener;
            }
            // setValue returns null for a null launcher, so the root's click listener is then
            // cleared instead of pointing at nothing.
            viewModelOnClickListener = listener.setValue(viewModel);
        }
        boolean videoShouldShowWatched;
        // Bit 0x100000 is set only when watching was re-evaluated and found false, so this query
        // is skipped while the video is playing.
        if ((dirtyFlags & 0x100000L) != 0 && video != null) {
            videoShouldShowWatched = video.shouldShowWatched();
        }
        else {
            videoShouldShowWatched = false;
        }
        long watchedFlags = dirtyFlags & 0x2021L;
        int watchedLabelVisibility;
        if (watchedFlags != 0) {
            // A video that is being watched always shows the label. Example: watching false and
            // shouldShowWatched true shows the watched label, while both false gives View.GONE.
            if (videoWatching) {
                videoShouldShowWatched = true;
            }
            if (watchedFlags != 0) {
                if (videoShouldShowWatched) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            watchedLabelVisibility = videoShouldShowWatched ? View.VISIBLE : View.GONE;
        }
        else {
            watchedLabelVisibility = 0;
        }
        // These setters also run when the video is null, which clears the brand logo, hides the
        // clip label and lock overlay and resets progress to zero.
        if ((dirtyFlags & 0x2001L) != 0) {
            this.clipLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoClip));
            this.mboundView10.setShowBadge(videoShouldShowBrandLogo);
            this.mboundView10.setBrandTitle(videoBrand);
            this.mboundView10.setLogoUrl(videoWhiteBrandLogo);
            // The flag view receives the whole video here. Its colors and visibility are set under
            // their own groups further down.
            VideoFlagBindingAdapter.setFlag(this.mboundView3, video);
            this.mboundView4.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoLocked));
            this.includedProgress.setFraction(videoProgressPercentFloat);
            this.includedProgress.setActive(videoProgressActive);
        }
        // Clip icon and info text share one visibility, taken from isClip under the clip group
        // 0x2401.
        if ((dirtyFlags & 0x2401L) != 0) {
            this.clipIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoIsClip));
            this.infoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoIsClip));
        }
        // A null show gives a color of 0 for the thumbnail ripple.
        if ((dirtyFlags & 0x3009L) != 0) {
            com.cylara.commonui.adapters3.BadgeBindingAdapter.setImageRippleColor(this.thumbnail, videoShowColor);
        }
        // Binds the image into the thumbnail with a 16:9 placeholder drawable; a null image is
        // passed through as it is.
        if ((dirtyFlags & 0x2003L) != 0) {
            com.cylara.commonui.adapters3.ImageDerivativeBindingAdapter.bindImageDerivative(this.thumbnail, videoImage,
                    ViewDataBinding.getDrawableFromResource(this.thumbnail, DrawableIds.placeholder_image_16_9), true,
                    false);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, videoInfoLine);
        }
        // Applies the listener built above, or null when there is no view model.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
        }
        // Label text and visibility are applied together, so the text and its shown state always
        // come from the same watching check.
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, watchedLabel);
            this.mboundView2.setVisibility(watchedLabelVisibility);
        }
        // The background color int is converted to a drawable before it is set on the flag view.
        if ((dirtyFlags & 0x2041L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(liveFlagBackgroundColor));
            this.mboundView3.setTextColor(liveFlagTextColor);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            this.mboundView3.setVisibility(videoFlagStringVisibility);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailedInfoText, videoDetailedInfoLine);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        // Runs any pending work in the included layouts last, after this pass has pushed fraction,
        // active, badge, title and logo values into them.
        executeBindingsOn(includedProgress);
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoLauncher value;
        /**
         * Returns itself only when a launcher is set, so callers can use the result directly as
         * the listener or as null.
         */
        public OnClickListenerImpl setValue(VideoLauncher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only called while attached to a view. That happens only after setValue returned
            // this, so value is non-null then.
            this.value.onViewClick(arg0); 
        }
    }
}
