package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.VastAd;

/**
 * Runs a VPAID ad creative (a JavaScript unit) in a web view over the video.
 */
public class JalvilixVpaidView extends WebView {
    private static final String TAG = "JalvilixVpaidView";

    public JalvilixVpaidView(Context context) {
        super(context);
    }

    public JalvilixVpaidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the ad's creative script into a blank page; an ad without a media URL is ignored. */
    public void loadAd(VastAd vastAd) {
        if (vastAd == null || vastAd.getMediaUrl() == null) {
            AnvtLog.e(TAG, "VPAID ad has no creative.");
            return;
        }
        // The creative is a script, so it cannot run without this; it stays enabled for later
        // loads.
        getSettings().setJavaScriptEnabled(true);
        String html = "<html><body style=\"margin:0\"><script src=\"" + vastAd.getMediaUrl() + "\"></script></body></html>";
        // The media URL is also the base URL, so relative paths in the creative resolve against
        // it.
        loadDataWithBaseURL(vastAd.getMediaUrl(), html, "text/html", "UTF-8", null);
    }
}
