/*
 * Carries out the login screen's navigation on the activity held in activityRef, which comes from
 * NavigatorImpl. Cancel and dismiss set different result codes and then finish. Authentication
 * starts only while the activity is resumed.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router;

import android.content.Intent;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.commonui.util.ActivityStateUtil;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DeviceType;

public class OutOfPackageNbcAuthRouterImpl extends NavigatorImpl implements OutOfPackageNbcAuthRouter {

    @Override
    public void startAuthentication(Video video) {
        // Skips the launch entirely when the activity is not resumed, so no authentication screen
        // opens from the background.
        if (!ActivityStateUtil.isActivityResumed(activityRef)) {
            return;
        }

        // TV devices hand off to the CloudPathManager auth manager with the navigation manager's
        // auth target class. Other devices start an auth activity.
        if (DeviceType.getInstance().isTvDevice()) {
            CloudPathManager.getInstance().getAuthManager()
                    .startAuthentication(activityRef.get(), NavigationManager.getInstance().getClassProvider().getAuthTargetClass(),
                            "videoAuthentication", video);
        } else {
            Intent intent = AuthActivityIntentHelper.createIntentForVideo(activityRef.get(), video);
            // Request code 20 lets the activity match the result in onActivityResult.
            activityRef.get().startActivityForResult(intent, 20);
        }
    }

    @Override
    public void cancel() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().setResult(20);
            activityRef.get().finish();
        }
    }

    @Override
    public void dismiss() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().setResult(1499);
            activityRef.get().finish();
        }
    }

    @Override
    public void openOutOfPackage(OutOfPackageData data) {
        // Only the provider URL from the data is used.
        openExternalUrl(data.getProviderUrl());
    }
}
