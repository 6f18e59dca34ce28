/*
 * Holds what ShowsDataMapper.to extracts: brand tiles, links and lazy-links selectable group
 * sections, and grid sections keyed by label. Every field stays null when the mapper gets no
 * sections.
 */
package com.cylara.data.model.api.bff.shows;

import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.LazyLinksSelectableGroupSection;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ShowsData {

    private List<LinksSelectableGroupSection> linksSelectableGroupSections;
    private List<LazyLinksSelectableGroupSection> lazyLinksSelectableGroupSections;
    private List<BrandTileItem> brandTileItems;
    private Map<String, GridSection> showsForCategories;

}
