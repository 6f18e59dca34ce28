package com.cylara.logic.managers;

import android.os.Handler;
import android.util.Log;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.util.IpAddressUtils;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

public class NewRelicManager {


    /**
     * Starts a startMeasurement for a given event
     *
     * @param attributeName String that represents a custom attribute corresponding an action that has started
     * @param eventName     Optional eventName used to group all events of the same kind in New Relic (e.g. Authentication)
     */
    public static Handler startMeasurement(String attributeName, String eventName) {

         // If the measurement is not ended within 10 seconds, record it as a failure.
         // endMeasurement removes this callback from the same handler.
        Handler handler = new Handler();
        // The timeout is armed only when tracking is on. The handler is always returned, so
        // endMeasurement can be called either way.
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            final String inputEventName = eventName;
            final String inputAttributeName = attributeName;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // After 10000 ms without endMeasurement, the measurement is recorded as a
                    // failure with user and IP details.
                    Log.e("NewRelicManager", String.format("NewRelic Measurement took longer 10 seconds, for eventType: \"%1$s\", attributeName: \"%2$s\"", inputEventName, inputAttributeName));
                    NewRelic.setAttribute(inputAttributeName, false);
                    Map<String, Object> eventAttributes = new HashMap<>();
                    eventAttributes.put("Attribute_Name", inputAttributeName);
                    eventAttributes.put("mParticle_User_ID", NBCAuthManager.getInstance().getUserIdString());
                    eventAttributes.put("User_IP_Address", IpAddressUtils.getIpAddress());
                    NewRelic.recordCustomEvent(inputEventName, inputAttributeName + " FAILURE", eventAttributes);
                }
            }, 10000);
        }

        return handler;
    }

    public static void endMeasurement(Handler handler,String eventName, String attributeName) {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            NewRelic.setAttribute(attributeName, true);
            if (handler!=null)
            {
                // A null token removes every pending callback and message on this handler, not
                // only the timeout.
                handler.removeCallbacksAndMessages(null);
            }
            NewRelic.endInteraction(eventName);
        }
    }
}
