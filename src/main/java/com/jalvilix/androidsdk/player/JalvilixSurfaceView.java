package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface the SDK's player renders video on; measurement SDKs register it as the ad view.
 */
public class JalvilixSurfaceView extends SurfaceView {

    /**
     * Adds no behavior to SurfaceView; both constructors only pass their arguments on.
     */
    public JalvilixSurfaceView(Context context) {
        super(context);
    }

    public JalvilixSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
