/*
 * Gson model of an external VOD entry: just its player module name, null when absent.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class ExternalVOD {

  @SerializedName("playerModule")
  private String playerModule;

  public String getPlayerModule() {
    return playerModule;
  }
}
