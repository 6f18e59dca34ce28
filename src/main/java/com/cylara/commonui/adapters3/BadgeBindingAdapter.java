/*
 * Works out a single uppercase badge label for a video from its availability, air and expiration
 * dates and its live flag, writes the label to a TextView, and stores the raw label back on the
 * video through setFlagString. Every public method here except setImageRippleColor funnels into
 * setBadgeText; setImageRippleColor forwards to RippleBindingAdapter.
 */
package com.cylara.commonui.adapters3;
import android.widget.ImageView;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.StringIds;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.AuthWindow;
import com.cylara.logic.util.StringUtils;

public class BadgeBindingAdapter {

    @BindingAdapter("badgeString")
    public static void setBadgeText(TextView view, Video video) {
        view.setText(buildBadgeText(view, video));
    }

    /**
     * The checks run in a fixed order and each later match overwrites the earlier one, so
     * precedence rises from new to premiere to expiring, with live highest. A null video yields an
     * empty label and nothing is stored.
     */
    private static String buildBadgeText(TextView view, Video video) {
        if (video == null) {
            return "";
        }

        String badge = "";
        if (!StringUtils.isEmpty(video.getAvailable())) {
            // Math.abs makes past and future dates count the same: available 3 days ago or in 3
            // days both give 3, which is within 7 and selects the new badge.
            int daysNew = Math.abs(AuthWindow.daysFromNow(video.getAvailable(), "yyyy-MM-dd'T'HH:mm:ss"));
            if (daysNew <= 7) {
                badge = view.getContext().getString(StringIds.badge_new);
            }
        }

        if (!StringUtils.isEmpty(video.getAirDateString())) {
            int daysAir = Math.abs(AuthWindow.daysFromNow(video.getAirDateString(), "yyyy-MM-dd'T'HH:mm:ss"));
            // Premiere needs episode number "1" and an air date within 14 days on either side of
            // now.
            if (video.getEpisodeNumber().equals("1") && daysAir <= 14) {
                badge = view.getContext().getString(StringIds.badge_premiere);
            }
        }

        if (!StringUtils.isEmpty(video.getExpiration())) {
            int daysLeft = Math.abs(AuthWindow.daysFromNow(video.getExpiration(), "yyyy-MM-dd'T'HH:mm:ss"));
            if (daysLeft <= 7) {
                badge = view.getContext().getString(StringIds.badge_expiring);
            }
        }

        // If LIVE, override all others
        if (video.isLive()) {
            badge = view.getContext().getString(StringIds.badge_live);
        }

        // Keep the computed badge on the video object.
        video.setFlagString(badge);

        // The flag stored on the video keeps the resource string's case; only the returned display
        // text is uppercased.
        return badge.toUpperCase();
    }

    public static void setBadge(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void bindBadge(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void bindFlag(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void bindFlagBadge(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void setVideoFlag(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void setTextViewBadgeFormat(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void bindVideoText(TextView view, Video video) {
        setBadgeText(view, video);
    }

    public static void setImageRippleColor(ImageView view, int rippleColor) {
        RippleBindingAdapter.setImageRippleColor(view, rippleColor);
    }
}
