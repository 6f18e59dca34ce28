package com.cylara.commonui.ui.identity.fork.view;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.cylara.logic.model.Video;

import org.parceler.Parcels;

/**
 * Step of the sign-in funnel: reads its video from the "video" argument and reports to the fork
 * screen hosting it.
 */
public abstract class AuthFunnelFragment extends Fragment {

    protected Video video;

    /**
     * Name of the funnel step, as analytics report it.
     */
    protected abstract String getFunnelName();

    /**
     * Leaves `video` as it was when there is no argument or no "video" parcelable.
     */
    protected void readVideoArgument() {
        if (getArguments() != null) {
            Parcelable extra = getArguments().getParcelable("video");
            if (extra != null) {
                video = Parcels.unwrap(extra);
            }
        }
    }

    /**
     * The hosting fork screen.
     */
    protected ForkView getForkView() {
        // Null when detached; throws ClassCastException if the hosting activity does not implement
        // ForkView.
        return (ForkView) getActivity();
    }
}
