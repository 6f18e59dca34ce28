package app.data.repo.remote;

import com.google.gson.JsonObject;
import com.cylara.data.model.api.bff.rest.RestResponse;

import java.util.HashMap;

import retrofit2.x.i_2;
import retrofit2.x.m;
import retrofit2.x.v;

/**
 * Calls arbitrary URLs given at call time, with caller-supplied headers.
 */
public interface RestApi {

    @m
    d.b.m<RestResponse> postRest(@v String url, @retrofit2.x.a_2 JsonObject request, @i_2 HashMap<String, String> headers);

    @retrofit2.x.b_2
    d.b.m<RestResponse> deleteRest(@v String url, @i_2 HashMap<String, String> headers);
}
