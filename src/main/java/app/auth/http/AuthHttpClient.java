/*
 * Performs blocking HTTP GET, POST and DELETE calls over HttpURLConnection and returns the
 * response body, status and headers. Each public request first opens a fresh connection into the
 * shared connection field, stamped with the user-agent from AuthEvents, then hands off to doGet or
 * doRequest. Those send headers, plus a UTF-8 body for POST and DELETE, store the status in
 * responseCode and drain either the input or the error stream. Because connection and responseCode
 * are instance state, one instance should run one request at a time, and getResponseCode reports
 * the most recent request. I/O failures come back as null.
 */
package app.auth.http;

import android.text.TextUtils;
import android.util.Log;

import app.cloudpath.error.AuthEvents;

import com.cylara.playback_auth.model.HttpUtilResponse;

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

public class AuthHttpClient {

    public enum HttpMethod {
        GET, POST, DELETE
    }

    private HttpURLConnection connection;
    /**
     * Overwritten by every request; it stays 0 until the first request reads a status.
     */
    private int responseCode;

    public AuthHttpClient() {
    }

    /**
     * Returns only the body text, so callers lose status and headers. The result is null when
     * opening or sending throws, or when no response object is built.
     */
    public String requestBody(HttpMethod method, String url, HashMap<String, String> headers, String data) {
        
        HttpUtilResponse response = null;
        try {
            openConnection(url);
            switch (method) {
                case POST:
                case DELETE:
                    response = doRequest(method, headers, data);
                    break;
                case GET:
                    response = doGet(headers);
                    break;
            }
            return ( response != null ? response.getBody(): null);
        } catch (IOException e) {
            Log.e("AuthModule", e + "");
        }
        return null;
    }

    /**
     * Returns the whole response so status and headers stay visible. A malformed URL is an
     * IOException too, so it also ends here as null.
     */
    public HttpUtilResponse sendRequest(HttpMethod method, String url, HashMap<String, String> headers, String data) {
        try {
            openConnection(url);
            switch (method) {
                case POST:
                case DELETE:
                    return doRequest(method, headers, data);
                case GET:
                    return doGet(headers);
            }
        } catch (IOException e) {
            Log.e("AuthModule", e + "");
        }
        return null;
    }

    /**
     * Falls back to 400 when the response code can't be read.
     */
    private void readResponseCode() {
        try {
            // Reading the status can trigger the actual exchange. The 400 fallback routes a failed
            // read to the error-stream branch, not the success branch.
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            responseCode = 400;
        }
    }

    public int getResponseCode(){
        return responseCode;
    }

