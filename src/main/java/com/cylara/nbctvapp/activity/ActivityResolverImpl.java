package com.cylara.nbctvapp.activity;

import android.content.res.Resources;

import com.cylara.commonui.components.ui.authentication.view.AuthActivity;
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

/**
 * Maps each screen role used by NavigationManager to an activity class in this app.
 */
public class ActivityResolverImpl implements ScreenClassProvider {

    @Override
    public Class getHomeScreenClass() {
        return RegCodeActivity.class;
    }

    @Override
    public Class getSettingsScreenClass() {
        return SplashScreen.class;
    }

    @Override
    public Class getProfileScreenClass() {
        return AuthActivity.class;
    }

    @Override
    public Class getPlayerScreenClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getVideoPlayerScreenClass(Resources resources) {
        // The player class name comes from a string resource, so a build can swap in another
        // activity.
        String className = resources.getString(R.string.VideoPlayerActivity_class_name);
        try {
            // An unknown class name falls back to the default player below rather than failing.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // using default class
        }
        return VideoPlayerActivity.class;
    }

    @Override
    public Class getSearchScreenClass() {
        return UseCreditParentActivity.class;
    }

    @Override
    public Class getOnboardingScreenClass() {
        return MainActivity.class;
    }


    @Override
    public Class getDetailScreenClass() {
        return ShowDetailsActivity.class;
    }

    @Override
    public Class getLiveScreenClass() {
        return BrandLandingActivity.class;
    }

    @Override
    public Class getWebScreenClass() {
        return MvpdAuthActivity.class;
    }

    @Override
    public Class getErrorScreenClass() {
        return OutOfCreditActivity.class;
    }

    @Override
    public Class getDefaultScreenClass() {
        // Default screen is the deep link activity.
        return DeepLinkActivity.class;
    }
}
