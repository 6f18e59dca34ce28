/*
 * Builds and hands out one shared Algolia search client, index and Insights registration for the
 * app. getInstance creates the instance and runs init, which reads the app id and key from
 * AppConfig, opens the index, and registers Insights under the same index name with the mParticle
 * user id. The index name joins the configured index with a suffix picked from DeviceType, so each
 * device family searches its own index. getClient and getIndex build their objects lazily while
 * they are still unset.
 */
package com.cylara.logic.managers;

import android.content.Context;

import com.algolia.instantsearch.insights.Insights;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.util.DeviceType;

import java.lang.ref.WeakReference;

public class AlgoliaSearchManager {
    private static AlgoliaSearchManager instance;

    private Client client;

    private Index index;

    private Insights insights;

    /**
     * Held weakly so the shared instance does not keep the caller's context alive; init reads it,
     * so init must run while that context still exists.
     */
    private WeakReference<Context> contextRef;

    public AlgoliaSearchManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static AlgoliaSearchManager getInstance(Context context) {
        if(instance == null) {
            instance = new AlgoliaSearchManager(context);
            instance.init();
        }

        return instance;
    }

    /**
     * For example, a configured index "shows" on a device of type 3 gives "shows-androidTV".
     */
    private String getIndexName() {
        return AppConfig.getInstance().getAlgoliaSearchIndex() + "-" + getPlatformName();
    }

    private String getPlatformName() {
        String platformName;
        int type = DeviceType.getInstance().getType();
        // Types 0 and 1 and any unlisted value share the "android" suffix.
        switch(type) {
            case 0:
            case 1:
                platformName = "android";
                break;
            case 2:
                platformName = "fireTablet";
                break;
            case 3:
                platformName = "androidTV";
                break;
            case 4:
                platformName = "fireTV";
                break;
            default:
                platformName = "android";
                break;
        }
        return platformName;
    }

    public Index getIndex() {
        if(index == null) {
            index = getClient().getIndex(getIndexName());
        }

        return index;
    }

    public Insights getInsights() {
        return insights;
    }

    public void init() {
        String appId = AppConfig.getInstance().getAlgoliaAppId();
        String apiKey = AppConfig.getInstance().getAlgoliaApiKey();

        client = new Client(appId, apiKey);

        index = client.getIndex(getIndexName());

        // The current mParticle user's id, as the search client sends it; -1 when there is none.
        String userId = Long.toString(MParticleAuthManager.getInstance().getUserId());

        Insights.Configuration config = new Insights.Configuration(5000, 5000, userId);
        insights = Insights.register(contextRef.get(), appId, apiKey, getIndexName(), config);
    }

    public Client getClient() {
        if(client == null) {
            init();
        }
        return client;
    }
}
