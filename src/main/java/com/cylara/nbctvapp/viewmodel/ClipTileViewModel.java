package com.cylara.nbctvapp.viewmodel;

import androidx.databinding.BaseObservable;

import com.cylara.data.model.api.bff.VideoTile;

/**
 * State of an alternate clip tile: whether the tile is a clip and whether it is locked.
 */
public class ClipTileViewModel extends BaseObservable {

    /**
     * A null tile is neither a clip nor locked.
     */
    public boolean isClipOrHighlight(VideoTile tile) {
        return tile != null && tile.isClip();
    }

    /**
     * A null tile counts as unlocked.
     */
    public boolean isLocked2(VideoTile tile) {
        return tile != null && tile.isLocked();
    }
}
