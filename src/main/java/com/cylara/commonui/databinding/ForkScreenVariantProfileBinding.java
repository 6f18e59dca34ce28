/*
 * Abstract binding that exposes the action button as a public final field and keeps a bindable
 * VodAuthViewModel in mContent, which callers supply through setContent.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cylara.commonui.authfork.viewmodel.VodAuthViewModel;

public abstract class ForkScreenVariantProfileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @Bindable
    protected VodAuthViewModel mContent;

    protected ForkScreenVariantProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null model.
     */
    public abstract void setContent(@Nullable VodAuthViewModel content);

}
