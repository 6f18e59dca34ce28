/*
 * Navigates from the live player using the activity held in activityRef. Both actions return
 * without effect unless that activity is resumed.
 */
package com.cylara.commonui.components.ui.player.live.router;

import android.content.Intent;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.commonui.util.ActivityStateUtil;
import com.cylara.logic.model.Video;

public class LivePlayerRouterImpl extends NavigatorImpl implements LivePlayerRouter {

    @Override
    public void showNetworkNotIncluded(Video video, String logoUrl) {
        if (!ActivityStateUtil.isActivityResumed( activityRef))
            return;
        // The logo is written onto the video object itself before the intent is built, so the
        // video passed to the intent helper already carries it.
        video.setWhiteBrandLogo(logoUrl);

        Intent intent = OutOfPackageIntentHelper.createIntent(activityRef.get(), NetworkNotIncludedActivity.class, video, OutOfPackageProviderImageType.WHITE);
        activityRef.get().startActivity(intent);
    }

    @Override
    public void goBack() {
        if (!ActivityStateUtil.isActivityResumed( activityRef))
            return;
        // Going back is delegated to the activity's own back handling.
        activityRef.get().onBackPressed();
    }
}
