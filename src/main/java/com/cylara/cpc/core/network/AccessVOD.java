package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;

import com.cylara.cpc.core.config.Module;
import com.cylara.cpc.core.config.NielsenOCR;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.metadata.AdMetaData;
import com.cylara.cpc.player.cloudpath.ManifestObject;
import com.cylara.cpc.player.cloudpath.ParsingVODManifest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the playback manifest of a VOD asset: it posts the player parameters, the ad id and
 * the Nielsen OCR app id to the module's access-metadata address (a format string taking the
 * asset id: the media item's guid, for live the programme's event) and parses the answer. The
 * listener gets null when no manifest came back.
 */
public class AccessVOD extends AsyncTask<Void, Void, ManifestObject> {

    /**
     * Runs on the main thread after the request. The argument is null when no manifest came back.
     */
    public interface CompletionListener {
        void onFinished(ManifestObject manifestObject);
    }

    private final Module module;
    private final String assetId;
    private final String externalAdvertiseId;
    private final Map params;
    private final NielsenOCR nielsenOCR;
    private final AdMetaData adMetaData;
    private final CompletionListener listener;

    public AccessVOD(Context context, Module module, String eventId, String externalAdvertiseId, CPMediaItem mediaItem,
                     Map params, NielsenOCR nielsenOCR, AdMetaData adMetaData, CompletionListener listener) {
        this.module = module;
        // The media item's guid takes precedence; eventId is used only when there is no media
        // item.
        this.assetId = mediaItem != null ? mediaItem.getGuid() : eventId;
        this.externalAdvertiseId = externalAdvertiseId;
        // Null params become an empty map so that buildBody can always iterate.
        this.params = params != null ? params : new HashMap();
        this.nielsenOCR = nielsenOCR;
        this.adMetaData = adMetaData;
        this.listener = listener;
    }

    public AccessVOD(Context context, Module module, String eventId, CPMediaItem mediaItem,
                     Map params, NielsenOCR nielsenOCR, AdMetaData adMetaData, CompletionListener listener) {
        // The ad id comes from the media item, and is null when there is none.
        this(context, module, eventId, mediaItem != null ? mediaItem.getExternalAdvertiseId() : null, mediaItem,
                params, nielsenOCR, adMetaData, listener);
    }

    String buildBody() {
        JSONObject body = new JSONObject();
        try {
            // Params are written first, so the ad id and Nielsen id added afterwards replace any
            // params with the same names.
            for (Object key : params.keySet()) {
                body.put(String.valueOf(key), params.get(key));
            }
            // The key is left out when there is no ad id.
            if (externalAdvertiseId != null) {
                body.put("externalAdvertiseId", externalAdvertiseId);
            }
            if (nielsenOCR != null && nielsenOCR.isEnable()) {
                body.put("nielsenAppId", nielsenOCR.getApp_id());
            }
        } catch (Exception ignored) {
            // JSONObject.put fails only on non-finite numbers; such a value is left out.
        }
        return body.toString();
    }

    @Override
    protected ManifestObject doInBackground(Void... voids) {
        // Without an access-metadata address no request is made and the listener gets null.
        if (module == null || module.getAccessMetadataURL() == null || module.getAccessMetadataURL().isEmpty()) {
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        HttpUtil httpUtil = new HttpUtil();
        // The asset id fills the format placeholder. For example, "%s/meta" with id "abc" gives
        // "abc/meta", and a null id becomes "null".
        String answer = httpUtil.createRequest(HttpUtil.Request.POST, String.format(module.getAccessMetadataURL(), assetId), headers, buildBody());
        // A failed or empty answer is reported as no manifest rather than parsed.
        if (answer == null || answer.isEmpty()) {
            return null;
        }
        return new ParsingVODManifest().parseManifestObject(answer, adMetaData);
    }

    @Override
    protected void onPostExecute(ManifestObject manifestObject) {
        // AsyncTask calls this on the main thread. The listener must not be null, because it is
        // called without a check.
        listener.onFinished(manifestObject);
    }
}
