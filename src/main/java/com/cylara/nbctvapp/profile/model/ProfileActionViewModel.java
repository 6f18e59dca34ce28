/*
 * Holds the profile screen's latest account action as LiveData. signOut and unlinkMvpd each set a
 * ProfileAction, and observers of getAction react to it.
 */
package com.cylara.nbctvapp.profile.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ProfileActionViewModel {
    /**
     * Only the last action is kept, so an observer that attaches later still receives the most
     * recent value.
     */
    private MutableLiveData<ProfileAction> action = new MutableLiveData<>();

    public LiveData<ProfileAction> getAction() {
        return action;
    }

    public void signOut() {
        // LiveData.setValue must be called on the main thread, so signOut and unlinkMvpd must be
        // too.
        action.setValue(ProfileAction.SIGN_OUT);
    }

    public void unlinkMvpd() {
        action.setValue(ProfileAction.UNLINK_MVPD);
    }
}
