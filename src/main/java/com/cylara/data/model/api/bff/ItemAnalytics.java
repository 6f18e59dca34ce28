/*
 * Holds the analytics fields for one content item; Gson fills them from JSON whose keys match the
 * @SerializedName values, and callers read and change them through plain getters and setters.
 * equals, hashCode and toString each walk the same twenty-four fields in declaration order, so
 * instances that compare equal also hash alike. JSON keys that are absent leave reference fields
 * null, booleans false and duration zero. Every comparison treats null as a value that matches
 * only another null.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"squid:S1192", "PMD.VariableNamingConventions", "PMD.ExcessiveMethodLength", "squid:S861", "squid:S109"})
public class ItemAnalytics implements Serializable {

    @SerializedName("series")
    private String series;

    @SerializedName("brand")
    private BrandBffAnalytics brand;

    @SerializedName("title")
    private String title;

    @SerializedName("programmingType")
    private String programmingType;

    // Episode and season numbers are kept as the raw strings from the payload and are never
    // parsed, so "01" and "1" count as different values in equals and hashCode.
    @SerializedName("episodeNumber")
    private String episodeNumber;

    @SerializedName("seasonNumber")
    private String seasonNumber;

    @SerializedName("programTitle")
    private String programTitle;

    @SerializedName("episodeTitle")
    private String episodeTitle;

    @SerializedName("mpxGuid")
    private String mpxGuid;

    // A primitive, so a missing key reads as false rather than null, and a payload that sends
    // false looks the same as one that omits it.
    @SerializedName("locked")
    private boolean locked;

    // Stays 0 when the key is absent. equals compares it with != and hashCode folds its 64 bits,
    // as traced further down.
    @SerializedName("duration")
    private long duration;

    // The JSON key and the field both carry the "is" prefix, but the accessors are
    // isSponsoredContent() and setSponsoredContent(). Gson binds through the field, so renaming
    // the accessors does not change the key.
    @SerializedName("isSponsoredContent")
    private boolean isSponsoredContent;

    @SerializedName("sponsorName")
    private String sponsorName;

    @SerializedName("movie")
    private String movie;

    @SerializedName("genre")
    private String genre;

    @SerializedName("smartDynamicLead")
    private boolean smartDynamicLead;

    @SerializedName("smartTileLabel")
    private String smartTileLabel;

    @SerializedName("smartTileScenario")
    private String smartTileScenario;

    // Holds whatever list Gson or the setter supplies, and stays null when the key is absent. The
    // getter and setter pass the same reference in and out.
    @SerializedName("itemLabels")
    private List<String> itemLabels;

    @SerializedName("listTitle")
    private String listTitle;

    // Follows the same naming split as isSponsoredContent: the accessors are isLiveSlide() and
    // setLiveSlide(), and the JSON key comes from the annotation.
    @SerializedName("isLiveSlide")
    private boolean isLiveSlide;

    @SerializedName("playlistMachineName")
    private String playlistMachineName;

    @SerializedName("endCardVariant")
    private String endCardVariant;

    @SerializedName("endCardLogic")
    private String endCardLogic;


    // Checks fields one by one in declaration order and returns false at the first mismatch.
    // Reference fields use a null-safe test and primitives use !=, so the cost grows only until
    // the first difference.
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemAnalytics)) return false;
        final ItemAnalytics other = (ItemAnalytics) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to reject plain ItemAnalytics instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$series = this.getSeries();
        final Object other$series = other.getSeries();
        // Null-safe pattern repeated for every reference field: null equals only null, otherwise
        // the field's own equals decides. Brand equality therefore depends on how
        // BrandBffAnalytics defines equals.
        if (this$series == null ? other$series != null : !this$series.equals(other$series)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$programmingType = this.getProgrammingType();
        final Object other$programmingType = other.getProgrammingType();
        if (this$programmingType == null ? other$programmingType != null : !this$programmingType.equals(other$programmingType))
            return false;
        final Object this$episodeNumber = this.getEpisodeNumber();
        final Object other$episodeNumber = other.getEpisodeNumber();
        if (this$episodeNumber == null ? other$episodeNumber != null : !this$episodeNumber.equals(other$episodeNumber))
            return false;
        final Object this$seasonNumber = this.getSeasonNumber();
        final Object other$seasonNumber = other.getSeasonNumber();
        if (this$seasonNumber == null ? other$seasonNumber != null : !this$seasonNumber.equals(other$seasonNumber))
            return false;
        final Object this$programTitle = this.getProgramTitle();
        final Object other$programTitle = other.getProgramTitle();
        if (this$programTitle == null ? other$programTitle != null : !this$programTitle.equals(other$programTitle))
            return false;
        final Object this$episodeTitle = this.getEpisodeTitle();
        final Object other$episodeTitle = other.getEpisodeTitle();
        if (this$episodeTitle == null ? other$episodeTitle != null : !this$episodeTitle.equals(other$episodeTitle))
            return false;
        final Object this$mpxGuid = this.getMpxGuid();
        final Object other$mpxGuid = other.getMpxGuid();
        if (this$mpxGuid == null ? other$mpxGuid != null : !this$mpxGuid.equals(other$mpxGuid)) return false;
        // The three primitive fields here are compared by value with no null case, because
        // primitives always hold a value.
        if (this.isLocked() != other.isLocked()) return false;
        if (this.getDuration() != other.getDuration()) return false;
        if (this.isSponsoredContent() != other.isSponsoredContent()) return false;
        final Object this$sponsorName = this.getSponsorName();
        final Object other$sponsorName = other.getSponsorName();
        if (this$sponsorName == null ? other$sponsorName != null : !this$sponsorName.equals(other$sponsorName))
            return false;
        final Object this$movie = this.getMovie();
        final Object other$movie = other.getMovie();
        if (this$movie == null ? other$movie != null : !this$movie.equals(other$movie)) return false;
        final Object this$genre = this.getGenre();
        final Object other$genre = other.getGenre();
        if (this$genre == null ? other$genre != null : !this$genre.equals(other$genre)) return false;
        if (this.isSmartDynamicLead() != other.isSmartDynamicLead()) return false;
        final Object this$smartTileLabel = this.getSmartTileLabel();
        final Object other$smartTileLabel = other.getSmartTileLabel();
        if (this$smartTileLabel == null ? other$smartTileLabel != null : !this$smartTileLabel.equals(other$smartTileLabel))
            return false;
        final Object this$smartTileScenario = this.getSmartTileScenario();
        final Object other$smartTileScenario = other.getSmartTileScenario();
        if (this$smartTileScenario == null ? other$smartTileScenario != null : !this$smartTileScenario.equals(other$smartTileScenario))
            return false;
        final Object this$itemLabels = this.getItemLabels();
        final Object other$itemLabels = other.getItemLabels();
        // List equality is order-sensitive and element-wise, so ["a","b"] and ["b","a"] make two
        // items unequal, while two empty lists match.
        if (this$itemLabels == null ? other$itemLabels != null : !this$itemLabels.equals(other$itemLabels))
            return false;
        final Object this$listTitle = this.getListTitle();
        final Object other$listTitle = other.getListTitle();
        if (this$listTitle == null ? other$listTitle != null : !this$listTitle.equals(other$listTitle)) return false;
        if (this.isLiveSlide() != other.isLiveSlide()) return false;
        final Object this$playlistMachineName = this.getPlaylistMachineName();
        final Object other$playlistMachineName = other.getPlaylistMachineName();
        if (this$playlistMachineName == null ? other$playlistMachineName != null : !this$playlistMachineName.equals(other$playlistMachineName))
            return false;
        final Object this$endCardVariant = this.getEndCardVariant();
        final Object other$endCardVariant = other.getEndCardVariant();
        if (this$endCardVariant == null ? other$endCardVariant != null : !this$endCardVariant.equals(other$endCardVariant))
            return false;
        final Object this$endCardLogic = this.getEndCardLogic();
        final Object other$endCardLogic = other.getEndCardLogic();
        if (this$endCardLogic == null ? other$endCardLogic != null : !this$endCardLogic.equals(other$endCardLogic))
            return false;
        // Only reached when all twenty-four fields have matched.
        return true;
    }

    // Subclasses that add state can override this to return false for plain ItemAnalytics
    // instances. equals calls it on the other object, so both directions agree.
    protected boolean canEqual(final Object other) {
        return other instanceof ItemAnalytics;
    }

    // Mixes the same fields that equals compares, so equal objects always produce equal hashes. If
    // a field is added to one method, it must be added to the other.
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, and a null
        // field contributes 43. With series and brand both null, the first two steps give 1*59+43
        // = 102 and then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $series = this.getSeries();
        result = result * PRIME + ($series == null ? 43 : $series.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $programmingType = this.getProgrammingType();
        result = result * PRIME + ($programmingType == null ? 43 : $programmingType.hashCode());
        final Object $episodeNumber = this.getEpisodeNumber();
        result = result * PRIME + ($episodeNumber == null ? 43 : $episodeNumber.hashCode());
        final Object $seasonNumber = this.getSeasonNumber();
        result = result * PRIME + ($seasonNumber == null ? 43 : $seasonNumber.hashCode());
        final Object $programTitle = this.getProgramTitle();
        result = result * PRIME + ($programTitle == null ? 43 : $programTitle.hashCode());
        final Object $episodeTitle = this.getEpisodeTitle();
        result = result * PRIME + ($episodeTitle == null ? 43 : $episodeTitle.hashCode());
        final Object $mpxGuid = this.getMpxGuid();
        result = result * PRIME + ($mpxGuid == null ? 43 : $mpxGuid.hashCode());
        // A boolean adds 79 when true and 97 when false, so a flag flip always changes this step's
        // term.
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        final long $duration = this.getDuration();
        // Shift binds tighter than XOR, so the high 32 bits are XORed into the low 32 bits before
        // the int cast. A duration of 90 contributes 90. A duration of 4294967297 (high word 1,
        // low word 1) becomes 4294967296 after the XOR, and the cast leaves 0.
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        result = result * PRIME + (this.isSponsoredContent() ? 79 : 97);
        final Object $sponsorName = this.getSponsorName();
        result = result * PRIME + ($sponsorName == null ? 43 : $sponsorName.hashCode());
        final Object $movie = this.getMovie();
        result = result * PRIME + ($movie == null ? 43 : $movie.hashCode());
        final Object $genre = this.getGenre();
        result = result * PRIME + ($genre == null ? 43 : $genre.hashCode());
        result = result * PRIME + (this.isSmartDynamicLead() ? 79 : 97);
        final Object $smartTileLabel = this.getSmartTileLabel();
        result = result * PRIME + ($smartTileLabel == null ? 43 : $smartTileLabel.hashCode());
        final Object $smartTileScenario = this.getSmartTileScenario();
        result = result * PRIME + ($smartTileScenario == null ? 43 : $smartTileScenario.hashCode());
        final Object $itemLabels = this.getItemLabels();
        result = result * PRIME + ($itemLabels == null ? 43 : $itemLabels.hashCode());
        final Object $listTitle = this.getListTitle();
        result = result * PRIME + ($listTitle == null ? 43 : $listTitle.hashCode());
        result = result * PRIME + (this.isLiveSlide() ? 79 : 97);
        final Object $playlistMachineName = this.getPlaylistMachineName();
        result = result * PRIME + ($playlistMachineName == null ? 43 : $playlistMachineName.hashCode());
        final Object $endCardVariant = this.getEndCardVariant();
        result = result * PRIME + ($endCardVariant == null ? 43 : $endCardVariant.hashCode());
        final Object $endCardLogic = this.getEndCardLogic();
        result = result * PRIME + ($endCardLogic == null ? 43 : $endCardLogic.hashCode());
        // The multiplications overflow and wrap silently in int arithmetic. The value is only a
        // bucket key and is deterministic for the same field values.
        return result;
    }

    // Builds a single line listing every field by name. Null fields print as "null", brand prints
    // through its own toString, and itemLabels prints in the List bracket form.
    @SuppressWarnings({"squid:S1067", "PMD.NPathComplexity"})
    public String toString() {
        return "ItemAnalytics(series=" + this.getSeries() + ", brand=" + this.getBrand() + ", title=" + this.getTitle() + ", programmingType=" + this.getProgrammingType() + ", episodeNumber=" + this.getEpisodeNumber() + ", seasonNumber=" + this.getSeasonNumber() + ", programTitle=" + this.getProgramTitle() + ", episodeTitle=" + this.getEpisodeTitle() + ", mpxGuid=" + this.getMpxGuid() + ", locked=" + this.isLocked() + ", duration=" + this.getDuration() + ", isSponsoredContent=" + this.isSponsoredContent() + ", sponsorName=" + this.getSponsorName() + ", movie=" + this.getMovie() + ", genre=" + this.getGenre() + ", smartDynamicLead=" + this.isSmartDynamicLead() + ", smartTileLabel=" + this.getSmartTileLabel() + ", smartTileScenario=" + this.getSmartTileScenario() + ", itemLabels=" + this.getItemLabels() + ", listTitle=" + this.getListTitle() + ", isLiveSlide=" + this.isLiveSlide() + ", playlistMachineName=" + this.getPlaylistMachineName() + ", endCardVariant=" + this.getEndCardVariant() + ", endCardLogic=" + this.getEndCardLogic() + ")";
    }

    // Gson can create instances through this no-arg constructor and then set fields reflectively,
    // so every field starts at its Java default.
    public ItemAnalytics() {
    }

    public String getSeries() {
        return this.series;
    }

    public BrandBffAnalytics getBrand() {
        return this.brand;
    }

    public String getTitle() {
        return this.title;
    }

    public String getProgrammingType() {
        return this.programmingType;
    }

    public String getEpisodeNumber() {
        return this.episodeNumber;
    }

    public String getSeasonNumber() {
        return this.seasonNumber;
    }

    public String getProgramTitle() {
        return this.programTitle;
    }

    public String getEpisodeTitle() {
        return this.episodeTitle;
    }

    public String getMpxGuid() {
        return this.mpxGuid;
    }

    public boolean isLocked() {
        return this.locked;
    }

    // Returns the stored primitive directly. The value is 0 when the payload had no duration key.
    public long getDuration() {
        return this.duration;
    }

    public boolean isSponsoredContent() {
        return this.isSponsoredContent;
    }

    public String getSponsorName() {
        return this.sponsorName;
    }

    public String getMovie() {
        return this.movie;
    }

    public String getGenre() {
        return this.genre;
    }

    public boolean isSmartDynamicLead() {
        return this.smartDynamicLead;
    }

    public String getSmartTileLabel() {
        return this.smartTileLabel;
    }

    public String getSmartTileScenario() {
        return this.smartTileScenario;
    }

    // Returns the stored reference, not a copy. Changes made through it show up in this object's
    // equals, hashCode and toString.
    public List<String> getItemLabels() {
        return this.itemLabels;
    }

    public String getListTitle() {
        return this.listTitle;
    }

    public boolean isLiveSlide() {
        return this.isLiveSlide;
    }

    public String getPlaylistMachineName() {
        return this.playlistMachineName;
    }

    public String getEndCardVariant() {
        return this.endCardVariant;
    }

    public String getEndCardLogic() {
        return this.endCardLogic;
    }

    public void setSeries(final String series) {
        this.series = series;
    }

    public void setBrand(final BrandBffAnalytics brand) {
        this.brand = brand;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setProgrammingType(final String programmingType) {
        this.programmingType = programmingType;
    }

    public void setEpisodeNumber(final String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setSeasonNumber(final String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setProgramTitle(final String programTitle) {
        this.programTitle = programTitle;
    }

    public void setEpisodeTitle(final String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setMpxGuid(final String mpxGuid) {
        this.mpxGuid = mpxGuid;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public void setDuration(final long duration) {
        this.duration = duration;
    }

    // Writes the isSponsoredContent field, and the parameter shadows it, so the this. prefix is
    // required.
    public void setSponsoredContent(final boolean isSponsoredContent) {
        this.isSponsoredContent = isSponsoredContent;
    }

    public void setSponsorName(final String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setMovie(final String movie) {
        this.movie = movie;
    }

    public void setGenre(final String genre) {
        this.genre = genre;
    }

    public void setSmartDynamicLead(final boolean smartDynamicLead) {
        this.smartDynamicLead = smartDynamicLead;
    }

    public void setSmartTileLabel(final String smartTileLabel) {
        this.smartTileLabel = smartTileLabel;
    }

    public void setSmartTileScenario(final String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    // Keeps the caller's list reference. If that list changes after this object has been placed in
    // a hash-based collection, its hashCode changes and lookups can miss it.
    public void setItemLabels(final List<String> itemLabels) {
        this.itemLabels = itemLabels;
    }

    public void setListTitle(final String listTitle) {
        this.listTitle = listTitle;
    }

    // Writes the isLiveSlide field. As with the sponsored flag, the "is" prefix appears only on
    // the field and the getter, not the setter name.
    public void setLiveSlide(final boolean isLiveSlide) {
        this.isLiveSlide = isLiveSlide;
    }

    public void setPlaylistMachineName(final String playlistMachineName) {
        this.playlistMachineName = playlistMachineName;
    }

    public void setEndCardVariant(final String endCardVariant) {
        this.endCardVariant = endCardVariant;
    }

    public void setEndCardLogic(final String endCardLogic) {
        this.endCardLogic = endCardLogic;
    }
}
