/*
 * Signs strings with SHA-256/RSA and decrypts Base64 RSA ciphertext, both with the private key of
 * the credential given to the constructor; any exception is logged and rethrown as
 * AccessEnablerException.
 */
package com.jalvilix.androidsdk.data.adobepass.signing;

import android.util.Base64;
import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

import java.security.Signature;

import javax.crypto.Cipher;

/**
 * Helper class for signing a request
 */
public class SignatureGenerator
{
    private static final String TAG = "SignatureGenerator";

    /**
     * Only getPrivateKey is called on it; if the keystore failed to load, that key is null and
     * initialization fails, surfacing as AccessEnablerException.
     */
    protected KeyProvider credential = null;

    public SignatureGenerator(SigningCredential cred)
    {
        credential = cred;
    }

    public String sign(String toSign)
    {
        try
        {
            Signature sig = Signature.getInstance(CryptoUtils.getSignatureAlgorithm());
            sig.initSign(credential.getPrivateKey());
            // getBytes uses the platform default charset, so the signed bytes depend on it.
            sig.update(toSign.getBytes());
            return CryptoUtils.encodeBase64(sig.sign());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
            throw new AccessEnablerException();
        }
    }

    public String decrypt(String cipherText)
    {
        try
        {
            byte[] baCipherText = Base64.decode(cipherText, Base64.DEFAULT);

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, credential.getPrivateKey());

            byte[] tmp = new byte[0];
            byte[] input = new byte[256];

            // Ciphertext of up to 256 bytes is decrypted as one block; longer input is split into
            // 256-byte chunks whose plaintexts are appended in order.
            if(baCipherText.length <= 256)
            {
                tmp = rsa.doFinal(baCipherText);
            }
            else
            {
                // Decrypt the input block by block, 256 bytes at a time
                for(int i=0; i<baCipherText.length; i++)
                {
                    // At each multiple of 256 the filled buffer is decrypted and the next one
                    // sized for the remainder: for 600 bytes the chunks are 256, 256 and 600-512 =
                    // 88.
                    if(i>0 && i%256==0)
                    {
                        tmp = concatBytes(tmp, rsa.doFinal(input));

                        int totalSize = i+256;
                        int chunkSize = (totalSize > baCipherText.length) ? (baCipherText.length-i) : 256;
                        input = new byte[chunkSize];

                    }
                    input[i%256] = baCipherText[i];
                }
                // Decrypts the final, possibly shorter, chunk left when the loop ends.
                tmp = concatBytes(tmp,rsa.doFinal(input));
            }
            return new String(tmp, "UTF-8");
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
            throw new AccessEnablerException();
        }
    }

    private byte[] concatBytes(byte[] a, byte[] b)
    {
        byte[] full_bytes = new byte[a.length+b.length];
        System.arraycopy(a, 0, full_bytes, 0, a.length);
        System.arraycopy(b, 0, full_bytes, a.length, b.length);
        return full_bytes;
    }
}
