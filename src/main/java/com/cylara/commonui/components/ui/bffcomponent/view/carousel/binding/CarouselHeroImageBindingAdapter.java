/*
 * Data-binding adapter for hero-image slideshows that mirrors the main carousel binding without a
 * page indicator or settle animation. On first bind it attaches a circular SelectableListAdapter
 * using a shared hero-image item type; on every bind it replaces the scroll listener with one
 * sized to the current item count, then refreshes scroll pages, listeners and items and restarts
 * auto-looping. The per-view listener map is separate from the main carousel binding's map.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselOnItemSelectionImpl;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.home.adapter.DynamicLeadHeroImageTypeAdapter;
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

public class CarouselHeroImageBindingAdapter {
    /**
     * Static, so scroll pages and the preview coordinator set on each bind apply to every
     * hero-image carousel.
     */
    private static DynamicLeadHeroImageTypeAdapter heroImageAdapter = new DynamicLeadHeroImageTypeAdapter();
    /**
     * Weak keys and values let a carousel and its old listener be collected while still allowing
     * removal on rebind.
     */
    private static final Map<CarouselRecyclerView, WeakReference<CarouselScrollListener>> scrollListeners = new WeakHashMap<>();

    /**
     * Bind function for carousel content type
     *
     * @param carouselView          carousel view
     * @param slideShowSection      the section
     * @param slideItemEventHandler the view event relay for the carousel
     * @param onPageChangeCallback  callback for carousel data changes
     * @param scrollPageData        data describing scroll state and scroll transforms
     * @param gardatixCoordinator     relay for carousel preview view changes
     */
    @BindingAdapter(requireAll = false,
            value = {"slideShowSectionDynamicLeadHeroImage",
                    "slideItemEventHandlerDynamicLeadHeroImage",
                    "carouselPageChangeCallbackDynamicLeadHeroImage",
                    "scrollPageDataDynamicLeadHeroImage",
                    "gardatixCoordinatorDynamicLeadHeroImage"})
    public static void bindSlideShowSectionHeroImage(CarouselRecyclerView carouselView,
                                                     Section slideShowSection,
                                                     ItemEventRelay<Item> slideItemEventHandler,
                                                     CarouselScrollListener.OnPageChangeCallback onPageChangeCallback,
                                                     List<CarouselScrollPageData> scrollPageData,
                                                     PreviewCoordinator gardatixCoordinator) {
        if (SectionItems.isSectionSlideshow(slideShowSection)) {
            SlideshowSection slideshow = (SlideshowSection) slideShowSection;
            // Non-slideshow or invalid slideshow sections leave the current view contents as they
            // were.
            if (!SectionItems.isSlideshowSectionValid(slideshow)) {
                return;
            }

            SelectableListAdapter<Item> adapter = (SelectableListAdapter<Item>) carouselView.getAdapter();
            // Adapter creation happens once per view; later binds reuse it and only refresh its
            // items and listener.
            if (adapter == null) {
                adapter = new SelectableListAdapter<>();
                adapter.setCircular(true);
                adapter.addItemType(heroImageAdapter);
                carouselView.setAdapter(adapter);
            }

            // The scroll listener is replaced on every bind so it uses the current item count.
            WeakReference<CarouselScrollListener> previousListenerRef = scrollListeners.remove(carouselView);
            // The weak reference may already be cleared, in which case there is nothing to detach.
            CarouselScrollListener previousListener = previousListenerRef == null ? null : previousListenerRef.get();
            if (previousListener != null) {
                carouselView.removeOnScrollListener(previousListener);
            }
            // Sized with the raw slide count so page callbacks report real slide indexes rather
            // than circular adapter positions.
            CarouselScrollListener scrollListener = new CarouselScrollListener((LinearLayoutManager) carouselView.getLayoutManager(),
                    slideshow.getData().getItems().size());
            scrollListener.setOnPageChangeCallback(onPageChangeCallback);
            scrollListener.setOnItemSelectionListener(new CarouselOnItemSelectionImpl());
            carouselView.addOnScrollListener(scrollListener);
            scrollListeners.put(carouselView, new WeakReference<>(scrollListener));
            // Set before the items are replaced so newly bound item views pick up the current
            // scroll data and coordinator.
            heroImageAdapter.setScrollPages(scrollPageData);
            heroImageAdapter.setCarouselListener(gardatixCoordinator);
            adapter.setListener(slideItemEventHandler);
            adapter.setItems(slideshow.getData().getItems());
            adapter.notifyDataSetChanged();
            // Restarted after the data change so the auto-loop timer runs against the new items.
            carouselView.restartAutoLoop(10L);
        }
    }

}
