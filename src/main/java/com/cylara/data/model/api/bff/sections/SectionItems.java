/*
 * Collects the items held by the API's section objects and searches them for a video id.
 * findVideoItemByGuidInSections passes each section through getItemsFromSection, which flattens
 * that section's component-specific nesting into one list, so both methods see the same nested
 * items. The two boolean helpers check a section's component type and whether a slideshow has
 * data.
 */
package com.cylara.data.model.api.bff.sections;

import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.BrandSelectableGroupSection;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.data.model.api.bff.TabsSelectableGroupSection;
import com.cylara.data.model.api.bff.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class SectionItems {

    /**
     * Tries to find the Item that contains the given {@code videoId} in the list returned by the API.
     *
     * @param sections List of Section objects to search.
     * @param videoId  Id of the Video to search.
     * @return The Item with the matching videoId, or null if it isn't found.
     */
    public static Item findVideoItemByGuidInSections(List<Section> sections, String videoId) {
        // A null list yields null, as does a list where no item matches; sections and their items
        // are checked in list order and the first match wins.
        if (sections != null) {
            for (Section section : sections) {
                for (Item item : getItemsFromSection(section)) {
                    // A VideoItem matches on its tile's mpx guid, a SeriesItem on its portrait
                    // preview and a SlideItem on its landscape preview; the preview branches skip
                    // null values, and items of any other type never match.
                    if ((item instanceof VideoItem && ((VideoItem) item).getVideoTile().getMpxGuid().equals(videoId))
                        || (item instanceof SeriesItem && (((SeriesItem) item).getSeriesTile().getPortraitPreview() != null && ((SeriesItem) item).getSeriesTile().getPortraitPreview().equals(videoId)))
                        || (item instanceof SlideItem && (((SlideItem) item).getSlideTile().getLandscapePreview() != null && ((SlideItem) item).getSlideTile().getLandscapePreview().equals(videoId)))) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Always returns a new list: empty for a null section, a null component or a component type
     * not handled below, otherwise the items gathered from that component's nested data.
     */
    public static List<Item> getItemsFromSection(Section section) {
        List<Item> itemsFromSection = new ArrayList<>();
        if (section != null && section.getComponent() != null) {
            switch (section.getComponent()) {
                case SHELF:
                    itemsFromSection.addAll(((ShelfSection) section).getData().getItems());
                    break;
                case GRID:
                    itemsFromSection.addAll(((GridSection) section).getGridData().getItems());
                    break;
                case TABS_SELECTABLE_GROUP:
                    // The inner sections are cast through a raw List to GridSection, so each
                    // element is used as a grid; null entries are skipped.
                    for (GridSection gridSection : (List<GridSection>) (List) ((TabsSelectableGroupSection) section).getData().getSections()) {
                        if (gridSection != null)
                            itemsFromSection.addAll(gridSection.getGridData().getItems());
                    }
                    break;
                case SLIDESHOW:
                    // No break here: a slideshow continues into the smart-tile case, where the
                    // instanceof check adds the smart tile's video item only if the same object is
                    // also a SmartTileSection.
                    itemsFromSection.addAll(((SlideshowSection) section).getData().getItems());
                    // falls through to the smart tile check
                case SMART_TILE:
                    if (section instanceof SmartTileSection)
                        itemsFromSection.add(((SmartTileSection) section).getData().getVideoItem());
                    break;
                case BRAND_SELECTABLE_GROUP:
                    if (section instanceof BrandSelectableGroupSection) {
                        // Only the first selectable group (index 0) is read; grids in later groups
                        // are not collected.
                        for (GridSection gridSection : (List<GridSection>) (List) ((BrandSelectableGroupSection) section).getData().getSelectableGroupData().get(0).getData().getSections()) {
                            if (gridSection != null)
                                itemsFromSection.addAll(gridSection.getGridData().getItems());
                        }
                    }
                    break;
                case LINKS_SELECTABLE_GROUP:
                    if (section instanceof LinksSelectableGroupSection) {
                        LinksSelectableGroupSection sections = (LinksSelectableGroupSection) section;
                        // Only ShelfSection entries with non-null data contribute; other section
                        // types in the links group are ignored.
                        for (Section lsSection : sections.getData().getSections()) {
                            if (lsSection instanceof ShelfSection) {
                                ShelfSection innerSection = (ShelfSection) lsSection;
                                if (innerSection.getData() != null) {
                                    itemsFromSection.addAll(innerSection.getData().getItems());
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return itemsFromSection;
    }

    public static boolean isSectionSlideshow(Section section) {
        // Null-safe: a null section gives false.
        return (section != null && section.getComponent() == Section.ComponentType.SLIDESHOW);
    }

    public static boolean isSlideshowSectionValid(SlideshowSection slideshowSection) {
        // Checks only that the slideshow and its data exist, not that it holds any items.
        return (slideshowSection != null && slideshowSection.getData() != null);
    }

}
