/*
 * Binds an onboarding screen's two buttons to an OnboardingViewModel. setViewModel stores the
 * model and observes it as field 0. The only view work in executeBindings is attaching two
 * IndexedClickListener instances on a full invalidation. Clicks then reach onItemClick, which
 * calls the primary or secondary handler on whichever view model is set at that moment.
 */
package com.cylara.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.listeners.IndexedClickListener;

public class OnboardingBindingImpl3 extends OnboardingBinding10 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // The exit text is mapped by id to slot 3; slot 0 is the root and slots 1 and 2 are the
        // buttons, four slots in all.
        viewIds.put(com.cylara.commonui.CommonUiViewIds.exit_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public OnboardingBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private OnboardingBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the observed-field count, matching registration slot 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only a full invalidation attaches
                // the listeners.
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
            setViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel) {
        // Moves observation to the new view model, so its property changes arrive in onFieldChange
        // as field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind pass but causes no view update, since the listeners read
            // mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel object, int fieldId) {
        // A BR.all notification marks the view model dirty; other property ids return false and
        // request nothing.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes during the pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
    }
    @Override
    public final void onItemClick(final int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // A null view model makes the click a no-op.
                com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
