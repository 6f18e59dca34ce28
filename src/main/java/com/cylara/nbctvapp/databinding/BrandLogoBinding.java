/*
 * Data-binding base for a layout with a root ConstraintLayout and an ExoPlayerVideoView. It holds
 * eight bindable variables: four boolean flags plus an Item, a VideoResponse, a PreviewCoordinator
 * and GardatixAnalyticsData. Each variable has an abstract setter that a concrete subclass
 * implements. PlayerOverlayBinding holds one of these as its included playerBinding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import app.cache.model.VideoResponse;

abstract public class BrandLogoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExoPlayerVideoView videoView;

  /**
   * As primitive fields, the four booleans read false until their setters are called.
   */
  @Bindable
  protected boolean mShowControls;

  @Bindable
  protected boolean mMuted;

  @Bindable
  protected PreviewCoordinator mOverlayViewModel;

  @Bindable
  protected Item mItem;

  @Bindable
  protected VideoResponse mVideoViewModel;

  @Bindable
  protected boolean mAutoPlay;

  @Bindable
  protected boolean mLoop;

  @Bindable
  protected GardatixAnalyticsData mAnalyticsData;

  protected BrandLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ExoPlayerVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // Only the two views are stored; the bindable variables stay unset until their setters run.
    this.videoView = videoView;
  }

  public abstract void setVideoViewModel(@Nullable VideoResponse videoViewModel);

  public abstract void setOverlayViewModel(@Nullable PreviewCoordinator overlayViewModel);

  public abstract void setAnalyticsData(@Nullable GardatixAnalyticsData analyticsData);

  public abstract void setItem(@Nullable Item item);

  public abstract void setShowControls(boolean showControls);

  public abstract void setMuted(boolean muted);

  public abstract void setAutoPlay(boolean autoPlay);

  public abstract void setLoop(boolean loop);
}
