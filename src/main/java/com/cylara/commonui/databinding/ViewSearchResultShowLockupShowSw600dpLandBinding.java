/*
 * Binds a show search tile for wide landscape screens: series title, HTML short description, title
 * art thumbnail, the first series brand in an included logo layout, and a touch area that reports
 * clicks to a SearchClickHandler. setHit and setClickHandler store their values and set dirty
 * bits. When the hit bit or the full-refresh bit is set, executeBindings derives every value from
 * the hit's series, pushes brand values into the child logo binding and flushes it.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

public class ViewSearchResultShowLockupShowSw600dpLandBinding extends ShowLockupBinding implements IndexedClickListener.ClickCallback{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray idMap;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // There are six slots. The view in slot 2 hosts the brand tile logo include, which becomes
        // slot 5.
        includes.setIncludes(2,
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {com.cylara.commonui.R.layout.brand_tile_logo_view});
        // Every other view is found by its binding tag, so no view needs an ID lookup.
        idMap = null;
    }
    // views
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 click handler, 0x2 hit and 0x4 full refresh. Every bit starts set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchResultShowLockupShowSw600dpLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, idMap));
    }
    private ViewSearchResultShowLockupShowSw600dpLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the touch area and is passed as a plain View. The parent's second
        // view field has no view here and gets null.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , null
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[0]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        this.brandLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[5];
        setContainedBinding(this.brandLogo);
        this.searchThumbnail.setTag(null);
        this.searchTileLabel.setTag(null);
        this.searchTileViewTouchRight.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // This runs last so that brandLogo and clickListener exist before invalidateAll and the
        // first executeBindings use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full refresh also invalidates the included logo, and hasPendingBindings below checks
        // it as well.
        brandLogo.invalidateAll();
        requestRebind();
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click handler and the hit are accepted; any other ID returns false.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Changing only the handler sets a bit that no mask in executeBindings tests, so no
            // view is touched. onItemClick reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        // It starts as null because only the branch that finds a white logo assigns it. Every
        // other path leaves it null.
        java.lang.String hitSeriesBrandsDataBrandWhiteBrandLogoPath = null;
        java.lang.String hitSeriesTitle;
        java.lang.String hitSeriesShortDescription;
        java.lang.String hitSeriesTitleArtPath;
        java.lang.String hitSeriesBrandsDataBrandDisplayTitle;
        boolean hitSeriesBrandsDataBrandShouldShowBrandLogo;

        // Mask 0x6 covers a hit change or a full refresh. A null hit, series or brand list
        // collapses to nulls and false.
        if ((dirtyFlags & 0x6L) != 0) {
            com.cylara.logic.model.AlgoliaSeries hitSeries;
            if (hit != null) {
                hitSeries = hit.getSeries();
            }
            else {
                hitSeries = null;
            }
            java.util.ArrayList<com.cylara.logic.model.AlgoliaBrand> hitSeriesBrands;
            com.cylara.logic.model.AlgoliaImageObject hitSeriesTitleArt;
            if (hitSeries != null) {
                hitSeriesTitle = hitSeries.getTitle();
                hitSeriesBrands = hitSeries.getBrands();
                hitSeriesShortDescription = hitSeries.getShortDescription();
                hitSeriesTitleArt = hitSeries.getTitleArt();
            }
            else {
                hitSeriesTitleArt = null;
                hitSeriesTitle = null;
                hitSeriesBrands = null;
                hitSeriesShortDescription = null;
            }
            com.cylara.logic.model.AlgoliaBrand hitSeriesBrandsDataBrand;
            if (hitSeriesBrands != null) {
                // Only the first brand in the series list is used. getFromList returns null for an
                // index outside the list, so an empty list also leaves the brand null.
                hitSeriesBrandsDataBrand = getFromList(hitSeriesBrands, 0);
            }
            else {
                hitSeriesBrandsDataBrand = null;
            }
            // A series whose title art has a path binds that path to the thumbnail. No title art
            // gives a null path.
            hitSeriesTitleArtPath = hitSeriesTitleArt != null ? hitSeriesTitleArt.getPath() : null;
            com.cylara.logic.model.AlgoliaImageObject hitSeriesBrandsDataBrandWhiteBrandLogo;
            if (hitSeriesBrandsDataBrand != null) {
                hitSeriesBrandsDataBrandDisplayTitle = hitSeriesBrandsDataBrand.getDisplayTitle();
                hitSeriesBrandsDataBrandWhiteBrandLogo = hitSeriesBrandsDataBrand.getWhiteBrandLogo();
                hitSeriesBrandsDataBrandShouldShowBrandLogo = hitSeriesBrandsDataBrand.shouldShowBrandLogo();
            }
            else {
                hitSeriesBrandsDataBrandDisplayTitle = null;
                hitSeriesBrandsDataBrandWhiteBrandLogo = null;
                hitSeriesBrandsDataBrandShouldShowBrandLogo = false;
            }
            if (hitSeriesBrandsDataBrandWhiteBrandLogo != null) {
                hitSeriesBrandsDataBrandWhiteBrandLogoPath = hitSeriesBrandsDataBrandWhiteBrandLogo.getPath();
            }
        }
        else {
            hitSeriesTitleArtPath = null;
            hitSeriesTitle = null;
            hitSeriesBrandsDataBrandDisplayTitle = null;
            hitSeriesShortDescription = null;
            hitSeriesBrandsDataBrandShouldShowBrandLogo = false;
        }
        // This uses the same mask as above, so the writes only use values computed in that branch.
        if ((dirtyFlags & 0x6L) != 0) {
            this.brandLogo.setBrandTitle(hitSeriesBrandsDataBrandDisplayTitle);
            this.brandLogo.setLogoUrl(hitSeriesBrandsDataBrandWhiteBrandLogoPath);
            this.brandLogo.setShowBadge(hitSeriesBrandsDataBrandShouldShowBrandLogo);
            ImageBindingAdapters.bindImageUrl(this.searchThumbnail, hitSeriesTitleArtPath,
                    getDrawableFromResource(this.searchThumbnail, R.drawable.placeholder_image_16_9));
            // The short description goes through the HTML formatting adapter rather than plain
            // setText.
            TextBindingAdapters.setFormattedHtml(this.searchTileLabel, hitSeriesShortDescription);
            TextViewBindingAdapter.setText(this.title, hitSeriesTitle);
        }
        // The listener is attached only on a full refresh, which the constructor triggers, so it
        // is set once.
        if ((dirtyFlags & 0x4L) != 0) {
            ((LinearLayout) this.searchTileViewTouchRight).setOnClickListener(clickListener);
        }
        // The logo child runs after its three variables were set above, so brand changes show in
        // the same pass.
        executeBindingsOn(brandLogo);
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;

        // With no handler the click is dropped. The hit is passed even when it is null.
        if (clickHandler != null) {
            clickHandler.onMovieOrShowClick(view, hit);
        }
    }

    public void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities IncludedEntity) {
        this.includedEntity = IncludedEntity;
    }

    public void setEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities Entity) {
        this.entity = Entity;
    }
}
