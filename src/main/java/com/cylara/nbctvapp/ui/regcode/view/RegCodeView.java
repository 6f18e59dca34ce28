package com.cylara.nbctvapp.ui.regcode.view;

import com.cylara.logic.model.Video;

/**
 * This is the interface which needs to be implemented in order to control a regCode view.
 */
public interface RegCodeView {

    /**
     * Asks the view to request capabilities after an MVPD link succeeds; the view model always
     * passes true for isTrial.
     */
    void sendCapabilityRequest(boolean isTrial);

    /**
     * This will show a custom toast based on setting the message and offset.
     *
     * @param message The message which should be displayed in the custom toast.
     * @param offset  The horizontal offset of the custom toast in pixels.
     */
    void showCustomToast(String message, int offset);

    /**
     * Tell the view to close
     */
    void closeScreen();


    /**
     * Tell the view to set the result with a video to provide to the caller.
     * @param resultCode the code which should be stored as the result code
     * @param video the video to be sent back as extra data.
     */
    void setResultWithVideo(int resultCode, Video video);
}
