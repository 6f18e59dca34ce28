/*
 * Blocking HTTP over HttpURLConnection: wgetText retries GET until a body comes back, and
 * wpostString sends one UTF-8 POST. Both go through request, which sets the timeouts and the
 * shared static userAgent, returns the body only for a 2xx status, and maps any failure to null.
 */
package com.jalvilix.androidsdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls of the SDK; each returns the body text of a 2xx answer, or null.
 */
public final class JalvilixNetwork {

    /** User-Agent header sent with every request. */
    public static String userAgent = "";

    /**
     * Ten seconds, used for both the connect and read timeouts when callers give none.
     */
    static final int DEFAULT_TIMEOUT_MS = 10000;

    private JalvilixNetwork() {
    }

    /** GET, tried up to attempts times. */
    public static String wgetText(String url, int attempts) {
        return wgetText(url, attempts, DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS);
    }

    public static String wgetText(String url, int attempts, int connectTimeoutMs, int readTimeoutMs) {
        // Math.max makes 0 or a negative count still try once; with attempts 3, repeated failures
        // mean three requests back to back with no pause, stopping at the first non-null body.
        for (int i = 0; i < Math.max(1, attempts); i++) {
            String body = request("GET", url, null, null, connectTimeoutMs, readTimeoutMs);
            if (body != null) {
                return body;
            }
        }
        return null;
    }

    /** POST of body with the given content type. */
    public static String wpostString(String url, String body, String contentType) {
        return request("POST", url, body, contentType, DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS);
    }

    /**
     * Package-private core of both public calls; a null url returns null without logging.
     */
    static String request(String method, String url, String body, String contentType, int connectTimeoutMs, int readTimeoutMs) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setRequestProperty("User-Agent", userAgent);
            if (body != null) {
                connection.setDoOutput(true);
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // A non-2xx status returns null without reading the body, so callers cannot tell it
            // apart from a network error.
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                // End of stream is -1; the body is decoded as UTF-8 whatever charset the server
                // names.
                while ((n = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            // IOException covers connect failures, timeouts and bad URLs; RuntimeException also
            // catches a URL whose connection is not HTTP, since the cast then fails.
            AnvtLog.e("JalvilixNetwork", method + " " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // The finally block disconnects on every path, including the early non-2xx return.
                connection.disconnect();
            }
        }
    }
}
