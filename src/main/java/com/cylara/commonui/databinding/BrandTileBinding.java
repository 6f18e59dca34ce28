/*
 * Binds a series tile to a brand tile layout. It shows a poster image with a fallback drawable and
 * a title. It feeds an included brand logo binding with a badge flag, a brand name and a logo URL.
 * A footer is shown only while the tile is selected. The tile's isSelected ObservableBoolean is
 * observed as local field 0, so toggling it marks only the footer visibility dirty, while a new
 * tile refreshes everything derived from it. Invalidation, pending checks, the lifecycle owner and
 * execution are all passed through to the nested logo binding. A click on the root hands the
 * current tile to the ItemEventRelay holder, if one is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.listeners.IndexedClickListener;

public class BrandTileBinding extends com.cylara.commonui.databinding.ImageTextBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final int[] includedLayoutedIds;

    static {
        // Six binding slots. setIncludes records that the view in slot 4 contains the
        // brand_tile_logo_view layout, whose binding is stored in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayoutedIds = new int[] {
                            R.layout.brand_tile_logo_view};
        includedLayouts.setIncludes(4,
                new String[] {"brand_tile_logo_view"},
                new int[] {5},
                includedLayoutedIds);
    }

    /**
     * No views are found by id; every bound view is located through its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Nested binding for the included logo layout, taken from slot 5.
     */
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogoBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public BrandTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private BrandTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the selection flag. Slot 4 is the frame hosting the included
        // logo, slot 1 an ImageView and slot 3 a TextView.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3]
                );
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.brandLogoBinding = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.brandLogoBinding);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-bit; every mask tested in executeBindings (0xb, 0xa, 0x8)
                // includes it.
                mDirtyFlags = 0x8L;
        }
        // The logo binding is invalidated along with this one, so a full refresh also redraws the
        // logo.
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
        // Pending work in the nested logo binding counts as pending here too.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the tile and its holder by BR id; any other id returns false without changes.
        if (BR.tile == variableId) {
            setTile((com.cylara.data.model.api.bff.SeriesItem) variable);
        }
        else if (BR.tileHolder == variableId) {
            setTileHolder((com.cylara.commonui.adapters.ItemEventRelay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTile(@Nullable com.cylara.data.model.api.bff.SeriesItem Tile) {
        // The tile is stored in the inherited item field, which both executeBindings and
        // onItemClick read.
        this.item = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tile);
        super.requestRebind();
    }
    public void setTileHolder(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SeriesItem> TileHolder) {
        // Stored in itemProvider. Bit 0x4 is in no mask of executeBindings, so setting a holder
        // redraws nothing; the holder is read only when a click happens.
        this.itemProvider = TileHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tileHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selection flag registered in executeBindings.
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // A whole-object change of the flag sets 0x1, which passes mask 0xb but not 0xa, so only
        // the footer visibility is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested logo binding follows the same lifecycle.
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SeriesItem tile = item;
        boolean TileSeriesTileShouldShowBrandLogo = false;
        java.lang.String tileSeriesTileBrand = null;
        boolean selected = false;
        java.lang.String tileSeriesTileWhiteBrandLogo = null;
        androidx.databinding.ObservableBoolean selected1 = null;
        com.cylara.data.model.api.bff.SeriesTile tileSeriesTile = null;
        android.graphics.drawable.Drawable imageViewAndroidDrawableFallback01 = null;
        java.lang.String tileSeriesTilePosterImageImageUrl = null;
        com.cylara.data.model.api.bff.BffImage tileSeriesTilePosterImage = null;
        java.lang.String tileSeriesTileTitle = null;

        // 0xb combines selection 0x1, tile 0x2 and all 0x8. 0xa leaves out selection, so the
        // series tile fields are read only when the tile itself changed or on a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {


                    if (tile != null) {
                        // read tile.seriesTile
                        tileSeriesTile = tile.getSeriesTile();
                    }


                    // A null tile or seriesTile leaves the title, brand and URLs null and the
                    // badge flag false, and these defaults are still pushed to the views.
                    if (tileSeriesTile != null) {
                        // read tile.seriesTile.whiteBrandLogo
                        tileSeriesTileWhiteBrandLogo = tileSeriesTile.getWhiteBrandLogo();
                        // read tile.seriesTile.posterImage
                        tileSeriesTilePosterImage = tileSeriesTile.getPosterImage();
                        // read tile.seriesTile.title
                        tileSeriesTileTitle = tileSeriesTile.getTitle();
                        // read tile.seriesTile.shouldShowBrandLogo
                        TileSeriesTileShouldShowBrandLogo = tileSeriesTile.shouldShowBrandLogo();
                        // read tile.seriesTile.brand
                        tileSeriesTileBrand = tileSeriesTile.getBrand();
                    }


                    if (tileSeriesTilePosterImage != null) {
                        // read tile.seriesTile.posterImage.imageUrl
                        tileSeriesTilePosterImageImageUrl = tileSeriesTilePosterImage.getImageUrl();
                    }
            }
            // The flag object is re-read from the current tile on every pass through this branch.
            if (tile != null) {
                // read tile.isSelected
                selected1 = tile.getIsSelected();
            }
            // Re-registers local field 0 on the current tile's flag, replacing any flag observed
            // for a previous tile.
            updateRegistration(0, selected1);


            if (selected1 != null) {
                // read tile.isSelected.get()
                selected = selected1.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The fallback drawable is resolved here and passed with the URL to the image adapter.
            imageViewAndroidDrawableFallback01 = getDrawableFromResource(this.imageView, R.drawable.fallback01);

            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.imageView, tileSeriesTilePosterImageImageUrl, imageViewAndroidDrawableFallback01);
            // Sets variables on the nested logo binding; they are applied when executeBindingsOn
            // runs it at the end.
            this.brandLogoBinding.setShowBadge(TileSeriesTileShouldShowBrandLogo);
            this.brandLogoBinding.setBrandTitle(tileSeriesTileBrand);
            this.brandLogoBinding.setLogoUrl(tileSeriesTileWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tileSeriesTileTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root listener is attached only on a full refresh, since it is fixed at
            // construction.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The footer is visible only while the tile's selection flag is true; with no tile or
            // no flag, selected stays false.
            this.footerLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(selected));
        }
        // Runs the nested binding after its variables were set above, so it draws with this pass's
        // values.
        executeBindingsOn(brandLogoBinding);
    }


    
    
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        // tile
        com.cylara.data.model.api.bff.SeriesItem tile = item;
        // TileHolder
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SeriesItem> tileHolder = itemProvider;
        // TileHolder != null
        boolean tileHolderJavaLangObjectNull = false;



        // The relay receives the tile read at click time, which may be null; with no holder the
        // click is dropped.
        tileHolderJavaLangObjectNull = (tileHolder) != (null);
        if (tileHolderJavaLangObjectNull) {


            tileHolder.publishRawItem(tile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
