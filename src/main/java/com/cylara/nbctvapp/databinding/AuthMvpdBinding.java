/*
 * Declares the bindable variables of a layout binding: an AuthMVPD model, a
 * ProviderSearchViewModel held as selection, and a focus-change listener. It keeps no view
 * references.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.provider.search.ProviderSearchViewModel;
import com.cylara.playback_auth.model.AuthMVPD;

public abstract class AuthMvpdBinding extends ViewDataBinding {

    @Bindable
    protected AuthMVPD mvpd;

    @Bindable
    protected ProviderSearchViewModel selection;

    @Bindable
    protected View.OnFocusChangeListener focusListener;

    protected AuthMvpdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
