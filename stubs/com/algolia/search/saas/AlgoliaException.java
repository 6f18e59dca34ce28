// Stand-in for the Algolia search client for Android (algoliasearch-android 3.x): a failed search.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
    public AlgoliaException(String message) {
        super(message);
    }
}
