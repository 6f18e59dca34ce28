/*
 * Data binding adapter for a smart tile section's horizontal row, which always holds exactly one
 * item: the section's video item wrapped in a fresh list. On the first bind it chooses the
 * movie-page tile presenter when the view model's page metadata says MOVIE, and the general video
 * tile presenter otherwise. Later binds only swap in a new one-item list.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.nbctvapp.adapters.focus.FocusElevationAdapter;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SmartTileBindingAdapter {

    @BindingAdapter({"smartTileSection", "bffViewModel", "gardatixCoordinator"})
    public static void bindSmartTileSection(HorizontalRecyclerView view, SmartTileSection smartTileSection,
                                            BffViewModel viewModel, PreviewCoordinator coordinator) {

        // A section without data or a video item leaves the row untouched; this also keeps
        // videoItemList from ever adding null.
        if (smartTileSection == null || smartTileSection.getData() == null
                || smartTileSection.getData().getVideoItem() == null) {
            return;
        }


        //This adapter is for smart tile video item only.
        LegacyListAdapter adapter = (FocusElevationAdapter) view.getAdapter();
        if (adapter == null) {
            FocusElevationAdapter recyclerViewAdapter = new FocusElevationAdapter<>();

            //Movie pages use a separate smart tile layout
            PageData pageData = (PageData) viewModel.getPageMetaDataLiveData().getValue();
            if (pageData != null && pageData.getPageMetaDataType() == PageData.PageType.MOVIE) {
                recyclerViewAdapter.addItemType(new MovieVideoTilePresenter(viewModel.getVideoItemEvents(),
                    coordinator, LaunchDarklyManager2.isPreviewVideoEnabled(), viewModel.getGradientEvent()));
            } else {
                recyclerViewAdapter.addItemType(new VideoTilePresenter(viewModel.getVideoItemEvents(),
                    coordinator, LaunchDarklyManager2.isPreviewVideoEnabled(), viewModel.getGradientEvent()));
            }

            // The focused row position is written to the view model's row index (getItemCount).
            recyclerViewAdapter.setSelectedPosition(viewModel.getItemCount());
            recyclerViewAdapter.setHasStableIds(true);
            recyclerViewAdapter.setFilteredItems(videoItemList(smartTileSection));
            view.setAdapter(recyclerViewAdapter);
            view.setHasFixedSize(true);
        } else {
            adapter.setFilteredItems(videoItemList(smartTileSection));
        }
    }

    /**
     * Builds a new mutable list holding the single video item on each call, so each bind hands the
     * adapter a distinct list instance.
     */
    private static List<Item> videoItemList(SmartTileSection smartTileSection) {
        List<Item> items = new ArrayList<>();
        items.add(smartTileSection.getData().getVideoItem());
        return items;
    }
}
