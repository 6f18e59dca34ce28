/*
 * Receives mParticle attribution results from Branch and turns them into one pending app URI, then
 * tells the registered LinkCallback. onResult stores the raw parameters, handleResult picks the
 * deep link path or else the canonical URL, and setUri builds a brand-scheme URI and fires the
 * callback. The callback must be set before a result arrives. Consumers take the URI once through
 * consumeUri, which clears it.
 */
package com.cylara.commonui.deeplink;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.mparticle.AttributionError;
import com.mparticle.AttributionListener;
import com.mparticle.AttributionResult;
import com.cylara.commonui.StringIds;
import com.cylara.logic.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchAttributionHandler implements AttributionListener {
    public static BranchAttributionHandler instance;

    private JSONObject params;

    private Uri uri;

    private LinkCallback callback;

    /**
     * Lazily creates the shared handler; Branch is set up only on this first creation, using the
     * context from AppConfig.
     */
    public static BranchAttributionHandler getInstance() {
        if (instance == null) {
            instance = new BranchAttributionHandler();
            initBranch();
        }
        return instance;
    }

    private static void initBranch() {
        // Limits the wait for the Play Store install referrer to 500 ms.
        io.branch.referral.Branch.setPlayStoreReferrerCheckTimeout(500L);
        io.branch.referral.Branch.getAutoInstance(AppConfig.getInstance().getContext());
    }

    public void setCallback(LinkCallback callback) {
        this.callback = callback;
    }

    public boolean hasUri() {
        return getUri() != null;
    }

    @Override
    public void onError(AttributionError attributionError) {
        if (attributionError != null) {
            logError(attributionError.getMessage());
            Log.d("branchio", attributionError.toString());
        }
    }

    @Override
    public void onResult(AttributionResult attributionResult) {
        if (attributionResult != null) {
            setParams(attributionResult.getParameters());
            JSONObject params = attributionResult.getParameters();
            Log.d("branchio", params instanceof JSONObject ? params.toString() : params.toString());
            //check if we have a url path and handle it, if not check for canonical url and handle it.
            handleResult(attributionResult);
        }
    }

    /**
     * The deep link path wins when both keys are present. With neither key, or on a JSONException,
     * no URI is set and the callback is not called.
     */
    private void handleResult(AttributionResult attributionResult) {
        try {
            if (attributionResult.getParameters().has("$android_deeplink_path")) {
                final String deepLinkPath = attributionResult.getParameters().getString("$android_deeplink_path");
                handleDeepLinkPath(deepLinkPath);
            } else if (attributionResult.getParameters().has("$canonical_url")) {
                final String canonicalUrl = attributionResult.getParameters().getString("$canonical_url");
                handleCanonicalUrl(canonicalUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getParams() {
        return params;
    }

    private void handleDeepLinkPath(String deepLinkPath) {
        String domain = AppConfig.getInstance().getDeepLinkingBrandUrl();
        // The brand URL is used as the scheme, so the path shows/abc becomes <brand>://shows/abc.
        setUri(domain.concat("://" + deepLinkPath));
    }

    private void handleCanonicalUrl(String canonicalUrl) {
        final String[] parts = canonicalUrl.split("/");
        if (parts.length < 4) {
            return;
        }
        final String showParam = parts[3];

        setUri(AppConfig.getInstance().getDeepLinkingBrandUrl() + "://shows/".concat(showParam));
    }

    /**
     * Overwrites any URI not yet consumed; the callback runs on every set.
     */
    private void setUri(String url) {
        uri = Uri.parse(url);
        callback.onDeepLinkReady();
    }

    private Uri getUri() {
        return uri;
    }

    /**
     * Returns the pending URI at most once; later calls get null until another result sets one.
     */
    public Uri consumeUri() {
        Uri uri = getUri();
        clearUri();
        return uri;
    }

    private void clearUri() {
        uri = null;
    }

    private void setParams(JSONObject params) {
        this.params = params;
    }

    private void logError(final String error) {
    }

    public interface LinkCallback {
        void onDeepLinkReady();
    }

    /**
     * Exact, case-sensitive match against the main, alternative and test domain strings.
     */
    public boolean isBranchDomain(String host, Resources res) {
        return host.equals(res.getString(StringIds.branch_deep_linking_domain)) ||
                host.equals(res.getString(StringIds.branch_deep_linking_domain_alternative)) ||
                host.equals(res.getString(StringIds.branch_deep_linking_domain_test));
    }
}
