/*
 * Declares the Retrofit endpoints for a single GraphQL path, "v2/graphql", resolved against the
 * client's base URL. Each response type has a GET form and a POST form. The GET form sends
 * extensions and variables as JSON text in query parameters. The POST form sends a whole request
 * object as the body. GraphQlRepository tries the GET first and falls back to the matching POST.
 */
package app.data.repo.remote;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffRequestPassthrough;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.LazyBrandSeriesResponse;
import com.cylara.data.model.api.bff.PotentialDataResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface for Retrofit API endpoints for the BFF.
 */

public interface GraphQlApi {

    /**
     * @param request object containing the information needed for the query
     * @return an {@link io.reactivex.Observable} which will emit a {@link EndCardBFF}
     */
    @POST("v2/graphql")
    io.reactivex.Observable<EndCardBFF> postEndCard(@retrofit2.http.Body BffRequest request);

    /**
     * GET twin of postEndCard; the caller passes both strings already JSON-encoded by Gson.
     */
    @retrofit2.http.GET("v2/graphql")
    io.reactivex.Observable<EndCardBFF> getGraphQl(@Query("extensions") String extensions, @Query("variables") String variables);

    @POST("v2/graphql")
    io.reactivex.Observable<LazyBrandSeriesResponse> postPersistedQuery(@retrofit2.http.Body BffRequest request);

    @retrofit2.http.GET("v2/graphql")
    io.reactivex.Observable<LazyBrandSeriesResponse> getHomeQuery(@Query("extensions") String extensions, @Query("variables") String variables);

    @POST("v2/graphql")
    io.reactivex.Observable<BffResponse> postGraphQl(@retrofit2.http.Body BffRequest request);

    /**
     * Takes the passthrough request and has no GET twin, so this type is only ever sent as a body
     * POST.
     */
    @POST("v2/graphql")
    io.reactivex.Observable<PotentialDataResponse> postQuery(@retrofit2.http.Body BffRequestPassthrough request);

    @retrofit2.http.GET("v2/graphql")
    io.reactivex.Observable<BffResponse> getPageQuery(@Query("extensions") String extensions, @Query("variables") String variables);
}
