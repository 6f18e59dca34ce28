// Stand-in for the Adobe Pass (Primetime authentication) AccessEnabler library
// (com.adobe.adobepass.accessenabler.api), which no registry serves: the exception its calls raise.
package com.adobe.adobepass.accessenabler.api;

public class AccessEnablerException extends RuntimeException {
    public AccessEnablerException() {
        super();
    }

    public AccessEnablerException(String message) {
        super(message);
    }
}
