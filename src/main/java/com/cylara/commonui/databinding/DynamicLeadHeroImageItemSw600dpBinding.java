/*
 * Binds a hero image tile for a slide. The slide's tile image is loaded into a top-cropped image
 * view, and a tap on that view publishes the current content holder to an item event relay.
 * Setters store values and mark dirty bits, and executeBindings reads and clears them. It resolves
 * slide to tile to image without failing on nulls, and it sets up the scrim and click listener
 * only on a full rebind. The content holder and relay mark bits that no binding step tests,
 * because onItemClick reads both at tap time.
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

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.home.bindings.HomeDynamicLeadImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class DynamicLeadHeroImageItemSw600dpBinding extends CarouselInfoPanelBinding implements IndexedClickListener.ClickCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    
    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    
    public DynamicLeadHeroImageItemSw600dpBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, DynamicLeadHeroImageItemSw600dpBinding.INCLUDES, DynamicLeadHeroImageItemSw600dpBinding.VIEW_ID_MAP));
    }
    
    private DynamicLeadHeroImageItemSw600dpBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 1 the cropped image and slot 2 the plain
        // ImageView. The 0 means no object is observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, view, 0, (ImageView)bindings[2], (TopCropImageView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.cropImage.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // The listener is created before invalidateAll, so the first executeBindings, which runs
        // the 0x40 branch, has a listener to attach. The index 1 comes back as n in onItemClick.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }
    
    public void setPreviewCoordinator(@Nullable final PreviewCoordinator previewCoordinator) {
    }
    
    public void setContentHolder(@Nullable final AdapterItem<SlideItem> slideList) {
        this.slideList = slideList;
        // No branch in executeBindings tests bit 0x4. slideList only matters when onItemClick
        // reads it.
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.contentHolder);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SlideItem slide = this.slide;
        SlideTile slideTile = null;
        BffImage image = null;
        // 0x48: slide item changed or full rebind
        long n4 = mDirtyFlags & 0x48L;
        if (n4 != 0L) {
            if (slide != null) {
                slideTile = slide.getSlideTile();
            }
            if (slideTile != null) {
                image = slideTile.getImage();
            }
        }
        // Only invalidateAll sets 0x40, so the scrim and the click listener are applied once per
        // full rebind, not each time the slide changes.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            HomeDynamicLeadImageBindingAdapter.bindScrimMask(this.image, false);
            this.cropImage.setOnClickListener(this.mCallback1);
        }
        // This runs for a new slide or a full rebind. image stays null when the slide or its tile
        // is null, and that null is still passed to loadImage.
        if (n4 != 0L) {
            HomeDynamicLeadImageBindingAdapter.loadImage(this.cropImage, image, 1200);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for each of the six recognised ids and false otherwise. The cast unboxes
        // the selected value, so a null passed for that id would throw.
        boolean b = true;
        if (com.cylara.commonui.BindingVariables.previewCoordinator == n) {
            this.setPreviewCoordinator((PreviewCoordinator)o);
        }
        else if (com.cylara.commonui.BindingVariables.selected == n) {
            this.setSelected((boolean)o);
        }
        else if (com.cylara.commonui.BindingVariables.contentHolder == n) {
            this.setContentHolder((AdapterItem<SlideItem>)o);
        }
        else if (com.cylara.commonui.BindingVariables.slideItem == n) {
            this.setSlideItem((SlideItem)o);
        }
        else if (com.cylara.commonui.BindingVariables.itemCallback == n) {
            this.setItemCallback((ItemEventRelay<SlideItem>)o);
        }
        else if (com.cylara.commonui.BindingVariables.analyticsData == n) {
            this.setAnalyticsData((GardatixAnalyticsData)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setSelected(final boolean b) {
    }
    
    public void setAnalyticsData(@Nullable final GardatixAnalyticsData gardatixAnalyticsData) {
    }
    
    public void setSlideItem(@Nullable final SlideItem slideItem) {
        this.slide = slideItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.slideItem);
        super.requestRebind();
    }
    
    public void setItemCallback(@Nullable final ItemEventRelay<SlideItem> slideHandler) {
        this.slideHandler = slideHandler;
        synchronized (this) {
            // Worked case: after only this call the flags are 0x10. That matches neither 0x48 nor
            // 0x40, so executeBindings changes no view, and the new relay is used on the next tap.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.itemCallback);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        final AdapterItem<SlideItem> slideList = this.slideList;
        final ItemEventRelay<SlideItem> slideHandler = this.slideHandler;
        // The click id is not checked. With no relay the tap is dropped, and slideList is
        // published as it is, even when null.
        if (((slideHandler != null) ? 1 : 0) != 0) {
            slideHandler.publishSelect(slideList);
        }
    }
}
