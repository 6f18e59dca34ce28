/*
 * Turns fling gestures on a view into one of four swipe directions for subclasses. onTouch
 * forwards every event to a GestureDetector whose listener claims each down event and, on a fling,
 * picks the axis with the larger movement, then reports a swipe only if both distance and speed
 * along that axis pass their limits.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

abstract  class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Minimum travel along the dominant axis in pixels, and minimum fling speed in pixels per
     * second.
     */
    private static final int MIN_SWIPE_DISTANCE = 120;
    private static final int MIN_SWIPE_VELOCITY = 200;
    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public abstract void onSwipe(JalvilixVideoUI.SwipeDirection script);

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down keeps the detector receiving the rest of the gesture, which
            // onFling depends on.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            try {
                // Equal horizontal and vertical movement counts as horizontal. Example: y from 500
                // to 300 with x moving 40 and velocityY -800 gives 200 > 40, 200 > 120 and 800 >
                // 200, so SWIPE_UP.
                boolean firstPriority = Math.abs(downEvent.getY() - moveEvent.getY()) > Math.abs(downEvent.getX() - moveEvent.getX());
                if (firstPriority) {
                    if (downEvent.getY() - moveEvent.getY() > MIN_SWIPE_DISTANCE && Math.abs(velocityY) > MIN_SWIPE_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_UP);
                    } else if (moveEvent.getY() - downEvent.getY() > MIN_SWIPE_DISTANCE && Math.abs(velocityY) > MIN_SWIPE_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_DOWN);
                    }
                } else {
                    if (downEvent.getX() - moveEvent.getX() > MIN_SWIPE_DISTANCE && Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_LEFT);
                    } else if (moveEvent.getX() - downEvent.getX() > MIN_SWIPE_DISTANCE && Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_RIGHT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fling is never reported as consumed.
            return false;
        }
    }
}
