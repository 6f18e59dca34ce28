/*
 * Data-binding adapters that turn a slideshow section into a looping carousel. On first bind a
 * circular SelectableListAdapter and the shared page-indicator decoration are attached; on every
 * bind the scroll listener is swapped for one sized to the current item count, and items,
 * listeners and auto-looping are refreshed. The decoration and item-type adapter are static, so
 * every carousel bound here shares their settings. A separate adapter jumps to a given page, and
 * another turns auto paging on or off.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.LoopingPageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselOnItemSelectionImpl;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.home.adapter.DynamicLeadCarouselTypeAdapter;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.sections.SectionItems;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Custom binding adapter for configuring carousels (contains scroll listeners, layout managers, decorators etc)
 */

public class CarouselBindingAdapter {
    /**
     * Shared by every carousel bound here, so the alignment and offsets set by
     * configurePageIndicator for one view apply to all of them.
     */
    private static LoopingPageIndicatorDecoration loopingIndicatorDecoration = new LoopingPageIndicatorDecoration();
    /**
     * Also shared: setScrollPages and setCarouselListener on each bind overwrite the values used
     * by every carousel using this type adapter.
     */
    private static DynamicLeadCarouselTypeAdapter carouselTypeAdapter = new DynamicLeadCarouselTypeAdapter();
    /**
     * Keyed weakly by view so entries disappear once a carousel is collected; the weak value lets
     * the listener be removed on rebind without this map keeping it alive.
     */
    private static final Map<CarouselRecyclerView, WeakReference<CarouselScrollListener>> scrollListeners = new WeakHashMap<>();

    /**
     * Bind function for carousel content type
     * @param carouselView carousel view
     * @param slideShowSection the section
     * @param slideItemEventHandler the view event relay for the carousel
     * @param onPageChangeCallback callback for carousel data changes
     * @param scrollPageData data describing scroll state and scroll transforms
     * @param gardatixCoordinator relay for carousel preview view changes
     */
    @BindingAdapter(requireAll = false,
            value = {"slideShowSection",
                    "slideItemEventHandler",
                    "carouselPageChangeCallback",
                    "pageIndicatorPosition",
                    "scrollPageData",
                    "pageIndicatorBottomMargin",
                    "pageIndicatorLeftMargin",
                    "gardatixCoordinator"})
    public static void bindSlideShowSection(CarouselRecyclerView carouselView,
                                            Section slideShowSection,
                                            ItemEventRelay<Item> slideItemEventHandler,
                                            CarouselScrollListener.OnPageChangeCallback onPageChangeCallback,
                                            PageIndicatorDecoration.IndicatorAlignment pageIndicatorPosition,
                                            List<CarouselScrollPageData> scrollPageData,
                                            Float pageIndicatorBottomMargin,
                                            Float pageIndicatorLeftMargin,
                                            PreviewCoordinator gardatixCoordinator) {
        // Sections that are not slideshows, or slideshows failing validation, leave the view
        // untouched.
        if (SectionItems.isSectionSlideshow(slideShowSection)) {
            SlideshowSection slideshow = (SlideshowSection) slideShowSection;
            if (!SectionItems.isSlideshowSectionValid(slideshow)) return;

            // Assumes any existing adapter on the view is a SelectableListAdapter, as created
            // below.
            SelectableListAdapter<Item> adapter = (SelectableListAdapter<Item>) carouselView.getAdapter();
            // A view that already has an adapter is being rebound, so the decoration is added only
            // once; repeating it would stack duplicate indicators.
            if (adapter == null) {
                adapter = new SelectableListAdapter<>();
                adapter.setCircular(true);
                adapter.addItemType(carouselTypeAdapter);

                // Because this runs only on first bind, alignment and margin attributes that
                // change later are not reapplied; the alignment must be non-null here since it is
                // compared directly.
                configurePageIndicator(pageIndicatorPosition, pageIndicatorBottomMargin, pageIndicatorLeftMargin);

                carouselView.addItemDecoration(loopingIndicatorDecoration);
                carouselView.setAdapter(adapter);
            }
            // The scroll listener is replaced on every bind so it uses the current item count.
            WeakReference<CarouselScrollListener> previous = scrollListeners.remove(carouselView);
            if (previous != null && previous.get() != null) carouselView.removeOnScrollListener(previous.get());
            // The listener gets the raw item count, not the circular adapter's larger count, so
            // page changes map onto the real slides.
            CarouselScrollListener scrollListener = new CarouselScrollListener((LinearLayoutManager) carouselView.getLayoutManager(),
                    slideshow.getData().getItems().size());
            scrollListener.setOnPageChangeCallback(onPageChangeCallback);
            scrollListener.setOnItemSelectionListener(new CarouselOnItemSelectionImpl());
            scrollListener.setOnPageScrollCallback(settledUpdates -> {
                for (int i = 0; i < settledUpdates.size(); i++) {
                    CarouselScrollPageData pageData = settledUpdates.get(i);
                    // Only pages whose settled position matches their own index are animated; the
                    // others keep their current alpha and translation.
                    if (pageData.getSettledPosition() == pageData.getIndex()) {
                        int width = pageData.getView().getMeasuredWidth();
                        // Progress runs from 0 to 1 as the page settles: with a 1000 px wide page
                        // still 250 px from rest it is (1000 - 250) / 1000 = 0.75, which becomes
                        // the page alpha.
                        float currentSettledProgress = (width - Math.abs(pageData.getSettleDistancePixels())) * 1f / width * 1f;
                        pageData.getView().setAlpha(currentSettledProgress);

                        View item = pageData.getView().findViewById(CommonUiViewIds.heroImage);
                        // At progress 0.75 the hero image is shifted (1 - 0.75) * 100 = 25 px,
                        // while the content container below moves 0.25 * 360 = 90 px and fades to
                        // 0.75, so text trails the image as the page settles.
                        if (item != null) item.setTranslationX((1f - currentSettledProgress) * 100f);

                        View contentContainerItem = pageData.getView().findViewById(CommonUiViewIds.contentContainer);
                        if (contentContainerItem != null) {
                            contentContainerItem.setTranslationX((1f - currentSettledProgress) * 360f);
                            contentContainerItem.setAlpha(currentSettledProgress);
                        }
                    }
                }
            });
            carouselView.addOnScrollListener(scrollListener);
            scrollListeners.put(carouselView, new WeakReference<>(scrollListener));
            // Set on the shared type adapter before the items are replaced, so the rebuilt item
            // views see the new scroll data and preview coordinator.
            carouselTypeAdapter.setScrollPages(scrollPageData);
            carouselTypeAdapter.setCarouselListener(gardatixCoordinator);
            adapter.setListener(slideItemEventHandler);
            adapter.setItems(slideshow.getData().getItems());
            adapter.notifyDataSetChanged();
            // Restarted after every rebind so auto-looping continues from the fresh item list.
            carouselView.restartAutoLoop(10L);
        }
    }

