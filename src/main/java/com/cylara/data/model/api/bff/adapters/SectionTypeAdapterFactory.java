/*
 * Lets Gson decode any Section into the subclass named by its JSON "component" string, then drops
 * SHELF sections that hold no usable item. create builds a table from each component name to a
 * TypeAdapterItem and returns a SectionTypeAdapter. read buffers the element as a tree, chooses a
 * delegate through ComponentUtils, decodes the tree and filters shelves. Missing or unknown
 * components, and dropped shelves, come back as null rather than as errors.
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
import com.cylara.data.model.api.bff.DescriptionSection;
import com.cylara.data.model.api.bff.BrandSelectableGroupSection;
import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyLinksSelectableGroupSection;
import com.cylara.data.model.api.bff.LazyShelfSection;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.MessageSection;
import com.cylara.data.model.api.bff.PlaylistWrapper;
import com.cylara.data.model.api.bff.PotentialShelfSection;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfGroupSection;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.data.model.api.bff.TabsSelectableGroupSection;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

public class SectionTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Section.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        final TypeAdapter<JsonElement> jsonElementTypeAdapter = gson.getAdapter(JsonElement.class);

        // SHELF and ON_AIR_NOW_SHELF both map to ShelfSection, and STACK maps to PlaylistWrapper.
        // The keys must equal the JSON "component" text exactly.
        Map<String, TypeAdapterItem<Section>> typeAdapterItemMap = new HashMap<>();
        typeAdapterItemMap.put(Section.ComponentType.SHELF.toString(), new TypeAdapterItem<>(ShelfSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.SLIDESHOW.toString(), new TypeAdapterItem<>(SlideshowSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.HERO.toString(), new TypeAdapterItem<>(HeroSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.DESCRIPTION_SECTION.toString(), new TypeAdapterItem<>(DescriptionSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.LINKS_SELECTABLE_GROUP.toString(), new TypeAdapterItem<>(LinksSelectableGroupSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.SHELF_GROUP.toString(), new TypeAdapterItem<>(ShelfGroupSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.POTENTIAL_SHELF.toString(), new TypeAdapterItem<>(PotentialShelfSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.GRID.toString(), new TypeAdapterItem<>(GridSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.TABS_SELECTABLE_GROUP.toString(), new TypeAdapterItem<>(TabsSelectableGroupSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.SMART_TILE.toString(), new TypeAdapterItem<>(SmartTileSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.MESSAGE.toString(), new TypeAdapterItem<>(MessageSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.BRAND_SELECTABLE_GROUP.toString(), new TypeAdapterItem<>(BrandSelectableGroupSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.LAZY_LINKS_SELECTABLE_GROUP.toString(), new TypeAdapterItem<>(LazyLinksSelectableGroupSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.GUIDE.toString(), new TypeAdapterItem<>(GuideSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.LAZY_SHELF.toString(), new TypeAdapterItem<>(LazyShelfSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.ON_AIR_NOW_SHELF.toString(), new TypeAdapterItem<>(ShelfSection.class, gson, this));
        typeAdapterItemMap.put(Section.ComponentType.STACK.toString(), new TypeAdapterItem<>(PlaylistWrapper.class, gson, this));

        // nullSafe wraps the JsonElement adapter, not the returned adapter. A JSON null therefore
        // reaches read as a null element and yields a null Section.
        return (TypeAdapter<T>) new SectionTypeAdapter(jsonElementTypeAdapter.nullSafe(), typeAdapterItemMap);
    }

    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    private static class SectionTypeAdapter extends TypeAdapter<Section> {

        private final TypeAdapter<JsonElement> jsonElementTypeAdapter;
        private final Map<String, TypeAdapterItem<Section>> typeAdapterItems;

        /**
         * Three steps can end in null: no component, an unregistered component, or a null result
         * from the delegate. Only a decoded section goes on to shelf filtering.
         */
        private Section deserializeSection(JsonObject jsonObject) {
            String component = ComponentUtils.getComponent(jsonObject);
            if (component == null) {
                return null;
            }

            TypeAdapterItem<Section> typeAdapterItem = typeAdapterItems.get(component);
            if (typeAdapterItem == null) {
                return null;
            }

            Section section = typeAdapterItem.getTypeAdapter().fromJsonTree(jsonObject);
            if (section == null) {
                return null;
            }

            return checkSectionForNullItems(section);
        }

        private Section checkSectionForNullItems(Section section) {
            // Only the SHELF component is filtered. ON_AIR_NOW_SHELF also decodes to ShelfSection
            // but is returned unchecked. The cast relies on SHELF being registered to
            // ShelfSection.
            return section.getComponent() == Section.ComponentType.SHELF
                    ? checkShelfSectionForNullItems((ShelfSection) section)
                    : section;
        }

        // A shelf without any non-null item is dropped.
        private Section checkShelfSectionForNullItems(ShelfSection shelfSection) {
            // A shelf without data is dropped as well.
            if (shelfSection.getData() == null) {
                return null;
            }
            List<Item> items = shelfSection.getData().getItems();

            // A missing or empty item list drops the shelf too.
            if (items == null || items.isEmpty()) {
                return null;
            }

            // Tiles whose component the item adapter could not match arrive as null elements. For
            // example, items [null, null] drop the shelf, while [null, tile] keep it with the null
            // still in the list.
            for (Item item : items) {
                if (item != null) {
                    return shelfSection;
                }
            }

            return null;
        }

        @Override
        public void write(JsonWriter out, Section value) throws IOException {
            // Picks the first entry, in HashMap order, whose class is the value's class or a
            // subclass of it. ShelfSection sits under two keys, and both hold delegates for the
            // same class.
            for (Map.Entry<String, TypeAdapterItem<Section>> entry : typeAdapterItems.entrySet()) {
                if (value.getClass().isAssignableFrom(entry.getValue().getClazz())) {
                    entry.getValue().getTypeAdapter().write(out, value);
                    break;
                }
            }
        }

        @Override
        public Section read(JsonReader in) throws IOException {
            if (in == null) {
                return null;
            }

            // A JSON null comes back as a null element through the nullSafe wrapper, so the check
            // below returns null for it.
            JsonElement jsonElement = jsonElementTypeAdapter.read(in);
            if (jsonElement == null) {
                return null;
            }

            // The element must be a JSON object, because getAsJsonObject throws
            // IllegalStateException for an array or a primitive.
            return deserializeSection(jsonElement.getAsJsonObject());
        }
    }
}
