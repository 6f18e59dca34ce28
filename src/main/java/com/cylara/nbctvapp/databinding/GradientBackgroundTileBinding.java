/*
 * Abstract binding for a tile that shows an OnAirNowItem through title, subtitle and image views
 * inside a container, with an included AlphaBinding for the gradient layer. Its bindable state is
 * the item, an ItemEventRelay typed to OnAirNowItem, a GradientBackgroundEvent and a loading flag.
 * The item, items and gradientEvent variables also have abstract nullable setters that a concrete
 * binding must implement.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.databinding.AlphaBinding;
import com.cylara.data.model.api.bff.OnAirNowItem;

public abstract class GradientBackgroundTileBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AlphaBinding gradientBinding;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected OnAirNowItem item;
    @Bindable
    protected ItemEventRelay<OnAirNowItem> items;
    @Bindable
    protected GradientBackgroundEvent gradientEvent;
    /**
     * Unlike item, items and gradientEvent, loading has no abstract setter declared here.
     */
    @Bindable
    protected boolean loading;

    protected GradientBackgroundTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView titleView,
                                            FrameLayout container,
                                            ImageView imageView,
                                            AlphaBinding gradientBinding, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.imageView = imageView;
        this.gradientBinding = gradientBinding;
        // Marking the included gradient binding as contained makes its rebind requests go through
        // this tile's binding, so both refresh in the same pass.
        setContainedBinding(this.gradientBinding);
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable OnAirNowItem item);

    public abstract void setItems(@Nullable ItemEventRelay<OnAirNowItem> items);

    public abstract void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent);
}
