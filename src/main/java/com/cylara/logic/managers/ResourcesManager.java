/*
 * Keeps the Application's Resources in one shared instance so code without a Context can look up
 * strings. init must run before getString, which otherwise fails on the null field;
 * isUninitialized lets callers check that first.
 */
package com.cylara.logic.managers;

import android.app.Application;
import android.content.res.Resources;

public class ResourcesManager {

    private static ResourcesManager instance;
    private Resources resources;

    public static synchronized ResourcesManager getInstance() {
        if(instance == null) {
            instance = new ResourcesManager();
        }

        return instance;
    }

    public void init(Application context) {
        resources = context.getResources();
    }

    public boolean isUninitialized() {
        return resources == null;
    }

    public String getString(int resourceId) {
        return resources.getString(resourceId);
    }
}
