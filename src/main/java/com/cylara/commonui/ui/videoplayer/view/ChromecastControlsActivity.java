package com.cylara.commonui.ui.videoplayer.view;

/**
 * The player screen while the video plays on a cast device: the same player screen, whose
 * player fragment shows the cast controls.
 */
public class ChromecastControlsActivity extends VideoPlayerActivity {
}
