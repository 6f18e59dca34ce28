package com.cylara.nbctvapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cylara.nbctvapp.activity.DeepLinkActivity;

/**
 * Answers the Fire TV launcher's capability requests: the reply says whether the user is signed in
 * and which screen opens the app (to play when signed in, to sign in otherwise). Requests are
 * answered while enabled; sign-out disables them.
 */
public class CapabilityRequestReceiver extends BroadcastReceiver {
    public static final String ACTION_REQUEST_CAPABILITIES = "com.amazon.device.REQUEST_CAPABILITIES";
    public static final String ACTION_CAPABILITIES = "com.amazon.device.CAPABILITIES";
    private static final String PREFS = "capability_requests";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_AUTHENTICATED = "authenticated";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Enabled defaults to true, so requests are answered until a false flag is stored. A
        // missing auth status reads as signed out, so the reply points to sign-in.
        if (ACTION_REQUEST_CAPABILITIES.equals(intent.getAction()) && prefs(context).getBoolean(KEY_ENABLED, true)) {
            broadcast(context, prefs(context).getBoolean(KEY_AUTHENTICATED, false));
        }
    }

    /**
     * Stores the auth status and reports it.
     */
    public static void sendCapabilities(Context context, boolean authStatus) {
        broadcastCapabilities(context, authStatus);
    }

    public static void broadcastCapabilities(Context context, boolean authenticated) {
        // apply() writes to disk later but updates the in-memory value at once, so a request
        // arriving right after already sees the new status.
        prefs(context).edit().putBoolean(KEY_AUTHENTICATED, authenticated).apply();
        broadcast(context, authenticated);
    }

    /**
     * Enables or disables answers and asks this receiver for a report.
     */
    public static void requestCapabilities(Context context, boolean enabled) {
        // The flag is stored before sending, so with enabled false the request sent below is
        // ignored by onReceive.
        setRequestsEnabled(context, enabled);
        Intent request = new Intent(ACTION_REQUEST_CAPABILITIES);
        // setClass makes the broadcast explicit, so only this receiver gets it.
        request.setClass(context, CapabilityRequestReceiver.class);
        context.sendBroadcast(request);
    }

    public static void setRequestsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    private static void broadcast(Context context, boolean authenticated) {
        // The prefix selects the extra set. For example, a signed-in user gets
        // "amazon.intent.extra.PLAY_INTENT_ACTION".
        String prefix = authenticated ? "amazon.intent.extra.PLAY_INTENT_" : "amazon.intent.extra.SIGNIN_INTENT_";
        Intent capabilities = new Intent(ACTION_CAPABILITIES);
        capabilities.putExtra(prefix + "ACTION", Intent.ACTION_VIEW);
        capabilities.putExtra(prefix + "PACKAGE", context.getPackageName());
        capabilities.putExtra(prefix + "CLASS", DeepLinkActivity.class.getName());
        capabilities.putExtra(prefix + "FLAGS", Intent.FLAG_ACTIVITY_NEW_TASK);
        capabilities.putExtra("amazon.intent.extra.PARTNER_ID", context.getPackageName());
        context.sendBroadcast(capabilities);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
