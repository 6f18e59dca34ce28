/*
 * Drives the message path end to end in Robolectric. delivered passes a broadcast through the
 * messaging receiver and returns the service intent it started, which the handler service then
 * processes. The single test checks four outcomes in order: a show message starts the main screen
 * with its deep link, and a pause action reaches an event bus subscriber. A push message then
 * posts a notification whose tap opens its link, and a capability request is answered with a
 * broadcast naming the sign-in screen.
 */
package com.cylara.admwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cylara.commonui.notification.NBCGCMBroadcastReceiver;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages: an Alexa message comes as an ADM broadcast, the receiver hands it to the handler service,
 * which opens the main screen with the message's link or posts a playback command on the event bus;
 * a push message becomes a notification that opens its link; a capability request is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class NBCADMMessageHandlerTest {

    /**
     * The application whose shadow records the activities, services and broadcasts that the checks
     * below read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messageOpensItsScreenOrCommandsThePlayer() {
        // Built through the service lifecycle so that create runs before any message is handed
        // over.
        NBCADMMessageHandler handler = Robolectric.buildService(NBCADMMessageHandler.class).create().get();
        handler.onMessage(delivered(new Intent().putExtra("contentType", "show").putExtra("contentId", "harbor-lights")));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The show content type is expected as the plural path segment shows, both in the extra
        // and in the data URI.
        assertEquals("shows", main.getStringExtra("deep_link_part_1"));
        assertEquals("harbor-lights", main.getStringExtra("deep_link_part_2"));
        assertEquals("tvapp://shows/harbor-lights", main.getDataString());
        assertTrue(main.getBooleanExtra("from_alexa", false));

        List<VideoActionMessage> commands = new ArrayList<>();
        // Anonymous subscriber; the bus finds its handler through the Subscribe annotation on a
        // public method.
        Object player = new Object() {
            @Subscribe
            public void onCommand(VideoActionMessage message) {
                commands.add(message);
            }
        };
        EventBusManager.registerBus(player);
        handler.onMessage(delivered(new Intent().putExtra("action", "pause")));
        // idleFor advances the main looper clock by 600 ms and runs every callback that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Unregistered before asserting, so a failing assertion leaves no subscriber behind on the
        // shared bus.
        EventBusManager.unregisterBus(player);
        assertEquals(VideoActionMessage.ActionType.Pause, commands.get(0).getAction());

        // A push message arrives as the cloud messaging receive action, with its text and
        // call-to-action link as extras.
        new NBCGCMBroadcastReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("mp_message", "New episodes").putExtra("mp_cta", "tvapp://allshows"));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The notification's PendingIntent keeps the intent it will start, whose data must be the
        // push message's link.
        assertEquals("tvapp://allshows", shadowOf(notification.contentIntent).getSavedIntent().getDataString());

        app.sendBroadcast(new Intent(CapabilityRequestReceiver.ACTION_REQUEST_CAPABILITIES));
        // A sent broadcast is delivered only when the main looper idles, so the answer can only be
        // found after this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(answer -> CapabilityRequestReceiver.ACTION_CAPABILITIES.equals(answer.getAction())
                && DeepLinkActivity.class.getName().equals(answer.getStringExtra("amazon.intent.extra.SIGNIN_INTENT_CLASS"))));
    }

    /** What the ADM receiver hands to the handler service for a message broadcast. */
    private Intent delivered(Intent message) {
        // The action marks the intent as a message broadcast; the receiver starts the handler
        // service with it, and getNextStartedService returns that intent.
        new NBCADMMessageHandler.NBCADMMessageReceiver().onReceive(app, message.setAction("com.amazon.device.messaging.intent.RECEIVE"));
        return shadowOf(app).getNextStartedService();
    }
}
