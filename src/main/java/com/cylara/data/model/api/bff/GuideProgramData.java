/*
 * Models one programme slot in a guide, filled by Gson from the JSON keys in each annotation, plus
 * display state (progress, time-left text, on-now flag, row position) held alongside. Lombok @Data
 * generates accessors, and equality ignores superclass fields. The two methods derive episode text
 * from the season, episode and title fields.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = false)
public class GuideProgramData extends BaseBffData {

    @SerializedName("startSlot") private int startSlot;
    @SerializedName("endSlot") private int endSlot;
    @SerializedName("image") private BffImage image;
    @SerializedName("seasonNumber") private String seasonNumber;
    @SerializedName("episodeNumber") private String episodeNumber;
    @SerializedName("episodeTitle") private String episodeTitle;
    @SerializedName("audioDescription") private boolean audioDescription;
    @SerializedName("endTime") private Date endTime;
    @SerializedName("startTime") private Date startTime;
    @SerializedName("isNew") private boolean isNew;
    @SerializedName("lastModified") private Date lastModified;
    @SerializedName("programDescription") private String programDescription;
    @SerializedName("programTitle") private String programTitle;
    @SerializedName("ratingWithAdvisories") private String ratingWithAdvisories;
    @SerializedName("seriesUrlAlias") private String seriesUrlAlias;
    @SerializedName("v4ID") private String v4ID;
    @SerializedName("backgroundGradientStart") private BffColor backgroundGradientStart;
    @SerializedName("backgroundGradientEnd") private BffColor backgroundGradientEnd;
    @Setter private float progress = 0;
    @Setter private String timeLeftTitle;
    @Setter private boolean isOnNow;
    private int rowPosition;

    /**
     * Joins the present parts in order, e.g. season "2", episode "5", title "Pilot" gives "S2 E5
     * |  Pilot"; title alone gives "Pilot"; all null gives "".
     */
    public String getEpisodeData() {
        StringBuilder sb = new StringBuilder();
        if (seasonNumber != null) {
            sb.append("S");
            sb.append(seasonNumber);
            sb.append(" ");
        }

        if (episodeNumber != null) {
            sb.append("E");
            sb.append(episodeNumber);
            sb.append(" ");
        }

        // The separator appears only when a number prefix and a title both exist.
        if ((seasonNumber != null || episodeNumber != null) && episodeTitle != null) {
            sb.append(" |  ");
        }

        if (episodeTitle != null) {
            sb.append(episodeTitle);
        }

        return sb.toString();
    }

    /**
     * A season without an episode number counts as unavailable, though getEpisodeData would still
     * return "S2 ".
     */
    public boolean isEpisodeDataAvailable() {
        return ((seasonNumber != null && episodeNumber != null) || episodeTitle != null);
    }
}