    /**
     * Keys and values pair by index, and mismatched list sizes yield an empty string. For example,
     * keys [a, b c] with values [1, x&y] give "a=1&b+c=x%26y", and empty lists give "".
     */
    public static String buildQueryString(List<String> paramKeys, List<String> paramValues) {
        if (paramKeys.size() != paramValues.size()) return "";

        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < paramKeys.size(); i++) {
                builder.append(URLEncoder.encode(paramKeys.get(i), "UTF-8"));
                builder.append("=");
                builder.append(URLEncoder.encode(paramValues.get(i), "UTF-8"));
                if(i != paramKeys.size() - 1){
                    builder.append("&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported on every Java platform, so this branch is not expected to
            // run.
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Decodes as UTF-8 in 1024-char chunks until read returns -1. On an IOException it returns
     * whatever was read so far, possibly "".
     */
    private String readStream(InputStream in) {
        Reader reader = null;
        int count;
        char[] buf = new char[1024];
        StringBuilder jsonData = new StringBuilder();
        try {
            reader = new InputStreamReader(in, "UTF-8");
            while ((count = reader.read(buf, 0, buf.length)) >= 0) {
                jsonData.append(buf, 0, count);
            }

        } catch (IOException e) {
            Log.e("AuthModule", e+"");
        }
        return jsonData.toString();
    }

    private HttpUtilResponse doGet(HashMap<String, String> headers) {
        InputStream in = null;
        HttpUtilResponse response;
        try {
            connection.setRequestMethod("GET");
            if (headers != null && !headers.isEmpty()) {
                setHeaders(connection, headers);
            }
            connection.connect();
            readResponseCode();
            // Checking the 2xx status first keeps getInputStream from being called on an error
            // status, where HttpURLConnection throws. 4xx and 5xx bodies come from the error
            // stream instead. If neither stream applies, the response carries headers and a null
            // body.
            if (isSuccessCode(responseCode) && connection.getInputStream() != null) {
                in = new BufferedInputStream(connection.getInputStream());
                response = new HttpUtilResponse(responseCode, readStream(in), connection.getHeaderFields());
            } else if(connection.getErrorStream() != null) {
                in = new BufferedInputStream(connection.getErrorStream());
                response = new HttpUtilResponse(responseCode, readStream(in), connection.getHeaderFields());
            } else {
                // Returning here still runs the finally block, where closeQuietly ignores the null
                // stream.
                return new HttpUtilResponse(responseCode, null, connection.getHeaderFields());
            }

        } catch (IOException e) {
            Log.e("AuthModule", e+"");
            return null;
        } finally {
            closeQuietly(in);
        }
        return response;
    }

    private HttpUtilResponse doRequest(HttpMethod method, HashMap<String, String> headers, String data) {
        HttpUtilResponse response;
        BufferedInputStream in = null;
        OutputStream out = null;
        BufferedWriter writer = null;
        try {
            // The enum names match the HTTP verbs exactly, so POST sends "POST" and DELETE sends
            // "DELETE".
            connection.setRequestMethod(method.name());
            if (headers != null && !headers.isEmpty()) {
                setHeaders(connection, headers);
            }
            connection.setDoInput(true);
            // Output must be enabled before connect, or getOutputStream below fails.
            connection.setDoOutput(true);
            connection.connect();
            out = connection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            // A null body still writes nothing and flushes, so the request is sent with an empty
            // body.
            if(data != null) {
                writer.write(data);
            }
            writer.flush();
            // The status is read only after the body is flushed, which ends the request.
            readResponseCode();

            if (isSuccessCode(responseCode) && connection.getInputStream() != null) {
                in = new BufferedInputStream(connection.getInputStream());
                response = new HttpUtilResponse(responseCode, readStream(in), connection.getHeaderFields());
            } else if(connection.getErrorStream() != null) {
                in = new BufferedInputStream(connection.getErrorStream());
                response = new HttpUtilResponse(responseCode, readStream(in), connection.getHeaderFields());
            } else {
                return new HttpUtilResponse(responseCode, null, connection.getHeaderFields());
            }
        } catch (IOException e) {
            return null;
        } finally {
            // Closing the writer also closes the stream under it, so the later close of out
            // repeats on an already closed stream.
            closeQuietly(writer);
            closeQuietly(out);
            closeQuietly(in);
        }
        return response;
    }

    private void openConnection(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        // An unset or empty AuthEvents.userAgent sends an empty user-agent header rather than
        // none.
        connection.setRequestProperty("user-agent", (!TextUtils.isEmpty(AuthEvents.userAgent)) ? AuthEvents.userAgent : "");
    }

    private void setHeaders(HttpURLConnection connection, HashMap<String, String> headers) {
        // These run after openConnection, so a "user-agent" entry here replaces the default one;
        // duplicate values per key cannot occur since the map holds one per key.
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    private void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.e("AuthModule", e+"");
            }
        }
    }

    private void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Log.e("AuthModule", e+"");
            }
        }
    }

    private void closeQuietly(BufferedWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e("AuthModule", e+"");
            }
        }
    }

    private boolean isSuccessCode(int code) {
       // Only 200–299 counts as success; every other status, including the 400 fallback, goes to
       // the error stream.
       return code >= 200 && code < 300;
        
    }
}
