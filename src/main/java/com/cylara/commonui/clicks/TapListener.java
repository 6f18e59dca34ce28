package com.cylara.commonui.clicks;

import android.view.View;

/**
 * A listener that receives callbacks for single and double tap actions.
 */
public interface TapListener {
    /**
     * Handles double tap action.
     */
    void onTapAction(View view);

    /**
     * Handles single tap action.
     */
    void onSingleTap(View view);
}
