/*
 * Serves as the single entry point that ties SDK setup, ad loading and overlay callbacks together.
 * initialize stores the context and listener and, when online with two URL-shaped keys, configures
 * the player, the analytics endpoint and the advertising-ID lookup. loadAd then picks a manifest
 * entry by key, hands the activity and this callback to the overlay manager, and loads the entry's
 * url. Overlay events return through the AdCallback methods, which forward to the listener and, on
 * open events, fire the tracking URLs of the current manifest entry. Callbacks reach the listener
 * through the shared instance, so initialize with a non-null listener must come first.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import ad.analytics.AdEvent2;
import ad.analytics.AdEventType;
import ad.analytics.EventBus;
import ad.analytics.Gradient;
import ad.player.PlayerManager;
import ad.overlay.AdCallback;
import ad.overlay.AdManager;
import ad.manifest.ManifestManager;

import ad.device.ConnectivityHelper;
import ad.device.DeviceInfo;

import org.json.JSONArray;

public class AdController implements AdCallback {
    /**
     * Stays null until initialize; the connectivity check in loadAd and other singletons reading
     * getContext depend on it.
     */
    private Context context = null;
    public AdListener listener;
    private ManifestManager manifest = new ManifestManager();
    /**
     * Created eagerly at class load, so getInstance only returns this preset object.
     */
    private static AdController instance = new AdController();

    public static synchronized AdController getInstance() {
        return instance;
    }

    @Override
    public void onAdLoaded() {
        AdController.getInstance().listener.BLAdLoaded();
    }

    @Override
    public void onAdUnavailable() { notifyAdUnavailable(); }

    /**
     * Shared by onAdUnavailable and every failing branch of loadAd; it notifies the listener and
     * posts an adUnavailable event with no payload.
     */
    public void notifyAdUnavailable() {
        AdController.getInstance().listener.BLAdUnavailable();
        EventBus.getInstance().post(new AdEvent2(AdEventType.adUnavailable, null));
    }

    @Override
    public void onOverlayOpen() {

        AdController.getInstance().listener.BLOverlayDidOpen();

        try
        {
            // Reads trackingEvents.impression from the current entry; a missing entry or key
            // throws and is ignored, so the open is still reported but nothing is tracked.
            JSONArray impressionUrls = manifest.getCurrentAd().getJson().getJSONObject("trackingEvents").getJSONArray("impression");
            manifest.trackEvents(impressionUrls);
        }
        catch(Exception ex)
        {}
    }

    @Override
    public void onOverlayClose() { AdController.getInstance().listener.BLOverlayDidClose(); }

    @Override
    public void onMicrositeOpen() {

        AdController.getInstance().listener.BLMicrositeDidOpen();

        try
        {
            // Same pattern as the impression lookup, but for the acceptInvitation list.
            JSONArray microsite = manifest.getCurrentAd().getJson().getJSONObject("trackingEvents").getJSONArray("acceptInvitation");
            manifest.trackEvents(microsite);
        }
        catch(Exception ex)
        {}
    }

    @Override
    public void onMicrositeClose() { Log.d("BLCore", "BLMicrositeDidClose invoked"); AdController.getInstance().listener.BLMicrositeDidClose(); }


    /**
     * Offline returns unavailable at once; a null activity or empty key returns with no
     * notification at all.
     */
    public void loadAd(Activity activity, String key) {
        if(ConnectivityHelper.isConnected(context) != true) {
            notifyAdUnavailable();
            return;
        }

        if(activity != null && key != null && key.length() > 0) {
            try {
                // select must run before getCurrentAd, and the callback and activity are set
                // before loadUrl so load results reach this controller.
                manifest.select(key);
                AdManager.getInstance().setCallback(this);
                AdManager.getInstance().setActivity(activity);
                String url = manifest.getCurrentAd().getJson().getString("url");

                if(url != null && url.length() > 0) {
                    AdManager.getInstance().loadUrl(url);
                    EventBus.getInstance().post(new AdEvent2(AdEventType.adRequested, null));
                    AdController.getInstance().listener.BLAdRequested();
                }
                else {
                    // An entry whose url is empty, e.g. "", is reported as unavailable.
                    notifyAdUnavailable();
                }
            }
            catch(Exception ex) {
                // Any failure in select, the JSON lookup or loadUrl ends as unavailable.
                notifyAdUnavailable();
            }
        }
    }

    public void layoutAd(FrameLayout.LayoutParams layout) { AdManager.getInstance().setLayoutParams(layout); }

    public void showAd() {
        EventBus.getInstance().post(new AdEvent2(AdEventType.adShow, null));
        AdManager.getInstance().show();
    }

    public void release() { PlayerManager.getInstance().release(); }

    /**
     * playerApiKey becomes the player URL, later parsed for its id parameter; apiKey becomes the
     * analytics endpoint. With a null context or listener nothing is set up and no failure is
     * reported.
     */
    public void initialize(String playerApiKey, String apiKey, AdListener listener, Context context) {
        this.context = context;
        this.listener = listener;

        if(this.context != null && this.listener != null) {
            if(ConnectivityHelper.isConnected(this.context) && DeviceInfo.getInstance().isValidUrl(playerApiKey) && DeviceInfo.getInstance().isValidUrl(apiKey)) {
                Gradient.getInstance().reset();
                PlayerManager.getInstance().setUrl(playerApiKey);
                Gradient.getInstance().setEndpoint(apiKey);
                // Runs asynchronously, so the advertising ID is null until the background lookup
                // finishes.
                DeviceInfo.getInstance().loadAdvertisingId(this.context);
            }
            else {
                // This message is sent whether connectivity or either URL check failed.
                this.listener.BLInitializeFailed(DeviceInfo.getInstance().getLibraryVersion(), "No Network Connection");
            }
        }
    }

    public Context getContext() { return context; }

    public AdListener getListener() { return listener; }
}
