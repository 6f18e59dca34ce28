/*
 * Records where in the UI a played video was chosen — dynamic lead, shelf or smart tile — for
 * analytics. Each static factory fills only the fields that apply to its kind and leaves the rest
 * null. Positions are kept as strings. The fields are package-private so the Parcelable wrapper in
 * the same package can read and write them directly.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.model.CollectionItem;
import com.cylara.logic.model.ShelfItem;
import com.cylara.logic.model.Video;

public class AnalyticsVideoSource {
    public enum ItemType {
        FromDynamicLead,
        FromShelf,
        FromSmartTile
    }

    ItemType itemType;
    String customShelfTitle;
    String smartTileTitle;
    String smartTileScenario;
    String contentShelfPosition;
    String smartTileVideoId;
    String carouselPosition;
    String contentPosition;
    String smartTileEpisodeName;

    /**
     * Carousel and content position get the same text, e.g. leadPosition 2 gives "2" for both,
     * while the shelf position is the literal "Not Set".
     */
    public static AnalyticsVideoSource createFromDynamicLeadSource(int leadPosition) {
        AnalyticsVideoSource source = new AnalyticsVideoSource();

        source.setItemType(ItemType.FromDynamicLead);
        source.setCarouselPosition(String.valueOf(leadPosition));
        source.setContentPosition(source.getCarouselPosition());
        source.setContentShelfPosition("Not Set");
        source.setCustomShelfTitle("Dynamic Lead");

        return source;
    }

    /**
     * Returns null for any item that is neither a CollectionItem nor a ShelfItem, null included.
     * Content position is shown 1-based, so shelfPosition 0 becomes "1".
     */
    public static AnalyticsVideoSource createFromShelfSource(Resource item, int shelfPosition) {
        if (item != null && item instanceof CollectionItem) {
            AnalyticsVideoSource shelfSource = new AnalyticsVideoSource();
            CollectionItem shelfItem = (CollectionItem)item;

            shelfSource.setContentPosition(String.valueOf(shelfPosition + 1));
            shelfSource.setCustomShelfTitle(shelfItem.getTitle());
            // A CollectionItem's position is used as-is, e.g. 3 stays "3".
            shelfSource.setContentShelfPosition(String.valueOf(shelfItem.getPosition()));
            shelfSource.setItemType(ItemType.FromShelf);

            return shelfSource;
        } else if (item != null && item instanceof ShelfItem) {
            AnalyticsVideoSource shelfSource = new AnalyticsVideoSource();
            ShelfItem shelfItem = (ShelfItem)item;

            shelfSource.setContentPosition(String.valueOf(shelfPosition + 1));
            shelfSource.setCustomShelfTitle(shelfItem.getTitle());
            // A ShelfItem's position is shifted to 1-based, e.g. 3 becomes "4", unlike the
            // CollectionItem branch.
            shelfSource.setContentShelfPosition(String.valueOf(shelfItem.getPosition() + 1));
            shelfSource.setItemType(ItemType.FromShelf);

            return shelfSource;
        } else {
            return null;
        }
    }

    /**
     * video must not be null, as its guid and title are read directly. Both positions are fixed at
     * "1".
     */
    public static AnalyticsVideoSource createFromSmartTile(Video video, String smartTileName, String scenario) {
        AnalyticsVideoSource smartTileSource = new AnalyticsVideoSource();

        smartTileSource.setSmartTileTitle(smartTileName);
        smartTileSource.setSmartTileScenario(scenario);
        smartTileSource.setSmartTileVideoId(video.getGuid());
        smartTileSource.setSmartTileEpisodeName(video.getTitle());
        smartTileSource.setCustomShelfTitle("Smart Tile");
        smartTileSource.setContentPosition(String.valueOf(1));
        smartTileSource.setContentShelfPosition(String.valueOf(1));
        smartTileSource.setItemType(ItemType.FromSmartTile);

        return smartTileSource;
    }

    public String getCarouselPosition() {
        return carouselPosition;
    }

    public String getContentPosition() {
        return contentPosition;
    }

    public String getContentShelfPosition() {
        return contentShelfPosition;
    }

    public String getCustomShelfTitle() {
        return customShelfTitle;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getSmartTileEpisodeName() {
        return smartTileEpisodeName;
    }

    public String getSmartTileScenario() {
        return smartTileScenario;
    }

    public String getSmartTileTitle() {
        return smartTileTitle;
    }

    public String getSmartTileVideoId() {
        return smartTileVideoId;
    }

    public void setCarouselPosition(String carouselPosition) {
        this.carouselPosition = carouselPosition;
    }

    public void setContentPosition(String contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setContentShelfPosition(String contentShelfPosition) {
        this.contentShelfPosition = contentShelfPosition;
    }

    public void setCustomShelfTitle(String customShelfTitle) {
        this.customShelfTitle = customShelfTitle;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public void setSmartTileEpisodeName(String smartTileEpisodeName) {
        this.smartTileEpisodeName = smartTileEpisodeName;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public void setSmartTileTitle(String smartTileTitle) {
        this.smartTileTitle = smartTileTitle;
    }

    public void setSmartTileVideoId(String smartTileVideoId) {
        this.smartTileVideoId = smartTileVideoId;
    }
}
