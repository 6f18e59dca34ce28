/*
 * Row holder used by the color, provider and settings adapters. It keeps the row view, looks up
 * the settings_list_item_tv TextView, and by default attaches a data binding to the row.
 */
package com.cylara.commonui.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonUiViewIds;

public class TextItemViewHolder extends RecyclerView.ViewHolder {
    private View view;
    private final TextView itemTextView;
    private ViewDataBinding binding;

    public TextItemViewHolder(@NonNull View itemView) {
        this(itemView, true);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public TextView getItemTextView() {
        return itemTextView;
    }

    public View getView() {
        return view;
    }

    public TextItemViewHolder(@NonNull View itemView, boolean bindView) {
        super(itemView);
        this.view = itemView;

        // findViewById returns null when the layout has no view with this id, so getItemTextView
        // can be null for such layouts.
        itemTextView = view.findViewById(CommonUiViewIds.settings_list_item_tv);
        if (bindView) {
            // With bindView false, the binding stays null and getBinding returns null.
            this.binding = DataBindingUtil.bind(itemView);
        }

    }
}
