/*
 * Declares navigation for the live player: the network-not-included screen and going back.
 */
package com.cylara.commonui.components.ui.player.live.router;

import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.logic.model.Video;

public interface LivePlayerRouter extends Navigator {
    void showNetworkNotIncluded(Video video, String logoUrl);

    void goBack();
}
