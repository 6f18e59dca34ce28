/*
 * Lets Gson turn an ImageDerivative field into an object by passing the raw JSON element to
 * ImageDerivative.create instead of mapping it by reflection. JsonApiRequest.createGsonBuilder
 * registers it.
 */
package com.cylara.logic.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cylara.logic.model.ImageDerivative;

import java.lang.reflect.Type;

public class ImageDerivativeDeserializer implements JsonDeserializer<ImageDerivative> {

    @Override
    public ImageDerivative deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return ImageDerivative.create(json);
    }

}
