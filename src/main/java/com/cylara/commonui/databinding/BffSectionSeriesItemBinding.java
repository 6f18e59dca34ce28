/*
 * Binds a series tile layout to a SeriesItem and an event relay, filling the poster image, title
 * label and an included brand-logo binding from the item's series tile and forwarding clicks on
 * the root layout to the relay. The logo layout is included inside the container as a child
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * through to that child, so both update together. Dirty bits are 0x1 for the item, 0x2 for the
 * relay and 0x4 for a full rebind. The relay bit alone changes no view, because the click
 * callbacks read the relay only when a click happens.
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
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.listeners.IndexedLongClickListener;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;

@SuppressWarnings("unchecked")
public class BffSectionSeriesItemBinding extends ItemImageTextBinding implements IndexedClickListener.ClickCallback, IndexedLongClickListener.LongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots with one include: the view in slot 3 hosts the brand_tile_logo_view
        // layout, and that layout's binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {4},
            new int[] {LayoutIds.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final BrandLogoBinding3 brandTileLogo;
    /**
     * Created once in the constructor with callback ids 1 and 2, and attached to the root layout
     * on the first full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final View.OnLongClickListener longClickListener;

    /**
     * Pending-update bitmask, read and cleared under this object's lock; the constructor's
     * invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BffSectionSeriesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BffSectionSeriesItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,  (FrameLayout) bindings[3], (ImageView) bindings[1]
            , (TextView) bindings[2]);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandTileLogo = (BrandLogoBinding3) bindings[4];
        // Registers the included logo binding as a child of this one.
        setContainedBinding(this.brandTileLogo);
        this.labelText.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        this.longClickListener = new IndexedLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind also redraws the logo.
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
        // Pending work in the included binding counts as pending here too.
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.seriesItem == variableId) {
            setSeriesTile((SeriesItem) variable);
        }
        else if (BR.tileHandler == variableId) {
            // The cast checks only the raw ItemEventRelay type; any other object type throws
            // ClassCastException.
            setTileHandler((ItemEventRelay<SeriesItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle.
        this.brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSeriesTile(@Nullable SeriesItem mItem) {
        // Stored in the inherited mItem field, which executeBindings and both click callbacks
        // read.
        this.mItem = mItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seriesItem);
        super.requestRebind();
    }
    public void setTileHandler(@Nullable ItemEventRelay<SeriesItem> tileHandler) {
        // Stored in the inherited mItemHolder field; no view depends on it, so its 0x2 bit
        // triggers no update in executeBindings.
        this.mItemHolder = tileHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tileHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesItem mItem = this.mItem;
        String whiteBrandLogo = null;
        BffImage posterImage = null;
        String title = null;
        boolean showBrandLogo = false;
        SeriesTile itemSeriesTile = null;
        String brand = null;
        String posterImageImageUrl = null;

        // Walks from the item to its series tile and then to the poster image, stopping at the
        // first null. With a null item every value stays null and showBrandLogo stays false. With
        // a tile but no poster image, only the URL stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (mItem != null) {
                    // read item.seriesTile
                    itemSeriesTile = mItem.getSeriesTile();
                }


                if (itemSeriesTile != null) {
                    // read item.seriesTile.whiteBrandLogo
                    whiteBrandLogo = itemSeriesTile.getWhiteBrandLogo();
                    // read item.seriesTile.posterImage
                    posterImage = itemSeriesTile.getPosterImage();
                    // read item.seriesTile.title
                    title = itemSeriesTile.getTitle();
                    // read item.seriesTile.showBrandLogo
                    showBrandLogo = itemSeriesTile.shouldShowBrandLogo();
                    // read item.seriesTile.brand
                    brand = itemSeriesTile.getBrand();
                }


                if (posterImage != null) {
                    // read item.seriesTile.posterImage.imageUrl
                    posterImageImageUrl = posterImage.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The poster URL, which may be null, is passed along with the fallback01 drawable
            // taken from this image view's resources.
            ImageBindingAdapter.setImageUrl(this.imageView, posterImageImageUrl, getDrawableFromResource(this.imageView, DrawableIds.fallback01));
            this.brandTileLogo.setShowBadge(showBrandLogo);
            this.brandTileLogo.setBrandTitle(brand);
            this.brandTileLogo.setLogoUrl(whiteBrandLogo);
            TextViewBindingAdapter.setText(this.labelText, title);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setOnLongClickListener(this.longClickListener);
        }
        // Runs the included binding's pending updates in this same pass, so the logo values set
        // above take effect together with the poster and title.
        executeBindingsOn(brandTileLogo);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The item and relay are read at click time, so a click that arrives after a setter but
        // before the rebind still uses the new values.
        SeriesItem mItem = this.mItem;
        ItemEventRelay<SeriesItem> tileHandler = this.mItemHolder;

        // tileHandler != null
        boolean tileHandlerJavaLangObjectNull = false;

        tileHandlerJavaLangObjectNull = (tileHandler) != (null);
        // With no relay set, the click is dropped; the position and view arguments are not used.
        if (tileHandlerJavaLangObjectNull) {
            tileHandler.publishRawItem(mItem);
        }
    }

    @Override
    public final boolean onItemLongClick(int position, View view) {
        SeriesItem mItem = this.mItem;
        ItemEventRelay<SeriesItem> tileHandler = this.mItemHolder;
        // tileHandler.publishItem(item), or false when tileHandler is null
        boolean tileHandlerPublishItemItemTileHandlerJavaLangObjectNull = false;
        // tileHandler != null
        boolean tileHandlerJavaLangObjectNull = false;

        tileHandlerJavaLangObjectNull = (tileHandler) != (null);
        // The result is the relay's publishItem return value for the current item, or false when
        // no relay is set.
        if (tileHandlerJavaLangObjectNull) {
            tileHandlerPublishItemItemTileHandlerJavaLangObjectNull = tileHandler.publishItem(mItem);
        }
        return tileHandlerPublishItemItemTileHandlerJavaLangObjectNull;
    }
}
