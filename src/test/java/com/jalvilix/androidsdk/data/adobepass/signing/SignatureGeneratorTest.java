/*
 * Checks a signer and decrypter built from a PKCS12 keystore resource. Each test reads the
 * keystore afresh and builds its expected bytes with the JDK's own KeyStore, MessageDigest and
 * Cipher. The first test recomputes an RSA PKCS #1 v1.5 SHA-256 signature by hand. The second
 * encrypts two pieces under the certificate's public key and expects decrypt to join them. The
 * third covers a wrong password and a block that is not valid ciphertext.
 */
package com.jalvilix.androidsdk.data.adobepass.signing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Request signing with the credential from a PKCS12 keystore: the signature the generator computes
 * is checked against one computed here with javax.crypto alone. signing-test.p12 (beside this
 * class in src/test/resources) was made with: keytool -genkeypair -alias signer -keyalg RSA
 * -keysize 2048 -dname "CN=Test Signer" -storetype PKCS12 -storepass testpass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignatureGeneratorTest {
    private static final String KEYSTORE = "signing-test.p12";
    private static final String PASSWORD = "testpass";
    /** DER prefix of a DigestInfo holding a SHA-256 digest (PKCS #1 v1.5). */
    private static final byte[] SHA256_DIGEST_INFO = {0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01,
            0x65, 0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20};

    /**
     * Each call opens a new stream because loading a keystore reads the stream to its end.
     */
    private static InputStream keystore() {
        return SignatureGeneratorTest.class.getResourceAsStream(KEYSTORE);
    }

    private static KeyStore.PrivateKeyEntry entry() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = keystore()) {
            ks.load(in, PASSWORD.toCharArray());
        }
        // The alias and password match the keytool command above; with PKCS12, the same password
        // protects both the store and the entry.
        return (KeyStore.PrivateKeyEntry) ks.getEntry("signer", new KeyStore.PasswordProtection(PASSWORD.toCharArray()));
    }

    @Test
    public void signatureIsRsaSha256OfTheRequestInBase64() throws Exception {
        String request = "POST requestor_id=cylara&nonce=5f1c2a&created=1700000000000";
        String signed = new SignatureGenerator(new SigningCredential(keystore(), PASSWORD)).sign(request);

        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        ByteArrayOutputStream digestInfo = new ByteArrayOutputStream();
        digestInfo.write(SHA256_DIGEST_INFO);
        // The request is hashed as US-ASCII bytes, so the generator must hash the same bytes for
        // the signatures to agree.
        digestInfo.write(sha256.digest(request.getBytes(StandardCharsets.US_ASCII)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // With SunJCE, encrypting with a private key under PKCS1Padding applies block type 1
        // padding. That makes the DigestInfo-plus-hash encryption equal to a SHA256withRSA
        // signature.
        rsa.init(Cipher.ENCRYPT_MODE, entry().getPrivateKey());
        byte[] expected = rsa.doFinal(digestInfo.toByteArray());

        // The MIME decoder skips line breaks, so the assertion holds whether or not the generator
        // wraps its Base64 output.
        assertArrayEquals(expected, Base64.getMimeDecoder().decode(signed));
    }

    @Test
    public void decryptJoinsTheBlocksOfALongCipherText() throws Exception {
        PublicKey publicKey = entry().getCertificate().getPublicKey();
        // A 2048-bit key with PKCS #1 v1.5 padding carries at most 256 - 11 = 245 bytes per block.
        // Parts of 200 and 120 bytes each fit in one block, giving two 256-byte ciphertext blocks
        // that decrypt must split and rejoin.
        String first = "a".repeat(200);
        String second = "b".repeat(120);
        ByteArrayOutputStream cipherText = new ByteArrayOutputStream();
        for (String part : new String[] {first, second}) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            cipherText.write(rsa.doFinal(part.getBytes(StandardCharsets.UTF_8)));
        }
        String encoded = Base64.getEncoder().encodeToString(cipherText.toByteArray());

        assertEquals(first + second, new SignatureGenerator(new SigningCredential(keystore(), PASSWORD)).decrypt(encoded));
    }

    @Test
    public void withoutAUsableKeyNothingIsSignedOrDecrypted() {
        SigningCredential wrongPassword = new SigningCredential(keystore(), "not-the-password");
        // A wrong password does not throw at construction; it leaves the credential unavailable,
        // and the failure surfaces later, at sign.
        assertFalse(wrongPassword.isAvailable());
        assertThrows(AccessEnablerException.class, () -> new SignatureGenerator(wrongPassword).sign("request"));

        SignatureGenerator generator = new SignatureGenerator(new SigningCredential(keystore(), PASSWORD));
        // 256 zero bytes are one block long but carry no valid padding, so decrypt has to raise
        // AccessEnablerException instead of returning text.
        String notCipherText = Base64.getEncoder().encodeToString(new byte[256]);
        assertThrows(AccessEnablerException.class, () -> generator.decrypt(notCipherText));
    }
}
