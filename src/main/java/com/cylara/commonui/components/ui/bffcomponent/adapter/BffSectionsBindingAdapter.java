package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

/**
 * Fills a page's RecyclerView with its sections.
 */
@SuppressWarnings({"unchecked"})
public final class BffSectionsBindingAdapter {

    private BffSectionsBindingAdapter() {
    }

    /**
     * The adapter is made on the first call; later calls only swap the sections. A null list
     * leaves the list as it is.
     */
    @BindingAdapter({"sections", "bffViewModel"})
    public static void bindSections(RecyclerView recyclerView, List<Section> sections, BffViewModel viewModel) {
        // A null list is ignored, so a not-yet-loaded value keeps what is shown.
        if (sections == null) {
            return;
        }
        // The list must have no adapter or a LegacyListAdapter; any other adapter type fails this
        // cast.
        LegacyListAdapter adapter = (LegacyListAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new LegacyListAdapter<Section>();
            // Message sections are the only item type registered.
            adapter.addItemType(new BffMessageSectionTypeAdapter());
            // Items are set before the adapter is attached, so the list lays out full at once.
            adapter.setFilteredItems(sections);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setFilteredItems(sections);
        }
    }

    public static void setSections(RecyclerView recyclerView, List sections, Object viewModel) {
        // Any view model that is not a BffViewModel is passed on as null.
        bindSections(recyclerView, (List<Section>) sections, viewModel instanceof BffViewModel ? (BffViewModel) viewModel : null);
    }
}
