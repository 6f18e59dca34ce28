/*
 * Binds SHELF and ON_AIR_NOW_SHELF sections into the shelf row layout, after writing analytics
 * into the section and each of its items. The section gets its row position and a title. Each
 * non-null item gets its index, the section's analytics as its parent, and the shelf's playlist
 * machine name. The tile presenters read that parent data when preview is enabled.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ShelfPresenter implements LegacyItemType<ViewDataBinding, Section> {

    private final BffViewModel viewModel;
    private final PreviewCoordinator coordinator;

    /**
     * Package-private; SectionsBindingAdapter in this package creates it.
     */
    ShelfPresenter(BffViewModel viewModel, PreviewCoordinator coordinator) {
        this.viewModel = viewModel;
        this.coordinator = coordinator;
    }

    @Override
    public boolean matches(Section item) {
        // The section must be non-null, because getComponent is called on it with no check.
        return item.getComponent() == Section.ComponentType.SHELF || item.getComponent() == Section.ComponentType.ON_AIR_NOW_SHELF;
    }

    @Override
    public void bind(ViewDataBinding binding, Section item, ItemEventRelay<Section> relay, int position) {
        // The cast assumes every SHELF or ON_AIR_NOW_SHELF section is a ShelfSection.
        ShelfSection shelf = (ShelfSection) item;
        // Analytics are refilled on each bind, so binding a section at a new position overwrites
        // the earlier index.
        populateAnalytics(shelf, position);
        // Generated data binding variable ids
        binding.setVariable(BR.shelfSection, shelf);
        binding.setVariable(BR.bffViewModel, viewModel);
        binding.setVariable(BR.gardatixCoordinator, coordinator);
    }

    private void populateAnalytics(ShelfSection shelf, int position) {
        shelf.getAnalyticsData().setPositionIndex(position);
        // The list title is the default; when shelf-specific analytics exist, their title replaces
        // it and their sponsor fields are copied too.
        shelf.getAnalyticsData().setTitle(shelf.getData().getListTitle());
        if (shelf.getShelfAnalytics() != null){
            shelf.getAnalyticsData().setTitle(shelf.getShelfAnalytics().getListTitle());
            shelf.getAnalyticsData().setSponsoredContent(shelf.getShelfAnalytics().isSponsoredContent());
            shelf.getAnalyticsData().setSponsorName(shelf.getShelfAnalytics().getSponsorName());
        }

        // Example: items [A, null, B] give A index 0 and B index 2; the null slot is skipped, but
        // indexes remain list positions.
        for (int i = 0; i < shelf.getData().getItems().size(); i++) {
            if( shelf.getData().getItems().get(i) != null) {
                shelf.getData().getItems().get(i).getAnalyticsData().setPositionIndex(i);
                shelf.getData().getItems().get(i).getAnalyticsData().setParentAnalyticsData(shelf.getAnalyticsData());
                shelf.getData().getItems().get(i).setPlaylistMachineName(shelf.getData().getPlaylistMachineName());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section;
    }
}
