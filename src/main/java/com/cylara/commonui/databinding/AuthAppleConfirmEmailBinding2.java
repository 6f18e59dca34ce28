/*
 * Binds an email-confirmation screen for Apple sign-in to an AuthViewModel and an agreement
 * string. Two checkboxes are two-way bound to ObservableBoolean flags on the view model's
 * validator, a button container is coloured by whether the validator enables the action, and an
 * included loading layout follows the Apple handler's loading state. Setters and change callbacks
 * only OR bits into mDirtyFlags under the lock; executeBindings takes those bits, reads the view
 * model chain, and adds higher bits (0x100 to 0x8000) recording which boolean branch was taken,
 * which then decide which colours to read. Clicks reach onItemClick through IndexedClickListener,
 * and checkbox toggles go back into the validator through the two inverse listeners.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AppleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

public class AuthAppleConfirmEmailBinding2 extends AuthAppleConfirmEmailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen view slots in total; the included loading layout sits under slot 6 and
        // its binding is stored at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(6
            , new String[] {"auth_button_loading_content"}
            , new int[] {9}
            , new int[] {LayoutIds.auth_button_loading_content});
        // Views found by id fill slots 10 to 15; the lower slots come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.linked_message, 10);
        sViewsWithIds.put(CommonUiViewIds.accept_policy_container, 11);
        sViewsWithIds.put(CommonUiViewIds.agreement_text, 12);
        sViewsWithIds.put(CommonUiViewIds.video_viewing_policy_textview, 13);
        sViewsWithIds.put(CommonUiViewIds.sign_in_text, 14);
        sViewsWithIds.put(CommonUiViewIds.already_have_account_text, 15);
    }
    @NonNull
    private final ConstraintLayout rootLayout8;
    @Nullable
    private final AuthButtonLoadingBinding loadingContentBinding;
    @NonNull
    private final TextView messageText;
    @Nullable
    private final View.OnClickListener emailClickListener;
    @Nullable
    private final View.OnClickListener appleClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailCheckboxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the first checkbox is toggled and writes its state into the validator's
            // agreement flag. If the view model, validator or flag is null, the new state is not
            // stored anywhere.
            boolean checked = firstCheckBox.isChecked();
            AuthViewModel mAuthViewModel = AuthAppleConfirmEmailBinding2.this.mAuthViewModel;
            if (mAuthViewModel != null) {
                AuthValidator authViewModelValidator = mAuthViewModel.getValidator();
                if (authViewModelValidator != null) {
                    ObservableBoolean authViewModelValidatorIsAgreementCheckboxChecked = authViewModelValidator.getIsAgreementCheckboxChecked();
                    if (authViewModelValidatorIsAgreementCheckboxChecked != null) {
                        // Setting the flag fires its change callback and a rebind;
                        // CompoundButtonBindingAdapter.setChecked leaves the box alone when it
                        // already has that state, so the round trip ends there.
                        authViewModelValidatorIsAgreementCheckboxChecked.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the second checkbox, into the validator's video viewing policy flag.
     */
    private InverseBindingListener privacyCheckboxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondCheckBox.isChecked();
            AuthViewModel mAuthViewModel = AuthAppleConfirmEmailBinding2.this.mAuthViewModel;
            if (mAuthViewModel != null) {
                AuthValidator authViewModelValidator = mAuthViewModel.getValidator();
                if (authViewModelValidator != null) {
                    ObservableBoolean authViewModelValidatorIsVideoViewingPolicyCheckboxChecked = authViewModelValidator.getIsVideoViewingPolicyCheckboxChecked();
                    if (authViewModelValidatorIsVideoViewingPolicyCheckboxChecked != null) {
                        authViewModelValidatorIsVideoViewingPolicyCheckboxChecked.set(checked);
                    }
                }
            }
        }
    };

    public AuthAppleConfirmEmailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AuthAppleConfirmEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local field ids, 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (CheckBox) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (AgreementSpannableTextView) bindings[12]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[8]
            , (AgreementSpannableTextView) bindings[13]
            , (CheckBox) bindings[5]
            , (ConstraintLayout) bindings[4]
            );
        this.firstCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.loadingContentBinding = (AuthButtonLoadingBinding) bindings[9];
        // Registers the included loading layout as a child binding so it is rebound together with
        // this one.
        setContainedBinding(this.loadingContentBinding);
        this.messageText = (TextView) bindings[7];
        this.messageText.setTag(null);
        this.subtitleView.setTag(null);
        this.secondCheckBox.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.emailClickListener = new IndexedClickListener(this, 2);
        this.appleClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every view mask and is the only bit that attaches the click and
                // checkbox listeners, so those are set only on a full rebind.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too; otherwise its views would keep old values after
        // a full rebind.
        loadingContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending here as well.
        if (loadingContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.agreementText == variableId) {
            setAgreementText((String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAgreementText(@Nullable String AgreementText) {
        this.mAgreementText = AgreementText;
        synchronized(this) {
            // 0x40 drives only the title text (mask 0xc0) and is left out of 0xbf, so a new string
            // triggers no view model reads.
            mDirtyFlags = mDirtyFlags | 0x40L;
        }
        notifyPropertyChanged(BindingVariables.agreementText);
        super.requestRebind();
    }
    @Override
    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        // Local field id 5 observes the view model itself; 0x20 is in every view mask, so a new
        // view model rereads everything.
        updateRegistration(5, AuthViewModel);
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its observers follow the same lifecycle.
        loadingContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the ObservableBoolean fields registered in executeBindings (policy
        // checkbox, agreement checkbox, action enabled, loading state), 4 is the validator and 5
        // the view model. Each handler sets bit 1 << id.
        switch (localFieldId) {
            case 0 :
                return onChangeValidatorFlagD((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeValidatorFlagC((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeValidatorFlagB((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeValidatorFlagA((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeValidator((AuthValidator) object, fieldId);
            case 5 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidatorFlagD(ObservableBoolean ValidatorFlagD, int fieldId) {
        // Only the _all field id marks the flag dirty; any other field id is ignored and returns
        // false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidatorFlagC(ObservableBoolean ValidatorFlagC, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidatorFlagB(ObservableBoolean ValidatorFlagB, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidatorFlagA(ObservableBoolean ValidatorFlagA, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidator(AuthValidator Validator, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        String mAgreementText = this.mAgreementText;
        AuthViewModel mAuthViewModel = this.mAuthViewModel;
        AuthData authViewModelAuthData;
        int accentColor;
        boolean viewModelValidatorIsActionEnabled;
        boolean viewModelValidatorIsAgreementCheckboxChecked;
        boolean viewModelValidatorIsVideoViewingPolicyCheckboxChecked;
        boolean viewModelLoadingStateGet;
        boolean messageTextVisible;

        // 0xbf is every low bit except 0x40, the agreement text, which needs no view model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Auth data and its accent colour are read when either checkbox flag, the validator,
            // the view model or a full rebind is dirty (0xb3). A missing view model or auth data
            // leaves the colour at 0.
            if ((dirtyFlags & 0xb3L) != 0) {
                if (mAuthViewModel != null) {
                    authViewModelAuthData = mAuthViewModel.getAuthData();
                } else {
                    authViewModelAuthData = null;
                }
                if (authViewModelAuthData != null) {
                    accentColor = authViewModelAuthData.getAccentColor();
                } else {
                    accentColor = 0;
                }
            } else {
                authViewModelAuthData = null;
                accentColor = 0;
            }
            // The validator is fetched when any of its three flags or anything above it changed.
            // It is registered at id 4, so replacing it on the view model marks 0x10.
            if ((dirtyFlags & 0xb7L) != 0) {
                AuthValidator validator = null;
                if (mAuthViewModel != null) {
                    validator = mAuthViewModel.getValidator();
                }
                updateRegistration(4, validator);
                if ((dirtyFlags & 0xb1L) != 0) {
                    ObservableBoolean validatorIsVideoViewingPolicyCheckboxChecked = null;
                    if (validator != null) {
                        validatorIsVideoViewingPolicyCheckboxChecked = validator.getIsVideoViewingPolicyCheckboxChecked();
                    }
                    // Registering null here removes the observer left over from an earlier
                    // validator.
                    updateRegistration(0, validatorIsVideoViewingPolicyCheckboxChecked);
                    if (validatorIsVideoViewingPolicyCheckboxChecked != null) {
                        viewModelValidatorIsVideoViewingPolicyCheckboxChecked = validatorIsVideoViewingPolicyCheckboxChecked.get();
                    } else {
                        viewModelValidatorIsVideoViewingPolicyCheckboxChecked = false;
                    }
                    // the high flag bits record which values must be read again below
                    if((dirtyFlags & 0xb1L) != 0) {
                        // A checked policy box adds 0x800, which is part of the 0xa800 mask below
                        // and makes the accent colour be read for its checked tint.
                        if(viewModelValidatorIsVideoViewingPolicyCheckboxChecked) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                    viewModelValidatorIsVideoViewingPolicyCheckboxChecked = false;
                }
                if ((dirtyFlags & 0xb2L) != 0) {
                    ObservableBoolean validatorIsAgreementCheckboxChecked = null;
                    if (validator != null) {
                        validatorIsAgreementCheckboxChecked = validator.getIsAgreementCheckboxChecked();
                    }
                    updateRegistration(1, validatorIsAgreementCheckboxChecked);
                    if (validatorIsAgreementCheckboxChecked != null) {
                        viewModelValidatorIsAgreementCheckboxChecked = validatorIsAgreementCheckboxChecked.get();
                    } else {
                        viewModelValidatorIsAgreementCheckboxChecked = false;
                    }
                    if((dirtyFlags & 0xb2L) != 0) {
                        if(viewModelValidatorIsAgreementCheckboxChecked) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                } else {
                    viewModelValidatorIsAgreementCheckboxChecked = false;
                }
                if ((dirtyFlags & 0xb4L) != 0) {
                    ObservableBoolean validatorIsActionEnabled = null;
                    if (validator != null) {
                        validatorIsActionEnabled = validator.getIsActionEnabled();
                    }
                    updateRegistration(2, validatorIsActionEnabled);
                    if (validatorIsActionEnabled != null) {
                        viewModelValidatorIsActionEnabled = validatorIsActionEnabled.get();
                    } else {
                        viewModelValidatorIsActionEnabled = false;
                    }
                    if((dirtyFlags & 0xb4L) != 0) {
                        // Enabled adds 0x200, which selects the button colour as tint, and 0x8000,
                        // which rereads the accent colour. Disabled adds 0x100 and 0x4000 instead,
                        // and the grey resource is used.
                        if(viewModelValidatorIsActionEnabled) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                } else {
                    viewModelValidatorIsActionEnabled = false;
                }
            } else {
                viewModelValidatorIsAgreementCheckboxChecked = false;
                viewModelValidatorIsActionEnabled = false;
                viewModelValidatorIsVideoViewingPolicyCheckboxChecked = false;
            }
            // 0xa8 is loading state, view model or full rebind. The loading flag comes from the
            // Apple handler, not the validator, so validator changes do not reread it.
            if ((dirtyFlags & 0xa8L) != 0) {
                AppleNbcAuthHandler apple = null;
                if (mAuthViewModel != null) {
                    apple = mAuthViewModel.getAppleNbcAuthHandler();
                }
                ObservableBoolean loadingState = null;
                if (apple != null) {
                    loadingState = apple.getLoadingState();
                }
                updateRegistration(3, loadingState);
                if (loadingState != null) {
                    viewModelLoadingStateGet = loadingState.get();
                } else {
                    viewModelLoadingStateGet = false;
                }
                // The message text is visible only while nothing is loading.
                messageTextVisible = !viewModelLoadingStateGet;
            } else {
                viewModelLoadingStateGet = false;
                messageTextVisible = false;
            }
        } else {
            authViewModelAuthData = null;
            accentColor = 0;
            viewModelValidatorIsAgreementCheckboxChecked = false;
            viewModelValidatorIsActionEnabled = false;
            viewModelLoadingStateGet = false;
            viewModelValidatorIsVideoViewingPolicyCheckboxChecked = false;
            messageTextVisible = false;
        }
        int buttonBackgroundTint;
        // 0xaa00 holds the true-branch bits 0x200, 0x800, 0x2000 and 0x8000. Auth data is fetched
        // again because the first block leaves it null when only the action flag changed (0x4 is
        // not in 0xb3). Example: the action becomes enabled, so the bits are 0x4, 0x200 and
        // 0x8000, the tint becomes the button colour, and the accent colour is reread here.
        if ((dirtyFlags & 0xaa00L) != 0) {
            if (mAuthViewModel != null) {
                authViewModelAuthData = mAuthViewModel.getAuthData();
            }
            buttonBackgroundTint = (dirtyFlags & 0x200L) != 0 && authViewModelAuthData != null ? authViewModelAuthData.getButtonColor() : 0;
            if ((dirtyFlags & 0xa800L) != 0 && authViewModelAuthData != null) {
                accentColor = authViewModelAuthData.getAccentColor();
            }
        } else {
            buttonBackgroundTint = 0;
        }
        int buttonBackground;
        // When the action is disabled, both tint and background use the light grey resource. When
        // it is enabled, the tint keeps the button colour from above and the background takes the
        // accent colour.
        if ((dirtyFlags & 0xb4L) != 0) {
            if (!viewModelValidatorIsActionEnabled) {
                buttonBackgroundTint = getColorFromResource(frameContainer, ColorResources.lightGrayButton);
            }
            buttonBackground = viewModelValidatorIsActionEnabled ? accentColor : getColorFromResource(frameContainer, ColorResources.lightGrayButton);
        } else {
            buttonBackgroundTint = 0;
            buttonBackground = 0;
        }
        // A checkbox container gets the accent colour when checked and the unchecked colour
        // resource otherwise. The value is 0 when its flag is not dirty, and it is not applied
        // then.
        int videoViewingPolicyBackgroundTint = (dirtyFlags & 0xb1L) != 0
                ? viewModelValidatorIsVideoViewingPolicyCheckboxChecked ? accentColor : getColorFromResource(constraintLayout, ColorResources.checkbox_unchecked_color)
                : 0;
        int agreementBackgroundTint = (dirtyFlags & 0xb2L) != 0
                ? viewModelValidatorIsAgreementCheckboxChecked ? accentColor : getColorFromResource(rootLayout, ColorResources.checkbox_unchecked_color)
                : 0;
        if ((dirtyFlags & 0xb2L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelValidatorIsAgreementCheckboxChecked);
            CheckboxBackgroundBindingAdapter.setCheckedBackground(this.rootLayout, viewModelValidatorIsAgreementCheckboxChecked, accentColor);
            // View.setBackgroundTintList exists only from API 21, hence the guard.
            if (getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(agreementBackgroundTint));
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, emailCheckboxListener);
            this.frameContainer.setOnClickListener(appleClickListener);
            this.subtitleView.setOnClickListener(emailClickListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, privacyCheckboxListener);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.frameContainer.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundTint));
            }
            ButtonBindingAdapter.setButtonBackground(this.frameContainer, buttonBackground);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The agreement string goes to titleView whenever it is replaced or everything is
            // invalidated.
            TextViewBindingAdapter.setText(this.titleView, mAgreementText);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The included layout receives the loading flag here, and the executeBindingsOn call
            // at the end applies it.
            this.loadingContentBinding.setLoading(viewModelLoadingStateGet);
            this.messageText.setVisibility(BooleanConversionAdapters.booleanToVisibility(messageTextVisible));
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelValidatorIsVideoViewingPolicyCheckboxChecked);
            CheckboxBackgroundBindingAdapter.setCheckedBackground(this.constraintLayout, viewModelValidatorIsVideoViewingPolicyCheckboxChecked, accentColor);
            if (getBuildSdkInt() >= 21) {
                this.constraintLayout.setBackgroundTintList(Converters.convertColorToColorStateList(videoViewingPolicyBackgroundTint));
            }
        }
        // Runs the included binding's pending work now, after its variable was set in this pass.
        executeBindingsOn(loadingContentBinding);
    }

    /**
     * Receives clicks from both IndexedClickListener instances, and the source id tells which one
     * fired. With no view model set, a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AuthViewModel mAuthViewModel = this.mAuthViewModel;

        switch(sourceId) {
            case 2: {
                if (mAuthViewModel != null) {
                    mAuthViewModel.showScene(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
            case 1: {
                if (mAuthViewModel != null) {
                    mAuthViewModel.handleAction(AuthAction.AUTH_APPLE_CONFIRM_EMAIL);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
