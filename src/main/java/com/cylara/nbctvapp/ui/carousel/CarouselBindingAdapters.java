/*
 * Binds a slideshow section into the home carousel. It checks the section, creates and wires a
 * circular list adapter the first time a view is bound, rebuilds the tab strip to one tab per
 * slide, and then pushes the slide list and the preview coordinator. Adapter creation, the scroll
 * listener and the page callbacks happen only on a view's first bind, because later binds find the
 * adapter already set. Tabs, coordinator and items are refreshed on every bind. The single static
 * type adapter is shared by every call, so the coordinator passed last is the one all slides see.
 */
package com.cylara.nbctvapp.ui.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselOnItemSelectionImpl;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.home.adapter.DynamicLeadCarouselTypeAdapter;
import com.cylara.data.model.api.bff.sections.SectionItems;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;

import java.util.List;

/**
 * Binds the home hero slideshow into the carousel; the tab strip below it shows one tab per slide
 * and follows the selected page.
 */
public class CarouselBindingAdapters {
    // One home carousel: a single type adapter carries the latest coordinator.
    private static final DynamicLeadCarouselTypeAdapter carouselTypeAdapter = new DynamicLeadCarouselTypeAdapter();

    @SuppressWarnings("unchecked")
    public static void bindSlideShow(CarouselView carouselView, Section slideShowSection,
                                     PreviewCoordinator coordinator, TabLayout pageIndicator,
                                     ItemEventRelay<SlideItem> slideItemEvents,
                                     CarouselScrollListener.OnPageChangeCallback pageChangeCallback) {
        // A section that is not a slideshow, or a slideshow that fails validation, returns early
        // and leaves the view, its tabs and its items exactly as they were.
        if (!SectionItems.isSectionSlideshow(slideShowSection)) return;
        SlideshowSection slideshow = (SlideshowSection) slideShowSection;
        if (!SectionItems.isSlideshowSectionValid(slideshow)) return;
        final List<Item> items = slideshow.getData().getItems();

        // The adapter doubles as the first-bind marker: null means this view has never been bound,
        // so everything inside the if block runs once per view.
        SelectableListAdapter<Item> adapter = (SelectableListAdapter<Item>) carouselView.getAdapter();
        if (adapter == null) {
            adapter = new SelectableListAdapter<>();
            // Circular mode lets paging continue past the last slide, so reported page positions
            // can exceed the slide count; the tab lookup below wraps them with a modulo.
            adapter.setCircular(true);
            adapter.addItemType(carouselTypeAdapter);
            adapter.setListener((ItemEventRelay) slideItemEvents);
            carouselView.setAdapter(adapter);
            // The listener receives the slide count of this first bind; a later bind that brings a
            // different number of slides does not rebuild it.
            CarouselScrollListener scrollListener = new CarouselScrollListener(
                    (LinearLayoutManager) carouselView.getLayoutManager(), items.size());
            scrollListener.setOnPageChangeCallback(new CarouselScrollListener.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (pageIndicator != null && pageIndicator.getTabCount() > 0) {
                        // Wraps circular positions onto the tabs. For example, with 5 tabs, page
                        // position 12 selects tab 12 % 5 = 2.
                        TabLayout.Tab tab = pageIndicator.getTabAt(position % pageIndicator.getTabCount());
                        if (tab != null) tab.select();
                    }
                    // The pageIndicator and pageChangeCallback seen here are the ones captured on
                    // the first bind; callbacks passed on later binds are not attached.
                    if (pageChangeCallback != null) pageChangeCallback.onPageSelected(position);
                }

                @Override
                public void onPageDragging(int position) {
                    if (pageChangeCallback != null) pageChangeCallback.onPageDragging(position);
                }

                @Override
                public void onPagesSettled(List<CarouselScrollPageData> pages) {
                    if (pageChangeCallback != null) pageChangeCallback.onPagesSettled(pages);
                }
            });
            scrollListener.setOnItemSelectionListener(new CarouselOnItemSelectionImpl());
            carouselView.addOnScrollListener(scrollListener);
        }
        if (pageIndicator != null) {
            // Tabs are rebuilt from scratch on each bind, so their count equals the current slide
            // count even when the scroll listener was built earlier.
            pageIndicator.removeAllTabs();
            for (int i = 0; i < items.size(); i++) {
                pageIndicator.addTab(pageIndicator.newTab());
            }
        }
        // Set before the items are pushed, so the rebinds triggered by the refresh below already
        // use this coordinator.
        carouselTypeAdapter.setCarouselListener(coordinator);
        adapter.setItems(items);
        // Full refresh: every visible slide is rebound, which also applies the new coordinator to
        // slides already on screen.
        adapter.notifyDataSetChanged();
    }
}
