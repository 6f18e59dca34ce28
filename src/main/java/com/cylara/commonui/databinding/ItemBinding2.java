/*
 * Abstract binding base for an item tile, exposing its frame, image, title, subtitle, relative
 * layout and an included detail layout as public views. Subclasses bind from the protected
 * bindable state: a video item, a detail image, an event relay for item events, a progress flag
 * and a progress percentage. The constructor only stores the views and links the included layout.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class ItemBinding2 extends ViewDataBinding {

    @Bindable
    protected boolean hasProgress;
    @Bindable
    protected float progressPercent;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final com.cylara.commonui.databinding.IncludedBinding detailLayout;
    @Bindable
    protected VideoItem item;
    @Bindable
    protected BffImage detail;
    @Bindable
    protected ItemEventRelay<VideoItem> itemCollection;

    protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frameLayout, TextView titleView, ImageView imageView, android.widget.RelativeLayout relativeLayout
            , android.widget.LinearLayout linearLayout, TextView subtitleView, com.cylara.commonui.databinding.IncludedBinding detailLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.subtitleView = subtitleView;
        this.detailLayout = detailLayout;
        // Registers the included detail binding as a child of this one. Its rebind requests then
        // go through this binding, and it takes part in this binding's lifecycle.
        setContainedBinding(this.detailLayout);
    }
}
