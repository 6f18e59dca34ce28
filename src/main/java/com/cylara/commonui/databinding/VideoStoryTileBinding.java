/*
 * Binds a video story card: a gradient background, either a series title or a title logo image,
 * and a border color that depends on whether the story was watched. The setters for the item, a
 * focus handler, a click handler and the watched flag set bits 1, 2, 4 and 8; invalidateAll sets
 * bit 16. executeBindings derives colors, text and visibility from the item's VideoStoryTile and
 * applies each group only when its bits changed. Clicks on the card reach onItemClick, which
 * publishes the stored focus-handler value through the click handler.
 */
package com.cylara.commonui.databinding;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.GradientBindingAdapter;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.VideoStoryTile;

public class VideoStoryTileBinding extends ItemImageBinding implements IndexedClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    VIEW_IDS = null;
  }

  // views
  @NonNull
  private final CardView cardView;

  @NonNull
  private final ConstraintLayout container;

  @NonNull
  private final TextView titleText;

  // variables
  @Nullable
  private final View.OnClickListener clickListener;

  // data binding
  private long dirtyFlags = -1L;

  public VideoStoryTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the card, the container, the ImageView that goes to the superclass as imageView,
    // and the title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private VideoStoryTileBinding(DataBindingComponent component, View root, Object[] childrenViews) {
    super(component, root, 0, (android.widget.ImageView) childrenViews[2]);
    this.cardView = (androidx.cardview.widget.CardView) childrenViews[0];
    this.cardView.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) childrenViews[1];
    this.container.setTag(null);
    this.titleText = (android.widget.TextView) childrenViews[3];
    this.titleText.setTag(null);
    this.imageView.setTag(null);
    this.setRootTag(root);
    // Built once, with this binding as its callback. It is attached to cardView only on a full
    // rebind (bit 16).
    clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {

        return true;
      }

      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    boolean variableSet = true;
    if (variableId == BindingVariables.item) {
      setVideoStoryTile((VideoStoryItem) object);
    } else if (variableId == BindingVariables.focusHandler) {
      setFocusHandler((AdapterItem<Pair<VideoStoryItem, View>>) object);
    } else if (variableId == BindingVariables.itemClickHandler) {
      setItemClickHandler((ItemEventRelay<Pair<VideoStoryItem, View>>) object);
    } else if (variableId == BindingVariables.watched) {
      // Unboxes to a primitive, so a null object for the watched id throws NullPointerException.
      setWatched((boolean) object);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public void setVideoStoryTile(@Nullable VideoStoryItem videoStoryTile) {
    this.item = videoStoryTile;
    // notify change
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  public void setFocusHandler(@Nullable AdapterItem<Pair<VideoStoryItem, View>> targetHandler) {
    this.clickHandler = targetHandler;
    // notify change
    synchronized (this) {
      // Bits 2 and 4 match no mask in executeBindings. Both handlers are read only in onItemClick,
      // at click time.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.focusHandler);
    super.requestRebind();
  }

  public void setItemClickHandler(@Nullable ItemEventRelay<Pair<VideoStoryItem, View>> targetHandler) {
    this.selectionHandler = targetHandler;
    // notify change
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BindingVariables.itemClickHandler);
    super.requestRebind();
  }

  public void setWatched(boolean watched) {
    this.isSelected = watched;
    // notify change
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BindingVariables.watched);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // field declarations
    long dirtyFlags = 0;
    VideoStoryItem item = null;
    boolean isSelected = false;
    int colorStart = 0;
    int colorEnd = 0;
    String tempTitle = null;
    VideoStoryTile backgroundGradient = null;
    BffImage temp = null;
    BffColor gradientStart = null;
    BffColor gradientEnd = null;
    boolean noImage = false;
    boolean showTitle = false;
    int tempColor = 0;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    item = this.item;
    isSelected = this.isSelected;

    // Mask 25 is the item (1), watched (8) or a full rebind (16). The item's VideoStoryTile is
    // fetched whenever any of these changed, because the gradient depends on both the item and the
    // watched flag.
    if ((dirtyFlags & 25) != 0) {
      if ((dirtyFlags & 24) != 0) {
        dirtyFlags |= (isSelected) ? 0x40L : 0x20L;
      }

      if (item != null) {
        backgroundGradient = item.getVideoStoryTile();
      }

      // Mask 17 is the item or a full rebind. noImage and showTitle are always opposite, so the
      // title text and the logo image get opposite visibility inputs, driven by whether the tile
      // has a title logo.
      if ((dirtyFlags & 17) != 0) {
        temp = (backgroundGradient != null ? backgroundGradient.getTitleLogo() : null);
        tempTitle = (backgroundGradient != null ? backgroundGradient.getSeriesTitle() : null);

        noImage = (temp != null);
        showTitle = (temp == null);
      }

      if (backgroundGradient != null) {
        gradientStart = backgroundGradient.getGradientStart();
        gradientEnd = backgroundGradient.getGradientEnd();
      }
      // A missing tile or missing gradient colors leave colorStart and colorEnd at 0.
      if (gradientStart != null) {
        colorStart = gradientStart.getColor();
      }
      if (gradientEnd != null) {
        colorEnd = gradientEnd.getColor();
      }

      // Mask 24 is watched or a full rebind. The border color comes from the watched resource when
      // isSelected is true, otherwise from the unwatched one.
      if ((dirtyFlags & 24) != 0) {
        tempColor = isSelected
            ? ViewDataBinding.getColorFromResource(cardView, ColorResources.discoveryBorderWatched)
            : ViewDataBinding.getColorFromResource(cardView, ColorResources.discoveryBorderUnwatched);
      }
    }

    if ((dirtyFlags & 16) != 0) {
      cardView.setOnClickListener(clickListener);
    }

    // Example: setWatched(true) sets only 8. 8 & 24 and 8 & 25 are nonzero, so the border and
    // gradient update, while 8 & 17 is zero and the title, logo and visibility stay as they were.
    if ((dirtyFlags & 24) != 0) {
      cardView.setCardBackgroundColor(tempColor);
    }

    if ((dirtyFlags & 25) != 0) {
      GradientBindingAdapter.setDiscoveryWatchedGradient(container, colorStart, colorEnd, isSelected);
    }

    if ((dirtyFlags & 17) != 0) {
      TextViewBindingAdapter.setText(titleText, tempTitle);
      titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(showTitle));
      this.imageView.setVisibility(BooleanConversionAdapters.booleanToVisibility(noImage));
      ImageBindingAdapter.setBffImage(this.imageView, temp, null, true);
      // Set only on API level 4 and above. The series title doubles as the logo image's
      // description.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.imageView.setContentDescription(tempTitle);
      }
    }
  }

  @Override
  public final void onItemClick(int position, View parameter) {
    // Reads both handlers at click time, and with no click handler set the click is dropped. The
    // value published is the one given to setFocusHandler, not the item.
    AdapterItem<Pair<VideoStoryItem, View>> firstItem = clickHandler;
    ItemEventRelay<Pair<VideoStoryItem, View>> selectionHandlerJavaLangObjectNull = selectionHandler;
    boolean selectionHandlerJavaLangObjectJavaLangObject = false;
    selectionHandlerJavaLangObjectJavaLangObject = (selectionHandlerJavaLangObjectNull) != (null);
    if (selectionHandlerJavaLangObjectJavaLangObject) {
      selectionHandlerJavaLangObjectNull.publishSelect(firstItem);
    }
  }
}
