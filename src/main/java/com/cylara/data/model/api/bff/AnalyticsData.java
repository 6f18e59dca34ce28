/*
 * Holds per-item analytics values: a one-based position, a count of content above the item that
 * shifts the reported position, several labels, and an optional parent record of the same type, so
 * records can form a chain. Callers fill it through setters and read it through getters.
 * getPosition and getParentAnalyticsData compute or create their results rather than returning the
 * raw field. equals and hashCode cover the same fields in the same order, including the whole
 * parent chain, so equal objects hash equally.
 */
package com.cylara.data.model.api.bff;

import java.io.Serializable;

public class AnalyticsData implements Serializable {

    private final String VALUE_NONE = "None";

    /**
     * Stored one-based when set through setPositionIndex. getPosition adds contentAboveCount on
     * read, so this raw value appears as is only in toString.
     */
    private int position;
    private String title;
    /**
     * May stay null. getParentAnalyticsData fills it with an empty instance on its first call, so
     * that getter changes the object's state.
     */
    private AnalyticsData parentAnalyticsData;
    private String label;
    private int contentAboveCount;
    private String pageBrand;
    private String smartTileScenario;
    private String smartTileEpisodeTitle;
    private boolean isSponsoredContent;
    private String sponsorName;

    /**
     * Subclass hook: equals asks the other object's canEqual(this), so a subclass that overrides
     * this refuses equality with a plain AnalyticsData in both directions.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof AnalyticsData;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnalyticsData)) {
            return false;
        }
        AnalyticsData other = (AnalyticsData) obj;
        // Compares the summed positions, e.g. position 2 plus contentAboveCount 3 gives 5.
        // contentAboveCount is also compared below, so equal sums built from different counts
        // still fail.
        if (!other.canEqual(this) || getPosition() != other.getPosition()) {
            return false;
        }
        String this$title = getTitle();
        String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        // The field is read directly: the getter creates a parent on demand, which would recurse forever.
        AnalyticsData this$parentAnalyticsData = this.parentAnalyticsData;
        AnalyticsData other$parentAnalyticsData = other.parentAnalyticsData;
        // Recurses into the parent's equals, so the whole parent chain must match level by level.
        // A parent set on one side only makes the objects unequal.
        if (this$parentAnalyticsData == null ? other$parentAnalyticsData != null : !this$parentAnalyticsData.equals(other$parentAnalyticsData)) {
            return false;
        }
        String this$label = getLabel();
        String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            return false;
        }
        if (getContentAboveCount() != other.getContentAboveCount()) {
            return false;
        }
        String this$pageBrand = getPageBrand();
        String other$pageBrand = other.getPageBrand();
        if (this$pageBrand == null ? other$pageBrand != null : !this$pageBrand.equals(other$pageBrand)) {
            return false;
        }
        String this$smartTileScenario = getSmartTileScenario();
        String other$smartTileScenario = other.getSmartTileScenario();
        if (this$smartTileScenario == null ? other$smartTileScenario != null : !this$smartTileScenario.equals(other$smartTileScenario)) {
            return false;
        }
        String this$smartTileEpisodeTitle = getSmartTileEpisodeTitle();
        String other$smartTileEpisodeTitle = other.getSmartTileEpisodeTitle();
        if (this$smartTileEpisodeTitle == null ? other$smartTileEpisodeTitle != null : !this$smartTileEpisodeTitle.equals(other$smartTileEpisodeTitle)) {
            return false;
        }
        if (isSponsoredContent() != other.isSponsoredContent()) {
            return false;
        }
        String this$sponsorName = getSponsorName();
        String other$sponsorName = other.getSponsorName();
        if (this$sponsorName == null ? other$sponsorName != null : !this$sponsorName.equals(other$sponsorName)) {
            return false;
        }
        // getVALUE_NONE is the same constant for every instance, so this last step returns true
        // whenever all earlier fields matched.
        String this$VALUE_NONE = getVALUE_NONE();
        String other$VALUE_NONE = other.getVALUE_NONE();
        if (this$VALUE_NONE != null) {
            if (this$VALUE_NONE.equals(other$VALUE_NONE)) {
                return true;
            }
        } else if (other$VALUE_NONE == null) {
            return true;
        }
        return false;
    }

    public int getContentAboveCount() {
        return this.contentAboveCount;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPageBrand() {
        return this.pageBrand;
    }

    /**
     * Creates and stores an empty parent on first call, so callers can set values on the parent
     * without a null check. Afterwards the object is no longer equal to an otherwise identical one
     * whose getter was never called, because equals sees a non-null parent on one side only.
     */
    public AnalyticsData getParentAnalyticsData() {
        if (this.parentAnalyticsData == null) {
            this.parentAnalyticsData = new AnalyticsData();
        }
        return this.parentAnalyticsData;
    }

