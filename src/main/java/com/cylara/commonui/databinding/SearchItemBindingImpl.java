/*
 * Binds a search result row to a SeriesItem. The poster image, the title and an included
 * brand-logo binding are filled from the item's series tile, and clicks on the content view are
 * sent to a SearchClickHandler. Setters store values, set dirty bits and request a rebind.
 * executeBindings takes the bits, updates only what the item bit or the full-invalidation bit
 * covers, then runs the included binding. The click path reads its fields at click time, so
 * handler and position changes need no view update.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.data.model.api.bff.SeriesItem;

public class SearchItemBindingImpl extends SearchItemBindingBase implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped. At index 3 the brand_tile_logo_view layout is included, and its
        // binding lands at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {4},
            new int[] { com.cylara.commonui.LayoutIds.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 clickHandler, 0x2 seriesItem, 0x4 position and 0x10 full invalidation. The value
     * stays -1 until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final com.cylara.commonui.databinding.BrandTileLogoViewBinding brandTileLogo;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public SearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.frame.setTag(null);
        this.brandTileLogo = (com.cylara.commonui.databinding.BrandTileLogoViewBinding) bindings[4];
        // Registers the included logo binding as a child of this binding.
        setContainedBinding(this.brandTileLogo);
        this.image.setTag(null);
        this.content.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // A listener with id 1 that calls back onItemClick on this binding; the first
        // executeBindings attaches it to the content view.
        mClickCallback = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its first pass sets all of its own
        // values.
        brandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while its included logo binding still has work.
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. BR.onFocusChangeListener returns true even though its setter
        // ignores the value.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.item == variableId) {
            setSeriesItem((SeriesItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.onFocusChangeListener == variableId) {
            setOnFocusChangeListener((android.view.View.OnFocusChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding follows the same lifecycle.
        brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setSeriesItem(@Nullable SeriesItem SeriesItem) {
        // Bit 0x2 lies in mask 0x12, so a new item refreshes the poster, title and brand logo.
        this.seriesItem = SeriesItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        // Bit 0x1 matches no mask in executeBindings, because the handler is read only in
        // onItemClick.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x4 matches no mask either, because position is read only in onItemClick.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setOnFocusChangeListener(@Nullable android.view.View.OnFocusChangeListener OnFocusChangeListener) {
        // not used, ignore
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SeriesItem seriesItem = this.seriesItem;
        java.lang.String seriesItemSeriesTileBrand = null;
        com.cylara.data.model.api.bff.BffImage seriesItemSeriesTilePosterImage = null;
        java.lang.String seriesItemSeriesTileWhiteBrandLogo = null;
        java.lang.String seriesItemSeriesTilePosterImageImageUrl = null;
        com.cylara.data.model.api.bff.SeriesTile seriesTileItem = null;
        java.lang.String seriesItemSeriesTileTitle = null;

        // Mask 0x12 is the item bit plus the invalidation bit. Each getter is guarded, so a null
        // item, tile or poster leaves the matching value null, and those nulls are passed on to
        // the views.
        if ((dirtyFlags & 0x12L) != 0) {
            if (seriesItem != null) {
                seriesTileItem = seriesItem.getSeriesTile();
            }
            if (seriesTileItem != null) {
                seriesItemSeriesTilePosterImage = seriesTileItem.getPosterImage();
                seriesItemSeriesTileBrand = seriesTileItem.getBrand();
                seriesItemSeriesTileWhiteBrandLogo = seriesTileItem.getWhiteBrandLogo();
                seriesItemSeriesTileTitle = seriesTileItem.getTitle();
            }


            if (seriesItemSeriesTilePosterImage != null) {
                // read seriesItem.seriesTile.posterImage.imageUrl
                seriesItemSeriesTilePosterImageImageUrl = seriesItemSeriesTilePosterImage.getImageUrl();
            }
        }
        // Runs only after invalidateAll: the badge flag and the click listener never change, so
        // they are set once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.brandTileLogo.setShowBadge(true);
            this.content.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.brandTileLogo.setBrandTitle(seriesItemSeriesTileBrand);
            this.brandTileLogo.setLogoUrl(seriesItemSeriesTileWhiteBrandLogo);
            com.cylara.commonui.adapters3.ImageUrlBindingAdapter.loadImageWithBaseUrl(this.image, seriesItemSeriesTilePosterImageImageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, seriesItemSeriesTileTitle);
        }
        // Runs the included binding after the setters above, so its brand title and logo URL are
        // applied in this same pass.
        executeBindingsOn(brandTileLogo);
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        com.cylara.data.model.api.bff.SeriesItem seriesItem = this.seriesItem;
        java.lang.Integer position = this.position;
        boolean clickHandlerJavaLangObjectNull = false;



        // The flag holds true only when a handler is set. Clicks with no handler are dropped,
        // while position and seriesItem are passed as they stand and may be null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onBffShowClick(view, position, seriesItem);
        }
    }
}
