package com.cylara.commonui.ui.outofcredit.view;

/**
 * The out-of-credit screen, as its view model drives it.
 */
public interface OutOfCreditView {
    /**
     * Starts the sign-in that unlocks the video.
     */
    void authenticateVideo();
}
