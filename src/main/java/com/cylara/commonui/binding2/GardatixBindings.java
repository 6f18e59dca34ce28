package com.cylara.commonui.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import app.cache.model.VideoResponse;

import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.preview.PreviewController;
import com.cylara.commonui.preview.PreviewManager;
import com.cylara.data.model.api.bff.Item;
import com.cylara.logic.util.DeviceType;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

/**
 * Data binding calls this only when all nine attributes are set on the view, since requireAll
 * defaults to true.
 */
public class GardatixBindings {
    @BindingAdapter({"gardatixEnabled", "gardatixCoordinator", "gardatixResponse", "gardatixBffItem", "isFocused", "isHighRes", "isLoopingDisabled", "previewContainer", "gardatixAnalyticsData"})
    public static void bindGardatix(ExoPlayerVideoView gardatix, boolean enabled, PreviewCoordinator coordinator,
                                  VideoResponse gardatixResponse, Item gardatixBffItem, boolean isFocused,
                                  boolean isHighRes, boolean loopingDisabled, ConstraintLayout previewContainer, GardatixAnalyticsData gardatixAnalyticsData) {
        // if we're not showing rollovers, preview or we haven't set any, immediately return
        if(!enabled) return;
        if(coordinator == null) return;

        // if no preview response was bound, look one up for the item
        if(gardatixResponse == null) {
            gardatixResponse = coordinator.getPreviewResponseForItem(gardatixBffItem);
            // With no bound or looked-up response there is nothing to start or stop.
            if(gardatixResponse == null) return;
        }

        // focused: start the preview
        if(isFocused) {
            // scale mode for the player: 1 on TV devices, 4 otherwise
            int scaleType = DeviceType.getInstance().isTvDevice() ? 1 : 4;
            // A new controller is built on every focus. PreviewManager drops the previous one and
            // delays this one's start by a second.
            PreviewController controller = new PreviewController(gardatix, previewContainer, coordinator, gardatixResponse, gardatixAnalyticsData, loopingDisabled, isHighRes, scaleType);
            PreviewManager.startPreview(controller);
        } else {

            // if we had played our preview, reset it
            if(PreviewManager.hasCompleted(gardatixResponse.getId())) {
                coordinator.resetPreview();
            }

            // stop
            PreviewManager.stopPreview(gardatixResponse.getId());
        }
    }
}
