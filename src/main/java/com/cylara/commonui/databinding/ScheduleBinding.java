/*
 * Holds typed view references for a schedule card and four bindable inputs: a Schedule, a
 * ShowClickHandler and two VideoLauncher fields. The views are an image, a row layout, title,
 * subtitle and time text, a card view and an action button. A concrete subclass implements the
 * four setters, each of which accepts null, and writes their values into the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Schedule;

public abstract class ScheduleBinding extends ViewDataBinding {
    /**
     * It has the same type as promoItem but is a separate bindable variable, so the layout can
     * hold two different launchers at once.
     */
    @androidx.databinding.Bindable
    protected com.cylara.commonui.video.launch.VideoLauncher cardViewModel;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final Button actionButton;

    @Bindable
    protected Schedule schedule;

    @Bindable
    protected ShowClickHandler featuredItem;

    @Bindable
    protected VideoLauncher promoItem;

    protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout leadingLayout
            , LinearLayout rowLayout
            , TextView titleView
            , CardView cardView
            , TextView subtitleView
            , LinearLayout trailingLayout
            , TextView timeView
            , Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.actionButton = actionButton;
    }

    /**
     * Every setter takes a nullable value, so the subclass's binding code must handle each input
     * being absent.
     */
    public abstract void setSchedule(@Nullable Schedule schedule);

    public abstract void setFeaturedItem(@Nullable ShowClickHandler item);

    public abstract void setPromoItem(@Nullable VideoLauncher item);

    public abstract void setCardViewModel(@androidx.annotation.Nullable com.cylara.commonui.video.launch.VideoLauncher value);
}
