/*
 * Abstract binding base for a sign-in layout. It exposes the title text view and holds a
 * CreditsHelpViewModel that subclasses set through setItemViewModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseSignInBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected com.cylara.commonui.viewmodel.CreditsHelpViewModel itemViewModel;

    /**
     * titleText is the third view argument and the only one stored.
     */
    protected BaseSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView emailSignInOuterCard, android.widget.LinearLayout weHelpContainer, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setItemViewModel(@androidx.annotation.Nullable com.cylara.commonui.viewmodel.CreditsHelpViewModel ItemViewModel);
}
