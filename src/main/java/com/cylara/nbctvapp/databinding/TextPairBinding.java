/*
 * Abstract data binding base for a title and subtitle pair. It stores both text views and declares
 * bindable text, text color and visibility fields, which this class never assigns.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected String text;
    @Bindable
    protected int textColor;
    @Bindable
    protected boolean visible;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
