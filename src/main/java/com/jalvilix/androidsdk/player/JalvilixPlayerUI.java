package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.UICallback;

/**
 * The view an app gives the SDK to play in: the video area, the ad containers (IMA ads in
 * dfpAdContainer, VPAID ads in the VPAID view), the captions and the control bar, in that order
 * from the back.
 */
public class JalvilixPlayerUI extends FrameLayout {

    /** Buttons of the control bar that the player shows, hides or marks active. */
    public enum ControlBarButtons {
        CC, FULLSCREEN, SEEKBAR
    }

    /** Buttons shown over the video. */
    public enum OverlayButtonTypes {
        PLAY, PAUSE, ERROR
    }

    /** The video area; the same object as videoUi. */
    public JalvilixVideoUI player;
    public JalvilixVideoUI videoUi;
    /** The control bar; the same object as controlBarUi. */
    public JalvilixControlBarUI controlBar;
    public JalvilixControlBarUI controlBarUi;
    public JalvilixCCUI ccUi;
    public JalvilixVpaidView vpaidContainer;

    public JalvilixPlayerUI(Context context) {
        super(context);
        init(context);
    }

    public JalvilixPlayerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Both names are assigned here, so they always refer to one object.
        player = videoUi = new JalvilixVideoUI(context);
        addView(videoUi, fill);

        // Order of addView sets stacking from back to front, so the ad containers draw above the
        // video.
        FrameLayout dfpAdContainer = new FrameLayout(context);
        dfpAdContainer.setId(R.id.dfpAdContainer);
        addView(dfpAdContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        vpaidContainer = new JalvilixVpaidView(context);
        vpaidContainer.setId(R.id.adVpaidView);
        // Transparent, so the video shows through wherever the ad draws nothing.
        vpaidContainer.setBackgroundColor(0);
        addView(vpaidContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        JalvilixCC608UI ccView = new JalvilixCC608UI(context);
        ccView.setId(R.id.jalvilixCC);
        // Bottom-aligned and added before the control bar, which therefore draws over the
        // captions.
        addView(ccView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ccUi = new JalvilixCCUI(ccView);

        controlBar = controlBarUi = new JalvilixControlBarUI(context);
        addView(controlBarUi, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The receiver of the user's actions on the video area and the control bar. */
    public void setListener(UICallback listener) {
        // Both views report to the same listener.
        videoUi.setListener(listener);
        controlBarUi.setListener(listener);
    }

    public void onResume() {
        // Only the VR view needs resuming; with a plain surface it is null.
        if (videoUi.getVrView() != null) {
            videoUi.getVrView().resumeRendering();
        }
    }
}
