/*
 * Hosts the fork flow and, as the ForkView, sends the user's choice to the next screen according
 * to DeviceType. Both authenticateVideo and onDismissed switch on device types 3 and 4. Type 3
 * starts the auth flow with the flow name "nbcFirst" or "mvpdFirst", and type 4 starts video
 * authentication or the MVPD activity. Any other type does nothing. Each route passes the
 * inherited video along, and onForkComplete ends the activity with result code 1499.
 */
package com.cylara.nbctvapp.ui.identity.fork.view;

import android.content.Intent;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.ui.identity.fork.view.ForkView;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.util.DeviceType;

import org.parceler.Parcels;

public class ForkParentActivity extends com.cylara.commonui.ui.identity.fork.view.ForkParentActivity implements ForkView {
    private void startVideoAuthentication() {
        // Same call as startAuthFlow("videoAuthentication").
        CloudPathManager.getInstance().getAuthManager().startAuthFlow(this, NavigationManager.getInstance().getClassProvider().getAuthActivityClass(), "videoAuthentication", video);
    }

    @Override
    protected void initViews() {
    }

    private void startMvpdActivity() {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMvpdActivityClass());
        attachVideo(intent);
        // The MVPD screen's result comes back to this activity tagged with request code 30.
        startActivityForResult(intent, 30);
    }

    @Override
    protected void showForkFragment() {
        replaceContentFragment(ForkFragment.newInstance(video));
    }

    /**
     * Starts the auth flow with the given flow name and the video.
     */
    private void startAuthFlow(String flowName) {
        CloudPathManager.getInstance().getAuthManager().startAuthFlow(this, NavigationManager.getInstance().getClassProvider().getAuthActivityClass(), flowName, video);
    }

    @Override
    public void authenticateVideo() {
        // There is no default branch, so device types other than 3 and 4 leave the user on the
        // fork screen.
        switch (DeviceType.getInstance().getType()) {
            case 3:
                startAuthFlow("nbcFirst");
                break;
            case 4:
                startVideoAuthentication();
                break;
        }
    }

    @Override
    public void onForkComplete() {
        // Callers see the custom code 1499 rather than RESULT_OK.
        setResult(1499);
        finish();
    }

    @Override
    public void onDismissed() {
        switch (DeviceType.getInstance().getType()) {
            case 3:
                startAuthFlow("mvpdFirst");
                break;
            case 4:
                startMvpdActivity();
                break;
        }
    }

    private void attachVideo(Intent intent) {
        // With a null video the intent carries no "video" extra at all.
        if (this.video != null) {
            intent.putExtra("video", Parcels.wrap(this.video));
        }
    }
}
