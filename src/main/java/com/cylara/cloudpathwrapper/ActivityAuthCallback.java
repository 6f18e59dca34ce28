/*
 * Adapts the outcomes of an authentication request to a host Activity. It keeps the launch context
 * it was given at construction. A provider list is stored on the shared PlaybackDeviceManager
 * before the authenticated activity is opened, and a clientless result clears that list before the
 * clientless activity is opened. A direct provider result only records the selection.
 */
package com.cylara.cloudpathwrapper;

import android.app.Activity;

import com.cylara.logic.model.Video;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;

import java.util.List;

class ActivityAuthCallback implements PlaybackDeviceManager.AuthRequestCallback {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final Activity activity;
    private final Class activityClass;
    private final String sourceName;
    private final Video video;
    private final String sourcePath;

    ActivityAuthCallback(PlaybackDeviceManager playbackDeviceManager, Activity activity,
                         Class activityClass, String sourceName, Video video, String sourcePath) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.activity = activity;
        this.activityClass = activityClass;
        this.sourceName = sourceName;
        this.video = video;
        this.sourcePath = sourcePath;
    }

    @Override
    public void onMvpdList(List<AuthMVPD> mvpdList) {
        // The list is put on the manager first, so it is already in place when
        // launchAuthenticatedActivity runs.
        playbackDeviceManager.setMvpdList(mvpdList);
        PlaybackDeviceManager.launchAuthenticatedActivity(playbackDeviceManager, activity,
                activityClass, sourceName, video, sourcePath);
    }

    @Override
    public void onClientlessResult(ClientlessAuthResult result) {
        // Drops any list kept by an earlier onMvpdList. Only the manager, activity, class, result
        // and video are passed here, not sourceName or sourcePath.
        playbackDeviceManager.clearMvpdList();
        PlaybackDeviceManager.launchClientlessActivity(playbackDeviceManager, activity,
                activityClass, result, video);
    }

    @Override
    public void onMvpdResult(AuthMVPD mvpd) {
        // No screen is launched for a direct result; only the manager's selected provider changes.
        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, mvpd);
    }
}
