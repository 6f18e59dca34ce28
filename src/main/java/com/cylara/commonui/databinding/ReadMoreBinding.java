/*
 * Abstract holder for a read-more tile: it keeps the tile container and two text views that a
 * subclass passes in, plus bindable slots for an article, a listener, a list item and an item,
 * which subclasses fill.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.settings.ReadMoreHelper;
import com.cylara.logic.model.ShelfItem;

public abstract class ReadMoreBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.ShelfItem article;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.settings.ReadMoreHelper readMoreListener;
  @NonNull
  public final RelativeLayout tileContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected ReadMoreHelper listItem;

  @Bindable
  protected ShelfItem item;

  /**
   * The views are final and set once here; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected ReadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tileContainer, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tileContainer = tileContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
