/*
 * Concrete data binding for a collapsing toolbar header: it casts the inflated views into the
 * BffHeaderBinding fields, then pushes view-model and hero-section data into them. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and re-reads only the sources whose bits are set.
 * Three observed sources use local slots: 0 is the view model's loading ObservableBoolean, 1 is
 * the BffViewModel itself and 2 is its brand LiveData. The HeroSection item is not observed and
 * changes only through setItem.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.FadeInBindingAdapter;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;

public class BffToolbarBinding extends BffHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views without binding expressions are found by id. The values 3 and 4 are their indices
        // in the bindings array, after the three views cast from indices 0 to 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(CommonUiViewIds.toolbar_layout, 3);
        viewIdMap.put(CommonUiViewIds.hero_image_container, 4);
    }

    /**
     * Bits: 0x1 loading, 0x2 view model, 0x4 brand, 0x8 item, 0x10 full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x10 before any bindings run.
     */
    private long mDirtyFlags = -1;

    public BffToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 5-slot array, which the private constructor
        // casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private BffToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots used by updateRegistration,
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (CollapsingToolbarLayout) bindings[3]
            );
        this.appBar.setTag(null);
        this.backgroundImage.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // 0x10 falls inside every mask tested in executeBindings, so the first pass fills all
        // views.
        invalidateAll();
    }
    /**
     * Only a BR._all notification marks the view model dirty; any specific property id returns
     * false and leaves the flags unchanged.
     */
    private boolean onViewModelChanged(BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandChanged(MutableLiveData<PageData> BrandModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean LoadingModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids that this layout does not declare, so callers can tell that the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bffViewModel == variableId) {
            setBffViewModel((BffViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((HeroSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBffViewModel(@Nullable BffViewModel BffViewModel) {
        // Registering in slot 1 routes the view model's change notifications to onFieldChange case
        // 1.
        updateRegistration(1, BffViewModel);
        this.mBffViewModel = BffViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bffViewModel);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable HeroSection Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them, because 0x10
                // already forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations made in setBffViewModel and executeBindings;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((BffViewModel) object, fieldId);
            case 2 :
                return onBrandChanged((MutableLiveData<PageData>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by another thread during this pass
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BffViewModel mBffViewModel = this.mBffViewModel;
        HeroSection mItem = this.mItem;
        boolean shouldShowBrandLogo = false;
        BffImage itemDataImage = null;
        boolean bffViewModelLoadingAndValueIsNotTrue = false;
        String brandModelBrandDisplayTitle = null;
        String whiteBrandLogo = null;

        // 0x17 covers every bit that depends on the view model. For example, after setBffViewModel
        // alone the flags are 0x2, so both inner blocks run and the item block at 0x18 is skipped.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableBoolean bffViewModelLoading = null;
                if (mBffViewModel != null) {
                    bffViewModelLoading = mBffViewModel.getLoading();
                }
                // Re-registering each pass moves the observer to the current view model's
                // observable, or drops it when the view model is null.
                updateRegistration(0, bffViewModelLoading);

                Boolean bffViewModelLoadingValue = null;
                if (bffViewModelLoading != null) {
                    bffViewModelLoadingValue = bffViewModelLoading.get();
                }

                // When the view model, its observable or the value is null, safeUnbox yields
                // false, so the flag comes out true and the logo is treated as not loading.
                bffViewModelLoadingAndValueIsNotTrue = ViewDataBinding.safeUnbox(
                        Boolean.valueOf(!ViewDataBinding.safeUnbox(bffViewModelLoadingValue)));
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<PageData> bffViewModelBrandModel = null;
                if (mBffViewModel != null) {
                    bffViewModelBrandModel = mBffViewModel.getBrandModel();
                }
                // The LiveData registration follows the view model's current brand source and is
                // dropped when the view model is null.
                updateLiveDataRegistration(2, bffViewModelBrandModel);

                PageData bffViewModelBrandModelValue = null;
                if (bffViewModelBrandModel != null) {
                    bffViewModelBrandModelValue = bffViewModelBrandModel.getValue();
                }

                // With no brand value, the title and logo URL stay null and shouldShowBrandLogo
                // stays false.
                if (bffViewModelBrandModelValue != null) {
                    brandModelBrandDisplayTitle = bffViewModelBrandModelValue.getBrandDisplayTitle();
                    shouldShowBrandLogo = bffViewModelBrandModelValue.shouldShowBrandLogo();
                    whiteBrandLogo = bffViewModelBrandModelValue.getWhiteBrandLogo();
                }
            }
        }
        // For example, after only setItem the flags are 0x8, so 0x8 & 0x17 is 0 and only this
        // block and the scale update below run.
        if ((dirtyFlags & 0x18L) != 0) {
                HeroData itemData = null;
                if (mItem != null) {
                    itemData = mItem.getData();
                }

                if (itemData != null) {
                    itemDataImage = itemData.getImage();
                }
        }

        // Views are written only after all values are computed, each block guarded by the same
        // mask that produced its inputs.
        if ((dirtyFlags & 0x16L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.backgroundImage.setContentDescription(brandModelBrandDisplayTitle);
            }
            this.backgroundImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(shouldShowBrandLogo));
            // The image URL is passed together with a drawable resource loaded from this view's
            // resources.
            ImageBindingAdapter.setImageUrl(this.backgroundImage, whiteBrandLogo, getDrawableFromResource(this.backgroundImage, DrawableIds.nbc_logo));
        }
        if ((dirtyFlags & 0x13L) != 0) {

                FadeInBindingAdapter.fadeInImage(this.logoImage, bffViewModelLoadingAndValueIsNotTrue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                ImageBindingAdapter.setBffImageScale(this.logoImage, itemDataImage);
        }
    }

    /**
     * This setter stores the value without setting a dirty bit or requesting a rebind, so it alone
     * does not cause executeBindings to run.
     */
    public void setResource(@androidx.annotation.Nullable com.cylara.data.model.api.bff.HeroSection Resource) {
        this.resource = Resource;
    }

    /**
     * Like setResource, this only stores the value and does not schedule any rebinding.
     */
    public void setHeroSection(@androidx.annotation.Nullable com.cylara.data.model.api.bff.HeroSection HeroSection) {
        this.heroSection = HeroSection;
    }
}
