/*
 * Provides one process-wide provider sign-in manager whose answers are fixed failures, apart from
 * the provider list, selection and logout. createNew replaces any current instance and triggers
 * its initialization; commands arrive as HANDLE_ADOBE_COMMAND internal events and are routed to
 * the parent class's handler slots, whose callbacks here report fixed outcomes to the listener
 * through signal. The provider list is read from the config on each call and feeds both the picker
 * request and the selection lookup.
 */
package com.jalvilix.androidsdk.data.adobepass;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The SDK's provider (MVPD) sign-in, over the Adobe Pass service. This build has no Adobe Pass
 * service behind it: it lists the providers of the config ("plugins/adobepass/mvpds", each
 * {"id", "displayName"}) for the picker, but no provider can sign the user in, so every
 * authentication, authorization and user-metadata check answers "not authenticated" /
 * "not authorized", and logout always succeeds.
 */
public class AdobePassManager extends AdobePassManager2
        implements DataEvents.InternalEventListener, JalvilixGlobals.JalvilixDataEventListener {

    /**
     * The two messages that error() stores under "err_code"; every failing check and callback uses
     * one of them.
     */
    static final String NOT_AUTHENTICATED = "User not authenticated";
    static final String NOT_AUTHORIZED = "User not authorized";

    private static AdobePassManager instance;

    private MvpdEntry selectedMvpd;

    /** Result of a synchronous check: result (null when authentication failed), token, metadata and error. */
    public static class AdobeResponse {
        /**
         * Every response built in this class leaves result, token and metadata null and success
         * false.
         */
        private final String result;
        private final boolean success;
        private final String token;
        private final String metadata;
        private final Bundle errorBundle;

        AdobeResponse(String result, boolean success, String token, String metadata, Bundle errorBundle) {
            this.result = result;
            this.success = success;
            this.token = token;
            this.metadata = metadata;
            this.errorBundle = errorBundle;
        }

        public String getResult() {
            return result;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getToken() {
            return token;
        }

        public String getMetadata() {
            return metadata;
        }

        public Bundle getErrorBundle() {
            return errorBundle;
        }
    }

    private AdobePassManager(Context context, AuthEventListener listener) {
        super(context, listener);
    }

    public static synchronized AdobePassManager getInstance() {
        return instance;
    }

    /** The new manager becomes the instance and reports its initialization to the listener. */
    public static synchronized AdobePassManager createNew(Context context, AuthEventListener listener) {
        // The old manager is closed first; its close() re-enters the class monitor, which Java
        // allows for the same thread, and clears instance because it is still current, just before
        // the new one is stored.
        if (instance != null) {
            instance.close();
        }
        instance = new AdobePassManager(context, listener);
        // active is set before the init handler runs because signal, which the callbacks use,
        // drops events while it is false.
        instance.active = true;
        instance.handlers[0].handle(new Bundle());
        return instance;
    }

    /**
     * The MRSS resource that Comcast authorization takes: the channel with one item of the given
     * resource id and its TV rating.
     */
    public static String getComcastAuthZResourceStr(String channel, String resourceId, String requestor, String rating) {
        // Arguments go into the XML as given; only rating is changed, by lowercasing, so it must
        // not be null. For example rating "TV-14" is written as "tv-14", resourceId becomes the
        // item's guid and requestor its title.
        return "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>" + channel
                + "</title><item><title>" + requestor + "</title><guid>" + resourceId
                + "</guid><media:rating scheme=\"urn:v-chip\">" + rating.toLowerCase() + "</media:rating></item></channel></rss>";
    }

    private void signal(AuthEvent event, Bundle payload) {
        // Reading the listener once keeps the null check and the call on the same reference; a
        // null payload becomes an empty Bundle so the listener never receives null.
        AuthEventListener target = listener;
        if (active && target != null) {
            target.onAuthEvent(event, payload != null ? payload : new Bundle());
        }
    }

    private static Bundle error(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("err_code", code);
        return bundle;
    }

    /** The providers of the config. */
    public ArrayList<MvpdEntry> getMvpds() {
        // A missing "plugins", plugin object or "mvpds" array gives an empty list, entries without
        // "id" are skipped, and the name falls back to the id; e.g. {"id":"abc"} yields id and
        // name "abc".
        ArrayList<MvpdEntry> mvpds = new ArrayList<>();
        JSONObject adobepass = JalvilixConfig.toJSON().optJSONObject("plugins");
        adobepass = adobepass != null ? adobepass.optJSONObject(JalvilixConfig.Plugin.adobepass.name()) : null;
        JSONArray list = adobepass != null ? adobepass.optJSONArray("mvpds") : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject mvpd = list.optJSONObject(i);
            if (mvpd != null && mvpd.has("id")) {
                mvpds.add(new MvpdEntry(mvpd.optString("id"), mvpd.optString("displayName", mvpd.optString("id"))));
            }
        }
        return mvpds;
    }

    public MvpdEntry getSelectedMvpd() {
        return selectedMvpd;
    }

    /** The user's choice in the picker; null means the picker was left without a choice. */
    public void setSelectedMVPD(MvpdEntry mvpd) {
        // The selection is stored before either outcome. A null choice only reports the cancel and
        // runs no handler; otherwise the id goes to handlers[7] under "mvpd_id", the same slot and
        // key the "loginTempPass" command uses.
        selectedMvpd = mvpd;
        if (mvpd == null) {
            signal(AuthEvent.EVENT_LOGIN_CANCELLED, null);
            return;
        }
        Bundle data = new Bundle();
        data.putString("mvpd_id", mvpd.getId());
        handlers[7].handle(data);
    }

    public AdobeResponse checkAuthentionSynch() {
        // All three synchronous checks answer at once with a fixed failure and send nothing to the
        // listener.
        return new AdobeResponse(null, false, null, null, error(NOT_AUTHENTICATED));
    }

    public AdobeResponse checkAuthorizationSynch(String resource) {
        return new AdobeResponse(null, false, null, null, error(NOT_AUTHORIZED));
    }

    public AdobeResponse getUserMetadataSync(String key) {
        return new AdobeResponse(null, false, null, null, error(NOT_AUTHENTICATED));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    public void close() {
        // The parent is closed first; the static instance is cleared only if it is still this
        // manager, so closing a replaced manager leaves the newer one in place.
        super.close();
        synchronized (AdobePassManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Runs the Adobe command that the SDK sends as HANDLE_ADOBE_COMMAND. */
    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
        // False for other events or missing data lets later listeners receive them.
        if (event != DataEvents.InternalEvent.HANDLE_ADOBE_COMMAND || data == null) {
            return false;
        }
        // A missing command becomes "" and falls to default, returning false; a missing extra
        // becomes an empty Bundle so every handler gets a non-null one.
        String command = data.getString("command", "");
        Bundle extra = data.getBundle("commandExtra");
        if (extra == null) {
            extra = new Bundle();
        }
        switch (command) {
            case "checkAuthN":
                handlers[1].handle(extra);
                return true;
            case "login":
                handlers[4].handle(extra);
                return true;
            case "loginTempPass":
                // Copies the caller's "mvpdId" to the "mvpd_id" key this manager puts in handler
                // bundles; when "mvpdId" is absent the copied value is null.
                extra.putString("mvpd_id", extra.getString("mvpdId"));
                handlers[7].handle(extra);
                return true;
            case "logout":
                handlers[5].handle(extra);
                return true;
            case "setSelectedMVPD":
                String mvpdId = extra.getString("mvpdId");
                // Matching ignores case, so "ABC" selects a config entry with id "abc" and its
                // display name; with no match the raw id is used as both id and name.
                for (MvpdEntry mvpd : getMvpds()) {
                    if (mvpd.getId().equalsIgnoreCase(mvpdId)) {
                        setSelectedMVPD(mvpd);
                        return true;
                    }
                }
                setSelectedMVPD(new MvpdEntry(mvpdId, mvpdId));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle data) {
        return false;
    }

    @Override
    protected void handleInit(Bundle msg) {
        signal(AuthEvent.EVENT_INIT_SUCCESS, null);
    }

    @Override
    protected void handleAuthentication(Bundle msg) {
        signal(AuthEvent.EVENT_NOT_AUTHENTICATED, error(NOT_AUTHENTICATED));
    }

    @Override
    protected void handleAuthorization(Bundle msg) {
        signal(AuthEvent.EVENT_AUTHZ_FAIL, error(NOT_AUTHORIZED));
    }

    @Override
    protected void handleMetadata(Bundle msg) {
        signal(AuthEvent.EVENT_ERROR_AUTHN_METADATA, error(NOT_AUTHENTICATED));
    }

    /** Asks the app for the provider picker, with the providers' ids and names. */
    @Override
    protected void handleMvpdSelection(Bundle msg) {
        // The two lists are filled in step, so the same index gives one provider's id and name.
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (MvpdEntry mvpd : getMvpds()) {
            ids.add(mvpd.getId());
            names.add(mvpd.getDisplayName());
        }
        Bundle payload = new Bundle();
        payload.putStringArrayList("mvpdIds", ids);
        payload.putStringArrayList("mvpdNames", names);
        signal(AuthEvent.EVENT_NEED_MVPD_PICKER, payload);
    }

    @Override
    protected void handleLogout(Bundle msg) {
        // Logout clears the selection and reports success whatever was selected, even nothing.
        selectedMvpd = null;
        signal(AuthEvent.EVENT_LOGGED_OUT, null);
    }

    @Override
    protected void handleTracking(Bundle msg) {
    }

    /** No provider can sign in here: a login attempt ends not authenticated. */
    @Override
    protected void handleLoginResult(Bundle msg) {
        // msg must not be null here, since its id is read for the log line before the failure is
        // reported.
        AnvtLog.d(logTag, "Provider login is not available: " + msg.getString("mvpd_id"));
        signal(AuthEvent.EVENT_NOT_AUTHENTICATED, error(NOT_AUTHENTICATED));
    }

    @Override
    protected void handleGuid(Bundle msg) {
    }

    @Override
    protected void handleError(Bundle msg) {
        signal(AuthEvent.EVENT_ERROR, msg);
    }
}
