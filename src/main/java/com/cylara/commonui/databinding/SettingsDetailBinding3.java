/*
 * Binds a settings screen whose RecyclerView is filled from a SettingsViewModel and a Fragment.
 * The view model is registered as an observable at local field 0, so its property notifications
 * come through onFieldChange and onViewModelChanged. Those notifications set dirty bits just as
 * the setters do. executeBindings treats every bit alike: any change recomputes the list from
 * resetState() and hands it, with the fragment, to SettingsBindingAdapter.bindSettingsData. Bit 1
 * is the view model, 2 the fragment, 4 a signedIn notification and 8 a full rebind.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.settings.SettingsViewModel;
import com.cylara.commonui.adapters2.SettingsBindingAdapter;
import com.cylara.logic.model.ListItem;

import java.util.List;

public class SettingsDetailBinding3 extends SettingsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    // Only the detail container needs an id lookup. It is placed in slot 2, the FrameLayout passed
    // to the superclass.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(CommonUiViewIds.settings_detail_container, 2);
  }

  // views
  @NonNull
  private final LinearLayout container;

  // data binding
  private long dirtyFlags = -1L;

  public SettingsDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }

  private SettingsDetailBinding3(DataBindingComponent component, View root, Object[] childrenViews) {
    // The 1 is the count of observed local fields, matching the single updateRegistration slot
    // used for the view model.
    super(component, root, 1, (androidx.recyclerview.widget.RecyclerView) childrenViews[1],
        (android.widget.FrameLayout) childrenViews[2]);
    this.recyclerView.setTag(null);
    this.container = (android.widget.LinearLayout) childrenViews[0];
    this.container.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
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
    // Local field 0 is the view model registered in setSettingsViewModel. Any other id falls
    // through and returns false.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((SettingsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true tells the binding framework that this change needs a rebind.
   */
  private boolean onViewModelChanged(SettingsViewModel ViewModel, int fieldId) {
    // An all-properties, viewModel or signedIn notification from the observed model marks the list
    // for rebinding; other property changes are ignored.
    if (fieldId == BindingVariables._all || fieldId == BindingVariables.viewModel) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.signedIn) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    boolean variableSet = true;
    if (BindingVariables.fragment == variableId) {
      setFragment((Fragment) object);
    } else if (BindingVariables.settingsViewModel == variableId) {
      setSettingsViewModel((SettingsViewModel) object);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setFragment(@Nullable Fragment fragment) {
    this.fragment = fragment;
    // notify change
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.fragment);
    super.requestRebind();
  }

  @Override
  public void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel) {
    // Registers the new view model in observed slot 0, replacing the previous registration, before
    // the field is stored and the bit is set.
    updateRegistration(0, settingsViewModel);
    this.settingsViewModel = settingsViewModel;
    // notify change
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.settingsViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // field declarations
    long dirtyFlags = 0;
    Fragment fragment = null;
    SettingsViewModel settingsViewModel = null;
    List<ListItem> resetState = null;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    fragment = this.fragment;
    settingsViewModel = this.settingsViewModel;

    // Mask 15 covers all four bits, so any change rebinds the whole list. Example: a signedIn
    // notification sets 4, 4 & 15 is nonzero, and resetState() is called again. A null view model
    // passes a null list to the adapter.
    if ((dirtyFlags & 15) != 0) {
      resetState = ((settingsViewModel != null) ? (settingsViewModel.resetState()) : (null));

      SettingsBindingAdapter.bindSettingsData(recyclerView, resetState, fragment);
    }
  }
}
