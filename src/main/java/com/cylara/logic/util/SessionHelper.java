/*
 * Lazily created singleton whose state is held in static fields, so every caller shares one set of
 * seen values and one call counter. reset() clears both.
 */
package com.cylara.logic.util;

import java.util.HashSet;
import java.util.Set;

public class SessionHelper {

    private static SessionHelper instance;
    private static Set<String> seen = new HashSet<>();
    private static int count;

    private SessionHelper() {
    }

    public static SessionHelper getInstance() {
        if (instance == null) {
            instance = new SessionHelper();
        }
        return instance;
    }

    public void reset() {
        seen.clear();
        count = 0;
    }

    /**
     * After startup or reset(), the first two calls return false and record nothing. From the
     * third call on, it returns true only for a value not seen before; for example,
     * "a","a","a","a" gives false, false, true, false.
     */
    public boolean markSeen(String value) {
        count++;
        if (count > 2) {
            return seen.add(value);
        }
        return false;
    }

}
