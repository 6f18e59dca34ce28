// Stand-in for the uicentric video player SDK (com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView):
// a plain container view that holds the preview player controller bound to it.
package com.uicentric.uicvideoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.control.PlayerController2;

public class ExoPlayerVideoView extends FrameLayout implements VideoViewListener {
    private PlayerController2 player;

    public ExoPlayerVideoView(Context context) {
        super(context);
    }

    public ExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(PlayerController2 player) {
        this.player = player;
    }

    public PlayerController2 getPlayer() {
        return player;
    }

    private int resizeMode;

    /** How the video is scaled into the view (the player's resize mode). */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
