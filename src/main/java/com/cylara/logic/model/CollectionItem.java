/*
 * Wraps a Collection as a bindable list entry. createByCollection copies the collection's id,
 * type, title, name and editorial flag, and setting the name derives an ItemType from substrings
 * of it. Only Show and RecommendedShows entries receive the collection's shows as their items, and
 * setItems notifies data-binding observers under BindingIds.items.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.BindingIds;
import com.cylara.logic.jsonapi.Resource;

import java.util.List;

public class CollectionItem extends Resource {
    public enum ItemType {
        Show,
        Slide,
        Episode,
        Clip,
        MyShows,
        ContinueWatching,
        RecommendedShows
    }

    private String name;
    private String title;
    private Collection parentCollection;
    private int position;
    private boolean isEditorialCollection;
    private ItemType itemType;
    public List<? extends Resource> items;

    /**
     * setName must run before the type test below, because it is what assigns itemType. A name
     * like "featured-shows" yields Show and attaches the shows list, while a name matching nothing
     * leaves itemType null and items unset.
     */
    public static CollectionItem createByCollection(Collection collection, boolean isEditorialCollection) {
        CollectionItem item = new CollectionItem();
        item.setId(collection.getId());
        item.setType(collection.getType());
        item.setTitle(collection.getTitle());
        item.setParentCollection(collection);
        item.setName(collection.getName());
        item.setEditorialCollection(isEditorialCollection);
        if (item.getItemType() == ItemType.Show || item.getItemType() == ItemType.RecommendedShows) {
            item.setItems(collection.getShows());
        }
        return item;
    }

    public ItemType getItemType() {
        return itemType;
    }

    @Bindable
    public List<? extends Resource> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public Collection getParentCollection() {
        return parentCollection;
    }

    public int getPosition() {
        return position;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public boolean isEditorialCollection() {
        return isEditorialCollection;
    }

    public void setEditorialCollection(boolean editorialCollection) {
        isEditorialCollection = editorialCollection;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * The tests are case-sensitive and run in order, so the first match wins; "RecommendedShows"
     * does not contain lowercase "shows" and so reaches its own branch. A name matching none keeps
     * the previous type, and a null name throws NullPointerException.
     */
    public void setItemTypeByName(String name) {
        if (name.contains("shows")) {
            setItemType(ItemType.Show);
        } else if (name.contains("episodes")) {
            setItemType(ItemType.Episode);
        } else if (name.contains("clips")) {
            setItemType(ItemType.Clip);
        } else if (name.contains("RecommendedShows")) {
            setItemType(ItemType.RecommendedShows);
        }
    }

    public void setItems(List<? extends Resource> items) {
        this.items = items;
        // Lets views bound to getItems refresh after the list is replaced.
        notifyPropertyChanged(BindingIds.items);
    }

    public void setName(String name) {
        this.name = name;
        setItemTypeByName(name);
    }

    public void setParentCollection(Collection parentCollection) {
        this.parentCollection = parentCollection;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
