/*
 * Holds episode metadata that Gson fills from JSON, each of the sixteen fields mapped by
 * @SerializedName to a key of the same name. Fields start at Java defaults, so a key absent from
 * the JSON leaves a reference null, locked false and duration 0. After parsing, callers read
 * values through the getters or replace them with setters. equals, hashCode and toString all go
 * through the getters and cover every field, so two parsed objects compare by content.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EpisodeMetadata implements Serializable {

    /**
     * Parsed from a JSON array. Equality is List.equals, so the same strings in a different order
     * make two objects unequal, and an empty list is not equal to a null one.
     */
    @SerializedName("favoritedSeries")
    private List<String> favoritedSeries;

    /**
     * Nested JSON object parsed into BrandBffAnalytics. The equals and hashCode here depend on
     * that class's own equals and hashCode for this field.
     */
    @SerializedName("brand")
    private BrandBffAnalytics brand;

    @SerializedName("series")
    private String series;

    @SerializedName("movie")
    private String movie;

    @SerializedName("title")
    private String title;

    @SerializedName("programmingType")
    private String programmingType;

    /**
     * Kept as text, so equality is string equality: "1" and "01" count as different episode
     * numbers. The same holds for seasonNumber.
     */
    @SerializedName("episodeNumber")
    private String episodeNumber;

    @SerializedName("seasonNumber")
    private String seasonNumber;

    @SerializedName("mpxGuid")
    private String mpxGuid;

    /**
     * A JSON boolean; when absent it stays false, which compares equal to an explicit false.
     */
    @SerializedName("locked")
    private boolean locked;

    /**
     * A JSON number read into an int. When absent it stays 0. A fractional or out-of-int-range
     * number makes Gson fail the parse rather than round.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("genre")
    private String genre;

    @SerializedName("smartTileLabel")
    private String smartTileLabel;

    @SerializedName("smartTileScenario")
    private String smartTileScenario;

    @SerializedName("sponsorName")
    private String sponsorName;

    @SerializedName("playlistTitle")
    private String playlistTitle;

    /**
     * Subclass hook: equals calls other.canEqual(this), so a subclass overriding this refuses
     * equality with a plain EpisodeMetadata both ways.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof EpisodeMetadata;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EpisodeMetadata)) {
            return false;
        }
        EpisodeMetadata other = (EpisodeMetadata) obj;
        if (!other.canEqual(this)) {
            return false;
        }
        // Every reference field follows this pattern: both null counts as equal, one null counts
        // as unequal, and otherwise the field's own equals decides. The first mismatch returns
        // false at once.
        List<String> this$favoritedSeries = getFavoritedSeries();
        List<String> other$favoritedSeries = other.getFavoritedSeries();
        if (this$favoritedSeries == null ? other$favoritedSeries != null : !this$favoritedSeries.equals(other$favoritedSeries)) {
            return false;
        }
        BrandBffAnalytics this$brand = getBrand();
        BrandBffAnalytics other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) {
            return false;
        }
        String this$series = getSeries();
        String other$series = other.getSeries();
        if (this$series == null ? other$series != null : !this$series.equals(other$series)) {
            return false;
        }
        String this$movie = getMovie();
        String other$movie = other.getMovie();
        if (this$movie == null ? other$movie != null : !this$movie.equals(other$movie)) {
            return false;
        }
        String this$title = getTitle();
        String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        String this$programmingType = getProgrammingType();
        String other$programmingType = other.getProgrammingType();
        if (this$programmingType == null ? other$programmingType != null : !this$programmingType.equals(other$programmingType)) {
            return false;
        }
        String this$episodeNumber = getEpisodeNumber();
        String other$episodeNumber = other.getEpisodeNumber();
        if (this$episodeNumber == null ? other$episodeNumber != null : !this$episodeNumber.equals(other$episodeNumber)) {
            return false;
        }
        String this$seasonNumber = getSeasonNumber();
        String other$seasonNumber = other.getSeasonNumber();
        if (this$seasonNumber == null ? other$seasonNumber != null : !this$seasonNumber.equals(other$seasonNumber)) {
            return false;
        }
        String this$mpxGuid = getMpxGuid();
        String other$mpxGuid = other.getMpxGuid();
        if (this$mpxGuid == null ? other$mpxGuid != null : !this$mpxGuid.equals(other$mpxGuid)) {
            return false;
        }
        // locked and duration are checked together before the remaining strings. If either
        // differs, control skips to the final return false without comparing the rest.
        if (isLocked() == other.isLocked() && getDuration() == other.getDuration()) {
            String this$genre = getGenre();
            String other$genre = other.getGenre();
            if (this$genre == null ? other$genre != null : !this$genre.equals(other$genre)) {
                return false;
            }
            String this$smartTileLabel = getSmartTileLabel();
            String other$smartTileLabel = other.getSmartTileLabel();
            if (this$smartTileLabel == null ? other$smartTileLabel != null : !this$smartTileLabel.equals(other$smartTileLabel)) {
                return false;
            }
            String this$smartTileScenario = getSmartTileScenario();
            String other$smartTileScenario = other.getSmartTileScenario();
            if (this$smartTileScenario == null ? other$smartTileScenario != null : !this$smartTileScenario.equals(other$smartTileScenario)) {
                return false;
            }
            String this$sponsorName = getSponsorName();
            String other$sponsorName = other.getSponsorName();
            if (this$sponsorName == null ? other$sponsorName != null : !this$sponsorName.equals(other$sponsorName)) {
                return false;
            }
            // The last field decides the result: with all earlier fields equal, two null playlist
            // titles or two equal ones give true.
            String this$playlistTitle = getPlaylistTitle();
            String other$playlistTitle = other.getPlaylistTitle();
            if (this$playlistTitle != null) {
                if (this$playlistTitle.equals(other$playlistTitle)) {
                    return true;
                }
            } else if (other$playlistTitle == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    public BrandBffAnalytics getBrand() {
        return this.brand;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getEpisodeNumber() {
        return this.episodeNumber;
    }

    public List<String> getFavoritedSeries() {
        return this.favoritedSeries;
    }

    public String getGenre() {
        return this.genre;
    }

    public String getMovie() {
        return this.movie;
    }

    public String getMpxGuid() {
        return this.mpxGuid;
    }

    public String getPlaylistTitle() {
        return this.playlistTitle;
    }

    public String getProgrammingType() {
        return this.programmingType;
    }

    public String getSeasonNumber() {
        return this.seasonNumber;
    }

    public String getSeries() {
        return this.series;
    }

    public String getSmartTileLabel() {
        return this.smartTileLabel;
    }

    public String getSmartTileScenario() {
        return this.smartTileScenario;
    }

    public String getSponsorName() {
        return this.sponsorName;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Uses the same fields and order as equals. Each step adds the field's hash, or 43 for null,
     * then multiplies by 59. int overflow simply wraps, which keeps the result deterministic and
     * consistent with equals.
     */
    public int hashCode() {
        List<String> $favoritedSeries = getFavoritedSeries();
        int result = ((1 * 59) + ($favoritedSeries == null ? 43 : $favoritedSeries.hashCode())) * 59;
        BrandBffAnalytics $brand = getBrand();
        result = (result + ($brand == null ? 43 : $brand.hashCode())) * 59;
        String $series = getSeries();
        result = (result + ($series == null ? 43 : $series.hashCode())) * 59;
        String $movie = getMovie();
        result = (result + ($movie == null ? 43 : $movie.hashCode())) * 59;
        String $title = getTitle();
        result = (result + ($title == null ? 43 : $title.hashCode())) * 59;
        String $programmingType = getProgrammingType();
        result = (result + ($programmingType == null ? 43 : $programmingType.hashCode())) * 59;
        String $episodeNumber = getEpisodeNumber();
        result = (result + ($episodeNumber == null ? 43 : $episodeNumber.hashCode())) * 59;
        String $seasonNumber = getSeasonNumber();
        result = (result + ($seasonNumber == null ? 43 : $seasonNumber.hashCode())) * 59;
        String $mpxGuid = getMpxGuid();
        // locked adds 79 for true and 97 for false. duration adds its int value directly, so
        // durations 30 and 31 give partial sums one apart before the later multiplications.
        result = (((((result + ($mpxGuid == null ? 43 : $mpxGuid.hashCode())) * 59) + (isLocked() ? 79 : 97)) * 59) + getDuration()) * 59;
        String $genre = getGenre();
        result = (result + ($genre == null ? 43 : $genre.hashCode())) * 59;
        String $smartTileLabel = getSmartTileLabel();
        result = (result + ($smartTileLabel == null ? 43 : $smartTileLabel.hashCode())) * 59;
        String $smartTileScenario = getSmartTileScenario();
        result = (result + ($smartTileScenario == null ? 43 : $smartTileScenario.hashCode())) * 59;
        String $sponsorName = getSponsorName();
        result = (result + ($sponsorName == null ? 43 : $sponsorName.hashCode())) * 59;
        String $playlistTitle = getPlaylistTitle();
        return (result + ($playlistTitle == null ? 43 : $playlistTitle.hashCode()));
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setBrand(BrandBffAnalytics brand) {
        this.brand = brand;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    /**
     * Stores the caller's list reference as is. Later changes made through that list change this
     * object's equals and hashCode too.
     */
    public void setFavoritedSeries(List<String> favoritedSeries) {
        this.favoritedSeries = favoritedSeries;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    /**
     * Like the other setters, this overwrites whatever Gson parsed, and the new value takes part
     * in equals and hashCode immediately.
     */
    public void setMpxGuid(String mpxGuid) {
        this.mpxGuid = mpxGuid;
    }

    public void setPlaylistTitle(String playlistTitle) {
        this.playlistTitle = playlistTitle;
    }

    public void setProgrammingType(String programmingType) {
        this.programmingType = programmingType;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSmartTileLabel(String smartTileLabel) {
        this.smartTileLabel = smartTileLabel;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds text from every getter. The brand and the list print through their own toString, and
     * null fields print as "null".
     */
    public String toString() {
        return "PageAnalytics(favoritedSeries=" + getFavoritedSeries() + ", brand=" + getBrand() + ", series=" + getSeries() + ", movie=" + getMovie() + ", title=" + getTitle() + ", programmingType=" + getProgrammingType() + ", episodeNumber=" + getEpisodeNumber() + ", seasonNumber=" + getSeasonNumber() + ", mpxGuid=" + getMpxGuid() + ", locked=" + isLocked() + ", duration=" + getDuration() + ", genre=" + getGenre() + ", smartTileLabel=" + getSmartTileLabel() + ", smartTileScenario=" + getSmartTileScenario() + ", sponsorName=" + getSponsorName() + ", playlistTitle=" + getPlaylistTitle() + ")";
    }
}
