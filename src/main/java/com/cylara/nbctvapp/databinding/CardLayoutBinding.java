/*
 * Layout binding with no fields and no bindable variables. Its constructor only forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
                                CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
