/*
 * Data binding adapters that show a tabbed group of shelves in one horizontal row. Each tab label
 * maps by index to a section, and the row's adapter holds only the items of the selected section.
 * bindSections builds the adapter and tabs on the first bind, and on later binds it only
 * reselects. selectSection takes the index from the tab layout and loads a plain shelf directly or
 * a lazy shelf through the view model. It then stamps analytics that the video tile binder reads
 * back and syncs the tab. The section list, the label list and the tab positions must stay aligned
 * index for index.
 */
package com.cylara.nbctvapp.bff.section2;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.widgets.CustomTabLayout;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyShelfSection;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.util.DelayedRunner;
import com.cylara.logic.util.ListUtils;
import com.cylara.nbctvapp.adapters.focus.FocusElevationAdapter;
import com.cylara.nbctvapp.bff.section.SeriesAndMovieTilePresenter;
import com.cylara.nbctvapp.utils.ExtraSpaceLinearLayoutManger;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import java.util.List;

public class HorizontalSectionAdapters {

    /**
     * Data binding calls this only when all four attributes are set on the view, because
     * requireAll defaults to true for a BindingAdapter.
     */
    @BindingAdapter({"bffViewModel", "linksSelectableGroupSection", "tabLayout", "gardatixCoordinator"})
    public static void bindSections(HorizontalRecyclerView recyclerView,
                                    BffViewModel viewModel,
                                    LinksSelectableGroupSection section,
                                    CustomTabLayout tabLayout,
                                    PreviewCoordinator trackingHandler) {
        // A null section or null data ends the call before any change to the views or the model.
        if (section == null || section.getData() == null) {
            return;
        }

        // A null adapter marks the first bind of this row; later binds reuse the adapter already
        // attached.
        FocusElevationAdapter<Item> sectionsAdapter = (FocusElevationAdapter<Item>) recyclerView.getAdapter();
        List<Section> sections = section.getData().getSections();

        // The loop runs backwards so that removing an entry does not shift indices still to be
        // checked. It removes the label at the same index so labels stay aligned with sections.
        // Example: sections [A, null, C] with labels [a, b, c] become [A, C] and [a, c].
        for (int i = sections.size() - 1; i >= 0; i--) {
            if (sections.get(i) == null) {
                Timber.e("CONTENT IS NULL for selected group sections at index: " + i);
                sections.remove(i); // remove the content with the issue
                //Remove tab labels for sections that has no content
                section.getData().getItemLabels().remove(i);
            }
        }

        if (sectionsAdapter == null) {

            sectionsAdapter = new FocusElevationAdapter<>();
            SeriesAndMovieTilePresenter seriesPresenter =
                    new SeriesAndMovieTilePresenter(viewModel.getSeriesTileEvents());
            // Whether the video binder adds preview analytics follows the preview-video flag read
            // once here, when the adapter is created.
            VideoTileBinder videoTileBinder = new VideoTileBinder(viewModel.getVideoItemEvents(),
                    trackingHandler,
                    LaunchDarklyManager2.isPreviewVideoEnabled(),
                    viewModel.getGradientEvent(),
                    viewModel);
            // Series/movie tiles and video tiles are the item types this row can render, and
            // stable ids are switched on before the adapter is attached.
            sectionsAdapter.addItemType(seriesPresenter);
            sectionsAdapter.addItemType(videoTileBinder);
            sectionsAdapter.setHasStableIds(true);

            final FocusElevationAdapter<Item> finalSectionsAdapter = sectionsAdapter;

            // Items are loaded into the adapter before it is attached to the row. The scroll flag
            // is false, so the first load does not scroll.
            selectSection(section,
                    section.getData().getInitiallySelected(),
                    finalSectionsAdapter,
                    recyclerView,
                    viewModel,
                    tabLayout, false);

            recyclerView.setAdapter(sectionsAdapter);
            recyclerView.setHasFixedSize(true);
            sectionsAdapter.setSelectedPosition(viewModel.getItemCount());

            recyclerView.setLayoutManager(new ExtraSpaceLinearLayoutManger(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false, 4000));

            // Tabs are created only on this first-bind path, so rebinding never adds a second set
            // of tabs.
            setupTabs(viewModel, finalSectionsAdapter, recyclerView, tabLayout, section);

        } else {
            // On rebind, the currently selected tab decides the section when tabs exist; see
            // resolveSelectedIndex.
            selectSection(section,
                    section.getData().getInitiallySelected(),
                    sectionsAdapter,
                    recyclerView,
                    viewModel,
                    tabLayout, false);
        }
    }

