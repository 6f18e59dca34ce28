/*
 * Adds and removes series favorites for a user through a JSON:API style endpoint, using a request
 * queue handed in by its creator. addFavorite posts a body from buildFavoriteBody and reports the
 * id of the created resource. removeFavorite sends a DELETE to the item URL. Both return without a
 * request when the user id is missing, and both turn off Volley response caching.
 */
package com.cylara.logic.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.cylara.logic.config.RequestFactory;
import com.cylara.logic.jsonapi.JsonApiDocument;
import com.cylara.logic.jsonapi.JsonApiRequest;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.jsonapi.VolleyJsonRequest;
import com.cylara.logic.util.DateUtils;

public class FavoritesClient {

    public interface StringCallback {
        void onSuccess(String s);

        void onError(String mError);
    }

    public interface VoidCallback {
        void onSuccess();

        void onError();
    }

    private RequestQueue requestQueue;

    public FavoritesClient(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void addFavorite(String seriesId, String userId, final StringCallback callback) {
        // An empty or null user id fails at once with a message and sends nothing.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onError("User ID cannot be null");
            }
            return;
        }

        String url = RequestFactory.favoriteList(userId).build();

        Request<JsonApiDocument> request = new JsonApiRequest(Request.Method.POST, buildFavoriteBody(seriesId, userId), url,
                new Response.Listener<JsonApiDocument>() {
                    @Override
                    public void onResponse(JsonApiDocument response) {
                        // The new favorite's id is read from the first data resource; a response
                        // with no data calls neither onSuccess nor onError.
                        if (hasResults(response)) {
                            Resource data = response.getData().get(0);
                            if (callback != null) {
                                callback.onSuccess(data.getId());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.onError(error.getMessage());
                        }
                    }
                });

        // Keeps this response out of Volley's cache.
        request.setShouldCache(false);

        requestQueue.add(request);
    }

    private boolean hasResults(JsonApiDocument response) {
        return response != null &&
                response.getData() != null &&
                response.getData().size() > 0;
    }

    public void removeFavorite(String seriesId, String userId, final VoidCallback callback) {
        // Both ids are needed to build the item URL; a missing one fails at once without a
        // request.
        if (TextUtils.isEmpty(userId) || seriesId == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        String url = RequestFactory.favoriteItem(userId, seriesId).build();

        // A DELETE with a null body; any successful response, whatever its content, counts as
        // success.
        Request<JsonObject> request = new VolleyJsonRequest(Request.Method.DELETE, null, url,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });

        request.setShouldCache(false);

        requestQueue.add(request);
    }

    /**
     * Builds a JSON:API document linking the user to the series. For example, seriesId "42" and
     * userId "7" give
     * {"data":{"type":"favorites","attributes":{"created":<now>},"relationships":{"favorite":{"data":{"type":"series","id":"42"}},"user":{"data":{"type":"users","id":"7"}}}}},
     * with the time taken from DateUtils when called.
     */
    @NonNull
	private JsonObject buildFavoriteBody(String seriesId, String userId) {
		JsonObject body = new JsonObject();

		JsonObject data = new JsonObject();
		data.addProperty("type", "favorites");

		JsonObject attributes = new JsonObject();
		attributes.addProperty("created", DateUtils.getCurrentTimestamp());
		data.add("attributes", attributes);

		JsonObject relationships = new JsonObject();

		JsonObject favorite = new JsonObject();
		JsonObject favoriteLevel = new JsonObject();
		favoriteLevel.addProperty("type", "series");
		favoriteLevel.addProperty("id", seriesId);
		favorite.add("data", favoriteLevel);
		relationships.add("favorite", favorite);

		JsonObject user = new JsonObject();
		JsonObject userLevel = new JsonObject();
		userLevel.addProperty("type", "users");
		userLevel.addProperty("id", userId);
		user.add("data", userLevel);
		relationships.add("user", user);

		data.add("relationships", relationships);

		body.add("data", data);
		// The finished body is written to the debug log before it is returned.
		timber.log.Timber.d(body.toString());
		return body;
	}
}
