package com.cylara.logic.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * An image of a search hit (title art, brand logo) by its path. The index gives either a plain
 * path string or an object with "path".
 */
@JsonAdapter(AlgoliaImageObject.Deserializer.class)
public class AlgoliaImageObject implements Serializable {
    String path;

    public AlgoliaImageObject() {
    }

    public AlgoliaImageObject(String path) {
        this.path = path;
    }

    public String getPath() { return path; }

    static class Deserializer implements JsonDeserializer<AlgoliaImageObject> {
        @Override
        public AlgoliaImageObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            // A number or boolean also becomes its text as the path.
            if (json.isJsonPrimitive()) {
                return new AlgoliaImageObject(json.getAsString());
            }
            // An array throws IllegalStateException here and fails the whole parse.
            JsonObject object = json.getAsJsonObject();
            // A missing or null "path" gives an object with a null path, not null.
            return new AlgoliaImageObject(object.has("path") && !object.get("path").isJsonNull() ? object.get("path").getAsString() : null);
        }
    }
}
