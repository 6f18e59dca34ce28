/*
 * Abstract binding base that holds two bindable SignInHelper references, a handler and a view
 * model, for subclasses; the constructor forwards only the component, root and field count and
 * does not keep the title view.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.SignInHelper;

public abstract class TitleBinding2 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.settings.SignInHelper mHandler;
    @Bindable
    protected SignInHelper mViewModel;

    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
         TextView title) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
