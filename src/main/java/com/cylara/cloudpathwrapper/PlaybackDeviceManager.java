/*
 * Wraps a PlaybackAuthController and keeps the app-side view of provider sign-in and playback
 * rights. Sign-in requests, provider selection and status checks go to the controller with
 * callback objects that are handed this manager. setSelectedMvpd is where the signed-in state
 * changes: it updates the selected provider, pushes a boolean to the auth observable and tells any
 * registered AuthCallback. Playback authorization moves resource ids between two disjoint lists.
 * Many public methods are aliases over a few core calls. State is unsynchronized, and the poll
 * loop runs on the main looper.
 */
package com.cylara.cloudpathwrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.managers.NewRelicManager;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.StationType;
import com.cylara.logic.model.Video;
import com.cylara.logic.network.StationClient;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import playback.auth.AuthListener;
import playback.auth.AuthProvider;
import playback.auth.PlaybackAuthController;

/**
 * The app's face of TV-provider sign-in and playback authorization. It keeps the selected
 * provider, the provider list and the resources known to be authorized, and hands the protocol
 * work to {@link PlaybackAuthController}. A resource counts as authorized only when an
 * authorization answer listed it; anything else is refused.
 */
public class PlaybackDeviceManager implements CloudPath, StationProvider {

    /** Results of starting authentication, as the launching screen sees them. */
    public interface AuthRequestCallback {
        void onMvpdList(List<AuthMVPD> mvpdList);

        void onClientlessResult(ClientlessAuthResult result);

        void onMvpdResult(AuthMVPD mvpd);
    }

    public interface StationResultCallback {
        void onResult(Station station);
    }

    public interface ValueCallback {
        void onResult(String value);
    }

    /** Listener a sign-in screen registers while it waits for the provider to link. */
    public interface AuthCallback {
        void onAuthenticated(AuthMVPD selectedMediaProvider);

        void onError(ClientlessAuthResult error);

        void onMvpdsLoaded(List<AuthMVPD> mvpds);
    }

    /** Listener of the registration-code (clientless) sign-in. */
    public interface RegCodeListener {
        void onRegCodeReceived(ClientlessAuthResult clientlessAuthResult);

        void onAuthenticated(AuthMVPD mvpd);

        void onMvpdListReceived(List<AuthMVPD> authMVPDS);
    }

    /**
     * Keys of the extras that buildIntent and the launch helpers put on sign-in intents.
     */
    static final String EXTRA_COMING_FROM = "coming_from";
    static final String EXTRA_VIDEO = "video";
    static final String EXTRA_SOURCE_PATH = "source_path";
    static final String EXTRA_REG_CODE = "reg_code";
    /**
     * Station id that fetchDefaultStation passes on to requestStation.
     */
    static final String DEFAULT_STATION = "nbc";
    static final String TELEMUNDO_STATION = "telemundo";
    /**
     * Fallback that requestBroadcastCoastType returns when no coast type is stored.
     */
    static final String DEFAULT_COAST_TYPE = "east";
    /** Interval between two authentication checks while a registration code is shown. */
    static final long POLL_INTERVAL_MS = 10000;

    private final Application application;
    /**
     * Used directly by most calls without a null check, so a controller must be bound before they
     * run.
     */
    private PlaybackAuthController authConfig;
    /**
     * Fixed at bind time: if the controller's config loads later, this stays false until
     * initialize runs again.
     */
    private boolean initialized;
    /**
     * Bound to the main looper, so poll checks run on the UI thread whichever thread started
     * polling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at false, so a new subscriber gets the current state at once.
     */
    private final BehaviorSubject<Boolean> authSubject = BehaviorSubject.createDefault(false);

