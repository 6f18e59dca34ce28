/*
 * The constructor accepts an authenticated flag and discards it; the class keeps no state.
 */
package com.cylara.cloudpathwrapper.auth;

public class AuthFlag {
    public AuthFlag(boolean authenticated){}
}
