/*
 * Binds one selectable category tile: an item supplies the title and image from its tile, and an
 * observable selected flag that shows or hides the highlight and check views, while taps on the
 * container are relayed to an item listener. Setters and observable changes OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes those bits and refreshes only the
 * view groups whose mask they hit. The selected flag is registered again on each pass that touches
 * it, so the flag of a newly set item is observed in place of the old one.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.OnboardingCategoryTile;

public class CategoryItemBinding extends CategoryItemBaseBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final AppCompatImageView tileImage;
    @NonNull
    private final AppCompatTextView tileTitle;
    @NonNull
    private final View selectedIndicator;
    @NonNull
    private final AppCompatImageView checkIcon;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 means the selected flag changed, 0x2 the item, 0x4 the item listener and 0x8 a
     * full invalidation. The value starts at -1 and the constructor resets it to 0x8.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        includedViewIds = null;
    }

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five views are mapped by tag into slots 0 to 4, the same order in which the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (ConstraintLayout) bindings[0];
        // Each tag used for mapping is cleared once its view has been captured.
        this.container.setTag(null);
        this.tileImage = (AppCompatImageView) bindings[1];
        this.tileImage.setTag(null);
        this.tileTitle = (AppCompatTextView) bindings[2];
        this.tileTitle.setTag(null);
        this.selectedIndicator = (View) bindings[3];
        this.selectedIndicator.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[4];
        this.checkIcon.setTag(null);

        setRootTag(root);
        // The listener gets id 1 and this binding as its callback, so taps reach onItemClick,
        // which reads the item and the listener at tap time.
        this.clickCallback = new IndexedClickListener(this, 1); 
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            // A value of the wrong type for a known id fails the cast, and an unknown id returns
            // false.
            setItem((OnboardingCategoryItem) variable);
        }
        else if (BR.itemListener == variableId) {
            setItemListener((ItemEventRelay<OnboardingCategoryItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        // Only a whole-object change marks 0x1. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == BR.all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable OnboardingCategoryItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemListener(@Nullable ItemEventRelay<OnboardingCategoryItem> ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, because the listener is read only when a
            // tap arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that races this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingCategoryItem item = this.item;
        String tileTitle = null;
        ObservableBoolean selected = null;
        boolean booleanSelected = false;
        String tileImage = null;
        // 0xb covers the selected flag, the item and a full refresh. For example, setItem alone
        // leaves 0x2, which hits both 0xb and 0xa, so the title, image and visibility refresh,
        // while the click listener set under 0x8 is left as it is.
        long selectedDirtyFlags = dirtyFlags & 0xbL;
        if (selectedDirtyFlags != 0) {
            if (item != null) {
                selected = item.getIsSelected();
            }
            updateRegistration(0, selected);

            // A null item or a null flag counts as unselected, which hides both indicator views.
            booleanSelected = selected != null ? selected.get() : false;
            if ((dirtyFlags & 0xaL) != 0) {
                OnboardingCategoryTile onboardingCategoryTile = null;
                if (item != null) {
                    onboardingCategoryTile = item.getOnboardingCategoryTile();
                }
                // Without a tile, both strings stay null and are still pushed to the views.
                if (onboardingCategoryTile != null) {
                    tileTitle = onboardingCategoryTile.getTitle();
                    tileImage = onboardingCategoryTile.getImage();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // getDimension reads the corner radius from the resource in pixels.
            ImageBindingAdapters.bindImageRoundCorners(this.tileImage, tileImage, this.tileImage.getResources().getDimension(CommonDimens.categoryItemRoundedCorners));
            TextViewBindingAdapter.setText(this.tileTitle, tileTitle);
        }
        if (selectedDirtyFlags != 0) {
            this.selectedIndicator.setVisibility(BooleanConversionAdapters.booleanToVisibility(booleanSelected));
            this.checkIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(booleanSelected));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, android.view.View view) {
        OnboardingCategoryItem item = CategoryItemBinding.this.item;
        ItemEventRelay<OnboardingCategoryItem> itemListener = CategoryItemBinding.this.itemListener;
        // The item may be null here and is published as it is; the tap index is ignored.
        boolean hasItemListener = (itemListener != null) ? true : false;
        if (hasItemListener) {
            itemListener.publishItem(item);
        }
    }
}
