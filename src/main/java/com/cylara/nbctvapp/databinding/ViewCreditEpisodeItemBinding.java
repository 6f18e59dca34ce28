/*
 * Binds one episode credit card to a single video. setVideo stores the video, sets a dirty bit and
 * schedules a rebind; executeBindings later reads the video's fields and pushes them into the
 * card's views and into four nested bindings. mDirtyFlags is shared by the setter, the change
 * callbacks and the bind pass, and is touched only under the object's lock. Bit 0x40 means
 * "refresh everything", so every bind block tests a mask that includes it. Property changes on the
 * observed video or its image arrive through onFieldChange and set only the bits for that field,
 * so the next pass refreshes only the affected views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * The superclass holds the view fields named here (containerLayout, contentLayout, posterImage,
 * cardView and others) and the video and progressBinding fields; this class fills them from the
 * mapped view array and adds four more views and child bindings of its own.
 */
public class ViewCreditEpisodeItemBinding extends CreditEpisodeItemBinding2 {

    /**
     * Tells mapBindings which included layouts sit under which parent slots. Slot 1 hosts two
     * includes whose child bindings land in slots 9 and 11, slot 3 hosts one landing in slot 10,
     * and slot 5 hosts one landing in slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mRootFrame;

    @Nullable
    private final com.cylara.commonui.databinding.WatchedLayerBinding mProgressBinding;
    @Nullable
    private final com.cylara.commonui.databinding.BrandTileLogoBinding mWatchedLayerBinding;
    @NonNull
    private final TextView mBrandLogoText;
    @Nullable
    private final com.cylara.nbctvapp.databinding.VideoBinding mCreditBinding;
    @NonNull
    private final TextView mTitleText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x40
     * before any bind pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The size 13 matches the slot count passed to mapBindings, so slot indices run from 0 to
        // 12.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[] {"view_progress_watched", "view_watched_layer_show_detail"},
                        new int[] {9, 11},
                        new int[] {R.layout.view_progress_watched, R.layout.view_watched_layer_show_detail});
        INCLUDES.setIncludes(3, new String[] {"brand_tile_logo_view_large"},
                        new int[] {10},
                        new int[] {R.layout.brand_tile_logo_view_large});
        INCLUDES.setIncludes(5, new String[] {"view_signin_episode_credit_confirmation"},
                        new int[] {12},
                        new int[] {R.layout.view_signin_episode_credit_confirmation});
        sViewsWithIds = null;
    }

    public ViewCreditEpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns a 13-entry array indexed by slot,
        // holding views and included child bindings; the private constructor then casts each slot
        // to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }
    private ViewCreditEpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields the base class tracks, matching local ids
        // 0 to 2 handled in onFieldChange. Slot 9 supplies the included binding that the
        // superclass stores as progressBinding.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.cylara.commonui.databinding.ItemStateBinding) bindings[9]
                );
        // Tags used during mapping are cleared so they do not remain on the views after binding.
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.posterImage.setTag(null);
        this.mProgressBinding = (com.cylara.commonui.databinding.WatchedLayerBinding) bindings[11];
        // Registering each included binding as contained ties its rebinds to this binding.
        setContainedBinding(this.mProgressBinding);
        this.mWatchedLayerBinding = (com.cylara.commonui.databinding.BrandTileLogoBinding) bindings[10];
        setContainedBinding(this.mWatchedLayerBinding);
        this.mBrandLogoText = (TextView) bindings[4];
        this.mBrandLogoText.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[5];
        this.mRootFrame.setTag(null);
        this.mCreditBinding = (com.cylara.nbctvapp.databinding.VideoBinding) bindings[12];
        setContainedBinding(this.mCreditBinding);
        this.mTitleText = (TextView) bindings[6];
        this.mTitleText.setTag(null);
        this.episodeInfoText.setTag(null);
        this.showTitleText.setTag(null);
        this.cardView.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so the next pass
                // recomputes every view. Each child is invalidated as well, so it also rebinds
                // fully.
                mDirtyFlags = 0x40L;
        }
        progressBinding.invalidateAll();
        mWatchedLayerBinding.invalidateAll();
        mProgressBinding.invalidateAll();
        mCreditBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if any of the four children
        // has pending bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (mWatchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (mCreditBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 128 is accepted here. Any other id returns false, which tells the
        // caller that this layout does not declare that variable.
        if (128 == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video video) {
        // Moves the observer for local field 0 onto the new video, so the video's later property
        // changes reach onChangeVideo. Bit 0x1 then marks every value derived from the video as
        // stale.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to all four child bindings so that they observe with
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        mWatchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        mProgressBinding.setLifecycleOwner(lifecycleOwner);
        mCreditBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the video registered in setVideo, and local id 1 is the image registered
        // during executeBindings. Returning true reports a change, so the base class schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onChangeProgress((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1, which invalidates everything derived
     * from the video. Specific field ids set narrower bits: 63 sets 0x2 (image), 233 sets 0x8
     * (live flag), 321 sets 0x10 (flag string) and 274 sets 0x20 (episode info). Example: a flag
     * string change sets 0x10, and then only the blocks masked with 0x51 run, so only
     * mBrandLogoText's visibility is updated.
     */
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 321) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * An image change sets 0x2, which only the 0x43 blocks test, so the poster is reloaded and no
     * other view is touched.
     */
    private boolean onChangeImage(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(com.cylara.commonui.databinding.ItemStateBinding Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. Bits set by another thread after
        // this point stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = this.video;
        java.lang.String whiteBrandLogoPath = null;
        java.lang.String episodeInfoLine = null;
        java.lang.String showTitle = null;
        com.cylara.logic.model.ImageDerivative image = null;
        float progressPercent = 0.0f;
        boolean progressShouldShow = false;
        boolean shouldShowBrandLogo = false;
        boolean videoIsLiveFlag = false;
        int flagStringVisibility = 0;
        int liveBackgroundColor = 0;
        int liveTextColor = 0;

        // 0x7b is the union of every mask checked below (0x1, 0x2, 0x8, 0x10, 0x20 and 0x40), so
        // no value is read when none of those bits is set.
        if ((dirtyFlags & 0x7bL) != 0) {

                if ((dirtyFlags & 0x51L) != 0) {
                    java.lang.String flagString = null;
                    // A null video or a null flag string leaves flagStringEmpty false, so the text
                    // stays VISIBLE in those cases.
                    if (video != null) {
                        // read video.flagString
                        flagString = video.getFlagString();
                    }
                    boolean flagStringEmpty = false;
                    if (flagString != null) {
                        flagStringEmpty = flagString.isEmpty();
                    }

                    if((dirtyFlags & 0x51L) != 0) {
                        if(flagStringEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // the flag text is hidden only when the flag string is empty
                    flagStringVisibility = flagStringEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    // With a null video these keep their defaults: no brand logo, 0.0f progress,
                    // progress hidden, and null title and logo path.
                    if (video != null) {
                        shouldShowBrandLogo = video.shouldShowBrandLogo();
                        progressPercent = video.getProgressPercentFloat();
                        progressShouldShow = video.progressShouldShow();
                        showTitle = video.getShowTitle();
                        whiteBrandLogoPath = video.getWhiteBrandLogo();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (video != null) {
                        // read video.image
                        image = video.getImage();
                    }
                    // Runs whenever the video or the image bit is dirty, so the observer always
                    // follows the image that the current video holds. A null video registers a
                    // null image.
                    updateRegistration(1, image);
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (video != null) {
                        episodeInfoLine = video.getShowDetailEpisodeInfoLine();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // A null video counts as not live.
                    if (video != null) {
                        // read video.isLiveFlag
                        videoIsLiveFlag = video.isLiveFlag();
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(videoIsLiveFlag) {
                                dirtyFlags |= 0x400L | 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x800L;
                        }
                    }

                    // Live gives a colorSelected background with white text; not live gives a
                    // white background with black text. Both colours are resolved through
                    // mBrandLogoText's resources.
                    liveBackgroundColor = videoIsLiveFlag ? getColorFromResource(mBrandLogoText, R.color.colorSelected) : getColorFromResource(mBrandLogoText, com.cylara.cpc.core.R.color.white);
                    liveTextColor = getColorFromResource(mBrandLogoText, videoIsLiveFlag ? com.cylara.cpc.core.R.color.white : com.cylara.cpc.core.R.color.black);
                }
        }

        if ((dirtyFlags & 0x43L) != 0) {
                // The 16:9 placeholder drawable is passed along with the image derivative to the
                // image adapter.
                com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.posterImage, image, getDrawableFromResource(this.posterImage, R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // The same video is handed to two child bindings, and the same badge adapter fills
                // both mBrandLogoText and mTitleText from it.
                mProgressBinding.setVideo(video);
                mWatchedLayerBinding.setShowBrandLogo(shouldShowBrandLogo);
                mWatchedLayerBinding.setLogoUrl(whiteBrandLogoPath);
                com.cylara.commonui.adapters3.BadgeBindingAdapter.setBadgeText(this.mBrandLogoText, video);
                mCreditBinding.setVideo(video);
                com.cylara.commonui.adapters3.BadgeBindingAdapter.setBadgeText(this.mTitleText, video);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showTitleText, showTitle);
                this.progressBinding.setFraction(progressPercent);
                this.progressBinding.setActive(progressShouldShow);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // mBrandLogoText gets its colours from the 0x49 bits and its visibility from the
                // 0x51 bits, so a live-flag change and a flag-string change each update only their
                // own aspect of the view.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBrandLogoText, androidx.databinding.adapters.Converters.convertColorToDrawable(liveBackgroundColor));
                this.mBrandLogoText.setTextColor(liveTextColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                this.mBrandLogoText.setVisibility(flagStringVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeInfoText, episodeInfoLine);
        }
        // The children run after this binding's own views, and each executes only its own pending
        // work.
        executeBindingsOn(progressBinding);
        executeBindingsOn(mWatchedLayerBinding);
        executeBindingsOn(mProgressBinding);
        executeBindingsOn(mCreditBinding);
    }
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): video.image
        flag 2 (0x4L): progressBinding
        flag 3 (0x8L): video.isLiveFlag
        flag 4 (0x10L): video.flagString
        flag 5 (0x20L): video.showDetailEpisodeInfoLine
        flag 6 (0x40L): all
        flags 7-12: branches on flagString.isEmpty() and video.isLiveFlag
    */
}
