/*
 * Declares the live player's data operations: remembering and reading the selected channel, an
 * asynchronous channel subscription check, and a live feed flag.
 */
package com.cylara.commonui.components.ui.player.live.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

import io.reactivex.Single;

public interface LivePlayerInteractor extends BffInteractor {

    void setSelectedChannel(String channelId);

    public Single<Boolean> isChannelSubscribed(String channelId);

    boolean isLiveFeedEnabled();
    String getLastChannelId();
}
