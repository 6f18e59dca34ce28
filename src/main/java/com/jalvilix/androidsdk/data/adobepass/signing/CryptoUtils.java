/*
 * Wraps Android Base64 encoding and decoding so that null input, or any exception thrown, gives
 * null after logging, and supplies the algorithm names used for signing and symmetric encryption.
 */
package com.jalvilix.androidsdk.data.adobepass.signing;

import android.util.Base64;
import android.util.Log;

/**
 * Helper class for standard crypto operations
 */
public class CryptoUtils
{
    private static final String TAG = "CryptoHelper";

    public static String encodeBase64(byte[] baBlob)
    {
        if (baBlob == null)
            return null;

        try
        {
            // Base64.DEFAULT wraps long output into lines and ends it with a newline, so the
            // returned string contains line breaks.
            return new String(Base64.encode(baBlob, Base64.DEFAULT));
        }
        catch(Exception e)
        {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    public static byte[] decodeBase64(String encoded)
    {
        if (encoded == null)
            return null;

        try
        {
            return Base64.decode(encoded.getBytes(), Base64.DEFAULT);
        }
        catch(Exception e)
        {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    public static String getSignatureAlgorithm()
    {
        // SignatureGenerator.sign passes this name to Signature.getInstance.
        return "SHA256WithRSA";
    }

    public static String getCipherTransform()
    {
        return "AES/CBC/PKCS5Padding";
    }

}
