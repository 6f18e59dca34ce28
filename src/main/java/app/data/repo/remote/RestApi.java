/*
 * Declares Retrofit calls that take the full URL per request via @Url and send the given header
 * map. The POST sends a Gson JsonObject as the body; the DELETE sends none.
 */
package app.data.repo.remote;

import com.google.gson.JsonObject;
import com.cylara.data.model.api.bff.rest.RestResponse;

import java.util.HashMap;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RestApi {

    @POST
    io.reactivex.Observable<RestResponse> postRest(@Url String url, @retrofit2.http.Body JsonObject request, @HeaderMap HashMap<String, String> headers);

    @retrofit2.http.DELETE
    io.reactivex.Observable<RestResponse> deleteRest(@Url String url, @HeaderMap HashMap<String, String> headers);
}
