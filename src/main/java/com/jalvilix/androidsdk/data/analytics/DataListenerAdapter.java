/*
 * Gives every Gradient callback a no-op default, so a listener such as ComScoreManager overrides
 * only what it handles. Each event method returns false and onNielsenCommand returns null; start
 * only sets a flag, and setPlayerUI stores the player for subclasses.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;

import org.json.JSONObject;

public class DataListenerAdapter implements Gradient {
    protected JalvilixPlayerUI playerUI;
    /**
     * Set by start() and never cleared in this class.
     */
    protected boolean started = false;

    // ------------------------------------------------------------------------
    // Gradient interface
    // ------------------------------------------------------------------------
    @Override
    public void start() {
        started = true;
    }

    @Override
    public void setPlayerUI(JalvilixPlayerUI playerUI) {
        this.playerUI = playerUI;
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String errorMessage, Bundle eventData) {
        return false;
    }

    /**
     * Overrides that end by calling super return this false as their own result.
     */
    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        return false;
    }

    @Override
    public JSONObject onNielsenCommand(Gradient.NielsenCommand command, JSONObject data) {
        return null;
    }

    @Override
    public void onExitForeground() {
    }

    @Override
    public void onEnterForeground() {
    }

}
