/*
 * Models the "globalConfig" object of the SDK configuration. Gson fills each field from the JSON
 * key in its annotation, and nested blocks such as Moat, Concurrency and GracePeriodVOD become
 * objects of their own types. A missing key leaves a boolean at false and an object, array or
 * string field at null, so callers must check nested blocks for null before use. The getters and
 * setters only read and write these fields, with no validation or defaults.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GlobalConfig {
    /**
     * forceGeolocation, allowOverrideGeolocation and geolocationType are stored independently;
     * this class does not check that they agree.
     */
    @SerializedName("forceGeolocation")
    private boolean forceGeolocation;
    @SerializedName("forceServiceZip")
    private boolean forceServiceZip;
    @SerializedName("allowOverrideGeolocation")
    private boolean allowOverrideGeolocation;
    @SerializedName("enableAuthKillSwitch")
    private boolean enableAuthKillSwitch;

    /**
     * The accessors are named getGracePeriod and setGracePeriod, while the field and JSON key keep
     * the VOD suffix.
     */
    @SerializedName("gracePeriodVOD")
    private GracePeriodVOD gracePeriodVOD;
    @SerializedName("enableLaunchDarkly")
    private boolean enableLaunchDarkly;
    @SerializedName("muteOnStart")
    private boolean muteOnStart;
    @SerializedName("autoPlay")
    private boolean autoPlay;
    /**
     * The JSON key "nielsen" maps to a NielsenDCR object, exposed through getNielsenDCR and
     * setNielsenDCR.
     */
    @SerializedName("nielsen")
    private NielsenDCR nielsen;
    @SerializedName("allowOverrideSetting")
    private boolean allowOverrideSetting;

    @SerializedName("ratings")
    private Rating ratings;

    /**
     * bypassServiceZip and forceServiceZip are separate flags; nothing here rejects both being
     * true.
     */
    @SerializedName("bypassServiceZip")
    private boolean bypassServiceZip;

    @SerializedName("geolocationType")
    private String geolocationType;

    @SerializedName("channelType")
    private String channelType;

    @SerializedName("brightline")
    private Brightline brightline;

    @SerializedName("openMeasurement")
    private OpenMeasurement openMeasurement;

    @SerializedName("trickplay")
    private Trickplay trickplay;

    /**
     * Arrays are kept as decoded, so a missing key gives null rather than an empty array.
     */
    @SerializedName("cableStreamsOnly")
    private String[] cableStreamsOnly;

    @SerializedName("defaultRequestorMVPD")
    private String[] defaultRequestorMVPD;

    @SerializedName("adMetaData")
    private AdMetaData adMetaData;

    @SerializedName("chromecast")
    private Chromecast chromecast;

    @SerializedName("audienceManager")
    private AudienceManager audienceManager;

    @SerializedName("episodeTrial")
    private EpisodeTrial episodeTrial;

    @SerializedName("liveTempPass")
    private LiveTempPass liveTempPass;

    @SerializedName("heartbeat")
    private Heartbeat heartbeat;

    /**
     * A raw HashMap, so Gson decodes its values with no declared type and callers must cast them;
     * by Gson's default a JSON number such as 5 comes back as the Double 5.0 and a nested object
     * as a map.
     */
    @SerializedName("playerLoadControl")
    private HashMap playerLoadControl;

    /**
     * The Moat block passed to CPMoatController, which creates no tracker when it is null.
     */
    @SerializedName("moat")
    private Moat moat;

    @SerializedName("comscore")
    private Comscore comscore;

    /**
     * Null when the key is absent; the on switch inside it is read through
     * Concurrency.isEnableConcurrency.
     */
    @SerializedName("concurrency")
    private Concurrency concurrency;

    @SerializedName("playerModule")
    private String playerModule;

    @SerializedName("nielsenOCR")
    private NielsenOCR nielsenOCR;

    /**
     * A plain flag stored beside the NielsenDCR and NielsenOCR blocks; this class does not apply
     * it to either of them.
     */
    @SerializedName("nielsenOptOut")
    private boolean nielsenOptOut;

    /**
     * The JSON key "conviva" maps to a CloudpathConviva object.
     */
    @SerializedName("conviva")
    private CloudpathConviva conviva;

    /**
     * Getters return the stored references, so changes made through a returned array, map or
     * nested object are seen by every later reader of this config.
     */
    public AdMetaData getAdMetaData() {
        return adMetaData;
    }

    public AudienceManager getAudienceManager() {
        return audienceManager;
    }

    public Brightline getBrightline() {
        return brightline;
    }

    public String[] getCableStreamsOnly() {
        return cableStreamsOnly;
    }

    public String getChannelType() {
        return channelType;
    }

    public Chromecast getChromecast() {
        return chromecast;
    }

    public Comscore getComscore() {
        return comscore;
    }

    public Concurrency getConcurrency() {
        return concurrency;
    }

    public CloudpathConviva getConviva() {
        return conviva;
    }

    public String[] getDefaultRequestorMVPD() {
        return defaultRequestorMVPD;
    }

    public EpisodeTrial getEpisodeTrial() {
        return episodeTrial;
    }

    public String getGeolocationType() {
        return geolocationType;
    }

    public GracePeriodVOD getGracePeriod() {
        return gracePeriodVOD;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public LiveTempPass getLiveTempPass() {
        return liveTempPass;
    }

    public Moat getMoat() {
        return moat;
    }

    public NielsenDCR getNielsenDCR() {
        return nielsen;
    }

    public NielsenOCR getNielsenOCR() {
        return nielsenOCR;
    }

    public OpenMeasurement getOpenMeasurement() {
        return openMeasurement;
    }

    public HashMap getPlayerLoadControl() {
        return playerLoadControl;
    }

    public String getPlayerModule() {
        return playerModule;
    }

    public Rating getRatings() {
        return ratings;
    }

    public Trickplay getTrickplay() {
        return trickplay;
    }

    public boolean isAllowOverrideGeolocation() {
        return allowOverrideGeolocation;
    }

    public boolean isAllowOverrideSetting() {
        return allowOverrideSetting;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isBypassServiceZip() {
        return bypassServiceZip;
    }

    public boolean isEnableAuthKillSwitch() {
        return enableAuthKillSwitch;
    }

    public boolean isEnableLaunchDarkly() {
        return enableLaunchDarkly;
    }

    public boolean isForceGeolocation() {
        return forceGeolocation;
    }

    public boolean isForceServiceZip() {
        return forceServiceZip;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    public boolean isNielsenOptOut() {
        return nielsenOptOut;
    }

    /**
     * Setters replace the whole reference; passing null clears the block just as a missing key
     * would.
     */
    public void setAdMetaData(AdMetaData adMetaData) {
        this.adMetaData = adMetaData;
    }

    public void setAllowOverrideGeolocation(boolean allowOverrideGeolocation) {
        this.allowOverrideGeolocation = allowOverrideGeolocation;
    }

    public void setAllowOverrideSetting(boolean allowOverrideSetting) {
        this.allowOverrideSetting = allowOverrideSetting;
    }

    public void setAudienceManager(AudienceManager audienceManager) {
        this.audienceManager = audienceManager;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBrightline(Brightline brightline) {
        this.brightline = brightline;
    }

    public void setBypassServiceZip(boolean bypassServiceZip) {
        this.bypassServiceZip = bypassServiceZip;
    }

    public void setCableStreamsOnly(String[] cableStreamsOnly) {
        this.cableStreamsOnly = cableStreamsOnly;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChromecast(Chromecast chromecast) {
        this.chromecast = chromecast;
    }

    public void setComscore(Comscore comscore) {
        this.comscore = comscore;
    }

    public void setConcurrency(Concurrency concurrency) {
        this.concurrency = concurrency;
    }

    public void setConviva(CloudpathConviva conviva) {
        this.conviva = conviva;
    }

    public void setDefaultRequestorMVPD(String[] defaultRequestorMVPD) {
        this.defaultRequestorMVPD = defaultRequestorMVPD;
    }

    public void setEnableAuthKillSwitch(boolean enableAuthKillSwitch) {
        this.enableAuthKillSwitch = enableAuthKillSwitch;
    }

    public void setEnableLaunchDarkly(boolean enableLaunchDarkly) {
        this.enableLaunchDarkly = enableLaunchDarkly;
    }

    public void setEpisodeTrial(EpisodeTrial episodeTrial) {
        this.episodeTrial = episodeTrial;
    }

    public void setForceGeolocation(boolean forceGeolocation) {
        this.forceGeolocation = forceGeolocation;
    }

    public void setForceServiceZip(boolean forceServiceZip) {
        this.forceServiceZip = forceServiceZip;
    }

    public void setGeolocationType(String geolocationType) {
        this.geolocationType = geolocationType;
    }

    public void setGracePeriod(GracePeriodVOD gracePeriodVOD) {
        this.gracePeriodVOD = gracePeriodVOD;
    }

    public void setHeartbeat(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void setLiveTempPass(LiveTempPass liveTempPass) {
        this.liveTempPass = liveTempPass;
    }

    public void setMoat(Moat moat) {
        this.moat = moat;
    }

    public void setMuteOnStart(boolean muteOnStart) {
        this.muteOnStart = muteOnStart;
    }

    public void setNielsenDCR(NielsenDCR nielsen) {
        this.nielsen = nielsen;
    }

    public void setNielsenOCR(NielsenOCR nielsenOCR) {
        this.nielsenOCR = nielsenOCR;
    }

    public void setNielsenOptOut(boolean nielsenOptOut) {
        this.nielsenOptOut = nielsenOptOut;
    }

    public void setOpenMeasurement(OpenMeasurement openMeasurement) {
        this.openMeasurement = openMeasurement;
    }

    public void setPlayerLoadControl(HashMap playerLoadControl) {
        this.playerLoadControl = playerLoadControl;
    }

    public void setPlayerModule(String playerModule) {
        this.playerModule = playerModule;
    }

    public void setRatings(Rating ratings) {
        this.ratings = ratings;
    }

    public void setTrickplay(Trickplay trickplay) {
        this.trickplay = trickplay;
    }
}
