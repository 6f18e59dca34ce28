package com.cylara.commonui.base;

import android.app.Application;

/**
 * {@link BaseComponent} whose only parameter is the {@link Application}.
 */
public class ApplicationComponent implements BaseComponent {
    /**
     * Stored for subclasses; whatever the caller passes is kept unchanged, including null.
     */
    protected final Application application;

    public ApplicationComponent(Application application) {
        this.application = application;
    }
}
