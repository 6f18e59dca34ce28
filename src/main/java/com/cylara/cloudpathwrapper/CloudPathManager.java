/*
 * Singleton that brings up the playback stack. init() builds a player controller and an auth
 * controller and then loads the auth configuration. That load in turn loads the player
 * configuration and, on a background thread, prepares the auth device manager. Once the manager is
 * ready, authentication is checked, with timeouts of 10 seconds and at most one retry. A
 * successful start then requests station, telemundo-callsign and coast-type data, and the three
 * answers together set readyLiveData. authReadyLiveData and isReady() report auth progress. The
 * player, controllers and subscriptions are created lazily and torn down by release(), which also
 * clears the singleton.
 */
package com.cylara.cloudpathwrapper;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.playerconfig.store.PlayerConfigData;
import playback.auth.AuthProvider;
import playback.auth.PlaybackAuthController;

import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.PlayerController;
import app.playback.auth.http.config.ConfigError;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.aws.kinesis.KinesisManager;
import com.cylara.logic.model.Station;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DebugLogger;
import com.cylara.playback_auth.core.config.ConfigLoaderListener;
import com.cylara.playback_auth.model.AuthMVPD;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class CloudPathManager {

    /**
     * Shared instance: getInstance() creates it, and release() clears it so the next call builds a
     * fresh one with new state.
     */
    private static CloudPathManager instance;
    /**
     * Current video player; getCloudPath() rebuilds it when it is null or released.
     */
    private CloudpathVideoPlayer cloudPathManager;
    private PlayerController playerController;
    private PlaybackAuthController authConfig;
    private PlaybackDeviceManager authManager;
    private Application application;
    /**
     * Counter driven by callers; only the public increment, reset and getter methods touch it
     * here.
     */
    private int attemptCount;
    /**
     * cpcConfigSaved, stationSaved and telemundoSaved are set by the coast-type, station and
     * callsign callbacks in requestStations(). notifyIfReady() needs all three, and nothing here
     * sets them back to false.
     */
    private boolean cpcConfigSaved;
    private boolean stationSaved;
    private boolean telemundoSaved;
    /**
     * Holds false until authentication has been checked or given up on; getInstance() and init()
     * both set it to false.
     */
    private MutableLiveData<Boolean> authReadyLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Timeout action built by scheduleAuthRetry(); checkAuth() removes it from mainHandler when an
     * answer arrives first.
     */
    private Runnable retryRunnable;
    /**
     * Number of retries already run after a timeout; it only ever holds 0 or 1.
     */
    private int authTrialCount;
    /**
     * Set by resetTimer() and 0 until then.
     */
    private long startTimeMillis;

    /**
     * Result of a start-up step; CloudPathInitListener and the CloudpathInitCallback used by
     * init() implement it.
     */
    public interface InitCallback {
        void onSuccess();

        void onError();
    }

    /**
     * Runs only when the auth controller exists and the reporting flag is on. Each malformed
     * response is logged under its own tag, and the imported manager singleton is initialized with
     * the application; a stream error is only logged. The subscription joins disposables, so
     * release() ends it.
     */
    private void reportMalformedAdobeResponse() {
        if (authConfig == null) return;
        if (LaunchDarklyManager2.isMalformedResponseReportingEnabled()) {
            disposables.add(authConfig.getMalformedResponses()
                    .subscribe(malformedResponse -> {
                        Timber.tag("malformedAdobeResponse").d(malformedResponse);
                        KinesisManager.getInstance().initialize(application);
                    }, 
                        error -> Timber.e("failed reporting adobe malformed response")));
        }
    }

    /**
     * Runs on the io scheduler and only issues three requests through the auth manager. Each
     * answer arrives in its own callback, which stores the value in preferences, sets its flag and
     * calls notifyIfReady(), so readyLiveData becomes true after the last answer, in whatever
     * order they come. The debug span ends once the requests are issued, not when they are
     * answered.
     */
    void requestStations() {
        DebugLogger.INSTANCE.begin("CloudPathManager requestStations");
        Completable.fromAction(() -> {

            getInstance().getAuthManager().requestStation("nbc", this::saveStation);

            getInstance().getAuthManager().requestTelemundoCallsign(telemundoCallsign -> {
                SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
                edit.putString("telemundocallsign", telemundoCallsign);
                edit.apply();

                telemundoSaved = true;
                notifyIfReady();
            });
            getInstance().getAuthManager().requestBroadcastCoastType(broadcastCoastType -> {
                AppPreferences.setBroadcastCoastType(broadcastCoastType);
                cpcConfigSaved = true;
                notifyIfReady();
                // Preloads using the flag-supplied key and the saved service zip, and only after
                // the coast type has been stored.
                getAuthConfig().preloadConfiguration(LaunchDarklyManager2.getPreloadConfigKey(), AppPreferences.getServiceZip());
            });
            DebugLogger.INSTANCE.end("CloudPathManager requestStations");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        });
    }

    /**
     * Posts retryRunnable to run 10000 ms from now on the main thread; checkAuth() cancels it if
     * an answer comes first.
     */
    private void scheduleRetry() {
        mainHandler.postDelayed(retryRunnable, 10000);
    }

    /**
     * Sent after every auth answer, whether or not the user is authenticated;
     * LocalBroadcastManager delivers it only within this app's process.
     */
    private void sendInitialisedBroadcast() {
        Intent intent = new Intent("OnCloudPathInitialisedMessage");
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
    }

    /**
     * Checked after each of the three answers, so whichever answer arrives last publishes true.
     */
    private void notifyIfReady() {
        if (stationSaved && telemundoSaved && cpcConfigSaved) {
            readyLiveData.setValue(true);
        }
    }

    /**
     * Any environment name other than STAGE, DEV or QA, for example "PROD" or an unrecognized
     * value, selects Prod.
     */
    private PlayerConfigEnvironment getEnvironment() {
        switch (AppConfig.getInstance().getEnvironmentName()) {
            case "STAGE":
                return PlayerConfigEnvironment.Stage;
            case "DEV":
                return PlayerConfigEnvironment.Dev;
            case "QA":
                return PlayerConfigEnvironment.QA;
            default:
                return PlayerConfigEnvironment.Prod;
        }

    }

    /**
     * Synchronized lazy creation. LiveData.setValue may only run on the main thread, so the
     * initial false uses it there; other threads use postValue, which delivers the value later on
     * the main thread.
     */
    public static synchronized CloudPathManager getInstance() {
        if (instance == null) {
            instance = new CloudPathManager();
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                instance.authReadyLiveData.setValue(false);
            } else {
                instance.authReadyLiveData.postValue(false);
            }
        }
        return instance;
    }

    /**
     * Called on the io scheduler from loadAuthConfiguration(). An existing manager that reports
     * initialized is kept; otherwise a new one is built on the current auth configuration.
     */
    private void initAuthManager() {
        DebugLogger.INSTANCE.begin("CloudPathManager initAuthManager");
        if (authManager == null || !authManager.isInitialized()) {
            authManager = new PlaybackDeviceManager(application, getAuthConfig());
        }
        DebugLogger.INSTANCE.end("CloudPathManager initAuthManager");
    }

    /**
     * Re-applies the last saved zip code to the auth controller; a missing or empty value is
     * skipped.
     */
    private void restoreZipcode() {
        final String zipcode = AppPreferences.getPreferences().getString("zipcode", "");
        if (zipcode != null && !zipcode.equals("")) {
            authConfig.setZipcode(zipcode);
        }
    }

    /**
     * Synchronized so concurrent callers share one player, and a released player counts as
     * missing. Building a player may lazily create the player controller and the auth manager.
     */
    public synchronized CloudpathVideoPlayer getCloudPath() {
        if (cloudPathManager == null || cloudPathManager.isReleased()) {
            cloudPathManager = new CloudpathVideoPlayer(application, getPlayerController(), getAuthManager());
        }
        return cloudPathManager;
    }

    /**
     * Created on demand with the current session and user ids when init() has not already built
     * it.
     */
    public synchronized PlayerController getPlayerController() {
        if (playerController == null) {
            createPlayerController(
                    MParticleAuthManager.getInstance().getSessionId(),
                    NBCAuthManager.getInstance().getUserIdString()
            );
        }
        return playerController;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void incrementAttempts() {
        this.attemptCount++;
    }

    /**
     * True only when all of these hold: the player controller exists, authReadyLiveData holds true
     * (a null value counts as not ready), the auth controller has loaded its configuration, and
     * the auth manager is initialized. readyLiveData plays no part.
     */
    public boolean isReady() {
        return playerController != null && authReadyLiveData.getValue() != null && authReadyLiveData.getValue() && authConfig != null && authConfig.isConfigLoaded() && authManager != null && authManager.isInitialized();
    }

    public void resetTimer() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    public LiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    public boolean isCloudPathNull() {
        return cloudPathManager == null || cloudPathManager.isReleased();
    }

    /**
     * Drops the current reference, builds a new player through getCloudPath(), then makes sure the
     * auth manager is initialized.
     */
    public void resetCloudPath() {
        this.cloudPathManager = null;
        getCloudPath();
        ensureCloudPath();
    }

    /**
     * Ensures that the auth manager is initialized with the current auth configuration.
     * */
    public void ensureCloudPath() {
        // getAuthManager() already calls initialize on an uninitialized manager, so this branch
        // acts only when that attempt left it uninitialized, and the else branch then tries once
        // more.
        if (!getAuthManager().isInitialized()) {
            if (authManager == null) {
                getAuthManager();
            } else {
               getAuthManager()
                       .initialize(getAuthConfig());
           }
        }
    }

    public void resetAttempts() {
        this.attemptCount = 0;
    }

    /**
     * Arms a two-step timeout. Trace: with no answer by 10 s, authTrialCount goes from 0 to 1,
     * auth is checked again and a new 10 s timeout is posted. With no answer by 20 s, the count is
     * 1, so it resets to 0 and start-up continues as a success with auth marked ready. An answer
     * at any point cancels the pending runnable in checkAuth().
     */
    private void scheduleAuthRetry(InitCallback callback) {
        retryRunnable = () -> {
            if (authTrialCount < 1) {
                authTrialCount++;
                // checks authentication
                DebugLogger.INSTANCE.begin("CloudPathManager initAuthRetrial setting trials");
                checkAuth(callback, retryRunnable);
                scheduleRetry();
                DebugLogger.INSTANCE.end("CloudPathManager initAuthRetrial setting trials");
            } else {
                Timber.tag("CloudpathManager")
                        .e("tried Authenticating too many times, skipping auth");
                authTrialCount = 0;
                callback.onSuccess();
                setAuthReady(true);
            }
        };
        scheduleRetry();
    }


    /**
     * Nothing is loaded when no auth controller exists. On success it starts three things: the
     * player-configuration load that answers the caller's callback, auth-manager setup on the io
     * scheduler followed on the main thread by attemptAuthentication(), and malformed-response
     * reporting. On failure the saved zip is restored and the caller gets onError().
     */
    private void loadAuthConfiguration(final InitCallback callback) {
        DebugLogger.INSTANCE.begin("CloudPathManager loadAuthConfiguration");
        if (authConfig != null) {
            // The configuration request carries the current player-config flags and their version.
            final PlayerConfigData playerConfigData = new PlayerConfigData(LaunchDarklyManager2.getPlayerConfigFlags(), LaunchDarklyManager2.getPlayerConfigVersion());
            authConfig.loadConfiguration(application, AppConfig.getInstance().getConfigUrl(), playerConfigData, new ConfigLoaderListener() {
                @Override
                public void onSuccess() {
                    DebugLogger.INSTANCE.begin("CloudPathManager loadAuthConfiguration onSuccess");
                    loadCpcConfiguration(callback);

                    disposables.add(Completable.fromAction(CloudPathManager.this::initAuthManager)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> attemptAuthentication(new CloudPathInitListener(CloudPathManager.this))));

                    reportMalformedAdobeResponse();
                    DebugLogger.INSTANCE.end("CloudPathManager loadAuthConfiguration onSuccess");
                }

                @Override
                public void onError() {
                    restoreZipcode();
                    callback.onError();
                }
            });
        }
        DebugLogger.INSTANCE.end("CloudPathManager loadAuthConfiguration");
    }

    /**
     * The caller's callback is answered here, from the player configuration, whatever the auth
     * result. On success the cast receiver id is copied into AppConfig before the caller resumes.
     */
    private void loadCpcConfiguration(InitCallback callback) {
        DebugLogger.INSTANCE.begin("CloudPathManager loadCpcConfiguration");
        PlayerConfigData playerConfigData = new PlayerConfigData(LaunchDarklyManager2.getPlayerConfigFlags(), LaunchDarklyManager2.getPlayerConfigVersion());
        if (playerController != null) {
            playerController.loadConfiguration(application, AppConfig.getInstance().getConfigUrl(), playerConfigData, new com.cylara.cpc.core.ConfigLoaderListener() {
                @Override
                public void onSuccess() {
                    AppConfig.getInstance().setChromecastReceiverId(ChromecastData.getInstance().getApplicationRecieverId());
                    callback.onSuccess();
                }

                @Override
                public void onError(ConfigError error) {
                    restoreZipcode();
                    callback.onError();
                }
            });
        }
        DebugLogger.INSTANCE.end("CloudPathManager loadCpcConfiguration");
    }

    /**
     * Delegates to the player controller, which is null before init() or getPlayerController() has
     * run and after release().
     */
    public String getNielsenOptOutUrl() {
        return playerController.getNielsenOptOutUrl();
    }

    /**
     * Lazily builds the auth controller with the current session and user ids when init() has not
     * already done so.
     */
    public PlaybackAuthController getAuthConfig() {
        if (authConfig == null) {
            createAuthConfig(
                    MParticleAuthManager.getInstance().getSessionId(),
                    NBCAuthManager.getInstance().getUserIdString()
                    );
        }
        return authConfig;
    }

    /**
     * When isReady() holds, init() is skipped and an already completed Completable is returned.
     */
    public Completable initIfNotLoggedIn(final Application application, String sessionId, String userId) {
        return isReady() ? Completable.complete() : this.init(application, sessionId, userId);
    }

    /**
     * Runs eagerly on the calling thread: it stores the application, marks auth not ready through
     * setValue (so the caller must be on the main thread) and replaces both controllers. Only the
     * configuration load waits until the returned Completable is subscribed, and the emitter is
     * passed on inside a CloudpathInitCallback.
     */
    public Completable init(final Application app, String sessionId, String userId) {
        DebugLogger.INSTANCE.begin("CloudPathManager init");
        application = app;
        setAuthReady(false);
        DebugLogger.INSTANCE.begin("CloudPathManager init initCpc");
        createPlayerController(sessionId, userId);
        DebugLogger.INSTANCE.end("CloudPathManager init initCpc");

        DebugLogger.INSTANCE.begin("CloudPathManager init initAuth");
        createAuthConfig(sessionId, userId);
        DebugLogger.INSTANCE.end("CloudPathManager init initAuth");

        DebugLogger.INSTANCE.end("CloudPathManager init");
        return Completable.create(emitter ->

                this.loadAuthConfiguration(new CloudpathInitCallback(this, emitter)));
    }

    /**
     * Synchronized. Creates the manager on first use, and on later calls re-runs initialize with
     * the current auth configuration whenever the manager reports uninitialized.
     */
    public synchronized PlaybackDeviceManager getAuthManager() {
        if (authManager == null) {
            authManager = new PlaybackDeviceManager(application, getAuthConfig());
        } else if (!authManager.isInitialized()) {
            authManager.initialize(getAuthConfig());
        }
        return authManager;
    }

    private void createPlayerController(String sessionId, String userId) {
        playerController = new PlayerController(
                AppConfig.getInstance().getAppName(),
                AppConfig.getInstance().getAppVersion(),
                sessionId,
                userId,
        getEnvironment());
    }

    /**
     * With cached authorizations present, start-up succeeds at once. Otherwise the timeout must be
     * armed before the first check, because scheduleAuthRetry() assigns the retryRunnable that
     * checkAuth() receives and must cancel.
     */
    private void attemptAuthentication(InitCallback callback) {
        DebugLogger.INSTANCE.begin("CloudpathManager attemptAuthentication");
        if (getAuthManager().getCachedAuthorizations() == null || getAuthManager().getCachedAuthorizations().size() == 0) {
            scheduleAuthRetry(callback);
            checkAuth(callback, retryRunnable);
        } else {
            callback.onSuccess();
            setAuthReady(true);
        }
        DebugLogger.INSTANCE.end("CloudpathManager attemptAuthentication");
    }

    public MutableLiveData<Boolean> getAuthReadyLiveData() {
        return authReadyLiveData;
    }

    /**
     * Math.round gives whole milliseconds, and the long division truncates: 12,345 ms elapsed
     * yields "12", and 999 ms yields "0". Before resetTimer() runs the start is 0, so the count
     * runs from the epoch.
     */
    public String getElapsedSeconds() {
        return String.valueOf(Math.round(((double) System.currentTimeMillis() - startTimeMillis)) / 1000);
    }

    public void setNielsenUrl(String url) {
        playerController.setNielsenUrl(url);
    }

    private void createAuthConfig(String sessionId, String userId) {
        authConfig = new PlaybackAuthController(
                AppConfig.getInstance().getAppName(),
                AppConfig.getInstance().getAppVersion(),
                sessionId,
                userId,
        getEnvironment());
    }

    /**
     * A null id throws, because Long.toString(long) unboxes its argument.
     */
    public void setParticleId(Long id) {
        CloudpathShared.mParticleId = Long.toString(id);
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    private void setAuthReady(boolean ready) {
        authReadyLiveData.setValue(ready);
    }

    /**
     * Order: the auth manager reference is dropped, the controller is stopped before its resources
     * are released, the player is released, subscriptions are disposed, and finally the singleton
     * is cleared so getInstance() starts over.
     */
    public void release() {
        authManager = null;
        if (playerController != null) {
            playerController.playerStop();
            playerController.releaseCPC();
            playerController = null;
        }
        if (cloudPathManager != null) {
            cloudPathManager.release();
            cloudPathManager = null;
        }
        disposables.dispose();
        instance = null;
    }

    /**
     * Both outcomes are handled identically, so a signed-out answer still counts as a finished
     * auth check. Each cancels the pending timeout, restores the zip, marks auth ready, reports
     * success and broadcasts.
     */
    private void checkAuth(InitCallback listener, Runnable timeoutRunnable) {
        DebugLogger.INSTANCE.begin("CloudPathManager checkAuth ");
        getAuthManager().checkAuthStatus(new AuthProvider.AuthStatusListener() {
            @Override
            public void onAuthenticated(AuthMVPD authMVPD) {
                DebugLogger.INSTANCE.begin("CloudPathManager checkAuth onAuthenticated ");
                mainHandler.removeCallbacks(timeoutRunnable);
                restoreZipcode();
                setAuthReady(true);
                listener.onSuccess();
                sendInitialisedBroadcast();
                DebugLogger.INSTANCE.end("CloudPathManager checkAuth onAuthenticated ");
            }

            @Override
            public void onNotAuthenticated(String errMsg) {
                DebugLogger.INSTANCE.begin("CloudPathManager checkAuth onNotAuthenticated ");
                mainHandler.removeCallbacks(timeoutRunnable);
                restoreZipcode();
                setAuthReady(true);
                listener.onSuccess();
                sendInitialisedBroadcast();
                DebugLogger.INSTANCE.end("CloudPathManager checkAuth onNotAuthenticated ");
            }
        });
        DebugLogger.INSTANCE.end("CloudPathManager checkAuth ");
    }

    /**
     * A null station or a geo station counts as home. Trace: a non-geo station writes only
     * callsignhome, while a geo station writes callsign, the authorized flag and dma_code. For
     * null, the later put of callsign stores null, which replaces the earlier "" and which the
     * editor treats as removing the key, so isStationConfigured() then reports false.
     */
    private void saveStation(Station station) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        boolean isHome = station == null || station.isGeoStation();

        editor.putString(isHome ? "callsign" : "callsignhome", station != null ? station.getCallSign() : "");

        if (isHome) {
            editor.putBoolean("isCurrentChannelAuthorized", station != null && station.isAuthorized());
            editor.putString("dma_code", station != null ? station.getDmaCode() : "");
            String callSign = station != null ? station.getCallSign() : null;
            Timber.d("coastDebug callSign %s saved", callSign);
            editor.putString("callsign", callSign);
        }

        editor.apply();

        stationSaved = true;
        notifyIfReady();
    }

    /**
     * Unlike getCloudPath(), this returns a released player as is, and it returns null when no
     * player exists and createIfNull is false.
     */
    public CloudpathVideoPlayer getCloudPathOrCreate(boolean createIfNull) {
        if (cloudPathManager == null && createIfNull) {
            cloudPathManager = new CloudpathVideoPlayer(application, getPlayerController(), getAuthManager());
        }
        return cloudPathManager;
    }

    /** The video player, created when missing or released (see getCloudPath). */
    public CloudpathVideoPlayer getPlayer() {
        return getCloudPath();
    }

    public CloudpathVideoPlayer getPlayer(boolean createIfNull) {
        return getCloudPathOrCreate(createIfNull);
    }

    /** Playback may start: the same conditions as isReady(). */
    public boolean isActive() {
        return isReady();
    }

    public LiveData<Boolean> getReadyState() {
        return getReadyLiveData();
    }

    public boolean isCasting() {
        return ChromecastData.getInstance().isChromecastConnected();
    }

    /** Ends the current cast session, which stops playback on the cast device. */
    public void stopCasting() {
        com.google.android.gms.cast.framework.CastContext castContext = ChromecastData.getInstance().castContext(application);
        if (castContext != null) {
            castContext.getSessionManager().endCurrentSession(true);
        }
    }

    public AuthMVPD getMvpd() {
        return getAuthManager().getMvpd();
    }

    /** The auth manager under the names the screens use for its roles. */
    public PlaybackDeviceManager getAuthHandler() {
        return getAuthManager();
    }

    public PlaybackDeviceManager getAuthState() {
        return getAuthManager();
    }

    public PlaybackDeviceManager getAuthentication() {
        return getAuthManager();
    }

    public PlaybackDeviceManager getUserManager() {
        return getAuthManager();
    }

    public PlaybackDeviceManager getWorkflow() {
        return getAuthManager();
    }

    public PlaybackDeviceManager getContentManager() {
        return getAuthManager();
    }

    /**
     * Reads persisted preferences only, so values saved on an earlier run satisfy it before this
     * run's requests have answered; readyLiveData tracks the current run instead.
     */
    public boolean isStationConfigured() {
        return AppPreferences.getPreferences().getString("callsign", null) != null &&
                AppPreferences.getPreferences().getString("telemundocallsign", null) != null &&
                AppPreferences.getBroadcastCoastType() != null ;
    }
}
