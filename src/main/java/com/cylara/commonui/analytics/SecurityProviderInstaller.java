/*
 * Asks Google Play services to update the device's security provider in the background and logs
 * the outcome under the SSLSecurityProvider tag.
 */
package com.cylara.commonui.analytics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.security.ProviderInstaller;

public class SecurityProviderInstaller {

    private ProviderInstaller.ProviderInstallListener providerInstallListener = new ProviderInstaller.ProviderInstallListener() {

        @Override
        public void onProviderInstallFailed(int errorCode, Intent intent) {
            // The error code is only written to the debug log; nothing is retried here.
            Log.d("SSLSecurityProvider", "onProviderInstallFailed code: " + errorCode);
        }

        @Override
        public void onProviderInstalled() {
            Log.d("SSLSecurityProvider", "onProviderInstalled");
        }
    };

    public void installSecurityProvider(Context context) {
       // Returns at once, and Play services calls the listener back on the main thread.
       ProviderInstaller.installIfNeededAsync(context, providerInstallListener);
    }
}
