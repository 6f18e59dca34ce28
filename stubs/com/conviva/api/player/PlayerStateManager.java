// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: the player state reported to a session, kept in memory.
package com.conviva.api.player;

import com.conviva.api.ConvivaException;

public class PlayerStateManager {
    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, UNKNOWN }

    private PlayerState playerState = PlayerState.UNKNOWN;
    private int bitrateKbps = -1;
    private int duration = -1;
    private int seekPosition = -1;
    private String playerType;
    private String playerVersion;
    private IClientMeasureInterface clientMeasureInterface;
    private boolean released;

    private void check() throws ConvivaException {
        if (released) {
            throw new ConvivaException("player state manager released");
        }
    }

    public void setPlayerState(PlayerState state) throws ConvivaException {
        check();
        playerState = state;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void setBitrateKbps(int bitrateKbps) throws ConvivaException {
        check();
        this.bitrateKbps = bitrateKbps;
    }

    public void setDuration(int duration) throws ConvivaException {
        check();
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setPlayerSeekStart(int position) throws ConvivaException {
        check();
        seekPosition = position;
    }

    public void setPlayerSeekEnd() throws ConvivaException {
        check();
        seekPosition = -1;
    }

    private com.conviva.api.ContentMetadata contentMetadata;
    private String lastError;

    public void updateContentMetadata(com.conviva.api.ContentMetadata metadata) throws ConvivaException {
        check();
        contentMetadata = metadata;
    }

    public void sendError(String message, com.conviva.api.Client.ErrorSeverity severity) throws ConvivaException {
        check();
        lastError = severity + ":" + message;
    }

    public void setPlayerType(String playerType) throws ConvivaException {
        check();
        this.playerType = playerType;
    }

    public void setPlayerVersion(String playerVersion) throws ConvivaException {
        check();
        this.playerVersion = playerVersion;
    }

    public void setClientMeasureInterface(IClientMeasureInterface clientMeasureInterface) throws ConvivaException {
        check();
        this.clientMeasureInterface = clientMeasureInterface;
    }

    /** Back to the state of a new manager. */
    public void reset() throws ConvivaException {
        check();
        playerState = PlayerState.UNKNOWN;
        bitrateKbps = -1;
        duration = -1;
        seekPosition = -1;
    }

    public void release() throws ConvivaException {
        released = true;
        clientMeasureInterface = null;
    }
}
