/*
 * Turns incoming push-message broadcasts into system notifications. onReceive filters for the C2DM
 * receive action, then handleMessage asks parseIntent to read the message, title, call-to-action
 * and color extras into a NotificationData. It wraps that data's intent in a PendingIntent, builds
 * the notification with the Lollipop-and-later builder or the older one, and posts it. A broadcast
 * without an mp_message extra produces no notification, and every notification is posted under the
 * same id.
 */
package com.cylara.commonui.notification;

import android.graphics.BitmapFactory;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class NBCGCMBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            handleMessage(context, intent);
        }
    }

    private void handleMessage(Context context, Intent intent) {
        NotificationData data = parseIntent(context, intent, null);
        if (data == null) return;

        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is
        // updated with this intent's extras rather than a second one being created.
        PendingIntent pending = PendingIntent.getActivity(context, 0, data.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = buildNotification(context, pending, data);
        } else {
            notification = buildLegacyNotification(context, pending, data);
        }
        if (notification == null) return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the one this receiver posted before,
        // rather than stacking.
        manager.notify(0, notification);
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected Notification buildLegacyNotification(Context context, PendingIntent pending, NotificationData data) {
        // Same content as buildNotification, minus the accent color.
        Notification result = new Notification.Builder(context)
                .setSmallIcon(com.cylara.commonui.DrawableRes2.ic_notification)
                .setTicker(data.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setContentIntent(pending)
                .setStyle(new Notification.BigTextStyle().bigText(data.message))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.cylara.commonui.DrawableRes2.ic_notification))
                .build();
        // Auto-cancel removes the notification once the user taps it.
        result.flags |= Notification.FLAG_AUTO_CANCEL;
        return result;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected Notification buildNotification(Context context, PendingIntent pending, NotificationData data) {
        Notification.Builder builder = new Notification.Builder(context)
                .setTicker(data.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setContentIntent(pending)
                .setStyle(new Notification.BigTextStyle().bigText(data.message))
                .setSmallIcon(com.cylara.commonui.DrawableRes2.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.cylara.commonui.DrawableRes2.ic_notification));
        // -1 is the value parseIntent leaves when mp_color is absent or unparseable; a color that
        // parses to 0xFFFFFFFF (opaque white) is also -1 as an int, so it is skipped too.
        if (data.color != -1) {
            builder.setColor(data.color);
        }
        Notification result = builder.build();
        result.flags |= Notification.FLAG_AUTO_CANCEL;
        return result;
    }


    /**
     * Returns null when mp_message is missing; otherwise the title falls back from mp_title to the
     * app label to a fixed text, and the intent comes from mp_cta or the app's launch intent.
     */
    NotificationData parseIntent(Context context, Intent intent, MixpanelAPI mixpanel) {
        PackageManager packages = context.getPackageManager();

        // Required fields.
        String message = intent.getStringExtra("mp_message");

        // optional fields
        String cta = intent.getStringExtra("mp_cta");
        CharSequence title = intent.getStringExtra("mp_title");
        String colorString = intent.getStringExtra("mp_color");
        int color = -1;
        if (colorString != null) {
            try {
                // Accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name; for example
                // "#FF0000" yields 0xFFFF0000.
                color = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                // pass. No matching color, or invalid format
            }
        }

        // Without a message there is nothing to show, so handleMessage posts nothing.
        if (message == null) {
            return null;
        }

        ApplicationInfo appInfo = null;
        try {
            // Flags 0 fetch the basic ApplicationInfo, which is all getApplicationLabel needs.
            appInfo = packages.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            // app label stays unavailable
        }

        if (title == null && appInfo != null) {
            title = packages.getApplicationLabel(appInfo);
        }

        if (title == null) {
            title = "A message for you";
        }

        // With no mp_cta, the app's launch intent is used; with a cta, the launch lookup is
        // skipped and a VIEW intent for the cta URI is built. If the package has no launch intent,
        // buildActionIntent(null) is the fallback.
        Intent action = cta == null ? packages.getLaunchIntentForPackage(context.getPackageName()) : null;
        if (action == null) {
            action = buildActionIntent(cta);
        }

        return new NotificationData(title, message, action, color);
    }

    private Intent buildActionIntent(String cta) {
        Uri openApp = null;
        if (cta != null) {
            openApp = Uri.parse(cta);
        }

        // When cta is null, this is an ACTION_VIEW intent with no data URI.
        return new Intent(Intent.ACTION_VIEW, openApp);
    }

    /**
     * Immutable values that parseIntent hands to the builders; color -1 means no accent color.
     */
    static class NotificationData {
        public final CharSequence title;
        public final String message;
        public final Intent intent;
        public final int color;

        private NotificationData(CharSequence title, String message, Intent intent, int color) {
            this.title = title;
            this.message = message;
            this.intent = intent;
            this.color = color;
        }
    }
}
