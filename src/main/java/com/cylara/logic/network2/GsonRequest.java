/*
 * Generic Volley GET that maps the response body onto a class with a plain Gson. On Volley's
 * worker thread the body is decoded with the charset from the response headers, defaulting to
 * UTF-8, and parsed into type. Decoding and syntax failures become ParseError responses for the
 * error listener, and successful results go to successListener.
 */
package com.cylara.logic.network2;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

  /**
   * A default Gson without JsonApiRequest's custom deserializers, so every field is mapped by
   * reflection.
   */
  private final Gson gson = new Gson();
  private final Class<T> type;
  private final Map<String, String> headers;
  private final Response.Listener<T> successListener;

  public GsonRequest(String url, Class<T> type, Map<String, String> headers, Response.Listener<T> successListener, Response.ErrorListener errorListener) {
    super(Method.GET, url, errorListener);
    this.type = type;
    this.headers = headers;
    this.successListener = successListener;
  }

  @Override
  protected void deliverResponse(T response) {
    successListener.onResponse(response);
  }

  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    // A null map falls back to Volley's default headers, which are empty.
    return headers != null ? headers : super.getHeaders();
  }

  @Override
  protected Response<T> parseNetworkResponse(NetworkResponse response) {
    try {
      String json = new String(
          response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

      // Cache metadata comes from the response headers, so Volley's cache follows them.
      return Response.success(
          gson.fromJson(json, type),
          HttpHeaderParser.parseCacheHeaders(response));

    } catch (UnsupportedEncodingException e) {
      return Response.error(new ParseError(e));
    } catch (JsonSyntaxException e) {
      return Response.error(new ParseError(e));
    }
  }
}
