/*
 * Builds GraphQL requests for pages, a brand-series config and end cards, and sends them through
 * GraphQlApi. It also sends raw passthrough queries through GraphQlApi and REST calls through
 * RestApi. Each builder reads the query text from assets by name, hashes it into a query id, and
 * fills the variables from the device type, time zone, version code, client id and app flags, all
 * read at call time. The three fetch paths share one pattern: a GET carrying JSON-encoded
 * extensions and variables, replaced by a POST of the full request when the reply lacks its
 * payload or the GET fails. No field changes after construction.
 */
package app.data.repo.remote;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffRequest.Variables.PlatformType;
import com.cylara.data.model.api.bff.BffRequestPassthrough;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.LazyBrandSeriesResponse;
import com.cylara.data.model.api.bff.Page.PageQuery;
import com.cylara.data.model.api.bff.PotentialDataResponse;
import com.cylara.data.model.api.bff.rest.RestResponse;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.AssetStringReader;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.IntArrays;
import com.cylara.logic.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.TimeZone;

public class GraphQlRepository implements GraphQlService {

    private final GraphQlApi api;
    private final RestApi restApi;
    private final DeviceType deviceInfo;
    private final AssetStringReader userManager;
    private final Gson gson;
    private final String clientId;
    private final String buildVersion;

    public GraphQlRepository(GraphQlApi bffApi, RestApi restApi, GraphQlQuery endPoint, DeviceType deviceInfo, Gson gson, AssetStringReader userManager, String clientId, String platformBuildVersion) {
        this.api = bffApi;
        this.restApi = restApi;
        this.deviceInfo = deviceInfo;
        this.gson = gson;
        this.userManager = userManager;
        this.clientId = clientId;
        this.buildVersion = platformBuildVersion;
    }

