/*
 * Gson-mapped model of a call-to-action link whose seven fields are filled from the JSON keys
 * named in @SerializedName. Lombok @Data supplies getters, setters, equals and hashCode, but not
 * toString, which is written by hand below.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CtaLink implements Serializable {
    @SerializedName("instanceID")
    private String instanceID;

    @SerializedName("color")
    private BffColor color;

    @SerializedName("text")
    private String text;

    @SerializedName("destinationType")
    private DestinationType destinationType;

    @SerializedName("destination")
    private String destination;

    @SerializedName("playlistMachineName")
    private String playlistMachineName;

    @SerializedName("urlAlias")
    private String urlAlias;

    @Override
    public String toString() {
        // Builds the text through the getters, so the destination type prints as its wire string,
        // such as "externalPage", rather than the constant name.
        return "CTALink(instanceID=" + getInstanceID() + ", color=" + getColor() + ", text=" + getText()
                + ", destinationType=" + getDestinationType() + ", destination=" + getDestination()
                + ", playlistMachineName=" + getPlaylistMachineName() + ", urlAlias=" + getUrlAlias() + ")";
    }

    public enum DestinationType {
        @SerializedName("series")
        SERIES("series"),
        @SerializedName("movie")
        MOVIE("movie"),
        @SerializedName("video")
        VIDEO("video"),
        @SerializedName("externalPage")
        EXTERNAL_PAGE("externalPage"),
        @SerializedName("internalPage")
        INTERNAL_PAGE("internalPage"),
        @SerializedName("trial")
        TRIAL("trial"),
        UNKNOWN("unknown");

        private final String title;

        DestinationType(String title) {
            this.title = title;
        }

        /**
         * Returns the wire string, so EXTERNAL_PAGE prints "externalPage".
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
