/*
 * Task scheduled by ScaleTypeTransform that sets the view's scale type from the measured ratios,
 * once a bitmap has passed through the transform.
 */
package com.cylara.commonui.binding;

import android.widget.ImageView;

import com.cylara.logic.util.DelayedRunner;

class ScaleTypeRunnable implements DelayedRunner.DelayedTask {
    final ScaleTypeTransform transform;
    final float imageRatio;
    final float targetRatio;

    ScaleTypeRunnable(ScaleTypeTransform transformation, float imageRatio, float targetRatio) {
        this.transform = transformation;
        this.imageRatio = imageRatio;
        this.targetRatio = targetRatio;
    }

    @Override
    public void run() {
        // An image narrower than the target, for example 1.0 against 1.5, gets the requested scale
        // type; an equal or wider one gets FIT_END.
        if (imageRatio < targetRatio) {
            transform.view.setScaleType(transform.scaleType);
        } else {
            transform.view.setScaleType(ImageView.ScaleType.FIT_END);
        }
    }
}
