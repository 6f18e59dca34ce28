/*
 * Decides whether locked content is accessible under the auth manager and turns that decision into
 * tile imagery. Image URLs of inaccessible tiles get an impolicy suffix, and inaccessible state
 * gets a lower alpha; both values differ between TV and other devices.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.helper;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.ImpolicyUrls;

public class OutOfPackageUtils {
    public static boolean isTileAccessible(String id, boolean isInWatchedState, boolean isLocked) {
        // The auth manager is consulted only for locked, unwatched tiles while auth is enabled;
        // every other tile counts as accessible.
        if(CloudPathManager.getInstance().getAuthManager().isAuthEnabled() && !isInWatchedState && isLocked){
            return CloudPathManager.getInstance().getAuthManager().isAccessible(id);
        }
        return true;
    }

    public static boolean isAccessible(String id) {
        if(CloudPathManager.getInstance().getAuthManager().isAuthEnabled()){
            return CloudPathManager.getInstance().getAuthManager().isAccessible(id);
        }
        return true;
    }

    public static String getTileImageUrl(String imageUrl, String videoTileId, boolean isInWatchedState, boolean isLocked) {
        if (isTileAccessible(videoTileId, isInWatchedState, isLocked)) {
            return imageUrl;
        } else {
            return ImpolicyUrls.appendImpolicy(imageUrl, DeviceType.getInstance().isTvDevice() ? 0.4 : 0.35);
        }
    }

    public static BffImage createTileImage(VideoItem videoItem) {
        // Returns null for a missing item, tile or tile image; otherwise it returns the image URL
        // after the accessibility check.
        if (videoItem == null) {
            return null;
        }

        VideoTile tile = videoItem.getVideoTile();
        if (tile != null && tile.getImage() != null) {
            String urlWithOverlay = getTileImageUrl(tile.getImage().getImageUrl(), tile.getResourceId(), tile.isInWatchedState(), tile.isLocked());

            return new BffImage(urlWithOverlay);
        }

        return null;
    }

    public static float getAlphaForState(boolean isAccessible){
        if(isAccessible){
            return 1.0f;
        }
        else if(DeviceType.getInstance().isTvDevice())
            return 0.3F;

        return 0.6F;
    }
}
