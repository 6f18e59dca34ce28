/*
 * Decides when a Fire TV user sees a one-time cross-fade and performs it. canSwapToAuth needs an
 * NBCAuthManager login while the signed-in success preference is unset. canSwapToCredit needs an
 * MVPD login while the provider-linked preference is unset. Each crossFadeIf method runs the fade
 * and then sets its matching preference. After that, the check reads false until the preference is
 * cleared elsewhere.
 */
package com.cylara.nbctvapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;

/*
 * Provides graphical animation of transition between Auth and Credit UI
 * for Fire TV users, and a shared interface for eligibility.
 */
public class CrossFadeUtils {
    /* Duration of each fade, in milliseconds */
    private static long animationDuration = 5000L;

    private static boolean isAuthEligible() {
        boolean isAuthenticated = NBCAuthManager.getInstance().isLoggedIn();
        boolean hasNotSeenSSO = !AppPreferences.isAmazonSignedInSuccessShown();
        return isAuthenticated && hasNotSeenSSO;
    }

    private static boolean isPromptEligible() {
        boolean isAuthenticated = AuthUtils2.isMvpdLoggedIn();
        boolean hasNotSeenSSO = !AppPreferences.isAmazonProviderLinkedSuccessShown();
        return isAuthenticated && hasNotSeenSSO;
    }

    /**
     * The Fire TV check comes first, so on other devices the login state and preferences are never
     * read.
     */
    public static boolean canSwapToCredit() {
        return DeviceType.getInstance().isFireTv() && isPromptEligible();
    }

    public static boolean canSwapToAuth() {
        return DeviceType.getInstance().isFireTv() && isAuthEligible();
    }

    private static void crossFade(View fadeInView, View fadeOutView) {
        if (fadeInView == null || fadeOutView == null) return;

        // Alpha is set to 0 before making the view visible, so it does not appear at full opacity
        // for a frame before fading in.
        fadeInView.setAlpha(0f);
        fadeInView.setVisibility(View.VISIBLE);

        // A view keeps reusing the same ViewPropertyAnimator, so passing null clears any listener
        // left from an earlier animation on this view.
        fadeInView.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null);

        // The outgoing view is reset to visible and opaque in case an earlier fade left it gone.
        // Both fades run together for animationDuration (5000 ms each).
        fadeOutView.setVisibility(View.VISIBLE);
        fadeOutView.setAlpha(1f);
        fadeOutView.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE rather than only transparent, so the faded view stops taking layout
                        // space and focus.
                        fadeOutView.setVisibility(View.GONE);
                    }
                });
    }

    public static void crossFadeIfPromptEligible(View fadeInView, View fadeOutView) {
        if (canSwapToCredit()) {
            crossFade(fadeInView, fadeOutView);
            // The preference is written as soon as the animation starts, not when it ends, so
            // leaving the screen mid-fade still counts as shown.
            AppPreferences.setAmazonProviderLinkedSuccessShown(true);
        }
    }

    public static void crossFadeIfAuthEligible(View fadeInView, View fadeOutView) {
        if (canSwapToAuth()) {
            crossFade(fadeInView, fadeOutView);
            AppPreferences.setAmazonSignedInSuccessShown(true);
        }
    }
}
