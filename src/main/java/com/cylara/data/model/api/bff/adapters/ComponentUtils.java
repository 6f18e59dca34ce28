/*
 * Reads the "component" string that picks a subtype. It returns null when the object is null or
 * has no such member.
 */
package com.cylara.data.model.api.bff.adapters;

import com.google.gson.JsonObject;

public class ComponentUtils {

    public static String getComponent(JsonObject jsonObject) {
        if (!isValidComponent(jsonObject)) {
            return null;
        }

        return jsonObject.get("component").getAsString();
    }

    private static boolean isValidComponent(JsonObject jsonObject) {
        return jsonObject != null && jsonObject.has("component");
    }
}
