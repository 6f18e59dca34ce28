/*
 * Binds a FrameLayout holding two included layouts, a shows list and an error view, to a
 * BffViewModel and a GridSection. dirtyFlags uses bit 1 for the view model's error LiveData, 2 for
 * the error item inside it, 4 for the view model, 8 for the grid data and 16 for full
 * invalidation. executeBindings forwards the view model and data to the list binding and unwraps
 * the error LiveData for the error binding, then runs both child bindings. Invalidation, pending
 * checks and the lifecycle owner are passed down to both children as well.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.GridSection;

public class BffBinding2 extends BffBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    // The includes sit in the view at index 0 and land in binding slots 1 and 2 with the given
    // layout ids, so mapBindings puts child bindings in those slots rather than views.
    includedLayouts.setIncludes(0, 
        new String[] {"view_shows", "bff_error_data_view"},
        new int[] {1, 2},
        new int[] {LayoutIds.view_shows, LayoutIds.bff_error_data_view});
    viewIds = null;
  }

  @Nullable
  private final BffRecyclerBinding viewShowsBinding;

  @Nullable
  private final ToggleBaseBinding errorBinding;

  @NonNull
  private final FrameLayout container;

  private long dirtyFlags = -1;

  public BffBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private BffBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: 0 is the error LiveData, 1 the current error item and 2 the view model.
    super(bindingComponent, root, 3);
    this.viewShowsBinding = (BffRecyclerBinding) bindings[1];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.viewShowsBinding);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.errorBinding = (ToggleBaseBinding) bindings[2];
    setContainedBinding(this.errorBinding);
    setRootTag(root);
    // Must come last, because invalidateAll dereferences both child bindings assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 16 rather than ORing, so only the invalidation bit is left, and that bit alone
        // passes every mask in executeBindings.
        dirtyFlags = 16;
    }
    viewShowsBinding.invalidateAll();
    errorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when this binding or either included binding has any.
    if (viewShowsBinding.hasPendingBindings()) {
        return true;
    }
    if (errorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
    }
    else if (BindingVariables.bffData == variableId) {
      setBffData((GridSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so their LiveData-driven bindings follow the same lifecycle
    // as this one.
    viewShowsBinding.setLifecycleOwner(lifecycleOwner);
    errorBinding.setLifecycleOwner(lifecycleOwner);
  }

  public void setViewModel(@Nullable BffViewModel ViewModel) {
    // Watches the view model as local field 2; bit 4 marks it dirty.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  public void setBffData(@Nullable GridSection BffData) {
    // Unlike the view model, the data is not registered for observation, so only a call to this
    // setter marks it dirty (bit 8).
    this.mBffData = BffData;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.bffData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Each local field id is cast to the type registered under it in executeBindings and
        // setViewModel.
        return onLiveDataChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
      case 1 :
        return onItemChanged((ErrorViewModel) object, fieldId);
      case 2 :
        return onViewModelChanged((BffViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(MutableLiveData<ErrorViewModel> LiveData, int fieldId) {
    // Only a whole-object change sets the bit; the three handlers below follow the same rule for
    // bits 1, 2 and 4.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemChanged(ErrorViewModel item, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(BffViewModel ViewModel, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ErrorViewModel> viewModelErrorLiveData = null;
    BffViewModel mViewModel = this.mViewModel;
    // read viewModel.ErrorLiveData
    ErrorViewModel viewModelErrorLiveDataGetValue = null;
    // read viewModel.ErrorLiveData.getValue()
    ErrorViewModel errorLiveDataGetValue = null;
    GridSection mBffData = this.mBffData;
    // Mask 23 = 16|4|2|1: the error LiveData is re-read when the view model, its LiveData or the
    // current error item changed, or when everything was invalidated.
    if ((dirtyFlags & 23L) != 0L) {
      // read viewModel.ErrorLiveData
      viewModelErrorLiveData = (mViewModel != null) ? mViewModel.getErrorLiveData() : null;
      // Re-pointing the registration on each pass means a new error value reaches
      // onLiveDataChanged and sets bit 1.
      updateLiveDataRegistration(0, viewModelErrorLiveData);
      if (viewModelErrorLiveData != null) {
          // read viewModel.ErrorLiveData.getValue()
          errorLiveDataGetValue = viewModelErrorLiveData.getValue();
      }
      viewModelErrorLiveDataGetValue = errorLiveDataGetValue;

      // Also watches the current error item itself as local field 1, so a whole-object change on
      // it sets bit 2.
      updateRegistration(1, errorLiveDataGetValue);
    }
    // Mask 20 = 16|4: the list gets the view model only when the view model changed or everything
    // was invalidated. Flags of 8 from setBffData skip this step and match only mask 24.
    if ((dirtyFlags & 20L) != 0) {

      this.viewShowsBinding.setBffViewModel(mViewModel);
    }
    if ((dirtyFlags & 24L) != 0) {

      this.viewShowsBinding.setBffItem(mBffData);
    }
    if ((dirtyFlags & 23L) != 0) {

      // The value passed is null when there is no view model or the LiveData holds no error.
      this.errorBinding.setViewModel(viewModelErrorLiveDataGetValue);
    }
    // Runs the child bindings now, so they update in the same pass as this one.
    executeBindingsOn(viewShowsBinding);
    executeBindingsOn(errorBinding);
  }
}
