/*
 * Abstract binding base for a search result row. It stores eleven views and an included
 * ItemStateBinding, and links the included binding with setContainedBinding so its rebind requests
 * are routed through this row's binding. It declares bindable inputs for a click handler, a Video,
 * an AlgoliaHit, highlight, premium and new flags, a progress ratio, a thumbnail alpha and a
 * title. It declares no setters for these inputs, so a subclass decides how they reach the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

public abstract class SearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView thumbnail;

  @Nullable
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ItemStateBinding containedBinding;

  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected AlgoliaHit mAlgoliaHit;

  @Bindable
  protected boolean mIsHighlighted;

  /**
   * A float progress ratio and a float alpha are kept as raw values, so any scaling to view units
   * happens in the subclass that binds them.
   */
  @Bindable
  protected float mProgressRatio;

  @Bindable
  protected boolean mIsPremium;

  @Bindable
  protected boolean mIsNew;

  @Bindable
  protected float mThumbnailAlpha;

  @Bindable
  protected String mTitle;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, TextView subtitleText, TextView durationText,
      ImageView thumbnail, ConstraintLayout infoLayout, ImageView badgeImage, TextView labelText,
      TextView extraText, ConstraintLayout overlayLayout, TextView footerText,
      ItemStateBinding containedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.thumbnail = thumbnail;
    this.infoLayout = infoLayout;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.extraText = extraText;
    this.overlayLayout = overlayLayout;
    this.footerText = footerText;
    this.containedBinding = containedBinding;
    // The link uses the stored field and must happen after the assignment above it.
    setContainedBinding(this.containedBinding);
  }
}
