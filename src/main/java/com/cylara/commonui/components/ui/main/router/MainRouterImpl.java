/*
 * Carries out main-screen navigation on the activity held in the inherited activityRef. It starts
 * activities through an Intent and places fragments in the shared content frame.
 */
package com.cylara.commonui.components.ui.main.router;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

public class MainRouterImpl extends NavigatorImpl implements MainRouter {

    @Override
    public void navigateToActivity(Class activityArg) {
        Intent intent = new Intent(activityRef.get(), activityArg);
        activityRef.get().startActivity(intent);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // If the activity or the fragment is missing, the call silently does nothing.
        if (activityRef == null || activityRef.get() == null || fragment == null) {
            return;
        }

        // Replaces the content frame and records the transaction on the back stack under the
        // fragment's class name, so a back press restores the previous fragment.
        activityRef.get().getSupportFragmentManager().beginTransaction()
                .replace(CommonUiViewIds.contentFrame, fragment).addToBackStack(fragment.getClass().getName())
                .commit();
    }
}
