package com.cylara.cpc.core.network;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.model.HttpUtilResponse;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class HttpUtil {
    private static final String UTF_8 = "UTF-8";
    private static final String USER_AGENT = "user-agent";
    private HttpURLConnection urlConnection;
    private int lastResponseCode;
    private boolean connectionUsed;

    public enum Request {
        GET, POST, DELETE
    }

    public HttpUtil() {
    }

    private void setupUrlConnection(final String authUrl) throws IOException {
        // A new connection is opened for the given url, since a connection cannot be reused once
        // it has connected.
        urlConnection = (HttpURLConnection) new URL(authUrl).openConnection();
        // The user-agent header is always set, and becomes an empty string when no shared agent is
        // available.
        urlConnection.setRequestProperty(USER_AGENT, !TextUtils.isEmpty(CloudpathShared.userAgent) ? CloudpathShared.userAgent : "");
    }

    public String createRequest(final Request requestType, final String url, final HashMap<String, String> headersMap, final String postBody) {
        String requestBody = null;
        try {
            // A new connection is opened unless one was set and has not been used yet.
            if (urlConnection == null || connectionUsed) {
                setupUrlConnection(url);
            }
            connectionUsed = true;

            HttpUtilResponse httpUtilResponse = null;

            switch (requestType) {
                case GET:
                    httpUtilResponse = makeGetRequest(headersMap);
                    break;
                case POST:
                case DELETE:
                    httpUtilResponse = makeRequestWithBody(requestType, headersMap, postBody);
                    break;
                default:
                    break;
            }
            // A response that came from the error stream is also returned as a body, so callers
            // cannot tell an HTTP failure from success without getLastResponseCode.
            requestBody = (httpUtilResponse != null) ? httpUtilResponse.getBody() : requestBody;
        } catch (IOException ioe) {
            Log.e("CPC", String.valueOf(ioe));
            // A null return means setup failed or the request failed. A non-2xx response with no
            // error stream also gives null, because its body is null.
            return null;
        }

        return requestBody;
    }

    public HttpUtilResponse createRequestWithResponseCode(final Request requestType, final String url, final HashMap<String, String> headersMap, final String postBody) {
        HttpUtilResponse result = null;
        try {
            // A new connection is opened unless one was set and has not been used yet.
            if (urlConnection == null || connectionUsed) {
                setupUrlConnection(url);
            }
            connectionUsed = true;

            switch (requestType) {
                case GET:
                    result = makeGetRequest(headersMap);
                    break;
                case POST:
                case DELETE:
                    result = makeRequestWithBody(requestType, headersMap, postBody);
                    break;
                default:
                    break;
            }

        } catch (IOException ioe) {
            Log.e("CPC", String.valueOf(ioe));
        }

        return result;
    }

    /**
     * Constructs the header of the current Urlconnection using the provided map of headers.
     * @param urlConnection UrlConnection to be used for connecting.
     * @param requestHeaders Headers map.
     */
    private void setHeaders(final HttpURLConnection urlConnection, final HashMap<String, String> requestHeaders) {
        for (final String key : requestHeaders.keySet()) {
            urlConnection.setRequestProperty(key, requestHeaders.get(key));
        }
    }

    /**
     * Performs a get request to the current urlConnection. It uses it as {@link BufferedInputStream} to read its input
     * into a {@link String} and then closes its resources.
     *
     * @return The response of the request, or null if an I/O error occurred.
     */
    private HttpUtilResponse makeGetRequest(final HashMap<String, String> headersMap) {
        HttpUtilResponse requestResult = null;

        BufferedInputStream bufferedInputStream = null;
        try {
            urlConnection.setRequestMethod(Request.GET.name());
            if (headersMap != null && !headersMap.isEmpty()) {
                setHeaders(urlConnection, headersMap);
            }
            urlConnection.connect();
            setLastResponseCode();
            // Statuses from 200 to 299 read the input stream. Any other status reads the error
            // stream, because getInputStream throws for 4xx and 5xx codes.
            if (isResponseHttpSuccess(lastResponseCode) && urlConnection.getInputStream() != null) {
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                requestResult = new HttpUtilResponse(lastResponseCode, convertInputStreamToString(bufferedInputStream),urlConnection.getHeaderFields());
            } else if (urlConnection.getErrorStream() != null) {
                bufferedInputStream = new BufferedInputStream(urlConnection.getErrorStream());
                requestResult = new HttpUtilResponse(lastResponseCode, convertInputStreamToString(bufferedInputStream),urlConnection.getHeaderFields());
            } else {
                requestResult = new HttpUtilResponse(lastResponseCode, null,urlConnection.getHeaderFields());
            }
        } catch (IOException ioe) {
            Log.e("CPC", String.valueOf(ioe));
            return null;
        } finally {
            closeInputStream(bufferedInputStream);
        }

        return requestResult;
    }

    /**
     * Performs a request with a body to the current urlConnection. It writes the body through a {@link BufferedWriter},
     * reads the response into a {@link String} and then closes its resources.
     *
     * @return The response of the request, or null if an I/O error occurred.
     */
    private HttpUtilResponse makeRequestWithBody(final Request request, final HashMap<String, String> headersMap, final String postBody) {
        HttpUtilResponse httpUtilResponse = null;

        BufferedWriter bufferedWriter = null;
        OutputStream outputStream = null;

        BufferedInputStream bufferedInputStream = null;

        try {
            urlConnection.setRequestMethod(request.name());
            if (headersMap != null && !headersMap.isEmpty()) {
                setHeaders(urlConnection, headersMap);
            }
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            outputStream = urlConnection.getOutputStream();
            // The body must be written after connect and before getResponseCode, since reading the
            // status sends the request and closes the output side. A null body sends an empty
            // body.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, UTF_8));
            if (postBody != null) {
                bufferedWriter.write(postBody);
            }
            bufferedWriter.flush();

            setLastResponseCode();
            if (isResponseHttpSuccess(lastResponseCode) && urlConnection.getInputStream() != null) {
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                httpUtilResponse = new HttpUtilResponse(lastResponseCode, convertInputStreamToString(bufferedInputStream),urlConnection.getHeaderFields());
            } else if (urlConnection.getErrorStream() != null) {
                bufferedInputStream = new BufferedInputStream(urlConnection.getErrorStream());
                httpUtilResponse = new HttpUtilResponse(lastResponseCode, convertInputStreamToString(bufferedInputStream),urlConnection.getHeaderFields());
            } else {
                httpUtilResponse = new HttpUtilResponse(lastResponseCode, null,urlConnection.getHeaderFields());
            }
        } catch (IOException ioe) {
            return null;
        } finally {
            // The writer is closed before its underlying stream. Closing the stream a second time
            // does no harm, because each close helper ignores null and logs any failure.
            closeBufferedWriter(bufferedWriter);
            closeOutputStream(outputStream);
            closeInputStream(bufferedInputStream);
        }

        return httpUtilResponse;
    }

    private void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ioe) {
                Log.e("CPC", String.valueOf(ioe));
            }
        }
    }

    private void closeOutputStream(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ioe) {
                Log.e("CPC", String.valueOf(ioe));
            }
        }
    }

    private void closeBufferedWriter(BufferedWriter bufferedWriter) {
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException ioe) {
                Log.e("CPC", String.valueOf(ioe));
            }
        }
    }

    /**
     * Converts the provided {@link InputStream} to a {@link String} object.
     *
     * @param is the {@link InputStream} to be converted.
     *
     * @return the result converted into a String.
     */
    private String convertInputStreamToString(final InputStream is) {
        final char[] buffer = new char[1024];
        final StringBuilder javaStringBuilder = new StringBuilder();

        try {
            Reader reader = new InputStreamReader(is, UTF_8);

            int charsReadCount;
            // A read of -1 ends the loop. On an I/O error midway, the text read so far is
            // returned, not null.
            while ((charsReadCount = reader.read(buffer, 0, buffer.length)) >= 0) {
                javaStringBuilder.append(buffer, 0, charsReadCount);
            }
        } catch (IOException ioe) {
            Log.e("CPC", String.valueOf(ioe));
        }

        return javaStringBuilder.toString();
    }

    /**
     * Sets the last HTTP response code.
     */
    private void setLastResponseCode() {
        try {
            lastResponseCode = urlConnection.getResponseCode();
        } catch (IOException e) {
            // When no status can be read, for example because the connection was lost, it is
            // recorded as 400, so a network failure looks like a client error.
            lastResponseCode = HttpURLConnection.HTTP_BAD_REQUEST;
        }
    }

    /**
     * Checks if the given response code is a HTTP success code, therefore it returns true, otherwise returns false.
     * @param responseCode {@link int} representing the response code.
     *
     * @return {@link boolean} representing the request result.
     */
    private boolean isResponseHttpSuccess(final int responseCode) {
        // The range is half-open: 200 ≤ code < 300. For example, 204 counts as success and 300
        // does not.
        if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            return true;
        }
        return false;
    }

    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection urlConnection;
        try {
            if (this.urlConnection == null || connectionUsed) {
                setupUrlConnection(url);
            }
            connectionUsed = true;

            urlConnection = this.urlConnection;
            urlConnection.setRequestMethod(Request.GET.name());
            urlConnection.connect();
            setLastResponseCode();
            // Only exactly 200 gives a bitmap. Other 2xx codes, and images the decoder cannot
            // read, return null.
            if (lastResponseCode == HttpURLConnection.HTTP_OK) {
                bitmap = constructBitmap(urlConnection);
            }



        } catch (IOException ioe) {
            Log.e("CPC", String.valueOf(ioe));
        }
        return bitmap;
    }

    private Bitmap constructBitmap(HttpURLConnection urlConnection) {
        Bitmap bitmap = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
        } catch (IOException ioe) {
            Log.e("CPC", String.valueOf(ioe));
        } finally {
            closeInputStream(bufferedInputStream);
        }
        return bitmap;
    }

    /**
     * @return the lastResponseCode
     */
    public int getLastResponseCode() {
        return lastResponseCode;
    }


    /**
     * Getter for {@link #urlConnection}.
     *
     * @return the {@link HttpURLConnection} instance.
     */
    public HttpURLConnection getUrlConnection() {
        return urlConnection;
    }

    /**
     * Setter method for {@link #urlConnection}.
     *
     * @param urlConnection {@link HttpURLConnection} instance.
     */
    public void setUrlConnection(HttpURLConnection urlConnection) {
        this.urlConnection = urlConnection;
        this.connectionUsed = false;
    }


    public static String createpostBodyFromLists(List<String> keys,List<String> values){
        // Lists of different sizes give "", the same as empty lists. Keys and values are paired by
        // position and form-encoded, so ["a b"], ["1&2"] becomes "a+b=1%262".
        if(keys.size() != values.size()){
            return "";
        }
        StringBuilder result = new StringBuilder();

        try {
            for (int index = 0; index < keys.size(); index++) {
                result.append(URLEncoder.encode(keys.get(index), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(values.get(index), "UTF-8"));
                if(index != keys.size()-1){
                    result.append("&");
                }
            }
        }catch (UnsupportedEncodingException e){
            // UTF-8 is always supported, so this branch is not expected to run. If it did, the
            // partly built string would be returned.
            e.printStackTrace();
        }


        return result.toString();
    }
}
