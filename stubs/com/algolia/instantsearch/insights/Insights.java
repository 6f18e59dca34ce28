// Stand-in for Algolia InstantSearch Insights for Android: keeps the configuration and user token;
// no insights service is reached, so events are not sent.
package com.algolia.instantsearch.insights;

import android.content.Context;

import com.algolia.instantsearch.insights.event.EventObjects;

import java.util.List;

public class Insights {
    private static Insights shared;
    private final String appId;
    private final String indexName;
    private final Configuration configuration;
    private String userToken;
    private int minBatchSize = 10;
    private boolean loggingEnabled;

    private Insights(String appId, String indexName, Configuration configuration) {
        this.appId = appId;
        this.indexName = indexName;
        this.configuration = configuration;
        this.userToken = configuration.defaultUserToken;
    }

    /**
     * Context and apiKey are ignored here; the real register uses them to store and send events.
     */
    public static Insights register(Context context, String appId, String apiKey, String indexName, Configuration configuration) {
        shared = new Insights(appId, indexName, configuration);
        return shared;
    }

    /** The last registered instance; IllegalStateException before register. */
    public static Insights shared() {
        if (shared == null) {
            throw new IllegalStateException("Insights.register was not called");
        }
        return shared;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Only stored; nothing here batches or sends, whereas the real client sends queued events once
     * this many are waiting.
     */
    public void setMinBatchSize(int minBatchSize) {
        this.minBatchSize = minBatchSize;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /** A click on a search result: not sent, as no insights service is reached. */
    public void clickedAfterSearch(String eventName, String queryId, EventObjects objectIDs, List<Integer> positions) {
    }

    public static class Configuration {
        final long connectTimeoutInMilliseconds;
        final long readTimeoutInMilliseconds;
        final String defaultUserToken;

        public Configuration(long connectTimeoutInMilliseconds, long readTimeoutInMilliseconds, String defaultUserToken) {
            this.connectTimeoutInMilliseconds = connectTimeoutInMilliseconds;
            this.readTimeoutInMilliseconds = readTimeoutInMilliseconds;
            this.defaultUserToken = defaultUserToken;
        }
    }
}
