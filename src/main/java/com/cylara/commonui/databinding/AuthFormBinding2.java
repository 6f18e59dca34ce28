/*
 * Binds an email-confirmation form to an AuthViewModel: the title shows the email, the action
 * frame and checkbox container are tinted from validator state and AuthData colors, and an
 * included loading layout and the policy text follow the Apple auth handler's loading flag.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads just the values whose bits are
 * set, re-registers what it read, and pushes the results to the views. Checkbox toggles are
 * written back to the validator, and frame clicks become a view model action.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.ColorIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AppleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

/**
 * Implementing ClickCallback lets the IndexedClickListener on rootFrame call back into
 * onItemClick.
 */
public class AuthFormBinding2 extends AuthAppleSignInConfirmEmailBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // The table has one entry per binding slot, 10 in all. The view in slot 4, rootFrame,
        // holds the auth_button_loading_content include, whose binding lands in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(4, 
            new String[] {"auth_button_loading_content"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
    }
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views found only by id take slots 7 to 9. No expression updates them; they are only
        // handed to the superclass constructor.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.cylara.commonui.CommonUiViewIds.linked_message, 7);
        VIEWS_WITH_IDS.put(com.cylara.commonui.CommonUiViewIds.accept_policy_container, 8);
        VIEWS_WITH_IDS.put(com.cylara.commonui.CommonUiViewIds.video_viewing_policy_textview, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.cylara.commonui.databinding.AuthButtonLoadingBinding loadingBinding;
    @NonNull
    private final android.widget.TextView policyTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootFrameAndroidViewViewOnClickListener;
    /**
     * Runs when the checkbox's checked state changes, once executeBindings has registered it
     * through CompoundButtonBindingAdapter.setListeners. It copies the new state into the
     * validator's ObservableBoolean; if that value changes, its notification reaches
     * onCheckedChanged and schedules a rebind.
     */
    private androidx.databinding.InverseBindingListener agreementCheckBoxandroidCheckedAttrChanged =         new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of agreementCheckBox.isChecked()
                //         is viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked().set(checked)
                boolean agreementCheckBoxIsChecked = agreementCheckBox.isChecked();
                // The view model is read from the field on every change, so the current one is
                // used. If the view model, validator or observable is null, the toggle is dropped
                // and nothing is stored.
                AuthViewModel viewModel = AuthFormBinding2.this.viewModel;
                if (viewModel != null) {
                    AuthValidator validator = viewModel.getValidator();
                    if (validator != null) {
                        ObservableBoolean videoViewingPolicyCheckboxCheckedObjGet = validator.getIsVideoViewingPolicyCheckboxChecked();
                        if (videoViewingPolicyCheckboxCheckedObjGet != null) {
                            videoViewingPolicyCheckboxCheckedObjGet.set(agreementCheckBoxIsChecked);
                        }
                    }
                }
            }
        };

    /**
     * Dirty bits are 0x1 for the checkbox observable, 0x2 for the action-enabled observable, 0x4
     * for the loading observable, 0x8 for the validator, 0x10 for the view model, 0x20 for the
     * email and 0x40 for a full invalidation. Inside executeBindings, 0x80/0x100, 0x200/0x400 and
     * 0x800/0x1000 record false/true results, and these steer which AuthData colors are read.
     * Every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public AuthFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 10-slot array using the include and id
        // tables above; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private AuthFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, matching updateRegistration indexes 0 to 4 and the
        // cases in onFieldChange. The slots hold 0 rootLayout, 1 titleText, 2 confirmLayout, 3
        // agreementCheckBox, 4 rootFrame, 5 policyTextView and 6 the loading include.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.cylara.commonui.widgets.AgreementSpannableTextView) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (com.cylara.commonui.databinding.AuthButtonLoadingBinding) bindings[6];
        // Marks the include as contained by this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.loadingBinding);
        this.policyTextView = (android.widget.TextView) bindings[5];
        this.policyTextView.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.confirmLayout.setTag(null);
        setRootTag(root);
        // listeners
        rootFrameAndroidViewViewOnClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Starts with everything dirty, so the first executeBindings sets all views and listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing is enough, because every mask applied to the
                // incoming state bits includes 0x40. The 0x1500 mask sees only bits added during
                // the pass.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated too, since executeBindingsOn flushes it at the end of each
        // pass.
        loadingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included loading binding also counts.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (com.cylara.commonui.BindingVariables.email == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (com.cylara.commonui.BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        // The email is a plain string and is not observed; its bit 0x20 feeds only the titleText
        // update.
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.email);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel) {
        // Moves observation in slot 4 from any previous view model to this one, and null clears
        // it. The view model's later notifications then reach onViewModelChanged, and bit 0x10
        // makes every value derived from the view model be re-read.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes the same lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true schedules a
        // rebind; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onAcceptChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTermsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onValidatorChanged((com.cylara.commonui.components.ui.authentication.helper.AuthValidator) object, fieldId);
            case 4 :
                return onViewModelChanged((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        // Only notifications carrying BindingVariables.all set a bit. Any other property id
        // returns false and causes no rebind, and the same holds for the handlers below.
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAcceptChanged(androidx.databinding.ObservableBoolean Accept, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTermsChanged(androidx.databinding.ObservableBoolean Terms, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValidatorChanged(com.cylara.commonui.components.ui.authentication.helper.AuthValidator Validator, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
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
        synchronized(this) {
            // Taking and clearing the bits together means that changes arriving while views are
            // updated land in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String email = this.email;
        AuthViewModel viewModel = this.viewModel;
        AuthData authData;
        int authDataAccentColor;
        boolean isActionEnabled;
        boolean isVideoViewingPolicyCheckboxChecked;
        boolean loadingState;
        boolean notLoading;

        // 0x5f covers every state bit except email. An email-only change (0x20) skips this block,
        // leaving the derived values at defaults that the later masks then never apply.
        if ((dirtyFlags & 0x5fL) != 0) {
            // The bits in 0x59 (full, view model, validator, checkbox) decide whether the checkbox
            // state and the accent color must be re-read.
            long checkboxFlags = dirtyFlags & 0x59L;
            if (checkboxFlags != 0) {
                // read viewModel.getAuthData()
                authData = viewModel != null ? viewModel.getAuthData() : null;
                // read viewModel.getAuthData().getAccentColor()
                authDataAccentColor = authData != null ? authData.getAccentColor() : 0;
            } else {
                authData = null;
                authDataAccentColor = 0;
            }
            if ((dirtyFlags & 0x5bL) != 0) {
                // read viewModel.getValidator()
                AuthValidator validator = viewModel != null ? viewModel.getValidator() : null;
                // Re-registering slot 3 on each pass keeps observation on whichever validator the
                // view model now returns, or drops it when that validator is null.
                updateRegistration(3, validator);
                if (checkboxFlags != 0) {
                    // read viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked()
                    ObservableBoolean isVideoViewingPolicyCheckboxCheckedObjGet = validator != null ? validator.getIsVideoViewingPolicyCheckboxChecked() : null;
                    updateRegistration(0, isVideoViewingPolicyCheckboxCheckedObjGet);
                    // read viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked().get()
                    isVideoViewingPolicyCheckboxChecked = isVideoViewingPolicyCheckboxCheckedObjGet != null ? isVideoViewingPolicyCheckboxCheckedObjGet.get() : false;
                    if (checkboxFlags != 0) {
                        // Recording checked as 0x400 and unchecked as 0x200 lets the 0x1500 block
                        // below re-read the accent color for the checked tint.
                        dirtyFlags |= isVideoViewingPolicyCheckboxChecked ? 0x400L : 0x200L;
                    }
                } else {
                    isVideoViewingPolicyCheckboxChecked = false;
                }
                // For example, when the action-enabled observable flips, onAcceptChanged sets 0x2.
                // 0x2 & 0x59 is 0, so the checkbox part is skipped, but 0x2 & 0x5a is nonzero, so
                // isActionEnabled is read here.
                long actionFlags = dirtyFlags & 0x5aL;
                if (actionFlags != 0) {
                    // read viewModel.getValidator().getIsActionEnabled()
                    ObservableBoolean isActionEnabledObjGet = validator != null ? validator.getIsActionEnabled() : null;
                    updateRegistration(1, isActionEnabledObjGet);
                    // read viewModel.getValidator().getIsActionEnabled().get()
                    isActionEnabled = isActionEnabledObjGet != null ? isActionEnabledObjGet.get() : false;
                    if (actionFlags != 0) {
                        if (isActionEnabled) {
                            // Enabled adds 0x100 and 0x1000, so the block below fetches the button
                            // and accent colors. Disabled adds 0x80 and 0x800, which that block
                            // ignores because gray is used instead.
                            dirtyFlags |= 0x100L | 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x80L | 0x800L;
                        }
                    }
                } else {
                    isActionEnabled = false;
                }
            } else {
                isActionEnabled = false;
                isVideoViewingPolicyCheckboxChecked = false;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // A null view model or handler gives loadingState false and notLoading true.
                AppleNbcAuthHandler appleAuthHandler = viewModel != null ? viewModel.getAppleAuthHandler() : null;
                ObservableBoolean loadingStateObjGet = appleAuthHandler != null ? appleAuthHandler.getLoadingState() : null;
                updateRegistration(2, loadingStateObjGet);
                loadingState = loadingStateObjGet != null ? loadingStateObjGet.get() : false;
                notLoading = !loadingState;
            } else {
                loadingState = false;
                notLoading = false;
            }
        } else {
            authData = null;
            authDataAccentColor = 0;
            isActionEnabled = false;
            isVideoViewingPolicyCheckboxChecked = false;
            loadingState = false;
            notLoading = false;
        }
        int authDataButtonColor;
        // 0x1500 holds the branch bits 0x100, 0x400 and 0x1000. Enabled sets 0x100 and 0x1000, so
        // the button and accent colors come from AuthData; checked alone sets 0x400, so only the
        // accent is read. With null authData the button color stays 0.
        if ((dirtyFlags & 0x1500L) != 0) {
            if (viewModel != null) {
                authData = viewModel.getAuthData();
            }
            authDataButtonColor = ((dirtyFlags & 0x100L) != 0 && authData != null) ? authData.getButtonColor() : 0;
            if ((dirtyFlags & 0x1400L) != 0 && authData != null) {
                authDataAccentColor = authData.getAccentColor();
            }
        } else {
            authDataButtonColor = 0;
        }
        long actionEnabledFlags = dirtyFlags & 0x5aL;
        int buttonContentColor;
        if (actionEnabledFlags != 0) {
            // disabled buttons use the light gray color
            if (!isActionEnabled) {
                authDataButtonColor = getColorFromResource(this.rootFrame, ColorIds.lightGrayButton);
            }
            // An enabled action uses the accent color for the button content; a disabled one uses
            // lightGrayButton for both the background tint and the content.
            buttonContentColor = isActionEnabled ? authDataAccentColor : getColorFromResource(this.rootFrame, ColorIds.lightGrayButton);
        } else {
            authDataButtonColor = 0;
            buttonContentColor = 0;
        }
        long policyCheckedFlags = dirtyFlags & 0x59L;
        // Checked uses the AuthData accent color and unchecked uses the checkbox_unchecked_color
        // resource. The value is 0 when the checkbox bits are clean, and then it is not applied.
        int confirmLayoutTint = policyCheckedFlags != 0
                ? isVideoViewingPolicyCheckboxChecked ? authDataAccentColor : getColorFromResource(this.confirmLayout, ColorIds.checkbox_unchecked_color) : 0;
        if (actionEnabledFlags != 0) {
            // setBackgroundTintList exists only from API level 21, so older devices keep the tint
            // set by the layout.
            if (getBuildSdkInt() >= 21) {
                this.rootFrame.setBackgroundTintList(Converters.convertColorToColorStateList(authDataButtonColor));
            }
            ButtonBindingAdapter.setButtonColor(this.rootFrame, buttonContentColor);
        }
        // Only invalidateAll sets 0x40, so the click listener and the inverse checked listener are
        // attached on full rebinds, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootFrame.setOnClickListener(rootFrameAndroidViewViewOnClickListener);
            // No plain OnCheckedChangeListener is passed, only the inverse listener that writes
            // toggles back to the validator.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, email);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.loadingBinding.setLoading(loadingState);
            this.policyTextView.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLoading));
        }
        if (policyCheckedFlags != 0) {
            // CompoundButtonBindingAdapter.setChecked skips a view already in that state, so the
            // value written back by the inverse listener does not bounce the checkbox again.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, isVideoViewingPolicyCheckboxChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.confirmLayout, isVideoViewingPolicyCheckboxChecked, authDataAccentColor);
            if (getBuildSdkInt() >= 21) {
                this.confirmLayout.setBackgroundTintList(Converters.convertColorToColorStateList(confirmLayoutTint));
            }
        }
        // Runs the included loading binding's pending work after setLoading, so it shows the new
        // state in this same pass.
        executeBindingsOn(loadingBinding);
    }
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive before a view model is set are dropped.
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatchAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.AUTH_APPLE_SIGN_IN_CONFIRM_EMAIL);
        }
    }
}
