package com.cylara.data.model.api.bff.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cylara.data.model.api.bff.colors.ColorJsonObject;

import java.lang.reflect.Type;

/**
 * The annotation marks the class for New Relic instrumentation; parsing goes through
 * GsonInstrumentation so it can be traced.
 */
@Instrumented
public class ColorObjectDeserializer implements JsonDeserializer<ColorJsonObject> {

    @Override
    public ColorJsonObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if (!json.isJsonPrimitive()) {
            return new ColorJsonObject(new JsonObject());
        }

        try {
            // Gson reports malformed JSON as JsonSyntaxException, which is not an
            // IllegalArgumentException, so it is not caught here and propagates.
            JsonObject colorObject = GsonInstrumentation.fromJson(new Gson(), json.getAsJsonPrimitive().getAsString(), JsonObject.class);
            return new ColorJsonObject(colorObject);
        } catch (IllegalArgumentException e) {
            k.a.a_2.b("cannot parse color: "+ json.getAsJsonPrimitive().getAsString());
            k.a.a_2.b(e.getMessage());
            return new ColorJsonObject(new JsonObject());
        }
    }
}