    /**
     * Page variant of the GET-then-POST fallback. Gson turns the extensions and variables into two
     * query strings for the GET, and the full request body is POSTed only when that reply is
     * unusable.
     */
    private Observable<BffResponse> fetchPageWithFallback(final BffRequest request) {
        timber.log.Timber.d(gson.toJson(request.getVariables()));
        return api
                .getPageQuery(gson.toJson(request.getExtensions()), gson.toJson(request.getVariables()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<BffResponse, ObservableSource<BffResponse>>() {
                    @Override
                    public ObservableSource<BffResponse> apply(BffResponse response) {
                        if (response.getData() != null) {
                            return Observable.just(response);
                        } else {
                            return api.postGraphQl(request);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BffResponse>>() {
                    @Override
                    public ObservableSource<? extends BffResponse> apply(Throwable throwable) {
                        return api.postGraphQl(request);
                    }
                });
    }

    /**
     * Reads the DeviceType singleton rather than the injected deviceInfo to choose between the
     * low-power and regular TV constants. It is reached only for device type 4.
     */
    private PlatformType getDeviceType() {
        PlatformType type = DeviceType.getInstance().isLowPower() ?
                PlatformType.LOW_POWER_FIRE_TV : PlatformType.FIRE_TV;
        return type;
    }

    /**
     * The one-app flag from AppConfig fills the request's subscription field.
     */
    private boolean isSubscribed(){
        return AppConfig.getInstance().isOneAppEnabled();
    }

    /**
     * Maps the numeric device type to a platform. Types 0, 1 and any unknown value give ANDROID,
     * types 2 and 3 get their own constants, and type 4 defers to getDeviceType.
     */
    private PlatformType getDeviceFamily() {
        PlatformType type;
        int i = deviceInfo.getType();
        switch (i) {
            case 0:
            case 1:
                type = PlatformType.ANDROID;
                break;
            case 2:
                type = PlatformType.FIRE_TABLET;
                break;
            case 3:
                type = PlatformType.ANDROID_TV;
                break;
            case 4:
                type = getDeviceType();
                break;
            default:
                type = PlatformType.ANDROID;
        }
        return type;
    }

    private String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Turns the dotted platform version into one integer. For "4.12.3-rc" the parts are "4", "12"
     * and "3-rc". The third part loses everything from its first hyphen and becomes "3". The
     * second and third parts go through padLeft with width 3, then all three strings are
     * concatenated and parsed.
     */
    private int getAppVersionCode() {
        String appVersionString = AppConfig.getInstance().getPlatform();
        String[] split = appVersionString.split("\\.");
        String firstSplit = split[0];
        String secondSplit = StringUtils.padLeft(split[1], 3);
        String thirdSplit = split[2];
        if (thirdSplit.contains("-")) {
            thirdSplit = thirdSplit.split("\\-")[0];
        }
        String thirdSplitPadded = StringUtils.padLeft(thirdSplit, 3);
        // Only the parse is guarded: when the joined text is not an int, a fixed fallback code is
        // returned.
        try {
            return Integer.parseInt(firstSplit + secondSplit + thirdSplitPadded);
        } catch (Exception e) {
            return 4001002;
        }
    }

    /**
     * Returns the linked-TV-provider preference. This value, not the device type, becomes the
     * tablet argument of every request.
     */
    private boolean isTablet() {
        return AppPreferences.isTvProviderLinked();
    }

    /**
     * True only when the name equals "homepage" ignoring case and the device type is 1. For
     * example, "HomePage" gives true on type 1 and false on type 0. Callers pass the slug type and
     * check it for null first, because a null argument would throw here.
     */
    private boolean isHomepageDevice(String page) {
        return page.equalsIgnoreCase("homepage") &&
                (deviceInfo.getType() == 1);
    }

    private PlatformType isHomepage(String page) {
        final PlatformType platformType;
        if (page != null && isHomepageDevice(page)) {
            platformType = PlatformType.FIRE_TABLET;
        } else {
            platformType = getDeviceFamily();
        }
        return platformType;
    }

    /**
     * Same mapping as getDeviceFamily, but into the variables' own DeviceType enum; type 4 maps
     * directly with no low-power check.
     */
    private BffRequest.Variables.DeviceType getPlatform() {
        BffRequest.Variables.DeviceType type;
        int i = deviceInfo.getType();
        switch (i) {
            case 0:
            case 1:
                type = BffRequest.Variables.DeviceType.ANDROID;
                break;
            case 2:
                type = BffRequest.Variables.DeviceType.FIRE_TABLET;
                break;
            case 3:
                type = BffRequest.Variables.DeviceType.ANDROID_TV;
                break;
            case 4:
                type = BffRequest.Variables.DeviceType.FIRE_TV;
                break;
            default:
                type = BffRequest.Variables.DeviceType.ANDROID;
        }
        return type;
    }

    @Override
    public Observable<BffResponse> fetchPage(String slug,
                                    String slugType,
                                    BffRequest.Variables.VariablesType variablesType,
                                    boolean highResAssets,
                                    PageQuery pageType,
                                    BffRequest.Variables.OperationName operationName,
                                    String pageId,
                                    String page,
                                    String posterAspectRatio, String landscapeAspectRatio) {
        BffRequest request = buildPageRequest(slug, slugType, variablesType, highResAssets, pageType, operationName, pageId, page, posterAspectRatio, landscapeAspectRatio, isTablet());
        return fetchPageWithFallback(request);
    }

    private BffRequest buildPageRequest(String slug,
                                        String slugType,
                                        BffRequest.Variables.VariablesType variablesType,
                                        boolean highResAssets,
                                        PageQuery pageType,
                                        BffRequest.Variables.OperationName operationName,
                                        String pageId,
                                        String page,
                                        String posterAspectRatio, String landscapeAspectRatio, boolean tablet) {
        // When the personalization-removed flag is set, the caller's slug is replaced with "0"
        // before the request is built.
        if (LaunchDarklyManager2.isPersonalizationRemoved()) {
            slug = "0";
        }
        // pageType names the query asset, whose text is hashed with sha256Hex into the query id.
        // Both the text and the id go into the request.
        String query = userManager.readAssetString(pageType.toString());
        String queryId = IntArrays.sha256Hex(query);
        // slugType drives both homepage checks. A homepage slug type on device type 1 therefore
        // sets both platform fields to the tablet constants, and isTablet is re-read on each
        // build.
        return BffRequest.build(slugType, variablesType, slug, isHomepage(slugType), resolveDeviceType(slugType),
                getTimeZoneId(), isEnabled(), buildIds(highResAssets), isSubscribed(), getAppVersionCode(),
                clientId, query, queryId, operationName, pageId, page, buildVersion, posterAspectRatio, landscapeAspectRatio, tablet);
    }

    private BffRequest.Variables.DeviceType resolveDeviceType(String slugType) {
        return slugType != null && isHomepageDevice(slugType) ? BffRequest.Variables.DeviceType.FIRE_TABLET : getPlatform();
    }

    /**
     * High-res requests send both ids; all others send only the first.
     */
    private String[] buildIds(boolean highResAssets) {
        return highResAssets ? new String[]{"00000", "11111"} : new String[]{"00000"};
    }

    private boolean isEnabled() {
        return true;
    }

    /**
     * Config variant of the same fallback, using getHomeQuery and postPersistedQuery. A null
     * getData triggers the POST, and a POST failure after a null reply is retried once by
     * onErrorResumeNext.
     */
    private Observable<LazyBrandSeriesResponse> fetchConfigWithFallback(final BffRequest request) {
        timber.log.Timber.d(gson.toJson(request.getVariables()));
        return api
                .getHomeQuery(gson.toJson(request.getExtensions()), gson.toJson(request.getVariables()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<LazyBrandSeriesResponse, ObservableSource<LazyBrandSeriesResponse>>() {
                    @Override
                    public ObservableSource<LazyBrandSeriesResponse> apply(LazyBrandSeriesResponse response) {
                        if (response.getData() == null) {
                            return api.postPersistedQuery(request);
                        } else {
                            return Observable.just(response);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends LazyBrandSeriesResponse>>() {
                    @Override
                    public ObservableSource<? extends LazyBrandSeriesResponse> apply(Throwable throwable) throws Exception {
                        return api.postPersistedQuery(request);
                    }
                });
    }

    /**
     * End-card variant of the same fallback, except that the miss test is a null getEndCard rather
     * than null data.
     */
    private Observable<EndCardBFF> fetchEndCardWithFallback(final BffRequest request) {
        timber.log.Timber.d(gson.toJson(request.getVariables()));
        return api
                .getGraphQl(gson.toJson(request.getExtensions()), gson.toJson(request.getVariables()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<EndCardBFF, ObservableSource<EndCardBFF>>() {
                    @Override
                    public ObservableSource<EndCardBFF> apply(EndCardBFF response) throws Exception {
                        if (response.getEndCard() == null) {
                            return api.postEndCard(request);
                        } else {
                            return Observable.just(response);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<EndCardBFF>>() {
                    @Override
                    public ObservableSource<EndCardBFF> apply(Throwable throwable) throws Exception {
                        return api.postEndCard(request);
                    }
                });
    }

    @Override
    public Observable<LazyBrandSeriesResponse> fetchConfig(String slug, String slugType) {
        String[] ids = buildIds(false);
        BffRequest request = buildConfigRequest(slug, slugType, ids);
        return fetchConfigWithFallback(request);
    }

    @Override
    public Observable<EndCardBFF> fetchEndCard(String slug, String slugType, BffRequest.Variables.VariablesType variablesType, boolean highResAssets, PageQuery pageType, BffRequest.Variables.OperationName operationName, String pageId, String page) {
        BffRequest request = buildEndCardRequest(slug, pageId, slugType, variablesType, highResAssets, pageType, page);
        return fetchEndCardWithFallback(request);
    }

    private BffRequest buildConfigRequest(String slug, String slugType, String[] ids) {
        // The query asset is fixed to BRAND_SERIES_GROUPED_BY_CATEGORY, and only one id is sent.
        // The slug type and the literal "brandSeriesGroupedByCategory" travel among the positional
        // build arguments; the remaining slots are null.
        String query = userManager.readAssetString(PageQuery.BRAND_SERIES_GROUPED_BY_CATEGORY.toString());
        String queryId = IntArrays.sha256Hex(query);

        return BffRequest.build("",
                BffRequest.Variables.VariablesType.PAGE,
                slug, getDeviceFamily(), getPlatform(),
                getTimeZoneId(),
                isEnabled(),
                ids,
                isSubscribed(),
                getAppVersionCode(),
                clientId,
                query,
                queryId,
                BffRequest.Variables.OperationName.UNDEFINED,
                slugType,
                "brandSeriesGroupedByCategory",
                null,
                null,
                null,
                buildVersion,
                null,
                null,
                null,
                isTablet());
    }

    /**
     * Unlike page requests, the platform fields skip the homepage check, and the personalization
     * flag never replaces the slug.
     */
    private BffRequest buildEndCardRequest(String slug, String pageId, String slugType,
                                           BffRequest.Variables.VariablesType
                                                   variablesType, boolean highResAssets,
                                           PageQuery pageType, String page) {
        String query = userManager.readAssetString(pageType.toString());
        String queryId = IntArrays.sha256Hex(query);

        return BffRequest.build("",
                variablesType,
                slug, getDeviceFamily(), getPlatform(), getTimeZoneId(), isEnabled(),
                buildIds(highResAssets), isSubscribed(), getAppVersionCode(), clientId, query, queryId,
                BffRequest.Variables.OperationName.UNDEFINED, pageId, "", null, slugType,
                null, buildVersion, null, page, null,
                isTablet());
    }

    @Override
    public Observable<PotentialDataResponse> fetchQuery(String query, HashMap<String, Object> variables, String operation) {
        // The asset path comes from the name, so query "profile" reads queries/profile.query. The
        // text is sent as-is with the caller's variables and operation name.
        String input = userManager.readAssetString("queries/" + query + ".query");
        BffRequestPassthrough request = BffRequestPassthrough.builder()
                .variables(variables)
                .operationName(operation)
                .query(input)
                .build();
        // Sent directly as a POST with no GET attempt, no fallback and no subscribeOn, so the
        // caller's scheduler decides the thread.
        return api.postQuery(request);
    }

    private Observable<RestResponse> sendRequest(RestApi api, String method, String url, JsonObject body, HashMap<String, String> headers) {
        // Adds the JSON:API content type when the caller set none. The caller's map is modified in
        // place, and a key that differs only in case is not detected.
        if (!headers.containsKey("Content-Type")) {
            headers.put("Content-Type", "application/vnd.api+json");
        }
        // Matching is case-sensitive: only "POST" and "DELETE" are accepted, so "post" or "GET"
        // reach the error branch. DELETE sends the headers but drops the body.
        if (method.equals("POST")) {
            return api.postRest(url, body, headers);
        } else if (method.equals("DELETE")) {
            return api.deleteRest(url, headers);
        } else {
            // Unsupported methods are reported through an error Observable rather than thrown.
            return Observable.error(new Throwable("Invalid method for request type: " + method));
        }
    }

    @Override
    public Observable<RestResponse> sendRequest(String url, String method, JsonObject body, HashMap<String, String> headers) {
        // Uses the injected restApi; the private overload takes the method before the url.
        return sendRequest(restApi, method, url, body, headers);
    }
}
