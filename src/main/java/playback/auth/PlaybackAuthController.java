package playback.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.auth.cloudpath.CloudPathProgramMetadata2;
import app.auth.cloudpath.CloudPathUserEntitlement2;
import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;
import playback.mvpd.MvpdManager;
import playback.mvpd.MvpdManagerConfig;
import playback.auth.task.ResourceAuthTask;
import playback.auth.task.ResourceValidationTask;
import playback.auth.media.MediaItemLoader;
import playback.auth.task.ProgramMetadataTask;
import app.playback.auth.data.model.AuthorizationState;
import playback.auth.util.AuthLogger;
import app.playerconfig.store.PlayerConfigData;
import app.playerconfig.store.PlayerConfigInstance;

import com.adobe.mobile.AudienceManager;
import com.cylara.android.player_config.model.Channel;
import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.android.player_config.model.PlayerConfig;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.core.config.ConfigLoaderListener;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;
import com.cylara.playback_auth.model.ExternalAuthURLVideoObject;
import com.cylara.playback_auth.module.AuthModule;
import com.cylara.playback_auth.module.ModuleManager;
import com.cylara.playback_auth.module.ModuleManagerException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlaybackAuthController {

    /**
     * The provider chosen by setupAuthModules: the base module, replaced by the backup module if
     * base init reports failure. It stays null until a config with a full-security channel loads,
     * which is why the provider delegates near the end of the class check it for null first.
     */
    AuthProvider authManager;
    /**
     * Despite its name, this holds the request resource: the module's resource value or, when that
     * is empty, the app key. fetchEntitlement, fetchProgramData, fetchProgramMetadata and
     * fetchChannelMetadata pass it to ProgramMetadataTask, so it must be set by a caller such as
     * authorizeLiveStream, authorizeVod, authorizeContent or the full-security live branch of
     * authorize before those run.
     */
    private String metadataUrl;
    private String appKey;
    private String clientId;
    /**
     * Rebuilt from the config's module list on each successful load and null before then;
     * authorizeChannel is the only entry point that checks it for null.
     */
    ModuleManager moduleManager;
    private String brandName;
    /**
     * The item produced by the most recent successful path. applyAuthResult, the live and external
     * branches of authorize and the MediaItemLoader result each replace it with a new object
     * rather than merging, so readers see whichever path finished last.
     */
    AuthMediaItem authMediaItem;

    /**
     * The application context, assigned only in loadConfiguration. Location lookups, geocoding,
     * the user agent and every AuthEvents post read it, so these need loadConfiguration to have
     * run first.
     */
    Context context;
    /**
     * Holds the location object last used for a metadata request, the empty string in IP location
     * mode, or null when no fix was found. It is also attached as extra data to most posted
     * errors, and it is reused as the location when the config enables cached location.
     */
    private Object userData;
    /**
     * Reset to false by authorize and read only by the broadcast receiver, which reports success
     * only while it is true.
     */
    boolean authCompleted;
    PlayerConfig playerConfig;
    /**
     * Per-request state shared across the async callbacks: authorize sets channelId,
     * applyAuthResult sets programId and userToken, and the entitlement paths set rating before
     * applyAuthResult copies it into the new item.
     */
    String userToken, programId, rating, channelId;
    /**
     * Copied onto each new AuthMediaItem. authorize sets these from metadata, or to "Manual" and
     * "Normal", but only when metadata is supplied; otherwise the previous call's values remain.
     */
    String videoInitiate, videoScreen;
    /**
     * Taken from the authorize metadata keys and read by the CPEventPlayer and ExternalVOD
     * branches. They are not cleared between calls, so a call without these keys reuses the last
     * values.
     */
    private String externalUrl, videoFormat;
    private ExternalAuthURLVideoObject externalVideoObject;

    /**
     * Default only; the constructor always overwrites it through configure with the caller's
     * environment.
     */
    private PlayerConfigEnvironment environment = PlayerConfigEnvironment.Prod;
    /**
     * Once set from metadata it stays until another call supplies the key, and only a true value
     * is pushed onto items, so false never overrides an item's own setting.
     */
    boolean overrideSettings = false;
    private boolean mutedAutoPlay = false;
    /**
     * When true, startAuthorization skips the live-stream check and authorizes the program under
     * the "default" resource.
     */
    private boolean useDefaultAuth;
    String contentType = null;
    /**
     * Config-wide level: Full if any channel in the loaded config is "full". It is read only by
     * startAuthorization and setupAuthModules; per-call decisions use getContentSecurityLevel for
     * the specific channel instead.
     */
    private AuthEvents.ContentSecurityLevel contentSecurityLevel;

    /**
     * Set by authorize and cleared when completeAuthentication fails. notifyAuthListener, the
     * broadcast receiver and the resource validation failure in applyEntitlement all go through
     * this stored listener, not a per-call one.
     */
    AuthListener authListener;

    /**
     * Sent with metadata requests as the session value. setSessionId replaces it, and the
     * kill-switch path of fetchEntitlement overwrites it with the device's postal code.
     */
    String sessionId;

    private String zipcode;

    /**
     * At most one deferred preloadConfiguration call. A later early call overwrites an earlier
     * one, loadConfiguration runs it once after a successful load and then clears it, and a failed
     * load leaves it waiting.
     */
    private Runnable pendingConfigTask;
    /**
     * Writes the library name and version into static AuthEvents fields, so the last controller
     * constructed sets them for every user of AuthEvents. No config or context is loaded here, so
     * loadConfiguration must run before any authorization call. An empty app key makes configure
     * throw, so construction fails.
     */
    public PlaybackAuthController(String cpAppKey, String cpcClientId, String libName, String libVersion, PlayerConfigEnvironment environment){
        AuthEvents.libName = libName;
        AuthEvents.libVersion = libVersion;
        configure(cpAppKey, cpcClientId, environment);
    }

    /**
     * Results of authorize and related flows. In this class onSuccess reports a ready item,
     * onMediaItem delivers a refreshed item through notifyAuthListener, and onError carries a
     * resource validation failure message; most other failures go to AuthEvents instead of this
     * listener.
     */
    public interface AuthListener {
        void onNotAuthenticated(String message);
        void onMvpdsLoaded(List<AuthMVPD> mvpd);
        void onMediaItem(AuthMediaItem item);

        void onError(String message);
        void onException(Exception exception);
        void onSuccess();
        void onAuthError(CloudpathError2 error);
        void onClientlessError(ClientlessAuthResult result);
    }

    /**
     * Notifies the listener once authentication has completed, then unregisters itself.
     */
    BroadcastReceiver authBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onSuccess fires only when a listener is set and authCompleted is true. authorize
            // resets the flag and a failed completeAuthentication clears the listener, so a
            // broadcast arriving in either state is swallowed. The receiver unregisters on every
            // delivery, so it must be registered again before the next broadcast.
            if(authListener != null && authCompleted){
                authListener.onSuccess();
            }
            LocalBroadcastManager.getInstance(context).unregisterReceiver(authBroadcastReceiver);
        }
    };

    /**
     * Pushes the shared authMediaItem through onMediaItem on the stored authListener; callers
     * replace authMediaItem immediately before calling this.
     */
    private void notifyAuthListener() {
        authListener.onMediaItem(authMediaItem);
    }

    /**
     * Prefers the WebView default user agent. If that call throws, it builds one from the app
     * label, app version, device model and SDK level; for example label "Player", version "2.1",
     * model "X1" and SDK 33 give "Player 2.1 (X1,33)". loadConfiguration calls this on an io
     * thread.
     */
    private String getUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return context.getString(context.getApplicationInfo().labelRes) + " " + AuthEvents.getAppVersion(context) + " (" + Build.MODEL + ","
                    + Build.VERSION.SDK_INT + ")";
        }
    }

    final Location getLastKnownLocation() {
        LocationManager lm = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        // Only enabled providers are asked. Among their cached fixes, the one with the smallest
        // accuracy radius wins, so a 12 m fix beats a 40 m fix whatever the provider order; a
        // provider with no cached fix is skipped.
        List<String> providers = lm.getProviders(true);
        for (String provider : providers) {
            // The permission check sits inside the loop, so with no enabled providers it is never
            // reached. With providers present and neither fine nor coarse permission granted, the
            // method returns null before any lookup.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = lm.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null
                    || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        // Null means location permission is missing or no enabled provider had a last known fix.
        if (bestLocation == null) {
            return null;
        }
        return bestLocation;
    }

    /**
     * Reverse-geocodes the best last known fix to one address and returns its postal code, or the
     * empty string when there is no fix. With a fix, a blank Address in the default locale is
     * created first and replaced only when the geocoder returns at least one result. An
     * IOException is logged and the blank address is kept.
     */
    final String getPostalCode() {
        Geocoder gcd = new Geocoder(context);
        List<Address> goeAddresses = null;
        Address address = null;
        double lat = 0.0;
        double lng = 0.0;
        Location location = getLastKnownLocation();
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
            address = new Address(Locale.getDefault());
            try {
                goeAddresses = gcd.getFromLocation(lat, lng, 1);
                if (goeAddresses.size() > 0) {
                    address = goeAddresses.get(0);
                }
            } catch (IOException e) {
                Log.e("AuthModule", String.valueOf(e));
            }
        }

        if (address == null) {
            return "";
        }
        return address.getPostalCode();
    }

    /**
     * Looks up the module registered as "BaseAuthModule". A lookup exception is logged and null is
     * returned, which leaves authManager null in setupAuthModules.
     */
    private AuthProvider getBaseAuthModule() {
        AuthModule baseAuthModule = null;
        try {
           baseAuthModule = moduleManager.getModule("BaseAuthModule");
        }
        catch (ModuleManagerException moduleManagerException) {
            Log.e("configDebug", "moduleManagerException: " + moduleManagerException.toString());
            Log.e("AuthModule", String.valueOf(moduleManagerException));
        }
        if (baseAuthModule != null) {
            // The module registered under this name must implement AuthProvider, or this cast
            // throws.
            return (AuthProvider)baseAuthModule;
        }
        return null;
    }

    /**
     * The same lookup for "BackUpAuthModule", called only from the base module's init failure
     * callback. A null result means there is no fallback and authManager becomes null.
     */
    private AuthProvider getBackUpAuthModule() {
        AuthModule backUpAuthModule = null;
        try {
            backUpAuthModule = moduleManager.getModule("BackUpAuthModule");
        }
        catch (ModuleManagerException moduleManagerException) {
            Log.e("AuthModule", String.valueOf(moduleManagerException));
        }

        if (backUpAuthModule != null) {
            return (AuthProvider)backUpAuthModule;
        }

        return null;
    }

    /**
     * Does nothing unless contentType is "Live". It resolves the channel's module, fills the
     * module's metadata URL template with "live" and the channel id, so a "%s/%s" template for
     * channel "abc" gives "live/abc", and stores the resource in metadataUrl for the later fetch.
     * MvpdAuthHandler then receives the URL and the module's new-program flag.
     */
    private void authorizeLiveStream() {
        if(contentType != null && contentType.equals("Live")) {
            String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor(contentType);
            ModuleModel module = moduleManager.getModuleModel(playerModuleId);
            String url = TextUtils.isEmpty(module.getProperties().getMetadataUrl()) ? null : String.format(module.getProperties().getMetadataUrl(), contentType.equals("Live") ? "live" : "vod", channelId);
            if(!TextUtils.isEmpty(module.getProperties().getResource())){
                metadataUrl = module.getProperties().getResource();
            }
            else{
                metadataUrl = appKey;
            }

            boolean newRef = module.getProperties().getAuthProperties().isNewProgram();
            // A missing template posts ErrorMetadataUrlNotAvailable and stops before the
            // authentication check, after metadataUrl has already been updated above.
            if(TextUtils.isEmpty(module.getProperties().getMetadataUrl())) {
                String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                        "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

                AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);

                return;

            }
            authManager.checkAuthenticationStatus(new MvpdAuthHandler(this, url, newRef));
        }
    }

    /**
     * merge emits items from both malformed-response streams as they arrive. Before an auth
     * manager exists, only the MvpdManager stream is returned, and that returned stream does not
     * gain the provider's stream later, so subscribe after the config has loaded to see both.
     */
    public io.reactivex.Observable<String> getMalformedResponses(){
        if(authManager == null){
            return MvpdManager.Companion.getInstance().getMalformedDpmiResponse();
        }
        return io.reactivex.Observable.merge(authManager.getMalformedAdobeResponse(), MvpdManager.Companion.getInstance().getMalformedDpmiResponse());
    }

    public String getSessionId() { return sessionId;}

    /**
     * Uses channelId, contentType and programId stored by a prior authorize, and the config-wide
     * contentSecurityLevel rather than the channel's own level. With a known program, full
     * security and no default flag, it repeats the live-stream check. With useDefaultAuth it
     * authorizes under "default". Otherwise it uses the auth resource of the channel's "Live"
     * module, or the empty string when that is unset.
     */
    public void startAuthorization(){
        if(!TextUtils.isEmpty(programId) && contentSecurityLevel == AuthEvents.ContentSecurityLevel.ContentSecurityLevelFull && !useDefaultAuth) {
            authorizeLiveStream();
        } else if (useDefaultAuth) {
            authorizeProgram(context, "default");
        }
        else {
            // The "Live" entry is resolved whatever the stored contentType is.
            String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor("Live");
            ModuleModel module = moduleManager.getModuleModel(playerModuleId);
            String authResource = "";
            if(!TextUtils.isEmpty(module.getProperties().getAuthProperties().getAuthResource())){
                authResource = module.getProperties().getAuthProperties().getAuthResource();
            }
            else{
                authResource = "";
            }
            authorizeProgram(context, authResource);
        }
    }

    /**
     * Builds the MvpdManager config from the first module named "BaseAuthModule" that has a
     * non-empty auth config URL; if no module qualifies, the result is null. It throws
     * IllegalStateException before the config loads, and preloadConfiguration uses that exception
     * as its signal to defer.
     */
    private MvpdManagerConfig createAuthRequest(boolean withCVAuth, String zipCode){
        MvpdManagerConfig authConfig = null;
        if(playerConfig != null){
            for(ModuleModel moduleModel : playerConfig.getModules ()){
                if(moduleModel.getName().equals("BaseAuthModule") && !TextUtils.isEmpty(moduleModel.getAuthConfigUrl())){
                    // A null or empty zip code is replaced by the one set with setZipcode, else sent as "".
                    if (TextUtils.isEmpty(zipCode)) zipCode = zipcode;
                    // For example, zipCode null with setZipcode("10001") gives "10001", and both
                    // empty give "".
                    authConfig = new MvpdManagerConfig(moduleModel.getAuthConfigUrl(), withCVAuth, TextUtils.isEmpty(zipCode) ? "" : zipCode);
                    break;
                }
            }
        } else{
            throw new IllegalStateException("Not initialised");
        }
        return authConfig;
    }

    public Object getUserData(){
        return userData;
    }


    /**
     * True only after a config with at least one channel is stored; a loaded config with an empty
     * or missing channel array still counts as not loaded.
     */
    public boolean isConfigLoaded(){
        return playerConfig != null && playerConfig.getChannels() != null && playerConfig.getChannels().length > 0;
    }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    /** The viewer's service zip code, sent with the provider requests that name none. */
    public void setZipcode(String zipcode) { this.zipcode = zipcode; }

    /**
     * Forwards the provider's answer to the caller. After a positive answer the caller is told
     * first and preFlightCheck runs afterwards. Without an auth manager the caller is told
     * synchronously that it is not authenticated.
     */
    public void checkAuthentication(final AuthProvider.AuthStatusListener callback) {
        if (authManager != null) {
            authManager.checkAuthenticationStatus(new AuthProvider.AuthStatusListener() {
                @Override
                public void onAuthenticated(AuthMVPD mvpd) {
                    callback.onAuthenticated(mvpd);
                    authManager.preFlightCheck();
                }

                @Override
                public void onNotAuthenticated(String err) {
                    callback.onNotAuthenticated(err);
                }
            });
        } else {
            callback.onNotAuthenticated("auth manager null inside PlaybackAuthController");
        }

    }

    /**
     * On failure the caller is told first and then the stored authListener is cleared, so the
     * broadcast receiver stops reporting success to the old listener. Without an auth manager the
     * callback is never invoked.
     */
    public void completeAuthentication(final AuthProvider.AuthStatusListener callback){
        if(authManager != null){
            authManager.completeAuthentication(new AuthProvider.AuthStatusListener() {
                @Override
                public void onAuthenticated(AuthMVPD mvpd) {
                    callback.onAuthenticated(mvpd);
                }

                @Override
                public void onNotAuthenticated(String err) {
                    callback.onNotAuthenticated(err);
                    authListener = null;
                }
            });
        }
    }

    /**
     * Receives the parsed entitlement and metadata. Metadata is null when the module's new-program
     * flag is off, and both are null on the failures that still invoke the callback, such as a
     * missing config or channel id, or an unauthorized entitlement in fetchProgramMetadata and
     * fetchChannelMetadata.
     */
    public interface AuthorizationCallback {
        void onEntitlementReceived(CloudPathUserEntitlement2 entitlement, CloudPathProgramMetadata2 metadata);
    }

    /**
     * Shorthand for authorizeChannel with personalization on, so a location is looked up for
     * non-cable channels.
     */
    public void authorizeLive(String channelId, AuthorizationCallback authorizationCallback) {
        authorizeChannel(channelId, true, authorizationCallback);
    }

    /**
     * Whatever the name suggests, this resolves the channel's "Live" module and fills the template
     * with "live". A missing config or an empty channel id posts an error and calls back with
     * nulls. A missing metadata template is detected only after metadataUrl has been updated, and
     * it posts an error without calling back.
     */
    public void authorizeVod(String channelId, AuthorizationCallback authorizationCallback) {
        if (playerConfig == null || TextUtils.isEmpty(channelId)) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorCloudpath = new CloudpathError2(AuthEvents.ErrorType.ErrorUnabletoRetrieveDataForChannelId, "", classNameLineNumber, "",
                    getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource("", null));

            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUnabletoRetrieveDataForChannelId, errorCloudpath);
            authorizationCallback.onEntitlementReceived(null, null);
            return;
        }

        String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor("Live");
        ModuleModel module = moduleManager.getModuleModel(playerModuleId);

        final String url = TextUtils.isEmpty(module.getProperties().getMetadataUrl()) ? null : String.format(module.getProperties().getMetadataUrl(), "live", channelId);
        if(!TextUtils.isEmpty(module.getProperties().getResource())){
            metadataUrl = module.getProperties().getResource();
        }
        else{
            metadataUrl = appKey;
        }

        boolean newRef = module.getProperties().getAuthProperties().isNewProgram();

        if(TextUtils.isEmpty(module.getProperties().getMetadataUrl())) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                    "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);
            return;
        }

        AuthEvents.ContentSecurityLevel contentSecurityLevel = getContentSecurityLevel(channelId);

        // Full security hands off to StreamAuthHandler only for non-cable channels; for a cable
        // channel nothing further happens here and the callback is not called.
        switch (contentSecurityLevel) {
            case ContentSecurityLevelFull: {
                if(!isCableProvider(channelId)) {
                    authManager.checkAuthenticationStatus(new StreamAuthHandler(this, url, newRef, authorizationCallback));
                }
            }
            break;

            case ContentSecurityLevelNone: {

                // Location choice: in "IP" mode the empty string is sent and stored as user data;
                // with caching enabled, an earlier user data value is reused; otherwise a fresh
                // last known fix is read and stored, which may be null. Only a null result stops
                // the request with ErrorLocationNotAvailable, and the callback is not called then.
                Object loc;
                String propertyMode = playerConfig.getGlobalConfig().getLocationMode();

                if (propertyMode != null && propertyMode.equals("IP")) {
                    loc = "";
                    setUserData(loc);
                } else if (playerConfig.getGlobalConfig().isCachedLocationEnabled() && getUserData() != null) {
                    loc = getUserData();
                } else {
                    loc = getLastKnownLocation();
                    setUserData(loc);
                }

                if (loc == null) {
                    String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError2 errorLocationNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", classNameLineNumber,
                            "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

                    AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, errorLocationNotAvailable);

                    return;
                }

                // The module's auth resource goes into fetchChannelMetadata's channel argument,
                // the same request position that fetchProgramMetadata fills with programGUID.
                String programGUID = module.getProperties().getAuthProperties().getAuthResource();

                fetchChannelMetadata(sessionId, loc, url, programGUID, newRef, authorizationCallback);
            }
            break;

            default: {

            }
            break;
        }
    }

    /**
     * Stores the environment before validating, then rejects a null or empty app key with
     * IllegalArgumentException. The client id is stored unchecked and may be null.
     */
    private void configure(String appKey, String clientId, PlayerConfigEnvironment environment) {
        this.environment = environment;

        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("CPC App Key is Null");
        }
        this.appKey = appKey;
        this.clientId = clientId;
    }

    @SuppressLint("CheckResult")
    public void loadConfiguration(Application app, String base, PlayerConfigData customproperties, ConfigLoaderListener listener){

        AuthLogger.Companion.start("PlaybackAuthController loadConfiguration ");
        context = app.getApplicationContext();
        // The config is fetched on an io thread and delivered on the main thread, so the fields
        // below are written on the main thread. Each call to loadConfiguration starts its own
        // fetch.
        PlayerConfigInstance.Companion.getOrCreate(app, environment, customproperties, appKey).getConfigProvider().getPlayerConfig().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((playerConfig1, throwable) -> {
            AuthLogger.Companion.stop("PlaybackAuthController loadConfiguration remote", "background");
            if (playerConfig1 != null) {
                // playerConfig must be assigned before setupAuthModules, because that method reads
                // this.playerConfig for its channel scan rather than its argument. The pending
                // preload runs only after the listener's onSuccess, and it is cleared afterwards
                // so it runs once.
                playerConfig = playerConfig1;
                setupAuthModules(playerConfig1);
                if (listener != null) {
                    listener.onSuccess();
                }
                if (pendingConfigTask != null) {
                    pendingConfigTask.run();
                    pendingConfigTask = null;
                }
            }
            else{
                // A null config means the fetch failed. The listener hears onError first, and then
                // ErrorNoConfiguration is posted with the throwable's message. Any pending preload
                // stays queued for a later successful load.
                if (listener != null) {
                    listener.onError();
                }
                String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError2 errorNoConfiguration = new CloudpathError2(AuthEvents.ErrorType.ErrorNoConfiguration, throwable.getMessage(), classNameLineNumber,
                        "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "", AuthEvents.AuthSource.Unknown);
                AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorNoConfiguration, errorNoConfiguration);
            }
        });

        // Computes the user agent off the main thread and stores it in the static
        // AuthEvents.userAgent; the empty subscriber exists only to start the work.
        io.reactivex.Completable.fromAction(() -> {
            AuthEvents.userAgent = getUserAgent();

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> {

        });
    }

    /**
     * True when either the global provider type or the channel's own type equals "Cable", ignoring
     * case; for example, a global "" and a channel "CABLE" give true. It needs a loaded config and
     * a channel id that exists in it.
     */
    boolean isCableProvider(String channelId){
        String globalProperty = playerConfig.getGlobalConfig().getProviderType();
        String moduleProperty = playerConfig.getChannel(channelId).getChannelType();
        return (!TextUtils.isEmpty(globalProperty) && globalProperty.equalsIgnoreCase("Cable")) || (!TextUtils.isEmpty(moduleProperty) && moduleProperty.equalsIgnoreCase("Cable"));
    }

    /**
     * Initialises the shared MvpdManager with the auth request. Called before the config loads, it
     * queues itself with the same arguments and loadConfiguration replays it; only the most recent
     * early call is kept. If no BaseAuthModule entry has an auth config URL, init receives null.
     */
    public void preloadConfiguration(boolean personalized, String postalCode){
        try {
            MvpdManagerConfig authConfig = createAuthRequest(personalized, postalCode);
            MvpdManager.Companion.getInstance().init(authConfig);
        } catch (IllegalStateException exception){
            pendingConfigTask = () -> preloadConfiguration(personalized, postalCode);
        }
    }

    public AuthMediaItem getAuthMediaItem() {
        return authMediaItem;
    }

    /**
     * Builds the module registry, derives the config-wide security level and, when that level is
     * Full, initialises the base AuthProvider. With no full channel, authManager keeps its
     * previous value, which is null on the first load. The return value is always true.
     */
    private boolean setupAuthModules(PlayerConfig playerConfig) {
        AuthLogger.Companion.start("PlaybackAuthController setAuth ");
        this.moduleManager = new ModuleManager(playerConfig.getModules());

        // Content security is full as soon as any channel requires it.

        Channel[] channels = this.playerConfig.getChannels();
        // The first channel whose level is exactly "full" raises the field to Full and stops the
        // scan. Nothing here sets it back, so once it is Full it stays Full across later loads.
        for (Channel channel : channels) {
            if(channel.contentSecurityLevel != null && channel.contentSecurityLevel.equals("full")){
                contentSecurityLevel = AuthEvents.ContentSecurityLevel.ContentSecurityLevelFull;
                break;
            }
        }

        if (contentSecurityLevel != null && contentSecurityLevel.equals(AuthEvents.ContentSecurityLevel.ContentSecurityLevelFull)) {

            this.authManager = getBaseAuthModule();
            if (this.authManager != null) {
                AuthLogger.Companion.start("PlaybackAuthController setAuth authManager.init");
                this.authManager.init(context, new AuthProvider.InitListener() {
                    @Override
                    public void onReady() {
                        Log.d("configDebug", "authManager inited");
                    }

                    @Override
                    public void onInitFailed() {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorSSONotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorSSONotAvailable, "SSO not Available, starting Clientless Authentication", classNameLineNumber,
                                "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "",
                                AuthEvents.getAuthSource(contentType, authMediaItem));
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorSSONotAvailable, errorSSONotAvailable);
                        authManager = getBackUpAuthModule();
                        if (authManager != null) {
                            authManager.init(context, new AuthProvider.InitListener() {
                                @Override
                                public void onReady() { }

                                @Override
                                public void onResult(AuthorizationState authorizationState) {
                                }

                                @Override
                                public void onInitFailed() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onResult(AuthorizationState authorizationState) {
                    }
                });
                AuthLogger.Companion.stop("PlaybackAuthController setAuth authManager.init");
            }
        }

        AuthLogger.Companion.stop("PlaybackAuthController setAuth ");
        return true;
    }

    /**
     * Main entry for playing a channel. It records per-call state, reads optional keys from
     * metaData, then chooses a path by the channel's own security level and by contentType.
     * Success reaches the given listener through onSuccess, while failures are posted as
     * AuthEvents errors and the listener is not called. Without a loaded config,
     * ErrorNoConfiguration is posted and nothing else happens.
     */
    public void authorize(@NonNull String channelId, final String contentType, String brandName, HashMap metaData, final AuthListener listener) {
        this.channelId = channelId;
        this.contentType = contentType;
        authListener = listener;
        this.brandName = brandName;
        // These three are reset on every call; the other metadata-driven fields are overwritten
        // only when their key is present.
        mutedAutoPlay = false;
        AuthEvents.streamLocationKey = null;
        authCompleted = false;

        if (metaData != null) {

            if(metaData.containsKey("externalURL")){
                externalUrl = (String)metaData.get("externalURL");
            }
            if(metaData.containsKey("videoFormat")){
                videoFormat = (String)metaData.get("videoFormat");
            }
            if(metaData.containsKey("VODObject")){
                externalVideoObject = (ExternalAuthURLVideoObject)metaData.get("VODObject");
            }
            if(metaData.containsKey("OverrideSettings")){
                // The value must be a non-null Boolean; another type throws ClassCastException at
                // this cast.
                overrideSettings = (boolean)metaData.get("OverrideSettings");
            }


            //We check if the pass in data contains a custom flag to indicate we should mute the video.
            if (metaData.containsKey("mutedAutoPlay") && metaData.containsKey("externalURL")) {
                mutedAutoPlay = (boolean) metaData.get("mutedAutoPlay");
            }

            // The key is set only when the channel id contains one of the configured stream
            // location channel entries (a substring match). The key is the channel id followed by
            // the supplied value, so channel "news1" and value "k9" give "news1k9".
            if (metaData.containsKey("streamLocationKey") && playerConfig != null && hasMatchingPermission(playerConfig.getGlobalConfig().getStreamLocationChannels(), channelId)) {
                AuthEvents.streamLocationKey = channelId + metaData.get("streamLocationKey");
            }

            // Both defaults apply only inside this block; with metaData null, the values from the
            // previous call remain.
            if(metaData.containsKey("videoInitiate") && metaData.get("videoInitiate") != null){
                videoInitiate = (String)metaData.get("videoInitiate");
            }
            else{
                videoInitiate = "Manual";
            }

            if(metaData.containsKey("videoScreen") && metaData.get("videoScreen") != null){
                videoScreen = (String)metaData.get("videoScreen");
            }
            else{
                videoScreen = "Normal";
            }
        }


        if (playerConfig == null) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorNoConfiguration = new CloudpathError2(AuthEvents.ErrorType.ErrorNoConfiguration, "", classNameLineNumber,
                    "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "", AuthEvents.AuthSource.Unknown);
            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorNoConfiguration, errorNoConfiguration);
            return;
        }

        // Uses the channel's own level, not the config-wide field set in setupAuthModules.
        AuthEvents.ContentSecurityLevel contentSecurityLevel = getContentSecurityLevel(channelId);

        switch (contentSecurityLevel) {
            case ContentSecurityLevelNone: {
                // Unprotected live content fetches program metadata directly and sends a location
                // for non-cable channels. The request resource is a local copy of the module
                // resource or app key, so the metadataUrl field is left unchanged on this path.
                if (contentType.equals("Live")) {

                    String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor(contentType);
                    ModuleModel module = moduleManager.getModuleModel(playerModuleId);
                    String authResource = module.getProperties().getAuthProperties().getAuthResource();
                    boolean personalized = module.getProperties().getAuthProperties().isPersonalized();
                    String locationModePropertyValue = playerConfig.getGlobalConfig().getLocationMode();

                    if (TextUtils.isEmpty(module.getProperties().getMetadataUrl())) {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                                "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);

                        return;
                    }

                    // Cable channels skip location entirely and send the empty string. For other
                    // channels the cached or fresh location is chosen first, and IP mode then
                    // replaces it with "" after a fresh fix has already been stored as user data.
                    // Only a null location stops the request.
                    Object loc = "";
                    if(!isCableProvider(channelId)) {

                        if (playerConfig.getGlobalConfig().isCachedLocationEnabled() && getUserData() != null) {
                            loc = getUserData();
                        } else {
                            loc = getLastKnownLocation();
                            setUserData(loc);
                        }

                        if (locationModePropertyValue != null && locationModePropertyValue.equals("IP")) {
                            loc = "";
                        }

                        if (loc == null) {
                            String classNameLineNumber = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                            CloudpathError2 errorLocationNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", classNameLineNumber,
                                    "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

                            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, errorLocationNotAvailable);
                            return;
                        }
                    }

                    // The template gets "live" here, since this branch runs only for "Live"; with
                    // "%s/%s" and channel "abc" it becomes "live/abc".
                    String url = String.format(module.getProperties().getMetadataUrl(), contentType.equals("Live") ? "live" : "vod", channelId);

                    String resource;
                    if(!TextUtils.isEmpty(module.getProperties().getResource())){
                        resource = module.getProperties().getResource();
                    }
                    else{
                        resource = appKey;
                    }

                    // The callback runs when the task finishes. An empty body posts
                    // EntitledDataIsNullError. An unauthorized entitlement posts the first
                    // not-authorized reason, with a freshly read location as its data. Otherwise a
                    // new item is built from the metadata with state "auth" and the station token
                    // is stored in userToken. Any exception while parsing or building is logged,
                    // and the listener is not called.
                    ProgramMetadataTask task = new ProgramMetadataTask(context, url, resource, loc, authResource, getSessionId(), personalized, new ProgramMetadataTask.ProgramMetadataCallback() {
                        @Override
                        public void onFinished(String json) {
                            try {
                                if (TextUtils.isEmpty(json)) {
                                    String classNameLineNumber = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                    CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                                            "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                                    AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
                                } else {
                                    CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(json);
                                    CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(json);
                                    if (!entitlement.getTveAuthorized()) {
                                        String classNameLineNumber2 = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                        CloudpathError2 errorMetaDataNotAvailable = new CloudpathError2(null, entitlement.getNotAuthorizedReasons().get(0).getDescription(), classNameLineNumber2,
                                                entitlement.getNotAuthorizedReasons().get(0).getCode(), getLastKnownLocation(), "", AuthEvents.getAuthSource(contentType, authMediaItem));
                                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorMetaDataNotAvailable.getErrorType(), errorMetaDataNotAvailable);
                                        return;
                                    }else {
                                        authMediaItem = new AuthMediaItem(programMetadata.getEventId(), programMetadata.getTitle(), programMetadata.getTvRating(), null, programMetadata.getSsaiAdId(), "auth", true, "");

                                        if (overrideSettings) {
                                            authMediaItem.setOverrideSettings(overrideSettings);
                                        }

                                        authMediaItem.setVideoInitiate(videoInitiate);
                                        authMediaItem.setVideoScreen(videoScreen);

                                        userToken = entitlement.getStationEntitlement().getToken();
                                        authMediaItem.setGenres(programMetadata.getGenres());
                                        listener.onSuccess();
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("AuthModule", String.valueOf(e));
                            }
                        }
                    });
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Channel channel = playerConfig.getChannel(channelId);
                    String playerModuleId = channel.resolveValueFor(contentType);
                    ModuleModel module = moduleManager.getModuleModel(playerModuleId);

                    // Strip "!" from the channel id
                    String cleanChannelId = channelId.replaceAll("[!]", "");

                    // Exclamation marks are removed anywhere in the id, so "!abc!" becomes "abc";
                    // the unstripped id is still the one used for the config lookup above.
                    MediaItemLoader task = new MediaItemLoader(context, cleanChannelId, contentType, channel.getVod(), this.appKey, this.clientId, module.getVodUrl(), new MediaItemLoader.MediaItemListener() {

                        @Override
                        public void onMediaItem(AuthMediaItem item) {
                            // The item is stored even when it reports an error; only an error-free
                            // item triggers onSuccess.
                            authMediaItem = item;
                            if(!item.hasError()){
                                listener.onSuccess();
                            }
                            else{
                                String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                CloudpathError2 errorMetaDataNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetaDataNotAvailable, "", classNameLineNumber,
                                        "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                                AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetaDataNotAvailable, errorMetaDataNotAvailable);
                            }
                        }
                    });

                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            }

            // For protected content, "Live" goes through the provider's authentication check,
            // "CPEventPlayer" and "ExternalVOD" use the external URL from metadata, and any other
            // type loads a VOD item.
            case ContentSecurityLevelFull: {
                // If Channel is Live and is Full
                if (contentType.equals("Live")) {

                    String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor(contentType);
                    ModuleModel module = moduleManager.getModuleModel(playerModuleId);

                    // A module id with no registered module is reported as ErrorModuleNotAvailable
                    // and the call stops here.
                    if(module == null){
                        Log.e("AuthModule", "authorizePlaybackInternal: module is NULL \n playerModule:" + playerModuleId + "\n channelID: " + channelId);
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorModuleNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorModuleNotAvailable, "", classNameLineNumber,
                                "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "",
                                AuthEvents.getAuthSource(contentType, authMediaItem));
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorModuleNotAvailable, errorModuleNotAvailable);
                        return;
                    }

                    if(TextUtils.isEmpty(module.getProperties().getMetadataUrl())) {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                                "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);
                        return;
                    }

                    String url = String.format(module.getProperties().getMetadataUrl(), contentType.equals("Live") ? "live" : "vod", channelId);

                    // metadataUrl is set before the handler starts because the fetch methods read
                    // it as the request resource.
                    if(!TextUtils.isEmpty(module.getProperties().getResource())){
                        metadataUrl = module.getProperties().getResource();
                    }
                    else{
                        metadataUrl = appKey;
                    }
                    authManager.checkAuthenticationStatus(new ResourceAuthHandler(this, channelId, url, contentType, listener));
                }

                else if(contentType.equals("CPEventPlayer")){
                    // No permission or domain check is made for this type: the item wraps the
                    // external URL and video object with an empty format, and success is reported
                    // at once.
                    authMediaItem = new AuthMediaItem(externalUrl, "", externalVideoObject);
                    listener.onSuccess();
                }

                else if(contentType.equals("ExternalVOD")){

                    Channel channel = playerConfig.getChannel(channelId);
                    String playerModuleId = channel.resolveValueFor(contentType);
                    ModuleModel module = moduleManager.getModuleModel(playerModuleId);
                    // Playback is allowed only when the channel has an external VOD value, the
                    // video format contains one of the module's allowed formats, and the URL's
                    // host is an allowed domain or a subdomain of one; for example, format
                    // "hls-v2" passes with the allowed entry "hls". Either kind of failure posts
                    // the same ErrorPermissionDenied and the listener is not called.
                    String[] extVodFormatValues = module.getProperties().getAuthProperties().getExternalVodFormats();
                    String[] vodManifestDomainsValues = module.getProperties().getAuthProperties().getManifestDomains();

                    if (channel.getExternalVodValue() == null) {
                        String classNameLineNumber = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 error = new CloudpathError2(AuthEvents.ErrorType.ErrorPermissionDenied, "Permissions have not been granted for this type of external VOD playback",
                                classNameLineNumber, "", "", "", AuthEvents.AuthSource.ExternalVOD);
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorPermissionDenied, error);
                    } else if (hasMatchingPermission(extVodFormatValues, videoFormat)
                            && hasMatchingDomain(vodManifestDomainsValues, externalUrl)) {
                        authMediaItem = new AuthMediaItem(externalUrl, videoFormat, externalVideoObject);
                        authMediaItem.setVideoInitiate(videoInitiate);
                        authMediaItem.setVideoScreen(videoScreen);
                        authMediaItem.setMutedAutoPlay(mutedAutoPlay);

                        if (overrideSettings) {
                            authMediaItem.setOverrideSettings(overrideSettings);
                        }

                        listener.onSuccess();
                    } else {
                        String classNameLineNumber = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 error = new CloudpathError2(AuthEvents.ErrorType.ErrorPermissionDenied, "Permissions have not been granted for this type of external VOD playback",
                                classNameLineNumber, "", "", "", AuthEvents.AuthSource.ExternalVOD);
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorPermissionDenied, error);
                    }
                } else {
                    // Any other content type is treated as VOD. The module must exist and the
                    // channel's VOD URL must be non-empty; then MediaItemCallback handles the
                    // loader result and receives the original, unstripped channel id.
                    Channel channel = playerConfig.getChannel(channelId);
                    String playerModuleId = channel.resolveValueFor(contentType);
                    ModuleModel module = moduleManager.getModuleModel(playerModuleId);

                    String cleanChannelId = channelId.replaceAll("[!]", "");

                    if(module == null){
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorModuleNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorModuleNotAvailable, "", classNameLineNumber,
                                "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "",
                                AuthEvents.getAuthSource(contentType, authMediaItem));

                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorModuleNotAvailable, errorModuleNotAvailable);

                        return;
                    }

                    if(TextUtils.isEmpty(channel.getVod().getUrl())) {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                                "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);

                        return;
                    }

                    MediaItemLoader loader = new MediaItemLoader(context, cleanChannelId, contentType, channel.getVod(), appKey, clientId, module.getVodUrl(), new MediaItemCallback(this, contentType, channelId, listener));
                    loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            }
            default: {

            }
        }
    }

    /**
     * Asks the provider to authorize the given program resource; AuthZCallback carries the URL,
     * id, item, provider and listener for what follows.
     */
    void authorizeResource(String id, AuthMVPD mvpd, String program, String url, AuthMediaItem authMediaItem, AuthListener listener){
        authManager.authorizeResource(program, new AuthZCallback(this, url, id, authMediaItem, mvpd, listener));
    }

    /**
     * A substring match: true as soon as playerValue contains any listed entry, so "news1" matches
     * the entry "news". A null list or a null value gives false.
     */
    private boolean hasMatchingPermission(String[] modulePropertyValue, String playerValue){
        if (playerValue != null && modulePropertyValue != null) {
            for (String strProperty : modulePropertyValue) {
                if (playerValue.contains(strProperty)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares the URL's host, lowercased, with each allowed entry. Empty entries are skipped, and
     * a URL without a host never matches.
     */
    private boolean hasMatchingDomain(String[] allowedDomains, String url) {
        if (allowedDomains == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String domain : allowedDomains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            // An entry may be a full URL or a bare host. A bare host has no scheme, so Uri parses
            // no host from it and the trimmed text is used instead.
            String allowedHost = Uri.parse(domain.trim()).getHost();
            if (allowedHost == null) {
                allowedHost = domain.trim();
            }
            // Leading dots and trailing slashes are stripped, so ".cdn.host/" becomes "cdn.host".
            allowedHost = allowedHost.toLowerCase(Locale.US).replaceAll("^\\.+|/+$", "");
            // A match is the same host or any subdomain. "cdn.host" and "a.cdn.host" pass, but
            // "xcdn.host" does not, because a dot must come before the suffix.
            if (!allowedHost.isEmpty() && (host.equals(allowedHost) || host.endsWith("." + allowedHost))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success to the listener passed in, not to the stored authListener.
     */
    void notifySuccess(String html,String program, AuthMediaItem authMediaItem, AuthMVPD mvpd, AuthListener listener) throws Exception{
        listener.onSuccess();
    }

    /**
     * Chooses a location with the same rules as the unprotected branch of authorizeVod: "IP" mode
     * sends "", cached user data is reused when caching is enabled, and otherwise a fresh fix is
     * read. A null location stops with ErrorLocationNotAvailable; otherwise it fetches the
     * entitlement for the given provider with the current session id.
     */
    void authorizeMvpd(String url, String id, AuthMVPD mvpd, String contentType, AuthListener listener) {
        Object loc;
        String propertyMode = playerConfig.getGlobalConfig().getLocationMode();
        if(propertyMode != null && propertyMode.equals("IP")) {
            loc = "";
            setUserData(loc);
        } else if(playerConfig.getGlobalConfig().isCachedLocationEnabled() && getUserData() != null) {
            loc = getUserData();
        }
        else {
            loc = getLastKnownLocation();
            setUserData(loc);
        }
        if (loc == null) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorLocationNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", classNameLineNumber,
                    "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, errorLocationNotAvailable);
            return;
        }
        fetchEntitlement(getSessionId(), loc, url, id, mvpd, contentType, listener);
    }

    /**
     * Sends the metadata request with metadataUrl as the resource and the provider's id. On a
     * non-empty response it updates rating, programId, userToken and authMediaItem, then chooses
     * between the kill-switch shortcut and resource authorization. An empty response posts
     * EntitledDataIsNullError and no listener call follows.
     */
    private void fetchEntitlement(String sessionId, Object loc, String url, String id, AuthMVPD mvpd, String contentType, AuthListener listener) {
        ProgramMetadataTask task = new ProgramMetadataTask(context, url, metadataUrl, loc, mvpd.getId(), sessionId, false, new ProgramMetadataTask.ProgramMetadataCallback() {
            @Override
            public void onFinished(String json) {
                if (TextUtils.isEmpty(json)) {
                    String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                            "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                    AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
                } else {
                    CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(json);
                    CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(json);
                    // This assigns the shared rating field, not a local, and it must happen before
                    // applyAuthResult, which copies that field into the new item.
                    rating = programMetadata.getTvRating();
                    if(TextUtils.isEmpty(rating)){
                        rating = "TV-G";
                    }

                    if(!rating.contains("-") && rating.length() >= 2) {
                        StringBuilder ratingBuilder = new StringBuilder(rating);
                        // Inserts a dash after the first two characters, so "TVPG" becomes "TV-PG"
                        // and "TVG" becomes "TV-G". Ratings shorter than two characters are left
                        // as they are; an empty rating was already replaced by "TV-G" above.
                        ratingBuilder.insert(2, "-");
                        rating = ratingBuilder.toString();
                    }

                    applyAuthResult(entitlement, programMetadata, "auth");


                    authMediaItem.setMvpd(mvpd);
                    authMediaItem.setMediaId(programMetadata.getMediaId());
                    // When the response says unauthenticated and the config's kill switch is on,
                    // resource authorization is skipped: KillSwitchOn is posted, the session id is
                    // replaced by the device's postal code, and success is reported with the item
                    // already built.
                    if(!programMetadata.getAuthenticated() && playerConfig.getGlobalConfig().isKillSwitchEnabled()) {
                        AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOn, null);

                        try {
                            setSessionId(getPostalCode());
                            listener.onSuccess();
                        } catch (Exception e) {
                            Log.e("AuthModule", String.valueOf(e));
                        }

                    } else {
                        AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOff, null);

                        if (entitlement.getTveAuthorized()) {
                            // applyAuthResult has just set programId to the response's event id,
                            // so the RSS carries the current program, with title and rating taken
                            // from the response.
                            String ref = buildRssFeed(programMetadata.getTitle(), programId, rating);
                            String  ssaiAdId = programMetadata.getSsaiAdId();
                            authorizeResourceWithItem(ref, ssaiAdId, rating, id, contentType, mvpd.getId(), authMediaItem, listener);
                        }
                        else {
                            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                            CloudpathError2 errorMetaDataNotAvailable = new CloudpathError2(null, entitlement.getNotAuthorizedReasons().get(0).getDescription(), classNameLineNumber,
                                    entitlement.getNotAuthorizedReasons().get(0).getCode(), getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorMetaDataNotAvailable.getErrorType(), errorMetaDataNotAvailable);
                        }
                    }
                }
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Hands the RSS resource to the provider; ResourceAuthZCallback carries the ad id, rating,
     * provider id and listener that are used once authorization answers.
     */
    private void authorizeResourceWithItem(String resourceRss, String ssaiAdId, String rating, String id, String contentType, String mvpdId, AuthMediaItem authMediaItem,AuthListener listener){
        authManager.authorizeResource(resourceRss, new ResourceAuthZCallback(this, id, contentType, ssaiAdId, rating, mvpdId,listener));
    }

    /**
     * Posts LiveNewProgramAuthorized before telling the listener, so observers see the state
     * change first.
     */
    void notifyLiveNewProgram(String html,String program, String skey, String rating, String url, AuthListener listener) throws Exception{
        AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.LiveNewProgramAuthorized, null);
        listener.onSuccess();
    }

    /**
     * Overwrites the value that is reused as the cached location when the config enables caching;
     * in most paths, passing null makes the next lookup read a fresh fix.
     */
    public void setUserData(Object data){
        userData = data;
    }


    /**
     * This and the delegates that follow forward to the auth manager when one exists; without one
     * the call is dropped and the listener or callback is never invoked.
     */
    public void checkAdobeAuthStatus(AuthProvider.AuthStatusListener callback) {
        if (authManager != null) {
            authManager.checkAdobeAuthStatus(callback);
        }
    }

    public void fetchAuthentication(AuthProvider.AuthenticationListener listener) {

        if (authManager != null) {
            authManager.getAuthentication(listener);
        }

    }

    /**
     * Both listeners are passed to the provider unchanged, together with the chosen provider id.
     */
    public void selectProvider(String mvpdId, AuthProvider.AuthStatusListener listener, AuthProvider.ProviderSelectionListener callback) {
        if (authManager != null) {
            authManager.setSelectedProvider(mvpdId, listener, callback);
        }
    }

    public void logoutProvider(AuthProvider.LogoutListener listener) {
        if (authManager != null) {
            authManager.logout(listener);
        }
    }

    public void cancelLogin(AuthProvider.LoginCanceledListener listener) {
        if (authManager != null) {
            authManager.loginCanceled(listener);
        }
    }

    /**
     * Only the exact lowercase value "full" maps to Full. "FULL", any other value, a missing value
     * or an unknown channel all map to None. It needs a loaded config.
     */
    public AuthEvents.ContentSecurityLevel getContentSecurityLevel(String channelId) {
        Channel channel = playerConfig.getChannel(channelId);

        if(channel != null && channel.contentSecurityLevel != null) {
            switch (channel.contentSecurityLevel) {
                case "full":
                    return AuthEvents.ContentSecurityLevel.ContentSecurityLevelFull;
                default: {
                    return AuthEvents.ContentSecurityLevel.ContentSecurityLevelNone;
                }
            }
        }
        else{
            return AuthEvents.ContentSecurityLevel.ContentSecurityLevelNone;
        }
    }

    /**
     * Builds the RSS fragment that is sent to the provider as the resource. Only the title is
     * URL-encoded, so "Late News" is sent as "Late+News"; brand name, id and rating are inserted
     * unchanged.
     */
    String buildRssFeed(String title, String id, String rating) {
        try {
            String url = "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>" + brandName + "</title><item><title>" + URLEncoder.encode(title, "UTF-8") + "</title><guid>" + id + "</guid><media:rating scheme=\"urn:v-chip\">" + rating + "</media:rating></item></channel></rss>";
            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the provider's DPIM error mapping, or null when no auth manager exists.
     */
    public HashMap getDpimErrorMapping() {
        HashMap<String, String> dpimMapping = null;
        if (this.authManager != null) {
            dpimMapping = this.authManager.getDPIMErrorMapping();
        }

        return dpimMapping;
    }

    /**
     * Re-authorizes the current program and posts a NewProgram state. Cable channels query the
     * metadata endpoint directly, without location or session; other channels go through
     * authorizeContent. In both cases the module's new-program flag decides the payload: either
     * the full metadata and entitlement map, or only the event id, with "1" when the id is
     * missing.
     */
    private void authorizeProgram(Context context, String authResource) {

        String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor("Live");
        ModuleModel module = moduleManager.getModuleModel(playerModuleId);
        String url;

        if(isCableProvider(channelId)){
            // Uses the contentType field from the last authorize, so "Live" gives "live" and
            // anything else gives "vod", even though the module came from the channel's "Live"
            // entry.
            url = String.format(module.getProperties().getMetadataUrl(), contentType.equals("Live") ? "live" : "vod", channelId);

            if(!TextUtils.isEmpty(module.getProperties().getResource())){
            metadataUrl = module.getProperties().getResource();
            }
            else{
                metadataUrl = appKey;
            }

            ProgramMetadataTask task = new ProgramMetadataTask(context, url, metadataUrl, authResource, new ProgramMetadataTask.ProgramMetadataCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                            CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                                    "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
                            return;
                        }
                        CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(response);
                        CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(response);
                        boolean isNewProgram = module.getProperties().getAuthProperties().isNewProgram();
                        HashMap<String, Object> observerEventData = new HashMap();
                        observerEventData.put("cloudpathProgramMetadata", programMetadata);
                        observerEventData.put("cloudpathUserEntitlement", entitlement);
                        if(isNewProgram) {
                            AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, observerEventData);
                        } else {
                            HashMap<String, String> meta = new HashMap<>();
                            meta.put("id",programMetadata.getEventId() != null ? programMetadata.getEventId() : "1");
                            AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, meta);
                        }
                    } catch (Exception e) {
                        Log.e("AuthModule", String.valueOf(e));
                    }
                }
            });

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // The callback may receive null metadata from the failure paths of authorizeContent or
            // when the new-program flag is off, hence the null guard on the event id below.
            authorizeContent(channelId, new AuthorizationCallback() {
                @Override
                public void onEntitlementReceived(CloudPathUserEntitlement2 entitlement, CloudPathProgramMetadata2 programMetadata) {
                    String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor("Live");
                    ModuleModel module = moduleManager.getModuleModel(playerModuleId);
                    boolean isNewProgram = module.getProperties().getAuthProperties().isNewProgram();
                    HashMap<String, Object> observerEventData = new HashMap<>();
                    observerEventData.put("cloudpathProgramMetadata", programMetadata);
                    observerEventData.put("cloudpathUserEntitlement", entitlement);
                    if(isNewProgram) {
                        AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, observerEventData);
                    } else {
                        HashMap<String, String> meta = new HashMap<>();
                        meta.put("id",programMetadata != null && programMetadata.getEventId() != null ? programMetadata.getEventId() : "1");
                        AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, meta);
                    }
                }
            });
        }
    }

    /**
     * Refreshes the current program for an authenticated provider. In the kill-switch case it
     * posts KillSwitchOn and NewProgram, and when the program has changed it rebuilds the item and
     * delivers it through onMediaItem without resource authorization. In the normal case an
     * authorized entitlement has its rating normalized and is handed to applyEntitlement; an
     * unauthorized one posts its first reason.
     */
    void fetchProgramData(String sessionId, Object loc, String url, String id, AuthMVPD mvpd, boolean newRef){
        ProgramMetadataTask task = new ProgramMetadataTask(context, url, metadataUrl, loc, mvpd.getId(), sessionId, false, new ProgramMetadataTask.ProgramMetadataCallback() {
            @Override
            public void onFinished(String json) {
                try{
                    if (TextUtils.isEmpty(json)) {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                                "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
                    } else {
                        CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(json);
                        CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(json);

                        if(!programMetadata.getAuthenticated() && playerConfig.getGlobalConfig().isKillSwitchEnabled()) {
                            AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOn, null);
                            HashMap<String, Object> observerEventData = new HashMap();
                            observerEventData.put("cloudpathProgramMetadata", programMetadata);
                            observerEventData.put("cloudpathUserEntitlement", entitlement);
                            if(newRef) {
                                AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, observerEventData);
                            } else {
                                HashMap<String, String> meta = new HashMap<>();
                                meta.put("id", programMetadata.getEventId());
                                AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, meta);
                            }
                            // An empty programId means no program is known yet, so nothing is
                            // refreshed. For example, programId "E1" with event "E2" refreshes the
                            // item, while "E1" with "E1" does not.
                            if(!TextUtils.isEmpty(programId) && !programId.equals(programMetadata.getEventId())) {
                                applyAuthResult(entitlement, programMetadata, "auth");
                                authMediaItem.setMvpd(mvpd);
                                notifyAuthListener();
                            }
                        } else {
                            AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOff, null);
                            if (entitlement.getTveAuthorized()) {

                                // This rating is a local; the shared field is updated only inside
                                // applyEntitlement, and only when the program has changed.
                                String rating = programMetadata.getTvRating();
                                if(TextUtils.isEmpty(rating)){
                                    rating = "TV-G";
                                }

                                if(!rating.contains("-") && rating.length() >= 2) {
                                    StringBuilder ratingBuilder = new StringBuilder(rating);
                                    ratingBuilder.insert(2, "-");
                                    rating = ratingBuilder.toString();
                                }

                                applyEntitlement(entitlement, programMetadata, rating, newRef, mvpd);
                            } else {
                                String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                CloudpathError2 errorMetaDataNotAvailable = new CloudpathError2(null, entitlement.getNotAuthorizedReasons().get(0).getDescription(), classNameLineNumber,
                                        entitlement.getNotAuthorizedReasons().get(0).getCode(), getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                                AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorMetaDataNotAvailable.getErrorType(), errorMetaDataNotAvailable);
                            }
                        }
                    }
                }
                catch (UnsupportedEncodingException e) {
                    // Only the encoding exception declared by applyEntitlement is caught and
                    // logged here.
                    Log.e("AuthModule", String.valueOf(e));
                }
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts NewProgram, and when the event id differs from the known programId it builds a new
     * item and asks the provider to authorize the new program's RSS resource. A returned token is
     * checked with ResourceValidationTask when BaseAuthModule has a validation URL; otherwise it
     * is passed with the extra data to ResourceAuthTask. Success on either route delivers the item
     * through onMediaItem.
     */
    private void applyEntitlement(CloudPathUserEntitlement2 entitlement, CloudPathProgramMetadata2 programMetadata, String rating, boolean newRef, AuthMVPD mvpd) throws UnsupportedEncodingException {
        HashMap<String, Object> observerEventData = new HashMap();
        observerEventData.put("cloudpathProgramMetadata", programMetadata);
        observerEventData.put("cloudpathUserEntitlement", entitlement);

        String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor(contentType);
        moduleManager.getModuleModel(playerModuleId);

        if(newRef) {
            AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, observerEventData);
        } else {
            HashMap<String, String> meta = new HashMap<>();
            meta.put("id",programMetadata.getEventId());
            AuthEvents.postAuthState(context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, meta);
        }

        if(!TextUtils.isEmpty(programId) && !programId.equals(programMetadata.getEventId())) {
            // rating must be stored before applyAuthResult copies it into the item, and
            // applyAuthResult must run before buildRssFeed because it sets programId to the new
            // event id.
            this.rating = rating;
            applyAuthResult(entitlement, programMetadata, "auth");
            authMediaItem.setMvpd(mvpd);
            String ref = buildRssFeed(programMetadata.getTitle(), programId, rating);
            authManager.authorizeResource(ref, new AuthProvider.ResourceAuthListener() {
                @Override
                public void onSuccess(String s, String data) throws Exception {
                    try {
                        // A null or blank token is treated as a failed authorization and posted as
                        // ErrorContextValidateAuthZ.
                        if (s != null && s.trim().length() != 0) {
                            if (!TextUtils.isEmpty(moduleManager.getModule("BaseAuthModule").getConfig().getValidationUrl())) {

                                ResourceValidationTask task = new ResourceValidationTask(s, moduleManager.getModule("BaseAuthModule").getConfig().getValidationUrl(), new ResourceValidationTask.ValidationCallback() {
                                    @Override
                                    public void onFailure(String message) {
                                        // A null failure message is dropped, so neither the
                                        // listener nor the observers hear about it; a non-null one
                                        // goes to authListener.onError and is also posted.
                                        if (message != null) {
                                            authListener.onError(message);
                                            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                            CloudpathError2 errorContextValidateAuthZ = new CloudpathError2(AuthEvents.ErrorType.ErrorContextValidateAuthZ, message, classNameLineNumber,
                                                    "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "",
                                                    AuthEvents.AuthSource.Unknown);
                                            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorContextValidateAuthZ, errorContextValidateAuthZ);
                                        }
                                    }
                                    @Override
                                    public void onSuccess() {
                                        notifyAuthListener();
                                    }
                                });
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {

                                ResourceAuthTask resourceAuthorizationTask = new ResourceAuthTask(s, data, new ResourceAuthTask.ResourceAuthCallback() {
                                    @Override
                                    public void onFinished(String html) throws Exception {
                                        // The item is delivered only when the task reports a null
                                        // result; a non-null result ends here with no further
                                        // call.
                                        if(html == null) {
                                          notifyAuthListener();
                                        }
                                    }
                                });
                                resourceAuthorizationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }

                        } else {
                            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                            CloudpathError2 errorContextValidateAuthZ = new CloudpathError2(AuthEvents.ErrorType.ErrorContextValidateAuthZ, "", classNameLineNumber,
                                    "", getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "",
                                    AuthEvents.AuthSource.Unknown);
                            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorContextValidateAuthZ, errorContextValidateAuthZ);
                        }

                    } catch (Exception e) {
                        // Covers lookup failures from getModule as well as errors raised while
                        // starting the tasks; they are only logged.
                        Log.e("AuthModule", String.valueOf(e));
                    }
                }
                @Override
                public void onFailure(String code, String errorDescription) {
                    Log.d("zipDebug", "onResourceAuthorizationFailure with errorCode: " + code + " errorDescription: " + errorDescription);
                    String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError2 errorContextValidateAuthZ = new CloudpathError2(AuthEvents.ErrorType.ErrorContextValidateAuthZ, errorDescription, classNameLineNumber,
                            code, getUserData() != null ? getUserData() : "", authMediaItem != null && authMediaItem.getUserToken() != null ? authMediaItem.getUserToken() : "",
                            AuthEvents.AuthSource.Unknown);
                    // Only failures that the error object rates as Fatal reach observers; all
                    // others are only logged above.
                    if(errorContextValidateAuthZ.getSeverity() == AuthEvents.AuthSeverity.Fatal) {
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorContextValidateAuthZ, errorContextValidateAuthZ);
                    }
                }
            });
        }
    }

    /**
     * Works like authorizeVod, with program-level handling. Full security goes to
     * ProgramAuthHandler with the module's personalization flag, and unprotected content fetches
     * program metadata using the module's auth resource. A missing config or channel id calls back
     * with nulls; a missing metadata template posts an error without calling back.
     */
    public void authorizeContent(String channelId, AuthorizationCallback authorizationCallback){

        if (playerConfig == null || TextUtils.isEmpty(channelId)) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorCloudpath = new CloudpathError2(AuthEvents.ErrorType.ErrorUnabletoRetrieveDataForChannelId, "", classNameLineNumber,
                    "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource("", null));
            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUnabletoRetrieveDataForChannelId, errorCloudpath);
            authorizationCallback.onEntitlementReceived(null, null);
            return;
        }

        String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor("Live");
        ModuleModel module = moduleManager.getModuleModel(playerModuleId);
        String url;
        boolean personalizedAuth = module.getProperties().getAuthProperties().isPersonalized();
        url = TextUtils.isEmpty(module.getProperties().getMetadataUrl()) ? null : String.format(module.getProperties().getMetadataUrl(), "live", channelId);
        if(!TextUtils.isEmpty(module.getProperties().getResource())){
            metadataUrl = module.getProperties().getResource();
        }
        else{
            metadataUrl = appKey;
        }
        boolean newRef =  module.getProperties().getAuthProperties().isNewProgram();

        if(TextUtils.isEmpty(module.getProperties().getMetadataUrl())) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                    "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);

            return;

        }

        AuthEvents.ContentSecurityLevel contentSecurityLevel = getContentSecurityLevel(channelId);

        switch (contentSecurityLevel) {
            case ContentSecurityLevelFull: {
                authManager.checkAuthenticationStatus(new ProgramAuthHandler(this, channelId, url, newRef, personalizedAuth, authorizationCallback));
            }
            break;

            case ContentSecurityLevelNone: {

                Object loc;

                // There is no IP mode on this path. A null location stops the request only for
                // non-cable channels, so a cable channel goes ahead with a null location.
                if(playerConfig.getGlobalConfig().isCachedLocationEnabled() && getUserData() != null){
                    loc = getUserData();
                }
                else{
                    loc = getLastKnownLocation();
                    setUserData(loc);
                }

                if (loc == null && !isCableProvider(channelId)) {
                    String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError2 errorLocationNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", classNameLineNumber,
                            "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                    AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, errorLocationNotAvailable);
                    return;
                }
                String programGUID = module.getProperties().getAuthProperties().getAuthResource();
                fetchProgramMetadata(getSessionId(), loc, url, channelId, programGUID, newRef, personalizedAuth, authorizationCallback);
            }

            break;

            default: {

            }
            break;
        }
    }

    /**
     * Requests program metadata and reports an authorized entitlement to the callback, including
     * the metadata only when newRef is set. An unauthorized answer posts its first reason and
     * calls back with nulls; an empty response posts EntitledDataIsNullError and does not call
     * back at all.
     */
    void fetchProgramMetadata(String sessionId, Object loc, String url, String channel, String programGUID, boolean newRef, boolean personalized, AuthorizationCallback authorizationCallback){
        ProgramMetadataTask task = new ProgramMetadataTask(context, url, metadataUrl, loc, programGUID, sessionId, false, new ProgramMetadataTask.ProgramMetadataCallback() {
            @Override
            public void onFinished(String json) {
                if (TextUtils.isEmpty(json)) {
                    String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                            "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                    AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
                } else {
                    CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(json);
                    CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(json);
                    if (entitlement.getTveAuthorized()) {
                        if(newRef) {
                            authorizationCallback.onEntitlementReceived(entitlement, programMetadata);
                        } else {
                            authorizationCallback.onEntitlementReceived(entitlement, null);
                        }
                    }
                    else {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorMetaDataNotAvailable = new CloudpathError2(null, entitlement.getNotAuthorizedReasons().get(0).getDescription(), classNameLineNumber,
                                entitlement.getNotAuthorizedReasons().get(0).getCode(), getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorMetaDataNotAvailable.getErrorType(), errorMetaDataNotAvailable);
                        authorizationCallback.onEntitlementReceived(null, null);
                    }
                }
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Follows the same flow as fetchProgramMetadata, but the entitlement is parsed with the
     * "home-station" argument, and the channel argument fills the request position that
     * fetchProgramMetadata uses for programGUID.
     */
    void fetchChannelMetadata(String sessionId, Object loc, String url, String channel, boolean newRef, AuthorizationCallback authorizationCallback){
        ProgramMetadataTask task = new ProgramMetadataTask(context, url, metadataUrl, loc, channel, sessionId, false, new ProgramMetadataTask.ProgramMetadataCallback() {
            @Override
            public void onFinished(String json) {
                if (TextUtils.isEmpty(json)) {
                    String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                            "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                    AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
                } else {
                    CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(json, "home-station");
                    CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(json);
                    if (entitlement.getTveAuthorized()) {
                        if(newRef) {
                            authorizationCallback.onEntitlementReceived(entitlement, programMetadata);
                        } else {
                            authorizationCallback.onEntitlementReceived(entitlement, null);
                        }
                    }
                    else {
                        String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError2 errorMetaDataNotAvailable = new CloudpathError2(null, entitlement.getNotAuthorizedReasons().get(0).getDescription(), classNameLineNumber,
                                entitlement.getNotAuthorizedReasons().get(0).getCode(), getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                        AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorMetaDataNotAvailable.getErrorType(), errorMetaDataNotAvailable);
                        authorizationCallback.onEntitlementReceived(null, null);
                    }
                }
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches channel metadata with an empty program and session value, and passes the result to
     * the callback without checking whether the entitlement is authorized. Unlike the other entry
     * points it also requires moduleManager. The resource is kept local, so metadataUrl is
     * untouched.
     */
    public void authorizeChannel(String channelId, boolean personalized, AuthorizationCallback authorizationCallback){
        if (playerConfig == null || TextUtils.isEmpty(channelId) || moduleManager == null) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorCloudpath = new CloudpathError2(AuthEvents.ErrorType.ErrorUnabletoRetrieveDataForChannelId, "", classNameLineNumber,
                    "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource("", null));
            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUnabletoRetrieveDataForChannelId, errorCloudpath);
            authorizationCallback.onEntitlementReceived(null, null);
            return;
        }

        String playerModuleId = playerConfig.getChannel(channelId).resolveValueFor("Live");
        ModuleModel module = moduleManager.getModuleModel(playerModuleId);
        String url = TextUtils.isEmpty(module.getProperties().getMetadataUrl()) ? null : String.format(module.getProperties().getMetadataUrl(), "live", channelId);
        String resource;

        if(!TextUtils.isEmpty(module.getProperties().getResource())){
            resource = module.getProperties().getResource();
        }
        else{
            resource = appKey;
        }

        boolean newRef = module.getProperties().getAuthProperties().isNewProgram();

        if(TextUtils.isEmpty(module.getProperties().getMetadataUrl())) {
            String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 errorMetadataUrlNotAvailable = new CloudpathError2(AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, "", classNameLineNumber,
                    "", "", "", AuthEvents.getAuthSource(contentType, authMediaItem));

            AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetadataUrlNotAvailable, errorMetadataUrlNotAvailable);
            return;
        }
        Object loc = "";

        // A location is sent only for personalized, non-cable requests. With caching on, user data
        // is reused as it is, even when null; any null becomes "", so a missing location never
        // blocks this request.
        if(!isCableProvider(channelId) && personalized) {
            if (!playerConfig.getGlobalConfig().isCachedLocationEnabled()) {
                loc = getLastKnownLocation();
                setUserData(loc);
            } else {
                loc = getUserData();
            }
            if (loc == null) {
                loc = "";
            }
        }

        // An empty response posts EntitledDataIsNullError and the callback is not invoked.
        ProgramMetadataTask task = new ProgramMetadataTask(context, url, resource, loc, "", "", false, json -> {
            if (TextUtils.isEmpty(json)) {
                String classNameLineNumber = Thread.currentThread().getStackTrace ()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError2 errorEntitled = new CloudpathError2(AuthEvents.ErrorType.EntitledDataIsNullError, "", classNameLineNumber,
                        "", getUserData() != null ? getUserData() : "", "", AuthEvents.getAuthSource(contentType, authMediaItem));
                AuthEvents.postError(context, AuthEvents.ObserverType.ErrorObserver, errorEntitled.getErrorType(), errorEntitled);
            } else {
                CloudPathUserEntitlement2 entitlement = new CloudPathUserEntitlement2().parse(json);
                CloudPathProgramMetadata2 programMetadata = new CloudPathProgramMetadata2().fromJson(json);
                if(newRef) {
                    authorizationCallback.onEntitlementReceived(entitlement, programMetadata);
                } else {
                    authorizationCallback.onEntitlementReceived(entitlement, null);
                }
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Replaces authMediaItem with a new item built from the metadata, the rating field and the
     * current userToken, and sets programId to the response's event id. A missing or empty station
     * token keeps the previous userToken. Callers must set rating first. Only a true
     * overrideSettings is written onto the item.
     */
    void applyAuthResult(CloudPathUserEntitlement2 entitlement, CloudPathProgramMetadata2 programMetadata, String authorizationState) {
        if(entitlement != null && entitlement.getStationEntitlement() != null && !TextUtils.isEmpty(entitlement.getStationEntitlement().getToken())) {
            userToken = entitlement.getStationEntitlement().getToken();
        }
        programId = programMetadata.getEventId();
        authMediaItem = new AuthMediaItem(programId, programMetadata.getTitle(), rating, null, programMetadata.getSsaiAdId(), authorizationState, true, "");
        authMediaItem.setUserToken(userToken);
        authMediaItem.setGenres(programMetadata.getGenres());
        authMediaItem.setLongTitle(programMetadata.getLongTitle());
        authMediaItem.setEpisodeTitle(programMetadata.getEpisodeTitle());
        authMediaItem.setSeasonNumber(programMetadata.getSeasonNumber());
        authMediaItem.setEpisodeNumber(programMetadata.getEpisodeNumber());
        authMediaItem.setVideoInitiate(videoInitiate);
        authMediaItem.setVideoScreen(videoScreen);
        authMediaItem.setEpl(programMetadata.getEpl());
        authMediaItem.setIp(entitlement.getIp());
        authMediaItem.setAuthenticated(programMetadata.getAuthenticated());

        if (overrideSettings) {
            authMediaItem.setOverrideSettings(overrideSettings);
        }
    }

    /**
     * Writes to the instance returned by CastMode.getInstance, so the mode is held outside this
     * controller; false selects LOCAL.
     */
    public void setChromecastEnabled(boolean enabled){
        if(enabled) {
            CastMode.getInstance().setMode(CastMode.Mode.CHROMECAST);
        } else {
            CastMode.getInstance().setMode(CastMode.Mode.LOCAL);
        }
    }

    /**
     * Sets the data provider ids first, so the signal that follows carries them; the signal's
     * response callback does nothing.
     */
    public void sendAudienceSignal(Map<String, Object> map, String dpid, String dpuuid){
        AudienceManager.setDpidAndDpuuid(dpid, dpuuid);
        AudienceManager.signalWithData(map, user ->  {

        });
    }
}
