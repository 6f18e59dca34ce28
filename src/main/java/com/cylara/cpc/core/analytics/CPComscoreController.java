/*
 * Builds comScore streaming metadata as string key/value pairs and reports ad and content playback
 * through a ReducedRequirementsStreamingAnalytics object. Each set_ method writes its value into a
 * shared metadata map under a key equal to its own suffix and, in most cases, keeps a copy in a
 * field that the matching get_ method returns. The constructor seeds most keys with the "*null"
 * placeholder, comscoreMetadata then fills them from the Comscore config and a CPMediaItem, and
 * playVideoAdvertisement and playVideoContentPart hand the map to the analytics object. Both the
 * analytics object and the map are static, so all instances share them and each new controller
 * replaces them for every instance. clearComscoreAssetData nulls both, after which setters update
 * only their fields and the play and stop methods do nothing until another controller is
 * constructed.
 */
package com.cylara.cpc.core.analytics;

import android.text.TextUtils;

import com.comscore.streaming.ReducedRequirementsStreamingAnalytics;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.model.CPMediaItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CPComscoreController {
    /**
     * Static, so constructing any controller replaces the analytics object and map that existing
     * instances use.
     */
    private static ReducedRequirementsStreamingAnalytics streamingAnalytics;
    private static HashMap<String, String> metadata;

    private String publisherId;
    private String publisherSecret;
    private String ns_st_ci;
    private String ns_st_pu;
    private String ns_st_pr;
    private String ns_st_sn;
    private String ns_st_en;
    private String ns_st_ep;
    private String ns_st_ce;
    private String ns_st_ft;
    private String ns_st_ddt;
    private String ns_st_tdt;
    private String ns_st_ia;
    private String ns_st_ti;
    private String ns_st_ge;
    private String cs_ad_tu;
    private String ns_st_st;
    private String ns_st_cl;
    private String ns_ap_an;
    private String ns_st_amp;
    private String ns_st_amg;
    private String ns_st_ami;
    private String c1;
    private String c3;
    private String c4;
    private String c6;

    /**
     * Config from the constructor; comscoreMetadata reads ns_st_st, c3 and c4 from it on every
     * call.
     */
    private Comscore cloudpathComscore;


    /**
     * The map is created before the setter calls because each setter skips the map write while the
     * map is null. ns_ap_an, cs_ad_tu and the three ns_st_am keys are not seeded, so they are
     * absent from the map until their setters run.
     */
    public CPComscoreController(Comscore comscore) {
        cloudpathComscore = comscore;
        streamingAnalytics = new ReducedRequirementsStreamingAnalytics();
        metadata = new HashMap<>();
        set_ns_st_ci("*null");
        set_ns_st_pu("*null");
        set_ns_st_pr("*null");
        set_ns_st_ep("*null");
        set_ns_st_sn("*null");
        set_ns_st_en("*null");
        set_ns_st_ge("*null");
        set_ns_st_ti("*null");
        set_ns_st_ia("*null");
        set_ns_st_ddt("*null");
        set_ns_st_tdt("*null");
        set_ns_st_st("*null");
        set_c1("*null");
        set_c3("*null");
        set_c4("*null");
        set_c6("*null");
        set_ns_st_ce("*null");
        set_ns_st_ft("*null");
        set_ns_st_cl("*null");
    }

    //Clear Session specific Asset data
    public void clearComscoreAssetData() {
        // With both set to null, setters keep updating their fields but no longer touch the map,
        // and playVideoAdvertisement, playVideoContentPart and stopComscore return without doing
        // anything.
        if (streamingAnalytics != null)
            streamingAnalytics = null;

        if (metadata != null) {
            metadata = null;
        }
    }

    /**
     * Does nothing if either argument is null. Keys that a branch does not set keep their earlier
     * value, e.g. ns_st_ge is set only in the default branch, so for "CPEventPlayer" it keeps the
     * constructor's "*null" or the previous asset's genre.
     */
    public void comscoreMetadata(String eventId, CPMediaItem assetObj, String assetLength) {
        if (assetObj != null && eventId != null) {
            set_ns_st_st(cloudpathComscore.getNs_st_st() != null ? cloudpathComscore.getNs_st_st() : "*null");
            set_c3(cloudpathComscore.getC3() != null ? cloudpathComscore.getC3() : "*null");
            // A full episode gives "1"; anything else gives "0".
            set_ns_st_ce(assetObj.isFullEpisode() ? "1" : "0");
            // Only the exact event id "Live" marks the stream as live.
            set_ns_st_ia(eventId.equals("Live") ? "1" : "0");
            set_c4(cloudpathComscore.getC4() != null ? cloudpathComscore.getC4() : "*null");


            // "CPEventPlayer" and "ExternalVOD" take their data from the attached video object and
            // ignore assetLength; every other event id uses the media item's own fields.
            switch (eventId) {
                case "CPEventPlayer":
                case "ExternalVOD":

                    // Metadata taken from the attached video object
                    if (assetObj.getVideoObejct() != null) {
                        set_ns_st_ddt(assetObj.getVideoObejct().getTvAirDate() != null ? assetObj.getVideoObejct().getTvAirDate() : "*null");
                        set_ns_st_tdt(assetObj.getVideoObejct().getTvAirDate() != null ? assetObj.getVideoObejct().getTvAirDate() : "*null");
                        set_ns_st_pr(assetObj.getVideoObejct().getProgramTitle() != null ? assetObj.getVideoObejct().getProgramTitle() : "*null");
                        set_c6(assetObj.getVideoObejct().getProgramTitle() != null ? assetObj.getVideoObejct().getProgramTitle() : "*null");
                        set_ns_st_ep(assetObj.getVideoObejct().getVideoTitle() != null ? assetObj.getVideoObejct().getVideoTitle() : "*null");
                        // A season or episode number of 0 counts as missing and becomes "*null";
                        // season 3 becomes "3".
                        set_ns_st_sn(assetObj.getVideoObejct().getSeason() != 0 ? String.valueOf(assetObj.getVideoObejct().getSeason()) : "*null");
                        set_ns_st_en(assetObj.getVideoObejct().getEpiodeNumber() != 0 ? String.valueOf(assetObj.getVideoObejct().getEpiodeNumber()) : "*null");
                        set_ns_st_ci(!TextUtils.isEmpty(assetObj.getVideoObejct().getVideoId()) ? assetObj.getVideoObejct().getVideoId() : "*null");
                        // The video length is sent through String.valueOf with no "*null"
                        // fallback.
                        set_ns_st_cl(String.valueOf(assetObj.getVideoObejct().getVideoLength()));

                        // The "comscore" entry is merged last, so any of its keys that match ones
                        // set above overwrite them; nothing is merged when the map has been
                        // cleared.
                        if (assetObj.getVideoObejct().getCustomMetadata() != null && assetObj.getVideoObejct().getCustomMetadata().containsKey("comscore"))
                            if (metadata != null)
                                metadata.putAll((Map) assetObj.getVideoObejct().getCustomMetadata().get("comscore"));
                    }
                    break;
                default:

                    // Metadata taken from the media item itself
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    // The publication date string is parsed with the deprecated Date(String)
                    // constructor; text it cannot parse is sent as "*null", otherwise
                    // the result is formatted as a US-locale year-month-day, e.g. "2020-03-05".
                    set_ns_st_ddt(!TextUtils.isEmpty(assetObj.getPubDate()) ? formatPubDate(sdf, assetObj.getPubDate()) : "*null");
                    set_ns_st_tdt(!TextUtils.isEmpty(assetObj.getPubDate()) ? formatPubDate(sdf, assetObj.getPubDate()) : "*null");
                    set_ns_st_pr(assetObj.getShowName() != null ? assetObj.getShowName() : "*null");
                    set_c6(assetObj.getShowName() != null ? assetObj.getShowName() : "*null");
                    set_ns_st_ep(assetObj.getTitle() != null ? assetObj.getTitle() : "*null");
                    // Season and episode are already strings on the media item and are passed on
                    // as they are, with no zero check.
                    set_ns_st_sn(assetObj.getSeasonNumber() != null ? assetObj.getSeasonNumber() : "*null");
                    set_ns_st_en(assetObj.getEpisodeNumber() != null ? assetObj.getEpisodeNumber() : "*null");
                    set_ns_st_ci(!TextUtils.isEmpty(assetObj.getGuid()) ? assetObj.getGuid() : "*null");
                    set_ns_st_ge(!TextUtils.isEmpty(assetObj.getGenre()) ? assetObj.getGenre() : "*null");
                    // assetLength is used only in this branch and is not checked for null.
                    set_ns_st_cl(assetLength);
            }
        }
    }

    /**
     * The formatter uses the device's default time zone, so a date string that includes a time and
     * a zone can move by a day; for example, "Thu, 05 Mar 2020 23:30:00 GMT" gives "2020-03-06" on
     * a device set one hour ahead of GMT.
     */
    private static String formatPubDate(SimpleDateFormat sdf, String pubDate) {
        try {
            return String.valueOf(sdf.format(new Date(pubDate)));
        } catch (IllegalArgumentException e) {
            return "*null";
        }
    }

    /**
     * The publisher id and secret are kept only in fields and are never written to the metadata
     * map.
     */
    public String getPublisherId() {
        return publisherId;
    }

    public String getPublisherSecret() {
        return publisherSecret;
    }

    public String get_c1() {
        return c1;
    }

    public String get_c3() {
        return c3;
    }

    public String get_c4() {
        return c4;
    }

    public String get_c6() {
        return c6;
    }

    public String get_ns_ap_an() {
        return ns_ap_an;
    }

    public String get_ns_st_ce() {
        return ns_st_ce;
    }

    public String get_ns_st_ci() {
        return ns_st_ci;
    }

    public String get_ns_st_ddt() {
        return ns_st_ddt;
    }

    public String get_ns_st_en() {
        return ns_st_en;
    }

    public String get_ns_st_ep() {
        return ns_st_ep;
    }

    public String get_ns_st_ft() {
        return ns_st_ft;
    }

    public String get_ns_st_ge() {
        return ns_st_ge;
    }

    public String get_ns_st_ia() {
        return ns_st_ia;
    }

    public String get_ns_st_pr() {
        return ns_st_pr;
    }

    public String get_ns_st_pu() {
        return ns_st_pu;
    }

    public String get_ns_st_sn() {
        return ns_st_sn;
    }

    public String get_ns_st_st() {
        return ns_st_st;
    }

    public String get_ns_st_tdt() {
        return ns_st_tdt;
    }

    public String get_ns_st_ti() {
        return ns_st_ti;
    }

    /**
     * The break type picks the number passed to the analytics call: preroll 211, midroll 212,
     * "Live" 221, postroll 213, and any other string 200, so "CPAdBreakTypeMidroll" sends 212. The
     * whole map is sent, including any ad keys set through set_ns_st_amp, set_ns_st_amg,
     * set_ns_st_ami and set_cs_ad_tu.
     */
    public void playVideoAdvertisement(String adBreakType) {
        int c3Value;
        if (streamingAnalytics != null) {

            switch (adBreakType) {
                case "CPAdBreakTypePreroll":
                    c3Value = 211;
                    break;
                case "CPAdBreakTypeMidroll":
                    c3Value = 212;
                    break;
                case "Live":
                    c3Value = 221;
                    break;
                case "CPAdBreakTypePostroll":
                    c3Value = 213;
                    break;
                default:
                    c3Value = 200;
                    break;
            }

            streamingAnalytics.playVideoAdvertisement(metadata, c3Value);

        }
    }

    public void playVideoContentPart(int elapsedMS) {
        if (streamingAnalytics != null) {
            // Remove ad-specific metadata before content playback
            metadata.remove("ns_st_amp");
            metadata.remove("ns_st_amg");
            metadata.remove("ns_st_ami");
            metadata.remove("cs_ad_tu");
            // elapsedMS is passed through unchanged with the map after the ad keys have been
            // removed.
            streamingAnalytics.playVideoContentPart(metadata, elapsedMS);
        }

    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherSecret(String publisherSecret) {
        this.publisherSecret = publisherSecret;
    }

    /**
     * Each setter follows the same pattern: it writes to the map only while the map exists, then
     * always stores the field, so a null value is stored too.
     */
    public void set_c1(String c1) {
        if (metadata != null)
            metadata.put("c1", c1);

        this.c1 = c1;
    }

    public void set_c3(String c3) {
        if (metadata != null)
            metadata.put("c3", c3);

        this.c3 = c3;
    }

    public void set_c4(String c4) {
        if (metadata != null)
            metadata.put("c4", c4);

        this.c4 = c4;
    }

    public void set_c6(String c6) {
        if (metadata != null)
            metadata.put("c6", c6);

        this.c6 = c6;
    }

    public void set_cs_ad_tu(String cs_ad_tu) {
        if (metadata != null)
            metadata.put("cs_ad_tu", cs_ad_tu);

        this.cs_ad_tu = cs_ad_tu;
    }

    public void set_ns_ap_an(String ns_ap_an) {
        if (metadata != null)
            metadata.put("ns_ap_an", ns_ap_an);

        this.ns_ap_an = ns_ap_an;
    }

    public void set_ns_st_amg(String ns_st_amg) {
        if (metadata != null)
            metadata.put("ns_st_amg", ns_st_amg);

        this.ns_st_amg = ns_st_amg;
    }

    public void set_ns_st_ami(String ns_st_ami) {
        if (metadata != null)
            metadata.put("ns_st_ami", ns_st_ami);

        this.ns_st_ami = ns_st_ami;
    }

    public void set_ns_st_amp(String ns_st_amp) {
        if (metadata != null)
            metadata.put("ns_st_amp", ns_st_amp);

        this.ns_st_amp = ns_st_amp;
    }

    public void set_ns_st_ce(String ns_st_ce) {
        if (metadata != null)
            metadata.put("ns_st_ce", ns_st_ce);

        this.ns_st_ce = ns_st_ce;
    }

    public void set_ns_st_ci(String ns_st_ci) {
        if (metadata != null)
            metadata.put("ns_st_ci", ns_st_ci);

        this.ns_st_ci = ns_st_ci;
    }

    /**
     * Unlike the other setters, this one keeps no field copy, so the value exists only in the map
     * and is lost when the map is cleared.
     */
    public void set_ns_st_cl(String ns_st_cl) {
        if (metadata != null)
            metadata.put("ns_st_cl", ns_st_cl);
    }

    public void set_ns_st_ddt(String ns_st_ddt) {
        if (metadata != null)
            metadata.put("ns_st_ddt", ns_st_ddt);

        this.ns_st_ddt = ns_st_ddt;
    }

    public void set_ns_st_en(String ns_st_en) {
        if (metadata != null)
            metadata.put("ns_st_en", ns_st_en);

        this.ns_st_en = ns_st_en;
    }

    public void set_ns_st_ep(String ns_st_ep) {
        if (metadata != null)
            metadata.put("ns_st_ep", ns_st_ep);

        this.ns_st_ep = ns_st_ep;
    }

    public void set_ns_st_ft(String ns_st_ft) {
        if (metadata != null)
            metadata.put("ns_st_ft", ns_st_ft);

        this.ns_st_ft = ns_st_ft;
    }

    public void set_ns_st_ge(String ns_st_ge) {
        if (metadata != null)
            metadata.put("ns_st_ge", ns_st_ge);

        this.ns_st_ge = ns_st_ge;
    }

    public void set_ns_st_ia(String ns_st_ia) {
        if (metadata != null)
            metadata.put("ns_st_ia", ns_st_ia);

        this.ns_st_ia = ns_st_ia;
    }

    public void set_ns_st_pr(String ns_st_pr) {
        if (metadata != null)
            metadata.put("ns_st_pr", ns_st_pr);

        this.ns_st_pr = ns_st_pr;
    }

    public void set_ns_st_pu(String ns_st_pu) {
        if (metadata != null)
            metadata.put("ns_st_pu", ns_st_pu);

        this.ns_st_pu = ns_st_pu;
    }

    public void set_ns_st_sn(String ns_st_sn) {
        if (metadata != null)
            metadata.put("ns_st_sn", ns_st_sn);

        this.ns_st_sn = ns_st_sn;
    }

    public void set_ns_st_st(String ns_st_st) {

        if (metadata != null)
            metadata.put("ns_st_st", ns_st_st);

        this.ns_st_st = ns_st_st;
    }

    public void set_ns_st_tdt(String ns_st_tdt) {
        if (metadata != null)
            metadata.put("ns_st_tdt", ns_st_tdt);

        this.ns_st_tdt = ns_st_tdt;
    }

    public void set_ns_st_ti(String ns_st_ti) {

        if (metadata != null)
            metadata.put("ns_st_ti", ns_st_ti);

        this.ns_st_ti = ns_st_ti;
    }

    /**
     * Stops the shared analytics object but leaves the map untouched; after clearComscoreAssetData
     * it does nothing.
     */
    public void stopComscore() {
        if (streamingAnalytics != null)
            streamingAnalytics.stop();
    }
}
