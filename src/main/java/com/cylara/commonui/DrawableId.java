package com.cylara.commonui;

/**
 * Drawable ids under the names the bindings read; each is the R.drawable id of the same name.
 */
public final class DrawableId {
    /**
     * This is a drawable resource id, not a Drawable. Load it through Resources before drawing.
     */
    public static final int live_video_holder = R.drawable.live_video_holder;
}
