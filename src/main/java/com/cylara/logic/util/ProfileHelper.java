package com.cylara.logic.util;

import android.content.res.Resources;

import com.cylara.logic.config.AppConfig;

/**
 * The profile screen's resource provider: the resources of the app context that AppConfig holds.
 */
public class ProfileHelper implements ResourceProvider {

    public ProfileHelper() {
    }

    @Override
    public Resources getResources() {
        // Looked up on every call, so it follows AppConfig's current context. AppConfig must
        // already hold one.
        return AppConfig.getInstance().getContext().getResources();
    }
}
