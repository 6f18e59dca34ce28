/*
 * Binds sections whose component is LINKS_SELECTABLE_GROUP into the
 * bff_link_selectable_group_section layout. It hands the layout the section, plus the view model
 * and preview coordinator given at construction.
 */
package com.cylara.nbctvapp.bff.section2;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.Section;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LinksSelectableGroupBinder implements LegacyItemType<ViewDataBinding, Section> {

    private final BffViewModel viewModel;
    private final PreviewCoordinator trackingHandler;

    public LinksSelectableGroupBinder(BffViewModel viewModel, PreviewCoordinator trackingHandler) {
        this.viewModel = viewModel;
        this.trackingHandler = trackingHandler;
    }

    @Override
    public boolean matches(Section event) {
        return event != null && event.getComponent() == Section.ComponentType.LINKS_SELECTABLE_GROUP;
    }

    @Override
    public void bind(ViewDataBinding item, Section event, ItemEventRelay<Section> relay, int position) {
        // Writes the adapter position into the section's analytics data on every bind, before the
        // layout gets the section, so a moved row reports its current position.
        event.getAnalyticsData().setPositionIndex(position);
        item.setVariable(BR.section, event);
        item.setVariable(BR.bffViewModel, viewModel);
        item.setVariable(BR.gardatixCoordinator, trackingHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_link_selectable_group_section;
    }
}
