package com.cylara.commonui.components.ui.onboarding.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.preferences.AppPreferences;

/**
 * First-launch onboarding: marks the first launch complete and continues to the main screen
 * (the onboarding picks of categories and favorites have no view model in this tree).
 */
public class OnboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First launch is marked complete before the main screen opens.
        AppPreferences.setFirstLaunchComplete(true);
        startActivity(new Intent(this, NavigationManager.getInstance().getClassProvider().getMainActivityClass()));
        // Finishing keeps onboarding off the back stack, so back from the main screen does not
        // return here.
        finish();
    }
}
