package com.cylara.cpc.cloudpathshared;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads the Fire OS advertising id and limit-ad-tracking choice from the secure settings and
 * stores them in CloudpathShared. Other devices have neither setting, and nothing is stored.
 */
public class AmazonAdvertisingId {

    public void GetAmazonAdvertisingId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // The limit flag is read first, and getInt throws when the setting is absent, so other
            // devices write neither field.
            CloudpathShared.isAmazonLimitedAds = Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0;
            // getString returns null rather than throwing when the setting is missing.
            CloudpathShared.amazonAdId = Settings.Secure.getString(resolver, "advertising_id");
        } catch (Settings.SettingNotFoundException e) {
            // Not a Fire OS device.
        }
    }
}
