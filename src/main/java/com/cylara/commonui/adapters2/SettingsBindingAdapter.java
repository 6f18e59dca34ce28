/*
 * Binds the "settingsData" and "fragment" attributes. Every call replaces the adapter and creates
 * a new vertical LinearLayoutManager. Items are not null-checked here; a null list shows zero rows
 * because SettingsAdapter counts it as empty.
 */
package com.cylara.commonui.adapters2;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.logic.model.ListItem;

import java.util.List;

public class SettingsBindingAdapter {

    @BindingAdapter(value = {"settingsData", "fragment"})
    public static void bindSettingsData(RecyclerView recyclerView, List<ListItem> items, Fragment fragment) {
        SettingsAdapter adapter = new SettingsAdapter(items, fragment);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
