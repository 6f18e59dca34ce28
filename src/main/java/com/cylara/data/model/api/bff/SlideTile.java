/*
 * Serializable tile model filled by Gson from JSON keys, with Lombok generating getters, setters,
 * equals, hashCode and toString. Besides raw fields it derives display values: a localized
 * season/episode string built from resource format strings, an info line that joins that string
 * with the uppercased video title, and visibility flags. The sponsor flags share one precedence
 * order: a sponsor logo wins over sponsor alt text, which wins over badging and tune-in.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.AppResources;
import com.cylara.logic.managers.ResourcesManager;
import com.cylara.logic.util.StringUtils;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Model class that holds Slide Tile information.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SlideTile implements Serializable {
   @SerializedName("instanceID")
   private String instanceID;

   @SerializedName("v4ID")
   private String v4ID;

   @SerializedName("title")
   private String title;

   @SerializedName("titleLogo")
   private BffImage titleLogo;

   @SerializedName("secondaryTitle")
   private String secondaryTitle;

   @SerializedName("tertiaryTitle")
   private String tertiaryTitle;

   @SerializedName("description")
   private String description;

   @SerializedName("image")
   private BffImage image;

   @SerializedName("gradientStart")
   private BffColor gradientStart;

   @SerializedName("gradientEnd")
   private BffColor gradientEnd;

   @SerializedName("labelBadge")
   private String labelBadge;

   @SerializedName("lastModified")
   private String lastModified;

   @SerializedName("titleColor")
   private BffColor titleColor;

   @SerializedName("secondaryTitleColor")
   private BffColor secondaryTitleColor;

   @SerializedName("descriptionColor")
   private BffColor descriptionColor;

   @SerializedName("compactImage")
   private BffImage compactImage;

   @SerializedName("videoTitle")
   private String videoTitle;

   /**
    * Primitive float, so it stays 0 when the JSON omits the key.
    */
   @SerializedName("percentViewed")
   private float percentViewed;

   @SerializedName("episodeNumber")
   private String episodeNumber;

   @SerializedName("seasonNumber")
   private String seasonNumber;

   @SerializedName("programmingType")
   private String programmingType;

   @SerializedName("cta")
   private Cta cta;

   /**
    * The JSON key brandDisplayTitle is stored in the field brand, so the generated accessors are
    * getBrand and setBrand.
    */
   @SerializedName("brandDisplayTitle")
   private String brand;

   @SerializedName("whiteBrandLogo")
   private String whiteBrandLogo;

   @SerializedName("landscapePreview")
   private String landscapePreview;

   /**
    * For a boolean field named isLocked, Lombok generates isLocked() and setLocked().
    */
   @SerializedName("locked")
   private boolean isLocked;

   @SerializedName("tuneIn")
   private String tuneIn;

   @SerializedName("rating")
   private String rating;

   @SerializedName("airDate")
   private Date airDate;

   @SerializedName("sponsorLogo")
   private BffImage sponsorLogo;

   @SerializedName("sponsorLogoAltText")
   private String sponsorLogoAltText;

   @SerializedName("sponsorName")
   private String sponsorName;

   /**
    * A string counts as valid only when StringUtils.isEmpty rejects it.
    */
   private boolean isValidString(String string) {
      return !StringUtils.isEmpty(string);
   }

   /**
    * Picks one of four formats. Both numbers present uses search_season_episode with season then
    * episode, and neither present gives "". With only an episode, such as season empty and episode
    * "5", episode_string_format gets "5". With only a season, season_string_format gets the
    * season. The last else-if always matches once the earlier branches fail.
    */
   public String getSeasonText() {
      StringBuilder sb = new StringBuilder();

      if (isValidString(seasonNumber) && isValidString(episodeNumber)) {
         sb.append(String.format(ResourcesManager.getInstance().getString(AppResources.search_season_episode), seasonNumber, episodeNumber));
         return sb.toString();
      } else if (StringUtils.isEmpty(seasonNumber) && StringUtils.isEmpty(episodeNumber)) {
         return "";
      } else if (StringUtils.isEmpty(seasonNumber)) {
         sb.append(String.format(ResourcesManager.getInstance().getString(AppResources.episode_string_format), episodeNumber));
      } else if (StringUtils.isEmpty(episodeNumber)) {
         sb.append(String.format(ResourcesManager.getInstance().getString(AppResources.season_string_format), seasonNumber));
      }

      return sb.toString();
   }

   /**
    * Creates info line using season text and video title
    *
    * @return info line
    */
   public String getInfoLine() {
      // Delegates to the show-detail variant, so both methods return the same string.
      return getShowDetailEpisodeInfoLine();
   }

   /**
    * Creates info line using season text and video title
    *
    * @return info line
    */
   public String getShowDetailEpisodeInfoLine() {
      String episodeTitle = getVideoTitle();
      String seasonText = getSeasonText();
      // An empty season text yields "" even when a video title exists. A title alone never
      // appears.
      if (!StringUtils.isEmpty(seasonText)) {
         if (!StringUtils.isEmpty(episodeTitle)) {
            // Example: season text "S2 E5" and title "Pilot" give "S2 E5: PILOT". An empty title
            // leaves the season text unchanged.
            episodeTitle = episodeTitle.toUpperCase();
            seasonText = seasonText + ": " + episodeTitle;
         }
      } else {
         return "";
      }
      return seasonText;
   }

   public boolean displayLabelBadge() {
      return labelBadge != null && !labelBadge.isEmpty();
   }

   public boolean shouldShowBrandLogo() {
      // Only a null check, so an empty logo string still counts as showable.
      return whiteBrandLogo != null;
   }
   public boolean shouldShowTitle() {
      return !getTitle().isEmpty();
   }

    /***
     * @return if should show Sponsor Logo
     */
   public boolean showSponsoredLogo() {
      return this.sponsorLogo != null;
   }

   /***
    * @return if should show Sponsor Text
    */
   public boolean showSponsoredAlterText() {
      // True only when there is no sponsor logo, so the logo takes precedence over the alt text.
      return this.sponsorLogo == null && this.sponsorLogoAltText != null;
   }

   /***
    * @return if should show Badging and Tune In (no Sponsor logo/Sponsor Text in its place)
    */
   public boolean showBadgingAndTune() {
      // Exactly one of the three sponsor flags is true for any combination of logo and alt text.
      // This one holds only when both are null.
      return this.sponsorLogo == null && this.sponsorLogoAltText == null;
   }
}
