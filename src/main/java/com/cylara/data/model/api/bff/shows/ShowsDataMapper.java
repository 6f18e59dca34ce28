/*
 * Builds ShowsData from decoded sections. to reads only the first section, which must be a
 * BrandSelectableGroupSection. It keeps that section's BrandTileItem entries, splits its
 * selectable groups into links and lazy-links lists, and maps the first links group's labels to
 * grid sections.
 */
package com.cylara.data.model.api.bff.shows;

import com.cylara.data.model.api.bff.BrandSelectableGroupData;
import com.cylara.data.model.api.bff.BrandSelectableGroupSection;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyLinksSelectableGroupSection;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SelectableComponentList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShowsDataMapper {

    /**
     * Pairs labels and sections by index in label order. For example, labels [Drama, Comedy] with
     * sections [g1, g2] give {Drama=g1, Comedy=g2}. There must be at least as many sections as
     * labels, each must be a GridSection, and a repeated label keeps its first position but takes
     * the later section.
     */
    public static Map<String, GridSection> createGridBasedOnItsLabel(final SelectableComponentList selectableComponentList) {
        Map<String, GridSection> showGrid = new LinkedHashMap<>();
        for (int index = 0; index < selectableComponentList.getItemLabels().size(); index++) {
            showGrid.put(selectableComponentList.getItemLabels().get(index), (GridSection) selectableComponentList.getSections().get(index));
        }

        return showGrid;
    }

    public static ShowsData to(final List<Section> sectionsFromBff) {
        ShowsData transformedShowsData = new ShowsData();
        List<BrandTileItem> brandTileItems = new ArrayList<>();
        List<LinksSelectableGroupSection> linksSelectableGroupSections = new ArrayList<>();
        List<LazyLinksSelectableGroupSection> lazyLinksSelectableGroupSectionList = new ArrayList<>();

        // This returns before any setter runs, so every field stays null rather than an empty
        // list.
        if (sectionsFromBff == null || sectionsFromBff.isEmpty()) {
            return transformedShowsData;
        }

        BrandSelectableGroupSection brandSelectableGroupSection = (BrandSelectableGroupSection) sectionsFromBff.get(0);
        final BrandSelectableGroupData brandSelectableGroupData = brandSelectableGroupSection.getData();
        final List<Item> brandSelectionGroupItems = brandSelectableGroupData.getBrandTileItems();

        for (Item item : brandSelectionGroupItems) {
            // instanceof is false for null, so null entries and other Item types are skipped.
            if (item instanceof BrandTileItem) {
                brandTileItems.add((BrandTileItem) item);
            }
        }

        for (Section section : brandSelectableGroupData.getSelectableGroupData()) {
            if (section instanceof LinksSelectableGroupSection) {
                linksSelectableGroupSections.add((LinksSelectableGroupSection) section);

            } else if (section instanceof LazyLinksSelectableGroupSection) {
                lazyLinksSelectableGroupSectionList.add((LazyLinksSelectableGroupSection) section);
            }
        }

        transformedShowsData.setBrandTileItems(brandTileItems);
        transformedShowsData.setLinksSelectableGroupSections(linksSelectableGroupSections);
        transformedShowsData.setLazyLinksSelectableGroupSections(lazyLinksSelectableGroupSectionList);
        // Needs at least one LinksSelectableGroupSection, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        transformedShowsData.setShowsForCategories(createGridBasedOnItsLabel(linksSelectableGroupSections.get(0).getData()));

        return transformedShowsData;
    }
}
