/*
 * Gson model of one section of a BFF page: the JSON keys "component", "meta", "treatments",
 * "deepLinkHandle" and "analytics" fill the first five fields, and the component kind tells
 * callers how to render the rest. The analytics data has no key annotation and starts as a fresh
 * object on construction. Equality and hashing cover all six fields through their getters, with
 * canEqual keeping equals symmetric for subclasses.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable {
    @SerializedName("component")
    private ComponentType component;
    @SerializedName("meta")
    private Meta meta;
    /**
     * The JSON key is plural ("treatments") while the field and its accessors are singular.
     */
    @SerializedName("treatments")
    private List<String> treatment;
    @SerializedName("deepLinkHandle")
    private String deepLinkHandle;
    @SerializedName("analytics")
    private ItemAnalytics shelfAnalytics;

    /**
     * Java serialization and Gson both match this field by its own name, since it has no key
     * annotation.
     */
    private AnalyticsData analyticsData = new AnalyticsData();

    /**
     * Each constant's annotation holds the exact JSON string Gson matches. With the stock Gson
     * enum adapter, a component string that matches no annotation reads as null, not as UNKNOWN.
     */
    public enum ComponentType {
        @SerializedName("ShelfGroup")
        SHELF_GROUP("ShelfGroup"),
        @SerializedName("Shelf")
        SHELF("Shelf"),
        @SerializedName("PotentialShelf")
        POTENTIAL_SHELF("PotentialShelf"),
        @SerializedName("LazyShelf")
        LAZY_SHELF("LazyShelf"),
        @SerializedName("DescriptionSection")
        DESCRIPTION_SECTION("DescriptionSection"),
        @SerializedName("Hero")
        HERO("Hero"),
        @SerializedName("LinksSelectableGroup")
        LINKS_SELECTABLE_GROUP("LinksSelectableGroup"),
        @SerializedName("TabsSelectableGroup")
        TABS_SELECTABLE_GROUP("TabsSelectableGroup"),
        @SerializedName("PotentialShelfGroup")
        POTENTIAL_SHELF_GROUP("PotentialShelfGroup"),
        @SerializedName("Grid")
        GRID("Grid"),
        @SerializedName("Slideshow")
        SLIDESHOW("Slideshow"),
        @SerializedName("VideoDetails")
        VIDEO_DETAILS("VideoDetails"),
        @SerializedName("SmartTile")
        SMART_TILE("SmartTile"),
        @SerializedName("Message")
        MESSAGE("Message"),
        @SerializedName("BrandSelectableGroup")
        BRAND_SELECTABLE_GROUP("BrandSelectableGroup"),
        @SerializedName("LazyLinksSelectableGroup")
        LAZY_LINKS_SELECTABLE_GROUP("LazyLinksSelectableGroup"),
        @SerializedName("Guide")
        GUIDE("Guide"),
        @SerializedName("OnAirNowShelf")
        ON_AIR_NOW_SHELF("OnAirNowShelf"),
        @SerializedName("Stack")
        STACK("Stack"),
        /**
         * UNKNOWN has no annotation, so Gson would match it only against the JSON string
         * "UNKNOWN", not "Unknown".
         */
        UNKNOWN("Unknown");
        final String title;

        ComponentType(String title) {
            this.title = title;
        }

        /**
         * Logs and string building show the JSON-style title, e.g. "ShelfGroup" rather than
         * SHELF_GROUP.
         */
        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * Returns false whenever the component is null, even when null is passed in, so an unparsed
     * section never matches any kind. Enum constants are singletons, so equals here is an identity
     * check.
     */
    public boolean equalsComponent(ComponentType componentType) {
        return this.component != null && this.component.equals(componentType);
    }


    public ComponentType getComponent() {
        return component;
    }

    public void setComponent(ComponentType component) {
        this.component = component;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<String> getTreatment() {
        return treatment;
    }

    public void setTreatment(List<String> treatment) {
        this.treatment = treatment;
    }

    public String getDeepLinkHandle() {
        return deepLinkHandle;
    }

    public void setDeepLinkHandle(String deepLinkHandle) {
        this.deepLinkHandle = deepLinkHandle;
    }

    public ItemAnalytics getShelfAnalytics() {
        return shelfAnalytics;
    }

    public void setShelfAnalytics(ItemAnalytics shelfAnalytics) {
        this.shelfAnalytics = shelfAnalytics;
    }

    public AnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public void setAnalyticsData(AnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    @Override
    public String toString() {
        return "Section(component=" + getComponent() + ", meta=" + getMeta() + ", treatment=" + getTreatment() + ", deepLinkHandle=" + getDeepLinkHandle() + ", shelfAnalytics=" + getShelfAnalytics() + ", analyticsData=" + getAnalyticsData() + ")";
    }

    /**
     * equals calls this on the other object, so a subclass that narrows canEqual is never equal to
     * a plain Section in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Section;
    }

    /**
     * Compares field by field in declaration order and treats two nulls as equal. Every field is
     * mutable, so changing one changes the result of equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Section)) return false;
        final Section other = (Section) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$component = this.getComponent();
        final Object other$component = other.getComponent();
        if (this$component == null ? other$component != null : !this$component.equals(other$component)) return false;
        final Object this$meta = this.getMeta();
        final Object other$meta = other.getMeta();
        if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) return false;
        final Object this$treatment = this.getTreatment();
        final Object other$treatment = other.getTreatment();
        if (this$treatment == null ? other$treatment != null : !this$treatment.equals(other$treatment))
            return false;
        final Object this$deepLinkHandle = this.getDeepLinkHandle();
        final Object other$deepLinkHandle = other.getDeepLinkHandle();
        if (this$deepLinkHandle == null ? other$deepLinkHandle != null : !this$deepLinkHandle.equals(other$deepLinkHandle))
            return false;
        final Object this$shelfAnalytics = this.getShelfAnalytics();
        final Object other$shelfAnalytics = other.getShelfAnalytics();
        if (this$shelfAnalytics == null ? other$shelfAnalytics != null : !this$shelfAnalytics.equals(other$shelfAnalytics))
            return false;
        final Object this$analyticsData = this.getAnalyticsData();
        final Object other$analyticsData = other.getAnalyticsData();
        if (this$analyticsData == null ? other$analyticsData != null : !this$analyticsData.equals(other$analyticsData))
            return false;
        return true;
    }

    /**
     * Each field folds in as result*59 plus its hash, with 43 standing in for null. Example: with
     * component and meta null, result goes 1 → 1*59+43 = 102 → 102*59+43 = 6061. Because all
     * fields are mutable, a Section changed after being put in a hash-based collection can no
     * longer be found there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $component = this.getComponent();
        result = result * PRIME + ($component == null ? 43 : $component.hashCode());
        final Object $meta = this.getMeta();
        result = result * PRIME + ($meta == null ? 43 : $meta.hashCode());
        final Object $treatment = this.getTreatment();
        result = result * PRIME + ($treatment == null ? 43 : $treatment.hashCode());
        final Object $deepLinkHandle = this.getDeepLinkHandle();
        result = result * PRIME + ($deepLinkHandle == null ? 43 : $deepLinkHandle.hashCode());
        final Object $shelfAnalytics = this.getShelfAnalytics();
        result = result * PRIME + ($shelfAnalytics == null ? 43 : $shelfAnalytics.hashCode());
        final Object $analyticsData = this.getAnalyticsData();
        result = result * PRIME + ($analyticsData == null ? 43 : $analyticsData.hashCode());
        return result;
    }
}
