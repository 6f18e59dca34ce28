// Stand-in for the Algolia search client for Android (algoliasearch-android 3.x): an index. A search
// is a POST of {"params": query} to <host>/1/indexes/<index>/query on a background thread; the
// result (or the failure) is handed to the handler on the main thread.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import com.algolia.search.saas.executor.HandlerExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Index {
    private static final ExecutorService searchExecutor = Executors.newCachedThreadPool();

    private final Client client;
    private final String indexName;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    /**
     * Returns nothing, so a search started here cannot be cancelled, unlike the real client, whose
     * searchAsync returns a cancellable Request.
     */
    public void searchAsync(final Query query, final RequestOptions requestOptions, final CompletionHandler completionHandler) {
        final Executor callbackExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        searchExecutor.execute(() -> {
            JSONObject result = null;
            AlgoliaException error = null;
            try {
                result = search(query, requestOptions);
            } catch (AlgoliaException e) {
                error = e;
            }
            final JSONObject content = result;
            final AlgoliaException failure = error;
            callbackExecutor.execute(() -> completionHandler.requestCompleted(content, failure));
        });
    }

    /** Runs the search on the calling thread. */
    public JSONObject search(Query query, RequestOptions requestOptions) throws AlgoliaException {
        String lastError = "no search host";
        for (String host : client.getReadHosts()) {
            try {
                URL url = new URL(host + "/1/indexes/" + URLEncoder.encode(indexName, "UTF-8") + "/query");
                // No connect or read timeout is set on the connection, unlike the real client,
                // which applies its configured timeouts.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("X-Algolia-Application-Id", client.getApplicationID());
                String apiKey = requestOptions != null && requestOptions.getHeader("X-Algolia-API-Key") != null
                        ? requestOptions.getHeader("X-Algolia-API-Key") : client.getApiKey();
                connection.setRequestProperty("X-Algolia-API-Key", apiKey);
                JSONObject body = new JSONObject();
                body.put("params", query.build());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = in != null ? read(in) : "";
                connection.disconnect();
                if (code >= 200 && code < 300) {
                    return new JSONObject(text);
                }
                lastError = "HTTP " + code + " " + text;
            } catch (IOException | JSONException e) {
                lastError = String.valueOf(e);
            }
        }
        throw new AlgoliaException(lastError);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
