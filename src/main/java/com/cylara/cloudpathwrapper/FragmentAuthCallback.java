/*
 * Adapts the outcomes of an authentication request to a host Fragment. It keeps the launch context
 * it was given at construction. A provider list is stored on the shared PlaybackDeviceManager
 * before the authenticated fragment is opened, and a clientless result clears that list before the
 * clientless fragment is opened. A direct provider result only records the selection.
 */
package com.cylara.cloudpathwrapper;

import androidx.fragment.app.Fragment;

import com.cylara.logic.model.Video;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;

import java.util.List;

class FragmentAuthCallback implements PlaybackDeviceManager.AuthRequestCallback {

    private final PlaybackDeviceManager playbackDeviceManager;
    private final Fragment fragment;
    private final Class fragmentClass;
    private final String sourceName;
    private final Video video;
    private final String sourcePath;

    FragmentAuthCallback(PlaybackDeviceManager playbackDeviceManager, Fragment fragment,
                         Class fragmentClass, String sourceName, Video video, String sourcePath) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.fragment = fragment;
        this.fragmentClass = fragmentClass;
        this.sourceName = sourceName;
        this.video = video;
        this.sourcePath = sourcePath;
    }

    @Override
    public void onMvpdList(List<AuthMVPD> mvpdList) {
        // The list is put on the manager first, so it is already in place when
        // launchAuthenticatedFragment runs.
        playbackDeviceManager.setMvpdList(mvpdList);
        PlaybackDeviceManager.launchAuthenticatedFragment(playbackDeviceManager, fragment,
                fragmentClass, sourceName, video, sourcePath);
    }

    @Override
    public void onClientlessResult(ClientlessAuthResult result) {
        // Drops any list kept by an earlier onMvpdList. This launch gets neither the video nor the
        // source fields, unlike the Activity variant, which passes the video.
        playbackDeviceManager.clearMvpdList();
        PlaybackDeviceManager.launchClientlessFragment(playbackDeviceManager, fragment,
                fragmentClass, result);
    }

    @Override
    public void onMvpdResult(AuthMVPD mvpd) {
        // No fragment is launched for a direct result; only the manager's selected provider
        // changes.
        PlaybackDeviceManager.setSelectedMvpd(playbackDeviceManager, mvpd);
    }
}
