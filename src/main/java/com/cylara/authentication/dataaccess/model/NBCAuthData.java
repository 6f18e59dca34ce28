/*
 * Mutable holder of sign-in and viewing context: auth type, profile type, sign-in type, show,
 * season, video id, page brand, success and token flags, and trial user info. Callers fill it
 * through setters and updateDataFromItemClicked, and clearShowVideoData resets the viewing part.
 * NBCAuthData$$Parcelable reads and writes the package-private fields directly, so its field order
 * must be kept in step with any field added here.
 */
package com.cylara.authentication.dataaccess.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class NBCAuthData {

  /**
   * Placeholder stored in show and videoId when they have no value, so after clearShowVideoData or
   * updateDataFromItemClicked those fields read "None" rather than null or empty.
   */
  public static final String VALUE_NONE = "None";
  public static final String VALUE_NOT_SET = "Not Set";

  public static final String EMAIL_AUTH_TYPE = "Email";
  public static final String GOOGLE_AUTH_TYPE = "Google";
  public static final String NBC_AUTH_TYPE = "NBC Login";
  public static final String APPLE_AUTH_TYPE = "Apple";
  public static final String FACEBOOK_AUTH_TYPE = "Facebook";
  public static final String MVPD_AUTH_TYPE = "MVPD Login";
  public static final String VOD_AUTH_TYPE = "VOD Asset";
  public static final String LIVE_AUTH_TYPE = "Live Stream";
  public static final String MARKETING_AUTH_TYPE = "Marketing";

  public static final String UNAUTH_PROFILE_TYPE = "Unauthenticated";
  public static final String FREE_PROFILE_TYPE = "Free";
  public static final String OTT_SIGN_IN_TYPE = "OTT Device";
  public static final String FAILURE_SIGN_IN = "Invalid Email, Invalid Password";

  private static final String NBC_USER_TOKEN_ID = "NBC_USER_TOKEN_ID";

  String authType;
  String nbcProfile;
  String signInType;
  boolean isSignInAction;
  String show;
  /**
   * 0 is also the value clearShowVideoData resets the season to.
   */
  int season = 0;
  String pageBrand;
  String videoId;
  boolean showSuccess;
  boolean tokenUsed;
  UserInfo userTrialInfo;

  public NBCAuthData() {

  }

  /**
   * Sets only the profile type: "Free" when signed in, "Unauthenticated" otherwise; every other
   * field stays null, false or 0.
   */
  public NBCAuthData(boolean isSignIn) {
    this.refreshNBCProfile(isSignIn);
  }

  public void clearShowVideoData() {
    setShow(VALUE_NONE);
    setSeason(0);
    setVideoId(VALUE_NONE);
    // pageBrand is cleared to null rather than to "None", unlike show and videoId.
    setPageBrand(null);
  }

  public String getAuthType() {
    return authType;
  }

  public String getNbcProfile() {
    return nbcProfile;
  }

  public String getPageBrand() {
    return pageBrand;
  }

  public int getSeason() {
    return season;
  }

  public String getShow() {
    return show;
  }

  public String getSignInType() {
    return signInType;
  }

  @Nullable
  public UserInfo getUserTrialInfo() {
    return userTrialInfo;
  }

  public String getVideoId() {
    return videoId;
  }

  public boolean isShowSuccess() {
    return showSuccess;
  }

  public boolean isSignInAction() {
    return isSignInAction;
  }

  public boolean isTokenUsed() {
    return tokenUsed;
  }

  private void setNbcProfile(String nbcProfile) {
    this.nbcProfile = nbcProfile;
  }

  public void refreshNBCProfile(boolean isSignIn) {
    setNbcProfile(isSignIn ? FREE_PROFILE_TYPE : UNAUTH_PROFILE_TYPE);
  }

  public void setAuthType(String authType) {
    this.authType = authType;
  }

  public void setPageBrand(String pageBrand) {
    this.pageBrand = pageBrand;
  }

  public void setSeason(int season) {
    this.season = season;
  }

  public void setShow(String show) {
    this.show = show;
  }

  public void setShowSuccess(boolean showSuccess) {
    this.showSuccess = showSuccess;
  }

  public void setSignInAction(boolean signInAction) {
    this.isSignInAction = signInAction;
  }

  public void setSignInType(String signInType) {
    this.signInType = signInType;
  }

  public void setTokenUsed(boolean used) {
    this.tokenUsed = used;
  }

  public void setUserTrialInfo(UserInfo userTrialInfo) {
    this.userTrialInfo = userTrialInfo;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public void updateDataFromItemClicked(@Nullable String show,
                                        int season,
                                        String videoId,
                                        String pageBrand) {

    // A null or empty show or video id becomes "None": ("", 2, null, "x") stores show "None",
    // season 2, videoId "None" and pageBrand "x". Season and pageBrand are stored unchanged, so an
    // empty brand stays empty.
    setShow(TextUtils.isEmpty(show) ? VALUE_NONE : show);
    setSeason(season);
    setVideoId(TextUtils.isEmpty(videoId) ? VALUE_NONE : videoId);
    setPageBrand(pageBrand);
  }

}
