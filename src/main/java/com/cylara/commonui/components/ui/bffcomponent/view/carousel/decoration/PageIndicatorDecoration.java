/*
 * Draws a row of page dots over a horizontal carousel and slides a highlighted dot between them as
 * the user swipes. Subclasses supply the page count and current page; this class computes where
 * the row starts from the alignment and offsets, draws every dot in the inactive color, then draws
 * the active dot shifted by the eased swipe progress of the first visible item. Sizes are in dp
 * scaled by the system display density.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Decorator used by carousel to handle the page location animation and coloring coordination
 */

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public enum IndicatorAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Taken from system resources, so it reflects the device display density rather than any
     * per-context override.
     */
    private final static float density = Resources.getSystem().getDisplayMetrics().density;

    private int activeColor = 0xFFFFFFFF;
    private int inactiveColor = 0x66FFFFFF;
    /**
     * With density 2.0 this is 32 px; half of it sets how far above the bottom edge the dot row
     * sits.
     */
    private int bottomPadding = (int)(16f * density);
    private float offsetY = 0f;
    private float offsetX = 0f;
    private float activeRadius = 5f * density;
    private float inactiveRadius = 4f * density;
    private float dotSpacing = 10f * density;
    private IndicatorAlignment alignment = IndicatorAlignment.CENTER;

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final Paint paint;

    public PageIndicatorDecoration() {
        paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets a negative bottom offset of bottomPadding rather than extra space.
        outRect.bottom = -bottomPadding;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        final int itemCount = getPageCount(parent);

        float paddingStart = computeStartX(parent.getWidth(), itemCount);
        // With a 600 px tall carousel, density 2.0 and no offsetY, the dots are centred at y = 600
        // - 0 - 16 = 584.
        final float activeDotYOffset = parent.getHeight() - offsetY - (bottomPadding / 2f);

        // Inactive dots are drawn first because the shared paint's color is switched per call, and
        // the active dot must land on top.
        drawInactiveDots(canvas, paddingStart, activeDotYOffset, itemCount);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        // -1 means there are no pages, so only the (empty) inactive row is drawn.
        final int activePosition = getCurrentPage(parent);
        if (activePosition == -1) {
            return;
        }

        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(firstVisibleItemPosition);
        final int left = activeChild.getLeft();
        // During a swipe the first visible item's left edge moves from 0 toward -width, which
        // yields a raw progress from 0 to 1.
        final int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // With the accelerate-decelerate curve a half-swiped item (left -540, width 1080) still
        // gives progress 0.5; the first two branches redirect the active dot to slot 0 or to slot
        // getPageCount when the page sits at either end of the range.
        if (progress > 0 && activePosition == getPageCount(parent)) {
            drawActiveDot(canvas, paddingStart, activeDotYOffset, 0, progress); // to first dot
        } else if (progress < 0 && activePosition == 0) {
            drawActiveDot(canvas, paddingStart, activeDotYOffset, getPageCount(parent), progress); // to last dot
        } else {
            drawActiveDot(canvas, paddingStart, activeDotYOffset, activePosition, progress);
        }
    }

    public void setAlignment(IndicatorAlignment alignment) {
        this.alignment = alignment;
    }

    private void drawInactiveDots(Canvas canvas, float paddingStart, float activeDotYOffset, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = activeRadius + dotSpacing;
        // Inactive dots use the same step as the active dot, activeRadius + dotSpacing, so the
        // active dot lines up with them.
        float radius = inactiveRadius;
        paint.setColor(inactiveColor);
        float start = paddingStart;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(start, activeDotYOffset, radius, paint);
            start += itemWidth;
        }
    }

    private void drawActiveDot(Canvas canvas, float paddingStart, float activeDotYOffset, int activePosition, float progress) {
        // width of item indicator including padding
        final float itemWidth = activeRadius + dotSpacing;
        paint.setColor(activeColor);
        // Progress 0 means the list is at rest, so the active dot sits exactly on its slot.
        if (progress == 0) {
            // no swipe, draw a normal indicator
            float activeStart = paddingStart + (itemWidth * activePosition);
            canvas.drawCircle(activeStart, activeDotYOffset, activeRadius, paint);
        } else {
            float highlightStart = paddingStart + (itemWidth * activePosition);
            // The dot moves a fraction of one step toward the next slot: with a 30 px step and
            // progress 0.5 it is drawn 15 px past its own dot.
            float activeStart = highlightStart + ((activeRadius * progress) + (dotSpacing * progress));
            float width = activeRadius;
            canvas.drawCircle(activeStart, activeDotYOffset, width, paint);
        }
    }

    // Supplied by subclasses.
    public int getPageCount(RecyclerView parent) {
        // `throw null` raises a NullPointerException, so drawing needs a subclass that overrides
        // both methods, as LoopingPageIndicatorDecoration does.
        throw null;
    }

    // Supplied by subclasses.
    public int getCurrentPage(RecyclerView parent) {
        throw null;
    }

    private float computeStartX(int parentWidth, int count) {
        // With 5 dots at density 2.0 the length is 5 * 10 + 20 * 4 = 130 px, centred at (1080 -
        // 130) / 2 = 475 px on a 1080 px view; a count of 0 gives length 0 because the spacing
        // term is clamped.
        float totalLength = (float)((activeRadius * count) + dotSpacing * Math.max(0, count - 1));
        switch (alignment) {
            case LEFT:
                // offsetX is used only for left alignment; CENTER and RIGHT ignore it.
                return offsetX;
            case RIGHT:
                return parentWidth - totalLength;
            default:
                return (parentWidth - totalLength) / 2f;
        }
    }
}
