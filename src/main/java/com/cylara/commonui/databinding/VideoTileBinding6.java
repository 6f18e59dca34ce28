/*
 * Binds a Video to a card tile: an image, a coloured flag badge, a title that prefers the show's
 * short title, an info line, and three included layouts for watch progress, a watched layer and an
 * episode sign-in prompt. setVideo observes the video as local field 0. executeBindings also
 * observes the video's ImageDerivative as field 2 and, when the show exists, its Show as field 1;
 * field 3 is the progress binding. Each property notification sets its own dirty bit, and
 * executeBindings tests the bits against masks so that only views whose inputs changed are
 * rewritten. invalidateAll, hasPendingBindings and setLifecycleOwner cover the three child
 * bindings as well, and each pass ends by flushing them.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BadgeBindingAdapter;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoTileBinding6 extends VideoCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Ten slots: 0 is the card root, 1 the progress container, 2 the image, 3 the flag text, 4
        // the FrameLayout container, 5 the title and 6 the info line. Slot 1 hosts the progress
        // (7) and watched-layer (8) includes, and slot 4 hosts the sign-in episode include (9).
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{"view_progress_watched", "view_watched_layer"}, new int[]{7, 8}, new int[]{LayoutIds.view_progress_watched, LayoutIds.view_watched_layer});
        INCLUDES.setIncludes(4, new String[]{"view_signin_episode"}, new int[]{9}, new int[]{LayoutIds.view_signin_episode});
        // There is no id table, so every view is found through its binding tag.
        VIEW_IDS = null;
    }

    @NonNull
    private final CardView cardView;
    @Nullable
    private final VideoBinding2 watchedLayerBinding;
    @NonNull
    private final TextView flagView;
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final SignInEpisodeBinding signinEpisodeBinding;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView infoView;
    /**
     * Input bits: 0x1 video, 0x2 show, 0x4 image, 0x8 progress binding, 0x10 liveFlag, 0x20
     * flagString, 0x40 newFlag, 0x80 showExists, 0x100 title, 0x200 infoLine, 0x400 the show's
     * short title, and 0x800 invalidateAll. Bits from 0x1000 up are set only inside
     * executeBindings, to record which branch a conditional took.
     */
    private long dirtyFlags = -1L;

    public VideoTileBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private VideoTileBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 Video, 1 Show, 2 ImageDerivative and 3 the progress
        // ItemStateBinding, matching the cases in onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[2], (RelativeLayout) bindings[1], (ItemStateBinding) bindings[7]);
        this.image.setTag(null);
        this.progressContainer.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.watchedLayerBinding = (VideoBinding2) bindings[8];
        // Registering the child as contained routes the rebinds it requests to this binding, so
        // its work runs within this binding's pass.
        setContainedBinding(this.watchedLayerBinding);
        this.flagView = (TextView) bindings[3];
        this.flagView.setTag(null);
        this.container = (FrameLayout) bindings[4];
        this.container.setTag(null);
        this.signinEpisodeBinding = (SignInEpisodeBinding) bindings[9];
        setContainedBinding(this.signinEpisodeBinding);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.infoView = (TextView) bindings[6];
        this.infoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (watchedProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (signinEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 lies inside every recompute mask, so a full invalidation refreshes all views;
            // assignment discards the earlier input bits, which are covered anyway.
            dirtyFlags = 2048L;
        }
        watchedProgressBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        signinEpisodeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        watchedProgressBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        signinEpisodeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onShowChanged((Show) object, fieldId);
            case 2 :
                return onImageChanged((ImageDerivative) object, fieldId);
            case 3 :
                return onProgressChanged((ItemStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onVideoChanged(Video Video, int fieldId) {
        // The video's show property sets 0x2, the same bit a whole-Show change sets, so both paths
        // refresh the title.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.image) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BindingVariables.liveFlag) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingVariables.flagString) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BindingVariables.newFlag) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BindingVariables.showExists) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BindingVariables.show) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingVariables.title) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BindingVariables.infoLine) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowChanged(Show Show, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingVariables.shortTitle) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageChanged(ImageDerivative ImageDerivative, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(ItemStateBinding ItemStateBinding, int fieldId) {
        // 0x8 lies outside every recompute mask, so a progress-binding change causes a pass that
        // only flushes the children.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setVideo(@Nullable Video Video) {
        // Observes the new video as field 0 and drops the listener on the previous video before
        // storing the new one.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String flagStringVideoGetFlagString = null;
        int valueOfFlagViewandVideoFlagView = 0;
        int flagStringVideoGetFlagStringAndColorResourceswhiteAndColorResourcesblackAndColorSelected = 0;
        float videoGetProgressPercentFloat = 0.0f;
        String videoGetInfoLine = null;
        boolean videoIsShowExists = false;
        Video video = null;
        ImageDerivative videoGetImage = null;
        Show videoGetShow = null;
        String valueOfVideoGetShowShortTitleandShowShortTitle = null;
        boolean videoProgressShouldShow = false;
        boolean videoIsNewFlagAndIsEmpty = false;
        boolean videoIsLiveFlag = false;
        String videoGetTitle = null;
        String videoIsShowExistsandVideoGetShowShortTitleandShowShortTitle = null;
        boolean isEmpty = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        video = this.video;
        // 0xff7 is every input bit except 0x8. With a null video every value keeps its default:
        // the texts become null, the flag gets the non-live colours, and the flag stays visible.
        if (((dirtyFlags & 0xff7L) != 0)) {
            if (((dirtyFlags & 0xd83L) != 0)) {
                if (video != null) {
                    videoIsShowExists = video.isShowExists();
                }
                if (((dirtyFlags & 0xd83L) != 0)) {
                    // The recorded branch makes sure only the shown source is read below: 0x2000
                    // selects the show's short title and 0x1000 the video's own title.
                    if (videoIsShowExists) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if (((dirtyFlags & 0x861L) != 0)) {
                if (video != null) {
                    flagStringVideoGetFlagString = video.getFlagString();
                }
                // isEmpty is true only for a non-null empty string. A null flag string counts as
                // not empty, so the flag stays visible unless the video is new.
                if (flagStringVideoGetFlagString != null) {
                    isEmpty = flagStringVideoGetFlagString.isEmpty();
                }
                if (((dirtyFlags & 0x861L) != 0)) {
                    // 0x4000 means newFlag must be read, because newFlag decides visibility only
                    // when the flag string is not empty.
                    if (isEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if (((dirtyFlags & 0x801L) != 0)) {
                if (video != null) {
                    videoGetProgressPercentFloat = video.getProgressPercentFloat();
                    videoProgressShouldShow = video.progressShouldShow();
                }
            }
            if (((dirtyFlags & 0xa01L) != 0)) {
                if (video != null) {
                    videoGetInfoLine = video.getInfoLine();
                }
            }
            if (((dirtyFlags & 0x805L) != 0)) {
                if (video != null) {
                    videoGetImage = video.getImage();
                }
                // Field 2 is registered again on each pass that reads the image, so
                // ImageDerivative notifications follow whichever object the video now returns;
                // null removes the listener.
                updateRegistration(2, videoGetImage);
            }
            if (((dirtyFlags & 0x811L) != 0)) {
                if (video != null) {
                    videoIsLiveFlag = video.isLiveFlag();
                }
                if (((dirtyFlags & 0x811L) != 0)) {
                    if (videoIsLiveFlag) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                // A live video gets white text on a colorSelected background; otherwise the text
                // is black on white. Both colours are resolved from the flag view's context.
                if (videoIsLiveFlag) {
                    valueOfFlagViewandVideoFlagView = ViewDataBinding.getColorFromResource(flagView, ColorResources.white);
                } else {
                    valueOfFlagViewandVideoFlagView = ViewDataBinding.getColorFromResource(flagView, ColorResources.black);
                }
                if (videoIsLiveFlag) {
                    flagStringVideoGetFlagStringAndColorResourceswhiteAndColorResourcesblackAndColorSelected = ViewDataBinding.getColorFromResource(flagView, ColorResources.colorSelected);
                } else {
                    flagStringVideoGetFlagStringAndColorResourceswhiteAndColorResourcesblackAndColorSelected = ViewDataBinding.getColorFromResource(flagView, ColorResources.white);
                }
            }
        }
        // The video title is read only when showExists was false, so it is not fetched when the
        // short title is used.
        if (((dirtyFlags & 0x1000L) != 0)) {
            if (video != null) {
                videoGetTitle = video.getTitle();
            }
        }
        if (((dirtyFlags & 0x4000L) != 0)) {
            if (video != null) {
                videoIsNewFlagAndIsEmpty = video.isNewFlag();
            }
        }
        // The Show is fetched and observed as field 1 only on passes where showExists is true;
        // otherwise field 1 keeps its previous registration.
        if (((dirtyFlags & 0x2000L) != 0)) {
            if (video != null) {
                videoGetShow = video.getShow();
            }
            updateRegistration(1, videoGetShow);
            if (videoGetShow != null) {
                valueOfVideoGetShowShortTitleandShowShortTitle = videoGetShow.getShortTitle();
            }
        }
        // Example: with showExists true, titleView shows the show's short title even if the video
        // has a title of its own; with showExists false it shows the video title.
        if (((dirtyFlags & 0xd83L) != 0)) {
            if (videoIsShowExists) {
                videoIsShowExistsandVideoGetShowShortTitleandShowShortTitle = valueOfVideoGetShowShortTitleandShowShortTitle;
            } else {
                videoIsShowExistsandVideoGetShowShortTitleandShowShortTitle = videoGetTitle;
            }
        }
        boolean valueOfisEmptyandVideoIsNewFlag = false;
        int flagViewVisibility = 0;
        if (((dirtyFlags & 0x861L) != 0)) {
            // The flag is hidden when it has no text or the video is marked as new
            if (isEmpty) {
                valueOfisEmptyandVideoIsNewFlag = true;
            } else {
                valueOfisEmptyandVideoIsNewFlag = videoIsNewFlagAndIsEmpty;
            }
            if (((dirtyFlags & 0x861L) != 0)) {
                if (valueOfisEmptyandVideoIsNewFlag) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            // Example: an empty flag string gives GONE whatever newFlag says, and a non-empty
            // string on a video that is not new gives VISIBLE.
            flagViewVisibility = valueOfisEmptyandVideoIsNewFlag ? View.GONE : View.VISIBLE;
        }
        if (((dirtyFlags & 0x805L) != 0)) {
            // The placeholder drawable is resolved on each such pass and handed to the adapter
            // together with the derivative, which may be null.
            ImageBindingAdapters.bindImageDerivative(this.image, videoGetImage, ViewDataBinding.getDrawableFromResource(this.image, DrawableIds.placeholder_image_16_9));
        }
        if (((dirtyFlags & 0x801L) != 0)) {
            // The children and the badge adapter receive the video itself, so this runs only on a
            // new video or an invalidation; a liveFlag or flagString change alone does not re-run
            // setVideoFlag.
            this.watchedLayerBinding.setVideo(video);
            BadgeBindingAdapter.setVideoFlag(this.flagView, video);
            this.signinEpisodeBinding.setVideo(video);
            this.watchedProgressBinding.setFraction(videoGetProgressPercentFloat);
            this.watchedProgressBinding.setActive(videoProgressShouldShow);
        }
        if (((dirtyFlags & 0x811L) != 0)) {
            ViewBindingAdapter.setBackground(this.flagView, Converters.convertColorToDrawable(flagStringVideoGetFlagStringAndColorResourceswhiteAndColorResourcesblackAndColorSelected));
            this.flagView.setTextColor(valueOfFlagViewandVideoFlagView);
        }
        if (((dirtyFlags & 0x861L) != 0)) {
            this.flagView.setVisibility(flagViewVisibility);
        }
        if (((dirtyFlags & 0xd83L) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, videoIsShowExistsandVideoGetShowShortTitleandShowShortTitle);
        }
        if (((dirtyFlags & 0xa01L) != 0)) {
            TextViewBindingAdapter.setText(this.infoView, videoGetInfoLine);
        }
        // Each child is flushed synchronously at the end of every pass, so nested changes appear
        // in the same frame as this binding's.
        ViewDataBinding.executeBindingsOn(watchedProgressBinding);
        ViewDataBinding.executeBindingsOn(watchedLayerBinding);
        ViewDataBinding.executeBindingsOn(signinEpisodeBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the video id is accepted; any other id returns false.
        if (BindingVariables.video == variableId) {
            setVideo((Video) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
