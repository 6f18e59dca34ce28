/*
 * Describes one configured player module as Gson reads it from the config JSON, with nested
 * SpecificConfig and Config objects for the module's own settings. There are no setters, so values
 * stay as parsed. Any absent key leaves null or false, and this includes the nested objects, so a
 * caller reading getSpecificConfig().getConfig() must check each step for null.
 * ModuleManagerException puts getClazz into its message.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the player config's "modules": which player class to load for it and the
 * module's own settings.
 */
public class Module {

    @SerializedName("name")
    private String name;
    @SerializedName("class")
    private String clazz;
    @SerializedName("chromecastClass")
    private String chromecastClass;
    @SerializedName("playerName")
    private String playerName;
    /**
     * AccessVOD passes this to String.format with the asset id, and skips its request and reports
     * null when the value is null or empty.
     */
    @SerializedName("accessMetadataURL")
    private String accessMetadataURL;
    @SerializedName("enableAccessMetadata")
    private boolean enableAccessMetadata;
    @SerializedName("specificConfig")
    private SpecificConfig specificConfig;

    public String getName() {
        return name;
    }

    public String getClazz() {
        return clazz;
    }

    public String getChromecastClass() {
        return chromecastClass;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getAccessMetadataURL() {
        return accessMetadataURL;
    }

    public boolean isEnableAccessMetadata() {
        return enableAccessMetadata;
    }

    public SpecificConfig getSpecificConfig() {
        return specificConfig;
    }

    /** Settings that only this module reads. */
    public static class SpecificConfig {
        @SerializedName("config")
        private Config config;
        @SerializedName("metadataUrl")
        private String metadataUrl;
        @SerializedName("serverKey")
        private String serverKey;
        @SerializedName("audienceManager")
        private AudienceManager audienceManager;

        public Config getConfig() {
            return config;
        }

        public String getMetadataUrl() {
            return metadataUrl;
        }

        public String getServerKey() {
            return serverKey;
        }

        public AudienceManager getAudienceManager() {
            return audienceManager;
        }
    }

    /** Switches of the module. */
    public static class Config {
        /**
         * Null when the key is absent, not an empty array; the getter returns the field's own
         * array.
         */
        @SerializedName("authenticatedMVPD")
        private String[] authenticatedMVPD;
        @SerializedName("plainServiceZip")
        private boolean plainServiceZip;
        @SerializedName("enableAudienceManager")
        private boolean enableAudienceManager;

        public String[] getAuthenticatedMVPD() {
            return authenticatedMVPD;
        }

        public boolean isPlainServiceZip() {
            return plainServiceZip;
        }

        public boolean isEnableAudienceManager() {
            return enableAudienceManager;
        }
    }
}
