/*
 * Lets Gson read a List<? extends Resource> from either a JSON array or a single object, so a
 * JSON:API data member becomes a list in both cases. JsonApiRequest.createGsonBuilder registers it
 * for that exact list type.
 */
package com.cylara.logic.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.cylara.logic.jsonapi.Resource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResourceListDeserializer implements JsonDeserializer<List<? extends Resource>> {

    @Override
    public List<? extends Resource> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Resource> resourceList = new ArrayList<>();

        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (JsonElement element : array) {
                // Each element goes back through the context as Resource, so whatever adapter this
                // Gson has for Resource decides its fields.
                Resource resource = context.deserialize(element, Resource.class);
                resourceList.add(resource);
            }
        } else if (json.isJsonObject()) {
            // A lone object becomes a one-element list, e.g. {"id":"5"} yields a list of size 1.
            Resource resource = context.deserialize(json, Resource.class);
            resourceList.add(resource);
        } else {
            // A primitive such as a string or number ends up here and stops parsing with an
            // unchecked exception rather than a JsonParseException.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }

        return resourceList;
    }
}
