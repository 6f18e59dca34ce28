package com.cylara.cpc.core.config;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.network.response.NetworkResponse;

/**
 * CPCConfig represents the configuration for the SDK as returned by the
 * CPC backend service. The serialized members correspond to the JSON
 * response format; the context and the debug mode flag are local to the
 * client application.
 */
public class CPCConfig  extends NetworkResponse {
    private Context context;
    @SerializedName("environment")
    private String environment;
    @SerializedName("channelsConfig")
    private Channel[] channelsConfig;
    @SerializedName("mvpdId")
    private String mvpdId;
    @SerializedName("modules")
    private Module[] modules;
    @SerializedName("globalConfig")
    private GlobalConfig globalConfig;

    /**
     * Used to set the context for this CPCConfig instance.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Used to set the environment for this CPCConfig instance.
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * Used to set the array of channel configuration for this CPCConfig instance.
     */
    public void setChannelsConfig(Channel[] channelsConfig) {
        this.channelsConfig = channelsConfig;
    }

    /**
     * Used to set the MVPD identification String for this CPCConfig instance.
     */
    public void setMvpdId(String mvpdId) {
        this.mvpdId = mvpdId;
    }

    /**
     * Used to set the array of Module configuration for this CPCConfig instance.
     */
    public void setModules(Module[] modules) {
        this.modules = modules;
    }

    /**
     * Used to set the GlobalConfig configuration for this CPCConfig instance.
     */
    public void setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    // indicates whether or not the SDK is running in debug mode
    private boolean runInDebugMode;

    /**
     * Used to set the debug mode for this CPCConfig instance.
     */
    public void setRunInDebugMode(boolean runInDebugMode) {
        this.runInDebugMode = runInDebugMode;
    }

    /**
     * Used to get the Channel for this CPCConfig instance based on
     * the ID string that is passed in as the sole input parameter.
     * If no match is found in the array of Channel/channelsConfig
     * for this CPCConfig instance, an empty Channel object is
     * returned.
     */
    public Channel getChannelById(String channelId) {
        if (channelsConfig == null) {
            return new Channel();
        }
        for (Channel channel : channelsConfig) {
            if (channel.id.equals(channelId)) {
                return channel;
            }
        }
        // A new Channel is returned on every miss, so callers cannot tell a missing channel apart
        // by reference. Changes to it are not stored in the config.
        return new Channel();
    }

    public Channel[] getChannelsConfig() {
        return channelsConfig;
    }

    public Context getContext() {
        return context;
    }

    public String getEnvironment() {
        return environment;
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public Module[] getModules() {
        return modules;
    }

    public String getMvpdId() {
        return mvpdId;
    }

    public boolean isRunInDebugMode() {
        return runInDebugMode;
    }
}
