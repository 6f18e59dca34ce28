/*
 * Abstract binding for one slide tile. The subclass hands over the inflated views, and ten of them
 * are kept as public fields, including an included BrandLogoBinding. Eleven bindable variables
 * carry the slide item, its BffImage, the selection, focus and loading flags, a focus scale, the
 * click and focus listeners, and other inputs. No setters are declared here, and the root field
 * uses the fully qualified ConstraintLayout name, which is the same class the constructor imports.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout contentContainer;
  @NonNull
  public final View focusOverlay;
  @NonNull
  public final OptimizedImageView posterImage;
  @NonNull
  public final BrandLogoBinding loadingBinding;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView badgeText;
  // variables
  @Bindable
  protected SlideItem slideItem;
  @Bindable
  protected boolean isSelected;
  @Bindable
  protected boolean isFocused;
  @Bindable
  protected float focusScale;
  @Bindable
  protected BffImage slideMetadata;
  @Bindable
  protected ItemEventRelay<SlideItem> slideClickListener;
  @Bindable
  protected AdapterItem<SlideItem> slideFocusListener;
  @Bindable
  protected boolean isLoading;
  @Bindable
  protected PreviewCoordinator contentActionHandler;
  @Bindable
  protected GradientBackgroundEvent backgroundGradient;
  @Bindable
  protected GardatixAnalyticsData themeColors;

  /**
   * The dimOverlay argument is taken but not stored, and two fields are renamed from their
   * arguments: loadingBinding from loadingBrandLogo and progressBar from loadingProgress.
   */
  protected SlideBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentContainer, View dimOverlay,
      View focusOverlay, OptimizedImageView posterImage, BrandLogoBinding loadingBrandLogo,
      ProgressBar loadingProgress, TextView titleText, TextView subtitleText, TextView durationText,
      TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.focusOverlay = focusOverlay;
    this.posterImage = posterImage;
    this.loadingBinding = loadingBrandLogo;
    // Registering the included logo binding as contained routes any rebind it requests through
    // this binding; the call follows the assignment so that the object registered is the logo
    // binding itself.
    setContainedBinding(this.loadingBinding);
    this.progressBar = loadingProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.badgeText = badgeText;
  }

}
