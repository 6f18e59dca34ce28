/*
 * Static getters and setters that read and write Resource's package-private fields from code
 * outside this package. Each one reads or assigns the field directly, with no checks and no
 * copying, so the frontends list that is returned is the resource's own list.
 */
package com.cylara.logic.jsonapi;

import java.util.ArrayList;

/**
 * Exposes the package-private fields of Resource to other packages
 */
public class ResourceFields {

    public static String getAdded(Resource r) {
        return r.added;
    }

    public static String getEntityType(Resource r) {
        return r.entityType;
    }

    public static ArrayList<String> getFrontends(Resource r) {
        return r.frontends;
    }

    public static String getId(Resource r) {
        return r.id;
    }

    public static String getType(Resource r) {
        return r.type;
    }

    /**
     * Takes a raw ArrayList, so the compiler does not check that its elements are Strings.
     */
    public static void setFrontends(Resource r, ArrayList frontends) {
        r.frontends = frontends;
    }

    public static void setEntityType(Resource r, String entityType) {
        r.entityType = entityType;
    }

    public static void setId(Resource r, String id) {
        r.id = id;
    }

    public static void setType(Resource r, String type) {
        r.type = type;
    }

    public static void setAdded(Resource r, String date) {
        r.added = date;
    }
}
