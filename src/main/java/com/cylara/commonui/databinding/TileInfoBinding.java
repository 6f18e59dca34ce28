/*
 * Abstract binding base for a description tile. It exposes the container, a divider, and title,
 * subtitle and action text views. It holds a bindable DescriptionData model and an int position
 * for concrete subclasses to bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.DescriptionData;

public abstract class TileInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @Bindable
    protected DescriptionData mModel;
    /**
     * Primitive int, so it reads 0 until a subclass sets it.
     */
    @Bindable
    protected int mPosition;

    protected TileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , View divider
        , TextView titleText
        , TextView subtitleText
        , TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}
