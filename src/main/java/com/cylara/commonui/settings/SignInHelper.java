/*
 * Starts the account flow from the settings header buttons. Each click logs its own event, then
 * launchAuth sets the auth type, builds an intent for the sign-in-with-email or sign-up scene,
 * records the auth start and launches it from the view's context.
 */
package com.cylara.commonui.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.logic.util.AppEventLog;

public class SignInHelper {

    public void onSignInClick(View view) {
        AppEventLog.getInstance().logMessage("sign_in_settings_header");
        launchAuth(view.getContext(), AuthScene.SIGN_IN_WITH_EMAIL);
    }

    public void onSignUpClick(View view) {
        AppEventLog.getInstance().logMessage("sign_up_settings_header");
        launchAuth(view.getContext(), AuthScene.SIGN_UP);
    }


    private void launchAuth(Context context, AuthScene scene) {
        // Marks the shared auth data with the same "NBC Login" label that trackAuthStart records,
        // before the intent is built.
        setNbcAuthType();
        Intent intent = AuthActivityIntentHelper.createIntentForScene(context, scene);
        MParticleAnalytics.trackAuthStart("NBC Login");
        context.startActivity(intent);
    }

    private void setNbcAuthType() {
        NBCAuthData data = NBCAuthManager.getInstance().getAuthData();
        data.setAuthType("NBC Login");
    }
}
