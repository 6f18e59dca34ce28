package com.cylara.logic.model;

import java.io.Serializable;

/**
 * One logo of a station (e.g. "white"), by name and image URL.
 */
public class StationLogo implements Serializable {
    /**
     * The wrapper writes this object with writeSerializable, so every field must stay
     * serializable.
     */
    String name;
    String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
