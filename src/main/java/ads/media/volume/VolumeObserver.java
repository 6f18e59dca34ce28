/*
 * Tracks the music stream volume as a ratio from 0 to 1 and pushes it to a VolumeListener.
 * startObserving reads the ratio, reports it once, then registers for system settings changes.
 * Each onChange recomputes the ratio through VolumeFraction and notifies only when it differs from
 * lastVolume. Call startObserving first, then stopObserving when done.
 */
package ads.media.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches system settings and notifies the listener when the device volume ratio changes.
 */
public final class VolumeObserver extends ContentObserver {

  private final Context context;
  private final AudioManager audioManager;
  private final VolumeFraction volumeFraction;
  private final VolumeListener listener;

  /**
   * Ratio last sent to the listener; it stays 0 until startObserving runs.
   */
  private float lastVolume;

  public VolumeObserver(Handler handler, Context context, VolumeFraction volumeFraction, VolumeListener listener) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.volumeFraction = volumeFraction;
    this.listener = listener;
  }

  private boolean isVolumeChanged(float newRatio) {
    return newRatio != lastVolume;
  }

  private float currentVolumeRatio() {
    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    return volumeFraction.computeVolumeRatio(currentVolume, maxVolume);
  }

  private void notifyListener() {
    listener.onVolumeChanged(lastVolume);
  }

  /**
   * Starts to observe the device volume.
   */
  public void startObserving() {
    lastVolume = currentVolumeRatio();
    notifyListener();
    // With notifyForDescendants true, a change to any row under the system settings URI fires
    // onChange, not just the volume ones.
    context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
  }

  /**
   * Stops observing the device volume.
   */
  public void stopObserving() {
    context.getContentResolver().unregisterContentObserver(this);
  }

  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float newVolume = currentVolumeRatio();
    // An exact float comparison drops settings changes that leave the ratio as it was, so the
    // listener hears only real changes.
    if (isVolumeChanged(newVolume)) {
      lastVolume = newVolume;
      notifyListener();
    }
  }
}
