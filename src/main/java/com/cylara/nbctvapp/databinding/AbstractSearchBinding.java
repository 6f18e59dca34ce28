/*
 * Abstract binding base for the TV search screen: it exposes the search layout's views, including
 * the query input, loading view, empty-state text and both grids, and holds a bindable
 * TvSearchViewModel. The toolbar and header fields are bindings of included layouts rather than
 * views. The constructor registers both of them as contained bindings of this parent.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.search.TvSearchViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  /**
   * toolbar is a nested ImageTextBinding, not a view; reach its views through it.
   */
  @NonNull
    public final ImageTextBinding toolbar;
    @NonNull
    public final BrowseFrameLayout browseContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final EditText queryInput;
    @NonNull
    public final LinearLayout resultsContainer;
    @NonNull
    public final VerticalGridView verticalGrid;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final HorizontalGridView horizontalGrid;
    @NonNull
    public final BaseBinding header;
  @Bindable
    protected TvSearchViewModel viewModel;
  protected AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextBinding toolbar, BrowseFrameLayout browseContainer, View divider,
      FrameLayout frameContainer, ThreeDotLoadingView loadingView, EditText queryInput,
      LinearLayout resultsContainer, VerticalGridView verticalGrid, TextView emptyText,
      HorizontalGridView horizontalGrid, BaseBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // setContainedBinding must follow the field assignment because it reads the stored
        // reference; it links the nested binding to this one so the child's rebinds are
        // coordinated through this parent.
        setContainedBinding(this.toolbar);
        this.browseContainer = browseContainer;
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.loadingView = loadingView;
        this.queryInput = queryInput;
        this.resultsContainer = resultsContainer;
        this.verticalGrid = verticalGrid;
        this.emptyText = emptyText;
        this.horizontalGrid = horizontalGrid;
        this.header = header;
        // The header binding is linked the same way.
        setContainedBinding(this.header);
  }
}
