/*
 * Shows the library's TrackSelectionDialogBuilder dialog for one renderer of the player's
 * DefaultTrackSelector. findRenderer picks the first video, audio or text renderer that has track
 * groups, and willHaveContent lets callers check for one before showing. Build the fragment
 * through createForTrackSelector, since that sets the selector and dismiss listener that
 * onCreateDialog and onDismiss read.
 */
package com.cylara.cpc.player.helper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

/**
 * Dialog for choosing the video, audio or text track of the player by hand; it shows the first
 * renderer of those types that has tracks.
 */
public class TrackSelectionDialog extends DialogFragment {

    /**
     * Set only through createForTrackSelector.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /** Whether any video, audio or text renderer has tracks to choose from. */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        return findRenderer(trackSelector) != C.INDEX_UNSET;
    }

    /**
     * Returns C.INDEX_UNSET when there is no selector, no mapped track info yet, or no matching
     * renderer with track groups. E.g. renderers [video with no groups, audio with 2 groups, text]
     * give index 1.
     */
    static int findRenderer(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if (info == null) {
            return C.INDEX_UNSET;
        }
        for (int i = 0; i < info.getRendererCount(); i++) {
            int type = info.getRendererType(i);
            if ((type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)
                    && info.getTrackGroups(i).length > 0) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
                                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TrackSelectionDialogBuilder(requireContext(), "Tracks", trackSelector, findRenderer(trackSelector)).build();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The caller's listener runs after the fragment's own dismiss handling.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
