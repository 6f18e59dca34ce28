/*
 * Handles the settingsAboutData attribute. Each binding pass builds a new SettingsAboutAdapter
 * from the view model and installs a new vertical LinearLayoutManager, replacing whatever the list
 * held before.
 */
package com.cylara.nbctvapp.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;

/**
 * @description = This class is used for the data binding used for settings-about layout
 */

public class SettingsAboutBindingAdapter {

    @BindingAdapter("settingsAboutData")
    public static void bindSettingsAbout(NBCRecyclerView recyclerView, SettingsAboutViewModel aboutViewModel){
        // The adapter reads the view model's item list and selected position as it is constructed.
        SettingsAboutAdapter aboutAdapter = new SettingsAboutAdapter(aboutViewModel);
        recyclerView.setAdapter(aboutAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
