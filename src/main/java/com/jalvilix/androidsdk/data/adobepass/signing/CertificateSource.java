package com.jalvilix.androidsdk.data.adobepass.signing;

import java.security.cert.Certificate;

/**
 * An abstraction of a source of certificates
 */
public interface CertificateSource
{
    /**
     * PKCS12 is the keystore format SigningCredential passes to KeyStore.getInstance when it loads
     * the signing keystore stream.
     */
    public final static String KEYSTORE_TYPE    = "PKCS12";         // Java KeyStore type for storing certs

    /**
     * Get certificate
     * @return certificate
     */
    public Certificate getCertificate();

    /**
     * Get certificate chain
     * @return certificate chain
     */
    public Certificate[] getCertificateChain();

    /**
     * Is certificate valid?
     * @return true if certificate is valid, false otherwise
     */
    public boolean isAvailable();
}
