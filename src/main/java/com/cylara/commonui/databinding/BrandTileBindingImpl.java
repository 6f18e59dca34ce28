/*
 * Binds a search-result tile to an AlgoliaHit. On each rebind it reads the hit's movie and that
 * movie's first brand, pushes title art, description and short title into the tile's views, and
 * forwards brand badge, title and logo path to an included brand-logo binding. setHit,
 * setClickHandler and invalidateAll set bits in a dirty-flag word that executeBindings consumes
 * before it runs the included binding. Clicks on the content layout go through one
 * IndexedClickListener back into onItemClick, which reads the current handler and hit at click
 * time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaMovies;

import java.util.ArrayList;

public class BrandTileBindingImpl extends SearchItemBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots in all. The view in slot 4 hosts the included
        // brand_tile_logo_view layout, whose binding goes into slot 5, and image_container is
        // found by id into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {LayoutIds.brand_tile_logo_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.image_container, 6);
    }
    // views
    @Nullable
    private final BrandLogoBinding3 brandTileLogoBinding;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new click handler, 0x2 a new hit and 0x4 a full invalidation. Starting at -1
     * sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public BrandTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // No view reads the handler during binding, so this bit alone updates nothing;
            // onItemClick picks the new handler up directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // re-marks its bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String algoliaHitMovieGetShortDescription1 = null;
        java.lang.String algoliaHitMovieWhiteBrandLogoPath2 = null;
        java.lang.String algoliaHitMovieGetShortDisplayTitle3 = null;
        boolean arrayListGetBrandsMovieAnyMatchAlgoliaBrandShouldShowBrandLogoAlgoliaBrandBrand4 = false;
        AlgoliaHit algoliaHit = this.algoliaHit;
        java.lang.String algoliaHitMovieTitleArtPath5 = null;
        java.lang.String algoliaBrandGetDisplayTitle6 = null;
        ArrayList<AlgoliaBrand> algoliaHitMovieGetBrands7 = null;
        AlgoliaImageObject algoliaBrandWhiteBrandLogo8 = null;
        AlgoliaBrand algoliaHitMovieGetBrandsGetMovie = null;
        AlgoliaMovies algoliaHitMovie = null;
        AlgoliaImageObject algoliaHitMovieTitleArt10 = null;
        // 0x6 means a new hit or a full invalidation. Every value defaults to null or false, so a
        // null hit, movie or art clears the views instead of leaving stale data.
        if ((dirtyFlags & 0x6L) != 0) {

                if (algoliaHit != null) {
                    // read algoliaHit.getMovie()
                    algoliaHitMovie = algoliaHit.getMovie();
                }
                if (algoliaHitMovie != null) {
                    // read algoliaHit.getMovie().getBrands()
                    algoliaHitMovieGetBrands7 = algoliaHitMovie.getBrands();
                    // read algoliaHit.getMovie().getShortDisplayTitle()
                    algoliaHitMovieGetShortDisplayTitle3 = algoliaHitMovie.getShortDisplayTitle();
                    // read algoliaHit.getMovie().getShortDescription()
                    algoliaHitMovieGetShortDescription1 = algoliaHitMovie.getShortDescription();
                    // read algoliaHit.getMovie().getTitleArt()
                    algoliaHitMovieTitleArt10 = algoliaHitMovie.getTitleArt();
                }


                if (algoliaHitMovieGetBrands7 != null) {
                    // read algoliaHit.getMovie().getBrands().get(0)
                    algoliaHitMovieGetBrandsGetMovie = getFromList(algoliaHitMovieGetBrands7, 0);
                }


                if (algoliaHitMovieTitleArt10 != null) {
                    // read algoliaHit.getMovie().getTitleArt().getPath()
                    algoliaHitMovieTitleArtPath5 = algoliaHitMovieTitleArt10.getPath();
                }

                // read algoliaHit.getMovie().getBrands().get(0).shouldShowBrandLogo()
                arrayListGetBrandsMovieAnyMatchAlgoliaBrandShouldShowBrandLogoAlgoliaBrandBrand4 = algoliaHitMovieGetBrandsGetMovie == null ? false : algoliaHitMovieGetBrandsGetMovie.shouldShowBrandLogo();
                // read algoliaHit.getMovie().getBrands().get(0).getDisplayTitle()
                algoliaBrandGetDisplayTitle6 = algoliaHitMovieGetBrandsGetMovie == null ? null : algoliaHitMovieGetBrandsGetMovie.getDisplayTitle();
                // read algoliaHit.getMovie().getBrands().get(0).getWhiteBrandLogo()
                algoliaBrandWhiteBrandLogo8 = algoliaHitMovieGetBrandsGetMovie == null ? null : algoliaHitMovieGetBrandsGetMovie.getWhiteBrandLogo();


                if (algoliaBrandWhiteBrandLogo8 != null) {
                    // read algoliaHit.getMovie().getBrands().get(0).getWhiteBrandLogo().getPath()
                    algoliaHitMovieWhiteBrandLogoPath2 = algoliaBrandWhiteBrandLogo8.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These setters only mark the included binding dirty; executeBindingsOn at the end
            // applies them in this same pass.
            this.brandTileLogoBinding.setShowBadge(arrayListGetBrandsMovieAnyMatchAlgoliaBrandShouldShowBrandLogoAlgoliaBrandBrand4);
            this.brandTileLogoBinding.setBrandTitle(algoliaBrandGetDisplayTitle6);
            this.brandTileLogoBinding.setLogoUrl(algoliaHitMovieWhiteBrandLogoPath2);
            ImageBindingAdapters.bindImageUrl(this.posterView, algoliaHitMovieTitleArtPath5, getDrawableFromResource(posterView, DrawableIds.placeholder_image_16_9));
            TextBindingAdapters.setFormattedHtml(this.titleView, algoliaHitMovieGetShortDescription1);
            TextViewBindingAdapter.setText(this.subtitleView, algoliaHitMovieGetShortDisplayTitle3);
        }
        // The listener is created once in the constructor, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
        }
        executeBindingsOn(brandTileLogoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tile also counts as pending while the included logo binding still has unapplied
        // changes.
        if (brandTileLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already enters both the hit branch
                // (mask 0x6) and the listener branch.
                mDirtyFlags = 0x4L;
        }
        brandTileLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandTileLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item maps to setHit; unknown ids return false so the caller can tell the variable is
        // not part of this layout.
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private BrandTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.brandTileLogoBinding = (BrandLogoBinding3) bindings[5];
        setContainedBinding(this.brandTileLogoBinding);
        this.posterView.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Marks everything dirty so that the first bind also attaches the click listener.
        invalidateAll();
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.algoliaHit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read once into locals. A null handler makes the click a no-op, while a
        // null hit is passed on to onMovieOrShowClick as is.
        final SearchClickHandler clickHandler = this.clickHandler;
        final AlgoliaHit algoliaHit = this.algoliaHit;
        boolean ifClickHandlerNotNull = clickHandler != null;
        if(ifClickHandlerNotNull) {
            clickHandler.onMovieOrShowClick(view, algoliaHit);
        }
    }
}
