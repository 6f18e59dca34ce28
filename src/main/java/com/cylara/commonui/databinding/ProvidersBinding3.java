/*
 * Abstract data-binding base for a providers list screen. It exposes an empty-state message, a
 * three-dot loading view, the providers RecyclerView, a retry button and an optional subtitle,
 * along with a bindable ProvidersViewModel. Subclasses set the model through setViewModel and bind
 * these views from it.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class ProvidersBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final NBCRecyclerView providersList;
    @NonNull
    public final Button retryButton;
    /**
     * Nullable, unlike the other views, so code reading it must check for null first.
     */
    @Nullable
    public final TextView subtitleView;
    @Bindable
    protected ProvidersViewModel viewModel;

    /**
     * Arguments arrive with the subtitle first and the retry button last, which differs from the
     * field order.
     */
    protected ProvidersBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView subtitleView, ThreeDotLoadingView loadingView,
                                NBCRecyclerView providersList, TextView titleView, TextView emptyMessage,
                                Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.loadingView = loadingView;
        this.providersList = providersList;
        this.emptyMessage = emptyMessage;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(@Nullable ProvidersViewModel viewModel);
}
