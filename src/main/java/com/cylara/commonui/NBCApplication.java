package com.cylara.commonui;

import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.ResourcesManager;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;

import dagger.android.support.DaggerApplication;

/**
 * Base Application of the apps: a dagger-android application that detects the device type, sets up
 * preferences, resources and the app config before the app's own components start, and tracks foreground and background.
 */
public abstract class NBCApplication extends DaggerApplication {

    private ActivityLifecycleTracker lifecycleTracker;

    @Override
    public void onCreate() {
        // This runs first because DaggerApplication performs its injection in onCreate, before the
        // setup below.
        super.onCreate();
        // Device detection, preferences and resources are ready before initAppConfig runs, since
        // subclasses set their config values there.
        DeviceType.getInstance().detect(this);
        AppPreferences.init(getApplicationContext());
        ResourcesManager.getInstance().init(this);
        initAppConfig();
        lifecycleTracker = new ActivityLifecycleTracker();
        // The same tracker gets both activity lifecycle and component callbacks, so one object
        // follows foreground, background and configuration changes.
        registerActivityLifecycleCallbacks(lifecycleTracker);
        registerComponentCallbacks(lifecycleTracker);
    }

    /**
     * Token of the app's performance monitoring account.
     */
    protected abstract String getNewRelicToken();

    /**
     * Gives the app config its context; subclasses set their own values after calling super.
     */
    protected void initAppConfig() {
        AppConfig.getInstance().setContext(getApplicationContext());
    }

    /**
     * Starts the components that need the dependency graph; the subclass calls it once the graph
     * exists.
     */
    protected void initComponents() {
    }
}
