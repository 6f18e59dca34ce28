/*
 * Binds a Video and a VideoLauncher to a video tile layout that has two included layouts, a
 * progress bar and a brand logo. Setters and observable-field callbacks record what changed as
 * bits in mDirtyFlags. executeBindings later takes and clears those bits, derives values from the
 * Video, and pushes them to the views only where the matching bit masks hit. Bit 0x800, set by
 * invalidateAll, is part of every mask, so a full invalidation rebinds everything. The two
 * included bindings share the lifecycle owner, the pending-state check and invalidation, and they
 * execute after the tile's own views.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

/**
 * Extends TileBindingBase, which receives the shared views (container, clipLabel, clipView,
 * thumbnail, infoText, detailedInfoText, titleText and the included progress binding) from the
 * private constructor.
 */
public class VideoTileBinding3 extends TileBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot table of 15 entries. Layout index 0 (the root) includes view_progress_watched into
        // slot 11, and index 10 includes brand_tile_logo_view into slot 12. These slot numbers are
        // the array indexes cast in the private constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{11}, new int[]{R.layout.view_progress_watched});
        INCLUDES.setIncludes(10, new String[]{"brand_tile_logo_view"}, new int[]{12}, new int[]{R.layout.brand_tile_logo_view});
        // Views that have ids but no binding expressions are mapped to slots 13 and 14, so they
        // still appear in the bindings array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frameLayout, 13);
        VIEWS_WITH_IDS.put(R.id.lock_image, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final BrandLogoBinding3 progressBinding;

    @NonNull
    private final TextView watchedLabel;

    @NonNull
    private final TextView flagText;

    @NonNull
    private final FrameLayout lockContainer;

    /**
     * Pending-change bits are 0x1 for the video, 0x2 for its image, 0x4 for the progress include
     * and 0x8 for the view model. Bits 0x10 through 0x400 are single Video properties and 0x800 is
     * a full invalidation. The field starts at -1 (all bits) and the constructor's invalidateAll
     * resets it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public VideoTileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 15-slot array using INCLUDES and VIEWS_WITH_IDS,
        // and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private VideoTileBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 3 matches the three local field ids (video, image, progress include) handled by
        // onFieldChange. Slot 11 is the included progress binding.
        super(
                bindingComponent,
                root,
                3,
                (FrameLayout)bindings[10],
                (TextView)bindings[7],
                (View)bindings[8],
                (FrameLayout)bindings[13],
                (ImageView)bindings[1],
                (TextView)bindings[9],
                (ImageView)bindings[14],
                (TextView)bindings[5],
                (TextView)bindings[6],
                (IncludedBinding) bindings[11]
        );
        // The tags were only needed while mapBindings located the bound views, so each one is
        // cleared once its view is assigned.
        this.container.setTag(null);
        this.clipLabel.setTag(null);
        this.clipView.setTag(null);
        this.thumbnail.setTag(null);
        this.infoText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Slot 12 is the brand logo include, and setContainedBinding links it to this binding as
        // its parent.
        this.progressBinding = (BrandLogoBinding3)bindings[12];
        setContainedBinding(progressBinding);
        this.watchedLabel = (TextView)bindings[2];
        this.watchedLabel.setTag(null);
        this.flagText = (TextView)bindings[3];
        this.flagText.setTag(null);
        this.lockContainer = (FrameLayout)bindings[4];
        this.lockContainer.setTag(null);
        this.detailedInfoText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The tile's own flags are read under the same lock that every flag write uses. Pending
        // work in either include also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedProgress.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: narrower bits are dropped because 0x800 alone is
            // in every mask that executeBindings checks.
            mDirtyFlags = 2048;
        }
        includedProgress.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than video and viewModel, so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoLauncher) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Registers the Video as local field 0, so its property change notifications reach
        // onFieldChange and onVideoChange. Passing null drops the previous observation.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    public void setViewModel(@Nullable VideoLauncher ViewModel) {
        // Unlike setVideo, this registers no observer, so only replacing the view model (bit 0x8)
        // refreshes the click listener.
        this.videoLauncher = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so they observe with the same owner as the tile.
        super.setLifecycleOwner(lifecycleOwner);
        includedProgress.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration: 0 is the Video, 1 its image and 2
        // the progress include. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onVideoChange((Video) object, fieldId);
            case 1 :
                return onImageChange((ImageDerivative) object, fieldId);
            case 2 :
                return onProgressChange((IncludedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChange(Video Video, int fieldId) {
        // Each recognised property sets only the bit for the views that read it. For example, a
        // title change (0x100) makes executeBindings refresh titleText alone, and returning true
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.detailedInfoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.infoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.isWatching) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.clip) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.didAccessTap) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids not listed leave the flags unchanged and trigger no rebind.
        return false;
    }
    private boolean onImageChange(ImageDerivative Image, int fieldId) {
        // Any change of the observed image marks 0x2, which only the thumbnail mask 0x803
        // includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChange(IncludedBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes arriving while the views update
        // therefore set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video1 = video;
        VideoLauncher viewModel = videoLauncher;
        ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean videoShowBrandLogo;
        float videoProgressPercentFloat;
        boolean videoLocked;
        boolean videoIsClip;
        boolean progressBgOverflow;
        String infoText;
        ImageDerivative videoImage;
        boolean videoIsWatching;
        String stringResourcesGetStringVideoIsWatchingComNbcCommonuiStringIdsLabelVideoNowPlayingComNbcCommonuiStringIdsLabelVideoWatched;
        boolean isClip;
        String videoDetailedInfoLine;
        String videoTitle;
        String videoBrand;
        String videoWhiteBrandLogo;
        int flagTextVisibility;
        int flagTextVideoIsLiveFlagTextColorColorResourcesWhiteColorResourcesBlack;
        int flagTextBackgroundTintVideoIsLiveFlagColorWhiteColorColorSelected;

        // 0xff3 covers every Video-derived bit (0x1, 0x2 and 0x10 to 0x800), leaving out only 0x4
        // and 0x8. When none is set, all derived values fall to the defaults in the else branch.
        if ((dirtyFlags & 0xff3L) != 0) {
            if (((dirtyFlags & 0x881L) != 0) && video1 != null) {
                videoDetailedInfoLine = video1.getDetailedInfoLine();
            }
            else {
                videoDetailedInfoLine = null;
            }

            // 0x801 means a new Video or a full invalidation, and the brand, lock, clip label and
            // progress values are read together. A null Video yields no logo, no lock and zero
            // progress.
            if ((dirtyFlags & 0x801L) != 0) {
                if (video1 != null) {
                    videoShowBrandLogo = video1.shouldShowBrandLogo();
                    videoIsClip = video1.isClip();
                    videoBrand = video1.getBrand();
                    videoWhiteBrandLogo = video1.getWhiteBrandLogo();
                    videoLocked = video1.isLocked();
                    videoProgressPercentFloat = video1.getProgressPercentFloat();
                }
                else {
                    videoBrand = null;
                    videoWhiteBrandLogo = null;
                    videoProgressPercentFloat = 0.0f;
                    videoShowBrandLogo = false;
                    videoIsClip = false;
                    videoLocked = false;
                }
                // The progress bar is active only for progress above zero: 0.35 gives true and 0.0
                // gives false.
                progressBgOverflow = videoProgressPercentFloat > 0.0f;
            }
            else {
                videoBrand = null;
                videoWhiteBrandLogo = null;
                videoProgressPercentFloat = 0.0f;
                progressBgOverflow = false;
                videoShowBrandLogo = false;
                videoIsClip = false;
                videoLocked = false;
            }

            infoText = ((dirtyFlags & 0xc01L) != 0) && video1 != null ? video1.getInfoLine() : null;

            if ((dirtyFlags & 0x803L) != 0) {
                if (video1 != null) {
                    videoImage = video1.getImage();
                }
                else {
                    videoImage = null;
                }
                // Re-registering moves observation from the previous image to the current one, or
                // to none when it is null, so later image changes arrive as local field 1.
                updateRegistration(1, videoImage);
            }
            else {
                videoImage = null;
            }

            if ((dirtyFlags & 0x811L) != 0) {
                if (video1 != null) {
                    videoIsWatching = video1.isWatching();
                }
                else {
                    videoIsWatching = false;
                }
                if ((dirtyFlags & 0x811L) != 0) {
                    // The local bits added here select a branch further down: when the video is
                    // not playing, 0x40000 causes shouldShowWatched to be read.
                    if (videoIsWatching) {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L | 0x100000L;
                    }
                }
                // For example, isWatching true gives the now-playing label and false gives the
                // watched label.
                stringResourcesGetStringVideoIsWatchingComNbcCommonuiStringIdsLabelVideoNowPlayingComNbcCommonuiStringIdsLabelVideoWatched = watchedLabel.getResources().getString(((videoIsWatching) ? R.string.label_video_now_playing : R.string.label_video_watched));
            }
            else {
                stringResourcesGetStringVideoIsWatchingComNbcCommonuiStringIdsLabelVideoNowPlayingComNbcCommonuiStringIdsLabelVideoWatched = null;
                videoIsWatching = false;
            }

            if (((dirtyFlags & 0xa01L) != 0) && video1 != null) {
                isClip = video1.isClip();
            }
            else {
                isClip = false;
            }

            if (((dirtyFlags & 0x901L) != 0) && video1 != null) {
                videoTitle = video1.getTitle();
            }
            else {
                videoTitle = null;
            }

            if ((dirtyFlags & 0x841L) != 0) {
                String videoFlagString;
                if (video1 != null) {
                    videoFlagString = video1.getFlagString();
                }
                else {
                    videoFlagString = null;
                }
                boolean flagStringIsEmpty;
                // A null flag string counts as not empty, so the flag stays visible; only an empty
                // string hides it with GONE.
                if (videoFlagString != null) {
                    flagStringIsEmpty = videoFlagString.isEmpty();
                }
                else {
                    flagStringIsEmpty = false;
                }
                if ((dirtyFlags & 0x841L) != 0) {
                    if (flagStringIsEmpty) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                flagTextVisibility = ((flagStringIsEmpty) ? View.GONE : View.VISIBLE);
            }
            else {
                flagTextVisibility = 0;
            }

            if ((dirtyFlags & 0x821L) != 0) {
                boolean liveFlag;
                if (video1 != null) {
                    liveFlag = video1.isLiveFlag();
                }
                else {
                    liveFlag = false;
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    if (liveFlag) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
                // A live video gets white text on colorSelected; otherwise the flag shows black
                // text on white.
                flagTextVideoIsLiveFlagTextColorColorResourcesWhiteColorResourcesBlack = ((liveFlag) ? getColorFromResource(flagText, R.color.white) : getColorFromResource(flagText, R.color.black));
                flagTextBackgroundTintVideoIsLiveFlagColorWhiteColorColorSelected = getColorFromResource(flagText, ((liveFlag) ? R.color.colorSelected : R.color.white));
            }
            else {
                flagTextBackgroundTintVideoIsLiveFlagColorWhiteColorColorSelected = 0;
                flagTextVideoIsLiveFlagTextColorColorResourcesWhiteColorResourcesBlack = 0;
            }
        }
        else {
            videoBrand = null;
            videoWhiteBrandLogo = null;
            stringResourcesGetStringVideoIsWatchingComNbcCommonuiStringIdsLabelVideoNowPlayingComNbcCommonuiStringIdsLabelVideoWatched = null;
            infoText = null;
            videoImage = null;
            videoDetailedInfoLine = null;
            videoTitle = null;
            flagTextBackgroundTintVideoIsLiveFlagColorWhiteColorColorSelected = 0;
            videoProgressPercentFloat = 0.0f;
            progressBgOverflow = false;
            isClip = false;
            flagTextVideoIsLiveFlagTextColorColorResourcesWhiteColorResourcesBlack = 0;
            flagTextVisibility = 0;
            videoShowBrandLogo = false;
            videoIsClip = false;
            videoLocked = false;
            videoIsWatching = false;
        }

        // The listener is built only when the view model is non-null; otherwise the root gets null
        // and loses any click handling.
        if (((dirtyFlags & 0x808L) != 0) && viewModel != null) {
            // the click listener instance is reused between bindings
            ClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new ClickListener();
                this.clickListener = listener;
            }
            viewModelOnClickAndroidViewViewOnClickListener = listener.setValue(viewModel);
        }

        boolean videoShowWatched;
        // 0x40000 was set only in the not-watching branch, so shouldShowWatched is read only for a
        // Video that is not playing.
        if (((dirtyFlags & 0x40000L) != 0) && video1 != null) {
            videoShowWatched = video1.shouldShowWatched();
        }
        else {
            videoShowWatched = false;
        }

        int watchedLabelVisibilityVideoIsWatchingViewVisibilityGone;
        if ((dirtyFlags & 0x811L) != 0) {
            // a video that is currently playing always shows the label
            if (videoIsWatching) {
                videoShowWatched = true;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (videoShowWatched) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // For example, watching gives VISIBLE, while not watching with shouldShowWatched false
            // gives GONE.
            watchedLabelVisibilityVideoIsWatchingViewVisibilityGone = ((videoShowWatched) ? View.VISIBLE : View.GONE);
        }
        else {
            watchedLabelVisibilityVideoIsWatchingViewVisibilityGone = 0;
        }

        if ((dirtyFlags & 0x801L) != 0) {
            this.clipLabel.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoIsClip));
            this.progressBinding.setShowBadge(videoShowBrandLogo);
            this.progressBinding.setBrandTitle(videoBrand);
            this.progressBinding.setLogoUrl(videoWhiteBrandLogo);
            // bindFlag runs before the 0x821 and 0x841 blocks. When those are dirty too, their
            // colors and visibility for flagText are applied after it.
            com.cylara.commonui.adapters3.BadgeBindingAdapter.bindFlag(this.flagText, video1);
            this.lockContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoLocked));
            this.includedProgress.setFraction(videoProgressPercentFloat);
            this.includedProgress.setActive(progressBgOverflow);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Both clipView and infoText are shown only for clips. clipLabel above uses the
            // separate value read under 0x801.
            this.clipView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isClip));
            this.infoText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isClip));
        }
        if ((dirtyFlags & 0x803L) != 0) {
            ImageView thumbnail = this.thumbnail;
            // The thumbnail is rebound when the Video, its image or everything changes (0x803),
            // with the 16:9 placeholder drawable passed alongside the image.
            com.cylara.commonui.adapters3.ImageDerivativeBindingAdapter.bindImageDerivative(thumbnail, videoImage, getDrawableFromResource(thumbnail, R.drawable.placeholder_image_16_9), true, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, infoText);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.watchedLabel, stringResourcesGetStringVideoIsWatchingComNbcCommonuiStringIdsLabelVideoNowPlayingComNbcCommonuiStringIdsLabelVideoWatched);
            this.watchedLabel.setVisibility(watchedLabelVisibilityVideoIsWatchingViewVisibilityGone);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // The background color is turned into a ColorDrawable and set as the flag background.
            ViewBindingAdapter.setBackground(this.flagText, Converters.convertColorToDrawable(flagTextBackgroundTintVideoIsLiveFlagColorWhiteColorColorSelected));
            this.flagText.setTextColor(flagTextVideoIsLiveFlagTextColorColorResourcesWhiteColorResourcesBlack);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.flagText.setVisibility(flagTextVisibility);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.detailedInfoText, videoDetailedInfoLine);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        // The includes run last, so the values set on them above (fraction, active, badge, brand,
        // logo) are bound in this same pass.
        executeBindingsOn(includedProgress);
        executeBindingsOn(progressBinding);
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private VideoLauncher value;
        /**
         * Returns null for a null view model, so the caller sets no listener rather than one
         * without a launcher.
         */
        public ClickListener setValue(VideoLauncher value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Every tap on the root forwards the clicked view to the current VideoLauncher.
            this.value.onViewClick(view);
        }
    }
    /**
     * Created once in executeBindings and reused afterwards, with only its VideoLauncher replaced
     * on later binds.
     */
    private ClickListener clickListener;

}
