/*
 * Abstract data-binding base for a container holding a ThreeDotLoadingView, with a bindable
 * loading flag.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class ThreeDotLoadingBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @Bindable
    protected boolean loading;

    protected ThreeDotLoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ThreeDotLoadingView loadingView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.container = container;
    }

    /**
     * LoadingButtonLayoutBinding calls this with true on each full invalidation, before running
     * this binding's pending bindings.
     */
    public abstract void setLoading(boolean loading);
}
