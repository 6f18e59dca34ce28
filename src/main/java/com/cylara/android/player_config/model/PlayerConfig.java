/*
 * Gson-mapped root of the player config, holding auth config, settings, channels, global config,
 * modules and a timestamp, plus lookup of a channel by id.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class PlayerConfig {
  @SerializedName("authConfig")
  private PlayerAuthConfig authConfig;

  @SerializedName("settings")
  private PlayerSettings settings;


  @SerializedName("channelsConfig")
  private Channel[] channels;

  @SerializedName("globalConfig")
  private GlobalConfig globalConfig;

  @SerializedName("modules")
  private ModuleModel[] modules;

  /**
   * A missing timestamp key leaves this at 0.
   */
  @SerializedName("timestamp")
  private long timestamp = 0;

  public Channel[] getChannels() {
    return channels;
  }

  public GlobalConfig getGlobalConfig() {
    return globalConfig;
  }

  public ModuleModel[] getModules() {
    return modules;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Return Channel for id , if not find return default empty instance
   *
   * @param channelId identify channel in Channel[]
   * @return Channel
   */
  public Channel getChannel(String channelId) {
    // Linear scan that returns the first match, so later duplicates are never reached. A null
    // channels array, or an entry with a null id reached before a match, throws
    // NullPointerException.
    for (Channel channel : channels) {

      if (channel.channelId.equals(channelId)) {
        return channel;
      }

    }
    // The fallback is a fresh Channel with all fields null, so its resolveValueFor returns null
    // for every type.
    return new Channel();
  }


  public PlayerAuthConfig getAuthConfig() {
    return authConfig;
  }

  public PlayerSettings getSettings() {
    return settings;
  }
}
