package com.cylara.nbctvapp.ui.outofcredit.view;

/**
 * The interface which defines an Out of Credit view
 */
public interface OutOfCreditView {

    /**
     * This method should start authentication
     */
    void startAuthentication();

    /**
     * This method should close the current view
     */
    void closeScreen();

}
