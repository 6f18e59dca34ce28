/*
 * Abstract binding base that adds no fields or state of its own; its constructor hands the
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBaseBinding extends ViewDataBinding {
    protected WebContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleDescription, WebView details) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
