/*
 * Declares the views and the view model variable of a registration-code layout for a concrete
 * subclass to bind: status, subtitle, hint and footer texts, an action button, a progress bar and
 * a container. Subclasses supply setViewModel, which receives the RegCodeViewModel the layout
 * reads from.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;

public abstract class RegCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    /**
     * Kept for the subclass to read while binding; marked bindable so its changes can be announced
     * by property id.
     */
    @Bindable
    protected RegCodeViewModel regCodeViewModel;

    protected RegCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText, RelativeLayout container, Button actionButton, ProgressBar progressBar, TextView subtitleText, TextView statusSubheading, TextView hintText, TextView sharedByText, TextView footerText) {
        // The count of locally observed fields is passed straight to the base binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.container = container;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Each subclass decides how the new view model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(@Nullable RegCodeViewModel viewModel);
}
