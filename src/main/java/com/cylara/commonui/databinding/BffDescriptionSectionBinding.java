/*
 * Binds a description section layout to a DescriptionData item and a text color, showing the
 * optional title and description in two text views, coloring the action text, and wiring a
 * read-more toggle over the container, divider and action text. Each setter stores its value, ORs
 * in a dirty bit and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views they cover. Bit 0x1 marks the item, 0x2 the color and 0x4 a
 * full rebind, which the constructor triggers through invalidateAll.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.bffcomponent.view.descriptionsection.DescriptionExpandableItemBindingAdapter;
import com.cylara.data.model.api.bff.DescriptionData;

public class BffDescriptionSectionBinding extends TileInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 of the bindings array is filled from the view with this id rather than from a
        // binding tag, and it is handed to the superclass as its fifth view.
        sViewsWithIds.put(CommonUiViewIds.bottom_gradient, 4);
    }

    /**
     * Bitmask of pending updates, read and cleared under this object's lock; the -1 start value is
     * overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BffDescriptionSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into slots 0 to 4, from the layout's binding tags and
        // from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BffDescriptionSectionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[4], (TextView) bindings[1],
            (TextView) bindings[2], (TextView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces the flags instead of ORing into them, so only the full-rebind bit remains,
            // and executeBindings treats that bit as covering every binding.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((DescriptionData) variable);
        } else if (BR.textColor == variableId) {
            // A null value here fails when the Integer is unboxed into setTextColor's int
            // parameter.
            setTextColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable DescriptionData item) {
        this.mModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setTextColor(int textColor) {
        // The color is kept in the inherited mPosition field, and executeBindings reads it back
        // from there.
        this.mPosition = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DescriptionData item = mModel;
        int textColor = mPosition;
        String itemOptionalTitle = null;
        String itemDescription = null;

        // Example: after setTextColor alone the flags are 0x2, so this block and the text updates
        // are skipped and only the action text color is applied, through the 0x6 check.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves both strings null, so the title and subtitle views are given
                // null text.
                if (item != null) {
                    // read item.optionalTitle
                    itemOptionalTitle = item.getOptionalTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The read-more toggle is bound only on a full rebind, never when just the item or the
            // color changes.
            DescriptionExpandableItemBindingAdapter.bindReadMoreToggle(this.container, this.divider, this.actionText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemOptionalTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionText.setTextColor(textColor);
        }
    }
}
