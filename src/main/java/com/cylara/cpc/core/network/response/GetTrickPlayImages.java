package com.cylara.cpc.core.network.response;

import android.content.Context;
import android.os.AsyncTask;

import com.cylara.cpc.core.network.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the thumbnail list of a trickplay image stream: the answer is either the list itself or
 * an object holding it under "images". The listener gets null when there is no list.
 */
public class GetTrickPlayImages extends AsyncTask<Void, Void, JSONArray> {

    public interface CompletionListener {
        void onFinished(JSONArray response);
    }

    private final String src;
    private final CompletionListener listener;

    public GetTrickPlayImages(Context context, String src, CompletionListener listener) {
        this.src = src;
        this.listener = listener;
    }

    /**
     * Reads a bare array or an object holding an "images" array. Anything else, including an
     * object without "images" or text that is not JSON, gives null.
     */
    static JSONArray parse(String answer) {
        if (answer == null) {
            return null;
        }
        try {
            // Trimmed so leading whitespace cannot hide the opening bracket.
            String text = answer.trim();
            if (text.startsWith("[")) {
                return new JSONArray(text);
            }
            return new JSONObject(text).optJSONArray("images");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected JSONArray doInBackground(Void... voids) {
        HttpUtil httpUtil = new HttpUtil();
        String answer = httpUtil.createRequest(HttpUtil.Request.GET, src, new HashMap<>(), null);
        int code = httpUtil.getLastResponseCode();
        // A non-2xx answer is not parsed at all; the listener gets null.
        return code >= 200 && code < 300 ? parse(answer) : null;
    }

    @Override
    protected void onPostExecute(JSONArray images) {
        listener.onFinished(images);
    }
}
