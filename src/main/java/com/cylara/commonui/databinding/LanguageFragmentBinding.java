/*
 * Binds a two-option language screen to a LanguageViewModel, checking the first radio button when
 * the view model's resetState() returns true and the second when it does not. The view model is
 * observed through local field slot 0. A change notification covering all its properties marks it
 * dirty and schedules a rebind, while notifications for single properties are ignored. Dirty bits
 * are 0x1 for the view model and 0x2 for a full rebind.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel;

public class LanguageFragmentBinding extends LanguageOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from these ids; the superclass receives slot 4 before slot 3.
        sViewsWithIds.put(CommonUiViewIds.title, 3);
        sViewsWithIds.put(CommonUiViewIds.subtitle, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LanguageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LanguageFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A localFieldCount of 1 reserves one observed-field slot, which is used for the view
        // model.
        super(bindingComponent, root, 1,  (RadioButton) bindings[1], (RadioButton) bindings[2]
            , (TextView) bindings[4], (TextView) bindings[3]);
        this.optionOne.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit alone, which also discards the -1
                // start value on the first call from the constructor.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered in setViewModel.
                return onViewModelChanged((LanguageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LanguageViewModel model, int fieldId) {
        // Only a change notification covering all properties causes a rebind; returning false for
        // any other id tells the framework nothing here changed.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LanguageViewModel mViewModel) {
        // Moves the observation from the previous view model, if any, to the new one before the
        // field is replaced.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageViewModel mViewModel = this.mViewModel;
        boolean viewModelResetStateViewModelResetStateIsEnglishDefault = false;
        boolean flagViewModelResetStateInvViewModelResetStateIsEnglishDefault = false;


        if ((dirtyFlags & 0x3L) != 0) {
            if (mViewModel != null) {
                // Example: resetState() returning true checks optionOne and unchecks optionTwo,
                // while a null view model keeps the default false and leaves optionTwo checked.
                viewModelResetStateViewModelResetStateIsEnglishDefault = mViewModel.resetState();
            }
            // the second option is checked whenever the first one is not
            flagViewModelResetStateInvViewModelResetStateIsEnglishDefault = !viewModelResetStateViewModelResetStateIsEnglishDefault;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionOne, viewModelResetStateViewModelResetStateIsEnglishDefault);
            CompoundButtonBindingAdapter.setChecked(this.optionTwo, flagViewModelResetStateInvViewModelResetStateIsEnglishDefault);
        }
    }
}
