package com.cylara.commonui.adapters3;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.BindingAdapter;
import com.cylara.logic.model.Video;

/**
 * The flag (badge) of a video tile.
 */
public final class VideoFlagBindingAdapter {

    private VideoFlagBindingAdapter() {
    }

    /** Flags a live video; the flag is hidden for any other video. */
    @BindingAdapter("videoFlag")
    public static void setFlag(TextView view, Video video) {
        // A null video hides the flag too.
        if (video != null && video.isLive()) {
            view.setText("LIVE");
            view.setVisibility(View.VISIBLE);
        } else {
            // Only visibility changes here; any earlier text stays but is not shown.
            view.setVisibility(View.GONE);
        }
    }
}
