/*
 * Started with execute; doInBackground queries the Play services advertising id client, which must
 * not run on the main thread, and writes the id and the limit flag into CloudpathShared's static
 * fields.
 */
package com.cylara.cpc.cloudpathshared;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the Google advertising id and the limit-ad-tracking choice off the main thread and
 * stores them in CloudpathShared.
 */
public class GoogleAdvertisingId extends AsyncTask<Void, Void, Void> {

    private final Context context;

    public GoogleAdvertisingId(Context context) {
        // Keeps only the application context, so the task holds no activity while it runs.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            CloudpathShared.googleAdId = info.getId();
            CloudpathShared.isGoogleLimitedAds = info.isLimitAdTrackingEnabled();
        } catch (Exception e) {
            Log.e(CloudpathShared.TAG, "Google advertising id not available: " + e);
        }
        return null;
    }
}
