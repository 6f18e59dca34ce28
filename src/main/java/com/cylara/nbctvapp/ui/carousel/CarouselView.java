package com.cylara.nbctvapp.ui.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;

/**
 * Home hero carousel: pages forward on its own every 10 seconds while the screen is resumed and
 * auto-advance is scheduled, and with the left and right keys.
 */
public class CarouselView extends CarouselRecyclerView {
    /**
     * This is false until setResumed(true) is called, so auto-advance cannot start before the
     * screen resumes.
     */
    private boolean resumed;

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
        // Pausing always stops the timer. It starts again only when scheduleAutoAdvance() is
        // called after resume.
        if (!resumed) {
            cancelAutoAdvance();
        }
    }

    /**
     * Starts the 10 second timer again from now; nothing happens while the screen is paused.
     */
    public void scheduleAutoAdvance() {
        if (resumed) {
            // Stopping before re-enabling restarts the 10 second count from now instead of
            // continuing the old one.
            stopAutoLoop();
            setAutoLoopingEnabled(true);
        }
    }

    public void cancelAutoAdvance() {
        setAutoLoopingEnabled(false);
    }

    public void nextPage() {
        // This is an animated scroll to the item after the current one.
        scrollToItem(getCurrentItem() + 1, true);
    }

    /**
     * The carousel keeps the focus itself: left and right page it, center opens the slide shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                nextPage();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                scrollToItem(getCurrentItem() - 1, true);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // The slide under the center of the view is the one shown. The key is consumed
                // even when no child is found there, and then nothing happens.
                View slide = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
                if (slide != null) slide.performClick();
                return true;
            default:
                // Up, down and other keys get the normal handling, so focus can leave the carousel
                // vertically.
                return super.onKeyDown(keyCode, event);
        }
    }
}
