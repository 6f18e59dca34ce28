/*
 * Supplies the Cast framework with its configuration when the framework asks for it. The receiver
 * application id comes from the app configuration, or from the Chromecast data singleton when that
 * returns null. If the id is still null or empty, a "receiver id not available" Chromecast state
 * event is broadcast, but the options are built anyway with that id. The media notification and
 * the expanded controls both open ChromecastControlsActivity.
 */
package com.cylara.commonui.cpc;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.cylara.commonui.ui.videoplayer.view.ChromecastControlsActivity;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.util.DebugLog;

import java.util.Arrays;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {

        // Only a null id triggers the fallback. An empty string from the configuration is kept and
        // then reaches the broadcast check below.
        String receiverID = AppConfig.getInstance().getChromecastReceiverId();
        if (receiverID == null)
            receiverID = ChromecastData.getInstance().getApplicationRecieverId();


        DebugLog.debug("[CastOptionsProvider]", "receiver id: " + receiverID);

        if (TextUtils.isEmpty(receiverID)) {
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastState,
                    CloudpathShared.CPChromecastState.CPChromecastStateRecieverIDNotAvailable, null);
        }

        // The int array picks compact-view actions by index into the action list, so index 0 is
        // toggle playback and index 1 is stop casting.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(
                        Arrays.asList(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                                MediaIntentReceiver.ACTION_STOP_CASTING), new int[]{0, 1})
                .setTargetActivityClassName(ChromecastControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ChromecastControlsActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(receiverID)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null adds no session providers besides the Cast framework's own.
        return null;
    }
}
