/*
 * Binds a playback settings row. The constructor locates the root layout and the switch, wires a
 * checked listener and marks everything dirty. Setters set bits in mDirtyFlags and request a
 * rebind, and executeBindings clears those bits and applies visibility and the listener. Switch
 * changes come back through onItemChecked, which forwards them to whatever viewModel is set at
 * that moment, so the model is read at click time rather than during binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;

public class SettingsPlaybackDetailBinding extends SwitchBinding  implements com.cylara.commonui.listeners.IndexedCheckedListener.CheckedChangeCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Both are null because the layout has no included layouts and no id-mapped views;
        // mapBindings finds its two views by their binding tags.
        includes = null;
        viewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public SettingsPlaybackDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private SettingsPlaybackDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new com.cylara.commonui.listeners.IndexedCheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 (bind everything) replaces the all-ones start
                // value; 0x1 marks viewModel and 0x2 marks visible.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a null visible value throws
        // NullPointerException when it is unboxed for setVisible.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.settings.PlaybackDetailState) variable);
        }
        else if (BindingVariables.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
    @Override
    public void setViewModel(@Nullable com.cylara.commonui.settings.PlaybackDetailState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;

        // Mask 0x6 covers a visible change and a full invalidate, so setVisible with flags 0x2
        // applies the converted visibility on the next pass.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
            }
        // The listener is attached only on a full invalidate, not on every rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, null);
        }
    }

    // forwards switch changes to the view model, if one is set
    @Override
    public final void onItemChecked(int localFieldId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cylara.commonui.settings.PlaybackDetailState viewModel = this.viewModel;



        // viewModel is copied to a local first, so the null check and the call see the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }
}
