/*
 * End card actions, each carrying a label that toString returns instead of the constant name, so
 * PLAY_NOW prints as "Play Now".
 */
package com.cylara.commonui.player.endcard.model;

/**
 * Actions available on the end card.
 */
public enum EndCardAction {
    CLOSE("Close"),

    AUTO_PLAY("Auto Play"),

    PLAY_NOW("Play Now"),

    REPLAY("Replay"),

    EXPAND_PLAYER("Expand Player");


    String name;

    EndCardAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
