/*
 * Gson exclusion strategy that skips Resource's own type field, any field named show or video in
 * any class, and every field declared on Watches except created, dateTimeWatched and
 * percentViewed.
 */
package com.cylara.logic.jsonapi.exclusion;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.model.Watches;

import java.util.Arrays;
import java.util.List;

/**
 * Skips specific fields from JsonApi models
 */

public class ResourceExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        Class resourceClass = field.getDeclaringClass();
        String fieldName = field.getName();

        List<String> watchKeys=Arrays.asList("created", "dateTimeWatched", "percentViewed");
        // Rules test the declaring class, so fields Watches inherits from Resource fall under the
        // Resource rule, not the Watches whitelist.
        return (resourceClass == Resource.class && fieldName.equals("type")) ||
                fieldName.equals("show") ||
                fieldName.equals("video") ||
                (resourceClass == Watches.class && !watchKeys.contains(fieldName));
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
