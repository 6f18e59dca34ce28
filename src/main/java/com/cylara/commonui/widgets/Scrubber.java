/*
 * Playback seek bar that draws a small white marker at each ad break. While auto-scrubbing, it
 * keeps a trick-play preview centred above the thumb on every progress change. On TV devices, the
 * thumb is hidden until the bar takes focus. Data-binding adapters supply the ad breaks and the
 * auto-scrubbing flag.
 */
package com.cylara.commonui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.widgets.trickplay.TrickPlayView;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.util.DeviceType;

public class Scrubber extends SeekBar {

    private TrickPlayView trickPlayView;
    /**
     * While true, the thumb is shown and progress changes move the preview.
     */
    private boolean autoScrubbing;
    private AdBreakCollection adBreakCollection;

    public Scrubber(Context context) {
        super(context);
        init();
    }

    public Scrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Scrubber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Scrubber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void updateTrickPlayPosition() {
        if ((trickPlayView != null) && autoScrubbing) {
            // The preview is made visible but transparent. It becomes opaque only after it has a
            // width, that is, once it has been laid out.
            trickPlayView.setAlpha(0.0f);
            trickPlayView.setVisibility(View.VISIBLE);

            if (trickPlayView.getWidth() > 0) {
                final int verticalOffset = 10;
                Point thumbPosition = getThumbPositionOnScreen();

                // Example: thumb x 500, preview 200x120 and bar top 900 put the preview at (400,
                // 770), 10 px above the bar.
                int trickPlayX = thumbPosition.x - trickPlayView.getWidth() / 2;
                int trickPlayY = thumbPosition.y - trickPlayView.getHeight() - verticalOffset;

                trickPlayView.setX(trickPlayX);
                trickPlayView.setY(trickPlayY);

                trickPlayView.setAlpha(1.0f);
            }
        }
    }

    private void init() {
        if (DeviceType.getInstance().isTvDevice()) {
            // A later `setMax` call replaces this increment with 10.
            setKeyProgressIncrement(1);
            getThumb().mutate().setAlpha(0);
            setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The thumb is opaque only while focused, and `requestLayout` refreshes
                        // the bar.
                        getThumb().mutate().setAlpha(0xFF);
                    } else {
                        getThumb().mutate().setAlpha(0);
                    }
                    requestLayout();
                }
            });
        }
    }

    private Point getThumbPositionOnScreen() {
        int[] scrubberLocation = new int[2];
        getLocationOnScreen(scrubberLocation);
        int sx = scrubberLocation[0];
        int sy = scrubberLocation[1];

        int  adj = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: width 1000, padding 20/20, progress 250 of 1000 and screen x 0 give 20 +
        // 960*250/1000 = 260. The y value is the bar's top edge.
        int x = adj * getProgress() / getMax() + getPaddingLeft() + sx;
        int y = sy;
        return new Point(x,y);
    }

    @BindingAdapter("adBreaks")
    public static void bindAdBreaks(Scrubber scrubber, AdBreakCollection adBreaks) {
        scrubber.setAdBreakCollection(adBreaks);
    }

    public AdBreakCollection getAdBreakCollection() {
        return adBreakCollection;
    }

    public TrickPlayView getTrickPlayView() {
        return trickPlayView;
    }

    @BindingAdapter("isAutoScrubbing")
    public static void bindAutoScrubbing(Scrubber scrubber, boolean autoScrubbing) {
        scrubber.setAutoScrubbing(autoScrubbing);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adBreakCollection != null) {
            float width = getWidth();
            float height = getHeight();

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            int paddingRight = getPaddingRight();
            int paddingLeft = getPaddingLeft();
            for (AdBreak mAdBreak : adBreakCollection.getAdBreaks()) {
                // Example: with width 1000, padding 20/20 and a break at 25 percent, the marker
                // centre is 20 + 0.25*960 = 260. Each marker is a 6x6 square centred vertically.
                float xPos = paddingLeft + ((float) mAdBreak.getStartPercentage() / 100f) * (width - paddingRight - paddingLeft);
                canvas.drawRect(new Rect((int) xPos - 3, (int)height /2 - 3, (int) xPos + 3, (int)height /2 + 3),paint);
            }
        }
    }

    public void setAdBreakCollection(AdBreakCollection adBreakCollection) {
        this.adBreakCollection = adBreakCollection;
    }

    public void setAutoScrubbing(boolean autoScrubbing) {
        this.autoScrubbing = autoScrubbing;
        if (this.autoScrubbing) {
            getThumb().mutate().setAlpha(0xFF);
        } else {
            // Turning auto-scrubbing off hides the preview, makes it transparent, and hides the
            // thumb.
            if (trickPlayView != null) {
                trickPlayView.setVisibility(View.GONE);
                trickPlayView.setAlpha(0.0f);
            }
            getThumb().mutate().setAlpha(0);
        }
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        setKeyProgressIncrement(10);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        updateTrickPlayPosition();
    }

    public void setTrickPlayView(TrickPlayView trickPlayView) {
        this.trickPlayView = trickPlayView;
        // A newly attached preview stays hidden until auto-scrubbing progress shows it.
        if (null != this.trickPlayView) {
            this.trickPlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Plain static alias of the ad-break binding adapter.
     */
    public static void setAdBreaks(Scrubber scrubber, AdBreakCollection adBreaks) {
        bindAdBreaks(scrubber, adBreaks);
    }
}
