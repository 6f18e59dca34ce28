/*
 * Opens the brand screen from the brands list by launching the brand activity with the scheme as
 * the "BRAND" extra.
 */
package com.cylara.commonui.components.ui.networks.router;

import android.content.Intent;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.commonui.util.ActivityStateUtil;
import com.cylara.logic.managers.NavigationManager;

public class NetworksRouterImpl extends NavigatorImpl implements NetworksRouter {
    @Override
    public void openBrand(String brandScheme) {

        // Does nothing unless the referenced activity is currently resumed.
        if (!ActivityStateUtil.isActivityResumed(activityRef)) {
            return;
        }

        // The target activity class comes from the navigation manager's class provider.
        Intent intent = new Intent(activityRef.get(), NavigationManager.getInstance().getClassProvider().getBrandActivityClass());
        intent.putExtra("BRAND", brandScheme);
        activityRef.get().startActivity(intent);
    }
}
