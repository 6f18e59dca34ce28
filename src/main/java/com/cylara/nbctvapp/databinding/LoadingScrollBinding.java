/*
 * Keeps a settings page's frame, loading dots, image and scroll container as fields so code can
 * reach them directly. The layout's expressions can read a settings view model.
 */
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
import com.cylara.nbctvapp.features.settings.presenter.SettingsPageViewModel;

public abstract class LoadingScrollBinding extends ViewDataBinding {

  // views
  @NonNull
  public final BrowseFrameLayout browseFrame;
  @NonNull
  public final ThreeDotLoadingView loadingView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ScrollView scrollView;
  // variables
  @Bindable
  protected SettingsPageViewModel mViewModel;

  protected LoadingScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseFrame, TextView fmsButton, TextView stepOneTitle,
      TextView stepOneDescription, ThreeDotLoadingView loadingView, ImageView imageView,
      ScrollView scrollView, TextView serviceTitle, TextView serviceDescription) {
    // The base class keeps the binding component and the root. _localFieldCount sizes its table of
    // observed fields. The four assignments follow so that each final field is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFrame = browseFrame;
    this.loadingView = loadingView;
    this.imageView = imageView;
    this.scrollView = scrollView;
  }

}
