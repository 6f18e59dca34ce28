/*
 * Builds VolumeObserver instances from a caller-supplied handler, context, ratio calculator and
 * listener, wrapping the constructor.
 */
package ads.media.volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {
  
  public VolumeObserver createVolumeObserver(Handler handler, Context context, VolumeFraction volumeFraction, VolumeListener listener) {
    return new VolumeObserver(handler, context, volumeFraction, listener);
  }
  
}
