/*
 * Serializable holder for the colors, hero image, video, origin and destination scene that
 * AuthActivityIntentHelper puts into the intent extra. Lombok generates the getters, equals,
 * hashCode and toString.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import com.cylara.logic.model.Video;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Getter
@ToString
@NoArgsConstructor
public class AuthData implements Serializable {
    /**
     * Written by hand alongside the field's Setter annotation; it assigns the destination with no
     * extra logic.
     */
    public void setDestination(AuthScene destination) {
        this.destination = destination;
    }

    @Setter
    private int accentColor;
    @Setter
    private int gradientStart;
    @Setter
    private int gradientEnd;
    @Setter
    private int buttonColor;
    @Setter
    private String heroImageUrl;
    /**
     * Serializing this object into the extra also serializes the video, so Video must be
     * serializable at runtime.
     */
    @Setter
    private Video video;
    @Setter
    private AuthScene destination;
    @Setter
    private AuthComingFrom comingFrom;

    /** The brand's accent color. */
    public int getBrandColor() {
        return getAccentColor();
    }

    /** The secondary (button) color. */
    public int getSecondaryColor() {
        return getButtonColor();
    }
}
