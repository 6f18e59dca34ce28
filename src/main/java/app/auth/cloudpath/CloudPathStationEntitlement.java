/*
 * Base holder for a station entitlement's callsign, logo URL, website, three rights flags and a
 * token. It does no parsing itself. The geo and home subclasses fill it through these setters in
 * fromJson, and CloudPathUserEntitlement2 stores the result as its station entitlement.
 */
package app.auth.cloudpath;

public class CloudPathStationEntitlement {

    /**
     * Each field stays null or false until a setter runs; a completed subclass parse sets every
     * string to a value or "", so none is left null.
     */
    private String callsign;
    private String logoUrl;
    private String website;
    private boolean tveRights;
    private boolean mvpdRights;
    private boolean streamingRights;
    private String token;

    public String getCallsign() {
        return this.callsign;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getWebsite() {
        return this.website;
    }

    public boolean getMvpdRights() {
        return this.mvpdRights;
    }

    public boolean getStreamingRights() {
        return this.streamingRights;
    }

    public boolean getTveRights() {
        return this.tveRights;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setMvpdRights(boolean mvpdRights) {
        this.mvpdRights = mvpdRights;
    }

    public void setTveRights(boolean tveRights) {
        this.tveRights = tveRights;
    }

    public void setStreamingRights(boolean streamingRights) {
        this.streamingRights = streamingRights;
    }

    /** The station's stream token, "" when the entitlement carries none. */
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
