/*
 * Lets Gson decode any Item into the subclass named by its JSON "component" string. create answers
 * only for Item types and builds a table from each component name to a TypeAdapterItem holding
 * that subclass's delegate adapter. It then returns an ItemTypeAdapter wrapped in nullSafe.
 * Reading buffers the element as a tree, looks up its component and decodes the tree with the
 * matching delegate. A missing or unknown component yields null instead of an error.
 */
package com.cylara.data.model.api.bff.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardItem;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideScheduleItem;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.PlaylistItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SmartTileItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so other factories are
        // tried.
        if (!Item.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        final TypeAdapter<JsonElement> jsonElementTypeAdapter = gson.getAdapter(JsonElement.class);

        // The keys are the enum constants' toString() values, and the JSON "component" text must
        // match one exactly. SLIDE and SLIDE_TILE both map to SlideItem, and BRAND_TILE and
        // BRAND_ITEM_LABEL both map to BrandTileItem.
        Map<String, TypeAdapterItem<Item>> adapterItemMap = new HashMap<>();
        adapterItemMap.put(Item.ComponentType.SLIDE.toString(), new TypeAdapterItem<>(SlideItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.SLIDE_TILE.toString(), new TypeAdapterItem<>(SlideItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.SERIES_TILE.toString(), new TypeAdapterItem<>(SeriesItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.VIDEO_TILE.toString(), new TypeAdapterItem<>(VideoItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.BRAND_TILE.toString(), new TypeAdapterItem<>(BrandTileItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.VIDEO_STORY_TILE.toString(), new TypeAdapterItem<>(VideoStoryItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.MOVIE_TILE.toString(), new TypeAdapterItem<>(MovieItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.SMART_TILE.toString(), new TypeAdapterItem<>(SmartTileItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.BRAND_ITEM_LABEL.toString(), new TypeAdapterItem<>(BrandTileItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.GUIDE_SCHEDULE.toString(), new TypeAdapterItem<>(GuideScheduleItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.GUIDE_PROGRAM.toString(), new TypeAdapterItem<>(GuideProgramItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.GUIDE_STREAM.toString(), new TypeAdapterItem<>(GuideStreamItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.END_CARD.toString(), new TypeAdapterItem<>(EndCardItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.END_CARD_ALTERNATE.toString(), new TypeAdapterItem<>(EndCardAlternateItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.ON_AIR_NOW.toString(), new TypeAdapterItem<>(OnAirNowItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.BRAND_CATEGORY_TILE.toString(), new TypeAdapterItem<>(OnboardingCategoryItem.class, gson, this));
        adapterItemMap.put(Item.ComponentType.PLAYLIST_TILE.toString(), new TypeAdapterItem<>(PlaylistItem.class, gson, this));

        // nullSafe reads a JSON null as null and writes a null Item as JSON null before
        // ItemTypeAdapter is reached.
        return (TypeAdapter<T>) new ItemTypeAdapter(jsonElementTypeAdapter, adapterItemMap).nullSafe();
    }

    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    private static class ItemTypeAdapter extends TypeAdapter<Item> {

        private final TypeAdapter<JsonElement> jsonElementTypeAdapter;
        private final Map<String, TypeAdapterItem<Item>> adapterItems;

        /**
         * Either failed lookup gives null. A Gson list adapter stores that null as a list element,
         * so an unknown tile leaves a null entry in its list.
         */
        private Item deserializeItem(JsonObject jsonObject) {
            String component = ComponentUtils.getComponent(jsonObject);
            if (component == null) {
                return null;
            }

            TypeAdapterItem<Item> typeAdapterItem = adapterItems.get(component);
            if (typeAdapterItem == null) {
                return null;
            }

            // The delegate fills the subclass's fields from the same object that carried the
            // component member.
            return typeAdapterItem.getTypeAdapter().fromJsonTree(jsonObject);
        }

        @Override
        public void write(JsonWriter out, Item value) throws IOException {
            // Uses the first entry, in HashMap order, whose registered class is the value's class
            // or a subclass of it. If no entry matches, nothing is written.
            for (Map.Entry<String, TypeAdapterItem<Item>> entry : adapterItems.entrySet()) {
                if (value.getClass().isAssignableFrom(entry.getValue().getClazz())) {
                    entry.getValue().getTypeAdapter().write(out, value);
                    break;
                }
            }
        }

        @Override
        public Item read(JsonReader in) throws IOException {
            if (in == null) {
                return null;
            }

            // Buffering the whole value as a tree lets the component be found wherever it sits
            // among the object's members.
            JsonElement jsonElement = jsonElementTypeAdapter.read(in);
            if (jsonElement == null) {
                return null;
            }

            // The element must be a JSON object, because getAsJsonObject throws
            // IllegalStateException for an array or a primitive.
            return deserializeItem(jsonElement.getAsJsonObject());
        }
    }
}
