/*
 * Looks up TV stations and related data through the shared Volley queue. fetchStation first asks
 * for a station by title. If that response holds no resources, retryStation repeats the lookup by
 * call sign, and only an empty second answer ends in onError with a null error. fetchStationLogos
 * keeps the response entries whose keys mention android and maps each to a StationLogo, while
 * fetchWebLink pulls out a single web_link string. Network failures are logged through AppEventLog
 * before the callback is told.
 */
package com.cylara.logic.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cylara.logic.config.RequestFactory;
import com.cylara.logic.network2.GsonRequest;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.jsonapi.JsonApiDocument;
import com.cylara.logic.jsonapi.JsonApiRequest;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.StationLogo;
import com.cylara.logic.util.AppEventLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StationClient {

    public interface StationCallback {
        void onSuccess(Station station);

        void onError(VolleyError error);
    }

    public interface StationLogosCallback {
        void onSuccess(List<StationLogo> logoList);

        void onError(VolleyError error);
    }

    /**
     * Has no error method: failures and missing links both arrive as onSuccess(null).
     */
    public interface WebLinkCallback {
        void onSuccess(String webLink);
    }


    private RequestQueue requestQueue;


    public StationClient(Context context) {
        requestQueue = RequestQueueProvider.getInstance().getRequestQueue(context);
    }

    /**
     * The flag tells whether the call-sign attempt has already run: false starts it with the same
     * text, true ends the lookup with a null error.
     */
    private void retryStation(final String title, boolean hasSecondLevelAttempt, StationCallback callback) {
        if (!hasSecondLevelAttempt) {
            requestStation(title, true, callback);
        } else {
            callback.onError((VolleyError) null);
        }
    }

    public void fetchStation(String title, StationCallback callback) {
        requestStation(title, false, callback);

    }

    /**
     * hasSecondLevelAttempt picks the URL, false by title and true by call sign, and it is passed
     * on so the retry happens at most once.
     */
    private void requestStation(final String title, final boolean hasSecondLevelAttempt, final StationCallback callback) {
        JsonApiRequest request = new JsonApiRequest(buildStationUrl(title, hasSecondLevelAttempt),
                new Response.Listener<JsonApiDocument>() {
                    @Override
                    public void onResponse(JsonApiDocument document) {
                        AppEventLog.getInstance().logResponse(document);
                        // The first resource is taken as the station and cast to Station; an empty
                        // list leads to the call-sign retry instead of an error.
                        if (document.getData().size() > 0) {
                            callback.onSuccess((Station) document.getData().get(0));
                        } else {
                            retryStation(title, hasSecondLevelAttempt, callback);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error is reported straight away and does not start the
                        // call-sign retry.
                        AppEventLog.getInstance().logThrowable(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
        requestQueue.add(request);
    }


    /**
     * For example, "KXYZ" with isCallSign true uses the call-sign lookup, otherwise the title
     * lookup; both URLs come from RequestFactory.
     */
    private String buildStationUrl(String currentChannel, boolean isCallSign) {
        if (isCallSign) {
            return RequestFactory.stationByCallSign(currentChannel).build();
        }
        return RequestFactory.stationByTitle(currentChannel).build();
    }

    public void fetchStationLogos(String link, final StationLogosCallback callback) {
        GsonRequest<JsonObject> request = new GsonRequest<>(link, JsonObject.class, null,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject logosContainer) {
                        // A null body yields an empty list rather than an error.
                        List<StationLogo> logos = new ArrayList<>();
                        if (logosContainer != null) {
                            Gson gson = new Gson();
                            AppEventLog.getInstance().logMessage(gson.toJson(logosContainer));
                            Set<Map.Entry<String, JsonElement>> entries = logosContainer.entrySet();
                            for (Map.Entry<String, JsonElement> entry : entries) {
                                // Only keys containing the substring android are kept, so
                                // logo_android is mapped while logo_ios is skipped. Each kept
                                // value must be a JSON object, and its key becomes the logo's
                                // name.
                                if (entry.getKey().contains("android")) {
                                    StationLogo stationLogo = gson.fromJson(entry.getValue().getAsJsonObject(), StationLogo.class);
                                    stationLogo.setName(entry.getKey());
                                    logos.add(stationLogo);
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(logos);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppEventLog.getInstance().logThrowable(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });

        requestQueue.add(request);
    }

    public void fetchWebLink(String link, final WebLinkCallback callback) {
        GsonRequest<JsonObject> request = new GsonRequest<>(link, JsonObject.class, null,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject json) {
                        if (json != null) {
                            Gson gson = new GsonBuilder().create();
                            AppEventLog.getInstance().logMessage(gson.toJson(json));
                        }
                        // A missing body or a missing web_link field gives onSuccess(null).
                        if ((json != null) && json.get("web_link") != null) {
                            String livePageLink = json.get("web_link").getAsString();
                            if (callback != null) {
                                callback.onSuccess(livePageLink);
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are logged and reported as a null link, so callers handle failure
                        // and absence the same way.
                        AppEventLog.getInstance().logThrowable(error);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });

        requestQueue.add(request);
    }


}
