/*
 * Declares the bindable OutOfCreditViewModel variable and the views that a data-binding layout's
 * generated implementation fills in. The constructor stores seven of the located views in public
 * final fields. It also registers the nested CreditEpisodeItemBinding2 as a contained binding, so
 * that binding rebinds together with this one. Subclasses implement setViewModel.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    @Bindable
    protected OutOfCreditViewModel viewModel;

    // fields
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final BrowseFrameLayout browseFrame;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public final CreditEpisodeItemBinding2 buttonsBinding;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView noCreditsTextView;

    protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, TextView alarmTitle, Button cancelButton, BrowseFrameLayout buttonsLayout, ConstraintLayout headerLayout, Button doneButton, TextView alarmTime, View divider, CreditEpisodeItemBinding2 listView) {
        super(bindingComponent, root, localFieldCount);
        // Parameter and field names differ: cancelButton becomes primaryButton, buttonsLayout
        // becomes browseFrame, headerLayout becomes container, doneButton becomes secondaryButton,
        // alarmTime becomes noCreditsTextView and listView becomes buttonsBinding.
        this.primaryButton = cancelButton;
        this.browseFrame = buttonsLayout;
        this.container = headerLayout;
        this.secondaryButton = doneButton;
        this.divider = divider;
        this.noCreditsTextView = alarmTime;
        this.buttonsBinding = listView;
        // Registering the included binding makes its pending bindings run as part of this
        // binding's rebind.
        setContainedBinding(this.buttonsBinding);
    }

    public abstract void setViewModel(@Nullable OutOfCreditViewModel vm);

}
