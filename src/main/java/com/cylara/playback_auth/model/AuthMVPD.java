/*
 * Provider record that Gson fills from JSON through the @SerializedName fields and that callers
 * read back through getters, several of them aliases. getId and getMvpdId return the same field,
 * and so do getName, getDisplayName and getProviderName. getImagePath returns the app logged-in
 * image and getLogoUrl the app picker image. Image and status fields use setters spelled like the
 * JSON keys but getters in camel case, so the getter and setter of one field do not share a name.
 * type, platform and brand have no @SerializedName, so Gson matches them by field name.
 */
package com.cylara.playback_auth.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a Media Provider (TV provider) as the playback authorization layer sees it.
 */
public class AuthMVPD implements Serializable {

    /**
     * The no-argument constructor lets Gson create instances through it; fields absent from the
     * JSON keep their defaults, null for strings and 0 for featured and tier.
     */
    public AuthMVPD() { }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpStreamUserId() {
        return upStreamUserId;
    }

    public void setUpStreamUserId(String upStreamUserId) {
        this.upStreamUserId = upStreamUserId;
    }

    /**
     * Sets the field returned by getMvpdUrl(); no getter is spelled with the underscore.
     */
    public void setMvpd_url(String mvpd_url) {
        this.mvpd_url = mvpd_url;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getMaxRating() {
        return maxRating;
    }

    public void setMaxRating(String maxRating) {
        this.maxRating = maxRating;
    }

    /**
     * The value set here is read back through getHbaStatus().
     */
    public void setHba_status(String hba_status) {
        this.hba_status = hba_status;
    } 
   
   
    public String getAdvertisingKey() {
        return advertisingKey;
    }

    public void setAdvertisingKey(String advertisingKey) {
        this.advertisingKey = advertisingKey;
    }

    /**
     * The setters keep the JSON key spelling, and each value is read through a camel-case getter
     * further down. For example, setApppickerImage is read by getAppPickerImage and getLogoUrl.
     */
    public void setApploggedInImage(String apploggedInImage) {
        this.apploggedInImage = apploggedInImage;
    }

    public void setApploggedInImage_2x(String apploggedInImage_2x) {
        this.apploggedInImage_2x = apploggedInImage_2x;
    }

    public void setApppickerImage(String apppickerImage) {
        this.apppickerImage = apppickerImage;
    }

    public void setApppickerImage_2x(String apppickerImage_2x) {
        this.apppickerImage_2x = apppickerImage_2x;
    }

    public void setActivationloggedInImage(String activationloggedInImage) {
        this.activationloggedInImage = activationloggedInImage;
    }

    public void setActivationloggedInImage_2x(String activationloggedInImage_2x) {
        this.activationloggedInImage_2x = activationloggedInImage_2x;
    }

    public void setActivationpickerImage(String activationpickerImage) {
        this.activationpickerImage = activationpickerImage;
    }

    public void setActivationpickerImage_2x(String activationpickerImage_2x) {
        this.activationpickerImage_2x = activationpickerImage_2x;
    }

    // Camel-case names of the image and status fields, as the model converters read them.
    public String getHbaStatus() {
        return hba_status;
    }

    public String getActivationPickerImage() {
        return activationpickerImage;
    }

    public String getActivationPickerImage2x() {
        return activationpickerImage_2x;
    }

    public String getActivationLoggedInImage() {
        return activationloggedInImage;
    }

    public String getActivationLoggedInImage2x() {
        return activationloggedInImage_2x;
    }

    public String getAppPickerImage() {
        return apppickerImage;
    }

    public String getAppPickerImage2x() {
        return apppickerImage_2x;
    }

    public String getAppLoggedInImage() {
        return apploggedInImage;
    }

    public String getAppLoggedInImage2x() {
        return apploggedInImage_2x;
    }

    /** The provider id; same value as getId(). */
    public String getMvpdId() {
        return id;
    }

    /** The provider's display name; same value as getName(). */
    public String getDisplayName() {
        return name;
    }

    /**
     * Writes the one name field, so getName() and getProviderName() also change.
     */
    public void setDisplayName(String displayName) {
        this.name = displayName;
    }

    public String getUpstreamUserId() {
        return upStreamUserId;
    }

    public String getMvpdUrl() {
        return mvpd_url;
    }

    /** The signed-in provider's image (app logged-in image), as the cast screen shows it. */
    public String getImagePath() {
        // Returns the 1x image only; the 2x variant is reached through getAppLoggedInImage2x().
        return apploggedInImage;
    }

    /** The provider's display name; same value as getName(). */
    public String getProviderName() {
        return name;
    }

    /** Provider type, platform and brand as reported with a successful sign-in; null unless set. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private String type;
    private String platform;
    private String brand;

    /** The provider logo shown in the picker. */
    public String getLogoUrl() {
        // Same field as getAppPickerImage(), at 1x size.
        return apppickerImage;
    }

    /** 1 when the provider is featured in the short provider list. */
    public int getFeatured() {
        // Gives 0 when the JSON omits the key, so an absent key reads as not featured.
        return featured;
    }

    @SerializedName("featured")
    private int featured;

    /**
     * The JSON key "mvpd" fills id, the value behind getId() and getMvpdId().
     */
    @SerializedName("mvpd")
    private String id;

    /**
     * The JSON key "mvpd_display_name" fills name, the value behind getName(), getDisplayName()
     * and getProviderName().
     */
    @SerializedName("mvpd_display_name")
    private String name;

    @SerializedName("userId")
    private String userId;

    @SerializedName("upStreamUserId")
    private String upStreamUserId;

    @SerializedName("tier")
    private int tier;

    @SerializedName("mvpd_url")
    private String mvpd_url;

    /**
     * ttl is kept as the raw string from the JSON; this class does no parsing or time checks on
     * it.
     */
    @SerializedName("ttl")
    private String ttl;

    @SerializedName("maxRating")
    private String maxRating;

    @SerializedName("hba_status")
    private String hba_status;    

    @SerializedName("advertisingKey")
    private String advertisingKey;

    @SerializedName("apploggedInImage")
    private String apploggedInImage;

    @SerializedName("apploggedInImage_2x")
    private String apploggedInImage_2x;

    @SerializedName("activationloggedInImage")
    private String activationloggedInImage;


    @SerializedName("activationloggedInImage_2x")
    private String activationloggedInImage_2x;

 
    @SerializedName("apppickerImage")
    private String apppickerImage;

    @SerializedName("apppickerImage_2x")
    private String apppickerImage_2x;  
  
   @SerializedName("activationpickerImage")
    private String activationpickerImage;

    @SerializedName("activationpickerImage_2x")
    private String activationpickerImage_2x;  

    @Override
    public String toString() {
        // Multi-line debug text with id, name, URL, ttl, user ids, max rating and hba_status. The
        // image fields, advertisingKey, type, platform, brand, featured and tier are left out.
        return "\nMVPD id = '" + id + '\'' + ",\n" +
                "MVPD name='" + name + '\'' + ",\n" +
                "MVPD Url ='" + mvpd_url + '\'' + ",\n" +
                "AuthN ttl=" + ttl + "',\n" +
                "User ID=" + userId + "',\n" +
                "Upstream User ID=" + upStreamUserId + "',\n" +
                "Max Rating=" + maxRating + "',\n" +
                "Hba Status=" + hba_status + "'\n";

    }
}
