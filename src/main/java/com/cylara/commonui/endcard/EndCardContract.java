/*
 * End-card callbacks: video end, countdown done, replay, state handoff, alias navigation and a
 * visibility check.
 */
package com.cylara.commonui.endcard;

public interface EndCardContract {
    void onVideoEnd();
    void onCountdownDone();
    void onReplayClicked();
    void setState(EndCardItem state);
    void openAliasActivity(String alias);
    boolean isActiveAndVisible();
}
