/*
 * Declares the remote operations the app calls: a page fetch, a passthrough query named by asset
 * file, a brand-series config fetch, an end-card fetch, and a POST or DELETE REST request. Every
 * method returns an RxJava Observable.
 */
package app.data.repo.remote;

import com.google.gson.JsonObject;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.LazyBrandSeriesResponse;
import com.cylara.data.model.api.bff.Page.PageQuery;
import com.cylara.data.model.api.bff.PotentialDataResponse;
import com.cylara.data.model.api.bff.rest.RestResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GraphQlService {
    Observable<BffResponse> fetchPage(String slug, String slugType, BffRequest.Variables.VariablesType variablesType, boolean highResAssets, PageQuery pageType, BffRequest.Variables.OperationName operationName, String pageId, String page, String posterAspectRatio, String landscapeAspectRatio);

    Observable<PotentialDataResponse> fetchQuery(String query, HashMap<String, Object> variables, String operation);

    /**
     * GraphQlRepository treats the second argument as the slug type.
     */
    Observable<LazyBrandSeriesResponse> fetchConfig(String slug, String id);

    Observable<EndCardBFF> fetchEndCard(String slug, String slugType, BffRequest.Variables.VariablesType variablesType, boolean highResAssets, PageQuery pageType, BffRequest.Variables.OperationName operationName, String pageId, String page);

    /**
     * GraphQlRepository accepts only "POST" or "DELETE" as the method; any other value yields an
     * error Observable.
     */
    Observable<RestResponse> sendRequest(String url, String method, JsonObject bodyJson, HashMap<String, String> headers);

}
