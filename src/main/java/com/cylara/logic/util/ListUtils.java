/*
 * Returns a new list with the same non-null elements in the same order. A null input gives an
 * empty list, and the input list is never modified.
 */
package com.cylara.logic.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static <T> List<T> filterNonNull(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<T> newList = new ArrayList<>();
        for (T item : list) {
            if (item != null) {
                newList.add(item);
            }
        }

        return newList;
    }
}