    /**
     * Shows the section at the resolved index. A SHELF is cleaned, stamped and loaded at once, and
     * a LAZY_SHELF is fetched asynchronously. A null entry or any other component leaves the
     * adapter's items unchanged. The tab is synced in every case, which for a lazy shelf happens
     * before the load completes.
     */
    private static void selectSection(LinksSelectableGroupSection section,
                                      int tabIndex,
                                      FocusElevationAdapter<Item> adapter,
                                      HorizontalRecyclerView recyclerView,
                                      BffViewModel viewModel,
                                      CustomTabLayout tabLayout,
                                      boolean scrollToPosition) {

        int selectedSection = resolveSelectedIndex(tabLayout, tabIndex, section.getData().getSections().size());

        // Show new sections
        Section selectedSectionItem = section.getData().getSections().get(selectedSection);
        if (selectedSectionItem != null && selectedSectionItem.getComponent() != null) {
            if (selectedSectionItem.getComponent() == Section.ComponentType.SHELF) {
                if (scrollToPosition) {
                    recyclerView.scrollToPosition(0);
                }
                // Null items are dropped first, so the analytics pass and the adapter see only
                // real items.
                ShelfSection selectedShelfSection = ((ShelfSection) selectedSectionItem);
                if (selectedShelfSection.getData() != null) {
                    selectedShelfSection.getData().setItems(ListUtils.filterNonNull(selectedShelfSection.getData().getItems()));
                }
                // The group's own position is passed, not the shelf's, so the shelf and its tiles
                // report the row the group sits in.
                applyShelfAnalytics(selectedShelfSection, section.getAnalyticsData().getPosition());
                if (selectedShelfSection.getData() != null) {
                    adapter.setItems(selectedShelfSection.getData().getItems());
                }
            } else if (selectedSectionItem.getComponent() == Section.ComponentType.LAZY_SHELF) {
                //Set Lazy shelf
                loadLazyShelf(
                        section,
                        selectedSection,
                        adapter,
                        recyclerView,
                        viewModel,
                        scrollToPosition);
            }
        }

        selectTab(tabLayout, selectedSection);
    }

    /**
     * Stamps the analytics that the video tile binder reads. The shelf gets the group's position
     * and its list title. Each item gets its index and the shelf's analytics as its parent. With
     * null data only the position is set, and with a null item list the title is set as well.
     * Example: items [x, y] get indices 0 and 1, both with the same parent.
     */
    private static void applyShelfAnalytics(ShelfSection selectedShelfSection, int position) {
        selectedShelfSection.getAnalyticsData().setPosition(position);
        if (selectedShelfSection.getData() == null) {
            return;
        }
        selectedShelfSection.getAnalyticsData().setTitle(selectedShelfSection.getShelfAnalytics().getListTitle());
        if (selectedShelfSection.getData().getItems() == null) {
            return;
        }
        for (int i = 0; i < selectedShelfSection.getData().getItems().size(); i++) {
            // A null entry still takes its index, so later items keep their list positions.
            if (selectedShelfSection.getData().getItems().get(i) != null) {
                selectedShelfSection.getData().getItems().get(i).getAnalyticsData().setPositionIndex(i);
                selectedShelfSection.getData().getItems().get(i).getAnalyticsData().setParentAnalyticsData(
                        selectedShelfSection.getAnalyticsData());
            }
        }
    }

