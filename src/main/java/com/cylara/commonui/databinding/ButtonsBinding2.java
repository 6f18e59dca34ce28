/*
 * Abstract data-binding base for a dialog layout with a title, a message, and primary and
 * secondary buttons, plus a bindable DialogModel that a subclass fills in. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding, then keeps the view
 * references for callers.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DialogModel;

public abstract class ButtonsBinding2 extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @Bindable
    protected DialogModel model;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    /**
     * Subclasses must pass titleView before messageView, which is the reverse of the field order.
     */
    protected ButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout unused0,
                              Button primaryButton, Button secondaryButton, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
