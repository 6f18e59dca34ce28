package com.cylara.commonui.analytics;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the signed token (a JWT signed with HMAC-SHA256) that carries the user's access token to
 * the account web pages.
 */
public final class JwtUtils {

    /**
     * Base64url without padding or line breaks, as JWT segments require.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private JwtUtils() {
    }

    /**
     * Token of the access token and time, signed with the secret; empty when it cannot be built.
     */
    public static String createToken(String accessToken, String timestamp, String secret) {
        try {
            JSONObject header = new JSONObject();
            header.put("alg", "HS256");
            header.put("typ", "JWT");
            JSONObject payload = new JSONObject();
            payload.put("accessToken", accessToken);
            payload.put("timestamp", timestamp);
            // The signed content is header.payload in base64url form; the signature covers exactly
            // these bytes, so the encoding must not change.
            String content = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            // A null secret throws here and, like any failure, yields an empty string rather than
            // a token.
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return content + "." + encode(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
