/*
 * Describes one shelf of the BFF payload: list metadata, sponsor details and an ordered list of
 * Item entries, bound by Gson through the @SerializedName keys. It extends BaseBffData, but its
 * equals, hashCode and toString use only the seven fields declared here, so inherited state never
 * affects equality. getItemsSize gives a shortcut to the item count and expects items to be set.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"squid:S1176", "squid:S109"})
public class ShelfData extends BaseBffData {

    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("listTitle")
    private String listTitle;

    @SerializedName("sponsorLogo")
    private BffImage sponsorLogo;

    @SerializedName("sponsorName")
    private String sponsorName;

    @SerializedName("sponsorLogoAltText")
    private String sponsorLogoAltText;

    // Stays null when the key is absent from the JSON. Order follows the payload, and that order
    // matters for equality.
    @SerializedName("items")
    private List<Item> items;


    @SerializedName("playlistMachineName")
    private String playlistMachineName;

    // Calls size() directly on items, so it throws NullPointerException when items was never set.
    // Callers must ensure the list is present, or check getItems() for null first.
    public int getItemsSize() {
        return items.size();
    }

    // Compares the seven declared fields null-safely in order and stops at the first mismatch.
    // Fields inherited from BaseBffData are not consulted, so shelves that differ only there still
    // compare equal.
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShelfData)) return false;
        final ShelfData other = (ShelfData) o;
        // Keeps equality symmetric with subclasses that override canEqual to refuse plain
        // ShelfData instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$lastModified = this.getLastModified();
        final Object other$lastModified = other.getLastModified();
        if (this$lastModified == null ? other$lastModified != null : !this$lastModified.equals(other$lastModified))
            return false;
        final Object this$listTitle = this.getListTitle();
        final Object other$listTitle = other.getListTitle();
        if (this$listTitle == null ? other$listTitle != null : !this$listTitle.equals(other$listTitle)) return false;
        final Object this$sponsorLogo = this.getSponsorLogo();
        final Object other$sponsorLogo = other.getSponsorLogo();
        if (this$sponsorLogo == null ? other$sponsorLogo != null : !this$sponsorLogo.equals(other$sponsorLogo))
            return false;
        final Object this$sponsorName = this.getSponsorName();
        final Object other$sponsorName = other.getSponsorName();
        if (this$sponsorName == null ? other$sponsorName != null : !this$sponsorName.equals(other$sponsorName))
            return false;
        final Object this$sponsorLogoAltText = this.getSponsorLogoAltText();
        final Object other$sponsorLogoAltText = other.getSponsorLogoAltText();
        if (this$sponsorLogoAltText == null ? other$sponsorLogoAltText != null : !this$sponsorLogoAltText.equals(other$sponsorLogoAltText))
            return false;
        final Object this$items = this.getItems();
        final Object other$items = other.getItems();
        // Delegates to List.equals, which compares Item elements pairwise in order using
        // Item.equals, so the same items in a different order make two shelves unequal.
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        final Object this$playlistMachineName = this.getPlaylistMachineName();
        final Object other$playlistMachineName = other.getPlaylistMachineName();
        if (this$playlistMachineName == null ? other$playlistMachineName != null : !this$playlistMachineName.equals(other$playlistMachineName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShelfData;
    }

    // Uses the same multiply-by-59 scheme as the other models, with 43 for null fields, and covers
    // exactly the fields equals compares, so equal shelves hash alike.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $lastModified = this.getLastModified();
        result = result * PRIME + ($lastModified == null ? 43 : $lastModified.hashCode());
        final Object $listTitle = this.getListTitle();
        result = result * PRIME + ($listTitle == null ? 43 : $listTitle.hashCode());
        final Object $sponsorLogo = this.getSponsorLogo();
        result = result * PRIME + ($sponsorLogo == null ? 43 : $sponsorLogo.hashCode());
        final Object $sponsorName = this.getSponsorName();
        result = result * PRIME + ($sponsorName == null ? 43 : $sponsorName.hashCode());
        final Object $sponsorLogoAltText = this.getSponsorLogoAltText();
        result = result * PRIME + ($sponsorLogoAltText == null ? 43 : $sponsorLogoAltText.hashCode());
        final Object $items = this.getItems();
        // Hashing the items list walks every Item, so the cost grows with shelf size.
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $playlistMachineName = this.getPlaylistMachineName();
        result = result * PRIME + ($playlistMachineName == null ? 43 : $playlistMachineName.hashCode());
        return result;
    }

    // Includes the full items list, so the output grows with the number of items.
    @SuppressWarnings({"squid:S1067", "PMD.NPathComplexity"})
    public String toString() {
        return "ShelfData(lastModified=" + this.getLastModified() + ", listTitle=" + this.getListTitle() + ", sponsorLogo=" + this.getSponsorLogo() + ", sponsorName=" + this.getSponsorName() + ", sponsorLogoAltText=" + this.getSponsorLogoAltText() + ", items=" + this.getItems() + ", playlistMachineName=" + this.getPlaylistMachineName() + ")";
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public String getListTitle() {
        return this.listTitle;
    }

    public BffImage getSponsorLogo() {
        return this.sponsorLogo;
    }

    public String getSponsorName() {
        return this.sponsorName;
    }

    public String getSponsorLogoAltText() {
        return this.sponsorLogoAltText;
    }

    // Returns the live list, not a copy. getItemsSize reads from this same reference.
    public List<Item> getItems() {
        return this.items;
    }

    public String getPlaylistMachineName() {
        return this.playlistMachineName;
    }

    public void setLastModified(final String lastModified) {
        this.lastModified = lastModified;
    }

    public void setListTitle(final String listTitle) {
        this.listTitle = listTitle;
    }

    public void setSponsorLogo(final BffImage sponsorLogo) {
        this.sponsorLogo = sponsorLogo;
    }

    public void setSponsorName(final String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setSponsorLogoAltText(final String sponsorLogoAltText) {
        this.sponsorLogoAltText = sponsorLogoAltText;
    }

    // Stores the given reference. Passing null makes getItemsSize throw until a list is set again.
    public void setItems(final List<Item> items) {
        this.items = items;
    }

    public void setPlaylistMachineName(final String playlistMachineName) {
        this.playlistMachineName = playlistMachineName;
    }
}
