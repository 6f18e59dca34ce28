/*
 * Wraps an image URL and builds variant URLs by appending query parameters, with the impolicy
 * value read from the AppConfig singleton. getUrl sizes the image to a given width and
 * getDimmingUrl asks for a faded, desaturated copy; both return null when the URL is null.
 */
package com.cylara.data.model.api.bff;

import com.cylara.logic.config.AppConfig;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class BffImage implements Serializable {
    private final String imageUrl;

    /**
     * Chooses & when the URL already has a query string, so a.jpg?x=1 gets &impolicy instead of a
     * second ?.
     */
    private String getDelimiterForUrl(String imageUrl) {
        return imageUrl.contains("?") ? "&" : "?";
    }

    private String getFormattedUri(int imageWidth) {
        return getWidthSuffixForUrl(imageWidth);
    }

    // Requests the image at 60% of the given width.
    private String getWidthSuffixForUrl(int imageWidth) {
        // The cast truncates: width 333 gives 199.8, sent as imwidth=199.
        return imageUrl + getDelimiterForUrl(imageUrl) + "impolicy=" + AppConfig.getInstance().getImagePolicy()
                + "&imwidth=" + (int) (imageWidth * 0.6);
    }

    public String getDimmingUrl() {
        if (this.imageUrl == null) {
            return null;
        }
        double dimmingFactor = 0.4;

        // Width is fixed at 480, and the doubles print as desaturation=0.4 and opacity=0.5.
        return this.imageUrl + getDelimiterForUrl(this.imageUrl) + "impolicy=" + AppConfig.getInstance().getImagePolicy()
                + "&imwidth=480&desaturation=" + dimmingFactor + "&opacity=" + .5;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl(int imageWidth) {
        if (imageUrl == null) {
            return null;
        }
        return getFormattedUri(imageWidth);
    }
}