    /**
     * Adds one tab per label in list order, so tab positions match section indices after the null
     * pruning in bindSections.
     */
    private static void setupTabs(BffViewModel viewModel,
                                  FocusElevationAdapter<Item> sectionsAdapter,
                                  HorizontalRecyclerView recyclerView,
                                  CustomTabLayout tabLayout,
                                  LinksSelectableGroupSection section) {
        List<String> tabItems = section.getData().getItemLabels();

        for (String tabItem : tabItems) {
            tabLayout.addTab(tabLayout.newTab().setText(tabItem));
        }
        tabLayout.setTabsSize(tabItems.size());
        // Unselected tab text uses white50 and the selected tab uses white.
        tabLayout.setTabTextColors(tabLayout.getResources().getColor(R.color.white50),
                tabLayout.getResources().getColor(com.cylara.cpc.core.R.color.white));


        // Selecting or unselecting a tab only switches its label between bold and normal. The
        // shown section is changed only from onTabReselected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTypeface(tabLayout, tab, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTypeface(tabLayout, tab, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Passes the reselected tab's position with scroll-to-start enabled, and defers
                // the call by 100 through DelayedRunner.
                DelayedRunner.runDelayed(100, () -> selectSection(section,
                        tab.getPosition(),
                        sectionsAdapter,
                        recyclerView,
                        viewModel,
                        tabLayout, true));
            }
        });
    }

    /**
     * Loads a lazy shelf through the view model and keeps only the first emission, after which the
     * subscription completes.
     */
    @SuppressLint("CheckResult")
    private static void loadLazyShelf(
            LinksSelectableGroupSection selectedGroupSection,
            int selectedIndex,
            FocusElevationAdapter<Item> adapter,
            HorizontalRecyclerView recyclerView,
            BffViewModel viewModel,
            boolean scrollToPosition) {

        // Precondition: the entry at selectedIndex is a LazyShelfSection, and the emitted section
        // is treated as a ShelfSection.
        viewModel.loadSectionItems(((LazyShelfSection) selectedGroupSection.getData().getSections().get(selectedIndex)).getLazyShelfSectionData())
                .take(1L)
                .subscribe(new Consumer<Section>() {
                                   @Override
                                   public void accept(Section section) {
                                       ShelfSection selectedShelfSection = ((ShelfSection) section);
                                       selectedShelfSection.getData().setItems(ListUtils.filterNonNull(selectedShelfSection.getData().getItems()));
                                       applyShelfAnalytics(selectedShelfSection, selectedGroupSection.getAnalyticsData().getPosition());
                                       // Replaces the lazy entry with the loaded shelf, so
                                       // selecting this tab again takes the SHELF branch in
                                       // selectSection without loading again.
                                       selectedGroupSection.getData().getSections().set(selectedIndex, selectedShelfSection);
                                       adapter.setItems(selectedShelfSection.getData().getItems());
                                       // Scrolls only after the new items are set, so the row
                                       // starts at the first loaded item.
                                       if (scrollToPosition) {
                                           recyclerView.scrollToPosition(0);
                                       }
                                   }
                               },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // A failed load is only logged, and the adapter keeps the items it
                                // already had.
                                Timber.d(e.toString());
                            }
                        });
    }



    /**
     * Prefers the tab layout's current selection when tabs exist and that position is below the
     * section count, and otherwise uses the given index. Example: with three sections and tab 2
     * selected the result is 2. On the first bind, before any tab is added, the initially selected
     * index is used.
     */
    private static int resolveSelectedIndex(CustomTabLayout tabLayout, int newIndex, int sectionLen) {
        int selectedTabPosition = tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() < sectionLen ? tabLayout.getSelectedTabPosition() : newIndex;
        return selectedTabPosition;
    }

    private static void selectTab(CustomTabLayout tabLayout, int selectedSection) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setColorIndex(selectedSection);

        TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedSection);

        // TabLayout reports selecting the already selected tab as a reselection, and
        // onTabReselected here schedules selectSection again. Checking isSelected keeps this call
        // from starting that cycle.
        if (selectedTab != null && !selectedTab.isSelected()) {
            selectedTab.select();
        }
    }

    /**
     * Takes the layout's first child as the tab strip, with one child view per tab in position
     * order, and reapplies the style to each TextView in that tab's view. Typeface.create derives
     * the bold or normal variant from the view's current typeface.
     */
    private static void setTabTypeface(TabLayout tabLayout, TabLayout.Tab tab, int style) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        ViewGroup tabViewGroup = (ViewGroup) vg.getChildAt(tab.getPosition());

        int tabSize = tabViewGroup.getChildCount();
        for (int i = 0; i < tabSize; i++) {
            View tabViewChild = tabViewGroup.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                Typeface font = Typeface.create(((TextView) tabViewChild).getTypeface(), style);
                ((TextView) tabViewChild).setTypeface(font, style);
            }
        }
    }
}
