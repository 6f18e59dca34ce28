/*
 * Abstract data-binding base that holds one bindable AuthMVPD variable; concrete subclasses must
 * supply the abstract ViewDataBinding methods that map and bind views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.playback_auth.model.AuthMVPD;

public abstract class AuthMvpdBinding2 extends ViewDataBinding {
  @Bindable
  protected AuthMVPD mAuthMvpd;

  protected AuthMvpdBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
