/*
 * Builds intents that open AuthActivity with an AuthData extra under the key auth_activity_data.
 * Public factories fill in the scene, video and origin, then all but createIntent funnel into
 * createIntentWithData. The private helpers pull colors and the hero image from the video's show,
 * or fall back to the class defaults when the video or its show is null. Video-based factories
 * default the destination to SIGN_UP.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.cylara.commonui.components.ui.authentication.view.AuthActivity;
import com.cylara.logic.model.Video;

public class AuthActivityIntentHelper {

    /**
     * Sets only the accent color, so the gradient, button color, video, origin and destination
     * keep their zero or null defaults.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        AuthData data = new AuthData();
        data.setAccentColor(DEFAULT_ACCENT_COLOR);
        intent.putExtra("auth_activity_data", data);
        return intent;
    }

    /**
     * Button color reuses the show's gradient start, not its show color, so with a show present it
     * matches the gradient start.
     */
    private static int getButtonColor(Video video) {
        if(video != null && video.getShow() != null){
            return video.getShow().getGradientStart();
        } else {
            return DEFAULT_ACCENT_COLOR;
        }
    }

    private static int getGradientEnd(Video video) {
        if(video != null && video.getShow() != null) {
            return video.getShow().getGradientEnd();
        } else {
            return DEFAULT_GRADIENT_END;
        }
    }

    private static int getGradientStart(Video video) {
        if(video != null && video.getShow() != null) {
            return video.getShow().getGradientStart();
        } else {
            return DEFAULT_GRADIENT_START;
        }
    }

    /**
     * Null when there is no video or no image, and createIntentWithData stores that null as the
     * hero image URL.
     */
    private static String getShowImage(Video video) {
        if(video != null && video.getShowImage() != null) {
            return video.getShowImage();
        } else {
            return null;
        }
    }

    /**
     * Passes a null video, so every color helper falls back to its default.
     */
    public static Intent createIntentForScene(Context context, AuthScene authScene) {
        return createIntentWithData(context, null, DEFAULT_ACCENT_COLOR, null, authScene, AuthComingFrom.NONE);
    }

    public static Intent createIntentForVideo(Context context, Video video) {
        String heroImageUrl = getShowImage(video);
        return createIntentWithData(context, video, getAccentColor(video), heroImageUrl, DEFAULT_SCENE, AuthComingFrom.NONE);
    }

    /**
     * Same as createIntentForVideo except the caller supplies the origin recorded in the extra.
     */
    public static Intent createIntentForVideoFrom(Context context, Video video, AuthComingFrom comingFrom) {
        String heroImageUrl = getShowImage(video);
        return createIntentWithData(context, video, getAccentColor(video), heroImageUrl, DEFAULT_SCENE, comingFrom);
    }

    public static Intent createIntentForVideoScene(Context context, Video video, AuthScene authScene) {
        String heroImageUrl = getShowImage(video);
        return createIntentWithData(context, video, getAccentColor(video), heroImageUrl, authScene, AuthComingFrom.NONE);
    }

    /**
     * The accentColor and heroImageUrl arguments are stored as given, but the gradient and button
     * colors are always recomputed from the video, so callers can't override them.
     */
    public static Intent createIntentWithData(Context context, Video video, int accentColor,
                                              String heroImageUrl, AuthScene authScene, AuthComingFrom authComingFrom) {
        Intent intent = new Intent(context, AuthActivity.class);
        AuthData data = new AuthData();
        data.setAccentColor(accentColor);
        data.setGradientStart(getGradientStart(video));
        data.setGradientEnd(getGradientEnd(video));
        data.setButtonColor(getButtonColor(video));
        data.setHeroImageUrl(heroImageUrl);
        data.setVideo(video);
        data.setComingFrom(authComingFrom);
        data.setDestination(authScene);

        intent.putExtra("auth_activity_data", data);
        return intent;
    }

    /**
     * Accent color comes from the show's own color, which may differ from the gradient start used
     * for the button.
     */
    private static int getAccentColor(Video video) {
        if(video != null && video.getShow() != null) {
            return video.getShow().getShowColor();
        } else {
            return DEFAULT_ACCENT_COLOR;
        }
    }

    /**
     * Declared below the methods but still set during class initialization, before any static
     * factory can run.
     */
    private static final int DEFAULT_ACCENT_COLOR = Color.parseColor("#4078D0");
    private static final int DEFAULT_GRADIENT_START = Color.parseColor("#D94078D0");
    private static final int DEFAULT_GRADIENT_END = Color.parseColor("#D92D094C");
    private static final AuthScene DEFAULT_SCENE = AuthScene.SIGN_UP;
}
