/*
 * Mutable holder describing one visible carousel page for the scroll and settle callbacks.
 * CarouselScrollListener fills reused instances, so the values change on the next dispatch.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.model;

import android.view.View;

import androidx.annotation.Px;

public class CarouselScrollPageData
{
    private int     index;
    private View    view;
    /**
     * Horizontal center of the page view: its x offset in the parent plus half its measured width,
     * truncated to int.
     */
    @Px
    private int     centerX;
    /**
     * Signed pixels from the display center to the page center, negative when the page lies left
     * of center.
     */
    @Px
    private int     settleDistancePixels;
    /**
     * Right edge divided by (display center + half page width). It is 1.0 when the page is
     * centered; for full-width pages it is 0 one page left and 2 one page right.
     */
    private float   settleDistance;
    /**
     * The listener's estimate of the page being settled on; every page in one dispatch gets the
     * same value.
     */
    private int     settledPosition;

    public void setView(View view)
    {
        this.view = view;
    }

    public int getIndex()
    {
        return index;
    }

    public int getSettledPosition()
    {
        return settledPosition;
    }

    public View getView()
    {
        return view;
    }

    public int getCenterX()
    {
        return centerX;
    }

    @Override
    public String toString()
    {
        // Leaves out the view and the settled position.
        return "Carousel Scroll Page Data : index " + this.index + " : center X " + this.centerX + " : settle distance pixels " + this.settleDistancePixels + " : settle Distance" + this.settleDistance;
    }

    public int getSettleDistancePixels()
    {
        return settleDistancePixels;
    }

    public void setIndex(final int index)
    {
        this.index = index;
    }

    public void setSettledPosition(final int settledPosition)
    {
        this.settledPosition = settledPosition;
    }

    public void setCenterX(@Px final int centerX)
    {
        this.centerX = centerX;
    }

    public void setSettleDistancePixels(@Px final int settleDistancePixels)
    {
        this.settleDistancePixels = settleDistancePixels;
    }

    public void setSettleDistance(final float settleDistance)
    {
        this.settleDistance = settleDistance;
    }

    // The settling state is not stored
    public void setSettling(final boolean settling)
    {
    }

}
