/*
 * Holds typed references to the views of a layout that shows a credit label and value, an icon, a
 * description, a footer, two buttons and an included toolbar, plus a bindable
 * OutOfPackageUseCreditViewModel. The class is abstract and its constructor only stores what it
 * receives, so the binding logic lives in a concrete subclass.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

public abstract class BaseOutOfPackageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView creditLabel;

    @NonNull
    public final TextView creditValue;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final OutOfPackageToolbarBinding headerBinding;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final Button secondaryButton;

    /**
     * Protected and bindable so that a subclass's binding code can read it and publish changes to
     * it; nothing in this class reads or sets it.
     */
    @Bindable
    protected OutOfPackageUseCreditViewModel viewModel;

    protected BaseOutOfPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , Button primaryButton
            , TextView creditLabel
            , TextView creditValue
            , ImageView icon
            , com.cylara.commonui.databinding.OutOfPackageToolbarBinding headerBinding
            , TextView descriptionView
            , TextView footerView
            , Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.creditLabel = creditLabel;
        this.creditValue = creditValue;
        this.icon = icon;
        this.headerBinding = headerBinding;
        // Registers the included toolbar binding as contained in this one, so that it is rebound
        // as part of this binding. The field must be assigned before this call.
        setContainedBinding(this.headerBinding);
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.secondaryButton = secondaryButton;
    }

}
