package com.jalvilix.androidsdk.data.adobepass.signing;

import java.security.PrivateKey;

/**
 * An abstraction of a source of private keys
 */
public interface KeyProvider
{
    /**
     * Is provider valid (e.g. from a valid credential)?
     * @return true if provider is valid, false otherwise
     */
    public boolean isAvailable();

    /**
     * Get private key
     * @return PrivateKey
     */
    public PrivateKey getPrivateKey();
}
