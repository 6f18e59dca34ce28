package com.cylara.commonui.analytics;

import android.os.CountDownTimer;

public abstract class CountdownHelper {

    /**
     * A value of -1 means the timer has not ticked since the last stop, so start uses the full
     * duration.
     */
    private long remainingMillis = -1; // Used for pausing and resuming the countdown timer.
    private CountDownTimer timer;

    private final long durationMillis;

    public CountdownHelper(long durationMillis) {
        this.durationMillis = durationMillis;
    }


    /**
     * This is the interval that tick every second.
     */
    protected abstract void onCountdownTick(long millisUntilFinished);

    /**
     * This is the finish event of the timer.
     */
    protected abstract void onCountdownFinish();

    private void setRemaining(long remaining) {
        this.remainingMillis = remaining;
    }

    /**
     * Creates the countdown timer
     */
    private CountDownTimer createTimer() {
        // Counts down from the last ticked remaining time, so a restart after pause continues from
        // where it left off, in one-second ticks.
        return new CountDownTimer(getRemainingMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setRemaining(millisUntilFinished);
                onCountdownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                resetRemaining();
                onCountdownFinish();
            }
        };
    }

    private void resetRemaining() {
        setRemaining(-1);
    }

    private boolean hasRemaining() {
        return remainingMillis != -1;
    }

    /**
     * Pause the timer.
     */
    public void pause() {
        // Cancels the timer but keeps remainingMillis, which lets resumeIfPaused continue from
        // that point.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Resume the timer.
     */
    public void resumeIfPaused() {
        // Resumes only if the timer has ticked at least once. A pause before the first tick will
        // not resume.
        if (hasRemaining()) {
            start();
        }
    }

    /**
     * Start the timer.
     */
    public void start() {
        // Each call builds a new timer without cancelling the previous one, so calling it twice
        // leaves two running.
        timer = createTimer();
        timer.start();
    }

    /**
     * Stop the timer.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }

        resetRemaining();
    }

    /**
     * @return remaining time if the timer has ticked, otherwise the total duration (in milliseconds)
     */
    public long getRemainingMillis() {
        return hasRemaining() ? remainingMillis : durationMillis;
    }

}
