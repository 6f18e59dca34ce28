/*
 * Describes a selectable component list that Gson fills from JSON: labels, a title and an optional
 * title, a list of Sections under the "items" key, and a query name with BffRequest.Variables. It
 * extends BaseBffData, but equals and hashCode walk only the fields declared here, in the same
 * order in both methods, and never call their superclass versions, so inherited BaseBffData fields
 * are not part of equality. Getters hand back the stored lists themselves, so a caller that
 * mutates them alters this object and its hash.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectableComponentList extends BaseBffData {
    /**
     * A primitive, so it reads 0 when the key is absent and can't be null; nothing here checks it
     * against the size of itemLabels or sections.
     */
    @SerializedName("initiallySelected")
    private int initiallySelected;
    @SerializedName("itemLabels")
    private List<String> itemLabels;
    @SerializedName("title")
    private String title;
    // The title of the itemLabels
    @SerializedName("itemLabelsTitle")
    private String itemLabelsTitle;
    /**
     * The JSON key items maps to the field sections; payload order is kept and counts for
     * equality, since List.equals compares element by element.
     */
    @SerializedName("items")
    private List<Section> sections;
    /**
     * queryName and variables are only stored here; nothing in this class sends a request with
     * them.
     */
    @SerializedName("queryName")
    private String queryName;
    @SerializedName("variables")
    private BffRequest.Variables variables;
    @SerializedName("optionalTitle")
    private String optionalTitle;

    public int getInitiallySelected() {
        return initiallySelected;
    }

    public void setInitiallySelected(int initiallySelected) {
        this.initiallySelected = initiallySelected;
    }

    public List<String> getItemLabels() {
        return itemLabels;
    }

    public void setItemLabels(List<String> itemLabels) {
        this.itemLabels = itemLabels;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemLabelsTitle() {
        return itemLabelsTitle;
    }

    public void setItemLabelsTitle(String itemLabelsTitle) {
        this.itemLabelsTitle = itemLabelsTitle;
    }

    /**
     * Returns the stored list itself, not a copy; changing it after this object is placed in a
     * hash-based set or map breaks lookups.
     */
    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public BffRequest.Variables getVariables() {
        return variables;
    }

    public void setVariables(BffRequest.Variables variables) {
        this.variables = variables;
    }

    public String getOptionalTitle() {
        return optionalTitle;
    }

    public void setOptionalTitle(String optionalTitle) {
        this.optionalTitle = optionalTitle;
    }

    @Override
    public String toString() {
        return "SelectableComponentList(initiallySelected=" + getInitiallySelected() + ", itemLabels=" + getItemLabels() + ", title=" + getTitle() + ", itemLabelsTitle=" + getItemLabelsTitle() + ", sections=" + getSections() + ", queryName=" + getQueryName() + ", variables=" + getVariables() + ", optionalTitle=" + getOptionalTitle() + ")";
    }

    /**
     * Overrides BaseBffData's hook so a SelectableComponentList only matches objects that also
     * accept it through their own canEqual.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SelectableComponentList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SelectableComponentList)) return false;
        final SelectableComponentList other = (SelectableComponentList) o;
        if (!other.canEqual((Object) this)) return false;
        // The primitive is compared directly with != and checked first; every later field uses a
        // null-safe equals.
        if (this.getInitiallySelected() != other.getInitiallySelected()) return false;
        final Object this$itemLabels = this.getItemLabels();
        final Object other$itemLabels = other.getItemLabels();
        if (this$itemLabels == null ? other$itemLabels != null : !this$itemLabels.equals(other$itemLabels))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$itemLabelsTitle = this.getItemLabelsTitle();
        final Object other$itemLabelsTitle = other.getItemLabelsTitle();
        if (this$itemLabelsTitle == null ? other$itemLabelsTitle != null : !this$itemLabelsTitle.equals(other$itemLabelsTitle))
            return false;
        final Object this$sections = this.getSections();
        final Object other$sections = other.getSections();
        if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) return false;
        final Object this$queryName = this.getQueryName();
        final Object other$queryName = other.getQueryName();
        if (this$queryName == null ? other$queryName != null : !this$queryName.equals(other$queryName)) return false;
        final Object this$variables = this.getVariables();
        final Object other$variables = other.getVariables();
        if (this$variables == null ? other$variables != null : !this$variables.equals(other$variables)) return false;
        final Object this$optionalTitle = this.getOptionalTitle();
        final Object other$optionalTitle = other.getOptionalTitle();
        if (this$optionalTitle == null ? other$optionalTitle != null : !this$optionalTitle.equals(other$optionalTitle))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The int enters the hash as is: with initiallySelected 2 the start is 1*59+2 = 61, and a
        // null itemLabels then gives 61*59+43 = 3642.
        result = result * PRIME + this.getInitiallySelected();
        final Object $itemLabels = this.getItemLabels();
        result = result * PRIME + ($itemLabels == null ? 43 : $itemLabels.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $itemLabelsTitle = this.getItemLabelsTitle();
        result = result * PRIME + ($itemLabelsTitle == null ? 43 : $itemLabelsTitle.hashCode());
        final Object $sections = this.getSections();
        // Null and empty lists hash differently: null adds 43, while an empty list adds 1, per
        // List.hashCode.
        result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
        final Object $queryName = this.getQueryName();
        result = result * PRIME + ($queryName == null ? 43 : $queryName.hashCode());
        final Object $variables = this.getVariables();
        result = result * PRIME + ($variables == null ? 43 : $variables.hashCode());
        final Object $optionalTitle = this.getOptionalTitle();
        result = result * PRIME + ($optionalTitle == null ? 43 : $optionalTitle.hashCode());
        return result;
    }
}
