/*
 * Changes a live guide cell's look when it gains or loses focus. On gain it shows the selected
 * gray background, shows the detail container, applies the focused title color and passes the
 * program to the ContentHolder; on loss it restores the dim background and white title and hides
 * the container. All five attributes must be present for data binding to call this adapter.
 */
package com.cylara.nbctvapp.liveguide.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.nbcu.tve.oxygentv.androidtv.R;

public class CellFocusBindingAdapter {

    @BindingAdapter(
            {
                    "updateViewsOnCellOnFocusChange",
                    "dataContainer",
                    "title",
                    "programItem",
                    "cellFocusChangeEvent"})
    public static void bindCellFocus(ConstraintLayout cell, View background, ConstraintLayout dataContainer,
                                     TextView title, GuideProgramItem programItem,
                                     ContentHolder listener) {

        // Setting this listener replaces any focus listener already on the cell, so each rebind
        // leaves only the latest program item and ContentHolder attached.
        cell.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Resources r = cell.getResources();
                if (hasFocus) {
                    background.setBackgroundColor(r.getColor(R.color.live_guide_cell_selected_gray_light_background));
                    dataContainer.setVisibility(View.VISIBLE);
                    title.setTextColor(r.getColor(R.color.live_guide_cell_focused_title));
                    // Only gaining focus notifies the holder; losing focus does not clear it, so
                    // the holder keeps the last focused program until another cell takes focus.
                    listener.setBffResponse(programItem);
                } else {
                    background.setBackgroundColor(r.getColor(R.color.white13));
                    dataContainer.setVisibility(View.GONE);
                    title.setTextColor(r.getColor(com.cylara.cpc.core.R.color.white));
                }
            }
        });
    }
}
