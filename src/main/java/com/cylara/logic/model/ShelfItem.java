/*
 * Describes one shelf or tab of content: its title, description, parent-show title and colours,
 * its position and the list of resources it holds. setItemType is the central step. It records the
 * ItemType and recomputes the public category flags, firing a binding notification for each so
 * bound views can switch layouts. The is…() helpers recompute the same answers directly from
 * itemType, while the @Bindable getters return the stored flags. getEditorialCollectionType picks
 * the editorial ItemType for a Collection from its videos or shows.
 */
package com.cylara.logic.model;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.cylara.logic.BindingIds;
import com.cylara.logic.jsonapi.Resource;

import java.util.List;

public class ShelfItem extends Resource {

    /**
     * Returned by getParentShowTitle whenever the stored title is null or empty.
     */
    public static final String NOT_SET = "Not Set";
    public static final String readLessButtonText = "READ LESS";
    public static final String readMoreButtonText = "READ MORE";

    /**
     * Kept in step with itemType only by setItemType; writing these public fields directly fires
     * no binding notification.
     */
    public boolean episodeCategory;
    public boolean aboutCategory;
    public boolean clipCategory;
    public boolean smartTileCategory;

    public boolean editorialShelveCategory;

    private String title;

    private String description;

    public boolean readMoreClicked;

    private String parentShowTitle;

    private Color colors;

    private int position;

    private ItemType itemType;

    public List<? extends Resource> items;

    public enum ItemType {
        Episode,
        Clip,
        About,
        SmartTile,
        EditorialShelfEpisode,
        EditorialShelfClip,
        EditorialShelfShow;
    }

    /**
     * Videos take priority: a non-empty video list gives EditorialShelfClip if any video is a clip
     * and EditorialShelfEpisode otherwise. Shows are checked only when the video list is null or
     * empty. If both are empty the result is null. For example, videos [episode, clip] give
     * EditorialShelfClip. collection itself must be non-null.
     */
    public static ItemType getEditorialCollectionType(Collection collection) {
        if (isValidSource(collection.getVideos())) {
            for (Video video : collection.getVideos()) {
                if (video.isClip()) {
                    return ItemType.EditorialShelfClip;
                }
            }
            return ItemType.EditorialShelfEpisode;
        } else if (isValidSource(collection.getShows())) {
            return ItemType.EditorialShelfShow;
        } else {
            return null;
        }
    }

    /**
     * Episode becomes "Episodes" and Clip becomes "Clips"; every other value uses its enum name,
     * e.g. SmartTile gives "SmartTile". A null item throws NullPointerException.
     */
    public static String toString(ItemType item) {
        if (item.equals(ItemType.Episode)) {
            return "Episodes";
        } else if (item.equals(ItemType.Clip)) {
            return "Clips";
        } else {
            return item.toString();
        }
    }

    /**
     * True for the three EditorialShelf* values and false for the other four types.
     */
    private boolean isItemTypeEditorial(ItemType type) {
        return type.equals(ItemType.EditorialShelfEpisode) ||
                type.equals(ItemType.EditorialShelfClip) ||
                type.equals(ItemType.EditorialShelfShow);
    }

    /**
     * Treats both null and an empty list as no source.
     */
    private static boolean isValidSource(List<? extends Resource> items) {
        return items != null && items.size() > 0;
    }

    // region Getters/Setters

    @Bindable
    public boolean getEpisodeCategory() {
        return episodeCategory;
    }

    @Bindable
    public boolean isAboutCategory() {
        return aboutCategory;
    }

    @Bindable
    public boolean isClipCategory() {
        return clipCategory;
    }

    @Bindable
    public boolean isSmartTileCategory() {
        return smartTileCategory;
    }


    public void setSmartTileCategory(boolean smartTileCategory) {
        this.smartTileCategory = smartTileCategory;
        notifyPropertyChanged(BindingIds.smartTileCategory);
    }

    public void setAboutCategory(boolean aboutCategory) {
        this.aboutCategory = aboutCategory;
        notifyPropertyChanged(BindingIds.aboutCategory);
    }

    @Bindable
    public boolean isReadMoreClicked() {
        return readMoreClicked;
    }

    /**
     * Unlike getEpisodeCategory, which returns the stored flag, this recomputes from itemType and
     * is false while itemType is null.
     */
    public boolean isEpisodeCategory() {
        return itemType != null && itemType.equals(ItemType.Episode);
    }

    public boolean isClip() {
        return itemType != null && itemType.equals(ItemType.Clip);
    }

    public boolean isEditorialEpisode() {
        return itemType != null && itemType.equals(ItemType.EditorialShelfEpisode);
    }

    public boolean isEditorialClip() {
        return itemType != null && itemType.equals(ItemType.EditorialShelfClip);
    }

    public boolean isEditorialShow() {
        return itemType != null && itemType.equals(ItemType.EditorialShelfShow);
    }

    /**
     * Computed from itemType, unlike getEditorialShelveCategory, which returns the flag set by
     * setItemType.
     */
    public boolean isEditorialShelveCategory() {
        return itemType != null && isItemTypeEditorial(itemType);
    }

    public void setEpisodeCategory(boolean episodeCategory) {
        this.episodeCategory = episodeCategory;
        notifyPropertyChanged(BindingIds.episodeCategory);
    }

    private void setEditorShelveCategory(boolean value) {
        this.editorialShelveCategory = value;
        notifyPropertyChanged(BindingIds.editorialShelveCategory);
    }

    @Bindable
    public boolean getEditorialShelveCategory() {
        return editorialShelveCategory;
    }

    public void setClipCategory(boolean clipCategory) {
        this.clipCategory = clipCategory;
        notifyPropertyChanged(BindingIds.clipCategory);
    }

    public ItemType getItemType() {
        return itemType;
    }

    /**
     * itemType must be non-null, because the first equals call dereferences it. Five flags are
     * rewritten and each fires its own notification. For EditorialShelfClip only
     * editorialShelveCategory ends up true; the Episode, About, Clip and SmartTile flags are all
     * set false.
     */
    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
        setEpisodeCategory(itemType.equals(ItemType.Episode));
        setAboutCategory(itemType.equals(ItemType.About));
        setClipCategory(itemType.equals(ItemType.Clip));
        setSmartTileCategory(itemType.equals(ItemType.SmartTile));
        setEditorShelveCategory(isItemTypeEditorial(itemType));
    }

    public List<? extends Resource> getItems() {
        return items;
    }

    public void setItems(List<? extends Resource> itemsList) {
        this.items = itemsList;
    }

    public String getParentShowTitle() {
        // TextUtils.isEmpty covers both null and "", so callers never receive null here.
        if (TextUtils.isEmpty(parentShowTitle)) {
            return NOT_SET;
        }
        return parentShowTitle;
    }

    public void setParentShowTitle(String parentShowTitle) {
        this.parentShowTitle = parentShowTitle;
    }

    public Color getParentShowColors() {
        return colors;
    }

    public void setParentShowColor(Color colors) {
        this.colors = colors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String Title) {
        this.title = Title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Notifies bound views so they can toggle between the collapsed and expanded description.
     */
    public void setReadMoreClicked(boolean readMoreClicked) {
        this.readMoreClicked = readMoreClicked;
        notifyPropertyChanged(BindingIds.readMoreClicked);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // endregion
}
