/*
 * Holds the bindable state and the single logo view for an MVPD auth item layout. A subclass
 * supplies the ImageView and fills the bindable fields, which come as two pairs of the same types:
 * a SubjectHolder pair and an AuthMVPD pair.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.mvvm.subject.SubjectHolder;
import com.cylara.playback_auth.model.AuthMVPD;

public abstract class AuthMvpdBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.mvvm.subject.SubjectHolder listener;
    @androidx.databinding.Bindable
    protected com.cylara.playback_auth.model.AuthMVPD mItem;
  @Bindable
  protected AuthMVPD authMvpd;

  @Bindable
  protected SubjectHolder authInfo;

  @NonNull
  public final ImageView logoView;

  protected AuthMvpdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView) {
    // The parent tracks _localFieldCount observable registration slots on behalf of the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
  }
}
