/*
 * Abstract data-binding holder for a layout with a horizontal list, a title, an image and a
 * subtitle; it keeps those four views as final public fields next to three bindable variables, a
 * BffViewModel, a ShelfSection and a PreviewCoordinator, which a concrete subclass reads when it
 * binds.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class BffBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalRecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Protected and bindable, so a subclass sets it and binding expressions read it; like the
     * other two variables it is null until set.
     */
    @Bindable
    protected BffViewModel viewModel;

    @Bindable
    protected ShelfSection item;

    @Bindable
    protected PreviewCoordinator listItem;

    protected BffBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         HorizontalRecyclerView recyclerView,
                         TextView titleView, ImageView imageView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
}
