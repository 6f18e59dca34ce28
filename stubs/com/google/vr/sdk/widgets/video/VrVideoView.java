// Stand-in for Google VR SDK (com.google.vr:sdk-videowidget, not served): a 360-video view. This one
// plays the video flat with android.media.MediaPlayer on a SurfaceView and reports to the listener.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

public class VrVideoView extends FrameLayout {

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;
        public int inputFormat = FORMAT_DEFAULT;
    }

    private final SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private VrVideoEventListener listener = new VrVideoEventListener();
    private float volume = 1f;

    public VrVideoView(Context context) {
        this(context, null);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        setOnClickListener(v -> listener.onClick());
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener != null ? listener : new VrVideoEventListener();
    }

    /**
     * Empty: this view draws no info button, whereas the SDK shows or hides its own button here.
     */
    public void setInfoButtonEnabled(boolean enabled) {
    }

    /**
     * Options are not read, so inputFormat has no effect here and MediaPlayer handles the URI as
     * it is. The SDK uses inputFormat to choose between default and HLS handling.
     */
    public void loadVideo(Uri uri, Options options) throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(getContext(), uri);
        mediaPlayer.setVolume(volume, volume);
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
        mediaPlayer.setOnPreparedListener(mp -> listener.onLoadSuccess());
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onLoadError("Media error " + what + "/" + extra);
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    public void playVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : -1;
    }

    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : -1;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void pauseRendering() {
        pauseVideo();
    }

    /**
     * Empty: this view does no rendering of its own, whereas the SDK resumes its rendering here.
     */
    public void resumeRendering() {
    }

    public void shutdown() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
