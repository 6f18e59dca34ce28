/*
 * Binds a splash layout whose only binding expression turns on the three-dot loading view; the
 * video view, error message frame and retry button are located and handed to the
 * LoadingOverlayBinding base. With no variables and no observed objects, the sole dirty bit is
 * 0x1, set by invalidateAll, so loading is switched on each time the binding is fully invalidated.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.oxygentv.androidtv.R;

public class SplashScreenBinding extends LoadingOverlayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids fill binding slots 2 to 4; slot 0 is the root container and slot 1 the
    // loading view, both reached through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splashVideoView, 2);
    sViewsWithIds.put(R.id.errorMessage, 3);
    sViewsWithIds.put(R.id.retryButtonSplash, 4);
  }
  @NonNull
  private final android.widget.FrameLayout splashContainer;

  public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.VideoView) bindings[2]
        );
    // Tags that marked these views during mapBindings are cleared once the views are held in
    // fields.
    this.loadingView.setTag(null);
    this.splashContainer = (android.widget.FrameLayout) bindings[0];
    this.splashContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // the loading animation is started on the first bind
        com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
