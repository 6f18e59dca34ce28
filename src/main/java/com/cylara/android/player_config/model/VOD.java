/*
 * Gson model of a VOD entry: its URL and player module name, each null when the JSON omits it.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class VOD {
  @SerializedName("url")
  private String url;


  @SerializedName("playerModule")
  private String playerModule;

  public String getPlayerModule() {
    return playerModule;
  }

  public String getUrl() {
    return url;
  }
}
