// Stand-in for the Algolia search client for Android (algoliasearch-android 3.x): extra HTTP headers of a request.
package com.algolia.search.saas;

import java.util.HashMap;
import java.util.Map;

public class RequestOptions {
    private final Map<String, String> headers = new HashMap<>();

    public RequestOptions setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