    /**
     * Non-null is what every authentication check here takes to mean signed in.
     */
    AuthMVPD selectedMvpd;
    /**
     * Last provider list received; null until setMvpdList, and null again after clearMvpdList or
     * reset.
     */
    List<AuthMVPD> mvpdList;
    /** Station rights and call sign of the last station entitlement answer. */
    boolean authorized;
    String callSign;
    private boolean authInProgress;
    private boolean authKillSwitchOn;
    private boolean castSessionActive;
    /**
     * Result of the latest authorizePlayback: reset to false when one starts, and true only after
     * its onSuccess.
     */
    private boolean lastPlaybackAuthorized;
    private String homeZipcode;
    private String serviceZipcode;
    /**
     * Every change to these two lists keeps them disjoint, so an id is in at most one of them.
     */
    private final List<String> authorizedResources = new ArrayList<>();
    private final List<String> notAuthorizedResources = new ArrayList<>();
    /**
     * Channel of the latest authorizePlayback, reused by onNewProgram.
     */
    private String playbackChannelId;
    /**
     * One listener at a time: registering replaces the previous one, and release drops it.
     */
    private AuthCallback registeredCallback;
    /**
     * Non-null while a poll loop is active; the poll callback checks it before rescheduling.
     */
    private Runnable pollRunnable;

    public PlaybackDeviceManager(Application application, PlaybackAuthController authConfig) {
        this.application = application;
        // Goes through initialize, so construction and later rebinding follow the same initialized
        // rule.
        initialize(authConfig);
    }

    /** Binds the manager to a controller; it is initialized once the controller has its config. */
    public void initialize(PlaybackAuthController authConfig) {
        this.authConfig = authConfig;
        // A controller whose isConfigLoaded is false leaves the manager uninitialized even though
        // it is bound.
        initialized = authConfig != null && authConfig.isConfigLoaded();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public PlaybackAuthController getAuthConfig() {
        return authConfig;
    }

    // ---- provider selection -------------------------------------------------------------

    static void setSelectedMvpd(PlaybackDeviceManager manager, AuthMVPD mvpd) {
        manager.selectedMvpd = mvpd;
        // The new state is published before anyone is notified, so subscribers already see true
        // when onAuthenticated runs. Clearing the provider emits false and notifies no listener.
        manager.authSubject.onNext(mvpd != null);
        if (mvpd != null && manager.registeredCallback != null) {
            manager.registeredCallback.onAuthenticated(mvpd);
        }
    }

    void setMvpdList(List<AuthMVPD> mvpdList) {
        this.mvpdList = mvpdList;
        // The registered listener hears every list update, including one from a playback
        // authorization that found no sign-in.
        if (registeredCallback != null) {
            registeredCallback.onMvpdsLoaded(mvpdList);
        }
    }

    void clearMvpdList() {
        this.mvpdList = null;
    }

    void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }

    public AuthMVPD getSelectedMvpd() {
        return selectedMvpd;
    }

    /**
     * Alias of getSelectedMvpd; getProvider and getMvpd return the same field.
     */
    public AuthMVPD getSelectedProvider() {
        return selectedMvpd;
    }

    public AuthMVPD getProvider() {
        return selectedMvpd;
    }

    @Override
    public AuthMVPD getMvpd() {
        return selectedMvpd;
    }

    @Override
    public String getUserName() {
        // Null while signed out; each provider getter here follows that rule.
        return selectedMvpd != null ? selectedMvpd.getDisplayName() : null;
    }

    @Override
    public String getWhiteBrandLogoPath() {
        return selectedMvpd != null ? selectedMvpd.getLogoUrl() : null;
    }

    @Override
    public String getProviderLogoPath() {
        return selectedMvpd != null ? selectedMvpd.getLogoUrl() : null;
    }

    @Override
    public String getProviderUrlPath() {
        return selectedMvpd != null ? selectedMvpd.getMvpdUrl() : null;
    }

    /**
     * The manager is itself the CloudPath, so the returned view follows later provider changes.
     */
    public CloudPath getCloudPath() {
        return this;
    }

    // ---- authentication state -----------------------------------------------------------

    @Override
    public boolean isAuthenticated() {
        // Signed in means only that a provider is selected; no token or expiry is checked here.
        return selectedMvpd != null;
    }

    /**
     * This method and the next three answer exactly as isAuthenticated does.
     */
    public boolean isUserAuthenticated() {
        return isAuthenticated();
    }

    public boolean isLoggedIn() {
        return isAuthenticated();
    }

    public boolean isSignedIn() {
        return isAuthenticated();
    }

    public boolean getAuthStatus() {
        return isAuthenticated();
    }

    /** A user is restricted while no provider is signed in. */
    public boolean isUserRestricted() {
        return !isAuthenticated();
    }

