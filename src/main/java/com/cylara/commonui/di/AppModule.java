/*
 * Holds the provision methods that the factories in this package call to build app-wide objects.
 * These are singletons fetched from their own getInstance, a new search repository, the Android
 * context, resources and preferences, and a config record read from string resources. Two
 * pass-through bindings expose a concrete type under its interface.
 */
package com.cylara.commonui.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.config.store.AppConfigData;
import app.data.repo.DefaultUserRepository;
import app.data.repo.UserRepository;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import app.data.search.cache.DefaultSearchRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.commonui.StringIds;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.util.DeviceType;

public class AppModule {


    DeviceType provideManager() {
        return DeviceType.getInstance();
    }

    SharedPreferences providePreferences(Context context) {
        // Opens a preferences file that is private to this app, and the same name yields the same
        // file on every call.
        return context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
    }

    SearchRepository provideCache() {
        return new DefaultSearchRepository();
    }

    Resources provideResources(Context context) {
        return context.getResources();
    }

    AppConfig provideDataManager() {
        return AppConfig.getInstance();
    }

    AppConfigData provideConfig(Resources res) {
        // All three values come from string resources, so a missing id throws
        // Resources.NotFoundException before the config is built.
        String platform = res.getString(StringIds.config_platform);
        String version = res.getString(StringIds.config_version);
        String brand = res.getString(StringIds.app_config_brand);
        // The last two arguments are timeouts read from the manager's static getters at the moment
        // of the call.
        return new AppConfigData(
                platform,
                version,
                brand,
                LaunchDarklyManager2.getConfigStaleTimeout(),
                LaunchDarklyManager2.getConfigNeedsUpdateTimeout());
    }

    Context provideContext(Application app) {
        // Returns the Application itself, so every Context injected this way is the app-wide
        // context rather than an activity's.
        return app;
    }

    /**
     * Pass-through binding that returns the concrete repository as is, typed as UserRepository.
     */
    UserRepository bindRepository(DefaultUserRepository repository) {
        return repository;
    }

    /**
     * Pass-through binding that returns the store unchanged, typed as PreferenceStore.
     */
    PreferenceStore bindAnalytics(SharedPreferenceStore sharedPreferenceStore) {
        return sharedPreferenceStore;
    }
}