    /**
     * Reported position is the stored position plus contentAboveCount, e.g. setPositionIndex(0)
     * with contentAboveCount 4 gives 1 + 4 = 5.
     */
    public int getPosition() {
        return this.position + this.contentAboveCount;
    }

    public String getSmartTileEpisodeTitle() {
        return this.smartTileEpisodeTitle;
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
     * Returns the literal itself rather than the field, so every instance yields "None" and this
     * value never makes two objects unequal.
     */
    public String getVALUE_NONE() {
        return "None";
    }

    /**
     * Mixes the same fields as equals in the same order: each step adds the field's hash (43 for
     * null) and multiplies by 59. A field change after the object is used as a hash key changes
     * its hash.
     */
    public int hashCode() {
        int result = ((1 * 59) + getPosition()) * 59;
        String $title = getTitle();
        result = (result + ($title == null ? 43 : $title.hashCode())) * 59;
        // Read directly, as in equals, so hashing leaves a null parent null. A non-null parent
        // adds its own full hash, recursively up the chain.
        AnalyticsData $parentAnalyticsData = this.parentAnalyticsData;
        result = (result + ($parentAnalyticsData == null ? 43 : $parentAnalyticsData.hashCode())) * 59;
        String $label = getLabel();
        result = (((result + ($label == null ? 43 : $label.hashCode())) * 59) + getContentAboveCount()) * 59;
        String $pageBrand = getPageBrand();
        result = (result + ($pageBrand == null ? 43 : $pageBrand.hashCode())) * 59;
        String $smartTileScenario = getSmartTileScenario();
        result = (result + ($smartTileScenario == null ? 43 : $smartTileScenario.hashCode())) * 59;
        String $smartTileEpisodeTitle = getSmartTileEpisodeTitle();
        // The sponsored flag adds 79 when true and 97 when false.
        result = (((result + ($smartTileEpisodeTitle == null ? 43 : $smartTileEpisodeTitle.hashCode())) * 59) + (isSponsoredContent() ? 79 : 97)) * 59;
        String $sponsorName = getSponsorName();
        result = (result + ($sponsorName == null ? 43 : $sponsorName.hashCode())) * 59;
        String $VALUE_NONE = getVALUE_NONE();
        return (result + ($VALUE_NONE == null ? 43 : $VALUE_NONE.hashCode()));
    }

    public boolean isSponsoredContent() {
        return this.isSponsoredContent;
    }

    public void setContentAboveCount(int contentAboveCount) {
        this.contentAboveCount = contentAboveCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPageBrand(String pageBrand) {
        this.pageBrand = pageBrand;
    }

    public void setParentAnalyticsData(AnalyticsData parentAnalyticsData) {
        this.parentAnalyticsData = parentAnalyticsData;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Converts a zero-based index to the one-based stored position: index 0 stores 1, index 4
     * stores 5.
     */
    public void setPositionIndex(int index) {
        this.position = index + 1;
    }

    public void setSmartTileEpisodeTitle(String smartTileEpisodeTitle) {
        this.smartTileEpisodeTitle = smartTileEpisodeTitle;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setSponsoredContent(boolean sponsoredContent) {
        this.isSponsoredContent = sponsoredContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the raw position field, not getPosition, and only whether a parent is set. Printing
     * therefore never recurses into the parent and never creates one.
     */
    public String toString() {
        return "AnalyticsData{position=" + this.position + ", title='" + this.title + '\'' + ", hasParentAnalyticsData=" + (this.parentAnalyticsData != null) + ", label='" + this.label + '\'' + ", contentAboveCount=" + this.contentAboveCount + ", pageBrand='" + this.pageBrand + '\'' + ", smartTileScenario='" + this.smartTileScenario + '\'' + ", smartTileEpisodeTitle='" + this.smartTileEpisodeTitle + '\'' + ", isSponsoredContent=" + this.isSponsoredContent + ", sponsorName='" + this.sponsorName + '\'' + ", VALUE_NONE='" + "None" + '\'' + '}';
    }
}
