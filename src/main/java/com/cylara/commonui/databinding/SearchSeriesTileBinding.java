/*
 * Binds a search-result tile for a series hit. It walks from the AlgoliaHit to its series and
 * first brand, fills the thumbnail and title, and forwards the brand title, logo path and badge
 * flag to an included brand-logo binding. Dirty bit 0x1 marks the click handler, 0x2 the hit and
 * 0x4 a full invalidation; only 0x6 (hit or full) recomputes the views. Clicks go through an
 * IndexedClickListener to onItemClick, which reads the click handler and hit at click time. The
 * included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

public class SearchSeriesTileBinding extends SearchHitBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Six binding slots in total; the layout in slot 2 includes brand_tile_logo_view, and that
        // include's binding lands in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {4},
            new int[] {LayoutIds.brand_tile_logo_view});
        viewIds = new SparseIntArray();
        // The untagged view with id center is found by its id and placed in slot 5.
        viewIds.put(CommonUiViewIds.center, 5);
    }
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    public SearchSeriesTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private SearchSeriesTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , null
            , (View) bindings[0]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[4];
        // Registers the include as a child binding, so the include's own rebinds are scheduled
        // through this one.
        setContainedBinding(this.brandLogoBinding);
        this.thumbnail.setTag(null);
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // onItemClick does not use its index argument.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in mask 0x6 and is also the only bit that attaches the click listener,
                // so a full invalidation rebinds everything here; the include is invalidated
                // alongside.
                mDirtyFlags = 0x4L;
        }
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BindingVariables.item == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.searchClickHandler = ClickHandler;
        synchronized(this) {
            // Nothing in executeBindings reads 0x1. onItemClick fetches searchClickHandler when a
            // click happens, so a new handler takes effect without rebinding any views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setHit(@Nullable AlgoliaHit Hit) {
        this.algoliaHit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included brand-logo binding follows the same lifecycle.
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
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
        AlgoliaHit item = algoliaHit;
        ArrayList<AlgoliaBrand> seriesBrands = null;
        AlgoliaSeries series = null;
        AlgoliaBrand brand = null;
        String seriesTitleImagePath = null;
        String seriesTitle = null;
        AlgoliaImageObject whiteBrandLogo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsWhiteBrandLogoBrandShowBadge = false;
        String androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsWhiteBrandLogoPath = null;
        AlgoliaImageObject seriesTitleArt = null;
        String androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsDisplayTitle = null;

        // Every lookup is null-guarded: a null hit, series, brand list or title art leaves the
        // matching locals null, and those nulls are then pushed to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.series
                series = item.getSeries();
            }


            if (series != null) {
                // read item.series.title
                seriesTitle = series.getTitle();
                // read item.series.brands
                seriesBrands = series.getBrands();
                // read item.series.titleArt
                seriesTitleArt = series.getTitleArt();
            }
            // read item.series.brands[0]
            brand = ViewDataBinding.getFromList(seriesBrands, 0);


            if (seriesTitleArt != null) {
                // read item.series.titleArt.path
                seriesTitleImagePath = seriesTitleArt.getPath();
            }

        if ((dirtyFlags & 0x6L) != 0) {
            // With no first brand, the include gets a null title, a null logo path and showBadge
            // false.
            if(brand != null) {
                // read item.series.brands[0].displayTitle
                androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsDisplayTitle = brand.getDisplayTitle();
                // read item.series.brands[0].whiteBrandLogo
                whiteBrandLogo = brand.getWhiteBrandLogo();
                // read item.series.brands[0].shouldShowBrandLogo()
                androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsWhiteBrandLogoBrandShowBadge = brand.shouldShowBrandLogo();
            }


            if (whiteBrandLogo != null) {
                // read item.series.brands[0].whiteBrandLogo.path
                androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsWhiteBrandLogoPath = whiteBrandLogo.getPath();
            }
        }

        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Sets the include's variables before executeBindingsOn below, so the logo updates in
            // the same pass.
            this.brandLogoBinding.setBrandTitle(androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsDisplayTitle);
            this.brandLogoBinding.setLogoUrl(androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsWhiteBrandLogoPath);
            this.brandLogoBinding.setShowBadge(androidxDatabindingViewDataBindingSafeUnboxItemTitleBrandsWhiteBrandLogoBrandShowBadge);

            // Passes the placeholder_image_16_9 drawable together with the title-art path; a null
            // path is handed to bindImageUrl as it is.
            ImageBindingAdapters.bindImageUrl(this.thumbnail, seriesTitleImagePath, getDrawableFromResource(this.thumbnail, DrawableIds.placeholder_image_16_9));
            TextViewBindingAdapter.setText(this.title, seriesTitle);
        }
        // Attached only on a full invalidation, which the constructor triggers, since the listener
        // instance never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ((RelativeLayout) this.divider).setOnClickListener(clickListener);
        }
        // Runs the included binding's pending work right after this binding's, including the
        // values just set above.
        executeBindingsOn(brandLogoBinding);
    }

    @Override
    public final void onItemClick(int index, View view) {
            // Reads both fields at click time; with no handler set, the click does nothing.
            SearchClickHandler clickHandler = this.searchClickHandler;
            AlgoliaHit item = this.algoliaHit;
        boolean hasSearchClickHandler = clickHandler != null;
        if (hasSearchClickHandler) {

            clickHandler.onMovieOrShowClick(view, item);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This setter and the ones below only store their field; none sets a dirty bit or requests a
     * rebind.
     */
    public void setImage(@androidx.annotation.Nullable String Image) {
        this.image = Image;
    }

    public void setIsOutOfPackage(boolean IsOutOfPackage) {
        this.isOutOfPackage = IsOutOfPackage;
    }

    public void setVideo(@androidx.annotation.Nullable com.cylara.logic.model.Video Video) {
        this.video = Video;
    }

    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities IncludedEntity) {
        this.includedEntity = IncludedEntity;
    }
}
