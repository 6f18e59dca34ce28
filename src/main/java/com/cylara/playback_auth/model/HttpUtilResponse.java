package com.cylara.playback_auth.model;

import java.util.List;
import java.util.Map;

/**
 * Status code, body (null when none was read) and headers of one HTTP exchange.
 */
public class HttpUtilResponse {
    private final int responseCode;
    private final String body;
    private final Map<String, List<String>> headers;

    /**
     * Nothing is checked or copied; the headers map is the caller's own.
     */
    public HttpUtilResponse(int responseCode, String body, Map<String, List<String>> headers) {
        this.responseCode = responseCode;
        this.body = body;
        // Changing the passed map later changes what getHeaders returns.
        this.headers = headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getBody() {
        return body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
