/*
 * Application class for the TV app. It owns the Dagger component, which is built on first use and
 * returned both as the application injector and from getAppComponent. At startup, onCreate runs
 * the base setup, makes sure the component exists, starts the analytics, auth and feature-flag
 * clients, and then starts Alexa where the app and device qualify. initAppConfig overwrites the
 * platform, app version, QA mode and service name with fixed values. It also installs
 * ActivityResolverImpl as the navigation manager's screen class provider.
 */
package com.cylara.nbctvapp;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.cylara.admwrapper.AlexaManager;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.NBCApplication;
import com.cylara.commonui.deeplink.BranchAttributionHandler;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.nbctvapp.activity.ActivityResolverImpl;
import com.cylara.nbctvapp.di.DaggerAppComponent;
import com.cylara.nbctvapp.di.NBCTVApplicationSubcomponent;
import com.nbcu.tve.oxygentv.androidtv.R;

import auth.config.AuthConfig;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import timber.log.Timber;

public class NBCTVApplication extends NBCApplication {

    /**
     * Null until getAppComponent first runs; from then on it holds the single component instance.
     */
    NBCTVApplicationSubcomponent appComponent;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Goes through the lazy getter, so the same component is returned whether this or onCreate
        // asks first.
        return getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent();
        initComponents();
        initAlexa2();
    }

    /**
     * Starts the analytics SDK, the profile sign-in (its session is the analytics one) and then the
     * feature flags client, which identifies the analytics user: the player configuration and the
     * features read their flags from the splash on.
     */
    @Override
    protected void initComponents() {
        super.initComponents();
        MParticleAuthManager.getInstance().setUploadInterval(AppConfig.getInstance().getMparticleUploadInterval());
        MParticleAuthManager.getInstance().setAttributionListener(BranchAttributionHandler.getInstance());
        // The analytics manager is initialized before the auth builder below receives it as its
        // session source. Its session id is also read only after this call, when the flags client
        // is set up.
        MParticleAuthManager.getInstance().initialize(this, null, null, AppConfig.getInstance().getMparticleKey(), AppConfig.getInstance().getMparticleSecret());
        NBCAuthManager.getInstance().initialize(this, new AuthConfig.Builder()
                .apiBaseUrl(AppConfig.getInstance().getOpenIdmUrl())
                .authBaseUrl(AppConfig.getInstance().getAuthBaseUrl())
                .realm(AppConfig.getInstance().getIdmRealm())
                .clientId(AppConfig.getInstance().getServiceName())
                .clientSecret(AppConfig.getInstance().getIdmSecret())
                .bouncerUrl(AppConfig.getInstance().getBouncerBaseUrl())
                .session(MParticleAuthManager.getInstance())
                .expiry(true)
                .build(), AppConfig.getInstance().getBffAppName(), null);
        // The session id passed here is the analytics session id that exists once the calls above
        // have run.
        LaunchDarklyManager2.init(this, getString(R.string.launch_darkly_mobile_key), MParticleAuthManager.getInstance().getSessionId(), 5);
    }

    @Override
    protected String getNewRelicToken() {
        // The token is read from string resources rather than from AppConfig.
        return getResources().getString(R.string.new_relic_application_token);
    }

    @Override
    protected void initAppConfig() {
        super.initAppConfig();
        // These assignments run after super.initAppConfig, so they replace any platform, version,
        // QA-mode or service-name values the base class set.
        AppConfig.getInstance().setPlatform("7.10.0");
        // String.valueOf turns the int literal into the version string "2000001131".
        AppConfig.getInstance().setAppVersion(String.valueOf(2000001131));
        AppConfig.getInstance().setQaMode(false);
        // initComponents reads this service name as the auth client id.
        AppConfig.getInstance().setServiceName("com.nbcu.tve.oxygentv.androidtv");
        NavigationManager.getInstance().setClassProvider(new ActivityResolverImpl());
    }

    public NBCTVApplicationSubcomponent getAppComponent() {
        // The component is built once and then reused. There is no locking, so this check assumes
        // calls come from a single thread.
        if (appComponent == null) {
            NBCTVApplicationSubcomponent.Builder builder = DaggerAppComponent.builder();
            builder.application(this);
            appComponent = builder.build();
        }
        return appComponent;
    }

    private void initAlexa2() {
        // The app-name check ignores case, because both sides are compared in upper case. A null
        // app name would throw NullPointerException here.
        if (AppConfig.getInstance().getBffAppName().toUpperCase().equals("NBC") ||
                AppConfig.getInstance().getBffAppName().toUpperCase().equals("BRAVO")) {

            Timber.d("NBCTVApplication onCreate");
            // Alexa is started only when the device reports itself as a Fire TV.
            if (DeviceType.getInstance().isFireTv()) {
                try {
                    AlexaManager.getInstance().start(this.getApplicationContext());
                    Timber.d("NBCTVApplication isAmazonFireTv");
                } catch (IllegalArgumentException e) {
                    Crashlytics.log(Log.VERBOSE, "alexaMessage", e.getMessage());
                    Timber.d("initAlexa() error:%s", e.getMessage());
                    Timber.tag("alexaMessage").e("NBCTVApplication isATv");
                }
            }
        }
    }


}
