/*
 * Keeps the 20 most recent app events (messages, views, taps, throwables and responses) in a
 * single shared instance. Each log method builds an entry stamped with the current time and adds
 * it through addEntry, which drops the oldest entry once the count passes 20. buildReport renders
 * each entry's payload with Gson, keys it by a timestamp with one-second resolution, and
 * serializes that map again into one string stored under "value".
 */
package com.cylara.logic.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylara.logic.jsonapi.JsonApiDocument;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the last app events in a deque
 * when requested, uses gson to serialize the logs before submission
 */
public class AppEventLog {

    public enum EventType {
        VIEW, URL, TAP, LOAD
    }

    private Gson gson;
    private volatile Deque<LogEntry> entries = new ArrayDeque<>();

    /**
     * The cap is applied after adding, so the deque briefly holds 21 before the oldest is removed;
     * the 21st event evicts the first.
     */
    private void addEntry(LogEntry logEntry) {
        entries.add(logEntry);
        if (entries.size() > 20) {
            entries.removeFirst();
        }
    }

    private AppEventLog() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
    }

    /**
     * The holder class is loaded, and the instance created, on the first call, which the JVM does
     * only once.
     */
    public static AppEventLog getInstance() {
        return InstanceHolder.instance;
    }

    public void logMessage(String... msg) {
        logEvent(null, msg);
    }

    public void logView(String... msg) {
        logEvent(EventType.VIEW, msg);
    }

    public void logFragmentView(Fragment fragment) {
        logEvent(EventType.VIEW, fragment.getClass().getName());
    }

    public void logActivityView(Activity activity) {
        logEvent(EventType.VIEW, activity.getClass().getName());
    }

    public void logTap(String... msg) {
        logEvent(EventType.TAP, msg);
    }


    /**
     * Fragments are joined with no separator, so logTap("home", "play") stores "TAP:homeplay", and
     * logMessage("x") stores "x" with no prefix.
     */
    private void logEvent(EventType eventType, String... msg) {
        StringBuilder sb = new StringBuilder();
        for (String str : msg) {
            sb.append(str);
        }
        if (eventType != null)
            addEntry(new MessageEntry(sb.toString(), eventType));
        else
            addEntry(new MessageEntry(sb.toString()));
    }

    public void logThrowable(Throwable throwable) {
        addEntry(new ThrowableEntry(throwable));
    }


    public void logResponse(JsonApiDocument jsonApiDocument) {
        addEntry(new JsonEntry(jsonApiDocument));
    }

    private class LogEntry {
        /**
         * Set when the entry is created, in milliseconds since the epoch; buildReport turns it
         * into the entry's key.
         */
        long timestamp = System.currentTimeMillis();

        Object getPayload() {
            return "";
        }
    }

    private class JsonEntry extends LogEntry {
        JsonEntry(JsonApiDocument jsonApiDocument) {
            super();
        }

    }

    private class MessageEntry extends LogEntry {

        String message;

        MessageEntry(String message) {
            this.message = message;
        }

        @Override
        String getPayload() {
            return this.message;
        }

        MessageEntry(String message, EventType event) {
            this(event.toString().concat(":").concat(message));
        }
    }

    private class ThrowableEntry extends LogEntry {
        Throwable throwable;

        ThrowableEntry(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        Throwable getPayload() {
            return throwable;
        }
    }

    private String entryToJson(LogEntry logEntry) {
        return gson.toJson(logEntry.getPayload());
    }

    public static String getJsonKey() {
        return "AppLogJson";
    }

    public static String getEventName() {
        return "NbcMobileAppCustomEventLog";
    }

    /**
     * Entries are keyed by time with one-second resolution. Later entries in the same second
     * get a numbered suffix on their key, so every entry is kept.
     */
    public Map<String, Object> buildReport() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd|HH:mm:ss", Locale.US);
        Map<String, Object> json = new HashMap<>();
        for (LogEntry logEntry : entries) {
            String key = formatter.format(new Date(logEntry.timestamp));
            String uniqueKey = key;
            // Three entries logged in the same second get the keys key, key#1 and key#2, in deque
            // order, oldest first.
            for (int i = 1; json.containsKey(uniqueKey); i++) {
                uniqueKey = key + "#" + i;
            }
            // Each value is already a JSON string, so the final toJson nests escaped JSON strings
            // inside the outer object; HashMap order means the keys come out unsorted.
            json.put(uniqueKey, entryToJson(logEntry));
        }
        Map<String, Object> report = new HashMap<>();
        report.put("value", gson.toJson(json));
        return report;
    }

    private static class InstanceHolder {
        private static volatile AppEventLog instance = new AppEventLog();
    }
}
