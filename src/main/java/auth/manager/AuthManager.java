/*
 * Client for the login backend that builds Volley requests for profile lookup, session validation,
 * sign-in, sign-up, logout, device-code login and a fire-and-forget bouncer report. Each public
 * method takes its URL from AuthEndpoints, starts from the common headers made by buildHeaders,
 * adds per-call headers (often a fresh transaction id and a brand-source value), then queues an
 * uncached request on the shared RequestQueue. Replies come back asynchronously through an
 * AuthCallback: JSON replies are usually judged by a result.code field in the body rather than the
 * HTTP status, and transport failures become an AuthError built from the VolleyError.
 */
package auth.manager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.request.FormStringRequest;
import app.network.request.JsonObjectRetryRequest;
import app.network.request.VolleyQueueProvider;

import auth.config.AuthConfig;
import auth.util.RandomStrings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.NBCValidateSession;
import com.cylara.authentication.dataaccess.model.SignInToken;
import com.cylara.authentication.dataaccess.model.SignUpResponse;
import com.cylara.authentication.dataaccess.model.UserInfo;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthManager {
    private final AuthEndpoints endpoints;
    private final AuthConfig config;
    /**
     * Raw brand value; brandSourceFor turns it into the X-IDM-Brand-Source header on every call
     * that sends one.
     */
    private String brandSource;
    private RequestQueue requestQueue;

    public AuthManager(Context context, AuthConfig config, String brandSource) {
        this.config = config;
        this.brandSource = brandSource;
        endpoints = new AuthEndpoints(this.config);
        // The queue comes from a process-wide provider, so all AuthManager instances given the
        // same context feed requests into one queue.
        requestQueue = VolleyQueueProvider.getInstance().getRequestQueue(context);
    }

    /**
     * Two protocols share this method: with device validation the access token goes in an
     * access_token header and success is judged by the HTTP status; otherwise the token is sent as
     * session_token with brand and transaction headers and success is judged by result.code in the
     * JSON body.
     */
    public void fetchUserInfo(String accessToken, final AuthCallback<UserInfo> callback) {
        String url = config.usesDeviceValidation() ? endpoints.deviceValidateUrl() : endpoints.profileUrl();
        Map<String, String> headers = buildHeaders();
        String transactionId = newTransactionId();

        if(config.usesDeviceValidation()){
            headers.put("access_token",accessToken);
        }else {
            headers.put("cache-control", "no-cache");
            headers.put("session_token", accessToken);

            headers.put("idm_tx_ref", transactionId);
            headers.put("X-IDM-Brand-Source", brandSourceFor(brandSource));
        }

        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.GET, url, new JSONObject(), headers,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        // The flag is read again when the reply arrives, so the parsing branch
                        // follows the config as it stands then.
                        if(config.usesDeviceValidation()){
                            if(statusCode == HttpURLConnection.HTTP_OK){
                                UserInfo userInfo = new UserInfo(jsonObject);
                                if(callback != null){
                                    callback.onSuccess(userInfo);
                                }
                            }else{
                                if(callback != null)
                                    callback.onError(new AuthError(jsonObject));
                            }

                        }else {
                            try {
                                // A body with no result object or no integer code throws
                                // JSONException, which the catch below turns into onError.
                                int status = parseResultCode(jsonObject);
                                if (status == 200) {
                                    // The profile fields may arrive nested under "profile" or at
                                    // the top level of the body; both shapes yield a UserInfo.
                                    JSONObject profileObject = jsonObject.optJSONObject("profile");
                                    UserInfo userInfo = null;
                                    if (profileObject != null) {
                                        userInfo = new UserInfo(jsonObject.getJSONObject("profile"));
                                    } else {
                                        userInfo = new UserInfo(jsonObject);
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(userInfo);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onError(new AuthError(jsonObject));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onError(new AuthError(jsonObject));
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * The flag picks the target: true sends the token as a Bearer authorization header to the
     * token-info endpoint, false sends it as a session_token header, with brand and transaction
     * headers, to /api/v3/session/validate.
     */
    public void validateSession(String sessionToken,final  AuthCallback<NBCValidateSession> callback, boolean useValidateSessionEndpoint) {

        String url;
        Map<String, String> headers = buildHeaders();
        String transactionId = newTransactionId();
        if(useValidateSessionEndpoint) {
            url = endpoints.tokenInfoUrl();
            headers.put("cache-control", "no-cache");
            headers.put("authorization", "Bearer " + sessionToken);
        }else{
            url = endpoints.baseUrl() + "/api/v3/session/validate";
            headers.put("content-type", "application/json");
            headers.put("cache-control", "no-cache");
            headers.put("session_token", sessionToken);
            headers.put("idm_tx_ref", transactionId);
            headers.put("X-IDM-Brand-Source", brandSourceFor(brandSource));
        }
        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.GET, url, new JSONObject(), headers,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        Log.d("NBCAuth","validateSessionToken onSuccess(), statusCode == "+statusCode);

                        // Every reply reaching onResult is passed to onSuccess whatever statusCode
                        // is, so callers must read validity from the parsed session object; only
                        // Volley-level failures reach onError.
                        NBCValidateSession validateSession = new NBCValidateSession(jsonObject);

                        if (callback != null) {
                            callback.onSuccess(validateSession);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Reads the backend's own status from {"result": {"code": N}}; the JSON parsing branches
     * compare N with 200 instead of the HTTP status.
     */
    private int parseResultCode(JSONObject resultJson) throws JSONException {
        return resultJson.getJSONObject("result").getInt("code");
    }

    /**
     * A null password switches to the token path, where username is sent as the access token;
     * newAccount only matters on that path and is ignored for password sign-in.
     */
    public void signIn(@NonNull String username, @Nullable String password, boolean newAccount, @Nullable final AuthCallback<SignInToken> callback) {
        if (password == null) {
            signInWithAccessToken(username, newAccount, callback);
        } else {
            signInWithPassword(username, password, callback);
        }
    }

    private void signInWithAccessToken(@NonNull String accessToken, boolean newAccount, @Nullable final AuthCallback<SignInToken> callback) {
        String url = endpoints.facebookValidateUrl();
        Map<String, String> headers = buildHeaders();
        headers.put("access_token", accessToken);
        // Sent as the string "true" or "false".
        headers.put("registration", "" + (newAccount));
        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.GET, url, new JSONObject(), headers,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        try {
                            int status = parseResultCode(jsonObject);
                            if (status == 200) {
                                SignInToken token = new SignInToken(jsonObject);
                                if (callback != null) {
                                    callback.onSuccess(token);
                                }
                            } else {
                                if (callback != null) {
                                    AuthError authError = new AuthError(jsonObject);
                                    callback.onError(authError);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(new AuthError(jsonObject));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Each handler in this class calls at most one of these methods per request and skips both
     * when the callback is null; logout with a null session token calls neither.
     */
    public interface AuthCallback<T> {
        void onSuccess(T t);
        void onError(AuthError error);
    }

    /**
     * Credentials travel as X-IDM-Username and X-IDM-Password headers on a GET, with a fresh
     * idm_tx_ref for this attempt.
     */
    public void signInWithPassword(@NonNull String username, @NonNull String password, @Nullable final AuthCallback<SignInToken> callback) {
        String url = endpoints.emailSessionUrl();
        Map<String, String> headers = buildHeaders();
        String transactionId = newTransactionId();
        headers.put("cache-control", "no-cache");
        headers.put("content-type", "application/json");
        headers.put("X-IDM-Username", username);
        headers.put("X-IDM-Password", password);
        headers.put("idm_tx_ref", transactionId);
        headers.put("X-IDM-Brand-Source", brandSourceFor(brandSource));
        headers.put("vppa_re_opt_in", "true");
        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.GET, url, new JSONObject(), headers,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        try {
                            int status = parseResultCode(jsonObject);
                            if (status == 200) {
                                SignInToken token = new SignInToken(jsonObject);
                                if (callback != null) {
                                    callback.onSuccess(token);
                                }
                            } else {
                                if (callback != null) {
                                    AuthError authError = new AuthError(jsonObject);
                                    callback.onError(authError);
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                AuthError authError = new AuthError(jsonObject);
                                callback.onError(authError);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * The outcome is decided by SignUpResponse.isSuccess() on the body, not by the HTTP status;
     * with a null callback the reply is not even parsed.
     */
    public void signUp(final String email, final String password, final AuthCallback<SignUpResponse> callback) {
        String url = endpoints.emailRegisterUrl();
        String transactionId = newTransactionId();
        // buildSignUpBody returns null if building the JSON fails, in which case the POST carries
        // whatever JsonObjectRetryRequest does with a null body.
        JSONObject requestData = buildSignUpBody(email, password);
        Map<String, String> headers = buildHeaders();
        headers.put("cache-control", "no-cache");
        headers.put("content-type", "application/json");
        headers.put("X-IDM-Brand-Source", brandSourceFor(brandSource));
        headers.put("idm_tx_ref", transactionId);
        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.POST, url, requestData, headers,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        if(callback!=null){
                            SignUpResponse signUpResponse = new SignUpResponse(jsonObject);
                            if(signUpResponse.isSuccess()){
                                callback.onSuccess(signUpResponse);
                            } else {
                                callback.onError(new AuthError(jsonObject));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Produces five random groups joined by hyphens, sized 8-4-4-4-12 by the arguments passed;
     * each call yields a new value, so every request gets its own idm_tx_ref.
     */
    private String newTransactionId() {
        return RandomStrings.randomString(8) + "-" +
                RandomStrings.randomString(4) + "-" +
                RandomStrings.randomString(4) + "-" +
                RandomStrings.randomString(4) + "-" +
                RandomStrings.randomString(12);
    }

    /**
     * isV3S picks the protocol: a form POST to the OAuth token-revoke endpoint, or a JSON POST to
     * the session logout URL with the token both in the query string and in an iplanetdirectorypro
     * header.
     */
    public void logout(@Nullable String sessionToken, @Nullable final AuthCallback<Boolean> callback, boolean isV3S) {
        if (sessionToken == null) {
            return;
        }
        String url;
        Map<String, String> headers = buildHeaders();
        Map<String, String> params = new HashMap<>();

        if(isV3S){
            // The token and client credentials go in the form body, not in the URL.
            url = endpoints.tokenRevokeUrl();
            // This replaces the v-prefixed idmVersion set by buildHeaders with the raw config
            // value for the revoke call.
            headers.put("idmVersion", this.config.getIdmVersion());
            params.put("token", sessionToken);
            params.put("client_id", config.getClientId());
            params.put("client_secret", config.getClientSecret());
        }else{
            url = endpoints.sessionLogoutUrl(sessionToken);
            headers.put("iplanetdirectorypro", sessionToken);
            headers.put("content-type", "application/json");
        }
        // Any reply reaching this listener counts as a successful logout; its body and status are
        // not inspected.
        JsonObjectRetryRequest.JsonResultListener resultListener = new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        };
        // The method reference adapts the JSON listener to FormStringRequest's result callback so
        // both request types report through the same listener.
        Request<?> request = isV3S ? new FormStringRequest(Request.Method.POST, url, headers, params, resultListener::onResult, errorListener)
                : new JsonObjectRetryRequest(Request.Method.POST, url, new JSONObject(), headers, resultListener, errorListener);
        request.setShouldCache(false);
        requestQueue.add(request);
    }


    /**
     * Every request that uses this map starts with just an idmVersion header, normalized to begin
     * with v: "3" becomes "v3", while "v3" or "V3" is kept as it is.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        String idmVersion = String.valueOf(config.getIdmVersion());
        if(!(idmVersion.startsWith("v") || idmVersion.startsWith("V"))){
            idmVersion = "v" + idmVersion;
        }
        map.put("idmVersion", idmVersion);
        return map;
    }

    /**
     * The same address is sent as both userName and mail, so the account name always equals the
     * email.
     */
    private JSONObject buildSignUpBody(String username, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", username);
            jsonObject.put("mail", username);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            Log.e(AuthManager.class.getSimpleName(), e.getMessage());
            return null;
        }
        return jsonObject;
    }

    /**
     * The URL already carries response_type, scope and client_id, so the POST body is an empty
     * JSON object; the raw reply is handed to onSuccess unparsed.
     */
    public void requestDeviceCode(final AuthCallback<JSONObject> callback, String clientId) {
        String url = endpoints.deviceCodeUrl(clientId);
        Map<String, String> headers = buildHeaders();
        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.POST, url, new JSONObject(), headers,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {
                        if (callback != null) {
                            callback.onSuccess(jsonObject);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(new AuthError(error));
                }
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Fire-and-forget report with no callback: the reply is ignored, failures are only logged, and
     * the request is sent with a null header map instead of buildHeaders().
     */
    public void sendBouncerRequest(String acode, String idmcode, String forgerockId, String mvpd, String brand, String mParticleId, String show, String platform, String landingPage) {
        String url = endpoints.bouncerUrl();
        JSONObject params = new JSONObject();
        try {
            params.put("idmcode", idmcode);
            // acode is upper-cased; acode, forgerockId and mvpd send an explicit JSON null when
            // absent, whereas the other fields are put as given, and org.json drops a key whose
            // value is null, so for example a null brand leaves "brand" out of the body.
            params.put("acode", (acode != null) ? acode.toUpperCase() : JSONObject.NULL);
            params.put("forgerockId", (forgerockId == null) ? JSONObject.NULL : forgerockId);
            params.put("mvpd", (mvpd == null) ? JSONObject.NULL : mvpd);
            params.put("landing", landingPage);
            params.put("brand", brand);
            params.put("mParticleId", mParticleId);
            // show is left out entirely when it is null or empty.
            if (show!=null && !show.equals("")) {
                params.put("show", show);
            }
            params.put("platform", platform);

        } catch (JSONException ex) {
        }
        JsonObjectRetryRequest request = new JsonObjectRetryRequest(Request.Method.POST, url, params, null,
                new JsonObjectRetryRequest.JsonResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject, int statusCode) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("NBCAuthManager","bouncer error: "+new AuthError(error).getMessage());
            }
        });
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Polls the access-token endpoint with the device-flow grant, exchanging the device code for a
     * token; clientId and clientSecret come from the caller rather than from config.
     */
    public void checkAuthentication(String clientId, String clientSecret, String code, final AuthCallback<JSONObject> callback){
        String url = endpoints.accessTokenUrl();
        Map<String, String> headers = buildHeaders();
        headers.put("content-type", "application/x-www-form-urlencoded");

        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "http://oauth.net/grant_type/device/1.0");
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("code", code);


        FormStringRequest.FormResultListener resultListener = new FormStringRequest.FormResultListener() {

            @Override
            public void onResult(JSONObject resultObject, int statusCode) {
                // An HTTP 200 whose body carries an "error" key is a failure, while any other
                // result, including a null body or a non-200 status that reaches this listener,
                // goes to onSuccess as is.
                if(statusCode == HttpURLConnection.HTTP_OK && resultObject != null && resultObject.has("error")){
                    AuthError error = new AuthError(resultObject);
                    if(callback!=null)
                        callback.onError(error);
                }else if(callback!=null){
                    callback.onSuccess(resultObject);
                }
            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The null check guards the logging only; AuthError is then built from the error
                // even when it is null.
                if(error!=null){
                    Log.e("NBCAuthManager","checkAuthentication() "+error.getMessage());
                    Log.e("NBCAuthManager","checkAuthentication() "+ (error.networkResponse!=null ? error.networkResponse.statusCode : "" ));
                    Log.e("NBCAuthManager","checkAuthentication() "+error.toString());
                }else{
                    Log.e("NBCAuthManager","checkAuthentication() error null");
                }
                if(callback!=null)
                    callback.onError(new AuthError(error));
            }
        };

        // The anonymous subclass only adds logging of the raw error body and the status code, and
        // hands both back unchanged to the normal parsing.
        FormStringRequest request = new FormStringRequest(Request.Method.POST, url, headers, params, resultListener, errorListener) {
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                if(volleyError.networkResponse != null && volleyError.networkResponse.data!= null)
                    Log.d("NBCAuthManager","volley error : "+new String(volleyError.networkResponse.data));
                return  volleyError;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Log.d("NBCAuthManager","checkAuthentication() status code == "+response.statusCode);
                return super.parseNetworkResponse(response);
            }
        };
        // A 2500 ms timeout with 0 retries and backoff multiplier 1 means exactly one attempt per
        // call.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, 1f));
        request.setShouldCache(false);
        requestQueue.add(request);

    }



    /**
     * Brand values starting with lowercase n get "d_oneapp" appended and all others get "_oneapp":
     * "nabc" gives "nabcd_oneapp" and "abc" gives "abc_oneapp"; a null brand takes the else
     * branch, where StringBuilder appends the text "null", giving "null_oneapp".
     */
    private String brandSourceFor(String brand){
        StringBuilder stringBuilder = new StringBuilder();
        if(brand!=null && brand.startsWith("n")) {
            stringBuilder.append(brand);
            stringBuilder.append("d_oneapp");
        }else{
            stringBuilder.append(brand);
            stringBuilder.append("_oneapp");
        }
        return stringBuilder.toString();
    }

}
