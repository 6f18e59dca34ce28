/*
 * Receives notice when authentication starts, for each AuthMessage, and when it finishes.
 */
package com.cylara.commonui.callbacks;

import com.cylara.logic.model.AuthMessage;

public interface AuthListener {
    void onAuthStarted();

    void onAuthMessage(AuthMessage message);

    void onAuthFinished();
}
