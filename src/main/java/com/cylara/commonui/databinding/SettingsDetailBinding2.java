/*
 * Binds a screen in which a drawer layout holds a window container with an error-view include, and
 * a card with a toolbar include and a web view. Setting the view model registers it for
 * observation, and its property changes arrive in onFieldChange, which sets bits in dirtyFlags. A
 * later executeBindings pass snapshots those bits and reads only the view-model properties they
 * call for. It pushes them into the error view, the toolbar and the web view, then runs the two
 * included bindings.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.settings.SettingsFragment;
import com.cylara.commonui.viewmodel.SettingsDetailViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.model.DataError;

public class SettingsDetailBinding2 extends SettingsDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six binding slots: 0 drawer, 1 window container, 2 card, 3 web view, 4 toolbar
    // include and 5 error include. Each setIncludes call gives the parent slot, the layout tag,
    // the slot the include fills and its layout id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"view_data_load_error"},
            new int[] {5},
            new int[] {LayoutIds.view_data_load_error});
        sIncludes.setIncludes(2, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {LayoutIds.view_toolbar});
    sViewsWithIds = null;
  }
  @NonNull
  private final FitSystemWindowFrameLayout windowContainer;

  @Nullable
  private final ErrorBinding errorView;

  @NonNull
  private final CardView card;

  /**
   * The bits are 0x1 data error, 0x2 toolbar, 0x4 view model, 0x8 HTML content and 0x10 full
   * refresh. The constructor's invalidateAll replaces the starting all-ones value with 0x10.
   */
  private long dirtyFlags = -1L;

  public SettingsDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (DrawerLayout) bindings[0]
        , (HeaderToolbarBinding) bindings[4]
        , (WebView) bindings[3]
        );
    this.drawerLayout.setTag(null);
    this.windowContainer = (FitSystemWindowFrameLayout) bindings[1];
    this.windowContainer.setTag(null);
    this.errorView = (ErrorBinding) bindings[5];
    // Registers the error include as a child, so the base class tracks it together with this
    // binding.
    setContainedBinding(this.errorView);
    this.card = (CardView) bindings[2];
    this.card.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // Included bindings keep their own dirty state, so they are invalidated separately, and
    // hasPendingBindings likewise asks both of them.
    includedBinding.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    if (errorView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.settingsDetailViewModel == variableId) {
      setViewModel((SettingsDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsDetailViewModel viewModel) {
    // Slot 2 matches the view-model case in onFieldChange, so later property notices from this
    // object mark the right bits.
    updateRegistration(2, viewModel);
    this.settingsDetailViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.settingsDetailViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedBinding.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataErrorChanged((DataError) object, fieldId);
      case 1 :
        return onToolbarChanged((HeaderToolbarBinding) object, fieldId);
      case 2 :
        return onViewModelChanged((SettingsDetailViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onDataErrorChanged(DataError DataError, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onToolbarChanged(HeaderToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * A whole-object notice marks the view model dirty. A dataError notice reuses bit 0x1, so it
   * takes the same error-update path as a change inside the error object itself.
   */
  private boolean onViewModelChanged(SettingsDetailViewModel ViewModel, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.htmlContent) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.dataError) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsDetailViewModel viewModel = this.settingsDetailViewModel;
    DataError viewModelDataError = null;
    String viewModelHtmlContent = null;
    // Mask 0x1d covers every bit that needs a view-model read: error 0x1, model 0x4, HTML 0x8 and
    // full refresh 0x10.
    if ((dirtyFlags & 0x1dL) != 0) {



        if ((dirtyFlags & 0x15L) != 0) {
              if (viewModel != null) {
                // read viewModel.dataError
                viewModelDataError = viewModel.getDataError();
              }
              // Observation moves to the current error object, or is dropped when it is null, so
              // changes inside that object reach case 0.
              updateRegistration(0, viewModelDataError);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                  // read viewModel.htmlContent
                  viewModelHtmlContent = viewModel.getHtmlContent();
                }
        }
    }
    // Example: an htmlContent change sets only 0x8. That misses mask 0x15 and hits mask 0x1c, so
    // the web view reloads while the error view is left alone.
    if ((dirtyFlags & 0x15L) != 0) {

      this.errorView.setError(viewModelDataError);
    }
    // Only a full refresh resets the enabled state and the toolbar's brand label, because no
    // observed property feeds either of them.
    if ((dirtyFlags & 0x10L) != 0) {

      this.errorView.setEnabledState(true);
          this.includedBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      SettingsFragment.loadUrlContent(this.webView, viewModelHtmlContent);
    }
    // The included bindings run last, so they see the values that were just pushed into them.
    executeBindingsOn(includedBinding);
    executeBindingsOn(errorView);
  }
}
