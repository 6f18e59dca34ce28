/*
 * Loads one asset's metadata off the main thread and turns it into a CPMediaItem. doInBackground
 * fills the module's metadata address with the channel and asset id and sends a GET asking for
 * JSON. It passes the body to parse only on a 2xx status; otherwise parse gets null. parse falls
 * back to an all-null item on any error. onPostExecute hands the item to the listener on the main
 * thread and logs anything the listener throws.
 */
package com.cylara.cpc.metadata;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cylara.cpc.core.config.Module;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.VOD;
import com.cylara.cpc.core.network.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the metadata of one VOD asset from the module's metadata address (a format
 * string taking the channel and the asset id) and builds the media item from it. A failed
 * request or an unreadable answer gives an empty item, which the caller reports.
 */
public class MetaDataVOD extends AsyncTask<Void, Void, CPMediaItem> {

    public interface CompletionListener {
        void onFinished(CPMediaItem mediaItem) throws Exception;
    }

    private final Module module;
    private final String channel;
    private final String assetId;
    private final CompletionListener listener;

    public MetaDataVOD(Module module, Context context, String channel, String assetId, VOD vod, CompletionListener listener) {
        this.module = module;
        this.channel = channel;
        this.assetId = assetId;
        this.listener = listener;
    }

    /**
     * A null or non-JSON text makes the JSONObject constructor throw, so failed requests and
     * unreadable bodies both take the fallback path. Keys that are absent give empty strings and
     * false, not nulls.
     */
    static CPMediaItem parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new CPMediaItem(o.optString("guid"), o.optString("title"), o.optString("rating"),
                    o.optString("subrating"), o.optString("externalAdvertiseId"), o.optString("entitlement"),
                    o.optBoolean("fullEpisode"), o.optString("trickPlayURL"));
        } catch (Exception e) {
            return new CPMediaItem(null, null, null, null, null, null, false, null);
        }
    }

    @Override
    protected CPMediaItem doInBackground(Void... voids) {
        if (module == null || module.getSpecificConfig() == null || module.getSpecificConfig().getMetadataUrl() == null
                || module.getSpecificConfig().getMetadataUrl().isEmpty()) {
            return parse(null);
        }
        // The address is a format string whose first placeholder takes the channel and whose
        // second takes the asset id; e.g. ".../%s/%s" with "ch1" and "123" gives ".../ch1/123".
        String url = String.format(module.getSpecificConfig().getMetadataUrl(), channel, assetId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        HttpUtil httpUtil = new HttpUtil();
        String body = httpUtil.createRequest(HttpUtil.Request.GET, url, headers, null);
        int code = httpUtil.getLastResponseCode();
        return parse(code >= 200 && code < 300 ? body : null);
    }

    @Override
    protected void onPostExecute(CPMediaItem mediaItem) {
        try {
            // The listener may throw; catching the exception here keeps it off the main thread's
            // looper.
            listener.onFinished(mediaItem);
        } catch (Exception e) {
            Log.e("CPC", String.valueOf(e));
        }
    }
}
