package com.cylara.data.model.api.bff.common;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * A color value that the BFF sends as a JSON string holding a JSON object (e.g. the tones of a
 * brand color); an unreadable value gives an empty object.
 */
public class ColorJsonObject implements Serializable {
    /**
     * transient, so Java serialization drops it. A deserialized copy has a null value, and
     * getString then returns null.
     */
    private final transient JsonObject value;

    public ColorJsonObject(JsonObject value) {
        this.value = value;
    }

    public JsonObject getValue() {
        return value;
    }

    /** The string member of the given name, or null. */
    public String getString(String name) {
        // A JSON null or object member gives null. A number member returns its text.
        return value != null && value.has(name) && value.get(name).isJsonPrimitive() ? value.get(name).getAsString() : null;
    }
}
