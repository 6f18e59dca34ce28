/*
 * Abstract binding base for a subtitles toggle, with a bindable visible flag and a
 * CaptionStyleViewModel, each set through an abstract setter that subclasses implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class VisibilityViewModelBinding extends ViewDataBinding {
  @Bindable
  protected boolean mVisible;

  @Bindable
  protected CaptionStyleViewModel mViewModel;

  /**
   * The ImageView argument is passed to the constructor but is not stored in a field in this
   * class.
   */
  protected VisibilityViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView subtitlesToggle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * visible is a primitive flag, so it cannot be null, while setViewModel accepts null.
   */
  public abstract void setVisible(boolean visible);

  public abstract void setViewModel(@Nullable CaptionStyleViewModel viewModel);
}