    private static void configurePageIndicator(PageIndicatorDecoration.IndicatorAlignment pageIndicatorPosition, Float pageIndicatorBottomMargin, Float pageIndicatorLeftMargin) {
        // Each of the three enum values passes this check, so any non-null alignment is applied to
        // the shared decoration.
        if (pageIndicatorPosition.equals(PageIndicatorDecoration.IndicatorAlignment.LEFT)
                || pageIndicatorPosition.equals(PageIndicatorDecoration.IndicatorAlignment.CENTER)
                || pageIndicatorPosition.equals(PageIndicatorDecoration.IndicatorAlignment.RIGHT)) {
            loopingIndicatorDecoration.setAlignment(pageIndicatorPosition);
        }
        // Null margins mean the attribute was not set, and the decoration keeps its previous
        // offset.
        if (pageIndicatorBottomMargin != null) loopingIndicatorDecoration.setOffsetY(pageIndicatorBottomMargin);
        if (pageIndicatorLeftMargin != null) loopingIndicatorDecoration.setOffsetX(pageIndicatorLeftMargin);
    }

    /**
     * Binding adapter for external managing of carousel position
     * @param carouselRecyclerView view for carousel data
     * @param position the desired position
     */
    @BindingAdapter("carouselCurrentPosition")
    public static void bindCarouselPosition(CarouselRecyclerView carouselRecyclerView, int position) {
        SelectableListAdapter<Item> adapter = (SelectableListAdapter<Item>) carouselRecyclerView.getAdapter();
        // A position of -1 means no change is requested and is ignored, as is a view with no
        // adapter yet.
        if (adapter != null && position != -1) {
            carouselRecyclerView.stopAutoLoop();
            // Zero and other non-positive positions are pushed deep into the circular list: with 5
            // raw items, position 0 scrolls to 50, which the looping indicator reads as 50 % 5 =
            // page 0; positive positions are used as given.
            carouselRecyclerView.scrollToItem((position <= 0) ? adapter.getRawItemCount() * 10 - position : position,false);
            carouselRecyclerView.startAutoLoop(10L);
        }
    }

    /**
     * Binding adapter for carousel auto paging
     * @param carouselRecyclerView the carousel
     * @param autoPage true for auto paging carousels false for not
     */
    @BindingAdapter("carouselShouldAnimate")
    public static void bindCarouselShouldAnimate(CarouselRecyclerView carouselRecyclerView, boolean autoPage) {
        // Only toggles looping; the rest of the carousel setup happens in bindSlideShowSection.
        carouselRecyclerView.setAutoLoopingEnabled(autoPage);
    }

}
