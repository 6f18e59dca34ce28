/*
 * Runs a paged text query against a search index and passes the parsed result to a callback.
 * search gets the index from AlgoliaSearchManager, builds a Query with analytics and a fixed facet
 * filter, and sets the insights user token. It then sends the query asynchronously with the API
 * key header from buildHeaders. The raw JSON goes through sanitizeJson and Gson in parseResult
 * before onResult, and library errors go to onError.
 */
package com.cylara.logic.network;

import android.content.Context;
import android.util.Log;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.algolia.search.saas.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.logic.AppResources;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.managers.AlgoliaSearchManager;
import com.cylara.logic.model.AlgoliaRootSearch;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlgoliaSearchClient {
    public interface AlgoliaSearchCallback {
        void onResult(AlgoliaRootSearch model);

        void onError(AlgoliaException error);
    }

    private Context context;

    public AlgoliaSearchClient(Context context) {
        RequestQueueProvider.getInstance().getRequestQueue(context);
        this.context = context;
    }

    /**
     * Returns null when Gson rejects the text, so onResult can receive null as well as a model.
     */
    private AlgoliaRootSearch parseResult(JSONObject result) {
        Gson gson = new Gson();
        AlgoliaRootSearch rootSearch = null;
        try {
            rootSearch = gson.fromJson(sanitizeJson(result), AlgoliaRootSearch.class);
        } catch (JsonSyntaxException e) {
            Log.e("Algolia Search Result", e.toString());
        }
        return rootSearch;
    }

    public void search(String query, boolean isTablet, int page, int numberPerPage, final AlgoliaSearchCallback callback) {
        Index index = AlgoliaSearchManager.getInstance(context).getIndex();
        Query q = new Query(query)
                .setAnalytics(true)
                .setHitsPerPage(numberPerPage)
                .setPage(page)
                .setClickAnalytics(true);

        // The numeric user id is set as the shared insights user token, with a minimum batch size
        // of one.
        String userId = Long.toString(MParticleAuthManager.getInstance().getUserId());

        com.algolia.instantsearch.insights.Insights.shared().setUserToken(userId);
        com.algolia.instantsearch.insights.Insights.shared().setMinBatchSize(1);

        q.setFacetFilters(buildFilters());
        if (index != null) {
            // Results arrive on the library's completion handler; with a null callback the outcome
            // is dropped.
            index.searchAsync(q, buildHeaders(), new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                    if (callback != null && e == null) {
                        callback.onResult(parseResult(jsonObject));
                    } else if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } else {
            // Without an index no request is made; the error text comes from app resources, or a
            // fixed fallback when there is no context.
            String error = context != null
                    ? context.getResources().getString(AppResources.algolia_search_error)
                    : "Search Error";
            callback.onError(new AlgoliaException(error));
        }
    }

    private RequestOptions buildHeaders() {
        RequestOptions headers = new RequestOptions();
        headers.setHeader("X-Algolia-API-Key", AppConfig.getInstance().getAlgoliaApiKey());

        return headers;
    }

    /**
     * Values inside one nested array are alternatives, so a hit passes if it is a connected-TV
     * series, a connected-TV movie, or a video flagged for connected TV.
     */
    private JSONArray buildFilters() {
        JSONArray filterArray = new JSONArray();
        JSONArray subArray = new JSONArray();
        subArray.put("series.frontEnds:ConnectedTvDevice");
        subArray.put("movie.frontEnds:ConnectedTvDevice");

        subArray.put("video.forConnectedTvDevice:true");

        filterArray.put(subArray);
        return filterArray;

    }

    /**
     * Turns empty string values into JSON null before parsing, so {"a":"","b":1} becomes
     * {"a":null,"b":1}. Only a value followed by a comma matches, so an empty value that is last
     * in its object stays an empty string.
     */
    private String sanitizeJson(JSONObject result) {
        String stringResult = result.toString();
        return stringResult.replaceAll(":\"\",", ":null,");
    }

}
