/*
 * Binds a web view screen that includes two child layouts, a loading content layout and a toolbar,
 * plus a WebView found by id. It keeps almost no state of its own. Invalidation, pending-binding
 * checks, lifecycle owner changes and binding execution are all passed on to the two child
 * bindings, webViewContent and loadingContent. Its own dirty bits are 1 and 2 for viewModel
 * notifications from the two observed children and 4 for a full rebind. Only bit 4 acts directly,
 * by switching the loading state on.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;

public class WebViewContainerBinding extends WebContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // Five slots are mapped. Slot 0, the frame container, includes the loading layout into slot 3;
    // slot 1, the toolbar container, includes the toolbar layout into slot 2; slot 4 is the
    // WebView found by id.
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(0,
        new String[] {"auth_button_loading_content"},
        new int[] {3},
        new int[] {LayoutIds.auth_button_loading_content});
    INCLUDES.setIncludes(1,
        new String[] {"view_webview_toolbar"},
        new int[] {2},
        new int[] {LayoutIds.view_webview_toolbar});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(CommonUiViewIds.webViewVideoPlayer, 4);
  }

  // views
  @NonNull
  private final FrameLayout frameContainer;

  @NonNull
  private final LinearLayout toolbarContainer;

  // data binding
  private long dirtyFlags = -1L;

  public WebViewContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private WebViewContainerBinding(DataBindingComponent component, View root, Object[] childrenViews) {
    // The 2 is the number of observed local fields, matching cases 0 and 1 in onFieldChange.
    super(component, root, 2, (com.cylara.commonui.databinding.AuthButtonLoadingBinding) childrenViews[3],
        (com.cylara.commonui.databinding.ImageViewBinding) childrenViews[2], (android.webkit.WebView) childrenViews[4]);
    this.frameContainer = (android.widget.FrameLayout) childrenViews[0];
    this.frameContainer.setTag(null);
    this.toolbarContainer = (android.widget.LinearLayout) childrenViews[1];
    this.toolbarContainer.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    // The children are invalidated too, so a full rebind reaches their views and not only this
    // binding's flags.
    webViewContent.invalidateAll();
    loadingContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {

        return true;
      }
    }
    // Checked after the lock is released. A pending child binding counts as pending for the whole
    // screen.
    if (webViewContent.hasPendingBindings()) {
      return true;
    }
    if (loadingContent.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAuthChanged((ImageViewBinding) object, fieldId);
      case 1 :
        return onToolbarChanged((AuthButtonLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAuthChanged(ImageViewBinding AuthView, int fieldId) {
    if (fieldId == BindingVariables.viewModel) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarChanged(AuthButtonLoadingBinding ToolBarView, int fieldId) {
    if (fieldId == BindingVariables.viewModel) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    // No variables belong to this layout, yet every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both children receive the same owner, so any lifecycle-aware data they observe follows this
    // screen.
    webViewContent.setLifecycleOwner(lifecycleOwner);
    loadingContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // field declarations
    long dirtyFlags = 0;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only a full rebind sets loading to true. Bits 1 and 2 from child notifications cause no
    // change here beyond the child passes below.
    if ((dirtyFlags & 4) != 0) {
      loadingContent.setLoading(true);
    }
    // The children run their own pending bindings on every pass, whatever the flags, after this
    // binding's own step.
    ViewDataBinding.executeBindingsOn(webViewContent);
    ViewDataBinding.executeBindingsOn(loadingContent);
  }
}
