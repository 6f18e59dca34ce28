/*
 * Binds a sign-in layout to an AuthViewModel and an optional message string, keeps two checkboxes
 * in two-way sync with the model's validator, and routes two clicks back to the model. Setters and
 * observed-field callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, reads only the model paths each bit affects, and pushes
 * the results to the views. Six observables are tracked by local field id 0–5 and re-registered on
 * each pass, so the observers follow whatever objects the model currently returns. An included
 * loading-button binding is invalidated, given the lifecycle owner and executed together with this
 * one.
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

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

/**
 * Inherits the view fields and the message and authViewModel variables from its base class, and
 * implements ClickCallback so both IndexedClickListeners route to onItemClick.
 */
public class AuthSignInBinding extends AuthFacebookConfirmEmailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Sixteen binding slots; the include inside slot 6, the loading container, places the
        // auth_button_loading_content binding in slot 9.
        includedLayouts = new IncludedLayouts(16);
        includedLayouts.setIncludes(6, new String[] {"auth_button_loading_content"}, new int[] {9}, new int[] {R.layout.auth_button_loading_content});
        // Views that carry an id but no binding expression get slots 10–15, so the base class can
        // still expose them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.linked_message, 10);
        viewIds.put(R.id.accept_policy_container, 11);
        viewIds.put(R.id.agreement_text, 12);
        viewIds.put(R.id.video_viewing_policy_textview, 13);
        viewIds.put(R.id.sign_in_text, 14);
        viewIds.put(R.id.already_have_account_text, 15);
    }

    /**
     * Inverse half of the two-way binding for agreeCheckBox: copies its checked state into the
     * validator's isAgreementCheckboxChecked, and does nothing if the model, validator or
     * observable is null. Setting that observable fires local field 1, which re-runs the agreement
     * branch of executeBindings.
     */
    private InverseBindingListener acceptPolicyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = agreeCheckBox.isChecked();
            AuthViewModel authViewModel = AuthSignInBinding.this.authViewModel;
            if (authViewModel != null) {
                AuthValidator validator = authViewModel.getValidator();
                if (validator != null) {
                    ObservableBoolean isAgreementCheckboxChecked = validator.getIsAgreementCheckboxChecked();
                    if (isAgreementCheckboxChecked != null) {
                        isAgreementCheckboxChecked.set(isChecked);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for marketingCheckBox, writing into isVideoViewingPolicyCheckboxChecked, which
     * executeBindings registers as local field 0.
     */
    private InverseBindingListener facebookCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isVideoViewingPolicyCheckboxChecked = marketingCheckBox.isChecked();
            AuthViewModel authViewModel = AuthSignInBinding.this.authViewModel;
            if (authViewModel != null) {
                AuthValidator validator = authViewModel.getValidator();
                if (validator != null) {
                    ObservableBoolean videoViewingPolicyChecked = validator.getIsVideoViewingPolicyCheckboxChecked();
                    if (videoViewingPolicyChecked != null) {
                        videoViewingPolicyChecked.set(isVideoViewingPolicyCheckboxChecked);
                    }
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1–0x20 are local fields 0–5, 0x40 is the message and 0x80 a full
     * invalidate. It starts with every bit set, but the constructor's invalidateAll replaces it
     * with 0x80.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final AuthButtonLoadingBinding loadingButtonBinding;
    @Nullable
    private final View.OnClickListener facebookClickListener;
    @Nullable
    private final View.OnClickListener emailClickListener;
    @NonNull
    private final TextView messageText2;

    /**
     * Resolves all 16 slots from the inflated root using the two tables above, then hands them to
     * the private constructor.
     */
    public AuthSignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    private AuthSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching ids 0–5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (CheckBox) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[11], (AgreementSpannableTextView) bindings[12], (TextView) bindings[15], (FrameLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[10], (ConstraintLayout) bindings[14], (TextView) bindings[8], (AgreementSpannableTextView) bindings[13], (CheckBox) bindings[5], (ConstraintLayout) bindings[4]);
        // Clears the tag that mapBindings used to locate each view.
        this.agreeCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingButtonBinding = (AuthButtonLoadingBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingButtonBinding);
        this.messageText2 = (TextView) bindings[7];
        this.messageText2.setTag(null);
        this.titleText.setTag(null);
        this.marketingCheckBox.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 let onItemClick tell the loading container's click from the title's.
        this.facebookClickListener = new IndexedClickListener(this, 1);
        this.emailClickListener = new IndexedClickListener(this, 2);
        // Schedules the first full pass, which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this
                // bit alone makes every branch run.
                dirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        loadingButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (loadingButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.authViewModel == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            // 0x40 appears only in the message text mask 0xc0, so a message change skips every
            // model read.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setAuthViewModel(@Nullable AuthViewModel authViewModel) {
        // Moves the field-5 observer from the previous model to this one; a whole-object
        // notification from the new model then marks 0x20 through onViewModelChanged.
        updateRegistration(5, authViewModel);
        this.authViewModel = authViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.authViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        loadingButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the framework when a registered observable notifies, with the slot that fired;
        // returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onAcceptPolicyFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFacebookFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onValidatorFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onValidatorChanged((com.cylara.commonui.components.ui.authentication.helper.AuthValidator) object, fieldId);
            case 4 :
                return onSignInFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onViewModelChanged((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Fires for field 0, which executeBindings registers to isVideoViewingPolicyCheckboxChecked.
     */
    private boolean onAcceptPolicyFlagChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only whole-object notifications mark dirty, which is what ObservableBoolean.set sends;
        // notifications for a single property id return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for field 1, registered to isAgreementCheckboxChecked.
     */
    private boolean onFacebookFlagChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for field 2, registered to isActionEnabled.
     */
    private boolean onValidatorFlagChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValidatorChanged(com.cylara.commonui.components.ui.authentication.helper.AuthValidator object, int fieldId) {
        // For the validator and the model too, only BR._all counts, so notifyPropertyChanged for a
        // single property of theirs leaves this binding untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for field 4, registered to the Facebook handler's loading state.
     */
    private boolean onSignInFlagChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so bits set by a notification that
        // arrives mid-pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Derived values keep these defaults of 0 or false wherever a link in the chain is null.
        int buttonBgColor = 0;
        int buttonTextColor = 0;
        boolean buttonEnabled = false;
        boolean isAgreementCheckboxCheckedGet = false;
        boolean isVideoViewingPolicyCheckboxCheckedGet = false;
        boolean showLoadingGetBoolean = false;
        boolean notLoading = false;
        int authViewModelAuthDataAccentColor = 0;
        int authViewModelAuthDataButtonColor = 0;
        int agreeCheckBoxTintColor = 0;
        int marketingCheckBoxTintColor = 0;
        java.lang.String message = this.message;
        AuthViewModel authViewModel = this.authViewModel;
        AuthData authViewModelAuthData = null;

        // 0xbf is every input bit except the message.
        if ((dirtyFlags & 0xbfL) != 0) {

            // accentColor is read here when the model, validator, either checkbox observable or a
            // full invalidate changed (0xab); a change to isActionEnabled alone skips this read
            // and relies on the re-read below.
            if ((dirtyFlags & 0xabL) != 0) {
                // read authViewModel.authData
                authViewModelAuthData = authViewModel != null ? authViewModel.getAuthData() : null;
                if (authViewModelAuthData != null) {
                    // read authViewModel.authData.accentColor
                    authViewModelAuthDataAccentColor = authViewModelAuthData.getAccentColor();
                }
            }

            if ((dirtyFlags & 0xafL) != 0) {
                // read authViewModel.validator
                AuthValidator authViewModelValidator = authViewModel != null ? authViewModel.getValidator() : null;
                // Re-registering on each pass keeps field 3 on whatever validator the model now
                // returns; passing null unregisters it.
                updateRegistration(3, authViewModelValidator);

                if ((dirtyFlags & 0xa9L) != 0) {
                    ObservableBoolean isVideoViewingPolicyCheckboxChecked = authViewModelValidator != null ? authViewModelValidator.getIsVideoViewingPolicyCheckboxChecked() : null;
                    updateRegistration(0, isVideoViewingPolicyCheckboxChecked);
                    // A missing observable reads as unchecked.
                    isVideoViewingPolicyCheckboxCheckedGet = isVideoViewingPolicyCheckboxChecked != null ? isVideoViewingPolicyCheckboxChecked.get() : false;
                    // These bits live only in this local copy: 0x800 means checked and 0x400
                    // unchecked, and 0x800 later triggers the accentColor re-read.
                    if (isVideoViewingPolicyCheckboxCheckedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xaaL) != 0) {
                    ObservableBoolean isAgreementCheckboxChecked = authViewModelValidator != null ? authViewModelValidator.getIsAgreementCheckboxChecked() : null;
                    updateRegistration(1, isAgreementCheckboxChecked);
                    isAgreementCheckboxCheckedGet = isAgreementCheckboxChecked != null ? isAgreementCheckboxChecked.get() : false;
                    if (isAgreementCheckboxCheckedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xacL) != 0) {
                    ObservableBoolean isActionEnabled = authViewModelValidator != null ? authViewModelValidator.getIsActionEnabled() : null;
                    updateRegistration(2, isActionEnabled);
                    buttonEnabled = isActionEnabled != null ? isActionEnabled.get() : false;
                    // 0x200 and 0x8000 mark enabled, 0x100 and 0x4000 disabled; 0x200 later
                    // triggers reading buttonColor, and 0x8000 reading accentColor.
                    if (buttonEnabled) {
                            dirtyFlags |= 0x200L | 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x4000L;
                    }
                }
            }

            // Runs when the model, the loading-state observable or a full invalidate changed
            // (0xb0).
            if ((dirtyFlags & 0xb0L) != 0) {
                // read authViewModel.facebookHandler
                AuthHandler authViewModelFacebookHandler = authViewModel != null ? authViewModel.getFacebookHandler() : null;
                // read authViewModel.facebookHandler.loadingState
                ObservableBoolean showLoading = authViewModelFacebookHandler != null ? authViewModelFacebookHandler.getLoadingState() : null;
                updateRegistration(4, showLoading);
                showLoadingGetBoolean = showLoading != null ? showLoading.get() : false;
                notLoading = !showLoadingGetBoolean;
            }
        }

        // Example: only isActionEnabled flips to true, so dirtyFlags is 0x4. The 0xab read was
        // skipped, but the 0xac branch added 0x200 and 0x8000, so this block reads authData, takes
        // buttonColor for 0x200 and accentColor for 0x8000, and the button gets those two colours.
        if ((dirtyFlags & 0xaa00L) != 0) {
            if (authViewModel != null) {
                authViewModelAuthData = authViewModel.getAuthData();
            }
            if ((dirtyFlags & 0x200L) != 0 && authViewModelAuthData != null) {
                // read authViewModel.authData.buttonColor
                authViewModelAuthDataButtonColor = authViewModelAuthData.getButtonColor();
            }
            if ((dirtyFlags & 0xa800L) != 0 && authViewModelAuthData != null) {
                authViewModelAuthDataAccentColor = authViewModelAuthData.getAccentColor();
            }
        }
        // Mask 0xac: the enabled observable, validator, model or a full invalidate.
        if ((dirtyFlags & 0xacL) != 0) {
            // A disabled button gets the grey resource for both background tints (the label keeps
            // its colour); if authData is null, an enabled button gets colour 0.
            buttonBgColor = buttonEnabled ? authViewModelAuthDataButtonColor : ViewDataBinding.getColorFromResource(loadingContainer, R.color.lightGrayButton);
            buttonTextColor = buttonEnabled ? authViewModelAuthDataAccentColor : ViewDataBinding.getColorFromResource(loadingContainer, R.color.lightGrayButton);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // Tint is the accent colour when checked, otherwise the unchecked-colour resource;
            // with no authData the accent is 0.
            marketingCheckBoxTintColor = isVideoViewingPolicyCheckboxCheckedGet ? authViewModelAuthDataAccentColor : ViewDataBinding.getColorFromResource(footerLayout, R.color.checkbox_unchecked_color);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            // Same rule for the agreement tint, resolved against contentLayout.
            agreeCheckBoxTintColor = isAgreementCheckboxCheckedGet ? authViewModelAuthDataAccentColor : ViewDataBinding.getColorFromResource(contentLayout, R.color.checkbox_unchecked_color);
        }

        if ((dirtyFlags & 0xaaL) != 0) {
                // The adapter's setChecked does nothing when the box already holds the value,
                // which stops the loop through acceptPolicyListener from repeating.
                CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, isAgreementCheckboxCheckedGet);
                CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.contentLayout, isAgreementCheckboxCheckedGet, authViewModelAuthDataAccentColor);
                // setBackgroundTintList exists only from API 21; older devices get just the
                // adapter's background.
                if (getBuildSdkInt() >= 21) {
                    this.contentLayout.setBackgroundTintList(Converters.convertColorToColorStateList(agreeCheckBoxTintColor));
                }
        }
        // 0x80 appears only after invalidateAll, so listeners are attached on a full pass, not on
        // every data change.
        if ((dirtyFlags & 0x80L) != 0) {
                CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, acceptPolicyListener);
                this.loadingContainer.setOnClickListener(facebookClickListener);
                this.titleText.setOnClickListener(emailClickListener);
                CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, facebookCheckListener);
        }
        if ((dirtyFlags & 0xacL) != 0) {
                if (getBuildSdkInt() >= 21) {
                    this.loadingContainer.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBgColor));
                }
                ButtonBindingAdapter.setButtonTextColor(this.loadingContainer, buttonTextColor);
        }
        // Runs on a message change or a full invalidate; a null message is passed straight to the
        // adapter.
        if ((dirtyFlags & 0xc0L) != 0) {
                TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
                // Drives the included binding's loading state and sets messageText2's visibility
                // from the inverse through booleanToVisibility.
                this.loadingButtonBinding.setIsLoading(showLoadingGetBoolean);
                this.messageText2.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLoading));
        }
        if ((dirtyFlags & 0xa9L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox, isVideoViewingPolicyCheckboxCheckedGet);
                CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.footerLayout, isVideoViewingPolicyCheckboxCheckedGet, authViewModelAuthDataAccentColor);
                if (getBuildSdkInt() >= 21) {
                    this.footerLayout.setBackgroundTintList(Converters.convertColorToColorStateList(marketingCheckBoxTintColor));
                }
        }
        // Flushes the included binding after setIsLoading, so its views reflect the new state in
        // this same pass.
        executeBindingsOn(loadingButtonBinding);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Any other id is ignored, and with no model set both clicks do nothing.
        switch(sourceId) {
            case 1: {
                boolean authViewModelJavaLangObjectNull = false;
                AuthViewModel authViewModel = this.authViewModel;
                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    // A click on the loading container dispatches this action to the model.
                    authViewModel.dispatchAction(AuthAction.AUTH_FACEBOOK_CONFIRM_EMAIL);
                }
                break;
            }
            case 2: {
                boolean authViewModelJavaLangObjectNull = false;
                AuthViewModel authViewModel = this.authViewModel;
                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    // A click on the title switches the model to the email sign-in scene.
                    authViewModel.setScene(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
        }
    }
}
