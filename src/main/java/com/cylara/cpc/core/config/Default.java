/*
 * Holds default request values as plain strings: a server URL, site section IDs with
 * device-specific and override variants, a video asset ID, a network ID and two profile IDs. This
 * class assigns fields only in its setters, so each starts as null until set. Each getter returns
 * its field unchanged, with no fallback from a device-specific variant to the general one.
 */
package com.cylara.cpc.core.config;

public class Default {
    /**
     * No serialization annotations are used here, so any mapping to external keys relies on these
     * exact field names.
     */
    private String server_url;
    private String site_section_id_chromecast;
    private String site_section_id_kindleFire;
    private String site_section_id_firetv;
    private String site_section_id;

    /**
     * The override IDs are kept apart from the plain site section IDs; this class does not choose
     * between an override and its base value.
     */
    private String site_section_id_override;
    private String site_section_id_kindleFire_override;
    private String site_section_id_tablet_override;
    private String site_section_id_tablet;
    private String video_asset_id;
    private String network_id;
    private String profile_id;
    /**
     * Kept separate from profile_id; neither getter falls back to the other when its own field is
     * null.
     */
    private String profile_chromecast_id;

    /**
     * Getters return the stored string as it is, including null when the matching setter was never
     * called.
     */
    public String getNetwork_id() {
        return network_id;
    }

    public String getProfile_chromecast_id() {
        return profile_chromecast_id;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public String getServer_url() {
        return server_url;
    }

    public String getSite_section_id() {
        return site_section_id;
    }

    public String getSite_section_id_chromecast() {
        return site_section_id_chromecast;
    }

    public String getSite_section_id_firetv() {
        return site_section_id_firetv;
    }

    public String getSite_section_id_kindleFire() {
        return site_section_id_kindleFire;
    }

    public String getSite_section_id_kindleFire_override() {
        return site_section_id_kindleFire_override;
    }

    public String getSite_section_id_override() {
        return site_section_id_override;
    }

    public String getSite_section_id_tablet() {
        return site_section_id_tablet;
    }

    public String getSite_section_id_tablet_override() {
        return site_section_id_tablet_override;
    }

    public String getVideo_asset_id() {
        return video_asset_id;
    }

    /**
     * Setters store the argument as given, with no trimming or check for null or empty strings.
     */
    public void setNetwork_id(String network_id) {
        this.network_id = network_id;
    }

    public void setProfile_chromecast_id(String profile_chromecast_id) {
        this.profile_chromecast_id = profile_chromecast_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setSite_section_id(String site_section_id) {
        this.site_section_id = site_section_id;
    }

    public void setSite_section_id_chromecast(String site_section_id_chromecast) {
        this.site_section_id_chromecast = site_section_id_chromecast;
    }

    public void setSite_section_id_firetv(String site_section_id_firetv) {
        this.site_section_id_firetv = site_section_id_firetv;
    }

    public void setSite_section_id_kindleFire(String site_section_id_kindleFire) {
        this.site_section_id_kindleFire = site_section_id_kindleFire;
    }

    public void setSite_section_id_kindleFire_override(String site_section_id_kindleFire_override) {
        this.site_section_id_kindleFire_override = site_section_id_kindleFire_override;
    }

    public void setSite_section_id_override(String site_section_id_override) {
        this.site_section_id_override = site_section_id_override;
    }

    public void setSite_section_id_tablet(String site_section_id_tablet) {
        this.site_section_id_tablet = site_section_id_tablet;
    }

    public void setSite_section_id_tablet_override(String site_section_id_tablet_override) {
        this.site_section_id_tablet_override = site_section_id_tablet_override;
    }

    public void setVideo_asset_id(String video_asset_id) {
        this.video_asset_id = video_asset_id;
    }
}
