/*
 * Binds a video card. It maps thirteen views, including an included large brand logo and an
 * included watched-progress view. From a bound Video it fills the thumbnail, title, info line,
 * rating, live label, lock overlay and progress. The video, its image and its show are observed.
 * Each of their property callbacks sets one dirty bit, and executeBindings re-reads only the
 * values whose bit is set, or whose pass was triggered by the video-level bit 0x1 or the
 * full-invalidate bit 0x1000. During a pass, extra branch bits are ORed into the local snapshot to
 * record which side of each condition was taken, and later steps test those bits.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.Dimens;
import com.cylara.commonui.R;

public class VideoCardBinding3 extends VideoCardBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots. Slot 3 hosts the large brand-logo include, whose binding is in slot 10.
        // Slot 4 hosts the watched-progress include, whose binding is in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3,
                new String[] {"brand_tile_logo_view_large"},
                new int[] {10},
                new int[] {com.cylara.commonui.R.layout.brand_tile_logo_view_large});
        sIncludes.setIncludes(4,
                new String[] {"view_progress_watched"},
                new int[] {11},
                new int[] {com.cylara.commonui.R.layout.view_progress_watched});
        // The lock image carries no binding expression, so it is reached by its id and stored in
        // slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.R.id.lock_image, 12);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @Nullable
    private final com.cylara.commonui.databinding.BrandTileLogoViewLargeBinding brandLogo;
    @NonNull
    private final android.widget.RelativeLayout progressContainer;
    @NonNull
    private final android.widget.TextView liveLabel;
    @NonNull
    private final android.widget.FrameLayout lockContainer;
    @NonNull
    private final android.widget.TextView infoText;

    public VideoCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives observed slots 0 for the video, 1 for the image, 2 for the
        // progress binding and 3 for the show, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (com.cylara.commonui.databinding.ItemStateBinding) bindings[11]
                );
        this.cardContainer.setTag(null);
        this.thumbnail.setTag(null);
        this.overlayContainer.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.brandLogo = (com.cylara.commonui.databinding.BrandTileLogoViewLargeBinding) bindings[10];
        setContainedBinding(this.brandLogo);
        this.progressContainer = (android.widget.RelativeLayout) bindings[4];
        this.progressContainer.setTag(null);
        this.liveLabel = (android.widget.TextView) bindings[5];
        this.liveLabel.setTag(null);
        this.lockContainer = (android.widget.FrameLayout) bindings[6];
        this.lockContainer.setTag(null);
        this.infoText = (android.widget.TextView) bindings[9];
        this.infoText.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1000 set, so the first pass computes every view, including the
        // one-time aspect ratio.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests for a video-derived view contains 0x1000,
                // so this one bit refreshes them all. The aspect-ratio step tests this bit alone.
                mDirtyFlags = 0x1000L;
        }
        // Both included bindings are invalidated as well, so they repaint in the same pass.
        brandLogo.invalidateAll();
        includedBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the item variable exists in this layout. It is routed to setVideo, and every other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cylara.commonui.BR.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new video as local field 0, so its property changes reach onVideoChanged. Bit
     * 0x1 then makes the next pass re-read every video-derived value.
     */
    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.brandLogo.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to the handler for the observed slot. A true result means a dirty bit was
     * set and a rebind should follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onProgressChanged((com.cylara.commonui.databinding.ItemStateBinding) object, fieldId);
            case 3 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed Video property to its own bit: image 0x2, show 0x8, liveFlag 0x10,
     * flagString 0x20, newFlag 0x40, showExists 0x80, title 0x100, movie 0x200 and infoLine 0x400.
     * _all sets 0x1, and any other property returns false. For example, a liveFlag change sets
     * 0x10, which among the view masks only 0x1011 contains, so only the live label colours are
     * recomputed.
     */
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.liveFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.flagString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.newFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.showExists) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.movie) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.infoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change on the image object sets 0x2, and the 0x1003 mask turns that into a fresh
     * thumbnail bind.
     */
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which no mask in executeBindings contains, so no view of this card is recomputed
     * from it.
     */
    private boolean onProgressChanged(com.cylara.commonui.databinding.ItemStateBinding Progress, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-show change sets 0x8 and a shortTitle change sets 0x800. Both sit in the 0x1989 mask
     * that rebuilds the title.
     */
    private boolean onShowChanged(com.cylara.logic.model.Show Show, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BR.shortTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock. The local copy then also gains branch bits
     * (0x2000 and up) recording which way each condition went, and later steps test those bits
     * instead of re-evaluating the condition.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = this.video;
        boolean lockVisible = false;
        boolean videoShouldShowBrandLogoB = false;
        java.lang.String movieStateRatingVideoB = null;
        boolean JavaDataModelsisLockedVideoB = false;
        int jAViewisMovieVideoBVisibility = 0;
        java.lang.String javaLangStringEmptymovieRatingS = null;
        boolean videoShowB = false;
        com.cylara.logic.model.ImageDerivative Video6Image = null;
        boolean javaLangStringisEmptyFlagStringB = false;
        int jArisLiveFlagVideoLive2Label = 0;
        int jArisLiveFlagVideoL = 0;
        java.lang.String infoLineText = null;
        java.lang.String jArWhiteBrandLogoVideoB = null;
        boolean jArShouldShowLiveLabelVideoB = false;
        boolean isMovieFlag = false;
        float movieProgressPercent = 0;

        // 0x1ffb covers every input bit except the progress bit 0x4. When none of them is set, all
        // reads are skipped.
        if ((dirtyFlags & 0x1ffbL) != 0) {
            // Video-level reads: brand badge, logo, rating, lock, movie, progress fraction and
            // progress visibility. A null video leaves them false, null or 0.
            if ((dirtyFlags & 0x1001L) != 0) {
                boolean isMovieVideoB = false;
                if (video != null) {
                    videoShouldShowBrandLogoB = video.shouldShowBrandLogo();
                    movieStateRatingVideoB = video.getMovieRating();
                    JavaDataModelsisLockedVideoB = video.isLocked();
                    jArWhiteBrandLogoVideoB = video.getWhiteBrandLogo();
                    isMovieVideoB = video.isMovie();
                    movieProgressPercent = video.getProgressPercentFloat();
                    jArShouldShowLiveLabelVideoB = video.progressShouldShow();
                }
                if((dirtyFlags & 0x1001L) != 0) {
                    // Locked sets 0x10000000, which later triggers the authentication check.
                    // Unlocked sets 0x8000000.
                    if(JavaDataModelsisLockedVideoB) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x1001L) != 0) {
                    if(isMovieVideoB) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                // A movie gets the white70 colour and the Light font asset for the info line. Any
                // other video gets textLight and the ExtraLight asset.
                jAViewisMovieVideoBVisibility = getColorFromResource(this.infoText, (isMovieVideoB) ? (R.color.white70) : (R.color.textLight));
                javaLangStringEmptymovieRatingS = (isMovieVideoB) ? ("fonts/SourceSansPro-Light.ttf") : ("fonts/SourceSansPro-ExtraLight.ttf");
            }
            // Whether the show exists picks the title source. 0x4000 means read the show's short
            // title, and 0x2000 means use the video's own title.
            if((dirtyFlags & 0x1989L) != 0) {
                if (video != null) {
                    // read Video.isShowExists()
                    videoShowB = video.isShowExists();
                }
                if((dirtyFlags & 0x1989L) != 0) {
                    if(videoShowB) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if((dirtyFlags & 0x1401L) != 0) {
                if (video != null) {
                    infoLineText = video.getInfoLine();
                }
            }
            if((dirtyFlags & 0x1003L) != 0) {
                if (video != null) {
                    // read Video.image
                    Video6Image = video.getImage();
                }
                // Re-registering the current image as local field 1 moves observation to whichever
                // image object is bound now.
                updateRegistration(1, Video6Image);
            }
            if((dirtyFlags & 0x1061L) != 0) {
                java.lang.String JavaDataModelsgetFlagStringVideoB = null;
                if (video != null) {
                    // read Video.flagString
                    JavaDataModelsgetFlagStringVideoB = video.getFlagString();
                }
                // A null flag string leaves the empty test false, so it takes the same 0x2000000
                // path as a non-empty one. Only an empty string sets 0x4000000.
                if (JavaDataModelsgetFlagStringVideoB != null) {
                    javaLangStringisEmptyFlagStringB = JavaDataModelsgetFlagStringVideoB.isEmpty();
                }
                if((dirtyFlags & 0x1061L) != 0) {
                    if(javaLangStringisEmptyFlagStringB) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if((dirtyFlags & 0x1201L) != 0) {
                if (video != null) {
                    // read Video.isMovie()
                    isMovieFlag = video.isMovie();
                }
            }
            if((dirtyFlags & 0x1011L) != 0) {
                boolean jArisLiveFlagVideoB = false;
                if (video != null) {
                    jArisLiveFlagVideoB = video.isLiveFlag();
                }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(jArisLiveFlagVideoB) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // A live video gets a colorSelected background with white text. Any other video
                // gets a white background with black text.
                jArisLiveFlagVideoLive2Label = getColorFromResource(this.liveLabel, (jArisLiveFlagVideoB) ? (R.color.colorSelected) : (R.color.white));
                jArisLiveFlagVideoL = (jArisLiveFlagVideoB) ? (getColorFromResource(this.liveLabel, R.color.white)) : (getColorFromResource(this.liveLabel, R.color.black));
            }
        }
        // The forced aspect height is applied only on a full invalidation. Ordinary video changes
        // leave the thumbnail and overlay aspect alone.
        int aspectHeight = (dirtyFlags & 0x1000L) != 0 ? Dimens.HEIGHT_NINE : 0;
        // isNewFlag is read only on the non-empty flag-string branch. With an empty flag string it
        // stays false and is never consulted.
        boolean JavaDataModelsisNewFlagVideoB = (dirtyFlags & 0x2000000L) != 0 && video != null ? video.isNewFlag() : false;
        java.lang.String JavaDataModelsgetTitleVideoB = (dirtyFlags & 0x2000L) != 0 && video != null ? video.getTitle() : null;
        java.lang.String showShortTitle = null;
        // Only when the show exists is it observed as local field 3, so that shortTitle changes
        // reach onShowChanged, and its short title is read. A null show leaves the title null.
        if ((dirtyFlags & 0x4000L) != 0) {
            com.cylara.logic.model.Show Videoshow = null;
            if (video != null) {
                Videoshow = video.getShow();
            }
            updateRegistration(3, Videoshow);
            if (Videoshow != null) {
                showShortTitle = Videoshow.getShortTitle();
            }
        }
        boolean hideLiveLabel = true;
        boolean lockRequired = false;
        // Authentication is queried only for a locked video, and only in a pass that re-read the
        // video (bit 0x1 or 0x1000). A change in sign-in state by itself sets no bit here.
        if ((dirtyFlags & 0x10000000L) != 0) {
            boolean authenticated = CloudPathManager.getInstance().getAuthentication().isAuthenticated();
            lockRequired = !authenticated;
        }
        // the show's short title when the show exists, the video's title otherwise
        java.lang.String videoShowBShortTitlePostJava = (dirtyFlags & 0x1989L) != 0 ? (videoShowB ? showShortTitle : JavaDataModelsgetTitleVideoB) : null;
        int liveLabelVisibility = 0;
        // The label starts hidden. A non-empty or null flag string shows it unless the video is
        // new. For example, flag "X" with newFlag false gives VISIBLE, while an empty flag string
        // gives GONE whatever newFlag is.
        if ((dirtyFlags & 0x1061L) != 0) {
            if (!javaLangStringisEmptyFlagStringB) {
                hideLiveLabel = JavaDataModelsisNewFlagVideoB;
            }
            if ((dirtyFlags & 0x1061L) != 0) {
                dirtyFlags |= (hideLiveLabel) ? 0x40000L : 0x20000L;
            }
            liveLabelVisibility = (hideLiveLabel) ? View.GONE : View.VISIBLE;
        }
        // lockVisible ends up true only for a locked video whose user is not authenticated.
        if ((dirtyFlags & 0x1001L) != 0 && JavaDataModelsisLockedVideoB) {
            lockVisible = lockRequired;
        }
        // Both the thumbnail and its overlay container get the same forced aspect, so they stay
        // the same size.
        if ((dirtyFlags & 0x1000L) != 0) {
                com.cylara.commonui.adapters3.AspectRatioBindingAdapters.setForceAspect(this.thumbnail, aspectHeight);
                com.cylara.commonui.adapters3.AspectRatioBindingAdapters.setForceAspect(this.overlayContainer, aspectHeight);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
                com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.thumbnail, Video6Image, getDrawableFromResource(this.thumbnail, R.drawable.placeholder_image_16_9));
        }
        // These views are fed by the video-level reads. bindBadge receives the whole video and
        // decides the label content itself.
        if ((dirtyFlags & 0x1001L) != 0) {
                this.brandLogo.setShowBadge(videoShouldShowBrandLogoB);
                this.brandLogo.setLogoUrl(jArWhiteBrandLogoVideoB);
                com.cylara.commonui.adapters3.BadgeBindingAdapter.bindBadge(this.liveLabel, video);
                this.lockContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(lockVisible));
                this.infoText.setTextColor(jAViewisMovieVideoBVisibility);
                com.cylara.logic.model.Video.setFont(this.infoText, javaLangStringEmptymovieRatingS);
                // durationText shows the movie rating string. Its visibility is set separately
                // from isMovie in the 0x1201 step below.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, movieStateRatingVideoB);
                // The progress include gets getProgressPercentFloat as its fraction and
                // progressShouldShow as its active state.
                this.includedBinding.setFraction(movieProgressPercent);
                this.includedBinding.setActive(jArShouldShowLiveLabelVideoB);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.liveLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(jArisLiveFlagVideoLive2Label));
                this.liveLabel.setTextColor(jArisLiveFlagVideoL);
        }
        if ((dirtyFlags & 0x1061L) != 0) {
                this.liveLabel.setVisibility(liveLabelVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoLineText);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
                this.durationText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isMovieFlag));
        }
        // The text chosen above is either the show's short title or the video title.
        if ((dirtyFlags & 0x1989L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoShowBShortTitlePostJava);
        }
        // The included bindings run last, after their variables were set in this pass.
        executeBindingsOn(brandLogo);
        executeBindingsOn(includedBinding);
    }
    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 0x1000. Bits 0x1 to
     * 0x800 are the observable inputs set in the on*Changed handlers, and 0x1000 means all of
     * them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
