/*
 * Lists the settings "about" entries from SettingsAboutViewModel vertically, with one
 * view_settings_about_list_item row per SettingsItem. The list and the selected position are read
 * from the view model once, at construction. Clicking a row posts a SettingsEntry event with the
 * item and its position on the shared event bus. The row at the selected position requests focus
 * whenever it is bound.
 */
package com.cylara.nbctvapp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.logic.events.SettingsEntry;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

/**
 * @description = This class is to display the about items in a vertical list style
 */

public class SettingsAboutAdapter extends RecyclerView.Adapter<TextItemViewHolder> {

    private List<SettingsItem> settingsItems;
    /**
     * Compared against each bound position. A value that matches no row means no row requests
     * focus.
     */
    private int selectedPosition;

    public SettingsAboutAdapter(SettingsAboutViewModel aboutViewModel) {
        settingsItems = aboutViewModel.getSettingsItemList();
        selectedPosition = aboutViewModel.getSelectedPosition();
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        // Pending bindings run before the click listener is set and before focus is requested.
        holder.getBinding().setVariable(BR.item, settingsItems.get(position));
        holder.getBinding().executePendingBindings();
        setClickListener(holder.getBinding().getRoot(), settingsItems.get(position), position);

        if (selectedPosition == position) {
            // Because focus is requested during bind, it returns to the selected row each time
            // that row is bound, including after recycling.
            holder.getBinding().getRoot().requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return settingsItems != null ? settingsItems.size(): 0;
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_settings_about_list_item, parent, false);
        return new TextItemViewHolder(view);
    }

    private void setClickListener(View view, SettingsItem settingsItem, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusManager.getBus().post(new SettingsEntry(settingsItem, position));
            }
        });
    }
}