    public Observable<Boolean> getAuthObservable() {
        // Repeated values are dropped: selecting a second provider while already signed in emits
        // nothing new.
        return authSubject.distinctUntilChanged();
    }

    public boolean hasTrialCredits() {
        return NBCAuthManager.getInstance().hasTrialCredits();
    }

    public void registerCallback(AuthCallback callback) {
        this.registeredCallback = callback;
    }

    public void checkAuthStatus(AuthProvider.AuthStatusListener listener) {
        // The attribute map starts empty and goes to the callback with the measurement handle and
        // the operation name.
        HashMap attributes = new HashMap();
        Handler measurement = NewRelicManager.startMeasurement("AuthManager.checkAuthentication()", "CheckAuthentication");
        // Throws if no controller is bound, since authConfig is dereferenced directly.
        authConfig.checkAuthentication(new CheckAuthCallback(this, attributes, measurement, "CheckAuthentication", listener));
    }

    public void refresh() {
        // The listener ignores both outcomes, so a caller of refresh gets no result back.
        checkAuthStatus(new AuthProvider.AuthStatusListener() {
            @Override
            public void onAuthenticated(AuthMVPD mvpd) {
            }

            @Override
            public void onNotAuthenticated(String errMsg) {
            }
        });
    }

    /** Ends a sign-in that the provider page finished (second screen or web view). */
    public void finishAuthentication() {
        HashMap attributes = new HashMap();
        Handler measurement = NewRelicManager.startMeasurement("CPCController.completeAuthentication()", "CompleteAuthentication");
        // No status listener is passed, so nobody is told the outcome through a listener.
        authConfig.completeAuthentication(new CompleteAuthCallback(this, attributes, measurement, "CompleteAuthentication", null));
    }

    /** Selects a provider from the list; the result arrives through the status callbacks. */
    public void selectProvider(String mvpdId, AuthProvider.AuthStatusListener listener, AuthProvider.ProviderSelectionListener selectionListener) {
        HashMap attributes = new HashMap();
        Handler measurement = NewRelicManager.startMeasurement("CPCController.setSelectedAuthenticationProvider()", "AuthenticateMvpd");
        // Set before the request goes out, so the flag is already on when the callbacks arrive.
        setAuthInProgress(true);
        // Both callbacks share one measurement handle, and the selection callback gets its own
        // empty attribute map.
        authConfig.selectProvider(mvpdId,
                new MvpdAuthCallback(this, attributes, measurement, "AuthenticateMvpd", listener),
                new MvpdAuthMessageCallback(this, new HashMap(), measurement, "AuthenticateMvpd", selectionListener));
    }

    /** Starts authentication; the callback learns whether a list, a code or a provider came back. */
    public void requestAuthentication(AuthRequestCallback callback) {
        HashMap attributes = new HashMap();
        Handler measurement = NewRelicManager.startMeasurement("CPCController.getAuthentication()", "StartAuthenticationProcess");
        authConfig.fetchAuthentication(new StartAuthCallback(this, attributes, measurement, "StartAuthenticationProcess", callback));
    }

    public void requestRegCode(final RegCodeListener listener) {
        // Maps the three outcomes one to one: provider list, registration code, or an already
        // selected provider.
        requestAuthentication(new AuthRequestCallback() {
            @Override
            public void onMvpdList(List<AuthMVPD> list) {
                listener.onMvpdListReceived(list);
            }

            @Override
            public void onClientlessResult(ClientlessAuthResult result) {
                listener.onRegCodeReceived(result);
            }

            @Override
            public void onMvpdResult(AuthMVPD mvpd) {
                listener.onAuthenticated(mvpd);
            }
        });
    }

