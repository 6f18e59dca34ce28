/*
 * Joins the auth manager to analytics and preferences. onAuthSuccess and trackSignInEvent read the
 * auth data the manager currently holds and send it to analytics, with provider details for a
 * successful authentication. clearAuthCallbacks signs out. restoreSession moves credentials found
 * in preferences into the manager and then deletes them from preferences.
 */
package com.cylara.commonui.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;
import com.cylara.playback_auth.model.AuthMVPD;

public class AuthUtils {

    public static void onAuthSuccess(Context context, AuthMVPD mvpd) {
        NBCAuthManager authManager = NBCAuthManager.getInstance();
        NBCAuthData authData = authManager.getAuthData();
        // Show, season, video id and brand come from the manager's shared auth data, so they
        // reflect whatever was last written there, for example by the player's
        // updateDataFromItemClicked. The provider fields come from the mvpd argument.
        MParticleAnalytics.trackAuthenticationSuccess(context, authData.getShow(), authData.getSeason(), authData.getVideoId(), authData.getPageBrand(), mvpd.getId(), mvpd.getDisplayName(), mvpd.getType(), mvpd.getPlatform(), mvpd.getBrand());
        // trigger Omniture Tracking
        OmnitureManager.getInstance().trackAuthenticateSuccess(mvpd);
    }

    /**
     * clear auth callbacks
     */
    public static void clearAuthCallbacks(@NonNull Context context){

        NBCAuthManager authManager = NBCAuthManager.getInstance();
        authManager.signOut(null);

    }

    /**
     * Restores the authentication session from credentials left in the preferences.
     */
    public static void restoreSession(Context context) {
        String accessToken;
        // TV devices keep the token under a different key than other devices, so the key that is
        // read depends on the device type.
        if (DeviceType.getInstance().isTvDevice())
            accessToken = AppPreferences.getPreferences().getString("NBC_ACCESS_TOKEN", null);
        else
            accessToken = AppPreferences.getPreferences().getString("NBC_USER_TOKEN_ID", null);


        String email = AppPreferences.getPreferences().getString("NBC_USER_EMAIL", null);


        // TextUtils.isEmpty treats null and "" alike, so both token and email must be present for
        // a restore. The three keys are removed afterwards either way, so a second call finds
        // nothing to restore.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(email)) {
            NBCAuthManager authManager = NBCAuthManager.getInstance();
            authManager.saveCredentials(context, accessToken, email);
        }

        //remove leftover info from AppPreferences, the access token and email are saved in the NBCAuthManager
        AppPreferences.getPreferences()
                .edit()
                .remove("NBC_ACCESS_TOKEN")
                .remove("NBC_USER_TOKEN_ID")
                .remove("NBC_USER_EMAIL")
                .apply();
    }

    public static void trackSignInEvent(Context context) {
        NBCAuthManager authManager = NBCAuthManager.getInstance();
        NBCAuthData authData = authManager.getAuthData();
        // Season is sent as a string here, while trackAuthenticationSuccess receives the value
        // from getSeason directly.
        MParticleAnalytics.trackSignInSuccess(context, authData.getShow(), String.valueOf(authData.getSeason()),
                authData.getVideoId(), authData.getPageBrand(), authData.getSignInType());
    }
}
