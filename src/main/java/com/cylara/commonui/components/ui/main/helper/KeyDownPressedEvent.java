/*
 * Relays a key code to observers of a live event and lets them claim it: dispatchKey clears the
 * handled flag, publishes the key, and returns whether an observer called markHandled while that
 * publish was running.
 */
package com.cylara.commonui.components.ui.main.helper;

import com.cylara.commonui.analytics.MutableLiveEvent;

public class KeyDownPressedEvent {

    private MutableLiveEvent<Integer> keyPressed = new MutableLiveEvent<>();
    private boolean handled;

    public boolean dispatchKey(int keyEvent) {
        handled = false;
        keyPressed.setValue(keyEvent);
        return handled;
    }

    /**
     * Same as dispatchKey.
     */
    public boolean handleKeyDown(int keyEvent) {
        return dispatchKey(keyEvent);
    }

    public void markHandled() {
        handled = true;
    }

    public MutableLiveEvent<Integer> getKeyPressed() {
        return keyPressed;
    }
}
