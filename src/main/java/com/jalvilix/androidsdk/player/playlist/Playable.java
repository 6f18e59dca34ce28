package com.jalvilix.androidsdk.player.playlist;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;
import com.jalvilix.androidsdk.util.VastAd;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * One item of a play list: a content video or an ad, with its play URL and the backup URLs tried
 * after it fails, and the extra values (seekTo, mcpId, upload_id, adseq, ...) the players read.
 */
public class Playable {
    private static final String TAG = "Playable";

    /** Stream formats, in rising order of preference for comparePlayableFormats. */
    public enum Format2 {
        NULL(null, ""),
        MP4("mp4", "video/mp4"),
        M3U8("m3u8", "application/x-mpegurl");

        private final String name;
        private final String mimeType;

        Format2(String name, String mimeType) {
            this.name = name;
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }

        /** "m3u8-variant" and "hls" are HLS; "mp4" and "video/mp4" are MP4; anything else is NULL. */
        public static Format2 fromString(String format) {
            if (format == null) {
                return NULL;
            }
            // "contains mpegurl" also matches MIME types such as "application/x-mpegurl".
            String f = format.toLowerCase();
            if (f.startsWith("m3u8") || f.equals("hls") || f.contains("mpegurl")) {
                return M3U8;
            }
            if (f.startsWith("mp4") || f.equals("video/mp4")) {
                return MP4;
            }
            return NULL;
        }
    }

    /**
     * A new random id per instance, so two items with the same URL stay distinct.
     */
    private final UUID id = UUID.randomUUID();
    private final ArrayList<URL> playURLs = new ArrayList<>();
    private int playURLIndex;
    /**
     * Set by setPlayURLFailed; one failure mark moves the index on by exactly one URL.
     */
    private boolean playURLFailed;
    private URL currentPlayURL;
    private final Format2 format;
    private boolean vod;
    private boolean ad;
    private VastAd vast;
    private String captionUrl;
    private Duple<String, String> licenseInformation;
    private JalvilixPlaybackOptions playbackOptions;
    private final Bundle extraInfo = new Bundle();

    private Playable(URL url, Format2 format, boolean isVod, JalvilixPlaybackOptions playbackOptions) {
        playURLs.add(url);
        this.format = format;
        this.vod = isVod;
        // Null options fall back to the shared instance.
        this.playbackOptions = playbackOptions != null ? playbackOptions : JalvilixPlaybackOptions.getInstance();
    }

    /** A content item; null when the URL is malformed. */
    public static Playable createNew(String url, String format, boolean isVod, JalvilixPlaybackOptions playbackOptions) {
        URL playURL = toURL(url);
        if (playURL == null) {
            return null;
        }
        return new Playable(playURL, Format2.fromString(format), isVod, playbackOptions);
    }

    /** An ad item playing the VAST ad's media file; null when the ad has no usable media URL. */
    public static Playable createNew(VastAd vastAd) {
        URL playURL = toURL(vastAd.getMediaUrl());
        if (playURL == null) {
            return null;
        }
        // Ad items are always VOD.
        Playable playable = new Playable(playURL, Format2.fromString(vastAd.getMediaType()), true, null);
        playable.ad = true;
        playable.vast = vastAd;
        return playable;
    }

    private static URL toURL(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            AnvtLog.e(TAG, "Malformed play URL: " + url);
            return null;
        }
    }

    /**
     * Negative when format2 is preferred to format1, positive when format1 is, 0 when equal.
     * A null or unknown format ranks lowest.
     */
    public static int comparePlayableFormats(String format1, String format2) {
        // Example: ("mp4", "hls") gives 1 - 2 = -1, so format2 (HLS) is preferred.
        return Format2.fromString(format1).ordinal() - Format2.fromString(format2).ordinal();
    }

    public UUID getID() {
        return id;
    }

    public Format2 getFormat() {
        return format;
    }

    public URL getPlayURL(int index) {
        // An out-of-range index gives null instead of throwing.
        return index >= 0 && index < playURLs.size() ? playURLs.get(index) : null;
    }

    public int getNumPlayURLs() {
        return playURLs.size();
    }

    public void addBackupPlayURL(String url) {
        URL backup = toURL(url);
        if (backup != null) {
            playURLs.add(backup);
        }
    }

    public void addBackupPlayURL(URL url) {
        if (url != null) {
            playURLs.add(url);
        }
    }

    /** The URL at the current index; null once every URL has failed. */
    public URL getCurrentPlayURL() {
        return getPlayURL(playURLIndex);
    }

    public void setCurrentPlayUrl(URL url) {
        currentPlayURL = url;
    }

    /** Marks the current URL as failed (or not); the next updatePlayURLIndex moves past a failed URL. */
    public void setPlayURLFailed(boolean failed) {
        playURLFailed = failed;
    }

    /**
     * Once the index passes the last URL, getCurrentPlayURL returns null, and load() rejects the
     * item.
     */
    public void updatePlayURLIndex() {
        if (playURLFailed) {
            playURLIndex++;
            playURLFailed = false;
        }
    }

    /** Starts again from the primary URL. */
    public void resetErrorRecord() {
        playURLIndex = 0;
        playURLFailed = false;
    }

    public boolean isVod() {
        return vod;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public boolean isVastAd() {
        return ad && vast != null;
    }

    public boolean isVpaidAd() {
        return vast != null && vast.isVpaid();
    }

    public VastAd getVast() {
        return vast;
    }

    public int getAdDurationInSeconds() {
        // Integer division truncates; for example 15500 gives 15.
        return vast != null ? vast.getDuration() / 1000 : 0;
    }

    public String getCaptionUrl() {
        return captionUrl;
    }

    public void setCaptionUrl(String captionUrl) {
        this.captionUrl = captionUrl;
    }

    /** DRM license type and license URL. */
    public void setLicenseInformation(Duple<String, String> licenseInformation) {
        this.licenseInformation = licenseInformation;
    }

    public JalvilixPlaybackOptions getJalvilixPlaybackOptions() {
        return playbackOptions;
    }

    public void setJalvilixPlaybackOptions(JalvilixPlaybackOptions playbackOptions) {
        this.playbackOptions = playbackOptions;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
