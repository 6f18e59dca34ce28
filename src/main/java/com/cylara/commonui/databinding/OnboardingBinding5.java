/*
 * Binds an OnboardingViewModel to the onboarding layout: the view model's primary and secondary
 * ClickCommands go to the two buttons, and its ObservableBoolean drives the content layout's
 * visibility. Setters and observer callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The view model is observed in slot 0 and its visible flag in slot 1, so a
 * change to either comes back through onFieldChange.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import core.util.command.ClickCommand;

public class OnboardingBinding5 extends OnboardingBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to indices in the bindings array used by the private constructor. Indices
        // 0 to 2 are the tagged views this class binds, and 3 to 8 are the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.lottie_container, 3);
        sViewsWithIds.put(CommonUiViewIds.providers_image, 4);
        sViewsWithIds.put(CommonUiViewIds.text_button_container, 5);
        sViewsWithIds.put(CommonUiViewIds.title, 6);
        sViewsWithIds.put(CommonUiViewIds.subtitle, 7);
        sViewsWithIds.put(CommonUiViewIds.button_container, 8);
    }
    /**
     * Bit 0x1 means the view model changed, 0x2 its visible flag, and 0x4 a full invalidation. The
     * all-ones start value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * One listener per button, created on first use and reused by swapping its ClickCommand on
     * later rebinds. buttonClickListener serves the secondary button and lottieClickListener the
     * primary one.
     */
    private OnboardingBinding5.FirstClickListener buttonClickListener;
    private OnboardingBinding5.SecondClickListener lottieClickListener;
    public OnboardingBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        // Moves the slot 0 observer to the new view model, so events from the previous one no
        // longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so that a change arriving while views
        // update sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingViewModel viewModel = this.viewModel;
        boolean androidDatabindingBoolean = false;
        ObservableBoolean visible = null;
        OnboardingBinding5.FirstClickListener viewModelOnSecondaryButtonClickListener = null;
        OnboardingBinding5.SecondClickListener viewModelOnPrimaryButtonClickListener = null;
        // 0x7 covers all three bits, so any change recomputes visibility. Only 0x5 (view model or
        // full invalidation) refreshes the click listeners, so a toggle of visible (0x2) leaves
        // the buttons alone.
        long dataBindingInternalAndroidDatabindingDirtyFlags0 = dirtyFlags & 0x7L;
        if (dataBindingInternalAndroidDatabindingDirtyFlags0 != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                ClickCommand<View> viewModelOnSecondaryButtonClick = null;
                ClickCommand<View> viewModelOnPrimaryButtonClick = null;
                if (viewModel != null) {
// read viewModel.onSecondaryButtonClick
// read viewModel.onPrimaryButtonClick
                    viewModelOnSecondaryButtonClick = viewModel.getOnSecondaryButtonClick();
                    viewModelOnPrimaryButtonClick = viewModel.getOnPrimaryButtonClick();
                }
                // A null command leaves the local listener null; that null is still set on the
                // button below, which clears its click handler.
                if (viewModelOnSecondaryButtonClick != null) {
                    if (buttonClickListener == null) {
                        buttonClickListener = new FirstClickListener();
                    }
                    viewModelOnSecondaryButtonClickListener = buttonClickListener.setValue(viewModelOnSecondaryButtonClick);
                }
                if (viewModelOnPrimaryButtonClick != null) {
                    if (lottieClickListener == null) {
                        lottieClickListener = new SecondClickListener();
                    }
                    viewModelOnPrimaryButtonClickListener = lottieClickListener.setValue(viewModelOnPrimaryButtonClick);
                }
            }
            if (viewModel != null) {
// read viewModel.visible
                visible = viewModel.getVisible();
            }
            // Re-registers slot 1 on the current ObservableBoolean, or on none when the view model
            // or its flag is null, so that a swapped view model's flag is the one observed.
            updateRegistration(1, visible);


            // A null view model or flag leaves the value false; through the negation below, the
            // content then gets the visibility for true.
            if (visible != null) {
// read viewModel.visible.get()
                androidDatabindingBoolean = visible.get();
            }
        }
// batch finished
        if ((dataBindingInternalAndroidDatabindingDirtyFlags0) != 0) {
            // the content is shown while viewModel.visible is false
            this.contentLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(!androidDatabindingBoolean));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.primaryButton.setOnClickListener(viewModelOnPrimaryButtonClickListener);
            this.secondaryButton.setOnClickListener(viewModelOnSecondaryButtonClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 alone matches both the 0x7 and 0x5 masks, so the next
            // pass refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the view model and 1 its visible flag.
        // Only a whole-object (_all) notification marks either dirty, and a true result asks the
        // base class to schedule a rebind.
        switch(localFieldId) {
            case 0 :
                return onViewModelChange((OnboardingViewModel) object, fieldId);
            case 1 :
                return onVisibleChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(OnboardingViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChange(ObservableBoolean visible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller can
        // tell that it was not applied.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    private OnboardingBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            );
        // Clears the layout tags on the three views bound here, then links the root view to this
        // binding and forces a first full bind through invalidateAll.
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private ClickCommand<View> value;
        /**
         * Stores the command and returns this listener, or returns null for a null command so that
         * the view ends up with no listener.
         */
        public FirstClickListener setValue(ClickCommand<View> value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.value.execute(callbackArg_0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private ClickCommand<View> value;
        public SecondClickListener setValue(ClickCommand<View> value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.value.execute(callbackArg_0);
        }
    }
}
