package com.cylara.logic.util;

import android.content.res.Resources;

/**
 * Gives a screen's logic the app's resources without holding an activity.
 */
public interface ResourceProvider {
    /**
     * Should give app-level resources, not those of an activity.
     */
    Resources getResources();
}
