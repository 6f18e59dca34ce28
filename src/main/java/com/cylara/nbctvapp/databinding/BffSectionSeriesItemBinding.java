/*
 * Binds one series tile in a section row. The SeriesItem's SeriesTile supplies the poster, title,
 * brand logo and gradient colours, the selected flag drives alpha, scale, title colour and preview
 * controls, and a click on the root publishes the item through the ItemEventRelay. Each setter ORs
 * its own bit into mDirtyFlags and requests a rebind. executeBindings takes those bits, recomputes
 * the values whose masks are hit, writes only those views and then runs the two included bindings.
 * Bit 0x200 is the full-rebind bit and appears in every mask, so invalidateAll from the
 * constructor makes the first pass set everything.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.nbctvapp.bindingadapters.ScaleBindings;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class BffSectionSeriesItemBinding extends TileBaseBinding
    implements ClickListener.ItemClickHandler {

  /**
   * The root (index 0) includes two layouts whose bindings land in slots 3 and 4 and become
   * videoPreview and brandLogo; 5 is the total number of slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null because every bound view is found by its tag rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Built once in the constructor and attached to the root only on a full rebind; it calls back
   * into onItemClick.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * The root ConstraintLayout from slot 0, kept here for the click listener and the scale and
   * gradient bindings.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[]{"video_preview_view", "brand_tile_logo_view"},
        new int[]{3, 4},
        new int[]{R.layout.video_preview_view, R.layout.brand_tile_logo_view});
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 and 0x2 for changes of the included bindings, 0x4 overlay, 0x8 selected, 0x10
   * compact, 0x20 item state, 0x40 gradient event, 0x80 item, 0x100 tile colours and 0x200 full
   * rebind; -1 keeps every bit set until invalidateAll replaces it with 0x200.
   */
  private long mDirtyFlags = -1L;

  public BffSectionSeriesItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BffSectionSeriesItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the poster, slot 2 the title, and slots 3 and 4 the included bindings; the 2 is
    // the number of local observable slots, which onFieldChange maps to videoPreview (0) and
    // brandLogo (1).
    super(bindingComponent, root, 2
        , (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[4]
        , (com.cylara.commonui.components.customview.OptimizedImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.cylara.nbctvapp.databinding.BrandLogoBinding) bindings[3]
    );
    // Clears the tags that mapBindings used to find these views.
    this.posterImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x200L;
    }
    videoPreview.invalidateAll();
    brandLogo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (videoPreview.hasPendingBindings()) {
      return true;
    }
    if (brandLogo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (179 == variableId) {
      setOverlay((PreviewCoordinator) variable);
    } else if (66 == variableId) {
      setSelected((boolean) variable);
    } else if (129 == variableId) {
      setCompact((boolean) variable);
    } else if (27 == variableId) {
      setItemState((ItemEventRelay<SeriesItem>) variable);
    } else if (348 == variableId) {
      setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
    } else if (195 == variableId) {
      setItem((SeriesItem) variable);
    } else if (56 == variableId) {
      setTileColors((GardatixAnalyticsData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores its field, ORs its bit under the lock, notifies observers of its id and
   * requests a rebind; bit 0x4 is tested only by the 0x204 mask, which hands the overlay to
   * videoPreview.
   */
  public void setOverlay(@Nullable PreviewCoordinator overlay) {
    this.mOverlay = overlay;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  /**
   * Bit 0x10 is tested only by the 0x210 mask, which passes compact to videoPreview.setLoop.
   */
  public void setCompact(boolean compact) {
    this.mCompact = compact;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  /**
   * No mask in executeBindings contains 0x20, so a new relay changes no view; onItemClick reads
   * mItemState at click time.
   */
  public void setItemState(@Nullable ItemEventRelay<SeriesItem> itemState) {
    this.mItemState = itemState;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  /**
   * Bit 0x40 reaches only the 0x2c8 block, which recomputes both gradient colours and passes the
   * event to bindGradientTransition.
   */
  public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
    this.mGradientEvent = gradientEvent;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(348);
    super.requestRebind();
  }

  /**
   * Bit 0x80 feeds both the 0x280 tile values and the 0x2c8 gradient binding.
   */
  public void setItem(@Nullable SeriesItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  /**
   * Bit 0x100 is tested only by the 0x300 mask, which hands the data to videoPreview.
   */
  public void setTileColors(@Nullable GardatixAnalyticsData tileColors) {
    this.mTileColors = tileColors;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    videoPreview.setLifecycleOwner(lifecycleOwner);
    brandLogo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onVideoPreviewChange((BrandLogoBinding) object, fieldId);
      }
      case 1: {
        return onBrandLogoChange((com.cylara.commonui.databinding.BrandLogoBinding3) object, fieldId);
      }
    }
    return false;
  }

  /**
   * A whole-object change (field id 0) of the included binding sets 0x1. No mask tests that bit,
   * but it keeps hasPendingBindings true until the next pass clears it.
   */
  private boolean onVideoPreviewChange(BrandLogoBinding videoPreview, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same as onVideoPreviewChange, with bit 0x2.
   */
  private boolean onBrandLogoChange(com.cylara.commonui.databinding.BrandLogoBinding3 brandLogo,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes that arrive mid-pass set new bits for
    // the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreviewCoordinator overlay = mOverlay;
    boolean selected = mSelected;
    boolean compact = mCompact;
    float posterImageAndroidDoubleSelectedAnimateScaleValue = 0;
    java.lang.String carouselItemSeriesSeriesTileWhiteBrandLogo = null;
    com.cylara.data.model.api.bff.SeriesTile carouselItemSeriesSeriesTile = null;
    int carouselItemSeriesSeriesTileGradientEndColor = 0;
    com.cylara.data.model.api.bff.BffColor carouselItemSeriesSeriesTileGradientEnd = null;
    int carouselItemSeriesSeriesTileGradientStartColor = 0;
    boolean carouselItemSeriesSeriesTileShouldShowBrandLogo = false;
    com.cylara.data.model.api.bff.BffImage carouselItemSeriesSeriesTilePosterImage = null;
    com.cylara.data.model.api.bff.BffColor carouselItemSeriesSeriesTileGradientStart = null;
    SeriesItem item = mItem;
    java.lang.String carouselItemSeriesSeriesTileTitle = null;
    GardatixAnalyticsData tileColors = mTileColors;
    GradientBackgroundEvent gradientEvent = mGradientEvent;
    java.lang.String carouselItemSeriesSeriesTileImageUrl = null;
    java.lang.String carouselItemSeriesSeriesTileBrand = null;
    int androidSelectedTitleTextFromResourcesTitleTextAndroidSelectedTitleTextFromResourcesTitleTextId = 0;

    // 0x2c8 is the union of full rebind, item, gradient event and selected, which are the inputs
    // of the gradient binding below.
    if ((dirtyFlags & 0x2c8L) != 0) {

      if ((dirtyFlags & 0x208L) != 0) {
        // flags reserved for the two branches of the selected state
        if (selected) {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x1000L;
        }
      }

      if ((dirtyFlags & 0x208L) != 0) {
        // Example: selected true gives alpha 1.0 and the white title colour; false gives 0.7 and
        // white70.
        posterImageAndroidDoubleSelectedAnimateScaleValue = ((selected) ? (1.0f) : (0.7f));
        androidSelectedTitleTextFromResourcesTitleTextAndroidSelectedTitleTextFromResourcesTitleTextId = getColorFromResource(titleText, ((selected) ? (com.cylara.cpc.core.R.color.white) : (R.color.white70)));
      }

      // The tile and its gradient colours are read on every 0x2c8 pass, not only when the item
      // changed, because bindGradientTransition needs both colours even when only the selection or
      // the event changed. A missing item, tile or colour leaves that colour at 0.
      if (item != null) {
        carouselItemSeriesSeriesTile = item.getSeriesTile();
      }

      if (carouselItemSeriesSeriesTile != null) {
        carouselItemSeriesSeriesTileGradientEnd = carouselItemSeriesSeriesTile.getGradientEnd();
        carouselItemSeriesSeriesTileGradientStart = carouselItemSeriesSeriesTile.getGradientStart();
      }

      if (carouselItemSeriesSeriesTileGradientEnd != null) {
        carouselItemSeriesSeriesTileGradientEndColor = carouselItemSeriesSeriesTileGradientEnd.getColor();
      }
      if (carouselItemSeriesSeriesTileGradientStart != null) {
        carouselItemSeriesSeriesTileGradientStartColor = carouselItemSeriesSeriesTileGradientStart.getColor();
      }
      // The remaining tile fields are read only when the item or a full rebind is dirty; a tile
      // without a poster image leaves the URL null.
      if ((dirtyFlags & 0x280L) != 0) {
        if (carouselItemSeriesSeriesTile != null) {
          carouselItemSeriesSeriesTileShouldShowBrandLogo = carouselItemSeriesSeriesTile.shouldShowBrandLogo();
          carouselItemSeriesSeriesTileWhiteBrandLogo = carouselItemSeriesSeriesTile.getWhiteBrandLogo();
          carouselItemSeriesSeriesTilePosterImage = carouselItemSeriesSeriesTile.getPosterImage();
          carouselItemSeriesSeriesTileTitle = carouselItemSeriesSeriesTile.getTitle();
          carouselItemSeriesSeriesTileBrand = carouselItemSeriesSeriesTile.getBrand();
        }
        if (carouselItemSeriesSeriesTilePosterImage != null) {
          carouselItemSeriesSeriesTileImageUrl = carouselItemSeriesSeriesTilePosterImage.getImageUrl();
        }
      }
    }
    // Selection also toggles the brand label, the root's scale and the preview controls;
    // View.setAlpha exists only from API level 11, hence the guard.
    if ((dirtyFlags & 0x208L) != 0) {
      this.brandLogo.setShowLabel(selected);
      ScaleBindings.setScaleOnFocusChange(mboundView0, selected);
      this.titleText.setTextColor(androidSelectedTitleTextFromResourcesTitleTextAndroidSelectedTitleTextFromResourcesTitleTextId);
      this.videoPreview.setShowControls(selected);
      if (getBuildSdkInt() >= 11) {
        this.posterImage.setAlpha(posterImageAndroidDoubleSelectedAnimateScaleValue);
      }
    }
    if ((dirtyFlags & 0x280L) != 0) {
      this.brandLogo.setShowBadge(carouselItemSeriesSeriesTileShouldShowBrandLogo);
      this.brandLogo.setBrandTitle(carouselItemSeriesSeriesTileBrand);
      this.brandLogo.setLogoUrl(carouselItemSeriesSeriesTileWhiteBrandLogo);
      // The gradient start colour, 0 when absent, also serves as the poster's ripple colour.
      RippleBindingAdapter.setImageRippleColor(this.posterImage, carouselItemSeriesSeriesTileGradientStartColor);
      ImageBindingAdapter.setOptimizedImageViewUrl(this.posterImage, carouselItemSeriesSeriesTileImageUrl);
      TextViewBindingAdapter.setText(this.titleText, carouselItemSeriesSeriesTileTitle);
      // videoPreview receives the whole SeriesItem, not just its tile.
      this.videoPreview.setItem(item);
    }
    // Only a full rebind attaches the click listener, since mCallback1 never changes.
    if ((dirtyFlags & 0x200L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x2c8L) != 0) {
      GradientBackgroundTransitionBindingAdapter.bindGradientTransition(mboundView0, gradientEvent, selected, carouselItemSeriesSeriesTileGradientStartColor, carouselItemSeriesSeriesTileGradientEndColor);
    }
    if ((dirtyFlags & 0x204L) != 0) {
      this.videoPreview.setOverlayViewModel(overlay);
    }
    if ((dirtyFlags & 0x210L) != 0) {
      this.videoPreview.setLoop(compact);
    }
    if ((dirtyFlags & 0x300L) != 0) {
      this.videoPreview.setAnalyticsData(tileColors);
    }
    // The included bindings are run on every pass, whichever bits were dirty.
    executeBindingsOn(videoPreview);
    executeBindingsOn(brandLogo);
  }

  @Override
  public final void onItemClick(int position, View view) {
    SeriesItem item = mItem;
    ItemEventRelay<SeriesItem> itemState = mItemState;
    boolean itemStateJavaLangObjectNull = false;

    itemStateJavaLangObjectNull = (itemState) != (null);
    if (itemStateJavaLangObjectNull) {
      itemState.publishRawItem(item);
    }
  }
}
