/*
 * Abstract binding for a live-video call-to-action layout that holds its ImageView and two
 * bindable LiveVideoCTA variables, cta and videoCta, whose setters a concrete subclass must
 * supply.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.LiveVideoCTA;

/**
 * This is the representation of the component in xml.
 */
public abstract class LiveVideoCtaBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.LiveVideoCTA cta;

    @NonNull
    public final ImageView icon;
    @Bindable
    protected LiveVideoCTA videoCta;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding, where
     * localFieldCount sets how many observable slots a subclass can register.
     */
    protected LiveVideoCtaBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView icon, ImageView databinding) {
        super(bindingComponent, root, localFieldCount);
        this.icon = databinding;
    }

    public abstract void setVideoCta(@Nullable LiveVideoCTA liveVideoCta);

    public abstract void setCta(@androidx.annotation.Nullable com.cylara.logic.model.LiveVideoCTA value);
}
