// Stand-in for the Algolia search client for Android (algoliasearch-android 3.x): application id,
// key and the hosts searched. The hosts are Algolia's for the application id; an application id
// that is itself a URL (http://host:port) names the search host directly, so a local search back
// end can stand in for Algolia.
package com.algolia.search.saas;

import java.util.Collections;
import java.util.List;

public class Client {
    private final String applicationID;
    private final String apiKey;
    private List<String> readHosts;

    public Client(String applicationID, String apiKey) {
        this.applicationID = applicationID;
        this.apiKey = apiKey;
        // One host only; Algolia's client adds algolianet.com fallback hosts.
        this.readHosts = Collections.singletonList(applicationID != null && applicationID.startsWith("http")
                ? applicationID : "https://" + applicationID + "-dsn.algolia.net");
    }

    public String getApplicationID() {
        return applicationID;
    }

    String getApiKey() {
        return apiKey;
    }

    public List<String> getReadHosts() {
        return readHosts;
    }

    public Index getIndex(String indexName) {
        return new Index(this, indexName);
    }
}
