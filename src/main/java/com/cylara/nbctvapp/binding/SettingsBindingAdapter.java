/*
 * Handles the settingsData attribute. When the view model is non-null, a new SettingsListAdapter
 * is set on the horizontal list. A null view model leaves the current adapter untouched.
 */
package com.cylara.nbctvapp.binding;

import androidx.databinding.BindingAdapter;

import com.cylara.nbctvapp.settings.SettingsViewModel2;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public class SettingsBindingAdapter {

    @BindingAdapter("settingsData")
    public static void bindSettings(HorizontalRecyclerView recyclerView, SettingsViewModel2 settingsViewModel) {
        if(settingsViewModel != null) {
            recyclerView.setAdapter(new SettingsListAdapter(settingsViewModel));
        }
    }
}
