/*
 * Mutable holder for one ad inside a break: its time range in seconds on the with-ads timeline,
 * the playing and watched flags that AdBreakCollection flips during playback, tracking URLs keyed
 * by second, Open Measurement verification entries, companions and metadata. Every field starts
 * null or false and is filled through setters, which store the references they are given.
 */
package com.cylara.cpc.player.adsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdBreakInstance {

 private String id;
 private HashMap<String, List<String>> eventTrackingUrl;
 private Double starttime;
 private Double endtime;
 /**
  * Set when the position comes within one second of the end time; after that, position lookups
  * skip this instance.
  */
 private boolean isWatched;
 private boolean isPlaying;
 /**
  * Keys are whole playback seconds; the collection fires a key's URLs once the rounded position
  * reaches it.
  */
 private HashMap<Integer, List<String>> trackingUrls;
 private ArrayList<OMVerification> omVerification;
 private String creativeRenditionId;
 private String adTitle;
 private Map<String, String> metadata;
 private ArrayList<Companion> companions;
 /**
  * The Moat complete event uses this rounded to whole seconds and converted to milliseconds.
  */
 private Double duration;
 private HashMap<String, String> pars;

  public AdBreakInstance() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public boolean isWatched() {
    return isWatched;
  }

  public HashMap<String, List<String>> getEventTrackingUrl() {
    return eventTrackingUrl;
  }

  public void setEventTrackingUrl(HashMap<String, List<String>> eventTrackingUrl) {
    this.eventTrackingUrl = eventTrackingUrl;
  }

  public Double getDuration() {
    return duration;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public HashMap<String, String> getPars() {
    return pars;
  }

  public void setPars(HashMap<String, String> pars) {
    this.pars = pars;
  }

  public void setWatched(boolean watched) {
    isWatched = watched;
  }

  public Double getStartTime() {
    return starttime;
  }

  public void setStartTime(Double start) {
    this.starttime = start;
  }

  public Double getEndTime() {
    return endtime;
  }

  public void setEndTime(Double end) {
    this.endtime = end;
  }

  public boolean isPlaying() {
    return isPlaying;
  }

  public void setPlaying(boolean playing) {
    isPlaying = playing;
  }

  public HashMap<Integer, List<String>> getTrackingUrls() {
    return trackingUrls;
  }

  public void setTrackingUrls(HashMap<Integer, List<String>> trackingUrls) {
    this.trackingUrls = trackingUrls;
  }

  public ArrayList<OMVerification> getOmVerification() {
    return omVerification;
  }

  public void setOmVerification(ArrayList<OMVerification> omVerification) {
    this.omVerification = omVerification;
  }

    public Map<String, String> getMetadata() {
      return metadata;
    }
    public void setMetadata(Map<String, String> metadata) {
      this.metadata = metadata;
    }
    public ArrayList<Companion> getCompanions() {
      return companions;
    }
    public void setCompanions(ArrayList<Companion> companions) {
      this.companions = companions;
    }

    public String getCreativeRenditionId(){
      return creativeRenditionId;
    }
    public void setCreativeRenditionId(String creativeRenditionId){
      this.creativeRenditionId = creativeRenditionId;
    }

    public String getAdTitle() {
      return adTitle;
    }

    public void setAdTitle(String adTitle) {
      this.adTitle = adTitle;
    }
}
