package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

/**
 * Base binding for a tile info row with title, subtitle and icon, driven by bindable loading,
 * expanded, visible, enabled, badge and model values.
 */
public abstract class TileInfoBinding2 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.endcard.EndCardItem endCardItem;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel;
    @Bindable
    protected boolean loading;
    @Bindable
    protected VideoEndCardViewModel model;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean visible;
    @Bindable
    protected boolean enabled;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected EndCardItem badge;
    @NonNull
    public final ImageView iconView;

    /**
     * The second LinearLayout argument is accepted but not stored.
     */
    protected TileInfoBinding2(final Object o, final View view, final int n, final LinearLayout container, final TextView titleView, final TextView subtitleView, final LinearLayout linearLayout, final ImageView iconView) {
        super(o, view, n);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    /**
     * Subclasses store each value and schedule a rebind; the fields here only hold the last values
     * set.
     */
    public abstract void setBadge(@Nullable final EndCardItem badge);

    public abstract void setModel(@Nullable final VideoEndCardViewModel model);

    public abstract void setExpanded(final boolean expanded);

    public abstract void setEnabled(final boolean enabled);

    public abstract void setLoading(final boolean loading);

    public abstract void setVisible(final boolean visible);

    public abstract void setMedia(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel model);

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel value);

    public abstract void setEndCardItem(@androidx.annotation.Nullable com.cylara.commonui.endcard.EndCardItem value);
}
