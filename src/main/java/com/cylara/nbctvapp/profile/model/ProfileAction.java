/*
 * The two account actions the profile screen can request.
 */
package com.cylara.nbctvapp.profile.model;

public enum ProfileAction {
    UNLINK_MVPD, SIGN_OUT;
}
