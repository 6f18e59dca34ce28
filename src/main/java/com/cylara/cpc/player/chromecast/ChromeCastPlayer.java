package com.cylara.cpc.player.chromecast;

import com.cylara.cpc.player.CPCPlayer;

/**
 * Marks a player module that plays on a cast device through the Cast framework; the controller
 * leaves such a player running when a cast session starts.
 */
public interface ChromeCastPlayer extends CPCPlayer {
}
