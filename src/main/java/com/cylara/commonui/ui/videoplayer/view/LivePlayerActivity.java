package com.cylara.commonui.ui.videoplayer.view;

/**
 * The player screen for a live stream.
 */
public class LivePlayerActivity extends VideoPlayerActivity {
}
