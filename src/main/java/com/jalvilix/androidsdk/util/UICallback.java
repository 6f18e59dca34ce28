package com.jalvilix.androidsdk.util;

import android.os.Bundle;

import com.jalvilix.androidsdk.player.UIEvent;

/**
 * Receives the user actions of the player screen.
 */
public interface UICallback {
    void onUIEvent(UIEvent event, Bundle payload);
}
