/*
 * Abstract data-binding base for a slide item in a list. It holds the image, progress bar, text
 * views, divider and badge, plus four bindable variables: the SlideItem, an AdapterItem presenter,
 * an ItemEventRelay click handler and a LeadDimensionCalculator. No setters are declared here, so
 * a subclass assigns these protected fields and binds the views from them.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideItemBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @Bindable
    protected ItemEventRelay<SlideItem> clickHandler;
    @Bindable
    protected LeadDimensionCalculator dimensionCalculator;
    @Bindable
    protected AdapterItem<SlideItem> presenter;
    /**
     * A FrameLayout passed separately from the _root view given to ViewDataBinding.
     */
    @NonNull
    public final FrameLayout root;
    @Bindable
    protected SlideItem slideItem;

    /**
     * Subclasses pass the views in this order, starting with root and divider and ending with
     * badge, which differs from the field order.
     */
    protected SlideItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root, View divider,
                                ImageView image, ProgressBar progress, TextView title, TextView subtitle,
                                TextView description, TextView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.image = image;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.badge = badge;
    }
}
