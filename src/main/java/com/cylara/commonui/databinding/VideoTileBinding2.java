/*
 * Binds a Video to a video tile that switches between a regular thumbnail card and a live
 * presentation, and forwards the video to five nested layout bindings. Setting the video, or a
 * change notified by the video, its observed image derivatives or the overlay binding, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, recomputes
 * only the values whose masks match, writes them to the views and then runs the nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to the nested bindings as
 * well.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableId;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

/**
 * Only the video variable can be set; every other value on the tile is derived from it in
 * executeBindings.
 */
public class VideoTileBinding2 extends VideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final WatchedLayerBinding mboundView141;
    @Nullable
    private final BrandLogoBinding4 mboundView171;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @Nullable
    private final AbstractImageItemBinding mboundView151;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @Nullable
    private final VideoItemBinding2 mboundView161;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x200. Bits 0x1 to 0x100 mark
     * changes to the video and its observed parts, and 0x200 marks a full invalidation; higher
     * bits are set only on the local copy in executeBindings to record which branch a derived
     * boolean took.
     */
    private long mDirtyFlags = -1L;

    static {
        // 20 is the total number of binding slots: 0 to 12 for tagged views of this layout, 13 to
        // 17 for the roots of included layouts, and 18 and 19 for views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Each call names a parent slot, the included layouts inside it and the slots their
        // bindings take: slot 1 holds two includes at 13 and 14, slot 4 one at 15, slot 6 one at
        // 16 and slot 12 one at 17.
        sIncludes.setIncludes(1, new String[]{"view_progress_watched", "view_watched_layer_show_detail"},
                new int[]{13, 14},
                new int[]{com.cylara.commonui.LayoutIds.view_progress_watched, com.cylara.commonui.LayoutIds.view_watched_layer_show_detail});
        sIncludes.setIncludes(4, new String[]{"bff_video_lock_view"},
                new int[]{15},
                new int[]{com.cylara.commonui.LayoutIds.bff_video_lock_view});
        sIncludes.setIncludes(6, new String[]{"view_signin_episode_show_detail"},
                new int[]{16},
                new int[]{com.cylara.commonui.LayoutIds.view_signin_episode_show_detail});
        sIncludes.setIncludes(12, new String[]{"brand_tile_logo_view_large"},
                new int[]{17},
                new int[]{com.cylara.commonui.LayoutIds.brand_tile_logo_view_large});
        // live_icon and live_description carry no binding expression but are mapped by id to slots
        // 18 and 19 so they can be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.live_icon, 18);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.live_description, 19);
    }

    public VideoTileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private VideoTileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers the observed slots 0 to 3 handled in onFieldChange. Each cast
        // fixes the type the view in that slot must have, and a mismatch throws ClassCastException
        // at construction.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (com.cylara.commonui.databinding.ItemStateBinding) bindings[13]
        );
        this.durationText.setTag(null);
        this.thumbnailFrame.setTag(null);
        this.cardLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView141 = (WatchedLayerBinding) bindings[14];
        // setContainedBinding makes each included binding a child of this one, so a rebind
        // requested by the child is routed through this binding.
        setContainedBinding(this.mboundView141);
        this.mboundView171 = (BrandLogoBinding4) bindings[17];
        setContainedBinding(this.mboundView171);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView151 = (AbstractImageItemBinding) bindings[15];
        setContainedBinding(this.mboundView151);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView161 = (VideoItemBinding2) bindings[16];
        setContainedBinding(this.mboundView161);
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view; while the video is still
        // null, the values stay at their defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x200 is part of every mask executeBindings tests, so this bit
            // alone makes every block run.
            mDirtyFlags = 0x200L;
        }
        // The nested bindings are invalidated too, so a full refresh reaches the included layouts.
        overlayBinding.invalidateAll();
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        mboundView161.invalidateAll();
        mboundView171.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts, because executeBindings ends by running all
        // five children.
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        if (mboundView171.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so the caller can tell the value was not taken.
        boolean variableSet = true;
        if (com.cylara.commonui.BindingVariables.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Slot 0 now observes the new video, replacing any earlier one; its property changes
        // arrive through onVideoChanged.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.video);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
        mboundView161.setLifecycleOwner(lifecycleOwner);
        mboundView171.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in setVideo and slots 1 and 2 in executeBindings; slot 3 carries
        // the overlay binding's item state. A true result means the change affects this layout.
        switch (localFieldId) {
            case 0:
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1:
                return onVideoLiveImageImageDerivative((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2:
                return onVideoImageImageDerivative((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 3:
                return onOverlayBindingItemState((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each changed video property to its bit; the image property shares 0x4 with changes
     * inside the image derivative observed in slot 2. Any other property returns false.
     */
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.cylara.commonui.BindingVariables.live) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == com.cylara.commonui.BindingVariables.image) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == com.cylara.commonui.BindingVariables.liveFlag) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == com.cylara.commonui.BindingVariables.flagString) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == com.cylara.commonui.BindingVariables.movie) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == com.cylara.commonui.BindingVariables.infoLine) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change inside the derivative in slot 1 sets 0x2, which belongs to the 0x217 mask that
     * rebinds the thumbnail image.
     */
    private boolean onVideoLiveImageImageDerivative(com.cylara.logic.model.ImageDerivative VideoLiveImageImageDerivative, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVideoImageImageDerivative(com.cylara.logic.model.ImageDerivative VideoImageImageDerivative, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which none of the masks in executeBindings includes, so it writes no view of this
     * layout; it only makes hasPendingBindings true and leads to a pass that runs the nested
     * bindings.
     */
    private boolean onOverlayBindingItemState(com.cylara.commonui.databinding.ItemStateBinding OverlayBindingItemState, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = this.video;
        boolean videoShouldShowBrandLogo = false;
        java.lang.String videoMovieRating = null;
        java.lang.String videoShowTitle = null;
        int colorVideoSubtitlTxtColor = 0;
        java.lang.String videoSubtitlTxtTypeface = null;
        boolean videoIsNotLive = false;
        boolean videoFlagStringIsEmpty = false;
        boolean videoIsMovie = false;
        int liveLabelTextColor = 0;
        java.lang.String videoInfoLine = null;
        float videoProgressPercentFloat = 0.0f;
        boolean videoProgressShouldShow = false;
        java.lang.String videoWhiteBrandLogo = null;
        int liveLabelBackgroundColor = 0;
        boolean videoIsLive = false;
        Drawable liveHolderDrawable = null;
        int detailsVisibility = 0;
        int flagVisibility = 0;

        // 0x3f7 is every change bit except 0x8, so the derived values below are computed only when
        // the video or something observed through it changed.
        if ((dirtyFlags & 0x3f7L) != 0) {
            // These values depend only on which video is bound, so they refresh on 0x1 or 0x200
            // and not on single property notifications. With a null video, isMovie stays false,
            // which selects the non-movie subtitle colour and font.
            if ((dirtyFlags & 0x201L) != 0) {
                boolean isMovie = false;
                if (video != null) {
                    videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                    videoMovieRating = video.getMovieRating();
                    videoShowTitle = video.getShowTitle();
                    isMovie = video.isMovie();
                    videoProgressPercentFloat = video.getProgressPercentFloat();
                    videoProgressShouldShow = video.progressShouldShow();
                    videoWhiteBrandLogo = video.getWhiteBrandLogo();
                }
                if ((dirtyFlags & 0x201L) != 0) {
                    if (isMovie) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Example: a movie gets white70 subtitle text in the SourceSansPro-Light font,
                // while any other video gets textLight in ExtraLight.
                colorVideoSubtitlTxtColor = ViewDataBinding.getColorFromResource(subtitleText,
                        isMovie ? ColorResources.white70 : ColorResources.textLight);
                videoSubtitlTxtTypeface = isMovie ? "fonts/SourceSansPro-Light.ttf" : "fonts/SourceSansPro-ExtraLight.ttf";
            }
            // The info line refreshes on a new video, an invalidation or an infoLine notification
            // (0x100).
            if ((dirtyFlags & 0x301L) != 0 && video != null) {
                videoInfoLine = video.getInfoLine();
            }
            // 0x217 joins the live, image and live-image bits with the video bits because the
            // thumbnail depends on all of them. The 0x400 bit, set when the video is not live, is
            // what later allows the regular image to be read.
            if ((dirtyFlags & 0x217L) != 0) {
                if (video != null) {
                    videoIsLive = video.isLive();
                }
                if ((dirtyFlags & 0x217L) != 0) {
                    if (videoIsLive) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (videoIsLive) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // A live video gets the live_video_holder drawable as its placeholder; otherwise
                // no placeholder is passed.
                liveHolderDrawable = videoIsLive
                        ? ViewDataBinding.getDrawableFromResource(thumbnailImage, DrawableId.live_video_holder)
                        : null;
                // Only the narrower 0x211 mask (video or live changes) recomputes the layout
                // visibilities, and their writes use the same mask. Example: isLive true gives
                // videoIsNotLive false and detailsVisibility GONE.
                if ((dirtyFlags & 0x211L) != 0) {
                    videoIsNotLive = !videoIsLive;
                    detailsVisibility = videoIsLive ? View.GONE : View.VISIBLE;
                }
            }
            // A null flag string leaves videoFlagStringIsEmpty false, so it counts as non-empty.
            // The outcome sets 0x8000000 for empty or 0x4000000 for non-empty, and 0x4000000
            // drives the extra live check below.
            if ((dirtyFlags & 0x251L) != 0) {
                java.lang.String videoFlagString = null;
                if (video != null) {
                    videoFlagString = video.getFlagString();
                }
                if (videoFlagString != null) {
                    videoFlagStringIsEmpty = videoFlagString.isEmpty();
                }
                if ((dirtyFlags & 0x251L) != 0) {
                    if (videoFlagStringIsEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // Read only when the movie property, the video or an invalidation changed; otherwise
            // the value stays false, and infoText's visibility is not written because that write
            // uses the same 0x281 mask.
            videoIsMovie = (dirtyFlags & 0x281L) != 0 && video != null ? video.isMovie() : false;
            // Example: a live-flagged video gets a colorSelected label background with white text;
            // otherwise the label gets a white background with black text. All colours are
            // resolved against mboundView5's resources.
            if ((dirtyFlags & 0x221L) != 0) {
                boolean videoIsLiveFlag = false;
                if (video != null) {
                    videoIsLiveFlag = video.isLiveFlag();
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (videoIsLiveFlag) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                liveLabelBackgroundColor = ViewDataBinding.getColorFromResource(mboundView5,
                        videoIsLiveFlag ? ColorResources.colorSelected : ColorResources.white);
                liveLabelTextColor = videoIsLiveFlag
                        ? ViewDataBinding.getColorFromResource(mboundView5, ColorResources.white)
                        : ViewDataBinding.getColorFromResource(mboundView5, ColorResources.black);
            }
        }

        // the live state is only needed here when the flag string is not empty
        if ((dirtyFlags & 0x4000000L) != 0) {
            // When only the flag string changed (0x40), the 0x217 block above did not run and
            // videoIsLive would still be false, so it is read here. Example: flag string "NEW" on
            // a live video sets 0x4000000, this reads true and hideFlag becomes true; the inner
            // 0x217 and 0x211 tests are false in that case.
            if (video != null) {
                videoIsLive = video.isLive();
            }
            if ((dirtyFlags & 0x217L) != 0) {
                if (videoIsLive) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (videoIsLive) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x251L) != 0) {
            // hide the flag label when the flag string is empty or the video is live
            boolean hideFlag = videoFlagStringIsEmpty ? true : videoIsLive;
            if ((dirtyFlags & 0x251L) != 0) {
                if (hideFlag) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            flagVisibility = hideFlag ? View.GONE : View.VISIBLE;
        }

        ImageDerivative videoImage = null;
        // The regular image is read and observed in slot 2 only when the video is known not to be
        // live (0x400); for a live video, videoImage stays null here.
        if ((dirtyFlags & 0x400L) != 0) {
            if (video != null) {
                videoImage = video.getImage();
            }
            // Passing null drops any earlier observation in slot 2.
            updateRegistration(2, videoImage);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            // live videos show the placeholder drawable instead of the image
            if (videoIsLive) {
                videoImage = null;
            }
            // Slot 1 is registered with the same image, or with null for a live video, so changes
            // inside the image can arrive through slot 1 (0x2) as well as slot 2 (0x4).
            updateRegistration(1, videoImage);
        } else {
            // Without a 0x217 change the image is not bound at all, since the thumbnail write
            // below uses the same mask.
            videoImage = null;
        }

        // Everything prepared under 0x201 is written here, including the video handed to two
        // nested bindings and the brand-logo inputs; mboundView5 gets only its badge format here,
        // and its colours and visibility are written under separate masks below.
        if ((dirtyFlags & 0x201L) != 0) {
            com.cylara.commonui.adapters3.BadgeBindingAdapter.setTextViewBadgeFormat(this.durationText, video);
            this.mboundView141.setVideo(video);
            this.mboundView171.setShouldShow(videoShouldShowBrandLogo);
            this.mboundView171.setLogoUrl(videoWhiteBrandLogo);
            com.cylara.commonui.adapters3.BadgeBindingAdapter.setTextViewBadgeFormat(this.mboundView5, video);
            this.mboundView161.setVideo(video);
            TextViewBindingAdapter.setText(this.infoText, videoMovieRating);
            TextViewBindingAdapter.setText(this.titleText, videoShowTitle);
            this.subtitleText.setTextColor(colorVideoSubtitlTxtColor);
            Video.setFont(this.subtitleText, videoSubtitlTxtTypeface);
            this.overlayBinding.setProgressPercent(videoProgressPercentFloat);
            this.overlayBinding.setProgressShouldShow(videoProgressShouldShow);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // For a live video, thumbnailFrame gets booleanToVisibility(false), cardLayout gets
            // GONE, mboundView3 gets booleanToVisibility(true) and mboundView151 is marked active;
            // a non-live video gets the opposite.
            this.thumbnailFrame.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoIsNotLive));
            this.cardLayout.setVisibility(detailsVisibility);
            this.mboundView3.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoIsLive));
            this.mboundView151.setActive(videoIsLive);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            // bindImageDerivative receives either the regular image with no placeholder or, for a
            // live video, no image and the live placeholder.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.thumbnailImage, videoImage, liveHolderDrawable);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(liveLabelBackgroundColor));
            this.mboundView5.setTextColor(liveLabelTextColor);
        }
        if ((dirtyFlags & 0x251L) != 0) {
            this.mboundView5.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.infoText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoIsMovie));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, videoInfoLine);
        }
        // The nested bindings run last, after this pass has handed them their new values, so they
        // bind in the same pass.
        executeBindingsOn(overlayBinding);
        executeBindingsOn(mboundView141);
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView161);
        executeBindingsOn(mboundView171);
    }
}
