package com.cylara.cpc.player.adsModel;

/**
 * A companion ad of an ad instance (for example an interactive overlay): its framework, data url,
 * tracking url, type and size in pixels.
 */
public class Companion {

    /**
     * Mutable bean: every string stays null until its setter runs.
     */
    private String apiFramework;
    private String data;
    private String tracking;
    private String type;
    /**
     * Size in pixels; 0 until set, as for any int field.
     */
    private int width;
    private int height;

    public String getApiFramework() {
        return apiFramework;
    }

    public void setApiFramework(String apiFramework) {
        this.apiFramework = apiFramework;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
