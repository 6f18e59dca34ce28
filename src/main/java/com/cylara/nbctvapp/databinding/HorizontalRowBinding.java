/*
 * Abstract binding for a horizontal row that exposes the item list and title views. It carries a
 * SmartTileSection, a BffViewModel and a PreviewCoordinator as bindable variables and declares no
 * setters for them here.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class HorizontalRowBinding extends ViewDataBinding {

  // views
  @NonNull
  public final HorizontalRecyclerView itemList;
  @NonNull
  public final TextView titleText;
  // variables
  @Bindable
  protected SmartTileSection bffComponent;
  @Bindable
  protected BffViewModel viewModel;
  @Bindable
  protected PreviewCoordinator itemClickHandler;

  /**
   * The title field is filled from the argument named playerIdText, while the list argument is
   * stored under its own name.
   */
  protected HorizontalRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalRecyclerView itemList, TextView playerIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.titleText = playerIdText;
  }

}
