/*
 * Holds one animation segment of type T: start and end values, an optional interpolator and the
 * frame range it covers. Start and end progress are derived lazily from the composition's start
 * frame and frame count and then cached in fields, so containsProgress can test a normalized
 * progress against the half-open range from start to end progress without repeating the division.
 * Float and int views of the values are unboxed on first request and cached the same way.
 */
package com.airbnb.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    @Nullable
    private final LottieComposition composition;

    @Nullable
    public final T startValue;
    /**
     * Not final, like endFrame, so both can be set after construction; getEndProgress caches its
     * result on first call, so a later change to endFrame is not reflected once it has run.
     */
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;

    // Sentinel values mark the cached numbers as not yet read
    private float startValueFloat = -3.9876458E06F;
    private float endValueFloat = -3.9876458E06F;
    private int startValueInt = 784923401;
    private int endValueInt = 784923401;
    /**
     * startProgress and endProgress are normalized progress values for startFrame and endFrame. They are only stored
     * for convenience to avoid constantly needing to do composition-based math in every getValue() call.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    public final float startFrame;
    /**
     * A null endFrame makes the keyframe run to the end, giving end progress 1.
     */
    @Nullable
    public Float endFrame;

    /**
     * Non-animatable value constructor.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        // With no composition the progress getters return 0 and 1, so this keyframe contains every
        // progress from 0 up to but not including 1.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example with composition start frame 0 and 100 frames: startFrame 20 and
                // endFrame 50 give start progress 0.2 and end progress 0.2 + 30/100 = 0.5.
                float endValueProgress = getStartProgress() + ((endFrame - startFrame) / composition.getDurationFrames());
                endProgress = endValueProgress;
            }
        }
        return endProgress;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3.9876458E06F) {
            // endValue must be a non-null Float here: another type throws ClassCastException and
            // null throws NullPointerException on unboxing; the int getters have the same rule for
            // Integer.
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Offsets from the composition's own start frame, so a keyframe on the composition's
            // first frame gets 0 even when that frame number is not 0.
            float startValueProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
            startProgress = startValueProgress;
        }
        return startProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3.9876458E06F) {
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    /**
     * Whether this keyframe has no interpolator.
     */
    public boolean isStatic() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    /**
     * Whether the progress is >= startProgress and < endProgress.
     */
    public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // The end is exclusive, so with range 0.2 to 0.5 a progress of exactly 0.5 is not
        // contained here.
        return progress >= getStartProgress() && progress < getEndProgress();
    }
}
