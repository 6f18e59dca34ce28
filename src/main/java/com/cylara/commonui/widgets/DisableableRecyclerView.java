/*
 * RecyclerView whose gesture interception can be switched off with `setScrollingDisabled`.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public class DisableableRecyclerView extends RecyclerView {

    private boolean scrollingDisabled = false;

    public DisableableRecyclerView(Context context) {
        super(context);
    }

    public DisableableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When disabled, this returns false without calling `super`, so the list never takes a
        // gesture away from its children and drag scrolling does not start from interception.
        return !scrollingDisabled && super.onInterceptTouchEvent(e);
    }

    public void setScrollingDisabled(boolean disabled) {
        scrollingDisabled = disabled;
    }
}
