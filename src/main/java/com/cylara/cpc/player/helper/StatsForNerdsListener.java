package com.cylara.cpc.player.helper;

/**
 * Called when the stats-for-nerds report is due.
 */
public interface StatsForNerdsListener {

    /**
     * Called on the main thread by StatsForNerdsHandler, once per message.
     */
    void reportStats();
}
