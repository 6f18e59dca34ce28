/*
 * Abstract binding base for a guide program item. It declares bindable fields for the item, its
 * position, a width and an events subject, and keeps the primary and secondary text views passed
 * in by a subclass as public fields.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveGuideBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected int width;
    @Bindable
    protected com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject mEventsSubject;
    @Bindable
    protected com.cylara.data.model.api.bff.GuideProgramItem mModel;
    @Bindable
    protected int mPosition;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    protected LiveGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View thumbnail
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
