package com.jalvilix.androidsdk.integration;

/**
 * Raised when the video SDK cannot be set up as asked.
 */
public class JalvilixSDKException extends RuntimeException {

    /**
     * Unchecked, so callers are not forced to catch it; the message is the only detail it carries.
     */
    public JalvilixSDKException(String message) {
        super(message);
    }
}
