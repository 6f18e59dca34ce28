package com.jalvilix.androidsdk.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the messages the SDK sends to its Chromecast receiver: the custom data of a load (what
 * the receiver is to play) and the verification message sent when a device connects.
 */
public final class UtilitiyChromecastFunctions {
    private static final String TAG = "ChromecastFunctions";

    private UtilitiyChromecastFunctions() {
    }

    /** Custom data of a load: the access key, the item, where to start, and the app's options and extra payload. */
    public static JSONObject getChromecastCustomPayload(String anvack, String uploadId, int seekTo, JSONObject options, String extraPayload) {
        JSONObject payload = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a null anvack or uploadId
            // leaves its key out.
            payload.put("anvack", anvack);
            payload.put("uploadId", uploadId);
            payload.put("seekTo", seekTo);
            if (options != null) {
                payload.put("options", options);
            }
            if (extraPayload != null) {
                payload.put("extraPayload", extraPayload);
            }
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Unable to build cast payload: " + e.getMessage());
        }
        return payload;
    }

    /** The load's custom data for a content id (the user's video token), as text. */
    public static String getChromecastCustomPayload(String anvack, String contentId, String uploadId, int seekTo, JSONObject options, String extraPayload) {
        // The same fields as the other overload, plus contentId; a null contentId is left out.
        JSONObject payload = getChromecastCustomPayload(anvack, uploadId, seekTo, options, extraPayload);
        try {
            payload.put("contentId", contentId);
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Unable to build cast payload: " + e.getMessage());
        }
        return payload.toString();
    }

    /** Verification with the user's video token (isVideoToken) or device token. */
    public static String getChromecastVerificationPayload(String anvack, String token, boolean isVideoToken) {
        JSONObject message = new JSONObject();
        try {
            message.put("type", "verification");
            message.put("anvack", anvack);
            // The key name tells the receiver which kind of token is sent.
            message.put(isVideoToken ? "videoToken" : "token", token);
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Unable to build cast verification: " + e.getMessage());
        }
        return message.toString();
    }

    /**
     * Verification signed with the secret key: the key itself is not sent, only an HMAC-SHA256 of
     * "anvack|timestamp" made with it.
     */
    public static String getChromecastVerificationPayload(String anvack, String secKey) {
        JSONObject message = new JSONObject();
        // Seconds since the epoch. The same value is sent and signed, so the receiver can
        // recompute the HMAC from the message.
        long timestamp = System.currentTimeMillis() / 1000;
        try {
            message.put("type", "verification");
            message.put("anvack", anvack);
            message.put("timestamp", timestamp);
            // A null secKey gives a message without "signature".
            if (secKey != null) {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(secKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                // The signed text is anvack, "|", then the timestamp, e.g. "abc|1000".
                byte[] signature = mac.doFinal((anvack + "|" + timestamp).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : signature) {
                    // Two lower-case hex digits per byte, so the 32-byte HMAC-SHA256 gives 64
                    // characters. Locale.US keeps the digits ASCII.
                    hex.append(String.format(Locale.US, "%02x", b));
                }
                message.put("signature", hex.toString());
            }
        } catch (JSONException | NoSuchAlgorithmException | InvalidKeyException e) {
            // On failure the message is still returned, without a signature.
            AnvtLog.e(TAG, "Unable to build cast verification: " + e.getMessage());
        }
        return message.toString();
    }
}
