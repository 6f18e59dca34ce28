/*
 * Abstract binding for a search result item. It holds a container, an icon and primary and
 * secondary text views. Its four bindable inputs are a click handler, an AlgoliaHit, a focus
 * listener and a title, each written through an abstract setter that a subclass implements.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchItemBinding extends ViewDataBinding {
  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected AlgoliaHit mHit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected View.OnFocusChangeListener mFocusListener;

  @Bindable
  protected String mTitle;

  /**
   * Callers must pass the views in this order, since primaryText and secondaryText are both
   * TextViews and a swap would still compile.
   */
  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, TextView primaryText, LinearLayout textContainer,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

  public abstract void setHit(@Nullable AlgoliaHit hit);

  public abstract void setFocusListener(@Nullable View.OnFocusChangeListener focusListener);

  public abstract void setTitle(@Nullable String title);
}
