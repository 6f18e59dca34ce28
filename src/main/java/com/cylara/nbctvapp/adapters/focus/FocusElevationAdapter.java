/*
 * Raises each bound list item while it has focus and reports which item gained focus. On binding,
 * the item's root view gets a focus listener that keeps the inherited focus handling and sets the
 * elevation. It pushes the focus state into the item's binding and, only on focus gain, writes the
 * item's position to a LiveData.
 */
package com.cylara.nbctvapp.adapters.focus;

import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters.BindingViewHolder;
import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.nbctvapp.focus.FocusScaleListener;
import com.nbcu.tve.oxygentv.androidtv.BR;

public class FocusElevationAdapter<T> extends LegacyListAdapter<T> {
    /**
     * setSelectedPosition can swap in a shared LiveData. Listeners read this field at each focus
     * change, so the swap also reaches items bound earlier.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();

    @Override
    public void onBindViewHolder(final BindingViewHolder<ViewDataBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.getBinding().getRoot().setOnFocusChangeListener(new FocusScaleListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                super.onFocusChange(view, hasFocus);
                updateElevation(view, hasFocus);
                // binding variable ids of the two focus flags
                holder.getBinding().setVariable(BR.isFocused, hasFocus);
                holder.getBinding().setVariable(BR.focused, hasFocus);
                if (hasFocus) {
                    // Reads the layout position when focus arrives, not the bound position, so the
                    // value stays right if items moved without a rebind.
                    selectedPosition.setValue(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setSelectedPosition(MutableLiveData<Integer> selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void updateElevation(View view, boolean focused) {
        // View.setElevation exists only from API 21 (Lollipop), hence the version check.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (focused) {
                // This is 4dp in pixels: a density of 2.0 gives an elevation of 8 pixels, and
                // losing focus sets 0.
                view.setElevation(view.getContext().getResources().getDisplayMetrics().density * 4.0f);
            } else {
                view.setElevation(view.getContext().getResources().getDisplayMetrics().density * 0.0f);
            }
        }
    }
}
