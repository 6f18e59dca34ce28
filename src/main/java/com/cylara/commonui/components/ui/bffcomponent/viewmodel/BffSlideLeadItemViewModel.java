/*
 * Contract for view models behind slide lead items: they supply a relay of SlideItem events and a
 * LeadDimensionCalculator.
 */
package com.cylara.commonui.components.ui.bffcomponent.viewmodel;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.data.model.api.bff.SlideItem;

public interface BffSlideLeadItemViewModel {
    ItemEventRelay<SlideItem> getSlideItemStream();
    LeadDimensionCalculator getLeadDimensionCalculator();
}
