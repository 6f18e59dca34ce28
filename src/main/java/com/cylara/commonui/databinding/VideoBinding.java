/*
 * Declares the abstract data-binding base for a layout bound to a Video and a title string, both
 * kept in @Bindable fields.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBinding extends ViewDataBinding {
    @Bindable
    protected Video video;
    @Bindable
    protected String title;
    
    protected VideoBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
