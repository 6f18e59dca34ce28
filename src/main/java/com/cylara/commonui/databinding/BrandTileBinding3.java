/*
 * Binds a brand tile row: it shows the brand's white logo and display title from the BrandTileItem
 * held in the inherited item field, and forwards clicks on rootLayout to the registered
 * ItemEventRelay. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. Bit 1 marks the item, bit 2 the click handler and bit 4 a full
 * invalidation. The click handler is read when a click arrives, not during binding, so changing it
 * needs no view update.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.BrandTileItem;

public class BrandTileBinding3 extends ContentRowBinding implements IndexedClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // No included layouts and no id lookups: mapBindings finds all four views through their
    // binding tags alone.
    INCLUDES = null;
    VIEW_IDS = null;
  }

  // views
  @NonNull
  private final ConstraintLayout container;

  @NonNull
  private final AppCompatImageView logoView;

  @NonNull
  private final AppCompatTextView titleView;

  // variables
  @Nullable
  private final View.OnClickListener clickListener;

  // data binding
  private long dirtyFlags = -1L;

  public BrandTileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns four views in tag order. Slot 1 is the RelativeLayout handed to the
    // superclass as rootLayout, and slots 0, 2 and 3 are kept here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private BrandTileBinding3(DataBindingComponent component, View root, Object[] childrenViews) {
    super(component, root, 0, (android.widget.RelativeLayout) childrenViews[1]);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) childrenViews[0];
    this.container.setTag(null);
    this.logoView = (androidx.appcompat.widget.AppCompatImageView) childrenViews[2];
    this.logoView.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) childrenViews[3];
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // The listener is built once, with this binding as its callback and index 1. It is attached to
    // rootLayout only in a full-invalidation pass of executeBindings.
    clickListener = new IndexedClickListener(this, 1);
    // Leaves only bit 4 set, so the first executeBindings applies the item views and the click
    // listener together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than OR-ing into them. Bit 4 alone passes both the mask-5 and
      // mask-4 tests, so every view is rebound.
      dirtyFlags = 4;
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
    // Any id other than brandTileItem and itemClickHandler returns false. A known id with an
    // object of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BindingVariables.brandTileItem == variableId) {
      setBrandTile((BrandTileItem) object);
    } else if (BindingVariables.itemClickHandler == variableId) {
      setItemClickHandler((ItemEventRelay<BrandTileItem>) object);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public void setBrandTile(@Nullable BrandTileItem brandTile) {
    this.item = brandTile;
    // notify change
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.brandTileItem);
    super.requestRebind();
  }

  public void setItemClickHandler(@Nullable ItemEventRelay<BrandTileItem> itemAdapter) {
    this.itemAdapter = itemAdapter;
    // notify change
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.itemClickHandler);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // field declarations
    long dirtyFlags = 0;
    BrandTileItem brandTile = null;
    String logo = null;
    String brandTitle = null;
    BrandTile tempResponse = null;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    brandTile = this.item;

    // Mask 5 is the item (1) or a full invalidation (4). Example: setBrandTile leaves flags at 1,
    // so 1 & 5 is nonzero and the logo and title are refreshed, while 1 & 4 is zero and the
    // listener is not reattached. A null item or a null brand tile gives a null logo and a null
    // title.
    if ((dirtyFlags & 5) != 0) {
      tempResponse = ((brandTile != null) ? (brandTile.getBrandTile()) : (null));
      logo = ((tempResponse != null) ? (tempResponse.getWhiteBrandLogo()) : (null));
      brandTitle = ((tempResponse != null) ? (tempResponse.getDisplayTitle()) : (null));
      if ((dirtyFlags & 5) != 0) {
        // Content description is set only on API level 4 and above. It reuses the display title,
        // so the logo is described by the brand name.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
          this.logoView.setContentDescription(brandTitle);
        }
        ImageBindingAdapter.setImageUrl(logoView, logo, null);
        TextViewBindingAdapter.setText(titleView, brandTitle);
      }
    }
    if ((dirtyFlags & 4) != 0) {
      rootLayout.setOnClickListener(clickListener);
    }
  }
  @Override
  public final void onItemClick(int position, View parameter) {
    // Reads item and itemAdapter at click time, so the latest values set are the ones used. With
    // no handler the click is dropped; a null item is still published.
    BrandTileItem brandTile = item;
    ItemEventRelay<BrandTileItem> itemAdapterJavaLangObjectNull = itemAdapter;
    boolean itemAdapterJavaLangObjectJavaLangObject = false;
    itemAdapterJavaLangObjectJavaLangObject = (itemAdapterJavaLangObjectNull) != (null);
    if (itemAdapterJavaLangObjectJavaLangObject) {
      itemAdapterJavaLangObjectNull.publishRawItem(brandTile);
    }
  }
}
