package com.cylara.logic.model;

import androidx.databinding.BaseObservable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * An image of the content API: a base URL that the image service can scale. JSON gives either a
 * plain URL string or an object with a "path" (or "url").
 */
public class ImageDerivative extends BaseObservable implements Serializable {
    String image;

    public ImageDerivative() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** Built from the API's JSON (a string or an object with "path"/"url"); anything else gives an empty image. */
    public static ImageDerivative create(JsonElement json) {
        ImageDerivative derivative = new ImageDerivative();
        if (json == null || json.isJsonNull()) {
            return derivative;
        }
        // Any primitive, numbers and booleans too, is taken in its string form.
        if (json.isJsonPrimitive()) {
            derivative.setImage(json.getAsString());
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            // path wins over url when both are primitives. A non-primitive path falls through to
            // url, and neither leaves the image null.
            if (object.has("path") && object.get("path").isJsonPrimitive()) {
                derivative.setImage(object.get("path").getAsString());
            } else if (object.has("url") && object.get("url").isJsonPrimitive()) {
                derivative.setImage(object.get("url").getAsString());
            }
        }
        return derivative;
    }

    /** The same image, to be scaled to the view size by getUri. */
    public ImageDerivative getImageToFitSize(int width, int height) {
        return this;
    }

    /** The image URL as given, "" when there is none. */
    public String getUri() {
        // Never null, so callers can pass the result straight to an image loader or a text view.
        return image != null ? image : "";
    }

    /** The image URL asking the image service for the given width; "" when there is none. */
    public String getUri(int width) {
        if (image == null || image.isEmpty()) {
            return "";
        }
        // A zero or negative width asks for no scaling and returns the URL unchanged.
        if (width <= 0) {
            return image;
        }
        // Joins with & when the URL already has a query. For a width of 300, "a.jpg" gives
        // "a.jpg?width=300" and "a.jpg?x=1" gives "a.jpg?x=1&width=300".
        return image + (image.contains("?") ? "&" : "?") + "width=" + width;
    }
}
