/*
 * Holds the JSON-mapped configuration of one channel: identifying strings, authorization settings,
 * one section each for live, VOD, external VOD and event player playback, and analytics settings.
 * getPlayerModuleForEventType picks one playback section by an event type string and returns that
 * section's player module. Each module getter returns null when its section is absent. The
 * identity and authorization fields are public and are read or written directly; the rest go
 * through accessors.
 */
package com.cylara.cpc.core.model;

import com.google.gson.annotations.SerializedName;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.config.Heartbeat;
import com.cylara.cpc.core.config.NielsenDCR;
import com.cylara.cpc.core.config.NielsenOCR;

public class Channel {
    @SerializedName("id")
    public String id;

    /**
     * Mapped from the capitalized JSON key "Title", unlike the lowercase keys around it.
     */
    @SerializedName("Title")
    public String Title;

    @SerializedName("description")
    public String description;
    
	@SerializedName("resourceID")
	public String resourceID;
	
	@SerializedName("stationId")
	public String stationId;

    @SerializedName("authorizationModule")
    public String authorizationModule;

    @SerializedName("contentAuthorizationRequired")
    public boolean contentAuthorizationRequired;

    @SerializedName("contentSecurityLevel")
    public String contentSecurityLevel;
	
	@SerializedName("live")
	private Live live;
	
	@SerializedName("vod")
	private VOD vod;

    @SerializedName("externalVOD")
    private ExternalVOD externalVOD;

    /**
     * Only its player module is exposed outside the class: getEventPlayer returns a String, not
     * this object.
     */
    @SerializedName("eventPlayer")
    private CPEventPlayer eventPlayer;

    @SerializedName("nielsen")
    private NielsenDCR nielsen;

    @SerializedName("channelType")
    private String channelType;

    @SerializedName("chromecastCaptionType")
    private String chromecastCaptionType;

    @SerializedName("comscore")
    private Comscore comscore;

    @SerializedName("conviva")
    private CloudpathConviva conviva;

    @SerializedName("audienceManager")
    private AudienceManager audienceManager;

    @SerializedName("heartbeat")
    private Heartbeat heartbeat;

    @SerializedName("nielsenOCR")
    private NielsenOCR nielsenOCR;

    /**
     * Returns the module name rather than the CPEventPlayer, and returns null when the data has no
     * event player section.
     */
    public String getEventPlayer() {
        return eventPlayer != null ? eventPlayer.getPlayerModule() : null;
    }

    public NielsenDCR getNielsen() {
        return nielsen;
    }

    public NielsenOCR getNielsenOCR() {
        return nielsenOCR;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChromecastCaptionType() {
        return chromecastCaptionType;
    }

    public void setChannelType(String eventChannelType) {
        this.channelType = eventChannelType;
    }

    public void setChromecastCaptionType(String chromecastCaptionTypeValue) {
        this.chromecastCaptionType = chromecastCaptionTypeValue;
    }

    public void setComscore(Comscore comscore) {
        this.comscore = comscore;
    }

    public Comscore getComscore() {
        return comscore;
    }

    public void setConviva(CloudpathConviva conviva) {
        this.conviva = conviva;
    }

    public CloudpathConviva getConviva() {
        return conviva;
    }

    public void setAudienceManager(AudienceManager audienceManager) {
        this.audienceManager = audienceManager;
    }

    public AudienceManager getAudienceManager() {
        return audienceManager;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public void setNielsenOCR(NielsenOCR nielsenOCR) {
        this.nielsenOCR = nielsenOCR;
    }

    public void setNielsen(NielsenDCR nielsen) {
        this.nielsen = nielsen;
    }

    public void setHeartbeat(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void setExternalvod(ExternalVOD externalVod) {
        this.externalVOD = externalVod;
    }
	
	public String getResourceID() {
		return this.resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

    /**
     * Each of the three module getters here checks its own section for null first. A missing
     * section therefore yields null rather than an exception.
     */
    public String getVODPlayerModule() {
        return vod != null ? vod.getPlayerModule() : null;
    }

    public String getExternalVODPlayerModule() {
        return externalVOD != null ? externalVOD.getPlayerModule() : null;
    }
    
	public String getLivePlayerModule() {
        return live != null ? live.getPlayerModule() : null;
    }
	
	public VOD getVod() {
		return vod;
	}
	
	public Live getLive() {
		return live;
	}
	
	public void setVod(VOD vod) {
		this.vod = vod;
	}
	
	public void setLive(Live live) {
		this.live = live;
	}

    public ExternalVOD getExternalvod() {
        return externalVOD;
    }

	
	/**
	 * eventType must not be null, because equals is called on it. Matching is exact and
	 * case-sensitive: "Live", "ExternalVOD" and "CPEventPlayer" choose their sections, and any
	 * other value, such as "live" or "", falls back to VOD. The result is null when the chosen
	 * section is absent; there is no fallback to another section.
	 */
	public String getPlayerModuleForEventType(String eventType) {
		
		if(eventType.equals("Live")) {
			return getLivePlayerModule();
		} else if(eventType.equals("ExternalVOD")) {
            return getExternalVODPlayerModule();
		} else if(eventType.equals("CPEventPlayer")) {
            return getEventPlayer();
        } else {
            return getVODPlayerModule();
		}
	}
}
