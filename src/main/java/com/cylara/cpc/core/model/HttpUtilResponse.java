/*
 * The three values are final and set only by the constructor; there are no setters.
 */
package com.cylara.cpc.core.model;

import java.util.List;
import java.util.Map;

/**
 * One HTTP answer: status code, body text (null when the server sent none) and header fields.
 */
public class HttpUtilResponse {

    private final int responseCode;
    private final String body;
    private final Map<String, List<String>> headers;

    /**
     * Stores the reference to the headers map as given, so later changes to that map show through
     * getHeaders.
     */
    public HttpUtilResponse(int responseCode, String body, Map<String, List<String>> headers) {
        this.responseCode = responseCode;
        this.body = body;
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

    @Override
    public String toString() {
        // Headers are left out of the text, and a null body prints as null.
        return "HttpUtilResponse{responseCode=" + responseCode + ", body=" + body + "}";
    }
}
