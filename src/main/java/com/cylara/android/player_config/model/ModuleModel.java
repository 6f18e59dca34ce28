/*
 * Gson-mapped description of one element of the player config's modules array. Each JSON key maps
 * to one private field through @SerializedName, and the class exposes only read accessors, so no
 * setter changes the values after Gson fills them. Nested structure comes through ModuleProperties
 * and SpecificConfig; the latter carries metadataUrl, serverKey and a ModuleConfig.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleModel {
  @SerializedName("authConfigUrl")
  private String authConfigUrl;

  @SerializedName("properties")
  private ModuleProperties properties;

  @SerializedName("vodUrl")
  private String vodUrl;


  @SerializedName("name")
  private String name;

  /**
   * The JSON key is "class", a Java reserved word, so it is mapped onto className.
   */
  @SerializedName("class")
  private String className;


  @SerializedName("resources")
  private List<String> resources;

  @SerializedName("specificConfig")
  private SpecificConfig specificConfig;

  @SerializedName("server")
  private String server;

  /**
   * JSON key casing differs from the Java names here and below (DPIMUrl, requestorID,
   * signedRequestorID, pollattempts, pollinterval); the annotation strings must match the payload
   * exactly, or Gson leaves the field null or zero.
   */
  @SerializedName("DPIMUrl")
  private String dpimUrl;

  @SerializedName("requestorID")
  private String requestorId;

  @SerializedName("signedRequestorID")
  private String signedRequestorId;

  @SerializedName("platformNameSpace")
  private String platformNameSpace;

  @SerializedName("adobeEnvironment")
  private String adobeEnvironment;

  @SerializedName("appId")
  private String appId;

  @SerializedName("chromecastClass")
  private String chromecastClass;

  @SerializedName("publicKey")
  private String publicKey;

  @SerializedName("privateKey")
  private String privateKey;

  /**
   * Primitive ints: a missing pollattempts or pollinterval key leaves 0, which cannot be told
   * apart from an explicit zero in the JSON.
   */
  @SerializedName("pollattempts")
  private int pollAttempts;

  @SerializedName("pollinterval")
  private int pollInterval;

  @SerializedName("activationUrl")
  private String activationUrl;

  @SerializedName("deviceType")
  private String deviceType;

  @SerializedName("accessMediaTokenValidator")
  private String accessMediaTokenValidator;

  @SerializedName("softwareStatement")
  private String softwareStatement;


  public String getAccessMediaTokenValidator() {
    return accessMediaTokenValidator;
  }

  public String getActivationUrl() {
    return activationUrl;
  }

  public String getAdobeEnvironment() {
    return adobeEnvironment;
  }

  public String getAppId() {
    return appId;
  }

  public String getChromecastClass() {
    return chromecastClass;
  }

  public String getClassName() {
    return className;
  }

  public String getDpimUrl() {
    return dpimUrl;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getName() {
    return name;
  }

  public String getPlatformNameSpace() {
    return platformNameSpace;
  }

  public int getPollAttempts() {
    return pollAttempts;
  }

  public int getPollInterval() {
    return pollInterval;
  }

  public String getPrivateKey() {
    return privateKey;
  }

  public String getPublicKey() {
    return publicKey;
  }

  public String getRequestorId() {
    return requestorId;
  }

  /**
   * Returns the list Gson built, or null if the resources key was absent.
   */
  public List<String> getResources() {
    return resources;
  }

  public String getServer() {
    return server;
  }

  public String getSignedRequestorId() {
    return signedRequestorId;
  }

  public String getSoftwareStatement() {
    return softwareStatement;
  }

  /**
   * Null when specificConfig is absent, so code reaching into getConfig must check each level.
   */
  public SpecificConfig getSpecificConfig() {
    return specificConfig;
  }


  public ModuleProperties getProperties() {
    return properties;
  }

  public String getVodUrl() {
    return vodUrl;
  }

  public String getAuthConfigUrl() {
    return authConfigUrl;
  }
}
