/*
 * Holds the two module names configured for a channel's live playback. Channel reads playerModule
 * through getLivePlayerModule, and both fields stay null until JSON or a setter fills them.
 */
package com.cylara.cpc.core.model;

import com.google.gson.annotations.SerializedName;

public class Live {
	
    @SerializedName("playerModule")
	private String playerModule;

    @SerializedName("contentRulesModule")
	private String contentRulesModule;
	
	public Live() {
		
	}
	
	public String getContentRulesModule() {
        return contentRulesModule;
    }
	
	public String getPlayerModule() {
        return playerModule;
    }
	
	public void setContentRulesModule(String value) {
		this.contentRulesModule = value;
	}
	
	public void setPlayerModule(String value) {
		this.playerModule = value;
	}
	
}
