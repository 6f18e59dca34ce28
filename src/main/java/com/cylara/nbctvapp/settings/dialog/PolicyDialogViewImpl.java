/*
 * Opens each policy page as a LandingDialog on the activity held in NavigatorImpl's activityRef.
 * Each public method pairs a localized title from resources with a URL from AppConfig and a
 * full-screen flag, then shares showDialog. Privacy and do-not-sell pass true; the viewing policy
 * and terms of use pass false.
 */
package com.cylara.nbctvapp.settings.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.logic.config.AppConfig;
import com.cylara.nbctvapp.dialog.landing.LandingDialog;
import com.nbcu.tve.oxygentv.androidtv.R;

public class PolicyDialogViewImpl extends NavigatorImpl implements PolicyDialogView {

    /**
     * Tag used when showing every policy dialog, so all four dialogs share one fragment tag.
     */
    public String dialogTag = "fragment_dialog";

    /**
     * Precondition: activityRef.get() is non-null; each caller checks it immediately before the
     * call.
     */
    private void showDialog(String name, String link, Boolean showFullScreen) {
        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
        DialogFragment newFragment = LandingDialog.newInstance(name, link, showFullScreen);
        // The Dialog_FullScreen style is applied whatever showFullScreen is; that flag only goes
        // to LandingDialog.newInstance.
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        newFragment.show(fragmentManager, dialogTag);
    }

    @Override
    public void showViewingPolicy() {
        if(activityRef.get() != null) {
            showDialog(activityRef.get().getApplicationContext().getString(R.string.video_viewing_policy), AppConfig.getInstance().getVideoViewingPolicyUrl(), false);
        }
    }

    @Override
    public void showPrivacyPolicy() {
        if(activityRef.get() != null) {
            showDialog(activityRef.get().getApplicationContext().getString(R.string.settings_privacy), AppConfig.getInstance().getPrivacyPolicyUrl(), true);
        }
    }

    @Override
    public void showTermsOfUse() {
        if(activityRef.get() != null) {
            showDialog(activityRef.get().getApplicationContext().getString(R.string.terms_of_use), AppConfig.getInstance().getTermsOfUseUrl(), false);
        }
    }

    @Override
    public void showDoNotSell() {
        if(activityRef.get() != null) {
            showDialog(activityRef.get().getApplicationContext().getString(R.string.settings_do_not_sell_my_personal_info), AppConfig.getInstance().getDoNotSellUrl(), true);
        }
    }
}
