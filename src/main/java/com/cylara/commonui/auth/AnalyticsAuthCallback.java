/*
 * Extends the shared auth callback so that a successful sign-in also runs the gated auth step,
 * tags the cloud-path manager with the user id and refreshes Leanplum content. Every auth message
 * goes straight to the optional listener. The base class does the common tracking first, then this
 * class adds its own steps.
 */
package com.cylara.commonui.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.leanplum.Leanplum;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.callbacks.AuthListener;
import com.cylara.logic.model.AuthMessage;
import com.cylara.logic.util.DeviceType;

/**
 * Authentication callback that adds analytics tracking and forwards auth messages to the listener.
 */
public class AnalyticsAuthCallback extends BaseAuthCallback {

    private Context context2;

    public AnalyticsAuthCallback(NBCAuthManager authManager, @Nullable AuthListener listener, Context context) {
        super(authManager, listener, context);

        this.context2 = context;
        authManager.getUserIdString();
    }

    @Override
    public void onSignInSuccess(UserInfo response) {
        super.onSignInSuccess(response);

        // Runs after the base sign-in work, so the Branch identity and the success event are
        // already recorded. The listener passed here may be null.
        AuthUtils2.runAuthGated(this.context2, this.listener);

        CloudPathManager.getInstance().setParticleId(this.authManager.getUserId());

        // Fire tablets skip the forced Leanplum content update; every other device type runs it.
        if (!DeviceType.getInstance().isFireTablet()) {
            Leanplum.forceContentUpdate();
        }
    }

    @Override
    protected void showErrorMessage(AuthMessage message) {
        // With no listener the message is dropped; errors and plain messages take the same path.
        if (listener != null)
            listener.onAuthMessage(message);
    }

    @Override
    protected void showMessage(@NonNull AuthMessage message) {
        if (listener != null)
            listener.onAuthMessage(message);
    }
}
