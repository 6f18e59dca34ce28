/*
 * Opens settings-related screens by replacing the contentFrame container of the activity held in
 * the inherited activityRef. Each transaction is added to the back stack, so Back returns to the
 * screen that was there before. showSettings and showSettingsDetails both build a
 * SettingsFragment2 from the given bundle. The other three methods open fixed fragments with no
 * arguments.
 */
package com.cylara.nbctvapp.settings.view;

import android.os.Bundle;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.nbctvapp.settings.about.AboutFragment;
import com.cylara.nbctvapp.language.ui.LanguageFragment2;
import com.cylara.nbctvapp.settings.ui.SettingsFragment2;
import com.cylara.nbctvapp.profile.ui.MyProfileFragment;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SettingsViewImpl extends NavigatorImpl implements SettingsView{
    @Override
    public void showSettings(Bundle bundle) {
        if (activityRef != null) {
            SettingsFragment2 settingsFragment = new SettingsFragment2();
            // The bundle is attached before the transaction so the fragment can read it through
            // getArguments() once created; a null bundle leaves it with no arguments.
            settingsFragment.setArguments(bundle);
            // commit() runs the transaction asynchronously and throws IllegalStateException if
            // called after the activity has saved its state.
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, settingsFragment)
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showSettingsDetails(Bundle bundle) {
        // Identical to showSettings; any difference between the two screens comes only from the
        // bundle passed in.
        if (activityRef != null) {
            SettingsFragment2 settingsFragment = new SettingsFragment2();
            settingsFragment.setArguments(bundle);
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, settingsFragment)
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showProfile() {
        if (activityRef != null) {
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new MyProfileFragment())
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showLanguage() {
        if (activityRef != null) {
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new LanguageFragment2())
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showAbout() {
        if (activityRef != null) {
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new AboutFragment())
                    .addToBackStack("more")
                    .commit();
        }
    }
}
