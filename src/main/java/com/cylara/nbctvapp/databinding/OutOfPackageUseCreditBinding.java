/*
 * Abstract binding for a screen with a title, icon, message, subtitle, footer and two buttons
 * inside a container. One bindable OutOfPackageUseCreditViewModel drives it. The constructor
 * stores the views it exposes as public final fields. The class has no included layouts and
 * declares no setter for the view model.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

public abstract class OutOfPackageUseCreditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
    @NonNull
    public final Button secondaryButton;
    @Bindable
    protected OutOfPackageUseCreditViewModel useCreditViewModel;

    /**
     * Arguments are positional, and several share a type, such as the TextViews title, message,
     * subtitle and footer. Swapping two of them still compiles but wires the wrong view to a
     * field, so callers must keep this exact order.
     */
    protected OutOfPackageUseCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View useCreditContainer, TextView title, TextView textView, ImageView icon, Button primaryButton, TextView message, TextView subtitle, TextView footer, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.title = title;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.message = message;
        this.subtitle = subtitle;
        this.footer = footer;
        this.secondaryButton = secondaryButton;
    }

}
