/*
 * Declares the abstract data binding for a browse screen layout: a concrete subclass passes in the
 * inflated views, and this class keeps fourteen of them as public final fields for callers to
 * read. It also holds two bindable variables, a MainViewModel2 and a section title, and declares
 * no setters for either of them here.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.main.viewmodel.MainViewModel2;

public abstract class ContentBrowseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final View headerDivider;
  @NonNull
  public final TextView subheaderText;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final BrowseFrameLayout leftFocusLayout;
  @NonNull
  public final BrowseFrameLayout rightFocusLayout;
  @NonNull
  public final TextView primaryLabel;
  @NonNull
  public final TextView secondaryLabel;
  @NonNull
  public final ImageView iconStart;
  @NonNull
  public final TextView iconEnd;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final View footerDivider;
  @NonNull
  public final TextView counterText;
  // variables
  @Bindable
  protected MainViewModel2 viewModel;
  @Bindable
  protected String sectionTitle;

  /**
   * Takes twenty-two views after the three base arguments but stores only fourteen of them.
   * headerFlagRule, heroBadgeBackground, heroBadgeIcon, leftColumn, primaryPill, secondaryPill,
   * overlayShade and vignetteOverlay are accepted and not kept. Three fields take differently
   * named arguments: headerText comes from headerFlagText, subheaderText from headerTitleText and
   * coverImage from imageView.
   */
  protected ContentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TextView headerFlagText, View headerFlagRule, View headerDivider,
      TextView headerTitleText, View heroBadgeBackground, ImageView heroBadgeIcon,
      ImageView imageView, BrowseFrameLayout leftFocusLayout, ConstraintLayout leftColumn,
      BrowseFrameLayout rightFocusLayout, TextView primaryLabel, View primaryPill,
      TextView secondaryLabel, View secondaryPill, ImageView iconStart, TextView iconEnd,
      View overlayShade, TextView footerText, View footerDivider, TextView counterText,
      View vignetteOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.headerText = headerFlagText;
    this.headerDivider = headerDivider;
    this.subheaderText = headerTitleText;
    this.coverImage = imageView;
    this.leftFocusLayout = leftFocusLayout;
    this.rightFocusLayout = rightFocusLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.counterText = counterText;
  }

}
