/*
 * Data binding adapter that fills one shelf's horizontal row. On the first bind it builds a
 * FocusElevationAdapter with presenters for series and movie tiles, shelf video tiles, network
 * brand tiles, on-air-now items and playlist items. It also adds a slide item binder when the view
 * model is a BffSlideLeadItemViewModel. Each presenter takes its relay and gradient event from the
 * view model, and the feature flags are read once at creation. Later binds only replace the item
 * list.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.nbctvapp.adapters.focus.FocusElevationAdapter;
import com.cylara.nbctvapp.home.networks.NetworkItemBinder;
import com.cylara.nbctvapp.ui.carousel.SlideItemBinder;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public class ShelfSectionBindingAdapter {

    /**
     * With requireAll false, the method runs when only some of the three attributes are set, and
     * the missing ones arrive as null.
     */
    @BindingAdapter(value = {"shelfSection", "bffViewModel", "gardatixCoordinator"}, requireAll = false)
    public static void bindShelfSection(HorizontalRecyclerView view, ShelfSection shelfSection,
                                        BffViewModel viewModel, PreviewCoordinator coordinator) {

        // A shelf without data or items leaves the row as it is.
        if (shelfSection == null || shelfSection.getData() == null || shelfSection.getData().getItems() == null) {
            return;
        }

        LegacyListAdapter adapter = (FocusElevationAdapter) view.getAdapter();
        if (adapter == null) {
            FocusElevationAdapter recyclerViewAdapter = new FocusElevationAdapter<>();
            // Series and movie tiles use the preview-show flag, while shelf video tiles and the
            // slide binder use the preview-video flag.
            SeriesAndMovieTilePresenter seriesAndMovieTilePresenter =
                    new SeriesAndMovieTilePresenter(viewModel.getSeriesTileEvents(), viewModel.getGradientEvent(),
                            coordinator, LaunchDarklyManager2.isPreviewShowEnabled());

            ShelfVideoTileBinder shelfVideoTileBinder = new ShelfVideoTileBinder(viewModel.getVideoItemEvents(), coordinator,
                    LaunchDarklyManager2.isPreviewVideoEnabled(), viewModel.getGradientEvent(), viewModel);

            // Only a BffSlideLeadItemViewModel gets the slide binder, and it is registered ahead
            // of the other item types.
            if (viewModel instanceof BffSlideLeadItemViewModel) {
                SlideItemBinder slideItemBinder = new SlideItemBinder((BffSlideLeadItemViewModel) viewModel,
                        viewModel.getGradientEvent(), viewModel.getSectionsListener(),
                        LaunchDarklyManager2.isPreviewVideoEnabled());
                recyclerViewAdapter.addItemType(slideItemBinder);
            }

            recyclerViewAdapter.addItemType(seriesAndMovieTilePresenter);
            recyclerViewAdapter.addItemType(shelfVideoTileBinder);
            recyclerViewAdapter.addItemType(new NetworkItemBinder(viewModel.getBrandEvents(),
                    viewModel.getGradientEvent(), coordinator, LaunchDarklyManager2.isBrandTileAnimationEnabled()));
            recyclerViewAdapter.addItemType(new OnAirNowItemPresenter(viewModel.getContentEvents(), viewModel.getGradientEvent()));
            recyclerViewAdapter.addItemType(new PlaylistItemPresenter(viewModel.getLayoutEvents()));
            // The focused row position is written to the view model's row index (getItemCount).
            recyclerViewAdapter.setSelectedPosition(viewModel.getItemCount());

            recyclerViewAdapter.setFilteredItems(shelfSection.getData().getItems());
            recyclerViewAdapter.setHasStableIds(true);
            view.setAdapter(recyclerViewAdapter);
            // Tells RecyclerView that changes in item content do not change the view's own size.
            view.setHasFixedSize(true);
        } else {
            // Later binds keep the presenters, flag values and selected position chosen on the
            // first bind.
            adapter.setFilteredItems(shelfSection.getData().getItems());
        }
    }
}
