/*
 * Wraps one VideoStoryTile that Gson reads from the JSON key "data", as a subtype of Item.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

public class VideoStoryItem extends Item {

    @SerializedName("data")
    private VideoStoryTile videoStoryTile;

    protected boolean canEqual(Object obj) {
        return obj instanceof VideoStoryItem;
    }

    /**
     * Equality uses only the tile: fields inherited from Item are not compared, and super.equals
     * is not called.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoStoryItem)) {
            return false;
        }
        VideoStoryItem other = (VideoStoryItem) obj;
        if (!other.canEqual(this)) {
            return false;
        }
        VideoStoryTile this$videoStoryTile = getVideoStoryTile();
        VideoStoryTile other$videoStoryTile = other.getVideoStoryTile();
        if (this$videoStoryTile == null ? other$videoStoryTile != null : !this$videoStoryTile.equals(other$videoStoryTile)) {
            return false;
        }
        return true;
    }

    public VideoStoryTile getVideoStoryTile() {
        return this.videoStoryTile;
    }

    /**
     * Hash is 59 plus the tile's hash, or 59 + 43 = 102 when the tile is null, matching the
     * tile-only equals.
     */
    public int hashCode() {
        VideoStoryTile $videoStoryTile = getVideoStoryTile();
        int result = (1 * 59) + ($videoStoryTile == null ? 43 : $videoStoryTile.hashCode());
        return result;
    }

    public void setVideoStoryTile(VideoStoryTile videoStoryTile) {
        this.videoStoryTile = videoStoryTile;
    }

    public String toString() {
        return "VideoStoryItem(videoStoryTile=" + getVideoStoryTile() + ")";
    }
}
