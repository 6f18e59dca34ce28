package app.data.repo.remote;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffRequestPassthrough;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.LazyBrandSeriesResponse;
import com.cylara.data.model.api.bff.PotentialDataResponse;

import retrofit2.x.m;
import retrofit2.x.r;

/**
 * Interface for Retrofit API endpoints for the BFF.
 */

public interface GraphQlApi {

    /**
     * @param request object containing the information needed for the query
     * @return an {@link d.b.m} which will emit a {@link EndCardBFF}
     */
    @m("v2/graphql")
    d.b.m<EndCardBFF> postEndCard(@retrofit2.x.a_2 BffRequest request);

    /**
     * GET form of the GraphQL call; extensions and variables travel as JSON strings in the query
     * string.
     */
    @retrofit2.x.e_2("v2/graphql")
    d.b.m<EndCardBFF> getGraphQl(@r("extensions") String extensions, @r("variables") String variables);

    @m("v2/graphql")
    d.b.m<LazyBrandSeriesResponse> postPersistedQuery(@retrofit2.x.a_2 BffRequest request);

    @retrofit2.x.e_2("v2/graphql")
    d.b.m<LazyBrandSeriesResponse> getHomeQuery(@r("extensions") String extensions, @r("variables") String variables);

    /**
     * POST form carrying the full request as the body, used when the GET form returns no data or
     * fails.
     */
    @m("v2/graphql")
    d.b.m<BffResponse> postGraphQl(@retrofit2.x.a_2 BffRequest request);

    /**
     * Sends the passthrough request with its variables, operation name and query text as the body.
     */
    @m("v2/graphql")
    d.b.m<PotentialDataResponse> postQuery(@retrofit2.x.a_2 BffRequestPassthrough request);

    @retrofit2.x.e_2("v2/graphql")
    d.b.m<BffResponse> getPageQuery(@r("extensions") String extensions, @r("variables") String variables);
}
