/*
 * Wraps a JSON primitive's text in a BffImage, so the number 5 becomes "5". Objects and arrays
 * give a BffImage holding null.
 */
package com.cylara.data.model.api.bff.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cylara.data.model.api.bff.BffImage;

import java.lang.reflect.Type;

public class TextValueDeserializer implements JsonDeserializer<BffImage> {

    @Override
    public BffImage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonPrimitive()) {
            return new BffImage(null);
        }

        String value = json.getAsJsonPrimitive().getAsString();
        return new BffImage(value);
    }
}
