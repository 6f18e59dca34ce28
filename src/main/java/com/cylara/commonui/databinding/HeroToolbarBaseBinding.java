/*
 * Abstract base for the hero toolbar binding. The subclass constructor receives the app bar, the
 * collapsing toolbar, the image views and the constraint containers, and this class keeps a public
 * reference to one of them, agtImage.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class HeroToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView agtImage;

    /**
     * agtImage must come first in the argument list. The ten following views fill the positional
     * slots p1 to p10 in the order shown.
     */
    protected HeroToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView agtImage, com.google.android.material.appbar.AppBarLayout p1, com.cylara.commonui.widgets.RightCropImageView p2, androidx.constraintlayout.widget.ConstraintLayout p3, android.widget.ImageView p4, androidx.constraintlayout.widget.ConstraintLayout p5, android.view.View p6, android.widget.ImageView p7, android.widget.TextView p8, com.google.android.material.appbar.CollapsingToolbarLayout p9, android.widget.ImageView p10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agtImage = agtImage;
    }
}
