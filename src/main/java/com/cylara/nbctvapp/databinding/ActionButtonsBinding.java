/*
 * Binds a two-button sign-out layout to a SignOutViewModel. The private constructor takes the root
 * RelativeLayout and two Buttons from the mapped view array, gives each button a ClickListener
 * with its own id, and marks everything dirty. setViewModel registers the model as observed field
 * 0 and requests a rebind. executeBindings then clears the dirty flags and attaches the listeners.
 * Clicks return through onItemClick, which calls cancelSignOut for id 1 and confirmSignOut for id
 * 2, and does nothing when no model is set. mDirtyFlags is shared state, and every read or write
 * of it synchronizes on this.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.viewmodel.SignOutViewModel;

public class ActionButtonsBinding extends SignOutActivityBinding implements ClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  /**
   * Starts with every bit set, but the constructor's final invalidateAll overwrites it with 0x2,
   * so the first executeBindings attaches the click listeners.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final Button firstButton;

  @NonNull
  private final Button secondButton;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  public ActionButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views: the root layout at index 0 and the two buttons at 1 and 2, the indices the
    // private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  @Override
  public void setViewModel(@Nullable SignOutViewModel ViewModel) {
    // Observes the model as local field 0, so its change notifications reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 makes hasPendingBindings report true, but executeBindings only acts on 0x2, so
      // this bit alone changes no view.
      mDirtyFlags |= 0x1L;
    }
    // 75 is the same variable id that setVariable matches.
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under one lock means flags set by another thread during binding are
    // kept for the next pass rather than lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 triggers this: dirtyFlags 0x1 from setViewModel skips it, while 0x3 reattaches
    // both listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(mCallback3);
      this.secondButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this binding has no such variable; a null
    // value still reaches setViewModel.
    if (75 == variableId) {
      setViewModel((SignOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so a pending 0x1 is replaced by 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the slot filled by setViewModel, is handled; any other slot returns
        // false.
        return onViewModelChanged((SignOutViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(SignOutViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets the view-model bit and returns true; other property ids leave the
      // flags unchanged and return false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private ActionButtonsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed slot, 0, used by setViewModel.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.firstButton = (Button) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (Button) bindings[2];
    this.secondButton.setTag(null);
    // The root and both buttons have had their layout tags cleared above, and the root is now
    // tagged with this binding.
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 1);
    mCallback4 = new ClickListener(this, 2);
    // Must run after both callbacks are assigned, since the first executeBindings attaches
    // mCallback3 and mCallback4.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    if (sourceId == 2) {
      _internalCallbackOnItemClick1(sourceId, callbackArg_0);
    } else if (sourceId == 1) {
      // localize variables for thread safety
      // viewModel
      SignOutViewModel ViewModel = this.mViewModel;
      // viewModel != null
      boolean ViewModelJavaLangObjectNull = false;


      ViewModelJavaLangObjectNull = (ViewModel) != (null);
      // With no view model set, the click on id 1 is ignored.
      if (ViewModelJavaLangObjectNull) {

        ViewModel.cancelSignOut();
      }
    }
  }
  private void _internalCallbackOnItemClick1(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    SignOutViewModel ViewModel = this.mViewModel;
    // viewModel != null
    boolean ViewModelJavaLangObjectNull = false;


    ViewModelJavaLangObjectNull = (ViewModel) != (null);
    if (ViewModelJavaLangObjectNull) {

      // Reached for sourceId 2, the id given to the listener on secondButton; it is ignored when
      // no model is set.
      ViewModel.confirmSignOut();
    }
  }
}
