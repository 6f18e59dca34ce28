package com.cylara.nbctvapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holder of the player controls and their focus marker; the bindings show or hide it with the
 * marker state.
 */
public class FocusMarkerRelativeLayout extends RelativeLayout {

    /**
     * The constructors add nothing to RelativeLayout. The three forms let it be built in code or
     * inflated from XML, with or without a style attribute.
     */
    public FocusMarkerRelativeLayout(Context context) {
        super(context);
    }

    public FocusMarkerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusMarkerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
