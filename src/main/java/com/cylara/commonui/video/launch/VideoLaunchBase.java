/*
 * Base for video launchers; onVideoSelected does nothing unless a subclass overrides it.
 */
package com.cylara.commonui.video.launch;

import com.cylara.logic.model.Video;

public abstract class VideoLaunchBase {

    public void onVideoSelected(Video video) {

    }

}
