/*
 * saveCredentials throws NullPointerException on every call, whatever arguments it receives.
 */
package com.cylara.commonui.components.ui.authentication.helper;

public class SmartLockData {

    public void saveCredentials(String user, String password) {
        throw new NullPointerException();
    }
}
