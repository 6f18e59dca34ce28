package com.jalvilix.androidsdk.data.adobepass.signing;

import android.util.Log;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Enumeration;

/**
 * Represents credentials that are used to sign a request
 */
public class SigningCredential implements CertificateSource, KeyProvider
{
    private static final String TAG = "SigningCredential";

    protected KeyStore.PrivateKeyEntry privateKeyEntry = null;

    /**
     * A null stream, a null or wrong password, or an unreadable keystore leaves the entry null.
     * isAvailable then returns false and the getters return null instead of throwing.
     */
    public SigningCredential(InputStream keystoreStream, String keyStorePassword)
    {
        privateKeyEntry = loadPrivateKeyEntry(keystoreStream, keyStorePassword);
    }

    // Returns a set of crypto credentials for signing
    private KeyStore.PrivateKeyEntry loadPrivateKeyEntry(InputStream ksStream, String ksPassword)
    {
        if (ksStream == null)
            return null;

        try
        {
            KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);

            Log.d(TAG, "KS provider : " + ks.getProvider());

            ks.load(ksStream, ksPassword.toCharArray());
            Enumeration<String> aliasIter = ks.aliases();
            String alias = null;

            // Stops at the first key entry; otherwise the last alias is used
            while (aliasIter.hasMoreElements())
            {
                alias = aliasIter.nextElement();
                if (ks.isKeyEntry(alias))
                {
                    break;
                }
            }

            // An empty keystore leaves alias null and returns null. If no alias is a key entry,
            // the cast of the last alias's entry fails, and the catch returns null.
            if (alias != null)
            {
                // The keystore password is also used as the entry password.
                return (KeyStore.PrivateKeyEntry) ks.getEntry(alias, new KeyStore.PasswordProtection(ksPassword.toCharArray()));
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Get certificate chain
     * @return certificate chain
     */
    @Override
    public Certificate[] getCertificateChain()
    {
        if (privateKeyEntry == null)
            return null;

        return privateKeyEntry.getCertificateChain();
    }

    /**
     * Get certificate
     * @return certificate
     */
    @Override
    public Certificate getCertificate()
    {
        if (privateKeyEntry == null)
            return null;

        return privateKeyEntry.getCertificate();
    }

    /**
     * Is certificate valid?
     * @return true if certificate is valid, false otherwise
     */
    @Override
    public boolean isAvailable()
    {
        return (privateKeyEntry != null);
    }

    /**
     * Get private key
     * @return PrivateKey
     */
    @Override
    public PrivateKey getPrivateKey()
    {
        if (privateKeyEntry == null)
            return null;

        return privateKeyEntry.getPrivateKey();
    }

}
