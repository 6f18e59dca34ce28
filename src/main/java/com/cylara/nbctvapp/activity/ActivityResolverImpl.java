/*
 * Maps each screen role the navigation layer asks for to a concrete activity class. Many roles
 * resolve to the same few classes: MainActivity, ShowDetailsActivity, DeepLinkActivity,
 * MvpdAuthActivity and RegCodeActivity. The player class alone can be changed without code: it is
 * looked up by a class name held in a string resource. The interface overrides come first,
 * followed by extra getters that return the same classes under other names.
 */
package com.cylara.nbctvapp.activity;

import android.content.res.Resources;

import com.cylara.logic.managers.ScreenClassProvider;
import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.nbctvapp.ui.identity.mvpd.view.MvpdAuthActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditActivity;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;
import com.cylara.nbctvapp.ui.usecredit.UseCreditParentActivity;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ActivityResolverImpl implements ScreenClassProvider {

    @Override
    public Class getHomeScreenClass() {
        return MainActivity.class;
    }

    @Override
    public Class getSettingsScreenClass() {
        // settings is a section of the main screen
        return MainActivity.class;
    }

    @Override
    public Class getProfileScreenClass() {
        // the profile is a section of the main screen
        return MainActivity.class;
    }

    @Override
    public Class getPlayerScreenClass() {
        return VideoPlayerActivity.class;
    }

    @Override
    public Class getScreenClassForResources(Resources resources) {
        // Example: if the resource names a class that is not on the classpath, forName throws
        // ClassNotFoundException and VideoPlayerActivity is returned. The resolved class is not
        // checked to be an activity.
        String className = resources.getString(R.string.VideoPlayerActivity_class_name);
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // using default class
        }
        return VideoPlayerActivity.class;
    }

    @Override
    public Class getSearchScreenClass() {
        // search is a section of the main screen
        return MainActivity.class;
    }

    @Override
    public Class getOnboardingScreenClass() {
        // Onboarding starts from the splash screen.
        return SplashScreen.class;
    }


    @Override
    public Class getDetailScreenClass() {
        return ShowDetailsActivity.class;
    }

    @Override
    public Class getLiveScreenClass() {
        // live is a section of the main screen
        return MainActivity.class;
    }

    @Override
    public Class getWebScreenClass() {
        // The web screen role resolves to the MVPD sign-in activity.
        return MvpdAuthActivity.class;
    }

    @Override
    public Class getErrorScreenClass() {
        // The error screen role resolves to the out-of-credit activity.
        return OutOfCreditActivity.class;
    }

    @Override
    public Class getDefaultScreenClass() {
        // DeepLinkActivity is the default; the four launch and default getters below return it
        // too.
        return DeepLinkActivity.class;
    }

    // Names the callers use.

    public Class getVideoPlayerActivityClass(Resources resources) {
        // This and getVideoPlayerClass both delegate to the resource lookup, so the
        // string-resource override applies to them as well.
        return getScreenClassForResources(resources);
    }

    public Class getVideoPlayerClass(Resources resources) {
        return getScreenClassForResources(resources);
    }

    public Class getLaunchActivity() {
        return DeepLinkActivity.class;
    }

    public Class getLaunchActivityClass() {
        return DeepLinkActivity.class;
    }

    public Class getActivityClass() {
        return DeepLinkActivity.class;
    }

    public Class getDefaultClass() {
        return DeepLinkActivity.class;
    }

    public Class getMainActivityClass() {
        return MainActivity.class;
    }

    public Class getSplashActivityClass() {
        return SplashScreen.class;
    }

    public Class getShowActivityClass() {
        return ShowDetailsActivity.class;
    }

    /**
     * This and getPageActivityClass return the same ShowDetailsActivity as getDetailScreenClass.
     */
    public Class getAliasActivityClass() {
        return ShowDetailsActivity.class;
    }

    public Class getPageActivityClass() {
        return ShowDetailsActivity.class;
    }

    /**
     * Brand landing, fork and credit each have their own activity, with no interface role for them
     * above.
     */
    public Class getBrandActivityClass() {
        return BrandLandingActivity.class;
    }

    public Class getForkClass() {
        return ForkParentActivity.class;
    }

    public Class getCreditClass() {
        return UseCreditParentActivity.class;
    }

    /**
     * All four getters in this group return MvpdAuthActivity, including getSignInLabel. By
     * contrast, getDefaultLabel below returns RegCodeActivity.
     */
    public Class getMvpdActivityClass() {
        return MvpdAuthActivity.class;
    }

    public Class getMvpdClass() {
        return MvpdAuthActivity.class;
    }

    public Class getMvpdFirstActivity() {
        return MvpdAuthActivity.class;
    }

    public Class getSignInLabel() {
        return MvpdAuthActivity.class;
    }

    // TV sign-in is the activation-code screen.

    public Class getAuthActivityClass() {
        // All nine getters from here to the end return RegCodeActivity.
        return RegCodeActivity.class;
    }

    public Class getAuthClass() {
        return RegCodeActivity.class;
    }

    public Class getAuthTargetClass() {
        return RegCodeActivity.class;
    }

    public Class getAuthenticatedClass() {
        return RegCodeActivity.class;
    }

    public Class getMainAuthenticationActivity() {
        return RegCodeActivity.class;
    }

    public Class getLoginActivityClass() {
        return RegCodeActivity.class;
    }

    public Class getFireTvAuthActivityClass() {
        return RegCodeActivity.class;
    }

    public Class getDefaultLabel() {
        return RegCodeActivity.class;
    }

    public Class getSignUpActivityClass() {
        return RegCodeActivity.class;
    }
}
