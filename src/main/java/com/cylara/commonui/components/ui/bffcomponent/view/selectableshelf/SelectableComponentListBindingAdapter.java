/*
 * Binds a tabbed group of shelves to a horizontal RecyclerView. Each tab label picks one section
 * of a LinksSelectableGroupSection, and that section's items are shown in a single
 * LegacyListAdapter shared by all tabs. The first binding builds the adapter, the layout manager
 * and the tabs; later bindings reuse the adapter and only refresh the selected section. Plain
 * shelves are shown at once, while lazy shelves are fetched through the view model and cached back
 * into the section list when they arrive. Two static fields are shared by every binding: the
 * season label used in click analytics, and a weak map from adapter to the last requested index,
 * which keeps stale lazy loads off screen.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SeriesItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.VideoItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyShelfSection;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.logic.util.ListUtils;
import com.cylara.logic.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import timber.log.Timber;

public class SelectableComponentListBindingAdapter {

    /**
     * Season label reported with tab click analytics. It is seeded from the page's first available
     * season when tabs are built, and replaced by the tapped tab's label when the group is titled
     * "Episodes".
     */
    private static String selectedSeason;

    /**
     * The section index last requested for each adapter, so a lazy load that completes late only
     * updates the list if its tab is still the requested one.
     */
    private static final Map<LegacyListAdapter<Item>, Integer> requestedIndices = new WeakHashMap<>();

    /**
     * May return null when the page lists no seasons and no Episodes tab has been picked.
     */
    static String getSelectedSeason() {
        return selectedSeason;
    }

    @BindingAdapter(value = {"bffViewModel", "linksSelectableGroupSection", "tabLayout", "pageData"})
    public static void bindSelectableComponentList(RecyclerView recyclerView, BffViewModel viewModel, LinksSelectableGroupSection section, TabLayout tabLayout, PageData pageData) {
        // Without group data there is nothing to bind, and the RecyclerView keeps whatever adapter
        // and items it already has.
        if (null == section || null == section.getData()) {
            return;
        }

        LegacyListAdapter<Item> adapter = (LegacyListAdapter<Item>) recyclerView.getAdapter();
        List<Section> sections = section.getData().getSections();

        // Walks backwards so that removing an entry does not shift the indices still to be
        // checked. The matching label is removed as well, so tab positions keep lining up with
        // sections. Example: sections [A, null, B] with labels [a, b, c] lose index 1 from both
        // lists, leaving [A, B] and [a, c]. The model's lists are edited in place.
        for (int i = sections.size() - 1; i >= 0; i--) {
            if (null == sections.get(i)) {
                Timber.e("CONTENT IS NULL for selected group sections at index: " + i);
                sections.remove(i);
                section.getData().getItemLabels().remove(i);
            }
        }

        // On the first binding for this RecyclerView, the section is chosen before any tabs are
        // added. While the tab layout has no tabs, resolveSelectedIndex falls back to the group's
        // initially selected index. Tabs are set up last, once the items are already in place.
        if (null == adapter) {
            adapter = new LegacyListAdapter<>();
            adapter.addItemType(new SeriesItemTypeAdapter(viewModel.getSeriesTileEvents()));
            adapter.addItemType(new VideoItemTypeAdapter(viewModel.getVideoItemEvents(), viewModel));
            adapter.setHasStableIds(true);

            updateSelectedSection(section, tabLayout, section.getData().getInitiallySelected(), adapter, viewModel, recyclerView, false);

            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            setupTabs(viewModel, adapter, tabLayout, section, pageData, recyclerView);
        } else {
            // On rebinding, the tab layout's current selection takes priority over the initially
            // selected index, so a tab the user picked survives data refreshes.
            updateSelectedSection(section, tabLayout, section.getData().getInitiallySelected(), adapter, viewModel, recyclerView, false);
        }
    }

    /**
     * Shows one section's items and selects its tab. The requested index is recorded first, so a
     * lazy load still running for an earlier tab will not overwrite the list. isManualSelection is
     * true only for tab taps, and it decides whether the list scrolls back to its start.
     */
    private static void updateSelectedSection(LinksSelectableGroupSection section, TabLayout tabLayout, int selectedGroupItemIndex, LegacyListAdapter<Item> adapter, BffViewModel viewModel, RecyclerView recyclerView, boolean isManualSelection) {
        int selectedIndex = resolveSelectedIndex(tabLayout, selectedGroupItemIndex, section.getData().getSections().size());
        requestedIndices.put(adapter, selectedIndex);

        Section content = section.getData().getSections().get(selectedIndex);

        // For components other than SHELF and LAZY_SHELF, the adapter keeps its current items and
        // only the tab selection changes.
        if (content.getComponent() == Section.ComponentType.SHELF) {
            ShelfSection shelfSection = (ShelfSection) content;
            // Null items are dropped before analytics run, so item positions count only real
            // items. The filtered list is written back into the model.
            shelfSection.getData().setItems(ListUtils.filterNonNull(shelfSection.getData().getItems()));
            applyShelfAnalytics(shelfSection, section.getAnalyticsData().getPosition());
            adapter.setItems(shelfSection.getData().getItems());

            if (isManualSelection) {
                recyclerView.scrollToPosition(0);
            }
        } else if (content.getComponent() == Section.ComponentType.LAZY_SHELF) {
            loadLazyShelf(section, selectedIndex, adapter, viewModel, recyclerView, isManualSelection);
        }

        selectTab(tabLayout, selectedIndex);
    }

    /**
     * Adds one custom tab per label, in label order, so after the null cleanup a tab's position
     * equals its section index. The selection listener is installed after the tabs are added.
     */
    private static void setupTabs(BffViewModel viewModel, LegacyListAdapter<Item> adapter, TabLayout tabLayout, LinksSelectableGroupSection section, PageData pageData, RecyclerView recyclerView) {
        final List<String> labels = section.getData().getItemLabels();
        final int initiallySelected = section.getData().getInitiallySelected();
        for (int i = 0; i < labels.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(LayoutIds.bff_selectable_component_tab_item_view);
            View view = tab.getCustomView();
            TextView textView = view.findViewById(CommonUiViewIds.tab_title);
            textView.setText(labels.get(i));
            // Marks the initially selected tab activated up front, since no selection callback has
            // run yet to do it.
            if (i == initiallySelected) {
                view.setActivated(true);
            }
            // The initial tab is selected while it is being added, before the listener exists, so
            // this does not trigger onTabSelected or a second update.
            tabLayout.addTab(tab, i == initiallySelected);
        }
        styleTabLayout(tabLayout);
        applyIndicatorColor(tabLayout, pageData, viewModel);
        // Uses null when the page's season list is missing or empty.
        selectedSeason = pageData.getAvailableSeasons() != null && !pageData.getAvailableSeasons().isEmpty() ? pageData.getAvailableSeasons().get(0) : null;

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setActivated(true);
                    String title = section.getData().getTitle();
                    // Only in a group titled "Episodes" (case ignored) does the tab label become
                    // the season. In any other group the previous season is kept.
                    selectedSeason = "Episodes".equalsIgnoreCase(title) ? labels.get(tab.getPosition()) : getSelectedSeason();
                    String selectedTabLabel = formatTabLabel(title, labels.get(tab.getPosition()));
                    MParticleAnalytics.trackClickAction(tab.getCustomView().getContext(), selectedTabLabel, pageData.getShortTitle(), getSelectedSeason(), pageData.getBrandDisplayTitle(), null);
                }
                // Runs even when the tab has no custom view; in that case analytics are skipped
                // but the list still updates.
                updateSelectedSection(section, tabLayout, tab.getPosition(), adapter, viewModel, recyclerView, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setActivated(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Example: title "Episodes" with label "2" gives "Season 2". Any other title returns the label
     * unchanged.
     */
    private static String formatTabLabel(String componentTitle, String selectedTabLabel) {
        if ("Episodes".equalsIgnoreCase(componentTitle)) {
            return "Season " + selectedTabLabel;
        }
        return selectedTabLabel;
    }

    /**
     * Sizes the tab layout to the screen width minus a configured offset. Each tab view inside the
     * first child then gets the configured minimum width, zero side padding and a right margin.
     * Integer resources are applied directly as pixel values. The per-tab styling is skipped when
     * the first child is not a ViewGroup.
     */
    public static void styleTabLayout(TabLayout tabLayout) {
        tabLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(tabLayout.getContext()) - tabLayout.getContext().getResources().getInteger(IntegerRes.bff_selectable_tabs_offset);
        View slidingTabs = tabLayout.getChildAt(0);
        if (slidingTabs instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) slidingTabs;
            int tabCount = viewGroup.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                View tabView = viewGroup.getChildAt(i);
                tabView.setMinimumWidth(tabLayout.getContext().getResources().getInteger(IntegerRes.bff_selectable_tabs_min_width));
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                ViewGroup.LayoutParams lp = tabView.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                    params.rightMargin = tabLayout.getContext().getResources().getInteger(IntegerRes.bff_selectable_tabs_spacing);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private static void loadLazyShelf(LinksSelectableGroupSection section, int index, LegacyListAdapter<Item> adapter, BffViewModel viewModel, RecyclerView recyclerView, boolean isManualSelection) {
        // take(1) ends the subscription after the first emitted section. The returned Disposable
        // is not stored, so the load cannot be cancelled from here.
        viewModel.loadSectionItems(((LazyShelfSection) section.getData().getSections().get(index)).getLazyShelfSectionData())
                .take(1L)
                .subscribe(new Consumer<Section>() {
                    @Override
                    public void accept(Section loadedSection) {
                        ShelfSection shelfSection = (ShelfSection) loadedSection;
                        shelfSection.getData().setItems(ListUtils.filterNonNull(shelfSection.getData().getItems()));

                        applyShelfAnalytics(shelfSection, section.getAnalyticsData().getPosition());
                        // The loaded shelf replaces the lazy entry at its index, so the next time
                        // this tab is selected it takes the SHELF branch without another request.
                        // This caching happens even when the result is not shown.
                        section.getData().getSections().set(index, shelfSection);
                        // Drops stale results. Example: tap lazy tab 2, then tab 0 before it
                        // loads; the map now holds 0, so the load for 2 is cached but not
                        // displayed.
                        if (!Integer.valueOf(index).equals(requestedIndices.get(adapter))) {
                            return;
                        }
                        adapter.setItems(shelfSection.getData().getItems());
                        if (isManualSelection) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged, and the adapter keeps its previous items.
                        Timber.d(throwable.toString());
                    }
                });
    }

    /**
     * Copies the group's position onto the shelf and takes its title from the shelf analytics.
     * Each non-null item gets its index and the shelf's analytics data as its parent. If data is
     * null the title and items are left untagged; if only items are null, the items are left
     * untagged.
     */
    private static void applyShelfAnalytics(ShelfSection shelfSection, int position) {
        shelfSection.getAnalyticsData().setPosition(position);

        if (shelfSection.getData() == null) {
            return;
        }

        shelfSection.getAnalyticsData().setTitle(shelfSection.getShelfAnalytics().getListTitle());

        if (shelfSection.getData().getItems() == null) {
            return;
        }

        for (int count = 0; count < shelfSection.getData().getItems().size(); count++) {
            if (shelfSection.getData().getItems().get(count) == null) {
                continue;
            }

            shelfSection.getData().getItems().get(count).getAnalyticsData().setPositionIndex(count);
            shelfSection.getData().getItems().get(count).getAnalyticsData().setParentAnalyticsData(shelfSection.getAnalyticsData());
        }
    }

    /**
     * The bound page data's light primary color wins. The view model's current page metadata is
     * the fallback, and with neither present the indicator keeps its existing color.
     */
    private static void applyIndicatorColor(TabLayout tabLayout, PageData pageData, BffViewModel viewModel) {
        Page aPage = (Page) viewModel.getPageData().getValue();
        if (pageData != null && pageData.getLightPrimaryColor() != null) {
            tabLayout.setSelectedTabIndicatorColor(pageData.getLightPrimaryColor().getColor());
        } else if (aPage != null && aPage.getPageMetaData() != null && aPage.getPageMetaData().getLightPrimaryColor() != null) {
            tabLayout.setSelectedTabIndicatorColor(aPage.getPageMetaData().getLightPrimaryColor().getColor());
        }
    }

    /**
     * Prefers the tab layout's current selection when it has tabs and that position is below the
     * sections count; otherwise it returns the given index.
     */
    private static int resolveSelectedIndex(TabLayout tabLayout, int index, int sectionsSize) {
        if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() < sectionsSize) {
            return tabLayout.getSelectedTabPosition();
        }
        return index;
    }

    /**
     * Skips select() when the tab is already selected, as it is when this runs from onTabSelected,
     * so no further selection callback fires.
     */
    private static void selectTab(TabLayout tabLayout, int selectedIndex) {
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(selectedIndex);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
