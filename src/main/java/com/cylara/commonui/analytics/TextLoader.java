package com.cylara.commonui.analytics;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Patterns;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a text (for example terms shown in a dialog) from a URL, off the main thread, and turns
 * its HTML into plain text.
 */
public class TextLoader {

    public interface Callback {
        /** On the main thread; empty text when loading failed. */
        void onTextLoaded(String text);
    }

    public static boolean isUrl(String value) {
        // Null is not a URL.
        return value != null && Patterns.WEB_URL.matcher(value).matches();
    }

    public static String formatText(String text) {
        // Null becomes empty text; tags are dropped and entities decoded.
        return text == null ? "" : Html.fromHtml(text).toString();
    }

    public void loadText(final String url, final Callback callback) {
        // A plain thread per call, since network I/O on the main thread throws
        // NetworkOnMainThreadException.
        new Thread(() -> {
            String text = read(url);
            // The callback always runs on the main thread, on success and on failure.
            new Handler(Looper.getMainLooper()).post(() -> callback.onTextLoaded(text));
        }).start();
    }

    private static String read(String url) {
        StringBuilder builder = new StringBuilder();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Read as UTF-8 whatever charset the server states; each line gets a trailing newline.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, such as a null or bad url or an HTTP error status, yields empty text,
            // never partial text.
            return "";
        }
        return builder.toString();
    }
}
