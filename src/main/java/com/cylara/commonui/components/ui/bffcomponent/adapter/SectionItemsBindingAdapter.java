/*
 * Data-binding entry point that fills a RecyclerView with a shelf section's items as a horizontal
 * row. On the first call for a view it builds a LegacyListAdapter and registers one item type
 * adapter per tile kind, each given the event relay or view model it needs, then configures the
 * view. Later calls only replace the item list on the existing adapter. Because the handlers are
 * captured when the adapter is built, relays or a view model passed on later calls have no effect.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.brands.carousel.CarouselItemTypeAdapter;
import com.cylara.commonui.components.ui.home.adapter.NetworkHomeTypeAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;

@SuppressWarnings({"unchecked"})
public class SectionItemsBindingAdapter {
    // With requireAll false the method runs when any subset of these attributes is set, and the
    // unset ones arrive as null, hence the null checks below.
    @BindingAdapter(value = {"shelfSection",
            "seriesItemEventHandler",
            "videoItemEventHandler",
            "brandTileBindingListEventHandler",
            "videoStoryItemEventHandler",
            "bffViewModel"
    },
            requireAll = false
    )
    public static void bindShelfSection(
            RecyclerView rv,
            ShelfSection shelfSection,
            ItemEventRelay<SeriesItem> seriesItemEventHandler,
            ItemEventRelay<VideoItem> videoItemEventHandler,
            ItemEventRelay<BrandTileItem> brandTileBindingListEventHandler,
            ItemEventRelay<VideoStoryItem> videoStoryItemEventHandler,
            BffViewModel bffViewModel

    ) {

        // A null section, data object or item list leaves the view untouched.
        if (shelfSection == null) return;

        if (shelfSection.getData() == null) return;

        if (shelfSection.getData().getItems() == null) return;

        // An existing adapter is assumed to be the LegacyListAdapter built below, so the view's
        // adapter also marks that setup has already run.
        LegacyListAdapter adapter = (LegacyListAdapter) rv.getAdapter();
        if (adapter == null) {
            adapter = new LegacyListAdapter<>();
            adapter.addItemType(new SeriesItemTypeAdapter(seriesItemEventHandler));
            // instanceof is also false for a null view model, so the carousel type is added only
            // for a BffSlideLeadItemViewModel.
            if (bffViewModel instanceof BffSlideLeadItemViewModel) {
                adapter.addItemType(new CarouselItemTypeAdapter((BffSlideLeadItemViewModel) bffViewModel));
            }
            adapter.addItemType(new VideoItemTypeAdapter(videoItemEventHandler, bffViewModel));

            if (videoStoryItemEventHandler != null) {
                adapter.addItemType(new VideoStoryItemTypeAdapter(videoStoryItemEventHandler));
            }

            if (brandTileBindingListEventHandler != null) {
                adapter.addItemType(new NetworkHomeTypeAdapter(brandTileBindingListEventHandler));
            }

            // The on-air and playlist item types need bffViewModel, so they are only added
            // when it is set.
            if (bffViewModel != null) {
                adapter.addItemType(new OnAirNowItemTypeAdapter(bffViewModel.getContentEvents()));

                adapter.addItemType(new PlaylistItemTypeAdapter(bffViewModel.getLayoutEvents()));
            }

            adapter.setFilteredItems(shelfSection.getData().getItems());
            // Stable ids are set before setAdapter because RecyclerView rejects this change once
            // the adapter has registered observers.
            adapter.setHasStableIds(true);
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false));
        } else {
            adapter.setFilteredItems(shelfSection.getData().getItems());
        }
    }
}
