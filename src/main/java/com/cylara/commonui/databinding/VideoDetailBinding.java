package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

/**
 * Binding for a layout that shows a {@link Video}.
 */
public abstract class VideoDetailBinding extends ViewDataBinding
{

    /**
     * Current video object.
     */
    @Bindable
    protected Video video;

    /**
     * Video's row index.
     */
    @Bindable
    protected int rowIndex;

    /**
     * Binding for the included lockup layout.
     */
    @NonNull
    public final IncludedBinding videoLockup;

    /**
     * Takes ownership of the lockup binding, which the subclass passes from its mapped views;
     * localFieldCount sizes the observable registration slots.
     */
    protected VideoDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                 IncludedBinding videoLockup)
    {

        super(bindingComponent, root, localFieldCount);
        this.videoLockup = videoLockup;
        // Registers the lockup as a child so rebinding and lifecycle changes on this binding reach
        // it too.
        setContainedBinding(this.videoLockup);

    }

}
