/*
 * Keeps a video's ad breaks, which are expected in start-time order, and converts positions
 * between the timeline that includes ads and the content-only timeline, in seconds unless a method
 * divides or multiplies by 1000. After startMonitoring, a main-thread runnable polls the
 * callback's progress every 100 ms. It marks breaks and their ad instances as playing or watched,
 * reports starts and completions through the callback, and fires tracking beacons along with Moat
 * and Open Measurement events. A static set of seconds whose beacons have already fired, created
 * by the three-argument parseJson, keeps a second's beacons from firing twice. An optional grace
 * period holds back ad starts while it runs.
 */
package com.cylara.cpc.player.adsModel;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.moat.analytics.mobile.nbz.MoatAdEventType;
import com.cylara.cpc.core.analytics.CPMoatController;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.core.network.FireBeacons;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBreakCollection extends ArrayList<AdBreak> {
  /**
   * Gates the polling loop: resetMonitoring and the runnable both stop rescheduling once this is
   * false.
   */
  private boolean isMonitoring;

  private Handler progressHandler;

  private AdBreakCollectionCallback callback;

  private Runnable progressRunnable;

  /**
   * Number of instances in the current break, set when the break starts.
   */
  private int totalAdsInPod;

  /**
   * Counts instance starts since the last break completed, so the first instance reported to the
   * callback is 1.
   */
  private int currentAdIndex;

  private OMController omController;

  private long duration;
  /**
   * Replaced by a new controller each time an instance starts while Moat is enabled; fireMoat
   * sends quartile events to whichever controller is current.
   */
  private CPMoatController moatController;
  private ViewGroup rootView;
  private Moat playermoat;
  private boolean isMoatEnabled;

  private GracePeriod graceperiod;
  /**
   * Seconds whose beacons have already fired, shared by every collection; it stays null until the
   * three-argument parseJson creates it.
   */
  private static HashSet<Integer> adComplete;

  public AdBreakCollection() {
  }

  public AdBreakCollection(long duration) {
    this.duration = duration;
  }

  /**
   * When either argument is null, the enabled flag and root view keep their earlier values, but
   * the stored Moat config is still replaced.
   */
  public void enableMoat(ViewGroup view , Moat moat){
    if(moat !=null && view !=null) {
      isMoatEnabled = moat.isEnable();

      this.rootView = view;
    }
    playermoat = moat;
  }

  public void enableOpenMeasurement(OMController omController){
    this.omController = omController;
  }

  /**
   * The range test includes both ends, so a position equal to a break's end still matches; the
   * first unwatched match in list order wins.
   */
  public AdBreak getAdBreakAtPosition(long progress) {
    for (AdBreak adBreak : this) {
      if (adBreak.getStartTime() <= progress && adBreak.getEndTime() >= progress) {
        if (!adBreak.isWatched()) {
          return adBreak;
        }
      }
    }

    return null;
  }

  /**
   * Percent positions on the content-only timeline for every break, watched or not. Example:
   * duration 100 and one break from 10 to 40 with duration 30: the start stays 10, the adjusted
   * duration becomes 70, giving about 14.29.
   */
  public double[] getAllStartTimes() {
    List<Double> adTimes = new ArrayList<>();

    for (AdBreak item: this) {
      double itemStartTime = getProgressWithoutAds(item.getStartTime().longValue() * 1000) / 1000.0;
      adTimes.add(itemStartTime);
    }

    long adjustedDuration = getProgressWithoutAds(this.duration * 1000)/1000;

    return adTimeToPercentage(adTimes, adjustedDuration);
  }
  /**
   * A zero duration divides a double by zero, so the entries become Infinity or NaN instead of an
   * exception being thrown.
   */
  private double[] adTimeToPercentage(List<Double> list, long duration){
    double[] pArray = new double[list.size()];
    for(int i=0; i<list.size(); i++){
      pArray[i] = (list.get(i) / duration) * 100;
    }

    return pArray;
  }

    /**
     * Takes milliseconds and returns, in seconds, the length of the content gap between one
     * break's end and the next break's start. An empty collection, or a position inside a break,
     * yields the whole duration. Example: breaks 0–30 and 300–330 with progress 100000 give 300 −
     * 30 = 270.
     */
    public Double getChapterDuration(long progress) {
        Double progressInSeconds = progress / 1000.0;
  	if (isEmpty()) {
            return (double) getDuration();
        }
        Double lastAdEndTime = get(size() - 1).getEndTime();
        if (progressInSeconds < lastAdEndTime) {

	    //edge case, video begins with content: the first chapter ends at the first ad
            if (get(0).getStartTime() != 0. && progressInSeconds < get(0).getStartTime()) {
	      return get(0).getStartTime();
	    }

	    for (int i = 0; i < size() - 1; i++) {
	      Double startTime = get(i).getEndTime();
	      Double endTime = get(i + 1).getStartTime();

		if (startTime <= progressInSeconds && endTime > progressInSeconds) {

	    	    return endTime - startTime;
            	}

             }

            return (double) getDuration();
        }

       //edge case, past the last ad the chapter runs to the end of the video
    return getDuration() - lastAdEndTime;
    }

  public long getDuration() {
    return duration;
  }

  public AdBreak getPlayingAd() {
    for (AdBreak adBreak : this) {
      if (adBreak.isPlaying() && !adBreak.isWatched()) {
        return adBreak;
      }
    }

    return null;
  }

  /**
   * Maps a content-only position in seconds onto the with-ads timeline by adding each earlier
   * break's duration. Example: breaks at 10 (duration 30) and 50 (duration 20) with content 25
   * give 25 + 30 + 20 = 75.
   */
  public long getProgressWithAds(long progress) {
    List<AdBreak> adsBeforeProgress = getAdsBeforeShorterProgress(progress);

    if (adsBeforeProgress.size() > 0) {
      for (AdBreak adBreak : adsBeforeProgress) {
        progress += adBreak.getDuration();
      }
    }

    // At zero, with a watched pre-roll first, the result becomes the pre-roll's duration, so the
    // position lands past it.
    if(progress==0 && !this.isEmpty() && this.get(0) != null && this.get(0).isPreRoll() && this.get(0).isWatched()){
      progress = this.get(0).getDuration().longValue();
    }

    return progress;
  }

  /**
   * Takes with-ads milliseconds and returns content milliseconds, truncated to whole seconds. A
   * passed break subtracts its full duration, and a break still in progress subtracts only its
   * elapsed part. Example: for a break from 10 to 40 with duration 30, 25000 gives 10000 and 60000
   * gives 30000.
   */
  public long getProgressWithoutAds(long progress) {
    progress = progress / 1000;
    List<AdBreak> adsBeforeProgress = getAdsBeforeLongerProgress(progress);
    long adjustedProgress = progress;

    if (adsBeforeProgress.size() > 0) {
      for (AdBreak adBreak : adsBeforeProgress) {
        if (adBreak.getEndTime() > progress) {
          adjustedProgress -= (progress - adBreak.getStartTime().longValue());
        } else {
          adjustedProgress -= adBreak.getDuration();
        }
      }
    }

    return adjustedProgress*1000;
  }

  /**
   * Each percentage is scaled by the duration, truncated to int, then integer-divided by 100.
   * Example: 14.29 with duration 70 gives 1000.3, truncated to 1000, then 10.
   */
  public int[] getStartTimeInSeconds (double[] positions, long duration){
    int[] times = new int[positions.length];
    for(int i=0; i<positions.length; i++){
      times[i] = ((int)(positions[i]*duration))/100;
    }

    return times;
  }

  /**
   * Leaves out watched breaks, while the adjusted duration still subtracts every break.
   */
  public double[] getStartTimes() {
    List<Double> adTimes = new ArrayList<>();

    for (AdBreak item: this) {
      double itemStartTime = getProgressWithoutAds(item.getStartTime().longValue() * 1000) / 1000.0;

      if(!item.isWatched()){
        adTimes.add(itemStartTime);
      }
    }

    long adjustedDuration = getProgressWithoutAds(this.duration * 1000)/1000;

    return adTimeToPercentage(adTimes, adjustedDuration);
  }

  /**
   * Both values arrive in milliseconds and are swapped if needed so that from is the larger. Only
   * starts strictly between the two count, and the watched flag is not checked; returns the last
   * match in list order, in seconds, or -1.
   */
  public long getTimeOfLastPlayedAdBetweenSeekValues(long from, long to) {
    from = from / 1000;
    to = to / 1000;

    if (from < to) {
      long temp = from;
      from = to;
      to = temp;
    }

    List<AdBreak> adsInRangePlayed = new ArrayList<>();

    for (AdBreak item : this) {
      if (item.getStartTime().longValue() < from && item.getStartTime().longValue() > to) {
        adsInRangePlayed.add(item);
      }
    }

    return adsInRangePlayed.size() > 0 ? adsInRangePlayed.get(adsInRangePlayed.size() - 1).getStartTime().longValue() : -1;
  }

  /**
   * Returns the last unwatched break in list order that starts strictly before the position, or
   * -1.
   */
  public long getTimeOfLastUnplayedAdBeforeProgress(long progress) {
    progress = progress / 1000;

    List<AdBreak> adsBeforeVideo = new ArrayList<>();

    for (AdBreak item : this) {
      if (item.getStartTime().longValue() < progress) {
        if (!item.isWatched()) {
          adsBeforeVideo.add(item);
        }
      }
    }

    return adsBeforeVideo.size() > 0 ? adsBeforeVideo.get(adsBeforeVideo.size() - 1).getStartTime().longValue() : -1;
  }

  /**
   * Returns the first unwatched break in list order that starts strictly after the position, or
   * -1.
   */
  public long getTimeOfNextUnplayedAdAfterProgress(long progress) {
    progress = progress / 1000;

    List<AdBreak> adsAfterVideo = new ArrayList<>();

    for (AdBreak item : this) {
      if (item.getStartTime().longValue() > progress) {
        if (!item.isWatched()) {
          adsAfterVideo.add(item);
        }
      }
    }

    return adsAfterVideo.size() > 0 ? adsAfterVideo.get(0).getStartTime().longValue() : -1;
  }

  /**
   * Replaces any earlier grace period with a new, inactive one.
   */
  public void initializeGracePeriod(int seconds) {
    graceperiod = new GracePeriod();
    graceperiod.setGracePeriod_in_seconds(seconds);
  }

  public boolean isInGracePeriod() {
    return graceperiod != null && graceperiod.isInGracePeriod();
  }

  /**
   * Resets the pod counters only when a callback is set, so the next break counts its instances
   * from zero.
   */
  protected void notifyAdBreakCompleted(AdBreak item) {
    if (callback != null) {
      totalAdsInPod = 0;
      currentAdIndex = 0;
      callback.onAdCompleted(item);
    }

  }

  protected void notifyAdBreakInstanceCompleted(AdBreakInstance item) {
    if (callback != null) {
      callback.onAdInstanceCompleted(item);
    }
  }

  /**
   * Moat and Open Measurement setup runs even without a callback; only the index increment depends
   * on one.
   */
  protected void notifyAdBreakInstanceStarted(AdBreakInstance item) {
    if(isMoatEnabled ) {
      moatController = new CPMoatController(item,playermoat,rootView);
    }

    if (omController != null && item.getOmVerification() != null && !item.getOmVerification().isEmpty()) {
      try {
        omController.createNativeAdSession(item.getOmVerification());
        omController.fireOMEvents(OMController.omSDKEvent.LOADED,item);
        omController.fireOMEvents(OMController.omSDKEvent.START,item);
      } catch( MalformedURLException e) {
        Log.e("ADBREAKCOLLECTION", "Unable to create OM Session"+e.toString());
      }
    }
    if (callback != null) {
        currentAdIndex  ++;
        callback.onAdInstanceStarted(item , currentAdIndex , totalAdsInPod , moatController);
    }
  }

  protected void notifyAdBreakStarted(AdBreak item) {
    if (callback != null) {
      totalAdsInPod = item.getAds().size();
      callback.onAdStarted(item);
    }
  }

  /**
   * Takes the position in seconds. A break starts once, when it is neither playing nor watched and
   * no grace period is running; a playing break completes when the position reaches its end.
   */
  public void processAdAtPosition(long position) {
    AdBreak adBreak = getAdBreakAtPosition(position);

    // Past the break's range no unwatched break matches, so the playing one is picked up here and
    // still gets its completion.
    if (adBreak == null) {
      adBreak = getPlayingAd();
    }

    if (adBreak != null) {
      if (!adBreak.isPlaying()) {

		if (adBreak.isWatched()){
		 return;
		}
        // While a grace period runs, the break stays unstarted and is tried again on the next
        // poll.
        if (graceperiod != null) {
          if (!graceperiod.isInGracePeriod()) {
            adBreak.setPlaying(true);
            notifyAdBreakStarted(adBreak);
          }
        } else {
          adBreak.setPlaying(true);
          notifyAdBreakStarted(adBreak);
        }
      } else {
        if (position >= adBreak.getEndTime()) {
          if (!adBreak.isWatched()) {
            adBreak.setWatched(true);

            notifyAdBreakCompleted(adBreak);
          }
        }
      }
    }

    // Monitoring stops only when the position equals the duration exactly.
    if (duration == position) {
      stopMonitoring();
    }
  }

  /**
   * Mirrors processAdAtPosition for single ads. It also fires the current second's beacons on
   * every poll, relying on adBreakBeacons to skip seconds already fired.
   */
  private void processAdInstanceAtPosition(long position) {
    AdBreakInstance adBreakInstance = getAdBreakInstanceAtPosition(position);
    if (adBreakInstance == null) {
      adBreakInstance = getPlayingAdInstance();
    }
    if (adBreakInstance != null) {
      adBreakBeacons(Math.round(position) , adBreakInstance);
      if (!adBreakInstance.isPlaying()) {
        if (graceperiod != null) {
          if (!graceperiod.isInGracePeriod()) {
            adBreakInstance.setPlaying(true);
            notifyAdBreakInstanceStarted(adBreakInstance);
            // Only this branch fires the beacons keyed to the ad's start second explicitly.
            adBreakBeacons((int)Math.round(adBreakInstance.getStartTime()) ,adBreakInstance);

          }
        } else {
          adBreakInstance.setPlaying(true);
          notifyAdBreakInstanceStarted(adBreakInstance);
        }
      } else {
        // An ad completes once the position is within one second of its end time.
        if (position >= adBreakInstance.getEndTime() - 1.0) {
          if (!adBreakInstance.isWatched()) {
            adBreakInstance.setWatched(true);
            adBreakBeacons((int)Math.round(adBreakInstance.getEndTime()) ,adBreakInstance);
            // Removing the end second from the shared set lets beacons keyed to that second fire
            // again on a later call.
            if(adComplete.contains((int)Math.round(adBreakInstance.getEndTime()))){
              adComplete.remove((int)Math.round(adBreakInstance.getEndTime()));
            }
            notifyAdBreakInstanceCompleted(adBreakInstance);
          }
        }
      }
    }
  }
  /**
   * Fires every URL listed for this whole second on a thread-pool AsyncTask and passes each to
   * fireMoat, then records the second so later polls within it do nothing. A missing map or key
   * fires nothing.
   */
  private void adBreakBeacons(int pos , AdBreakInstance  adBreakInstance ) {
    if (adBreakInstance.getTrackingUrls() != null) {
      if(adBreakInstance.getTrackingUrls().containsKey(pos)) {
        if(!adComplete.contains(pos)) {
          List<String> URLs = adBreakInstance.getTrackingUrls().get(pos);
          Iterator<String> iter = URLs.iterator();
          while (iter.hasNext()) {
            String url = iter.next();

            FireBeacons fireBeacons = new FireBeacons(url);
            fireBeacons.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            fireMoat(url,pos,adBreakInstance);

          }
          adComplete.add(pos);
        }
      }
    }
  }
  private AdBreakInstance getPlayingAdInstance() {
    for (AdBreak adBreak : this) {
      Iterator<AdBreakInstance> iter = adBreak.getAds().iterator();
      while (iter.hasNext()) {
        AdBreakInstance adBreakAd = iter.next();
        if (adBreakAd.isPlaying() && !adBreakAd.isWatched()) {
          return adBreakAd;
        }
      }
    }
    return null;
  }

  /**
   * Same inclusive range test as getAdBreakAtPosition, applied to each instance of each break.
   */
  private AdBreakInstance getAdBreakInstanceAtPosition(long progress) {
    for (AdBreak adBreak : this) {
      Iterator<AdBreakInstance> iter = adBreak.getAds().iterator();
      while (iter.hasNext()) {
        AdBreakInstance adBreakAd = iter.next();
        if (adBreakAd.getStartTime() <= progress && adBreakAd.getEndTime() >= progress) {
          if (!adBreakAd.isWatched()) {
            return adBreakAd;
          }
        }
      }
    }
    return null;
  }
  /**
   * start and end are read with getInt, so fractional seconds are truncated; an entry that fails
   * to parse is logged and skipped.
   */
  public static AdBreakCollection parseJson(JSONArray jsonArray, long duration) {
    AdBreakCollection adBreakCollection = new AdBreakCollection(duration);

    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        JSONObject jsonObject = jsonArray.getJSONObject(i);

        double start = jsonObject.getInt("start");
        double end = jsonObject.getInt("end");

        adBreakCollection.add(new AdBreak(start, end));

      } catch (JSONException e) {
        Log.e("CPC", String.valueOf(e));
      }
    }

    return adBreakCollection;
  }
  public static AdBreakCollection parseJson(JSONArray jsonArray, long duration, String test) {
    AdBreakCollection adBreakCollection = new AdBreakCollection(duration);

    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        JSONObject jsonObject = jsonArray.getJSONObject(i);

        double start = jsonObject.getInt("start");
        double end = jsonObject.getInt("end");
        ArrayList<AdBreakInstance> adBreakInstances = (ArrayList<AdBreakInstance>) (jsonObject.has("ads") ?
                jsonObject.get("ads") : new ArrayList<>());
        ArrayList<TrackingUrls> trackingUrls = (ArrayList<TrackingUrls>) (jsonObject.has("trackingUrl") ?
                jsonObject.get("trackingUrl") : new ArrayList<>());
        adBreakCollection.add(new AdBreak(start, end, adBreakInstances,trackingUrls));
          // Recreates the shared fired-beacon set once per parsed entry, which clears that history
          // for every collection.
          adComplete = new HashSet<Integer>();
      } catch (JSONException e) {
        Log.e("CPC", String.valueOf(e));
      }
    }

    return adBreakCollection;
  }


  /**
   * adtime is milliseconds into the ad: second 25 in an ad starting at 10.4 gives 25000 − 10400 =
   * 14600. Matching ignores case, and a later match overrides an earlier one. Complete reports the
   * whole rounded duration, and a URL matching none of the patterns sends no event.
   */
  private void fireMoat(String url, int pos, AdBreakInstance adInstance) {
    Integer adtime = (pos * 1000) - ((int) Math.round(adInstance.getStartTime() * 1000));
    MoatAdEventType type = null;
    OMController.omSDKEvent eventType = null;
    if(url.toLowerCase().contains("cn=firstquartile")) {
      type = MoatAdEventType.AD_EVT_FIRST_QUARTILE;
      eventType = OMController.omSDKEvent.FIRST ;
    }if(url.toLowerCase().contains("cn=midpoint")) {
      type = MoatAdEventType.AD_EVT_MID_POINT;
      eventType = OMController.omSDKEvent.SECOND ;
    }if(url.toLowerCase().contains("cn=thirdquartile")) {
      type = MoatAdEventType.AD_EVT_THIRD_QUARTILE;
        eventType = OMController.omSDKEvent.THIRD ;
    }if(url.toLowerCase().contains("cn=complete")) {
      adtime = ((int)Math.round(adInstance.getDuration())) * 1000;
      type = MoatAdEventType.AD_EVT_COMPLETE;
        eventType = OMController.omSDKEvent.COMPLETE ;
    }
    if (moatController != null) {
       if(type != null) {
         moatController.fireTrackingEventInsideAd(adtime, type);
       }
    }

    if (omController != null && eventType !=null){
        omController.fireOMEvents(eventType , adInstance );
    }
  }

  public void release() {
    stopMonitoring();
  }

  /**
   * Keeps one pending runnable: the old one is removed before a new one is posted 100 ms later on
   * the main thread, and each run reposts while monitoring stays on.
   */
  private void resetMonitoring() {
    if (!isMonitoring) {
      return;
    }

    if (progressHandler == null) {
      progressHandler = new Handler(Looper.getMainLooper());
    } else {
      progressHandler.removeCallbacks(progressRunnable);
    }

    progressRunnable = new Runnable() {
      @Override
      public void run() {
        if (isMonitoring) {
          if (callback != null) {
            // Progress is read in milliseconds and passed on in whole seconds.
            processAdAtPosition(callback.getCurrentVideoProgress() / 1000);
            processAdInstanceAtPosition(callback.getCurrentVideoProgress() / 1000);
            // The grace counter advances once per distinct playback second, not once per poll, so
            // a 5-second grace period ends after five different seconds have been seen.
            if(graceperiod!=null && graceperiod.isInGracePeriod()) {
              if (graceperiod.getlastCountUpForGracePeriod() != callback.getCurrentVideoProgress()/1000) {
                graceperiod.incrementCounter(callback.getCurrentVideoProgress()/1000);
              }

            }
          }

          resetMonitoring();
        }
      }
    };

    progressHandler.postDelayed(progressRunnable, 100L);
  }

  public void setCallback(AdBreakCollectionCallback callback) {
    this.callback = callback;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  /**
   * Each poll only reschedules until a callback has been set.
   */
  public void startMonitoring() {
    isMonitoring = true;
    resetMonitoring();
  }

  public void stopMonitoring() {
    isMonitoring = false;

    if (progressHandler != null) {
      progressHandler.removeCallbacks(progressRunnable);
    }
  }

  /**
   * Does nothing before initializeGracePeriod, or while a grace period is already active.
   */
  public void triggerGracePeriod() {
    if (graceperiod != null) {
      if (!graceperiod.isInGracePeriod()) {
        graceperiod.triggerGracePeriod();
      }
    }
  }

  /**
   * Each included break pushes pos forward by its duration, so later starts on the with-ads
   * timeline are compared on that same timeline. The loop stops at the first break not before pos.
   */
  private List<AdBreak> getAdsBeforeShorterProgress(long pos) {
    List<AdBreak> beforeVideo = new ArrayList<>();

    for (AdBreak item : this) {
      if (item.getStartTime() < pos) {
        beforeVideo.add(item);
        pos += item.getDuration().longValue();
      } else {
        break;
      }
    }

    return beforeVideo;
  }

  /**
   * pos is already on the with-ads timeline, so every break starting before it is taken, with no
   * shifting or early stop.
   */
  private List<AdBreak> getAdsBeforeLongerProgress(long pos) {
    List<AdBreak> beforeVideo = new ArrayList<>();

    for (AdBreak item : this) {
      if (item.getStartTime() < pos) {
        beforeVideo.add(item);
      }
    }

    return beforeVideo;
  }


  /**
   * getCurrentVideoProgress must return milliseconds, because every caller divides it by 1000
   * before comparing it with break times in seconds.
   */
  public interface AdBreakCollectionCallback {
    void onAdCompleted(AdBreak item);

    void onAdInstanceCompleted(AdBreakInstance item);

    void onAdInstanceStarted(AdBreakInstance item , int currentIndex  , int total , CPMoatController moatController);

    void onAdStarted(AdBreak item);

    long getCurrentVideoProgress();
  }
}
