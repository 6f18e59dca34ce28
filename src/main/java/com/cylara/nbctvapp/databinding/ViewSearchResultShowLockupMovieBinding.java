/*
 * Binds a movie from an AlgoliaHit to a title-art image, a formatted description, a title text, an
 * included brand logo binding and an included video preview binding (playerBinding). The hit feeds
 * this binding's own views and the brand logo binding. Four playback values and the analytics data
 * go to playerBinding unchanged, and the label string becomes mboundView0's tag. The bits are 0x1
 * playerBinding change, 0x2 hit, 0x4 playbackConfig, 0x8 playbackListener, 0x10 expanded, 0x20
 * featured, 0x40 label, 0x80 clickHandler, 0x100 analyticsData and 0x200 full pass. Clicks go
 * through onItemClick, which hands the current hit to the current click handler.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

public class ViewSearchResultShowLockupMovieBinding extends PlayerOverlayBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 includes video_preview_view, whose binding fills slot 6, and slot 5
        // includes brand_tile_logo_view into slot 7, for eight slots in all.
        sIncludes.setIncludes(1, 
            new String[] {"video_preview_view"},
            new int[] {6},
            new int[] {R.layout.video_preview_view});
        sIncludes.setIncludes(5, 
            new String[] {"brand_tile_logo_view"},
            new int[] {7},
            new int[] {R.layout.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewSearchResultShowLockupMovieBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultShowLockupMovieBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included player binding in slot 6, whose changes reach
        // onChangePlayerBinding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.cylara.nbctvapp.databinding.BrandLogoBinding) bindings[6]
            );
        this.brandLogoContainer.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[1];
        this.mRoot.setTag(null);
        this.mboundView1 = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[7];
        // Makes this the containing binding of the brand logo binding, so rebinds it requests are
        // routed through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // The first full pass sets the click listener and pushes every current value down to both
        // child bindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the pass sets
        // a bit that survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.cylara.logic.model.AlgoliaBrand> hitMovieBrands = null;
        // Variables are read once here, after the flags are cleared, and every block below uses
        // these snapshots.
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        com.cylara.commonui.carousel.PreviewCoordinator playbackConfig = mPlaybackConfig;
        java.lang.String hitMovieBrand0WhiteBrandLogoPath = null;
        java.lang.String hitMovieTitleArtPath = null;
        java.lang.String hitMovieShortDescription = null;
        boolean expanded = mExpanded;
        app.cache.model.VideoResponse playbackListener = mPlaybackListener;
        boolean hitMovieBrand0ShouldShowBrandLogo = false;
        boolean featured = mFeatured;
        java.lang.String hitMovieBrand0DisplayTitle = null;
        java.lang.String query = mQuery;
        com.cylara.logic.model.AlgoliaMovies hitMovie = null;
        com.cylara.commonui.model.label.GardatixAnalyticsData analyticsData = mAnalyticsData;
        java.lang.String hitMovieShortDisplayTitle = null;
        com.cylara.logic.model.AlgoliaBrand hitMovieBrand = null;
        com.cylara.logic.model.AlgoliaImageObject hitMovieBrand0WhiteBrandLogo = null;
        com.cylara.logic.model.AlgoliaImageObject hitMovieTitleArt = null;

        // Mask 0x202 means a new hit or a full pass. Each step is null-guarded, so a null hit,
        // movie, title art, brand or logo leaves the later values null or false.
        if ((dirtyFlags & 0x202L) != 0) {
                if (hit != null) {
                    // read hit.movie
                    hitMovie = hit.getMovie();
                }


                if (hitMovie != null) {
                    // read hit.movie.shortDescription
                    hitMovieShortDescription = hitMovie.getShortDescription();
                    // read hit.movie.brands
                    hitMovieBrands = hitMovie.getBrands();
                    // read hit.movie.shortDisplayTitle
                    hitMovieShortDisplayTitle = hitMovie.getShortDisplayTitle();
                    // read hit.movie.titleArt
                    hitMovieTitleArt = hitMovie.getTitleArt();
                }


                // read hit.movie.brands.get ( 0 )
                hitMovieBrand = androidx.databinding.ViewDataBinding.<com.cylara.logic.model.AlgoliaBrand>getFromList(hitMovieBrands, 0);


                if (hitMovieTitleArt != null) {
                    // read hit.movie.titleArt.path
                    hitMovieTitleArtPath = hitMovieTitleArt.getPath();
                }


                // getFromList gives null for a null or empty list, so a movie with no brands
                // leaves the brand title and logo path null and showBadge false.
                if (hitMovieBrand != null) {
                    // read hit.movie.brands.get ( 0 ).displayTitle
                    hitMovieBrand0DisplayTitle = hitMovieBrand.getDisplayTitle();
                    // read hit.movie.brands.get ( 0 ).shouldShowBrandLogo
                    hitMovieBrand0ShouldShowBrandLogo = hitMovieBrand.shouldShowBrandLogo();
                    // read hit.movie.brands.get ( 0 ).whiteBrandLogo
                    hitMovieBrand0WhiteBrandLogo = hitMovieBrand.getWhiteBrandLogo();
                }


                if (hitMovieBrand0WhiteBrandLogo != null) {
                    // read hit.movie.brands.get ( 0 ).whiteBrandLogo.path
                    hitMovieBrand0WhiteBrandLogoPath = hitMovieBrand0WhiteBrandLogo.getPath();
                }
        }
        // The listener depends on no variable, so it is set only on a full pass.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Each playerBinding setter fires only for its own bit or a full pass; setExpanded(true)
        // sets 0x10, and 0x10 & 0x210 is nonzero so setShowControls(true) runs, while 0x10 & 0x204
        // is zero so the overlay view model is left alone.
        if ((dirtyFlags & 0x204L) != 0) {
            playerBinding.setOverlayViewModel(playbackConfig);
        }
        // The label kept in mQuery becomes mboundView0's tag, replacing the null tag set in the
        // constructor.
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView0.setTag(query);
        }
        // All the hit-derived values go out together; bindImageUrl also gets a placeholder
        // drawable resolved from mboundView2's resources.
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView1.setBrandTitle(hitMovieBrand0DisplayTitle);
            this.mboundView1.setShowBadge(hitMovieBrand0ShouldShowBrandLogo);
            this.mboundView1.setLogoUrl(hitMovieBrand0WhiteBrandLogoPath);
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageUrl(this.mboundView2, hitMovieTitleArtPath, androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView2, R.drawable.placeholder_image_16_9));
            com.cylara.commonui.adapters3.TextBindingAdapters.setFormattedHtml(this.mboundView3, hitMovieShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hitMovieShortDisplayTitle);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            playerBinding.setShowControls(expanded);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            playerBinding.setVideoViewModel(playbackListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            playerBinding.setLoop(featured);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            playerBinding.setAnalyticsData(analyticsData);
        }
        // The children run after their setters above, so their views update in this same pass
        // instead of waiting for their own scheduled pass.
        executeBindingsOn(playerBinding);
        executeBindingsOn(mboundView1);
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // hit
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;



        // The hit and handler are read at click time, so bit 0x80 needs no work in
        // executeBindings. With no handler the click is dropped, a null hit is passed on as is,
        // and sourceId is not checked because mCallback1 is the only listener.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onMovieOrShowClick(callbackArg_0, hit);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because this binding's pass executes both.
        if (playerBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // A full pass here also fully invalidates both children.
        playerBinding.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; ids 66 and 129 unbox their argument, so passing null for
        // them throws NullPointerException.
        if (128 == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (179 == variableId) {
            setPlaybackConfig((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        }
        else if (187 == variableId) {
            setPlaybackListener((app.cache.model.VideoResponse) variable);
        }
        else if (66 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (129 == variableId) {
            setFeatured((boolean) variable);
        }
        else if (363 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (56 == variableId) {
            setAnalyticsData((com.cylara.commonui.model.label.GardatixAnalyticsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.mHit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Each setter stores its value, sets its bit under the lock, notifies with the id setVariable
     * uses for it, then requests a rebind.
     */
    public void setFeatured(boolean Featured) {
        this.mFeatured = Featured;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setPlaybackConfig(@Nullable com.cylara.commonui.carousel.PreviewCoordinator PlaybackConfig) {
        this.mPlaybackConfig = PlaybackConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setPlaybackListener(@Nullable app.cache.model.VideoResponse PlaybackListener) {
        this.mPlaybackListener = PlaybackListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setAnalyticsData(@Nullable com.cylara.commonui.model.label.GardatixAnalyticsData AnalyticsData) {
        this.mAnalyticsData = AnalyticsData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner so their observed data follows this binding's
        // lifecycle.
        playerBinding.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerBinding((com.cylara.nbctvapp.databinding.BrandLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerBinding(com.cylara.nbctvapp.databinding.BrandLogoBinding PlayerBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) of the player binding is acted on. It sets 0x1,
        // which no mask in executeBindings tests, so it shows only in hasPendingBindings until the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
