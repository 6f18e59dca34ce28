package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.home.presenter.HomeViewModel2;

/**
 * Only four of the nine constructor views are kept as fields. The text views, such as fmsButton
 * and the step titles, are reachable only through the layout.
 */
public abstract class AuthButtonLoadingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final BrowseFrameLayout browseLayout;
  @NonNull
  public final ThreeDotLoadingView loadingView;
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final ScrollView scrollView;
  // variables
  @Bindable
  protected HomeViewModel2 state;

  protected AuthButtonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseLayout, TextView fmsButton, TextView stepOneTitle,
      TextView stepOneDescription, ThreeDotLoadingView loadingView, ImageView backgroundImage,
      ScrollView scrollView, TextView serviceTitle, TextView serviceDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLayout = browseLayout;
    this.loadingView = loadingView;
    this.backgroundImage = backgroundImage;
    this.scrollView = scrollView;
  }

}
