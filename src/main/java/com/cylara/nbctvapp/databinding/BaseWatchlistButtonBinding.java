/*
 * Declares a watchlist button layout's button, container and label, together with bindable focus
 * and hover flags, a focus listener and an RxJava PublishSubject of views for subclasses to bind.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWatchlistButtonBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @Bindable
  protected boolean mFocused;

  @Bindable
  protected boolean mHovered;

  @Bindable
  protected View.OnFocusChangeListener mFocusListener;

  /**
   * A PublishSubject emits only to observers subscribed at the moment of emission, so views pushed
   * earlier are not replayed.
   */
  @Bindable
  protected io.reactivex.subjects.PublishSubject<View> mViewObservable;

  protected BaseWatchlistButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.label = label;
  }

}
