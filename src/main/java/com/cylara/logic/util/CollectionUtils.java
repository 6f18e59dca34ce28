/*
 * Null-tolerant checks on collections, treating null like empty.
 */
package com.cylara.logic.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection list) {
        return !isNullOrEmpty(list);
    }

    public static boolean isValidIndex(Collection list,int index)
    {
        // For a collection of size 3, indices 0 to 2 pass; -1, 3 or a null collection fail.
        return index>=0 && !isNullOrEmpty(list) && index<list.size();

    }
}
