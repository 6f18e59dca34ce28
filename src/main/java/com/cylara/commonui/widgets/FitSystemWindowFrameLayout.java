/*
 * Frame layout that consumes system window insets, keeps a copy, reports them to an optional
 * callback, and paints `insetDrawable` over the four inset strips along its edges. Painting
 * happens only once both the insets and the drawable are non-null.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class FitSystemWindowFrameLayout extends FrameLayout {

	/**
	 * Reused on every draw to avoid allocating a rect per frame.
	 */
	private Rect drawBounds = new Rect();
	private Drawable insetDrawable;
	/**
	 * Null until the first `fitSystemWindows`; `draw` skips painting until then.
	 */
	private Rect insets;
	private OnInsetsCallback insetsCallback;

	public FitSystemWindowFrameLayout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public FitSystemWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	public FitSystemWindowFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	@Override
	public void draw(Canvas canvas) {
		// Strips are painted after the children, so they cover content. Translating by the scroll
		// offset pins them to the visible edges. Example: in a 1080x1920 view with insets top 63
		// and bottom 126, the top strip is (0,0,1080,63), the bottom strip is (0,1794,1080,1920),
		// and the side strips span y from 63 to 1794.
		super.draw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (insets != null && insetDrawable != null) {
			int state = canvas.save();
			canvas.translate(getScrollX(), getScrollY());
			drawBounds.set(0, 0, width, insets.top);
			insetDrawable.setBounds(drawBounds);
			insetDrawable.draw(canvas);
			drawBounds.set(0, height - insets.bottom, width, height);
			insetDrawable.setBounds(drawBounds);
			insetDrawable.draw(canvas);
			drawBounds.set(0, insets.top, insets.left, height - insets.bottom);
			insetDrawable.setBounds(drawBounds);
			insetDrawable.draw(canvas);
			drawBounds.set(width - insets.right, insets.top, width, height - insets.bottom);
			insetDrawable.setBounds(drawBounds);
			insetDrawable.draw(canvas);
			canvas.restoreToCount(state);
		}
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
	}

	@Override
	protected boolean fitSystemWindows(Rect in) {
		// Stores a copy, so later changes to `in` do not alter the stored insets.
		insets = new Rect(in);
		// With no drawable, the view is flagged to skip its own drawing.
		setWillNotDraw(insetDrawable == null);
		ViewCompat.postInvalidateOnAnimation(this);
		if (insetsCallback != null) {
			insetsCallback.onInsetsChanged(in);
		}
		// Returning true consumes the insets.
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (insetDrawable != null) {
			// The callback lets drawable invalidations redraw this view; it is cleared on detach.
			insetDrawable.setCallback(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (insetDrawable != null) {
			insetDrawable.setCallback(null);
		}
	}

	public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
		this.insetsCallback = insetsCallback;
	}

	public interface OnInsetsCallback {
		void onInsetsChanged(Rect insets);
	}
}
