/*
 * Sign-out confirmation view model. confirmSignOut and cancelSignOut set RESULT_OK or
 * RESULT_CANCELED on the hosting activity and finish it, so whoever started it for a result
 * receives the choice. The context must be an Activity. The constructor builds a title string that
 * includes the trial-credit value, and updateTitle then only notifies the signOutTitle binding.
 */
package com.cylara.nbctvapp.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.viewmodel.BaseViewModel;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SignOutViewModel extends BaseViewModel {
    private Context context;

    public SignOutViewModel(Context context) {
        this.context = context;
        updateTitle(context.getResources().getString(R.string.sign_out_title) + " " + CloudPathManager.getInstance().getAuthManager().hasTrialCredits());
    }

    public void updateTitle(String secondLine) {
        notifyPropertyChanged(BR.signOutTitle);
    }

    public void confirmSignOut() {
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    public void cancelSignOut() {
        ((Activity) context).setResult(Activity.RESULT_CANCELED);
        ((Activity) context).finish();
    }

}
