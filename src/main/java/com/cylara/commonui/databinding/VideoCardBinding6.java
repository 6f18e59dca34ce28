/*
 * Binds a video card, where one observable Video drives the thumbnail, a badge label with live
 * colors, two text lines and the card's ripple color, and is also pushed into included layouts.
 * Observers on the video, its show and its image set bits in mDirtyFlags through the onXChanged
 * handlers. executeBindings takes and clears those bits under the lock and tests each group
 * against a mask of the bits its values depend on. It reads only the needed values and writes only
 * the affected views. Included bindings are invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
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
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoCardBinding6 extends VideoTileBinding8  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final WatchedLayerBinding progressWatched;
    @Nullable
    private final VideoItemBinding2 signinEpisodeDetail;
    @NonNull
    private final TextView watchedLabel;
    @NonNull
    private final FrameLayout watchedContainer;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Layouts 7 and 8 are included inside the view at slot 1, and layout 9 inside slot 4;
        // their binding objects land in those slots of the mapped array.
        sIncludes.setIncludes(1
            , new String[] {"view_progress_watched", "view_watched_layer_show_detail"}
            , new int[] {7,8}
            , new int[] {LayoutIds.view_progress_watched,
                LayoutIds.view_watched_layer_show_detail});
        sIncludes.setIncludes(4
            , new String[] {"view_signin_episode_show_detail"}
            , new int[] {9}
            , new int[] {LayoutIds.view_signin_episode_show_detail});
        // With no id-only views, every slot is filled from binding tags or includes.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public VideoCardBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots (video, show, image and one ItemStateBinding),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (RelativeLayout)bindings[1]
            , (ImageView)bindings[2]
            , (TextView)bindings[5]
            , (TextView)bindings[6]
            , (CardView)bindings[0]
            , (ItemStateBinding) bindings[7]
        );
        this.root.setTag(null);
        this.thumbnail.setTag(null);
        this.progressWatched = (WatchedLayerBinding) bindings[8];
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.progressWatched);
        this.watchedLabel = (TextView) bindings[3];
        this.watchedLabel.setTag(null);
        this.watchedContainer = (FrameLayout) bindings[4];
        this.watchedContainer.setTag(null);
        this.signinEpisodeDetail = (VideoItemBinding2) bindings[9];
        setContainedBinding(this.signinEpisodeDetail);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask in executeBindings, so it forces each view here
                // to be rewritten; the included bindings are invalidated as well because these
                // flags do not cover their views.
                mDirtyFlags = 0x200L;
        }
        brandTileBinding.invalidateAll();
        progressWatched.invalidateAll();
        signinEpisodeDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        if (brandTileBinding.hasPendingBindings()) {
            return true;
        }
        if (progressWatched.hasPendingBindings()) {
            return true;
        }
        if (signinEpisodeDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Moves the observer in slot 0 from the previous video to this one, so this video's
        // property notifications reach onVideoChanged.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new video rereads all its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onShowChanged((Show) object, fieldId);
            case 2 :
                return onImageChanged((ImageDerivative) object, fieldId);
            case 3 :
                return onDetailChanged((ItemStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.liveFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.flagString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showDetailEpisodeInfoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowChanged(Show object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showColor) {
            // showColor sets 0x100, which only mask 0x303 tests, so only the card ripple color is
            // redone.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(ImageDerivative object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(ItemStateBinding object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x8 is in none of the masks below, so it only schedules a pass in which
                    // the included bindings still execute.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoProgressShouldShowFooter = false;
        Show videoShow = null;
        int videoShowShowColor = 0;
        int videoFlagStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String videoFlagString = null;
        int videoIsLiveFlagViewColorColorSelectedViewColorWhite = 0;
        Video mVideo = this.mVideo;
        java.lang.String videoTitle = null;
        ImageDerivative imageDerivative = null;
        float videoProgressPercent = 0;
        int videoIsLiveFlagViewGetColorFromResourceWhiteViewGetColorFromResourceBlack = 0;
        java.lang.String videoShowDetailEpisodeInfoLine = null;
        boolean flagStringEmpty = false;
        boolean videoIsLiveFlag = false;

        // Mask 0x3f7 holds every input bit except 0x8; every inner mask is a subset of it, so when
        // none of these bits is set, nothing is read or written below.
        if ((dirtyFlags & 0x3f7L) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                if (mVideo != null) {
                    // read video.title
                    videoTitle = mVideo.getTitle();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (mVideo != null) {
                    // read video.flagString
                    videoFlagString = mVideo.getFlagString();
                }
                // A null flag string leaves flagStringEmpty false, so the label stays visible.
                if (videoFlagString != null) {
                    // read video.flagString.empty
                    flagStringEmpty = videoFlagString.isEmpty();
                }
                if(flagStringEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read video.flagString.empty ? View.GONE : View.VISIBLE
                videoFlagStringEmptyViewGONEViewVISIBLE = ((flagStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x303L) != 0) {
                if (mVideo != null) {
                    // read video.show
                    videoShow = mVideo.getShow();
                }
                // Registering slot 1 each time the show is read moves the observer to the current
                // show, or drops it when the video or its show is null.
                updateRegistration(1, videoShow);

                // With no show the color stays 0, and that 0 is passed to the ripple adapter.
                if (videoShow != null) {
                    // read video.show.showColor
                    videoShowShowColor = videoShow.getShowColor();
                }
            }
            // Progress values are read only for a new video or a full invalidate, since neither
            // value has its own property bit.
            if ((dirtyFlags & 0x201L) != 0) {
                if (mVideo != null) {
                    // read video.progressPercentFloat
                    videoProgressPercent = mVideo.getProgressPercentFloat();
                    // read video.progressShouldShow
                    videoProgressShouldShowFooter = mVideo.progressShouldShow();
                }
            }
            // Bit 0x4 is in this mask so that an image replaced on the same video is observed
            // again and rebound.
            if ((dirtyFlags & 0x205L) != 0) {
                if (mVideo != null) {
                    // read video.image
                    imageDerivative = mVideo.getImage();
                }
                updateRegistration(2, imageDerivative);
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (mVideo != null) {
                    // read video.showDetailEpisodeInfoLine
                    videoShowDetailEpisodeInfoLine = mVideo.getShowDetailEpisodeInfoLine();
                }
            }
            // Example: the video reports liveFlag and onVideoChanged sets 0x10. Of the inner masks
            // only 0x211 matches, so only the label's colors are recomputed and applied.
            if ((dirtyFlags & 0x211L) != 0) {
                if (mVideo != null) {
                    // read video.isLiveFlag
                    videoIsLiveFlag = mVideo.isLiveFlag();
                }
                // With no video the flag stays false, which gives black text on a white
                // background; true gives white text on the colorSelected background.
                if(videoIsLiveFlag) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }

                // read video.isLiveFlag ? @color/white : @color/black
                videoIsLiveFlagViewGetColorFromResourceWhiteViewGetColorFromResourceBlack = ((videoIsLiveFlag) ? (getColorFromResource(watchedLabel, ColorResources.white)) : (getColorFromResource(watchedLabel, ColorResources.black)));

                // read video.isLiveFlag ? @color/colorSelected : @color/white
                videoIsLiveFlagViewColorColorSelectedViewColorWhite = getColorFromResource(watchedLabel, ((videoIsLiveFlag) ? (ColorResources.colorSelected) : (ColorResources.white)));
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The placeholder drawable is passed on every call, including when the image is null.
            ImageBindingAdapters.bindImageDerivative(this.thumbnail, imageDerivative, getDrawableFromResource(thumbnail, DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // These pushes run only for bits 0x1 and 0x200, so they are not repeated here when a
            // single video property is notified.
            this.progressWatched.setVideo(mVideo);
            BadgeBindingAdapter.setBadge(this.watchedLabel, mVideo);
            this.signinEpisodeDetail.setVideo(mVideo);
            this.brandTileBinding.setFraction(videoProgressPercent);
            this.brandTileBinding.setActive(videoProgressShouldShowFooter);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            ViewBindingAdapter.setBackground(this.watchedLabel, Converters.convertColorToDrawable(videoIsLiveFlagViewColorColorSelectedViewColorWhite));
            this.watchedLabel.setTextColor(videoIsLiveFlagViewGetColorFromResourceWhiteViewGetColorFromResourceBlack);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.watchedLabel.setVisibility(videoFlagStringEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The episode info line goes into titleText and the video title into subtitleText.
            TextViewBindingAdapter.setText(this.titleText, videoShowDetailEpisodeInfoLine);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, videoTitle);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            RippleBindingAdapter.setFrameRippleColor(this.cardView, videoShowShowColor);
        }
        // Included bindings run after their variables were set above, so they bind the new video
        // in this same pass.
        executeBindingsOn(brandTileBinding);
        executeBindingsOn(progressWatched);
        executeBindingsOn(signinEpisodeDetail);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner so that any lifecycle-aware values in them follow
        // it.
        brandTileBinding.setLifecycleOwner(lifecycleOwner);
        progressWatched.setLifecycleOwner(lifecycleOwner);
        signinEpisodeDetail.setLifecycleOwner(lifecycleOwner);
    }
}
