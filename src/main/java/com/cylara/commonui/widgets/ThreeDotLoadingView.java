/*
 * Draws three circles in a row whose radius and alpha swell and fade one after another, as a
 * loading indicator. Three ValueAnimators each cover one third of the cycle duration.
 * chainAnimator links them so that each one's end starts the next, and the last restarts the
 * first. A shared update listener turns the current phase into per-dot radius and alpha through
 * interpolateDot, then invalidates. Sizes come from the view width: onSizeChanged calls refresh,
 * which recomputes layout and paints and rebuilds the animators. startLoading and stopLoading,
 * also reached through the "loading" binding adapter, start the chain and cancel it, each
 * optionally with a fade.
 */
package com.cylara.commonui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.StyleableAttrs;

public class ThreeDotLoadingView extends View {
    /**
     * Shadow paints are configured only when shadowEnabled is set; otherwise they stay default,
     * and onDraw skips them.
     */
    private final Paint shadowPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint dotPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Minimum size in dp, multiplied by density wherever a pixel size is needed; the minViewWidth
     * and minViewHeight attributes can replace them.
     */
    private float minViewWidth = 113f;
    private float minViewHeight = 52f;

    private float viewWidth;
    private float viewHeight;

    private float dotSize;
    private float dotRadius;
    private float baseRadius;
    private float dotGap;

    private float firstDotX;
    private float secondDotX;
    private float thirdDotX;

    private float centerY;

    private boolean shadowEnabled;
    private int duration;

    /**
     * Set during field initialisation, which runs after the View superclass constructor, so the
     * resources are available.
     */
    private float density = getResources().getDisplayMetrics().density;

    /**
     * One third of the cycle in milliseconds; each of the three animators runs for this long.
     */
    private int phaseDuration;

    private float firstRadius;
    private float secondRadius;
    private float thirdRadius;

    private int firstAlpha;
    private int secondAlpha;
    private int thirdAlpha;

    /**
     * Current point in the cycle, from 0 to duration, written by the update listener.
     */
    private int phase;
    /**
     * Each dot reaches full size at its own phase: with duration 1998 these are 666, 1332 and
     * 1998.
     */
    private int firstDotPhase;
    private int secondDotPhase;
    private int thirdDotPhase;

    private ValueAnimator forwardAnimator;
    private ValueAnimator middleAnimator;
    private ValueAnimator loopAnimator;
    private Interpolator interpolator;
    private ValueAnimator.AnimatorUpdateListener updateListener;

    public ThreeDotLoadingView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ThreeDotLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ThreeDotLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThreeDotLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        viewWidth = minViewWidth * density;
        viewHeight = minViewHeight * density;

        // The dot is 23% of the width and the gap 11.5%; a 113dp width gives a dot about 26dp
        // wide, a radius of 13 and a resting radius of 7.8.
        dotSize = (viewWidth * 0.46f) - (viewWidth * 0.23f);
        dotRadius = dotSize / 2f;
        baseRadius = dotRadius * 0.6f;

        dotGap = (viewWidth * 0.23f) / 2f;

        // Example at 113dp: dot centres fall at about 26, 56.5 and 87dp, symmetric around the
        // middle.
        firstDotX = dotSize / 2f + dotGap;
        secondDotX = viewWidth / 2f;
        thirdDotX = viewWidth - dotSize / 2f - dotGap;

        centerY = viewHeight / 2f;

        shadowEnabled = true;

        // A multiple of 3, so the three phases split it exactly into 666 ms each.
        duration = 1998;
        phaseDuration = duration / 3;

        firstRadius = baseRadius;
        secondRadius = baseRadius;
        thirdRadius = baseRadius;
        // 0.21 × 255 rounds to 54, the same resting alpha that the update listener fades back to.
        firstAlpha = Math.round(0.21f * 255);
        secondAlpha = Math.round(0.21f * 255);
        thirdAlpha = Math.round(0.21f * 255);
        phase = 0;
        firstDotPhase = duration / 3;
        secondDotPhase = firstDotPhase * 2;
        thirdDotPhase = duration;

        // setupAnimators replaces these animators and their chain on every size change.
        forwardAnimator = ValueAnimator.ofInt(0, phaseDuration);
        middleAnimator = ValueAnimator.ofInt(phaseDuration, phaseDuration * 2);
        loopAnimator = ValueAnimator.ofInt(phaseDuration * 2, duration);

        interpolator = new AccelerateDecelerateInterpolator();

