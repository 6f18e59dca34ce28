// Stand-in for the Adobe Pass (Primetime authentication) AccessEnabler library
// (com.adobe.adobepass.accessenabler.api), which no registry serves. Only the redirect address
// the MVPD login page returns to is used; no sign-in is done here.
package com.adobe.adobepass.accessenabler.api;

public final class AccessEnabler {
    public static final String ADOBEPASS_REDIRECT_URL = "adobepass://android.app";

    private AccessEnabler() {
    }
}
