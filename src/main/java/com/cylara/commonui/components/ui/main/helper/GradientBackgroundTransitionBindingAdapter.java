/*
 * Data-binding adapters that paint and animate gradient backgrounds on view groups. When an item
 * gains focus, bindGradientTransition records its colours in static state and, after a 500 ms
 * debounce, posts them through a GradientBackgroundEvent. A view bound to
 * transitionBackgroundOnGradientChange then cross-fades from its current gradient to the recorded
 * one. holdPreviousGradientBackground instead shows the recorded gradient at once. All views share
 * the one static timer and gradient, so the most recent focus anywhere decides the colours every
 * one of them animates to.
 */
package com.cylara.commonui.components.ui.main.helper;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class GradientBackgroundTransitionBindingAdapter {

    /**
     * Shared by every bound view; it holds only the pending timer for the latest focus.
     */
    private static Disposable transitionTimer;
    /**
     * Last focused colours. They are set as soon as focus arrives, before the debounced event
     * fires, and every animation reads them.
     */
    private static GradientBackground currentGradient;
    private static int transparentColor = Color.parseColor("#00ffffff");

    @BindingAdapter ({"gradientBackgroundEvent",
            "gradientBackgroundIsFocused",
            "gradientBackgroundStartColor",
            "gradientBackgroundEndColor"})
    public static void bindGradientTransition(ViewGroup view,
                                              final GradientBackgroundEvent event,
                                              boolean isFocused,
                                              final int startColor,
                                              final int endColor) {

        // An unfocused binding neither cancels the pending timer nor changes the saved colours.
        if (event == null || !isFocused) {
            return;
        }

        // We need to dispose the last timer if it wasn't fired yet so that we can send the
        // gradient that corresponds to the last focused item.
        if (transitionTimer != null) {
            transitionTimer.dispose();
        }

        // Example: if item A gains focus and item B gains focus 300 ms later, A's timer is
        // disposed, this field holds B's colours, and only B's pair is posted 500 ms after B.
        currentGradient = new GradientBackground(startColor, endColor);

        // fire the event after half a second of focus.
        transitionTimer = io.reactivex.Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        event.postGradient(startColor, endColor);
                    }
                });

    }

    /**
     * Builds a two-frame one-shot animation from the gradient now showing to the saved gradient,
     * then installs it as the view's background.
     */
    private static void animateToGradient(ViewGroup view) {

        // we can't do anything if we have no saved gradient.
        if (currentGradient == null || view == null) {
            return;
        }

        GradientDrawable startingGradient = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                new int[] { transparentColor, transparentColor });

        // Our current gradient is whatever's set as the background. If the background is not
        // an animation, fake it by using the transparent gradient from above.
        GradientDrawable currentGradient = startingGradient;

        // This relies on the existing animation having been built here, where frame 1 is always a
        // GradientDrawable holding the previous target, so the new fade starts from what is on
        // screen.
        if (view.getBackground() instanceof AnimationDrawable) {
            // In this case, we're already set up to animate from one gradient to another, so we
            // can start from the second frame.
            AnimationDrawable animation = (AnimationDrawable)view.getBackground();
            currentGradient = (GradientDrawable)animation.getFrame(1);
        }

        // End and start colours are listed in reverse with BR_TL orientation, matching the
        // reversed order used in showPreviousGradient.
        GradientDrawable newGradient = new GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                new int[] { GradientBackgroundTransitionBindingAdapter.currentGradient.getEndColor(),
                        GradientBackgroundTransitionBindingAdapter.currentGradient.getStartColor() });

        AnimationDrawable animationDrawable = new AnimationDrawable();
        // The first frame lasts 1 ms and the second 300 ms. The 300 ms enter fade and 600 ms exit
        // fade produce the visible cross-fade, and one-shot leaves the animation stopped on the
        // new gradient.
        animationDrawable.addFrame(currentGradient, 1);
        animationDrawable.addFrame(newGradient, 300);

        animationDrawable.setOneShot(true);
        animationDrawable.setEnterFadeDuration(300);
        animationDrawable.setExitFadeDuration(600);

        view.setBackground(animationDrawable);
        animationDrawable.start();
    }

    @BindingAdapter ("transitionBackgroundOnGradientChange")
    public static void setGradientBackground(ViewGroup view, GradientBackground gradient) {
        // The colours come from the static saved gradient, not from this argument, so the argument
        // only has to be non-null to start an animation.
        if (gradient == null) {
            return;
        }
        animateToGradient(view);
    }

    @BindingAdapter("holdPreviousGradientBackground")
    public static void holdGradientBackground(ViewGroup view, boolean shouldHold) {
        if (!shouldHold) {
            return;
        }
        showPreviousGradient(view);
    }

    /**
     * Shows the saved gradient at once with no fade. Two identical zero-length frames are added so
     * a later animateToGradient still finds a frame 1 to start from.
     */
    private static void showPreviousGradient(ViewGroup view) {
        if (currentGradient == null || view == null) {
            return;
        }

        GradientDrawable newGradient = new GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                new int[] { currentGradient.getEndColor(), currentGradient.getStartColor() });

        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(newGradient, 0);
        animationDrawable.addFrame(newGradient, 0);
        animationDrawable.setOneShot(true);

        view.setBackground(animationDrawable);
        animationDrawable.start();
    }

    /**
     * Sets a plain top-left to bottom-right gradient with square corners, with no animation, and
     * leaves the shared static state untouched.
     */
    @BindingAdapter({"gradientStart", "gradientEnd"})
    public static void setGradientColors(ViewGroup view, int start, int end) {

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { start, end } );
        background.setCornerRadius(0);
        view.setBackground(background);

    }

    /**
     * Applies the colours directly through setGradientColors, so this call does not animate
     * either.
     */
    public static void setGradientTransition(ViewGroup view, int start, int end) {
        setGradientColors(view, start, end);
    }
}
