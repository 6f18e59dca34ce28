/*
 * Sends DELETE with no body to the address held in the configuration's location header, using the
 * shared headers. On the main thread it reports the body to the listener on a 2xx answer,
 * otherwise the body or null.
 */
package com.cylara.cpc.adobeConcurrency;

import android.content.Context;

import com.cylara.cpc.core.config.Concurrency;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.HttpUtilResponse;
import com.cylara.cpc.core.network.HttpUtil;

/**
 * Closes the open concurrency session.
 */
public class ConcurrencyTerminate extends ConcurrencyRequest {

    public interface CompletionListener {
        void onSuccess(String response);

        void onFailure(String response);
    }

    private final CompletionListener listener;

    public ConcurrencyTerminate(Context context, Concurrency config, CPMediaItem mediaItem, CompletionListener listener) {
        super(config, mediaItem);
        this.listener = listener;
    }

    @Override
    HttpUtilResponse send(HttpUtil httpUtil) {
        return httpUtil.createRequestWithResponseCode(HttpUtil.Request.DELETE, config.getLocationHeader(), headers(), null);
    }

    @Override
    protected void onPostExecute(HttpUtilResponse response) {
        if (isSuccess(response)) {
            listener.onSuccess(response.getBody());
        } else {
            // A null response, as when the configuration or its base URL is missing, reports
            // failure with null.
            listener.onFailure(response != null ? response.getBody() : null);
        }
    }
}
