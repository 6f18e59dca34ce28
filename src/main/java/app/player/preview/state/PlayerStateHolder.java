package app.player.preview.state;

import app.player.control.PlayerController2;
import app.player.control.PlayerProvider;

/**
 * Holds the one preview player that the tiles share; it is created on first use and released
 * when previews stop.
 */
public class PlayerStateHolder {
    private final PlayerProvider playerProvider;
    private PlayerController2 player;

    public PlayerStateHolder(PlayerProvider playerProvider) {
        this.playerProvider = playerProvider;
    }

    /**
     * Synchronized so two tiles asking at once still get the same controller.
     */
    public synchronized PlayerController2 getPlayer() {
        if (player == null) {
            player = playerProvider.createController();
        }
        return player;
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            // Cleared after release, so the next getPlayer creates a new controller rather than
            // returning the released one.
            player = null;
        }
    }
}
