/*
 * Binds an OnboardingViewModel onto an onboarding screen with a root layout and three buttons. It
 * observes two slots: slot 1 holds the view model, and slot 0 holds the view model's contentHidden
 * ObservableBoolean. The root layout is shown when content is not hidden. executeBindings
 * re-registers slot 0 on every relevant pass, so the listener follows whichever ObservableBoolean
 * the view model currently returns. Button taps go through indexed click listeners to onItemClick,
 * which calls the matching view-model handler.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public class OnboardingBindingImpl2 extends OnboardingBinding3 implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven views with ids but no expressions take slots 4 to 10; the root layout and the
        // three buttons take slots 0 to 3, for 11 in total.
        sViewsWithIds.put(CommonUiViewIds.lottie_container, 4);
        sViewsWithIds.put(CommonUiViewIds.app_logo, 5);
        sViewsWithIds.put(CommonUiViewIds.providers_image, 6);
        sViewsWithIds.put(CommonUiViewIds.text_button_container, 7);
        sViewsWithIds.put(CommonUiViewIds.title, 8);
        sViewsWithIds.put(CommonUiViewIds.subtitle, 9);
        sViewsWithIds.put(CommonUiViewIds.button_container, 10);
    }

    public OnboardingBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the contentHidden boolean and 1 for the view
        // model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        mCallback2 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask as well, so the first pass sets the root visibility
                // and attaches all three click listeners.
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // Registering the new view model in slot 1 sends its notifications to onChangeViewModel,
        // which marks 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoolean(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        // ObservableBoolean reports a new value as a whole-object change, so any change to
        // contentHidden marks 0x1 and triggers a visibility pass.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelContentHidden = null;
        int booleanToVisibilityViewModelContentShown = 0;
        boolean viewModelContentHiddenGet = false;
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.viewModel;
        boolean viewModelContentShown = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContentHidden()
                    viewModelContentHidden = viewModel.getContentHidden();
                }
                // The registration runs even when the observable is null, so a view model that
                // stops supplying one also stops the old boolean from triggering rebinds.
                updateRegistration(0, viewModelContentHidden);

                if (viewModelContentHidden != null) {
                    // read viewModel.getContentHidden().get()
                    viewModelContentHiddenGet = viewModelContentHidden.get();
                }

                // read !viewModel.getContentHidden().get()
                viewModelContentShown = !viewModelContentHiddenGet;

                booleanToVisibilityViewModelContentShown = com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelContentShown);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(booleanToVisibilityViewModelContentShown);
        }
        // The listeners never change after construction, so they are attached only on the
        // invalidate pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.tertiaryButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // Each case reads the view model into a local first, so a tap with no view model set does
        // nothing; for example, the secondary button uses mCallback3, whose id 2 calls
        // onSecondaryButtonClicked.
        switch(sourceId) {
            case 3: {
                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    viewModel.onPrimaryButtonClicked();
                }
                break;
            }
            case 1: {
                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    viewModel.onTertiaryButtonClicked();
                }
                break;
            }
            case 2: {
                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    viewModel.onSecondaryButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
