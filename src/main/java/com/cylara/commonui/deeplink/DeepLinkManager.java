/*
 * Deep links are handled in two stages. handleIntent splits an incoming URI into up to three path
 * segments and forwards them as extras to the main activity, or to the splash activity while
 * CloudPathManager is not ready. Later, navigate or buildIntent turns those segments into the
 * target screen. The static helpers normalizeRoute, filterSecondPart and createBundle map the same
 * segments onto tab routes and fragment arguments. The "BRANCH LINK" and "from_alexa" flags travel
 * through each intent so the video player can record a referrer.
 */
package com.cylara.commonui.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.nbctvapp.ui.identity.mvpd.view.MvpdAuthActivity;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.onboarding.view.OnboardActivity;
import com.cylara.logic.managers.NavigationManager;

/**
 * Module goal: Deal with processing logic, navigate to correct screen
 * <p>
 * Things it does:
 * - Handles intents with deep link data
 * - Parses and normalizes deep link URLs
 * - Routes to appropriate screens/activities based on deep link content
 * - Creates bundles with deep link information
 * - Provides callback mechanism for navigation completion
 * - Validates supported show types and routes
 */

public class DeepLinkManager {
    /**
     * Created on first getInstance call; the manager holds no other state.
     */
    private static DeepLinkManager instance;

    /**
     * navigate reports true for video, show, sign-up, sign-in and unmatched routes, but never
     * calls this for content-preference or mvpd-picker.
     */
    public interface DeepLinkCallback {
        void onComplete(Boolean complete);
    }

    private DeepLinkManager() {
    }

    public static DeepLinkManager getInstance() {
        if (instance == null) {
            instance = new DeepLinkManager();
        }
        return instance;
    }

    /**
     * Accepts only the four shows/series prefixes, not the classic or all variants that
     * isShowRoute also accepts, and requires a non-empty alias.
     */
    private boolean isSupportedShowType(String firstPart, String secondPart) {
        boolean supportedShowType = "shows".equals(firstPart) ||
                "series".equals(firstPart) ||
                "shows-current".equals(firstPart) ||
                "series-current".equals(firstPart);

        boolean hasValidSecondPart = !TextUtils.isEmpty(secondPart);

        return supportedShowType && hasValidSecondPart;
    }

    private boolean hasBranchExtra(Intent intent) {
        if (intent != null) {
            // A missing extra counts as false.
            return intent.getBooleanExtra("BRANCH LINK", false);
        }
        return false;
    }

