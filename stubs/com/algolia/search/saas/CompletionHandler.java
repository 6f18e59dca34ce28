// Stand-in for the Algolia search client for Android (algoliasearch-android 3.x): told the JSON result of a request, or its error.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
