/*
 * Adapter for the main settings list, built from SettingsViewModel2. The item list, the gradient
 * event and the last selected index are taken from the view model once, at construction. Each row
 * binds its SettingsItem and the shared gradient event, and gets a focus listener that keeps
 * FocusScaleListener's handling and adds an isFocused binding variable. Clicking a row posts a
 * SettingsEntry with the item and its position on the event bus. The row at the last selected
 * index requests focus as it binds.
 */
package com.cylara.nbctvapp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.logic.events.SettingsEntry;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.focus.FocusScaleListener;
import com.cylara.nbctvapp.settings.SettingsViewModel2;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<TextItemViewHolder> {

    private List<SettingsItem> settingsItems;
    private GradientBackgroundEvent gradientEvent;
    private int selectedPosition;

    public SettingsListAdapter(SettingsViewModel2 settingsViewModel) {
        // The item list comes from hasSectionCallback. A null result makes getItemCount report
        // zero.
        settingsItems = settingsViewModel.hasSectionCallback();
        gradientEvent = settingsViewModel.getGradientEvent();
        selectedPosition = settingsViewModel.getLastSelectedIndex();
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        holder.getBinding().setVariable(BR.item, settingsItems.get(position));
        holder.getBinding().setVariable(BR.gradientBackgroundEvent, gradientEvent);
        // Applies the item and the gradient event to the views immediately, before listeners are
        // attached and focus is requested.
        holder.getBinding().executePendingBindings();
        setFocusEffect(holder.getBinding());
        setItemClick(holder.getBinding().getRoot(), settingsItems.get(position), position);
        if (selectedPosition == position) {
            // Requesting focus here returns focus to the last selected row each time that row is
            // bound.
            holder.getBinding().getRoot().requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return settingsItems != null ? settingsItems.size(): 0 ;
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_settings_list_item, parent, false);
        return new TextItemViewHolder(view);
    }

    private void setItemClick(View view, SettingsItem settingsItem, int position) {
        view.setOnClickListener(view1 -> EventBusManager.getBus().post(new SettingsEntry(settingsItem, position)));
    }

    private void setFocusEffect(ViewDataBinding binding) {
        // The anonymous subclass calls super first so the base listener's handling still runs,
        // then mirrors the focus state into the binding.
        binding.getRoot().setOnFocusChangeListener(new FocusScaleListener(1.1f, 1.0f) {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                super.onFocusChange(v, hasFocus);

                binding.setVariable(BR.isFocused, hasFocus);

            }
        });

    }
}
