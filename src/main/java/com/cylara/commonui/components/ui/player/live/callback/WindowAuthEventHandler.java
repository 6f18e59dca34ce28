/*
 * Maps the player's kill-switch callbacks onto the shared LivePlayerData: switch on sets
 * authorisedStream to true, and switch off sets it to false.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

public class WindowAuthEventHandler implements CloudpathVideoPlayer.KillSwitchListener {
    private LivePlayerData playerData;

    public WindowAuthEventHandler(LivePlayerData playerData) {
        this.playerData = playerData;
    }


    @Override
    public void onKillSwitchOn() {
        playerData.setAuthorisedStream(true);
    }

    @Override
    public void onKillSwitchOff() {
        playerData.setAuthorisedStream(false);
    }
}
