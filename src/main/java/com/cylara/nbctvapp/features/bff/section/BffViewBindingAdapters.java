/*
 * Forwards its four arguments unchanged to SectionsBindingAdapter.bindSections, which does the
 * binding. It holds no state and gives one entry point for a page's shelf view, sections, view
 * model and preview coordinator.
 */
package com.cylara.nbctvapp.features.bff.section;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.bff.section.SectionsBindingAdapter;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;

import java.util.List;

/**
 * Binds a page's shelves below the home carousel.
 */
public class BffViewBindingAdapters {

    public static void bind(ShelfRecyclerView view, List<Section> sections, BffViewModel viewModel,
                            PreviewCoordinator coordinator) {
        SectionsBindingAdapter.bindSections(view, sections, viewModel, coordinator);
    }
}