    /**
     * Reads the URI from intent.getData(), so callers are expected to check hasData first.
     */
    public void handleIntent(Intent intent, Context context) {
        Log.d("alexaMessage", "DeepLinkManager handleIntent");
        boolean hasBranchLink = hasBranchExtra(intent);
        Uri data = intent.getData();
        String schemeSpecificPart = data.getSchemeSpecificPart();

        if (schemeSpecificPart.length() <= 2) {
            if (CloudPathManager.getInstance().isReady()) {
                Intent finalIntent = new Intent(context, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
                finalIntent.putExtra("BRANCH LINK", hasBranchLink);
                finalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(finalIntent);
            } else {
                final Intent splashIntent = new Intent(context, NavigationManager.getInstance().getClassProvider().getSplashActivityClass());
                splashIntent.putExtra("BRANCH LINK", hasBranchLink);
                splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(splashIntent);
            }
        } else {
            // Drops the leading // so the path starts at the first segment.
            String path = schemeSpecificPart.substring(2);
            // The index is taken in the unstripped string, hence the minus 2 below. For
            // //shows/abc?x=1 the ? is at 11, path is shows/abc?x=1, and substring(0, 9) leaves
            // shows/abc.
            int queryStringIndex = schemeSpecificPart.indexOf("?");

            if (queryStringIndex > 1) {
                path = path.substring(0, queryStringIndex - 2);
            }

            // Segments after the third are ignored. For a path with no slash, parts[0] is the
            // whole path and part 2 is empty.
            String[] parts = path.split("/");
            String finalPart1 = parts[0];
            String finalPart2 = parts.length > 1 ? parts[1] : "";

            // An explicit deep_link_part_3 extra takes precedence over the third path segment.
            String finalPart3 = intent.getStringExtra("deep_link_part_3");
            boolean isAlexaExtra = intent.getBooleanExtra("from_alexa", false);

            if (finalPart3 == null && parts.length > 2) {
                finalPart3 = parts[2];
            }

            // A first segment of close starts nothing.
            if (!finalPart1.equals("close")) {
                Intent finalIntent;
                if (CloudPathManager.getInstance().isReady()) {
                    Log.d("alexaMessage", "DeepLinkManager finalIntent = MainActivity");
                    finalIntent = new Intent(context, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
                } else {
                    Log.d("alexaMessage", "DeepLinkManager finalIntent = SplashActivity");
                    finalIntent = new Intent(context, NavigationManager.getInstance().getClassProvider().getSplashActivityClass());
                }

                finalIntent.putExtra("deep_link_part_1", finalPart1);
                finalIntent.putExtra("deep_link_part_2", finalPart2);
                finalIntent.putExtra("deep_link_part_3", finalPart3);
                finalIntent.putExtra("from_alexa", isAlexaExtra);
                finalIntent.putExtra("BRANCH LINK", hasBranchLink);
                // Unlike the path-less case, this uses SINGLE_TOP without CLEAR_TASK, so a
                // matching activity already on top can receive the extras instead of a new
                // instance. The original URI is kept as data.
                finalIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                finalIntent.setData(data);

                context.startActivity(finalIntent);
                Log.d("alexaMessage", "DeepLinkManager started finalIntent");
            }
        }
    }

    public static boolean hasData(Intent intent) {
        return intent != null && intent.getData() != null;
    }

    /**
     * Routes on the first segment in a fixed order: video with an id, supported show types,
     * sign-up or sign-in, content-preference, mvpd-picker, then a fallthrough that only reports
     * completion. thirdPart is not used here.
     */
    public void navigate(String firstPart,
                         String secondPart,
                         String thirdPart,
                         boolean isFromAlexa,
                         boolean hasBranchLink,
                         Activity currentActivity,
                         DeepLinkCallback callback) {
        Log.d("alexaMessage", "DeepLinkManager startNewActivityIfNeeded");

        if ("video".equals(firstPart) && !org.apache.commons.lang.StringUtils.isEmpty(secondPart)) {
            Log.d("alexaMessage", "DeepLinkManager video type");
            Intent intent = new Intent(
                    currentActivity,
                    NavigationManager.getInstance().getClassProvider().getVideoPlayerActivityClass(currentActivity.getResources()));
            intent.putExtra("videoId", secondPart);
            // Alexa wins over Branch when both flags are set; see describeSource.
            String referrer = describeSource(isFromAlexa, hasBranchLink);
            intent.putExtra("BRANCH LINK", hasBranchLink);
            intent.putExtra("referrer", referrer);
            // CLEAR_TOP removes any activities above an existing player instance rather than
            // stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.d("alexaMessage", "DeepLinkManager starting VideoPlayerActivity");
            currentActivity.startActivity(intent);
            notifyCallback(callback, true);
        } else if (isSupportedShowType(firstPart, secondPart)) {
            startDeepLinkActivity(currentActivity, secondPart);
            notifyCallback(callback, true);
        } else if ("sign-up".equals(firstPart) ||
                "sign-in".equals(firstPart)) {
            Class<?> dclass = NavigationManager.getInstance().getClassProvider().getSignUpActivityClass();
            Intent intent = new Intent(currentActivity, dclass);
            intent.putExtra("page", firstPart);
            currentActivity.startActivity(intent);
            MParticleAnalytics.trackMarketing("Marketing");
            notifyCallback(callback, true);
        } else if ("content-preference".equals(firstPart)) {
            Intent intent = new Intent(currentActivity, OnboardActivity.class);
            intent.putExtra("deeplink", "content-preference");
            currentActivity.startActivity(intent);
        } else if ("mvpd-picker".equals(firstPart)) {
            // Hands control to the auth manager's flow; completion is not reported here.
            CloudPathManager.getInstance().getAuthManager().startAuthentication(currentActivity, MvpdAuthActivity.class, "mainAuthentication");
        } else {
            notifyCallback(callback, true);
        }
    }

    /**
     * Mirrors the first three branches of navigate without starting anything. It returns null for
     * every other route, including content-preference and mvpd-picker. The sign-up and sign-in
     * branch still tracks a marketing event even though no screen has opened yet.
     */
    public Intent buildIntent(String firstPart, String secondPart, boolean isFromAlexa, boolean hasBranchLink, Context context) {
        Intent intent = null;
        if ("video".equals(firstPart) && !org.apache.commons.lang.StringUtils.isEmpty(secondPart)) {
            intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getVideoPlayerActivityClass(context.getResources()));
            intent.putExtra("videoId", secondPart);
            intent.putExtra("BRANCH LINK", hasBranchLink);
            String referrer = describeSource(isFromAlexa, hasBranchLink);
            intent.putExtra("referrer", referrer);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (isSupportedShowType(firstPart, secondPart)) {
            intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getShowActivityClass());
            intent.putExtra("urlAlias", secondPart);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if ("sign-up".equals(firstPart) ||
                "sign-in".equals(firstPart)) {
            MParticleAnalytics.trackMarketing("Marketing");
            intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getSignUpActivityClass());
            intent.putExtra("page", firstPart);
        }
        return intent;
    }

    private void notifyCallback(DeepLinkCallback callback, Boolean success) {
        if (callback != null) {
            callback.onComplete(success);
        }
    }

    /**
     * Maps a first segment onto a tab route, defaulting to home for null or unknown values. For
     * example, allseries becomes shows through isShowRoute, and firetvsearch becomes home.
     */
    public static String normalizeRoute(String routeType) {
        String finalRouteType = "home";

        if ("networks".equals(routeType)) {
            finalRouteType = "networks";
        } else if ("schedule".equals(routeType)) {
            finalRouteType = "schedule";
        } else if ("live".equals(routeType)) {
            finalRouteType = "live";
        } else if ("search".equals(routeType)) {
            finalRouteType = "search";
        } else if ("settings".equals(routeType)) {
            finalRouteType = "settings";
        } else if (isShowRoute(routeType)) {
            finalRouteType = "shows";
        } else if ("home".equals(routeType)) {
            finalRouteType = "home";
        }

        return finalRouteType;
    }

    /**
     * Only networks and firetvsearch keep a non-empty second segment; every other route gets an
     * empty string. For example, (networks, abc) gives abc, while (search, abc) gives the empty
     * string.
     */
    public static String filterSecondPart(String pathFirstPart, String pathSecondPart) {
        boolean shouldReturnSecondPart = !isShowRoute(pathFirstPart) &&
                (("networks".equals(pathFirstPart) && !TextUtils.isEmpty(pathSecondPart)) ||
                ("firetvsearch".equals(pathFirstPart) && !TextUtils.isEmpty(pathSecondPart)));

        return shouldReturnSecondPart ? pathSecondPart : "";
    }

    /**
     * Builds fragment arguments from the path segments. A null first segment, any show or series
     * route, or an unknown route all yield an empty Bundle. The network choice goes under
     * BRAND_CHOICE_DEEPLINK rather than a deep_link_part key.
     */
    public static Bundle createBundle(String pathFirstPart, String pathSecondPart, String pathThirdPart) {
        Bundle bundle = new Bundle();

        if (pathFirstPart == null) {
            return bundle;
        }

        switch (pathFirstPart) {
            case "networks":
                bundle.putString("BRAND_CHOICE_DEEPLINK", pathSecondPart);
                break;

            case "firetvsearch":
            case "search":
                bundle.putString("deep_link_part_2", pathSecondPart);
                break;

            case "allshows":
            case "allseries":
                bundle.putString("deep_link_part_1", pathFirstPart);
                bundle.putString("deep_link_part_2", pathSecondPart);
                bundle.putString("deep_link_part_3", pathThirdPart);
                break;

            case "shows":
            case "series":
            case "shows-current":
            case "series-current":
            case "shows-classic":
            case "series-classic":
                break;

            case "live":
                bundle.putString("deep_link_part_2", pathSecondPart);
                break;
        }

        return bundle;
    }

    /**
     * Wider than isSupportedShowType: it also includes the classic and all variants.
     */
    private static boolean isShowRoute(String routeType) {
        return "shows".equals(routeType) ||
                "series".equals(routeType) ||
                "shows-current".equals(routeType) ||
                "series-current".equals(routeType) ||
                "shows-classic".equals(routeType) ||
                "series-classic".equals(routeType) ||
                "allshows".equals(routeType) ||
                "allseries".equals(routeType);
    }

    /**
     * Opens the show screen keyed by its URL alias, matching the show branch of buildIntent.
     */
    private void startDeepLinkActivity(Activity currentActivity, String showAlias) {
        Intent intent = new Intent(currentActivity, NavigationManager.getInstance().getClassProvider().getShowActivityClass());
        intent.putExtra("urlAlias", showAlias);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentActivity.startActivity(intent);
    }

    /**
     * Only the first-part extra is checked, and handleIntent always sets it when it forwards a
     * link.
     */
    public static boolean hasDeepLinkParts(Intent intent) {
        return intent != null && intent.hasExtra("deep_link_part_1");
    }

    /**
     * Same as createBundle.
     */
    public static Bundle createArguments(String pathFirstPart, String pathSecondPart, String pathThirdPart) {
        return createBundle(pathFirstPart, pathSecondPart, pathThirdPart);
    }

    /**
     * Same as hasDeepLinkParts.
     */
    public static boolean hasDeepLink(Intent intent) {
        return hasDeepLinkParts(intent);
    }

    /**
     * Alexa takes precedence, then Branch; anything else is reported as a custom scheme link.
     */
    private String describeSource(boolean isFromAlexa, boolean hasBranchLink) {
        String referrer = isFromAlexa ? "Alexa VSK" :
                hasBranchLink ? "Branch Link" :
                        "custom schema deep-link";
        return referrer;
    }
}
