/*
 * Binds one numbered tab to a SelectableItem. It shows the item's name and number, and it switches
 * the divider, the number circle's background and which of the two text views is visible according
 * to whether the item is selected. setItem and the item's property notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. Bit 0x10, set by invalidateAll, is in every mask, so it
 * refreshes every view.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.logic.model.SelectableItem;

public class ViewAuthTabBinding extends TextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        sparseIds = null;
    }
    // views
    @NonNull
    private final LinearLayout tabLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final FrameLayout numberCircle;
    @NonNull
    private final TextView numberText;

    /**
     * mapBindings fills six slots from the inflated root: 0 is the tab layout, 1 the divider, 2
     * the number circle, 3 the number text, and 4 and 5 the title and description views handed to
     * the superclass.
     */
    public ViewAuthTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }
    private ViewAuthTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields; the single one is id 0, the item
        // registered in setItem.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view, after the view
        // is held in a field.
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.tabLayout = (LinearLayout) bindings[0];
        this.tabLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.numberCircle = (FrameLayout) bindings[2];
        this.numberCircle.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.numberText.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned and replaces the all-ones start value of
        // mDirtyFlags with just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops other pending bits, which loses nothing because
            // 0x10 is in every mask executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BindingVariables.item == variableId) {
            setItem((SelectableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectableItem mItem) {
        // Moves the property-change listener at local field id 0 to the new item, so its
        // notifications reach onFieldChange case 0; a null item leaves nothing observed.
        updateRegistration(0, mItem);
        this.mItem = mItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((SelectableItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's notification to a bit and returns true only for ids it tracks.
     * BindingVariables.all sets 0x1, which is in all three property masks, so a whole-object
     * change rereads selected, number and name. A number-only change sets 0x4 and later refreshes
     * just numberText.
     */
    private boolean onItemChanged(SelectableItem mItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them inside one lock means a change that arrives while
            // views are being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableItem mItemModel = this.mItem;
        boolean mItemSelected = false;
        Drawable drawable = null;
        String mItemNumber = null;
        int dividerVisibility = 0;
        String mItemName = null;
        boolean itemSelectedNot = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x13 is item, selected or full rebind. With dirtyFlags 0x2 only this block and
            // its view updates run, since 0x2 & 0x15 and 0x2 & 0x19 are both zero.
            if ((dirtyFlags & 0x13L) != 0) {
                    // A null item counts as not selected, so the plain circle and the hidden
                    // divider are used; number and name likewise stay null.
                    if (mItemModel != null) {
                        // read item.selected
                        mItemSelected = mItemModel.isSelected();
                    }


                    if((dirtyFlags & 0x13L) != 0) {
                        if(mItemSelected) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                // Loads the drawable through the number circle's own resources, picking the
                // selected or plain circle id from the flag.
                drawable = ViewDataBinding.getDrawableFromResource(this.numberCircle, mItemSelected ? DrawableIds.tab_number_circle_selected : DrawableIds.tab_number_circle);
                // divider stays laid out but hidden while the tab is not selected
                dividerVisibility = mItemSelected ? View.VISIBLE : View.INVISIBLE;
                // Title visibility takes this negated flag while the description takes the flag
                // itself, so the two always receive opposite inputs.
                itemSelectedNot = !mItemSelected;
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (mItemModel != null) {
                    // read item.number
                    mItemNumber = mItemModel.getNumber();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (mItemModel != null) {
                    // read item.name
                    mItemName = mItemModel.getName();
                }
            }

        }

        // Runs for item, name or full rebind, so a selected-only change leaves both texts alone.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mItemName);
            TextViewBindingAdapter.setText(this.descriptionView, mItemName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemSelectedNot));
            this.descriptionView.setVisibility(BooleanConversionAdapters.booleanToVisibility(mItemSelected));
            this.divider.setVisibility(dividerVisibility);
            ViewBindingAdapter.setBackground(this.numberCircle, drawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.numberText, mItemNumber);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItem
        flag 1 (0x2L): mItem.selected
        flag 2 (0x4L): mItem.number
        flag 3 (0x8L): mItem.name
        flag 4 (0x10L): full rebind
        flags 5-8 (0x20L-0x100L): outcome of mItem.selected
    flag mapping end*/
}
