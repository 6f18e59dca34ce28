/*
 * Concrete data binding that shows a settings item's title on a single Button. setItem, or
 * setVariable with id 128, observes the item, stores it in the inherited settingsItem field and
 * marks bit 0x1; a change reported for the whole item or for its field 244 marks bit 0x1 or 0x2,
 * and executeBindings copies the title text onto the button. Bit 0x4 is the invalidate-all bit set
 * by the constructor.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingsButtonBinding extends AbstractSettingsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final Button button;

    private long dirtyFlags = 0xffffffffffffffffL;
    public SettingsButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the Button, and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }
    private SettingsButtonBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (128 == variableId) {
            setItem((com.cylara.logic.model.SettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylara.logic.model.SettingsItem Item) {
        // Switches the object observed in slot 0 to this item, so property changes of a replaced
        // item no longer mark this binding dirty.
        updateRegistration(0, Item);
        this.settingsItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylara.logic.model.SettingsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylara.logic.model.SettingsItem Item, int fieldId) {
        // Id 0 stands for a change to all properties; ids other than 0 and 244 return false and
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.logic.model.SettingsItem Item = this.settingsItem;
        java.lang.String ItemTitleText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null item leaves the title null, and the text update still runs with that
                // null.
                if (Item != null) {
                    // read item.titleText
                    ItemTitleText = Item.getTitleText();
                }
        }
        // Mask 0x7 covers all three bits; for example a field-244 change sets 0x2, 0x2 & 0x7 is
        // nonzero, and the button text is read again from getTitleText.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.button, ItemTitleText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Item.titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
