/*
 * Converts an Alexa playback action string, plus an optional seek value, into a typed command.
 * Event-bus subscribers read that command through getAction and getSeekPosition.
 */
package com.cylara.admwrapper;

import android.util.Log;

public class VideoActionMessage {

    public enum ActionType {
        Play,
        Pause,
        Stop,
        Rewind,
        FastForward,
        StartOver,
        Seek,
        Previous,
        Next
    }

    /**
     * Stays null when the action string matches no case.
     */
    private ActionType action;
    private int seekPosition;

    /**
     * The action must be non-null, since switching on a null String throws NullPointerException.
     */
    VideoActionMessage(String action, String extraInfo) {
        switch (action) {
            case "play":
                setAction(ActionType.Play);
                break;
            case "pause":
                setAction(ActionType.Pause);
                break;
            case "stop":
                setAction(ActionType.Stop);
                break;
            case "fast-forward":
                setAction(ActionType.FastForward);
                break;
            case "rewind":
                setAction(ActionType.Rewind);
                break;
            case "prev":
                setAction(ActionType.Previous);
                break;
            case "next":
                setAction(ActionType.Next);
                break;
            case "start-over":
                setAction(ActionType.StartOver);
                break;
            case "seek":
                setAction(ActionType.Seek);

                if (extraInfo != null) {
                    // Integer.valueOf throws NumberFormatException for non-numeric text, and that
                    // exception escapes the constructor; a zero or absent value leaves
                    // seekPosition at its default 0.
                    int seekPosition = Integer.valueOf(extraInfo);

                    if (seekPosition != 0) {
                        setSeekPosition(seekPosition);
                    }
                }
                break;
            default:
                break;

        }
    }

    private void setAction(ActionType action) {
        this.action = action;
    }

    public ActionType getAction() {
        return this.action;
    }

    public int getSeekPosition() {
        return this.seekPosition;
    }

    private void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;

        Log.d("AlexaMessage", "VideoActionMessage Constructor: seek " + String.valueOf(seekPosition));
    }
}