        // Shared by all three animators; each frame turns the animated phase into a radius between
        // dotRadius and baseRadius and an alpha between 255 and 54 for each dot, then redraws.
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Integer) animation.getAnimatedValue();
                firstRadius = interpolateDot(firstDotPhase, dotRadius, baseRadius);
                secondRadius = interpolateDot(secondDotPhase, dotRadius, baseRadius);
                thirdRadius = interpolateDot(thirdDotPhase, dotRadius, baseRadius);
                firstAlpha = Math.round(interpolateDot(firstDotPhase, 255f, 54f));
                secondAlpha = Math.round(interpolateDot(secondDotPhase, 255f, 54f));
                thirdAlpha = Math.round(interpolateDot(thirdDotPhase, 255f, 54f));
                invalidate();
            }
        };

        // Runs last, so a duration from attributes updates the dot phases here, but phaseDuration
        // and the animators keep the init values until setupAnimators runs from onSizeChanged.
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Listeners are removed along with cancelling; startAnimators adds them back through
     * chainAnimator, so a later start builds a fresh chain.
     */
    private void cancelAnimators() {
        forwardAnimator.cancel();
        forwardAnimator.removeAllListeners();
        middleAnimator.cancel();
        middleAnimator.removeAllListeners();
        loopAnimator.cancel();
        loopAnimator.removeAllListeners();
    }

    private void setupDotPaint(Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    private void setupDotShadowPaint(Paint paint) {
        if (!shadowEnabled) {
            return;
        }

        paint.setColor(getResources().getColor(ColorResources.three_dot_loading_view_shadow));
        paint.setStyle(Paint.Style.FILL);
        // An OUTER blur draws only outside the circle, giving a 16dp glow; mask filters are not
        // drawn under hardware acceleration, hence the software layer.
        paint.setMaskFilter(new BlurMaskFilter(density * 16f, BlurMaskFilter.Blur.OUTER));
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        dotPaint1.setAlpha(firstAlpha);
        dotPaint2.setAlpha(secondAlpha);
        dotPaint3.setAlpha(thirdAlpha);

        if (shadowEnabled) {
            canvas.drawCircle(firstDotX, centerY, firstRadius, shadowPaint1);
            canvas.drawCircle(secondDotX, centerY, secondRadius, shadowPaint2);
            canvas.drawCircle(thirdDotX, centerY, thirdRadius, shadowPaint3);
        }

        canvas.drawCircle(firstDotX, centerY, firstRadius, dotPaint1);
        canvas.drawCircle(secondDotX, centerY, secondRadius, dotPaint2);
        canvas.drawCircle(thirdDotX, centerY, thirdRadius, dotPaint3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth, desiredHeight;

        desiredWidth = getMeasuredWidth();
        desiredHeight = getMeasuredHeight();

        int widthWithoutPadding = desiredWidth - getPaddingLeft() - getPaddingRight();
        int heightWithoutPadding = desiredHeight - getPaddingTop() - getPaddingBottom();

        int finalWidth = 0;
        int finalHeight = 0;

        if (widthWithoutPadding < (minViewWidth * density)) {
            finalWidth = (int) (minViewWidth * density);
        } else {
            finalWidth = widthWithoutPadding;
        }
        // Height is at least 46% of the final width, then at least the minimum height; for
        // example, at density 1 a 200px width forces a height of at least 92px.
        if (heightWithoutPadding < (finalWidth * 0.46f)) {
            finalHeight = (int) (finalWidth * 0.46f);
        } else if (heightWithoutPadding < (minViewHeight * density)) {
            finalHeight = (int) (minViewHeight * density);
        } else {
            finalHeight = heightWithoutPadding;
        }

        // Padding was removed before the checks and is added back here, so the content area, not
        // the whole view, meets the minimums.
        setMeasuredDimension(getPaddingLeft() + finalWidth + getPaddingRight()
                , getPaddingTop() + finalHeight + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dot geometry follows the real size, so refresh recomputes positions, paints and
        // animators.
        viewWidth = w;
        viewHeight = h;

        refresh();
    }

    private void clampHeight() {
        // A height below the minimum, or below 46% of the width, falls back to the minimum height.
        if (viewHeight < density * minViewHeight || viewHeight < viewWidth * 0.46f) {
            this.viewHeight = minViewHeight * density;
        }
    }

    private void clampWidth() {
        if (viewWidth < density * minViewWidth) {
            this.viewWidth = minViewWidth * density;
        }
    }

    /**
     * Re-chains before starting, because cancelAnimators strips the listeners that link the three
     * animators.
     */
    private void startAnimators() {
        chainAnimator(forwardAnimator, middleAnimator);
        chainAnimator(middleAnimator, loopAnimator);
        chainAnimator(loopAnimator, forwardAnimator);
        forwardAnimator.start();
    }

    private void setupPaints() {
        setupDotShadowPaint(shadowPaint1);
        setupDotShadowPaint(shadowPaint2);
        setupDotShadowPaint(shadowPaint3);

        setupDotPaint(dotPaint1);
        setupDotPaint(dotPaint2);
        setupDotPaint(dotPaint3);

        // Set last, this leaves the whole view on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void updateLayout() {

        clampWidth();

        clampHeight();

        dotGap = (viewWidth * 0.23f) / 2f;
        dotSize = (viewWidth * 0.46f) - (viewWidth * 0.23f);

        firstDotX = dotSize / 2f + dotGap;
        secondDotX = viewWidth / 2f;
        thirdDotX = viewWidth - dotSize / 2f - dotGap;

        centerY = viewHeight / 2f;

        dotRadius = dotSize / 2f;
        baseRadius = dotRadius * 0.6f;
    }

    public void stopLoading(boolean animate) {
        // A start still waiting on its message would otherwise run after this stop and loop.
        removeCallbacks(startAnimatorsTask);
        // Fading out first keeps the dots moving until the view is invisible, and only then is the
        // chain cancelled.
        if (animate) {
            setAlpha(1);
            animate().alpha(0).setDuration(250).withEndAction(new Runnable() {
                @Override
                public void run() {
                    cancelAnimators();
                }
            }).start();
        } else {
            cancelAnimators();
        }
    }

    private void refresh() {
        updateLayout();
        setupPaints();
        setupAnimators();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Without attrs, the defaults set in init stay in place.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ThreeDotLoadingView, defStyleAttr, 0);
            duration = a.getInt(StyleableAttrs.ThreeDotLoadingView_duration, 1998);
            shadowEnabled = a.getBoolean(StyleableAttrs.ThreeDotLoadingView_shadow, true);

            minViewWidth = a.getFloat(StyleableAttrs.ThreeDotLoadingView_minViewWidth, minViewWidth);
            minViewHeight = a.getFloat(StyleableAttrs.ThreeDotLoadingView_minViewHeight, minViewHeight);

            clampWidth();
            clampHeight();

            a.recycle();
        }
        // A duration of 50 ms or less falls back to the default.
        if (duration <= 50) {
            duration = 1998;
        }

        // Rounds down to a multiple of 3, so the phase bounds meet exactly; for example, 1000
        // becomes 999, with 333 ms per phase.
        duration -= duration % 3;

        firstDotPhase = duration / 3;
        secondDotPhase = duration / 3 * 2;
        thirdDotPhase = duration;
    }

    /**
     * Builds new animator objects whose ranges and lengths come from the current duration.
     */
    private void setupAnimators() {
        phaseDuration = duration / 3;
        forwardAnimator = ValueAnimator.ofInt(0, phaseDuration);
        middleAnimator = ValueAnimator.ofInt(phaseDuration, phaseDuration * 2);
        loopAnimator = ValueAnimator.ofInt(phaseDuration * 2, duration);

        chainAnimator(forwardAnimator, middleAnimator);
        chainAnimator(middleAnimator, loopAnimator);
        chainAnimator(loopAnimator, forwardAnimator);
    }

    /**
     * Kept as a field so stopLoading can remove a still-pending post of this same Runnable.
     */
    private final Runnable startAnimatorsTask = new Runnable() {
        @Override
        public void run() {
            startAnimators();
        }
    };

    public void startLoading(boolean animate) {
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(250).withEndAction(new Runnable() {
                @Override
                public void run() {
                    startAnimators();
                }
            }).start();
        } else {
            // Runs on a later turn of the message loop, not inside the caller.
            post(startAnimatorsTask);
        }
    }

    private void chainAnimator(@NonNull final ValueAnimator animator,
                               @NonNull final ValueAnimator nextAnimator) {
        // Drops the previous end listener, so re-chaining never adds a second start of the next
        // animator.
        animator.removeAllListeners();
        animator.setDuration(phaseDuration);
        animator.setInterpolator(interpolator);
        // Removing it first keeps the shared update listener from being attached twice.
        animator.removeUpdateListener(updateListener);
        animator.addUpdateListener(updateListener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nextAnimator.start();
            }
        });
    }

    /**
     * Linear ramp that returns startValue at dotPhase, falls to endValue one phaseDuration before
     * or after it, and stays at endValue outside that window. The window wraps past duration: for
     * the third dot (dotPhase 1998, phaseDuration 666), start is 1332 and end wraps to 666. At
     * phase 333, val is 666 − 333 = 333, halfway between the two values.
     */
    private float interpolateDot(int dotPhase, float startValue, float endValue) {
        int start = dotPhase - phaseDuration;
        int center = dotPhase;
        int end = (dotPhase + phaseDuration) > duration ? (dotPhase + phaseDuration) % duration : (dotPhase + phaseDuration);

        // These three checks return endValue whenever phase lies outside the start–end window, for
        // both the plain and the wrapped window.
        if (end > start && end > phase && phase < start) {
            return endValue;
        }
        if (end > start && phase > end) {
            return endValue;
        }
        if (phase < start && end < phase) {
            return endValue;
        }
        // val is the distance from the nearer window edge: counted from start while rising before
        // the centre, and back from end while falling after it or when phase lies in the wrapped
        // part.
        int val = (phase < start || phase > center) ? end - phase : phase - start;
        return endValue + (startValue - endValue) * (val / (float) (phaseDuration));
    }

    /**
     * Lets layouts bind a boolean to the loading attribute; both directions skip the fade.
     */
    @BindingAdapter(value = {"loading"})
    public static void setLoading(ThreeDotLoadingView view, boolean loading) {
        if (loading) {
            view.startLoading(false);
        } else {
            view.stopLoading(false);
        }
    }
}
