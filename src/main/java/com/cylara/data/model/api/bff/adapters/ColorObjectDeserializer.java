package com.cylara.data.model.api.bff.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.cylara.data.model.api.bff.common.ColorJsonObject;

import java.lang.reflect.Type;

/**
 * Reads a color sent as a JSON string that holds a JSON object.
 */
public class ColorObjectDeserializer implements JsonDeserializer<ColorJsonObject> {

    @Override
    public ColorJsonObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if (!json.isJsonPrimitive()) {
            return new ColorJsonObject(new JsonObject());
        }

        try {
            // Gson reports malformed JSON as JsonSyntaxException, a JsonParseException,
            // so it is caught here and the empty color is used.
            JsonObject colorObject = new Gson().fromJson(json.getAsJsonPrimitive().getAsString(), JsonObject.class);
            return new ColorJsonObject(colorObject);
        } catch (IllegalArgumentException | JsonParseException | ClassCastException e) {
            timber.log.Timber.e("cannot parse color: "+ json.getAsJsonPrimitive().getAsString());
            timber.log.Timber.e(e.getMessage());
            return new ColorJsonObject(new JsonObject());
        }
    }
}
