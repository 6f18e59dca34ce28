/*
 * Binds the settings screen: a BrowseFrameLayout whose background follows a gradient LiveData, and
 * a HorizontalRecyclerView filled from a SettingsViewModel2. Two observer slots are used. Slot 1
 * watches the view model itself, and slot 0 watches the LiveData reached through
 * viewModel.gradientEvent.gradient, re-pointed on each bind that re-reads that path. Setters and
 * change callbacks set dirty bits, and executeBindings chooses the background, list-content and
 * spacing-decoration updates from those bits.
 */
package com.cylara.nbctvapp.databinding;

import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.adapters3.RecyclerViewBindingAdapter;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

public class FragmentSettingsTvBinding extends SettingsTvBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  @Nullable
  private static final SparseIntArray sViewsWithIds=null;

  /**
   * Bits: 0x1 gradient LiveData value changed, 0x2 view model replaced or changed as a whole, 0x8
   * full invalidation. The starting value of -1 sets every bit until invalidateAll narrows it to
   * 0x8.
   */
  private long dirtyFlags = -1;

  public FragmentSettingsTvBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, both found by tag: 0 is the BrowseFrameLayout that serves as root, and 1 is the
    // recycler.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsTvBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A localFieldCount of 2 reserves slot 0 for the gradient LiveData and slot 1 for the view
    // model.
    super(bindingComponent, root, 2, (BrowseFrameLayout) bindings[0], (HorizontalRecyclerView) bindings[1]
        );
    this.settingsLayout.setTag(null);
    this.settingsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 17 sets the view model and id 382 the screen size; any other id returns false.
    if (17 == variableId) {
      setViewModel((com.cylara.nbctvapp.settings.SettingsViewModel2) variable);
    }
    else if (382 == variableId) {
      setScreenSize((android.graphics.Point) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cylara.nbctvapp.settings.SettingsViewModel2 ViewModel) {
    // Slot 1 follows the current view model, and replacing the model drops observation of the
    // previous one.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  // The screen size is accepted but not used by this layout.
  public void setScreenSize(@Nullable Point screenSize) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the gradient LiveData and 1 is the view model; each marks the binding dirty
    // only for field id 0.
    switch (localFieldId) {
      case 0 :
        return updateLiveDataDirty((androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground>) object, fieldId);
      case 1 :
        return updateViewModelDirty((com.cylara.nbctvapp.settings.SettingsViewModel2) object, fieldId);
    }
    return false;
  }
  private boolean updateLiveDataDirty(androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean updateViewModelDirty(com.cylara.nbctvapp.settings.SettingsViewModel2 ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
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
    com.cylara.nbctvapp.settings.SettingsViewModel2 viewModel = this.viewModel;
    androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> viewModelGradientEventGradient = null;
    com.cylara.commonui.components.ui.main.helper.GradientBackground viewModelGradientEventGradientGetValue = null;
    com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent viewModelGradientEvent = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xb re-reads the gradient path for a new view model, a LiveData value change or a
        // full bind.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.gradientEvent
                    viewModelGradientEvent = viewModel.getGradientEvent();
                }


                // A null view model or a null gradient event leaves the LiveData null, so the
                // background is then set from a null value.
                if (viewModelGradientEvent != null) {
                    // read viewModel.gradientEvent.gradient
                    viewModelGradientEventGradient = viewModelGradientEvent.getGradient();
                }

            // This runs even when the LiveData is null, so slot 0 matches the path just read and a
            // LiveData from an earlier view model is no longer observed.
            updateLiveDataRegistration(0, viewModelGradientEventGradient);


            if (viewModelGradientEventGradient != null) {
                // read viewModel.gradientEvent.gradient.getValue()
                viewModelGradientEventGradientGetValue = viewModelGradientEventGradient.getValue();
            }
        }
    }

    // Example: a new gradient value sets 0x1. Since 0x1 & 0xb is non-zero, the background updates,
    // while 0x1 & 0xa is zero, so bindSettings is skipped.
    if ((dirtyFlags & 0xbL) != 0) {
      com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientBackground(this.settingsLayout, viewModelGradientEventGradientGetValue);
    }
    // List contents are rebound only for a new or wholly changed view model, or for a full bind.
    if ((dirtyFlags & 0xaL) != 0) {
      com.cylara.nbctvapp.binding.SettingsBindingAdapter.bindSettings(this.settingsList, viewModel);
    }
    // The spacing decoration is added only on a full bind, using the cell-spacing and
    // horizontal-padding dimensions from the list's resources.
    if ((dirtyFlags & 0x8L) != 0) {
        RecyclerViewBindingAdapter.addSpacingDecoration(this.settingsList, this.settingsList.getResources().getDimension(R.dimen.settings_cell_spacing), 0.0F, this.settingsList.getResources().getDimension(R.dimen.settings_horizontal_padding));
    }
  }
}
