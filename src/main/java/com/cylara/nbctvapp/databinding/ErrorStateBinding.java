/*
 * Binds an error-state screen to a NetworksViewModel2: a grid of network sections, a gradient
 * background on that grid, and an included error view fed with the current ErrorViewModel. Setting
 * the view model, or a change in the error, sections or gradient LiveData it exposes, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then re-reads only the affected chains,
 * re-registers their observers and pushes the values to the views. The included error binding
 * shares this binding's lifecycle owner and invalidation, and its pending work runs at the end of
 * each pass.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.main.helper.GradientBackground;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class ErrorStateBinding extends ErrorStateBindingBase {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Three binding slots: slot 0 is the root BrowseFrameLayout, slot 1 the grid and slot 2 the
      // included error layout, which setIncludes places inside view 0.
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
      sIncludes.setIncludes(0, 
          new String[] {"bff_error_data_view"},
          new int[] {2},
          new int[] {R.layout.bff_error_data_view});
      sViewsWithIds = null;
  }
  @Nullable
  private final BaseBinding bffErrorStateView;

  public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields match the five registration slots used below: error LiveData (0), gradient
    // LiveData (1), sections LiveData (2), the ErrorViewModel value (3) and the view model (4).
    super(bindingComponent, root, 5
        , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
        , (androidx.leanback.widget.VerticalGridView) bindings[1]
        );
    this.bffErrorStateView = (BaseBinding) bindings[2];
    setContainedBinding(this.bffErrorStateView);
    this.browseFrame.setTag(null);
    this.gridView.setTag(null);
    setRootTag(root);
    // Runs last so the first pass starts only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of all three masks in executeBindings (0x39, 0x34, 0x32), so assigning it
        // alone forces every branch to run.
        mDirtyFlags = 0x20L;
    }
    bffErrorStateView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work queued in the included error binding counts too, since executeBindings runs it at the
    // end of each pass.
    if (bffErrorStateView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included binding gets the same owner, so LiveData it observes follows this binding's
      // lifecycle.
      bffErrorStateView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Only variable id 75 is accepted; any other id returns false, and a value that is not a
      // NetworksViewModel2 fails the cast.
      switch(variableId) {
          case 75 :
              setViewModel((NetworksViewModel2) variable);
              return true;
      }
      return false;
  }

  public void setViewModel(@Nullable NetworksViewModel2 ViewModel) {
      // Slot 4 is re-pointed at the new view model, so its later change notifications reach
      // onViewModelChanged and the old one's no longer do.
      updateRegistration(4, ViewModel);
      this.viewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(75);
      super.requestRebind();
  }

  private boolean onErrorLiveDataChanged(MutableLiveData<ErrorViewModel> ErrorLiveData, int fieldId) {
    // Only fieldId 0, a change of the whole observed object, marks the binding dirty; returning
    // true makes the base class schedule a rebind.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onGradientChanged(LiveData<GradientBackground> Gradient, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onSectionsChanged(MutableLiveData<List<Section>> Sections, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * 0x8 reaches only the 0x39 branch, which hands the same ErrorViewModel to the included view
   * again.
   */
  private boolean onErrorViewModelChanged(ErrorViewModel ErrorViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onViewModelChanged(NetworksViewModel2 ViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, so each
    // case casts to the type registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onErrorLiveDataChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
      case 1 :
        return onGradientChanged((LiveData<GradientBackground>) object, fieldId);
      case 2 :
        return onSectionsChanged((MutableLiveData<List<Section>>) object, fieldId);
      case 3 :
        return onErrorViewModelChanged((ErrorViewModel) object, fieldId);
      case 4 :
        return onViewModelChanged((NetworksViewModel2) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving during the pass sets fresh bits
    // for the next one instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    NetworksViewModel2 viewModel = this.viewModel;
    java.util.List<com.cylara.data.model.api.bff.Section> viewModelSections = null;
    MutableLiveData<ErrorViewModel> viewModelErrorLiveData = null;
    com.cylara.commonui.components.ui.main.helper.GradientBackground viewModelGradientEventGradientValue = null;
    androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> viewModelGradientEventGradient = null;
    com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent viewModelGradientEvent = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.cylara.data.model.api.bff.Section>> viewModelSections1 = null;
    ErrorViewModel viewModelErrorLiveDataValue = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // Example: if only the sections LiveData fires, dirtyFlags is 0x4, so only the 0x34 branch
        // runs and the error and gradient chains are left alone.
        if ((dirtyFlags & 0x39L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorLiveData
                    viewModelErrorLiveData = viewModel.getErrorLiveData();
                }
                // Registering on each pass swaps the observer to the current LiveData; with a null
                // view model null is registered and the included view later receives a null
                // ErrorViewModel.
                updateLiveDataRegistration(0, viewModelErrorLiveData);


                if (viewModelErrorLiveData != null) {
                    // read viewModel.errorLiveData.value
                    viewModelErrorLiveDataValue = viewModelErrorLiveData.getValue();
                }
                updateRegistration(3, viewModelErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sections
                    viewModelSections1 = viewModel.getSections();
                }
                updateLiveDataRegistration(2, viewModelSections1);


                if (viewModelSections1 != null) {
                    // read viewModel.sections.value
                    viewModelSections = viewModelSections1.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gradientEvent
                    viewModelGradientEvent = viewModel.getGradientEvent();
                }


                if (viewModelGradientEvent != null) {
                    // read viewModel.gradientEvent.gradient
                    viewModelGradientEventGradient = viewModelGradientEvent.getGradient();
                }
                // The gradient LiveData is observed but the GradientBackgroundEvent holding it is
                // not, so replacing the event is only seen after a view model change or full
                // invalidation.
                updateLiveDataRegistration(1, viewModelGradientEventGradient);


                if (viewModelGradientEventGradient != null) {
                    // read viewModel.gradientEvent.gradient.getValue()
                    viewModelGradientEventGradientValue = viewModelGradientEventGradient.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x39L) != 0) {
        this.bffErrorStateView.setViewModel(viewModelErrorLiveDataValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientBackground(this.gridView, viewModelGradientEventGradientValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The sections list may be null when the view model or its LiveData is null or the
        // LiveData has no value yet.
        com.cylara.nbctvapp.networks.binding.NetworksBindingAdapters.bindNetworkSections(this.gridView, viewModel, viewModelSections);
    }
    // Runs after the new ErrorViewModel is handed over, so the included view updates in the same
    // pass.
    executeBindingsOn(bffErrorStateView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
