/*
 * Exposes the loading view of a three-dot loading layout to callers; this class declares no
 * bindable variables.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

 abstract public class ThreeDotLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ThreeDotLoadingView loadingView;

    protected ThreeDotLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bind_loadingContainer
        , ThreeDotLoadingView bind_loadingView
        , ImageView bind_logoView
        ) {
        // The container and logo views are passed in, but only loadingView is stored.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.loadingView = bind_loadingView;
    }
}
