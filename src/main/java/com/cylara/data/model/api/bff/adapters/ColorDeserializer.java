/*
 * Turns a JSON color string into a BffColor. If the element is not a primitive, or
 * Color.parseColor rejects its text, it falls back to a fresh BffColor built from
 * DEFAULT_LIGHT_COLOR instead of throwing.
 */
package com.cylara.data.model.api.bff.adapters;

import android.graphics.Color;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cylara.data.model.api.bff.BffColor;

import java.lang.reflect.Type;

public class ColorDeserializer implements JsonDeserializer<BffColor> {

    private static final String DEFAULT_LIGHT_COLOR = "#222222";
    private BffColor getDefaultColor() {
        int defaultColor = Color.parseColor(DEFAULT_LIGHT_COLOR);
        return new BffColor(defaultColor);
    }

    @Override
    public BffColor deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        if (!json.isJsonPrimitive()) {
            return getDefaultColor();
        }

        int color;
        try {
            String jsonText = json.getAsJsonPrimitive().getAsString();
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException for anything else, such as "#12345". The catch turns that
            // into the default color.
            color = Color.parseColor(jsonText);
            return new BffColor(color);
        } catch (IllegalArgumentException e) {
            return getDefaultColor();
        }
    }
}
