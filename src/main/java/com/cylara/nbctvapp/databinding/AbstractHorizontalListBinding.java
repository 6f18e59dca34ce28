/*
 * Abstract binding base that exposes the layout's HorizontalRecyclerView as a final public field
 * for callers to configure.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class AbstractHorizontalListBinding extends ViewDataBinding {
  @NonNull
    public final HorizontalRecyclerView recyclerView;
  /**
   * Passes the binding component, root and observed-field count straight to ViewDataBinding before
   * storing the list view.
   */
  protected AbstractHorizontalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, HorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
  }
}
