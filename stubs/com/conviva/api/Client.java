// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: the monitoring client. Sessions, attached players and the events and errors reported
// to them are kept in memory of this process; nothing is sent to a monitoring service.
package com.conviva.api;

import com.conviva.api.player.PlayerStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Client {
    public enum ErrorSeverity { FATAL, WARNING }

    public enum AdStream { CONTENT, SEPARATE }

    public enum AdPlayer { CONTENT, SEPARATE }

    public enum AdPosition { PREROLL, MIDROLL, POSTROLL }

    private final ClientSettings settings;
    private final SystemFactory systemFactory;
    private final Map<Integer, ContentMetadata> sessions = new HashMap<>();
    private final Map<Integer, PlayerStateManager> players = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private int nextKey;
    private boolean released;

    public Client(ClientSettings settings, SystemFactory systemFactory) throws ConvivaException {
        if (settings == null || systemFactory == null) {
            throw new ConvivaException("settings and system factory are required");
        }
        this.settings = settings;
        this.systemFactory = systemFactory;
    }

    private void check() throws ConvivaException {
        if (released) {
            throw new ConvivaException("client released");
        }
    }

    private void checkSession(int key) throws ConvivaException {
        check();
        if (!sessions.containsKey(key)) {
            throw new ConvivaException("no session " + key);
        }
    }

    public synchronized PlayerStateManager getPlayerStateManager() throws ConvivaException {
        check();
        return new PlayerStateManager();
    }

    public synchronized void releasePlayerStateManager(PlayerStateManager manager) throws ConvivaException {
        check();
        if (manager != null) {
            manager.release();
        }
    }

    public synchronized int createSession(ContentMetadata metadata) throws ConvivaException {
        check();
        int key = nextKey++;
        sessions.put(key, metadata);
        return key;
    }

    public synchronized int createAdSession(int contentSessionKey, ContentMetadata metadata) throws ConvivaException {
        checkSession(contentSessionKey);
        return createSession(metadata);
    }

    public synchronized void attachPlayer(int sessionKey, PlayerStateManager manager) throws ConvivaException {
        checkSession(sessionKey);
        players.put(sessionKey, manager);
    }

    public synchronized void detachPlayer(int sessionKey) throws ConvivaException {
        checkSession(sessionKey);
        players.remove(sessionKey);
    }

    /** An ad break starts inside the session. */
    public synchronized void adStart(int sessionKey, AdStream adStream, AdPlayer adPlayer, AdPosition adPosition) throws ConvivaException {
        checkSession(sessionKey);
        events.add(sessionKey + ":adStart:" + adStream + ":" + adPlayer + ":" + adPosition);
    }

    public synchronized void adEnd(int sessionKey) throws ConvivaException {
        checkSession(sessionKey);
        events.add(sessionKey + ":adEnd");
    }

    public synchronized void cleanupSession(int sessionKey) throws ConvivaException {
        checkSession(sessionKey);
        players.remove(sessionKey);
        sessions.remove(sessionKey);
    }

    public synchronized void sendCustomEvent(int sessionKey, String name, Map<String, Object> attributes) throws ConvivaException {
        checkSession(sessionKey);
        events.add(sessionKey + ":" + name);
    }

    public synchronized void reportError(int sessionKey, String message, ErrorSeverity severity) throws ConvivaException {
        checkSession(sessionKey);
        events.add(sessionKey + ":error:" + severity + ":" + message);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void release() throws ConvivaException {
        check();
        released = true;
        sessions.clear();
        players.clear();
    }
}
