/*
 * Binds one settings row. The title comes from a SettingsItem, and a click on the root layout is
 * passed to a SettingsActionHelper together with the row's position and fragment. Only the
 * settings item is observed. Fragment, position and listener are plain fields: their setters mark
 * bits, but only the click handler reads them. Setters and change callbacks set bits in dirtyFlags
 * under the lock and request a rebind, and executeBindings applies the bits and clears them.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.settings.SettingsActionHelper;
import com.cylara.logic.model.SettingsItem;

public class SettingsItemBinding2 extends SettingsBaseBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 fragment, 0x4 position, 0x8 listener, 0x10
     * titleText changed, 0x20 full refresh. Starting at -1 sets them all.
     */
    private long dirtyFlags = -1L;

    public SettingsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array holds the root layout in slot 0 and the title view in slot 1. No
        // includes or id table are used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds));
    }

    public void setSettingsItem(@Nullable SettingsItem SettingsItem) {
        // Registration slot 0 observes the item, so its titleText notifications raise bit 0x10
        // through onSettingsItemChanged.
        updateRegistration(0, SettingsItem);
        this.settingsItem = SettingsItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.settingsItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsItem settingsItem = this.settingsItem;
        String settingsItemTitleText = null;

        // Mask 0x31 means full refresh, titleText change or item replaced. For example, a
        // titleText notification gives 0x10 & 0x31 = 0x10, so the text is read again and set. A
        // null item sets null text.
        if ((dirtyFlags & 0x31L) != 0) {
            // read settingsItem.titleText
            settingsItemTitleText = settingsItem == null ? null : settingsItem.getTitleText();
        }
        // The listener is attached only on a full refresh, because the click handler reads the
        // current fields itself.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, settingsItemTitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x20. Since 0x20 & 0x31 is nonzero, this both reattaches the
            // listener and reapplies the title.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSettingsItemChanged((SettingsItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id is left alone and reported with false.
        if (BindingVariables.settingsItem == variableId) {
            setSettingsItem((SettingsItem) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else if (BindingVariables.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setListener((SettingsActionHelper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SettingsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Fragment, position and listener set bits 0x2, 0x4 and 0x8, which no mask in executeBindings
     * tests. These setters therefore change no view, and the values are read only in onItemClick.
     */
    public void setFragment(@Nullable Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        // The position is stored in the field named count.
        this.count = position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }
    public void setListener(@Nullable SettingsActionHelper listener) {
        // The listener is stored in the field named settingsState.
        this.settingsState = listener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    private boolean onSettingsItemChanged(SettingsItem SettingsItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.titleText) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int viewId, View view) {
        // Reads the fields at click time, so the latest setter values apply. viewId is ignored,
        // and nothing happens while no listener is set. A position must be set before clicks reach
        // a listener, because it is unboxed here.
        final Integer listenerPosition = count;
        final Fragment listenerFragment = fragment;
        final SettingsActionHelper listener = settingsState;
        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {
            // callback for click
            listener.onItemClick(view, listenerPosition.intValue(), listenerFragment);
        }
    }
    static {
        includedLayouts = null;
        sparseViewIds = null;
    }
}
