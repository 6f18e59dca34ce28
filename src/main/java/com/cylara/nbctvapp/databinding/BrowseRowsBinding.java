/*
 * Abstract base binding that holds a browse screen's views: two horizontal grids, a vertical grid,
 * two focus frames, a header with title and subtitle text, a loading view, an empty-state text and
 * a content frame. It also keeps a bindable BrandViewModel. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final public
 * field, leaving the actual binding to a subclass.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.brand.BrandViewModel;

public abstract class BrowseRowsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGridView rowList;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  @NonNull
  public final HorizontalGridView posterList;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final VerticalGridView rowsGrid;

  @NonNull
  public final BrowseFrameLayout rowsFocusFrame;

  @NonNull
  public final BrowseFrameLayout posterFocusFrame;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final FrameLayout contentFrame;

  @Bindable
  protected BrandViewModel viewModel;

  /**
   * Views arrive by position, so callers must keep this order: the two HorizontalGridViews, the
   * three AppCompatTextViews and the two BrowseFrameLayouts share types, and a swap would still
   * compile.
   */
  protected BrowseRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView rowList, ThreeDotLoadingView loadingView, HorizontalGridView posterList,
      LinearLayout header, AppCompatTextView titleText, AppCompatTextView subtitleText,
      VerticalGridView rowsGrid, BrowseFrameLayout rowsFocusFrame,
      BrowseFrameLayout posterFocusFrame, AppCompatTextView emptyText,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowList = rowList;
    this.loadingView = loadingView;
    this.posterList = posterList;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rowsGrid = rowsGrid;
    this.rowsFocusFrame = rowsFocusFrame;
    this.posterFocusFrame = posterFocusFrame;
    this.emptyText = emptyText;
    this.contentFrame = contentFrame;
  }
}
