/*
 * Base activity of the fork screen: it builds a single frame as its content, unwraps the
 * Parceler-wrapped video extra, and lets the subclass put its fork fragment into that frame. The
 * subclass supplies showForkFragment and the ForkView methods not implemented here, such as
 * authenticateVideo; launchAuth and onSignInRequested both route to that method, and
 * onVodAuthorized ends the screen with a result.
 */
package com.cylara.commonui.ui.identity.fork.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.logic.model.Video;

import org.parceler.Parcels;

/**
 * Hosts the fork screen for the video of the "video" extra; the app's screen supplies the fork
 * fragment and what the choices start.
 */
public abstract class ForkParentActivity extends AppCompatActivity implements ForkView {

    protected Video video;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrame = new FrameLayout(this);
        // The id is set before any fragment is placed, because replaceContentFragment targets the
        // frame by this id.
        contentFrame.setId(CommonUiViewIds.contentFrame);
        setContentView(contentFrame);
        // Unwrapped before initViews and showForkFragment so subclasses can read it there; it
        // stays null without the extra.
        Parcelable extra = getIntent().getParcelableExtra("video");
        if (extra != null) {
            video = Parcels.unwrap(extra);
        }
        initViews();
        // On recreation the fragment manager restores the fork fragment itself, so showing it
        // again would replace the restored one with a fresh instance.
        if (savedInstanceState == null) {
            showForkFragment();
        }
    }

    protected void initViews() {
    }

    protected abstract void showForkFragment();

    protected void replaceContentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(CommonUiViewIds.contentFrame, fragment)
                .commit();
    }

    /**
     * The video may now play: the caller gets the success code (1499).
     */
    @Override
    public void onVodAuthorized() {
        setResult(1499);
        finish();
    }

    @Override
    public void launchAuth(AuthScene scene) {
        // The scene is not used; every launch takes the same authenticateVideo path.
        authenticateVideo();
    }

    @Override
    public void onSignInRequested() {
        authenticateVideo();
    }
}
