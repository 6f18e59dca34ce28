/*
 * Binds an onboarding screen's root ConstraintLayout and progress bar to an OnboardingViewModel.
 * The root gets a gradient transition from two colour LiveData values, and the bar gets its
 * visibility, maximum and alpha. Setters and change callbacks only OR bits into mDirtyFlags under
 * the object lock and then ask for a rebind. executeBindings later takes and clears those bits in
 * one step and updates only the views whose bits are set. Each LiveData it reads is registered
 * under a fixed local field id (0 to 3, with the view model itself at 4), and onFieldChange maps
 * that id back to its bit.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public class ActivityOnboardingBinding extends OnboardingBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the fragment container is found by id, and it lands at slot 2 of the three-slot
        // bindings array. Slots 0 and 1 are the root and the progress bar, found through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.fragment_container, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local field ids, 0 to 4, which are the cases onFieldChange
        // handles.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tags were only needed by mapBindings to locate these views, so they are
        // cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view gets a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask in executeBindings, so
                // setting it rewrites all views.
                mDirtyFlags = 0x20L;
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
        // Only viewModel is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // Observes the new view model under local field id 4 so its own notifications reach
        // onChangeViewModel, replacing whatever was registered at that id.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view mask, so a new view model rereads all four LiveData values and
            // the plain progressMax value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id used at registration to its handler; an unknown id returns
        // false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGradientEnd((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelGradientStart((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressAlpha((MutableLiveData<Float>) object, fieldId);
            case 4 :
                return onChangeViewModel((OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(MutableLiveData<Boolean> ViewModelProgressVisible, int fieldId) {
        // A LiveData change is reported with the _all field id, so only that id sets the bit; any
        // other id is ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGradientEnd(MutableLiveData<Integer> ViewModelGradientEnd, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGradientStart(MutableLiveData<Integer> ViewModelGradientStart, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressAlpha(MutableLiveData<Float> ViewModelProgressAlpha, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingViewModel mViewModel = this.mViewModel;
        // Starts at 0 because only the gradient branch assigns it, and it must have a value when
        // that branch is skipped.
        int gradientStart = 0;
        boolean progressVisible;
        int progressMax;
        int gradientEnd;
        float progressAlpha;

        // 0x3f covers all six bits; when none is set nothing is read and every local keeps its
        // default.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means the visibility LiveData, the view model or a full rebind is dirty.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelProgressVisible = null;
                if (mViewModel != null) {
                    viewModelProgressVisible = mViewModel.getProgressVisible();
                }
                // With no view model this registers null, which drops the observer previously held
                // at id 0.
                updateLiveDataRegistration(0, viewModelProgressVisible);
                // safeUnbox turns a missing or null value into false.
                progressVisible = safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
            } else {
                progressVisible = false;
            }
            // progressMax comes from a plain getter that is not observed, so it is reread only
            // when the view model is replaced or everything is invalidated (mask 0x30).
            progressMax = (dirtyFlags & 0x30L) != 0 && mViewModel != null ? mViewModel.getProgressMax() : 0;
            // Both gradient colours share one branch, so a change to either end rereads both.
            // Example: only the start colour changes, bit 0x4 is set, 0x4 & 0x36 is nonzero, and
            // setGradientTransition gets the new start with the current end.
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<Integer> viewModelGradientEnd = null;
                LiveData<Integer> viewModelGradientStart = null;
                if (mViewModel != null) {
                    viewModelGradientEnd = mViewModel.getGradientEnd();
                    viewModelGradientStart = mViewModel.getGradientStart();
                }
                updateLiveDataRegistration(1, viewModelGradientEnd);
                updateLiveDataRegistration(2, viewModelGradientStart);
                Integer gradientEndValue = viewModelGradientEnd != null ? viewModelGradientEnd.getValue() : null;
                Integer gradientStartValue = viewModelGradientStart != null ? viewModelGradientStart.getValue() : null;
                gradientEnd = safeUnbox(gradientEndValue);
                gradientStart = safeUnbox(gradientStartValue);
            } else {
                gradientEnd = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Float> viewModelProgressAlpha = null;
                if (mViewModel != null) {
                    viewModelProgressAlpha = mViewModel.getProgressAlpha();
                }
                updateLiveDataRegistration(3, viewModelProgressAlpha);
                progressAlpha = safeUnbox(viewModelProgressAlpha != null ? viewModelProgressAlpha.getValue() : null);
            } else {
                progressAlpha = 0.0F;
            }
        } else {
            progressAlpha = 0.0F;
            progressVisible = false;
            progressMax = 0;
            gradientEnd = 0;
        }
        if ((dirtyFlags & 0x36L) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientTransition(this.rootLayout, gradientStart, gradientEnd);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(progressVisible));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressBar.setMax(progressMax);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.progressBar.setAlpha(progressAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
