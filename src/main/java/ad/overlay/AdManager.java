package ad.overlay;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Shows the overlay ad: a web view laid over the activity's content that loads the ad URL.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private AdCallback callback;
    private Activity activity;
    private String url;
    private FrameLayout.LayoutParams layoutParams;
    private WebView webView;

    public static synchronized AdManager getInstance() {
        return instance;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Applied to an existing web view at once. A null value keeps the view's current params and
     * makes show use full-screen params.
     */
    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        if (webView != null && layoutParams != null) {
            webView.setLayoutParams(layoutParams);
        }
    }

    /** Remembers the ad URL; the ad counts as loaded once there is an activity to show it in. */
    public void loadUrl(String url) {
        // The URL is stored even when the ad is reported unavailable, so show can still use it
        // after setActivity.
        this.url = url;
        if (callback != null) {
            if (activity != null) {
                callback.onAdLoaded();
            } else {
                callback.onAdUnavailable();
            }
        }
    }

    public String getUrl() {
        return url;
    }

    /** Lays the web view with the ad over the activity's content. */
    public void show() {
        // Without an activity or a URL, show only reports unavailable and adds no view.
        if (activity == null || url == null) {
            if (callback != null) callback.onAdUnavailable();
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Created once and reused by later show calls. The plain WebViewClient keeps page
        // navigation inside the web view instead of handing it to a browser.
        if (webView == null) {
            webView = new WebView(activity);
            webView.setWebViewClient(new WebViewClient());
            // 0 is fully transparent, so the activity shows through wherever the page itself is
            // transparent.
            webView.setBackgroundColor(0);
        }
        // Added only when it is not attached yet. addView throws for a view that already has a
        // parent, and repeated show calls must not add it twice.
        if (webView.getParent() == null) {
            content.addView(webView, layoutParams != null ? layoutParams
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The URL is loaded again on every show, even when the view was already on screen.
        webView.loadUrl(url);
        if (callback != null) callback.onOverlayOpen();
    }

    /** Takes the overlay off the screen. */
    public void hide() {
        // onOverlayClose fires only when the view was actually attached, so hiding twice reports
        // one close.
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            if (callback != null) callback.onOverlayClose();
        }
    }
}
