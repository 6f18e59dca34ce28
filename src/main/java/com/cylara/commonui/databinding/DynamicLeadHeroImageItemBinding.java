/*
 * Binds one hero image slide. The slide's tile image is loaded into a top-cropping image view, and
 * tapping that view forwards the slide callback to the slide handler. setSlide, setSlideCallback
 * and setSlideHandler store their values in parent fields and set bits in mDirtyFlags, while the
 * detail handler, selected and analytics setters accept values without storing them.
 * executeBindings rebinds the image only when the slide changed or everything was invalidated; the
 * callback and the handler are read at click time instead.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.components.ui.home.bindings.HomeDynamicLeadImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class DynamicLeadHeroImageItemBinding extends SlideItemBinding2 implements
        IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x4 slide callback, 0x8 slide, 0x10 slide handler, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no includes and no id lookups, so the two slots hold just the root layout and
        // the image view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DynamicLeadHeroImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DynamicLeadHeroImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange always returns
        // false; the parent's first view argument is null.
        super(bindingComponent, root, 0
                , null
                , (TopCropImageView) bindings[1]
        );
        cropImage.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId in onItemClick.
        mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The callback is read only when the image is clicked, so this call changes no view on the
     * next pass.
     */
    public void setSlideCallback(@Nullable AdapterItem<SlideItem> slideCallback) {
        this.slideList = slideCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.slideCallback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlideItem slide = this.slide;
        // Stays null when the slide or its tile is null, in which case the adapter receives a null
        // image.
        BffImage slideTileImage = null;
        // Nonzero when the slide changed (0x8) or on full invalidation (0x40).
        long slideDirtyFlags = dirtyFlags & 0x48L;

        if (slideDirtyFlags != 0) {
            SlideTile slideTile;
            if (slide != null) {
                slideTile = slide.getSlideTile();
            } else {
                slideTile = null;
            }
            if (slideTile != null) {
                slideTileImage = slideTile.getImage();
            }
        }
        // The listener is attached on each full invalidation, not on every slide change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cropImage.setOnClickListener(this.mCallback3);
        }
        if (slideDirtyFlags != 0) {
            // Receives the fixed value 1080 on every call, whatever the slide.
            HomeDynamicLeadImageBindingAdapter.bindHeroImage(this.cropImage, slideTileImage, 1080);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Publishes the callback object, not the slide itself, through publishSelect. Nothing
        // happens if no handler is set.
        AdapterItem<SlideItem> slideCallback = this.slideList;
        ItemEventRelay<SlideItem> slideHandler1 = this.slideHandler;
        if (slideHandler1 != null) {
            slideHandler1.publishSelect(slideCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 satisfies both checks in executeBindings, so the next pass sets the click
            // listener and loads the image.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The three setters that store nothing still make this return true, so those ids count as
        // handled. selected is unboxed, so a null value throws NullPointerException.
        boolean variableSet = true;
        if (BindingVariables.detailHandler == variableId) {
            setDetailHandler((PreviewCoordinator) variable);
        } else if (BindingVariables.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BindingVariables.slideCallback == variableId) {
            setSlideCallback((AdapterItem<SlideItem>) variable);
        } else if (BindingVariables.slide == variableId) {
            setSlide((SlideItem) variable);
        } else if (BindingVariables.itemHandler == variableId) {
            setSlideHandler((ItemEventRelay<SlideItem>) variable);
        } else if (BindingVariables.analyticsData == variableId) {
            setAnalyticsData((GardatixAnalyticsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // not bound by this layout
    public void setDetailHandler(@Nullable PreviewCoordinator detailHandler) {
    }

    // not bound by this layout
    public void setAnalyticsData(@Nullable GardatixAnalyticsData analyticsData) {
    }

    /**
     * Bit 0x8 makes the next pass reload the hero image from the slide's tile.
     */
    public void setSlide(@Nullable SlideItem slide) {
        this.slide = slide;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.slide);
        super.requestRebind();
    }

    /**
     * Reported under the itemHandler property id, the same id that setVariable maps to this
     * setter.
     */
    public void setSlideHandler(@Nullable ItemEventRelay<SlideItem> slideHandler) {
        this.slideHandler = slideHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.itemHandler);
        super.requestRebind();
    }

    // not bound by this layout
    public void setSelected(boolean selected) {
    }
}
