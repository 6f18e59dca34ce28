/*
 * Holds the Resources taken from the given context once at construction, and returns that same
 * object on each call.
 */
package com.cylara.logic.util;

import android.content.Context;
import android.content.res.Resources;

public class AppResources {
    private final Resources resources;

    public AppResources(Context applicationContext) {
        this.resources = applicationContext.getResources();
    }

    public Resources getResources() {
        return resources;
    }
}
