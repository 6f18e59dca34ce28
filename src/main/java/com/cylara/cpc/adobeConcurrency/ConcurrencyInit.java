/*
 * Posts a form body naming the application and the SDK, plus the item's guid as contentId when it
 * has one, to the sessions URL built by the base class. Success needs both a 2xx code and a
 * Location header. The first value of that header goes to the listener, and any other outcome
 * reports the response body or null.
 */
package com.cylara.cpc.adobeConcurrency;

import android.content.Context;

import com.cylara.cpc.core.config.Concurrency;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.HttpUtilResponse;
import com.cylara.cpc.core.network.HttpUtil;

/**
 * Opens a concurrency session for the current item; success hands over the session address
 * from the Location header.
 */
public class ConcurrencyInit extends ConcurrencyRequest {

    public interface CompletionListener {
        void onSuccess(String locationHeader);

        void onFailure(String response);
    }

    private final CompletionListener listener;

    public ConcurrencyInit(Context context, Concurrency config, CPMediaItem mediaItem, CompletionListener listener) {
        super(config, mediaItem);
        this.listener = listener;
    }

    @Override
    HttpUtilResponse send(HttpUtil httpUtil) {
        // Example: app name A, SDK name S and guid G give
        // "applicationName=A&sdkName=S&contentId=G"; with no item or no guid the contentId pair is
        // left out.
        String body = "applicationName=" + config.getAppName() + "&sdkName=" + config.getSdkName()
                + (mediaItem != null && mediaItem.getGuid() != null ? "&contentId=" + mediaItem.getGuid() : "");
        return httpUtil.createRequestWithResponseCode(HttpUtil.Request.POST, sessionsUrl(), headers(), body);
    }

    @Override
    protected void onPostExecute(HttpUtilResponse response) {
        String location = header(response, "Location");
        // A 2xx answer without a Location header is reported as a failure.
        if (isSuccess(response) && location != null) {
            listener.onSuccess(location);
        } else {
            listener.onFailure(response != null ? response.getBody() : null);
        }
    }
}
