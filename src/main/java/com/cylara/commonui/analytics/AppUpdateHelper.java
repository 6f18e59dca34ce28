package com.cylara.commonui.analytics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to the app's store listing, for an update or a rating.
 */
public final class AppUpdateHelper {

    private AppUpdateHelper() {
    }

    /**
     * Update and rating both open the same listing.
     */
    public static void startUpdate(Context context) {
        openStoreListing(context);
    }

    public static void openStore(Context context) {
        openStoreListing(context);
    }

    /**
     * Opens the listing in the store app, else in the browser.
     */
    public static void openStoreListing(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
