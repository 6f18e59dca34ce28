/*
 * Connects the app to the Alexa video skill client. start() first initializes the shared Alexa
 * client with the configured skill id and three player interfaces, then registers for ADM push
 * messaging. The ADM registration id opens the Alexa down channel through onRegistrationId. That
 * happens at once when an id is already stored, or later from the message handler's onRegistered
 * callback. Authentication results arriving on the event bus then switch Alexa on or off.
 */
package com.cylara.admwrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.otto.Subscribe;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.device.messaging.ADM;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.EventBusManager;

import java.util.ArrayList;
import java.util.List;

public class AlexaManager {


    /**
     * Lazily created in the synchronized getInstance, so every caller, including the ADM message
     * handler, reaches the same manager.
     */
    private static AlexaManager instance;
    /**
     * Set once initializeAlexa returns and never cleared; the auth listener ignores results until
     * it is true.
     */
    private boolean initialized;
    /**
     * Holds the anonymous bus subscriber that registerAdm registers.
     */
    private Object authListener;
    public static synchronized AlexaManager getInstance() {
        if (instance == null) {
            instance = new AlexaManager();
        }
        return instance;
    }

    /**
     * Order matters: initialization runs first, so initialized is already true when the auth
     * listener is registered and when a stored registration id reaches onRegistrationId.
     */
    public void start(Context context) {
        initializeAlexa(context);
        registerAdm(context);
    }

    private void initializeAlexa(Context context) {
        AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();

        String alexaProductId = AppConfig.getInstance().getVskId();
        List<String> supportedInterfaces = new ArrayList<>();
        supportedInterfaces.add("Alexa.RemoteVideoPlayer");
        supportedInterfaces.add("Alexa.PlaybackController");
        supportedInterfaces.add("Alexa.SeekController");

        alexaClientManager.initialize(context, alexaProductId, "live", supportedInterfaces);
        initialized = true;
    }

    private void registerAdm(Context context) {
        ADM adm = new ADM(context);

        if (adm.isSupported()) {
            Log.d("AlexaManager", "Setting AlexaEnabled");

            authListener = new Object() {
                @Subscribe
                public void handleAuthenticationStatusMessage(AuthResult authResult) {
                    // An authenticated result enables Alexa and an unauthenticated one disables
                    // it, even after the down channel was accepted.
                    if (AlexaManager.this.initialized) {
                        AlexaManager.this.setAlexaEnabled(authResult.isAuthenticated());
                    }
                }
            };
            EventBusManager.registerBus(authListener);

            // With no stored id, registration is asynchronous: startRegister leads to
            // NBCADMMessageHandler.onRegistered, which calls onRegistrationId.
            if (TextUtils.isEmpty(adm.getRegistrationId())) {
                adm.startRegister();
            } else {
                onRegistrationId(adm.getRegistrationId());
                Log.d("ADM Registration ID", "" + adm.getRegistrationId());
            }
        } else {
            Log.d("AlexaManager", "ADM is not supported");
        }
    }

    /**
     * Package-private so the ADM handler can pass new ids; if the client rejects the id with
     * IllegalArgumentException, Alexa is disabled instead of enabled.
     */
    void onRegistrationId(String registrationId) {

        AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();

        try {
            alexaClientManager.setDownChannelReady(true, registrationId);
            setAlexaEnabled(true);
        } catch (IllegalArgumentException e) {
            setAlexaEnabled(false);
        }
    }

    private void setAlexaEnabled(boolean alexaEnabled) {
        AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();

        alexaClientManager.setAlexaEnabled(alexaEnabled);
    }
}
