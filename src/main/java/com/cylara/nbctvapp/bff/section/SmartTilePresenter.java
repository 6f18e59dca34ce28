/*
 * Binds SMART_TILE sections into the smart tile row layout, passing the section, the view model
 * and the preview coordinator as binding variables. Before binding it stamps the section's
 * analytics with its row position and a fixed title. It then links the single video item's
 * analytics to the section's, so the video tile presenters can read the parent title, position and
 * sponsor.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SmartTilePresenter implements LegacyItemType<ViewDataBinding, Section> {

    private final BffViewModel viewModel;
    private final PreviewCoordinator coordinator;

    public SmartTilePresenter(BffViewModel viewModel, PreviewCoordinator coordinator) {
        this.viewModel = viewModel;
        this.coordinator = coordinator;
    }

    @Override
    public boolean matches(Section item) {
        // A null section or a null component fails to match.
        return item != null && item.getComponent() == Section.ComponentType.SMART_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Section item, ItemEventRelay<Section> relay, int position) {
        // The cast assumes every SMART_TILE section is a SmartTileSection.
        SmartTileSection smartTileSection = (SmartTileSection) item;
        populateSmartTileAnalytics(smartTileSection, position);
        // Generated data binding variable ids
        binding.setVariable(BR.smartTileSection, smartTileSection);
        binding.setVariable(BR.bffViewModel, viewModel);
        binding.setVariable(BR.gardatixCoordinator, coordinator);
    }

    private void populateSmartTileAnalytics(SmartTileSection smartTileSection, int position) {
        // The section's analytics are filled before the null check below, so the section gets a
        // position and title even without a video item; the analytics object itself must be
        // non-null.
        smartTileSection.getAnalyticsData().setPositionIndex(position);
        // A fixed title is used instead of any title taken from the section data.
        smartTileSection.getAnalyticsData().setTitle("Smart Tile");
        // The section holds a single video item, so its index is always 0. A section
        // without data or a video item has no nested analytics to fill.
        if (smartTileSection.getData() == null || smartTileSection.getData().getVideoItem() == null) {
            return;
        }
        smartTileSection.getData().getVideoItem().getAnalyticsData().setPositionIndex(0);
        smartTileSection.getData().getVideoItem().getAnalyticsData().setParentAnalyticsData(smartTileSection.getAnalyticsData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.smarttile_section;
    }
}
