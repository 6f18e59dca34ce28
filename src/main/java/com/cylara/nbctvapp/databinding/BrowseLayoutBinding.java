/*
 * Declares the binding shared by FocusLayoutBindingImpl: a bindable video player view model plus
 * references to the browse frame and the content container, which the subclass fills from its
 * mapped views and updates whenever the view model's flags change.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.player.VideoPlayerViewModel;

public abstract class BrowseLayoutBinding extends ViewDataBinding {
  @Bindable
  protected VideoPlayerViewModel mViewModel;
 @NonNull

  public final BrowseFrameLayout browseLayout;
 @NonNull

  public final View contentContainer;
  protected BrowseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrowseFrameLayout browseLayout, FrameLayout endCardContainer, View contentContainer
        , FrameLayout videoViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLayout = browseLayout;
    this.contentContainer = contentContainer;
  }
}
