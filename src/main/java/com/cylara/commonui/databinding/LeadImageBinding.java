/*
 * Binds a carousel lead image layout to a SlideItem. Setting the slide marks bit 0x8, and
 * executeBindings then passes the slide tile's image, with 1200, to bindHeroLandImage for the
 * top-cropped view. The first pass also calls bindScrimMask on the plain image and wires the
 * cropped image's click listener. Clicks reach onItemClick through IndexedClickListener and are
 * published to the current item handler together with the current item listener.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.home.bindings.HomeDynamicLeadImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class LeadImageBinding extends CarouselInfoPanelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback8;
    // 0x4: item listener, 0x8: slide item, 0x10: item handler, 0x40: initial binding
    private long dirtyFlags = -1L;

    /**
     * The layout's root, taken from slot 0; only its tag is cleared and no data is bound to it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public LeadImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 the cropped image and 2 the plain
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LeadImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, so only the setters below mark
        // dirty bits.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TopCropImageView) bindings[1]);
        this.image.setTag(null);
        this.cropImage.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback8 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only the initial bit 0x40, which executeBindings tests both
            // alone and inside mask 0x48.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.previewCoordinator == variableId) {
            setPreviewCoordinator((PreviewCoordinator) variable);
        }
        else if (BindingVariables.highlighted == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (BindingVariables.itemListener == variableId) {
            setItemListener((AdapterItem<SlideItem>) variable);
        }
        else if (BindingVariables.slideItem == variableId) {
            setSlideItem((SlideItem) variable);
        }
        else if (BindingVariables.itemHandler == variableId) {
            setItemHandler((ItemEventRelay<SlideItem>) variable);
        }
        else if (BindingVariables.tileModel == variableId) {
            setTileModel((GardatixAnalyticsData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSlideItem(@Nullable SlideItem leadItem) {
        this.slide = leadItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.slideItem);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is not tested by executeBindings; the stored listener is read only when a click
     * arrives.
     */
    public void setItemListener(@Nullable AdapterItem<SlideItem> itemListener) {
        this.slideList = itemListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.itemListener);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is likewise not tested during binding; onItemClick reads the handler at click time.
     */
    public void setItemHandler(@Nullable ItemEventRelay<SlideItem> itemHandler) {
        this.slideHandler = itemHandler;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.itemHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SlideItem slideItem = slide;
        BffImage slideImage = null;
        SlideTile slideTile = null;

        // Mask 0x48 is true for the initial pass or a new slide. For example, dirtyFlags 0x4
        // alone, from a listener change, skips both the image lookup and the image rebinding.
        if ((dirtyFlags & 0x48L) != 0) {
            // A null slide or tile leaves the image null, and that null is still passed to the
            // adapter below.
            if (slideItem != null) {
                slideTile = slideItem.getSlideTile();
            }

            if (slideTile != null) {
                slideImage = slideTile.getImage();
            }
        }

        // The scrim and the click listener are one-time setup, so later slide changes do not
        // repeat them.
        if ((dirtyFlags & 0x40L) != 0) {
            HomeDynamicLeadImageBindingAdapter.bindScrimMask(this.image, true);
            this.cropImage.setOnClickListener(mCallback8);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            HomeDynamicLeadImageBindingAdapter.bindHeroLandImage(this.cropImage, slideImage, 1200);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        AdapterItem<SlideItem> itemListener = this.slideList;
        ItemEventRelay<SlideItem> itemHandler = this.slideHandler;
        boolean itemHandlerJavaLangObjectNull = false;
        itemHandlerJavaLangObjectNull = (itemHandler) != (null);
        if (itemHandlerJavaLangObjectNull) {
            itemHandler.publishSelect(itemListener);
        }
    }

    public void setTileModel(@Nullable GardatixAnalyticsData itemListener) {

    }
    public void setHighlighted(boolean itemListener) {

    }
    public void setPreviewCoordinator(@Nullable PreviewCoordinator itemListener) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
