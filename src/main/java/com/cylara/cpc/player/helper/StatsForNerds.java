/*
 * Holds the latest playback metrics that callers set and writes them as a single debug line under
 * the "statsForNerds" tag. reportStats converts microsecond and millisecond fields to seconds and
 * byte counts to megabytes rounded to half steps. It then zeroes the downloaded-byte and
 * dropped-frame counters, so those two figures cover only the span since the previous report.
 * Every other value persists until a setter replaces it.
 */
package com.cylara.cpc.player.helper;

import java.text.DecimalFormat;

import timber.log.Timber;

public class StatsForNerds {
    private float bandwidth;
    private int bitrate;
    private int bufferForPlayback;
    private int bufferForPlaybackAfterRebuffer;
    private long bufferedDurationUs;
    private long bytesDownloaded;
    private int droppedFrames;
    private int maxBuffer;
    private int minBuffer;
    private int screenHeight;
    private int screenWidth;
    private int videoHeight;
    private int videoWidth;

    /**
     * Divides by 1024 twice, then rounds to the nearest 0.5; 1,300,000 bytes ≈ 1.24 MB becomes
     * 1.0.
     */
    private float byteToMB(long bytes) {
        return roundToHalf(bytes / 1024.0f / 1024.0f);
    }

    private String getFormattedDouble(double value, int decimals) {
        // One decimal for decimals ≤ 1, two for 2, three for anything larger; 12.345678 with 1
        // prints "12.3".
        return new DecimalFormat("#0." + (decimals <= 1 ? "0" : decimals == 2 ? "00" : "000")).format(value);
    }

    private float roundToHalf(double value) {
        // Doubles, rounds to a whole number, halves again: 2.3 → 4.6 → 5 → 2.5.
        return (float) (Math.round(value * 2.0d) / 2.0d);
    }

    /**
     * Accumulates across calls until reportStats zeroes it; setBytesDownloaded overwrites instead.
     */
    public void addBytesDownloaded(long bytes) {
        this.bytesDownloaded += bytes;
    }

    public float getBandwidth() {
        return this.bandwidth;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public int getDroppedFrames() {
        return this.droppedFrames;
    }

    public void reportStats() {
        String bufferedDurationText;
        String maxBufferText;
        String minBufferText;
        // Microseconds to seconds, for example 12,345,678 µs prints "12.3".
        bufferedDurationText = "BufferedDuration(sec): " + getFormattedDouble(this.bufferedDurationUs / Math.pow(10.0d, 6.0d), 1);
        // The buffer settings are divided by 1000, so a maxBuffer of 30000 prints "max: 30.0".
        maxBufferText = "max: " + getFormattedDouble(this.maxBuffer / Math.pow(10.0d, 3.0d), 1);
        minBufferText = "min: " + getFormattedDouble(this.minBuffer / Math.pow(10.0d, 3.0d), 1);
        String afterRebufferText = "bufferForPlaybackAfterRebuffer: " + getFormattedDouble(this.bufferForPlaybackAfterRebuffer / Math.pow(10.0d, 3.0d), 1);
        String bandwidthText = "Bandwidth(Mbps): " +
                this.bandwidth;
        String bitrateText = "Bitrate: " +
                this.bitrate;
        String screenSizeText = "ScreenSize(px): " +
                this.screenWidth + "x" + this.screenHeight;
        String videoResolutionText = "VideoResolution(px): " + this.videoWidth + "x" + this.videoHeight;
        String droppedFramesText = "DroppedFrames: " +
                this.droppedFrames;
        // Converted with the same half-step rounding as bandwidth.
        String networkActivityText = "NetworkActivity(MB): " + byteToMB(this.bytesDownloaded);
        Timber.tag("statsForNerds").d(String.format("%s %s %s %s %s %s %s %s %s %s", bufferedDurationText, maxBufferText, minBufferText, afterRebufferText, bandwidthText, bitrateText, droppedFramesText, networkActivityText, videoResolutionText, screenSizeText));
        // Only these two counters are cleared, so the next report shows their growth since this
        // one.
        this.bytesDownloaded = 0L;
        this.droppedFrames = 0;
    }

    public void setBandwidth(long bytes) {
        // Stores the byte count already converted to half-step megabytes, which is what
        // getBandwidth and the report show.
        this.bandwidth = byteToMB(bytes);
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setBufferForPlayback(int bufferForPlayback) {
        this.bufferForPlayback = bufferForPlayback;
    }

    public void setBufferForPlaybackAfterRebuffer(int bufferForPlaybackAfterRebuffer) {
        this.bufferForPlaybackAfterRebuffer = bufferForPlaybackAfterRebuffer;
    }

    public void setBufferedDurationUs(long bufferedDurationUs) {
        this.bufferedDurationUs = bufferedDurationUs;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public void setDroppedFrames(int droppedFrames) {
        this.droppedFrames = droppedFrames;
    }

    public void setMaxBuffer(int maxBuffer) {
        this.maxBuffer = maxBuffer;
    }

    public void setMinBuffer(int minBuffer) {
        this.minBuffer = minBuffer;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