    /** Checks the authentication every POLL_INTERVAL_MS until a provider is signed in. */
    public void startPolling() {
        // Any earlier loop is stopped first, so at most one runnable is scheduled from here.
        stopPolling();
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                checkAuthStatus(new AuthProvider.AuthStatusListener() {
                    @Override
                    public void onAuthenticated(AuthMVPD mvpd) {
                        // A successful check ends the loop; no further check is posted.
                        stopPolling();
                    }

                    @Override
                    public void onNotAuthenticated(String errMsg) {
                        // Rescheduling only while pollRunnable is set lets stopPolling end a loop
                        // whose check is still in flight. Example: posted at 0 s, first check at
                        // 10 s, answer at 10 s plus t, next check at 20 s plus t. The gap is
                        // therefore the interval plus the answer time.
                        if (pollRunnable != null) {
                            handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
                        }
                    }
                });
            }
        };
        // The first check comes after one full interval, not immediately.
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    public void stopPolling() {
        if (pollRunnable != null) {
            // Removes a pending run; a check already in flight still answers but no longer
            // reschedules.
            handler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
    }

    public void logout() {
        // Local state is cleared only when the controller calls back, so until then
        // isAuthenticated still reports true.
        authConfig.logoutProvider(() -> {
            setSelectedMvpd(this, null);
            AppPreferences.setTvProviderLinked(false);
        });
    }

    public void handleSignOut() {
        // Logout is only started here, while the caches are cleared at once by reset; the selected
        // provider is cleared later, in the logout callback.
        logout();
        reset();
    }

    /** Forgets the provider list and every cached authorization. */
    public void reset() {
        // Leaves the selected provider and the kill switch, cast and zip settings as they are.
        stopPolling();
        clearMvpdList();
        authorizedResources.clear();
        notAuthorizedResources.clear();
        lastPlaybackAuthorized = false;
        authInProgress = false;
    }

    public void release() {
        stopPolling();
        // Drops the listener so no further sign-in events reach it.
        registeredCallback = null;
    }

    // ---- launching the sign-in screens --------------------------------------------------

    public void startAuthentication(Activity activity, Class activityClass, String sourceName) {
        // This overload and the aliases below (authenticate, launchAuthentication, startAuthFlow,
        // saveCredentials, startLogin) all end in the four-argument startAuthentication, passing a
        // null video where they take none.
        startAuthentication(activity, activityClass, sourceName, null);
    }

    public void startAuthentication(Activity activity, Class activityClass, String sourceName, Video video) {
        requestAuthentication(new ActivityAuthCallback(this, activity, activityClass, sourceName, video, null));
    }

    public void authenticate(Activity activity, Class activityClass, String sourceName, Video video) {
        startAuthentication(activity, activityClass, sourceName, video);
    }

    public void launchAuthentication(Activity activity, Class activityClass, String sourceName) {
        startAuthentication(activity, activityClass, sourceName, null);
    }

    public void startAuthFlow(Activity activity, Class activityClass, String sourceName, Video video) {
        startAuthentication(activity, activityClass, sourceName, video);
    }

    public void launchFlow(Fragment fragment, Class fragmentClass, String sourceName, Video video) {
        // The same request as startAuthentication but with a fragment; the fragment launch helpers
        // do nothing once the fragment has no activity.
        requestAuthentication(new FragmentAuthCallback(this, fragment, fragmentClass, sourceName, video, null));
    }

    public void saveCredentials(Activity activity, Class activityClass, String sourceName) {
        startAuthentication(activity, activityClass, sourceName, null);
    }

    /** Signs in with the TV provider from a video screen. */
    public void startLogin(Activity activity, Class activityClass, String sourceName, Video video) {
        startAuthentication(activity, activityClass, sourceName, video);
    }

    public void openHelp(Context context, Class activityClass) {
        openActivity(context, activityClass);
    }

    /** Checks the sign-in again, which refreshes the provider state. */
    public void fetchResources() {
        // Only re-runs the authentication check; no resource list is fetched.
        refresh();
    }

    /** Whether the user is signed in through a TV provider. */
    public boolean isTvprovider() {
        return isAuthenticated();
    }

    /** Whether the content behind a badge can be played (see isAccessible). */
    public boolean isAvailable(String resourceId) {
        // Same answer as isAccessible, so it is true for every id while the kill switch is on.
        return isAccessible(resourceId);
    }

    public void openActivity(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Intent buildIntent(Context context, Class target, String sourceName, Video video, String sourcePath) {
        Intent intent = new Intent(context, target);
        // The source name is put even when null; source path and video are put only when present.
        intent.putExtra(EXTRA_COMING_FROM, sourceName);
        if (sourcePath != null) {
            intent.putExtra(EXTRA_SOURCE_PATH, sourcePath);
        }
        if (video != null) {
            // Parcels.wrap turns the Video into a Parcelable so it can travel in the intent.
            intent.putExtra(EXTRA_VIDEO, Parcels.wrap(video));
        }
        return intent;
    }

    static void launchAuthenticatedActivity(PlaybackDeviceManager manager, Activity activity, Class activityClass,
                                            String sourceName, Video video, String sourcePath) {
        activity.startActivity(buildIntent(activity, activityClass, sourceName, video, sourcePath));
    }

    static void launchClientlessActivity(PlaybackDeviceManager manager, Activity activity, Class activityClass,
                                         ClientlessAuthResult result, Video video) {
        // Built without a source name; the registration code goes under reg_code and is null when
        // there is no result.
        Intent intent = buildIntent(activity, activityClass, null, video, null);
        intent.putExtra(EXTRA_REG_CODE, result != null ? result.getRegCode() : null);
        activity.startActivity(intent);
    }

    static void launchAuthenticatedFragment(PlaybackDeviceManager manager, Fragment fragment, Class fragmentClass,
                                            String sourceName, Video video, String sourcePath) {
        // A fragment that is not attached has no activity; the launch is then skipped without
        // notice.
        if (fragment.getActivity() != null) {
            fragment.startActivity(buildIntent(fragment.getActivity(), fragmentClass, sourceName, video, sourcePath));
        }
    }

    static void launchClientlessFragment(PlaybackDeviceManager manager, Fragment fragment, Class fragmentClass,
                                         ClientlessAuthResult result) {
        if (fragment.getActivity() != null) {
            Intent intent = buildIntent(fragment.getActivity(), fragmentClass, null, null, null);
            intent.putExtra(EXTRA_REG_CODE, result != null ? result.getRegCode() : null);
            fragment.startActivity(intent);
        }
    }

    // ---- playback authorization ---------------------------------------------------------

    /**
     * Asks the controller to authorize the channel. Playback may start only from
     * onPlaybackAuthorized; every refusal goes to the other callbacks and marks the resource as
     * not authorized.
     */
    public void authorizePlayback(String guid, final String channelId, final String resourceId, HashMap params, final AuthListener listener) {
        // Cleared first, so isAuthorized() reads false while the answer is pending and after any
        // failure.
        lastPlaybackAuthorized = false;
        playbackChannelId = channelId;
        // Case-insensitive: a guid of live or LIVE gives Live, and any other value, null included,
        // gives VOD.
        String contentType = "Live".equalsIgnoreCase(guid) ? "Live" : "VOD";
        authConfig.authorize(channelId, contentType, resourceId, params, new PlaybackAuthController.AuthListener() {
            @Override
            public void onNotAuthenticated(String message) {
                // Every outcome except onSuccess and onMediaItem marks the resource as refused
                // before the listener hears of it.
                markNotAuthorized(resourceId);
                listener.onNotAuthenticated(message);
            }

            @Override
            public void onMvpdsLoaded(List<AuthMVPD> mvpds) {
                // A provider list means no sign-in: the list is stored, and any registered
                // AuthCallback sees it before the caller is asked to sign in.
                markNotAuthorized(resourceId);
                setMvpdList(mvpds);
                listener.onAuthenticationRequested(mvpds);
            }

            @Override
            public void onMediaItem(AuthMediaItem item) {
                // Neither list changes here; the resource keeps whatever state it had.
                listener.onNewProgramTokenValidated(item);
            }

            @Override
            public void onError(String message) {
                markNotAuthorized(resourceId);
                // The message is wrapped in an Exception so the listener has one failure path for
                // both error kinds.
                listener.onPlaybackAuthorizationFailed(new Exception(message));
            }

            @Override
            public void onException(Exception exception) {
                markNotAuthorized(resourceId);
                listener.onPlaybackAuthorizationFailed(exception);
            }

            @Override
            public void onSuccess() {
                // Flag and list are set before the listener runs, so code called from
                // onPlaybackAuthorized already sees the resource as authorized.
                lastPlaybackAuthorized = true;
                markAuthorized(resourceId);
                listener.onPlaybackAuthorized();
            }

            @Override
            public void onAuthError(app.cloudpath.error.CloudpathError2 error) {
                markNotAuthorized(resourceId);
                listener.onAuthError(error);
            }

            @Override
            public void onClientlessError(ClientlessAuthResult result) {
                markNotAuthorized(resourceId);
                listener.onClientlessAuthenticationRequest(result);
            }
        });
    }

    private void markAuthorized(String resourceId) {
        // Both mark methods ignore null ids, so isAuthorized(null) stays false.
        if (resourceId == null) return;
        // Taking the id out of the other list keeps the lists disjoint, and the contains check
        // avoids duplicates. Example: resource A refused and then accepted ends up only in the
        // authorized list.
        notAuthorizedResources.remove(resourceId);
        if (!authorizedResources.contains(resourceId)) authorizedResources.add(resourceId);
    }

    private void markNotAuthorized(String resourceId) {
        if (resourceId == null) return;
        authorizedResources.remove(resourceId);
        if (!notAuthorizedResources.contains(resourceId)) notAuthorizedResources.add(resourceId);
    }

    public void setAuthorizedResources(List<String> resources) {
        authorizedResources.clear();
        if (resources != null) authorizedResources.addAll(resources);
        // Refusals that the new list names are dropped, so the given list wins on conflict.
        notAuthorizedResources.removeAll(authorizedResources);
    }

    public void setNotAuthorizedResources(List<String> resources) {
        notAuthorizedResources.clear();
        if (resources != null) notAuthorizedResources.addAll(resources);
        // Here the refusal list wins: an id in both ends up only in notAuthorizedResources.
        authorizedResources.removeAll(notAuthorizedResources);
    }

    public List<String> getCachedAuthorizations() {
        // Returns the live list, not a copy; changing it changes this manager's cache.
        return authorizedResources;
    }

    /** True only for a resource that an authorization answer listed and none refused since. */
    public boolean isAuthorized(String resourceId) {
        // A resource that no answer has covered is in neither list and reads false.
        return resourceId != null && authorizedResources.contains(resourceId) && !notAuthorizedResources.contains(resourceId);
    }

    /** Whether the last playback authorization succeeded. */
    public boolean isAuthorized() {
        return lastPlaybackAuthorized;
    }

    public boolean isResourceAuthorized(String resourceId) {
        // This method and isChannelAuthorized forward to isAuthorized(String), so a channel id is
        // looked up as a resource id.
        return isAuthorized(resourceId);
    }

    public boolean isChannelAuthorized(String channelId) {
        return isAuthorized(channelId);
    }

    /** Auth-gated content is accessible only when authorized; with auth switched off nothing is gated. */
    public boolean isAccessible(String resourceId) {
        // With the kill switch on, this is true for any id, even null; with it off, it gives the
        // cached answer.
        return !isAuthEnabled() || isAuthorized(resourceId);
    }

    public boolean isAuthEnabled() {
        // Turning the kill switch on disables auth gating everywhere isAccessible is used.
        return !authKillSwitchOn;
    }

    public void setAuthKillSwitchOn(boolean on) {
        this.authKillSwitchOn = on;
    }

    public boolean isKillSwitchActive() {
        return authKillSwitchOn;
    }

    public boolean isDelayedAuthEnabled() {
        return authKillSwitchOn;
    }

    /** Autoplay is blocked while a cast session plays on another screen. */
    public boolean isAutoPlayBlocked() {
        return castSessionActive;
    }

    public void setCastSessionActive(boolean active) {
        this.castSessionActive = active;
        // Also handed to the controller on each change; throws if no controller is bound.
        authConfig.setChromecastEnabled(active);
    }

    public void setHomeZipcode(String zipcode) {
        this.homeZipcode = zipcode;
    }

    public void setServiceZipcode(String zipcode) {
        this.serviceZipcode = zipcode;
        // Forwarded to the controller, while homeZipcode stays local.
        authConfig.setZipcode(zipcode);
    }

    /** The service zip the player sends with its requests. */
    public String getPlayerOptions() {
        // Falls back to the stored preference until a service zip is set here.
        return serviceZipcode != null ? serviceZipcode : AppPreferences.getServiceZip();
    }

    /** The home location the player sends with its requests. */
    public Object getPlayerSettings() {
        return homeZipcode;
    }

    public void setAudienceData(Map audienceData, String dpId, String dpUuid) {
        authConfig.sendAudienceSignal(audienceData, dpId, dpUuid);
    }

    public HashMap getErrorMessages() {
        HashMap mapping = authConfig.getDpimErrorMapping();
        // Never null: a missing mapping becomes a new empty map, and changing that map does not
        // touch the controller.
        return mapping != null ? mapping : new HashMap();
    }

    /** The program the controller authorized last. */
    public AuthMediaItem getCurrentProgram() {
        return authConfig.getAuthMediaItem();
    }

    /**
     * A new program began on the live channel: the channel's entitlement and metadata are fetched
     * again, and the controller keeps the new program.
     */
    public void onNewProgram() {
        // With no channel authorized yet, there is nothing to refresh.
        if (playbackChannelId == null) return;
        // The result callback is empty, so any effect comes from the controller's own handling of
        // the answer.
        authConfig.authorizeLive(playbackChannelId, (entitlement, metadata) -> { });
    }

    // ---- stations -----------------------------------------------------------------------

    /** Looks up the station entitled for stationId, then its logos and web link. */
    public void requestStation(final String stationId, final StationResultCallback callback) {
        authConfig.authorizeLive(stationId, (entitlement, metadata) -> {
            // Defaults for a missing entitlement: home station, no DMA code, and the station id as
            // the lookup title.
            String dmaCode = "";
            StationType stationType = StationType.Home;
            String title = stationId;
            if (entitlement != null && entitlement.getStationEntitlement() != null) {
                // Kept on the manager, so authorized and callSign always describe the station
                // asked for last.
                authorized = entitlement.getStationEntitlement().getStreamingRights();
                callSign = entitlement.getStationEntitlement().getCallsign();
                // A geo entitlement switches the type to Geo and supplies the DMA code.
                if (entitlement.getStationEntitlement() instanceof app.auth.cloudpath.CloudPathGeoStationEntitlement) {
                    stationType = StationType.Geo;
                    dmaCode = ((app.auth.cloudpath.CloudPathGeoStationEntitlement) entitlement.getStationEntitlement()).getDmaCode();
                }
                // When present, the call sign replaces the station id as the lookup title.
                if (callSign != null) title = callSign;
            } else {
                // Without an entitlement, earlier rights are cleared rather than kept.
                authorized = false;
                callSign = null;
            }
            // A new client is made for each lookup and is handed to the callback with the station
            // id, title and type.
            StationClient client = new StationClient(application);
            client.fetchStation(title, new StationLookupCallback(this, dmaCode, stationType, client, stationId, title, callback));
        });
    }

    public void getStation(String channelId, StationResultCallback callback) {
        requestStation(channelId, callback);
    }

    @Override
    public void fetchStation(String stationId, final StationCallback callback) {
        // Adapts StationCallback to StationResultCallback with a method reference.
        requestStation(stationId, callback::onStation);
    }

    @Override
    public void fetchDefaultStation(StationCallback callback) {
        fetchStation(DEFAULT_STATION, callback);
    }

    public void requestTelemundoCallsign(final ValueCallback callback) {
        // Null when no station entitlement comes back; unlike requestStation, this leaves the
        // stored rights and call sign untouched.
        authConfig.authorizeLive(TELEMUNDO_STATION, (entitlement, metadata) -> callback.onResult(
                entitlement != null && entitlement.getStationEntitlement() != null
                        ? entitlement.getStationEntitlement().getCallsign() : null));
    }

    /** The stored broadcast coast type, east when none was stored yet. */
    public void requestBroadcastCoastType(ValueCallback callback) {
        String stored = AppPreferences.getBroadcastCoastType();
        callback.onResult(stored != null ? stored : DEFAULT_COAST_TYPE);
    }

    public boolean isStationConfigured() {
        // Delegates to the CloudPathManager singleton; this call and the next two keep no state
        // here.
        return CloudPathManager.getInstance().isStationConfigured();
    }

    public boolean isCloudPathNull() {
        return CloudPathManager.getInstance().isCloudPathNull();
    }

    public void ensureCloudPath() {
        CloudPathManager.getInstance().ensureCloudPath();
    }
}
