/*
 * Base binding for a sign-in episode layout with a single Video variable, held in mVideo and
 * assigned through the abstract setVideo.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class SigninEpisodeBinding extends ViewDataBinding {

  @Bindable
  protected Video mVideo;

  protected SigninEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideo(@Nullable Video video);
}
