/*
 * Abstract binding for a show details tab. It has a bindable ShowDetailsTab and exposes two views,
 * a ThreeDotLoadingView and a FrameLayout container, which the constructor stores as public final
 * fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.model.ShowDetailsTab;
import com.cylara.nbctvapp.widget.gridview.GridRecyclerView;

public abstract class ShowDetailsTabsBinding extends ViewDataBinding {

    /**
     * No setter is declared here for showDetailsTab; it is a protected field.
     */
    @Bindable
    protected ShowDetailsTab showDetailsTab;

    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final FrameLayout container;

    protected ShowDetailsTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, GridRecyclerView recyclerView, GridRecyclerView recyclerView2, ThreeDotLoadingView loadingView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.loadingView = loadingView;
        this.container = container;
    }
}
