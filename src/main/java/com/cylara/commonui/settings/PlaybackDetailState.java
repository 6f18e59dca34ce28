/*
 * Stores a checkbox's checked state as the "video_playback" preference. onCheckedChanged has the
 * CompoundButton listener's signature and forwards to the save method, which ignores the view and
 * commits synchronously.
 */
package com.cylara.commonui.settings;
import android.widget.CompoundButton;

import android.content.SharedPreferences;
import android.view.View;

import com.cylara.logic.preferences.AppPreferences;

public class PlaybackDetailState {
    public void savePlaybackPreference(View checkBox, boolean isChecked) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("video_playback", isChecked);
        editor.commit();
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        savePlaybackPreference(button, isChecked);
    }
}
