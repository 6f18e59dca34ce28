/*
 * Gson-mapped entry of the channels config: it holds one optional sub-object per playback kind and
 * resolves a player module name by picking the sub-object that matches a channel type string,
 * returning null when that sub-object is absent.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class Channel {


  @SerializedName("channelType")
  private String channelType;

  @SerializedName("id")
  public String channelId;

  @SerializedName("live")
  private Live live;
  @SerializedName("vod")
  private VOD vod;
  @SerializedName("contentSecurityLevel")
  public String contentSecurityLevel;
  @SerializedName("externalVOD")
  private ExternalVOD externalVod;
  @SerializedName("eventPlayer")
  private CPEventPlayer eventPlayer;

  /**
   * Matching is exact and case-sensitive: any type other than the three named strings, including a
   * misspelling such as "live", falls through to the VOD value. A null argument throws
   * NullPointerException because equals is called on it.
   */
  public String resolveValueFor(String channelType) {

    if (channelType.equals("Live")) {
      return getLiveValue();
    } else if (channelType.equals("ExternalVOD")) {
      return getExternalVodValue();
    } else if (channelType.equals("CPEventPlayer")) {
      return getEventPlayerValue();
    } else {
      return getVodValue();
    }
  }

  public String getEventPlayerValue() {
    return eventPlayer != null ? eventPlayer.getPlayerModule() : null;
  }

  public String getExternalVodValue() {
    return externalVod != null ? externalVod.getPlayerModule() : null;
  }

  public String getLiveValue() {
    return live != null ? live.getPlayerModule() : null;
  }

  public String getVodValue() {
    return vod != null ? vod.getPlayerModule() : null;
  }

  public VOD getVod() {
    return vod;
  }

  public String getChannelType() {
    return channelType;
  }

}
