package ad.player;

/**
 * Holds the ad player's URL (which carries the tracking id) for the session.
 */
public class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();
    /**
     * Null until setUrl and again after release.
     */
    private String url;

    public static synchronized PlayerManager getInstance() {
        return instance;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Forgets the player URL. */
    public void release() {
        url = null;
    }
}
