/*
 * Binds a search result tile, made of a poster image, a subtitle text, a click target and an
 * included brand-logo binding, all driven by one hit and one click handler. setHit and
 * invalidateAll set dirty bits that make executeBindings walk hit → movie → first brand. It then
 * pushes the title art, subtitle and brand data into the views and the child binding. The click
 * handler is not bound into any view: a listener created in the constructor calls onItemClick,
 * which reads the handler and hit current at click time. The child binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this binding.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaMovies;

import java.util.ArrayList;

public class SearchResultTileBinding extends SearchItemBinding implements IndexedClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // There are five bound views. Index 2, the FrameLayout container, hosts the included
        // brand_tile_logo_view, whose binding is stored at index 4.
        IncludedLayouts includes = new IncludedLayouts(5);
        includes.setIncludes(2
            , new String[]{"brand_tile_logo_view"}
            , new int[]{4}
            , new int[]{LayoutIds.brand_tile_logo_view});
        sIncludes = includes;
        sViewsWithIds = null;
    }
    public SearchResultTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchResultTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , null
            , (android.widget.ImageView) bindings[1]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[4];
        // The included binding is marked as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.brandLogoBinding);
        this.posterView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The listener forwards clicks to onItemClick with index 1. onItemClick does not use that
        // index.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it is also in the 0x6
                // mask. A full invalidation therefore binds both the tile data and the listener.
                mDirtyFlags = 0x4L;
        }
        // The included logo binding is invalidated as well, and its pending work is flushed by
        // executeBindingsOn at the end of the next pass.
        brandLogoBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included logo binding also counts as pending here.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included logo binding observes with the same
        // owner.
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (BR.hit == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x1 is in none of the masks in executeBindings. The handler needs no view update
            // because onItemClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.algoliaHit = Hit;
        synchronized(this) {
            // 0x2 lies in the 0x6 mask, so a new hit rebinds the poster, subtitle and brand logo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.AlgoliaHit hit = this.algoliaHit;
        String brandLogoUrl = null;
        String shortDisplayTitle;
        String titleArtPath;
        String brandTitle;
        boolean showBrandLogo;
        // Each missing link in hit → movie → brands → first brand leaves the values below it null
        // and showBrandLogo false.
        if ((dirtyFlags & 0x6L) != 0) {
            AlgoliaMovies movie;
            if (hit != null) {
                movie = hit.getMovie();
            } else {
                movie = null;
            }
            ArrayList<AlgoliaBrand> brands;
            AlgoliaImageObject titleArt;
            if (movie != null) {
                brands = movie.getBrands();
                shortDisplayTitle = movie.getShortDisplayTitle();
                titleArt = movie.getTitleArt();
            } else {
                titleArt = null;
                brands = null;
                shortDisplayTitle = null;
            }
            AlgoliaBrand firstBrand;
            if (brands != null) {
                // getFromList returns null for a null list or an out-of-range index. For example,
                // a movie with brands [] binds a null brand title, a null logo URL and showBadge
                // false, while the poster and subtitle still bind.
                firstBrand = ViewDataBinding.getFromList(brands, 0);
            } else {
                firstBrand = null;
            }
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            AlgoliaImageObject whiteBrandLogo;
            if (firstBrand != null) {
                brandTitle = firstBrand.getDisplayTitle();
                showBrandLogo = firstBrand.shouldShowBrandLogo();
                whiteBrandLogo = firstBrand.getWhiteBrandLogo();
            } else {
                whiteBrandLogo = null;
                brandTitle = null;
                showBrandLogo = false;
            }
            // brandLogoUrl keeps its initial null when the brand has no white logo.
            if (whiteBrandLogo != null) {
                brandLogoUrl = whiteBrandLogo.getPath();
            }
        } else {
            titleArtPath = null;
            shortDisplayTitle = null;
            brandTitle = null;
            showBrandLogo = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.brandLogoBinding.setShowBadge(showBrandLogo);
            this.brandLogoBinding.setBrandTitle(brandTitle);
            this.brandLogoBinding.setLogoUrl(brandLogoUrl);
            // A null path still goes to the adapter, together with the 16:9 placeholder drawable.
            ImageBindingAdapters.bindImageUrl(this.posterView, titleArtPath,
                    ViewDataBinding.getDrawableFromResource(this.posterView, DrawableIds.placeholder_image_16_9));
            TextViewBindingAdapter.setText(this.subtitleView, shortDisplayTitle);
        }
        // Only a full invalidation sets 0x4, so the listener is attached once per invalidation
        // rather than on every hit change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        // This runs after the setters above, so the logo binding applies their new values in this
        // same pass.
        executeBindingsOn(brandLogoBinding);
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;
        com.cylara.logic.model.AlgoliaHit hit = this.algoliaHit;

        // The check is true when a handler is set. A click with no handler does nothing, and a
        // null hit is passed through as it is.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onResultClick(clickedView, hit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): hit
        flag 2 (0x4L): null
    flag mapping end*/
}
