/*
 * Turns on mParticle push messaging for the given sender id and has mParticle display incoming
 * notifications itself; mParticle must already be started, since its getInstance result is used
 * directly.
 */
package com.cylara.logic.managers;

import com.mparticle.MParticle;

public class PushNotificationManager {

    private static PushNotificationManager instance;

    public static synchronized PushNotificationManager getInstance() {
        if (instance == null) {
            instance = new PushNotificationManager();
        }
        return instance;
    }

    public void enablePushNotifications(String senderId) {


        // mParticle Messaging
        MParticle.getInstance().Messaging().enablePushNotifications(senderId);
        MParticle.getInstance().Messaging().displayPushNotificationByDefault(true);
    }
}
