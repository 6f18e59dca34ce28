/*
 * Binds one slide of a brand slideshow row: it copies the slide tile's texts, image, gradient
 * colour and viewed percentage onto its views and an included brand-logo binding, and sizes the
 * lead image from a dimension calculator. Each setter stores its variable, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose inputs changed. Taps and long presses on the content layout reach the shared click relay
 * through indexed listeners.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.base.adapters.binding.LeadDimensionBindingAdapter;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.listeners.IndexedLongClickListener;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class BffBrandSlideshowItemV21Binding extends SlideItemBinding3 implements IndexedClickListener.ClickCallback, IndexedLongClickListener.LongClickCallback {
  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @SuppressWarnings("unused")
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout contentLayout;

  @Nullable
  private final BrandLogoBinding3 brandLogoBinding;

  @Nullable
  private final View.OnClickListener clickListener;

  @Nullable
  private final View.OnLongClickListener longClickListener;

  // dirty flag
  private long dirtyFlags = -1L;

  static {
    // Ten binding slots. View index 8 holds the included brand_tile_logo_view layout, whose
    // binding is stored in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(8, new String[]{"brand_tile_logo_view"}, new int[]{9}, new int[]{LayoutIds.brand_tile_logo_view});
    sViewsWithIds = null;
  }

  public BffBrandSlideshowItemV21Binding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private BffBrandSlideshowItemV21Binding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // Slot order matters: each index must match the tag that mapBindings found for that view in
    // the inflated layout.
    super(_bindingComponent, root, 0, (FrameLayout) bindings[8], (View) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6]);
    // Clears the layout tags that mapBindings used to find the views, so they don't stay on the
    // live views.
    this.root.setTag(null);
    this.divider.setTag(null);
    this.image.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.brandLogoBinding = (BrandLogoBinding3) bindings[9];
    // Registering the included logo binding ties it to this binding's lifecycle and rebinds.
    setContainedBinding(this.brandLogoBinding);
    this.progress.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.description.setTag(null);
    this.badge.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 are passed back as the position to onItemClick and onItemLongClick.
    this.clickListener = new IndexedClickListener(this, 1);
    this.longClickListener = new IndexedLongClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Bit 0x10 means rebind everything; it is the only bit that installs the click listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    // The included logo binding is invalidated too, so both layouts redraw on the next pass.
    brandLogoBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work in the included logo binding also counts, so a caller waiting for a clean state
   * waits for both layouts.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (brandLogoBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns false for an id this layout doesn't use, so the caller can tell the variable was not
   * applied. The casts are unchecked: a value of the wrong type fails with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((AdapterItem<SlideItem>) variable);
    }
    else if (BR.slideItem == variableId) {
      setSlideItem((SlideItem) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((ItemEventRelay<SlideItem>) variable);
    }
    else if (BR.dimensionCalculator == variableId) {
      setDimensionCalculator((LeadDimensionCalculator) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1. No view update reads this bit, because onItemClick reads the presenter field only
   * when a tap happens.
   */
  public void setPresenter(@Nullable AdapterItem<SlideItem> presenter) {
    this.presenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  /**
   * Bit 0x2 drives every view that depends on the slide tile.
   */
  public void setSlideItem(@Nullable SlideItem slideItem) {
    this.slideItem = slideItem;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.slideItem);
    super.requestRebind();
  }
  /**
   * Bit 0x4. Like the presenter, the handler is read only at click time.
   */
  public void setClickHandler(@Nullable ItemEventRelay<SlideItem> clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  /**
   * Bit 0x8 drives only the lead image's width and height.
   */
  public void setDimensionCalculator(@Nullable LeadDimensionCalculator dimensionCalculator) {
    this.dimensionCalculator = dimensionCalculator;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.dimensionCalculator);
    super.requestRebind();
  }

  /**
   * The included logo binding gets the same owner, so any lifecycle-aware data it observes follows
   * this item's lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    brandLogoBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * There are no observable local fields (the count passed to super is 0), so no field change ever
   * triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a setter called while views are updating
    // sets its bit again and schedules a new pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SlideItem slideItem = this.slideItem;
    LeadDimensionCalculator dimensionCalculator = this.dimensionCalculator;
    String largeImageUrl = null;
    String ctaText = null;
    String logoUrl = null;
    String brandTitle = null;
    String titleText = null;
    String subtitleText = null;
    String badgeText = null;
    boolean showBrandLogo = false;
    boolean showTitleText = false;
    boolean showProgress = false;
    int badgeGradientStart = 0;
    int progressPercent = 0;
    int leadImageHeight = 0;
    int leadImageWidth = 0;

    // Mask 0x12 covers a new slide item (0x2) or a full rebind (0x10).
    if ((dirtyFlags & 0x12L) != 0) {
      SlideTile slideTile = null;
      SlideTile progressSlideTile = null;
      Cta cta = null;
      BffColor gradientStart = null;
      BffImage slideImage = null;
      CtaLink ctaLink = null;
      float percentViewed = 0.0F;

      // Each missing link in the chain leaves its defaults (null text, 0 colour, false flags), so
      // the views are cleared rather than keeping old values.
      if (slideItem != null) {
        slideTile = slideItem.getSlideTile();
        progressSlideTile = slideItem.getSlideTile();
      }

      if (slideTile != null) {
        cta = slideTile.getCta();
        logoUrl = slideTile.getWhiteBrandLogo();
        brandTitle = slideTile.getBrand();
        gradientStart = slideTile.getGradientStart();
        showBrandLogo = slideTile.shouldShowBrandLogo();
        titleText = slideTile.getTitle();
        subtitleText = slideTile.getSecondaryTitle();
        badgeText = slideTile.getVideoTitle();
        slideImage = slideTile.getImage();
        showTitleText = slideTile.shouldShowTitle();
      }

      if (progressSlideTile != null) {
        percentViewed = progressSlideTile.getPercentViewed();
      }

      if (cta != null) {
        ctaLink = cta.getCtaLink();
      }

      if (gradientStart != null) {
        badgeGradientStart = gradientStart.getColor();
      }

      if (slideImage != null) {
        largeImageUrl = slideImage.getImageUrl();
      }

      // The percentage is scaled and cast with truncation. For example, 0.375 gives 37.5 and a
      // progress of 37, and 0.999 gives 99.
      float percentViewedScaled = percentViewed * 100.0F;
      // Only a positive value shows the bar; zero or a negative value hides it.
      showProgress = percentViewed > 0.0F;

      if (ctaLink != null) {
        ctaText = ctaLink.getText();
      }

      progressPercent = (int) percentViewedScaled;
    }
    // Mask 0x18 covers a new calculator (0x8) or a full rebind. With no calculator, width and
    // height stay 0 but are still applied below.
    if ((dirtyFlags & 0x18L) != 0 && dimensionCalculator != null) {
      leadImageHeight = dimensionCalculator.getHeight();
      leadImageWidth = dimensionCalculator.getWidth();
    }

    if ((dirtyFlags & 0x12L) != 0) {
      this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(showTitleText));
      RippleBindingAdapter.setImageRippleColor(this.image, badgeGradientStart);
      // The fallback drawable is passed along with the URL, so a null URL still has something to
      // show.
      ImageBindingAdapter.setImageUrl(this.image, largeImageUrl, getDrawableFromResource(this.image, DrawableIds.fallback01));
      this.brandLogoBinding.setShowBadge(showBrandLogo);
      this.brandLogoBinding.setBrandTitle(brandTitle);
      this.brandLogoBinding.setLogoUrl(logoUrl);
      this.progress.setProgress(progressPercent);
      this.progress.setVisibility(BooleanConversionAdapters.booleanToVisibility(showProgress));
      TextViewBindingAdapter.setText(this.title, titleText);
      this.title.setVisibility(BooleanConversionAdapters.booleanToVisibility(showTitleText));
      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
      TextViewBindingAdapter.setText(this.description, ctaText);
      TextViewBindingAdapter.setText(this.badge, badgeText);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      LeadDimensionBindingAdapter.setLeadDimensions(this.image, leadImageWidth, leadImageHeight);
    }
    // The listener objects are final, so they only need installing on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      this.contentLayout.setOnClickListener(clickListener);
      this.contentLayout.setOnLongClickListener(longClickListener);
    }
    // The included logo binding runs last, after it has received this pass's badge, title and logo
    // values.
    executeBindingsOn(brandLogoBinding);
  }

  /**
   * Publishes the presenter, not the slide item, to the relay. With no relay set, the tap is
   * ignored.
   */
  @Override
  public final void onItemClick(int position, View view) {
    AdapterItem<SlideItem> presenter = this.presenter;
    ItemEventRelay<SlideItem> clickHandler = this.clickHandler;
    boolean clickHandlerJavaLangObjectNull = false;

    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
      clickHandler.publishSelect(presenter);
    }
  }

  /**
   * Returns the relay's answer to publishItem. With no relay it returns false, so Android treats
   * the long press as not handled.
   */
  @Override
  public final boolean onItemLongClick(int position, View view) {
    SlideItem slideItem = this.slideItem;
    ItemEventRelay<SlideItem> clickHandler = this.clickHandler;
    boolean clickHandlerJavaLangObjectNull = false;
    boolean clickHandlerPublishItemSlideItem = false;

    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
      clickHandlerPublishItemSlideItem = clickHandler.publishItem(slideItem);
    }
    return clickHandlerPublishItemSlideItem;
  }
}
