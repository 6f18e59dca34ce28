/*
 * Abstract binding for a card item. It keeps the container layout and the title text view, and
 * leaves setItemViewModel to a subclass that binds a CreditsHelpViewModel to them.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CreditsHelpViewModel;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected CreditsHelpViewModel itemViewModel;

    protected ItemCardBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardRoot,
                               LinearLayout containerLayout, TextView titleText) {
        // localFieldCount goes straight to ViewDataBinding and sizes the observed-field slots a
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    public abstract void setItemViewModel(@Nullable CreditsHelpViewModel itemViewModel);
}
