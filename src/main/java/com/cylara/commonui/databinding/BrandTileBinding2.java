/*
 * Binds a tile layout to a SeriesItem and an ItemEventRelay handler. Setting the item marks bit
 * 0x1, and executeBindings copies the nested series tile's poster URL, gradient colour, title and
 * brand logo fields into the image, the label and an included logo binding. The handler is never
 * pushed to views: the click and long-click listeners, attached on a full invalidate, read the
 * current item and handler at the moment of the click. No observables are registered, so only the
 * two setters and invalidateAll trigger rebinds.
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
import com.cylara.commonui.R;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.listeners.IndexedLongClickListener;
import com.cylara.data.model.api.bff.SeriesItem;

public class BrandTileBinding2 extends ItemImageTextBinding implements   IndexedLongClickListener.LongClickCallback, IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Five slots; the include inside slot 3, the container FrameLayout, places the
        // brand_tile_logo_view binding in slot 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(3, new String[] {"brand_tile_logo_view"}, new int[] {4}, new int[] {R.layout.brand_tile_logo_view});
        // No views need id-only slots.
        viewIds = null;
    }

    /**
     * 0x1 is the item, 0x2 the handler and 0x4 a full invalidate.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final BrandLogoBinding3 logoBinding;
    @Nullable
    private final View.OnLongClickListener longClickListener;
    @Nullable
    private final View.OnClickListener clickListener;

    public BrandTileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private BrandTileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoBinding = (BrandLogoBinding3) bindings[4];
        setContainedBinding(this.logoBinding);
        this.labelText.setTag(null);
        setRootTag(root);
        // Source ids are passed, but both callbacks ignore them, since each listener type has a
        // single source.
        this.longClickListener = new IndexedLongClickListener(this, 2);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes both branches of executeBindings run, because it satisfies the 0x5
                // mask and the listener mask.
                dirtyFlags = 0x4L;
        }
        logoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.seriesTile == variableId) {
            setSeriesTile((SeriesItem) variable);
        }
        else if (BR.tileHandler == variableId) {
            setTileHandler((ItemEventRelay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SeriesTile seriesItemSeriesTile = null;
        SeriesItem seriesTile = mSeriesTile;
        java.lang.String seriesTileWhiteBrandLogo = null;
        int changeTintAndroidColorBlack = 0;
        com.cylara.data.model.api.bff.BffImage seriesTilePosterImage = null;
        java.lang.String seriesTilePosterImageImageUrl = null;
        java.lang.String seriesTileTitle = null;
        com.cylara.data.model.api.bff.BffColor seriesTileGradientStart = null;
        boolean seriesTileShouldShowBrandLogo = false;
        java.lang.String seriesTileBrand = null;

        // Mask 0x5 means the item changed or a full invalidate; 0x2 alone does nothing here,
        // because no view shows the handler.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read seriesTile.seriesTile
                    if (seriesTile != null) {
                        // Each step tolerates null and leaves the defaults: null strings, colour 0
                        // and no badge.
                        seriesItemSeriesTile = seriesTile.getSeriesTile();
                    }
                    if (seriesItemSeriesTile != null) {
                        seriesTileWhiteBrandLogo = seriesItemSeriesTile.getWhiteBrandLogo();
                        seriesTilePosterImage = seriesItemSeriesTile.getPosterImage();
                        seriesTileTitle = seriesItemSeriesTile.getTitle();
                        seriesTileGradientStart = seriesItemSeriesTile.getGradientStart();
                        seriesTileShouldShowBrandLogo = seriesItemSeriesTile.shouldShowBrandLogo();
                        seriesTileBrand = seriesItemSeriesTile.getBrand();
                    }
                    if (seriesTilePosterImage != null) {
                        // read seriesTile.seriesTile.posterImage.imageUrl
                        seriesTilePosterImageImageUrl = seriesTilePosterImage.getImageUrl();
                    }
                    if (seriesTileGradientStart != null) {
                        // read seriesTile.seriesTile.gradientStart.color
                        changeTintAndroidColorBlack = seriesTileGradientStart.getColor();
                    }
                }
        if ((dirtyFlags & 0x5L) != 0) {

                    RippleBindingAdapter.setImageRippleColor(this.imageView, changeTintAndroidColorBlack);
                // Passes the fallback01 drawable along with the URL, which may be null.
                ImageBindingAdapter.setImageUrl(this.imageView, seriesTilePosterImageImageUrl, ViewDataBinding.getDrawableFromResource(this.imageView, R.drawable.fallback01));
                    // Sets the three logo variables; the included binding applies them when
                    // executeBindingsOn runs below.
                    logoBinding.setShowBadge(seriesTileShouldShowBrandLogo);
                    logoBinding.setBrandTitle(seriesTileBrand);
                    logoBinding.setLogoUrl(seriesTileWhiteBrandLogo);
                TextViewBindingAdapter.setText(this.labelText, seriesTileTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // Listeners go on the root and are set once per full invalidate.
                    this.rootLayout.setOnClickListener(clickListener);
                    this.rootLayout.setOnLongClickListener(longClickListener);
        }
        executeBindingsOn(logoBinding);
    }

    @Override
    public final boolean onItemLongClick(int sourceId, View view) {
        // Reads the item and handler at click time, so a later setTileHandler takes effect without
        // a rebind.
        SeriesItem seriesTile = mSeriesTile;
        boolean tileHandlerJavaLangObjectNull = false;
        ItemEventRelay<SeriesItem> tileHandler = mTileHandler;
        tileHandlerJavaLangObjectNull = (tileHandler) != (null);
        if (tileHandlerJavaLangObjectNull) {
            tileHandler.onItemLongClicked(seriesTile);
            // The long click is consumed only when a handler exists; returning false otherwise
            // lets the platform keep handling the event.
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SeriesItem seriesTile = mSeriesTile;
        boolean tileHandlerJavaLangObjectNull = false;
        ItemEventRelay<SeriesItem> tileHandler = mTileHandler;
        tileHandlerJavaLangObjectNull = (tileHandler) != (null);
        if (tileHandlerJavaLangObjectNull) {
            tileHandler.onItemClicked(seriesTile);
        }
    }
    /**
     * Stores into the inherited mSeriesTile, marks 0x1 and schedules a rebind that refreshes every
     * tile view.
     */
    public void setSeriesTile(@Nullable SeriesItem SeriesTile) {
        this.mSeriesTile = SeriesTile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seriesTile);
        super.requestRebind();
    }
    /**
     * Marks 0x2, which no branch of executeBindings checks; the new handler is used directly by
     * the click callbacks.
     */
    public void setTileHandler(@Nullable ItemEventRelay<SeriesItem> tileHandler) {
        this.mTileHandler = tileHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tileHandler);
        super.requestRebind();
    }
}
