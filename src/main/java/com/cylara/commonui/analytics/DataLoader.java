package com.cylara.commonui.analytics;

/**
 * Loads a text (such as a settings page's content) from a URL, off the main thread; the same
 * loading as TextLoader, reported through its own callback.
 */
public class DataLoader {

    public interface Callback {
        /** On the main thread; empty when loading failed. */
        void onLoaded(String data);
    }

    public static boolean isUrl(String value) {
        return TextLoader.isUrl(value);
    }

    public static String formatText(String text) {
        return TextLoader.formatText(text);
    }

    public void load(String url, Callback callback) {
        // Same background thread and main-thread delivery as TextLoader; the raw text comes back,
        // not run through formatText.
        new TextLoader().loadText(url, callback::onLoaded);
    }
}
