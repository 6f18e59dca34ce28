/*
 * Defines a touch-listening seek bar whose progress is a float percentage from 0 to 100. It
 * forwards progress changes and touch start and stop to one registered SeekBarListener, and it can
 * be restyled with drawables and marked with ad positions.
 */
package com.jalvilix.androidsdk.player;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface SeekBarView extends
		View.OnTouchListener {
  static final float MIN_PROGRESS = 0;
  static final float MAX_PROGRESS = 100;
  static final float DEFAULT_MAX_PROGRESS = MAX_PROGRESS;

	public interface SeekBarListener {
		public void onProgressChangeEvent(float progress);
		public void onStartTrackTouchEvent();
		public void onStopTrackTouchEvent(float progress);
	}
	
	void setJalvilixSeekBarUIListener(SeekBarListener l);

	void onProgressChangeEvent(float percentProgress);

	void onStartTrackTouchEvent();

	void onStopTrackTouchEvent(float percentProgress);

	public void setProgressDrawable(Drawable drawable);
	public void setThumbDrawable(Drawable drawable);
	public void setSecondaryProgressDrawable(Drawable drawable);

	public void setAdMarkers(double[] adTimes);
	public void setProgress(float percentProgress);
}
