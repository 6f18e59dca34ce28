// Stand-in for the Algolia search client for Android (algoliasearch-android 3.x): the search parameters,
// sent as a URL query string.
package com.algolia.search.saas;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public Query(String query) {
        parameters.put("query", query);
    }

    public Query setAnalytics(Boolean enabled) {
        parameters.put("analytics", enabled);
        return this;
    }

    public Query setClickAnalytics(Boolean enabled) {
        parameters.put("clickAnalytics", enabled);
        return this;
    }

    public Query setHitsPerPage(Integer hitsPerPage) {
        parameters.put("hitsPerPage", hitsPerPage);
        return this;
    }

    public Query setPage(Integer page) {
        parameters.put("page", page);
        return this;
    }

    public Query setFacetFilters(JSONArray facetFilters) {
        parameters.put("facetFilters", facetFilters);
        return this;
    }

    public Object get(String name) {
        return parameters.get(name);
    }

    /** The parameters as a URL query string, e.g. "query=abc&hitsPerPage=20&page=0". */
    public String build() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            if (entry.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            try {
                sb.append(entry.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
