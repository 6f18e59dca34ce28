/*
 * Binds the sign-up form to an AuthViewModel in both directions. executeBindings reads the view
 * model's validator, handler and auth data and writes texts, hints, visibilities, checkbox states
 * and colors into the views. The inverse listeners push typed text and checkbox states back into
 * the validator's LiveData and ObservableBoolean fields. Each observed object has a local field
 * id, and onFieldChange turns a change into one bit of mDirtyFlags; the next executeBindings takes
 * and clears those bits and refreshes only the views whose mask matches. Click listeners carry a
 * source id that onItemClick maps to validator actions, sign-up or navigation, and the included
 * loading binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.BR;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters.ValidatorsBindingAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.PasswordBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

/**
 * Implements ClickCallback so the four IndexedClickListener instances created in the constructor
 * can route clicks back to onItemClick on this same object.
 */
public class SignUpBindingImpl extends SignUpBinding implements IndexedClickListener.ClickCallback {

    /**
     * Declares 30 binding slots. Slot 16, the FrameLayout, hosts the auth_button_loading_content
     * layout, and the binding for that included layout is placed in slot 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 29 for views that the layout reaches only by id; mapBindings
     * uses this table to fill those slots, and they receive no values from executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(16,
            new String[] {"auth_button_loading_content"},
            new int[] {19},
            new int[] {LayoutIds.auth_button_loading_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.sign_up_email_text, 20);
        sViewsWithIds.put(CommonUiViewIds.required_text, 21);
        sViewsWithIds.put(CommonUiViewIds.show_password_textview, 22);
        sViewsWithIds.put(CommonUiViewIds.ic_show_password, 23);
        sViewsWithIds.put(CommonUiViewIds.ic_dont_show_password, 24);
        sViewsWithIds.put(CommonUiViewIds.accept_policy_container, 25);
        sViewsWithIds.put(CommonUiViewIds.agreement_text, 26);
        sViewsWithIds.put(CommonUiViewIds.video_viewing_policy_textview, 27);
        sViewsWithIds.put(CommonUiViewIds.sign_in_text, 28);
        sViewsWithIds.put(CommonUiViewIds.already_have_account_text, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Binding of the included loading layout. This class forwards invalidation, the
     * pending-binding check, the lifecycle owner and execution to it, and sets its loading flag
     * from the handler.
     */
    @Nullable
    private final AuthButtonLoadingBinding mboundView19;
    /**
     * Slot 17 view whose visibility follows the negation of the handler's loading flag.
     */
    @NonNull
    private final TextView errorText;
    // variables
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Click listeners built once in the constructor and attached only during a setup pass; the
     * number each one carries is the source id that onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener acceptPolicyListener = new InverseBindingListener() {
        // Reads the terms checkbox and writes its state into the validator's accept-policy flag.
        // If the view model, validator or flag is null, the view change is dropped. The flag is
        // observed as local field 3, so the write leads back to a refresh of the checkbox and the
        // formContainer colors.
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getAcceptPolicyChecked()
            boolean callbackArg_0 = termsCheckBox.isChecked();
            AuthViewModel viewModel = SignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                AuthValidator viewModelValidator = viewModel.getValidator();
                if (viewModelValidator != null) {
                    ObservableBoolean viewModelAcceptPolicyChecked = viewModelValidator.getAcceptPolicyChecked();
                    if (viewModelAcceptPolicyChecked != null) {
                        viewModelAcceptPolicyChecked.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies the email field's text into the validator's email LiveData with setValue, which
     * LiveData allows only on the main thread, where text watchers run. The same LiveData is
     * observed as local field 9 and feeds both the email text and the invalid-email icon check.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getEmail().getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            AuthViewModel viewModel = SignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                AuthValidator viewModelValidator = viewModel.getValidator();
                if (viewModelValidator != null) {
                    MutableLiveData<String> viewModelEmail = viewModelValidator.getEmail();
                    if (viewModelEmail != null) {
                        viewModelEmail.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies nameInput's text into the validator's password LiveData, observed as local field 5;
     * that value feeds nameInput's text and the emptiness test behind the invalid-password icon.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getPassword().getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            AuthViewModel viewModel = SignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                AuthValidator viewModelValidator = viewModel.getValidator();
                if (viewModelValidator != null) {
                    MutableLiveData<String> viewModelPassword = viewModelValidator.getPassword();
                    if (viewModelPassword != null) {
                        viewModelPassword.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies newsletterCheckBox's state into the validator's video-policy flag, observed as local
     * field 2, which drives that checkbox and the footerContainer colors.
     */
    private InverseBindingListener showPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getVideoPolicyChecked()
            boolean callbackArg_0 = newsletterCheckBox.isChecked();
            AuthViewModel viewModel = SignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                AuthValidator viewModelValidator = viewModel.getValidator();
                if (viewModelValidator != null) {
                    ObservableBoolean viewModelVideoPolicyChecked = viewModelValidator.getVideoPolicyChecked();
                    if (viewModelVideoPolicyChecked != null) {
                        viewModelVideoPolicyChecked.set(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view into a 30-slot array using the include and id tables; the
     * private constructor then casts the slots into fields.
     */
    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed up is the number of observed local fields, matching ids 0 to 13 in
     * onFieldChange. Slots are cast by position, so each index here must match the index the
     * layout gives that view.
     */
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (CheckBox) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[25]
            , (AgreementSpannableTextView) bindings[26]
            , (TextView) bindings[29]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (AppCompatImageView) bindings[24]
            , (AppCompatImageView) bindings[23]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[8]
            , (AppCompatEditText) bindings[7]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[28]
            , (TextView) bindings[18]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[20]
            , (AgreementSpannableTextView) bindings[27]
            , (CheckBox) bindings[15]
            , (ConstraintLayout) bindings[14]
            );
        // Clears the tag each bound view carried for mapBindings, leaving those tags null once the
        // views are located.
        this.termsCheckBox.setTag(null);
        this.formContainer.setTag(null);
        this.nameIcon.setTag(null);
        this.visibilityIcon.setTag(null);
        this.emailIcon.setTag(null);
        this.passwordIcon.setTag(null);
        this.emailInputLayout.setTag(null);
        this.hintLabel.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView19 = (AuthButtonLoadingBinding) bindings[19];
        // Marks the included binding as contained in this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.mboundView19);
        this.errorText = (TextView) bindings[17];
        this.errorText.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.signUpButton.setTag(null);
        this.nameInput.setTag(null);
        this.buttonContainer.setTag(null);
        this.moreInfoText.setTag(null);
        this.saveButton.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.footerContainer.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 2);
        // Source ids 1 to 4 select the cases in onItemClick; the id, not the field name, decides
        // which action a click triggers.
        mCallback4 = new IndexedClickListener(this, 1);
        mCallback1 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 3);
        // Sets the setup bit and schedules the first executeBindings, which attaches every
        // listener and reads every view-model value.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 instead of OR-ing it in. Every mask in executeBindings contains this bit, so
     * the next pass recomputes every view and also reruns the listener setup; the included binding
     * is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView19.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included loading binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel variable is known. Any other id leaves state unchanged and returns false,
     * so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model as local field 13 before storing it, then sets bit 0x2000, notifies
     * observers of this binding and schedules a rebind. Every mask in executeBindings contains
     * 0x2000, so a new view model, or null, refreshes all views.
     */
    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        updateRegistration(13, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to the handler for its local field id. The id is the one passed to
     * updateRegistration or updateLiveDataRegistration in executeBindings; for example, id 0 is
     * the validator's password hint and id 13 the view model. Unknown ids return false and mark
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeEmailData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePolicyFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAcceptTermsFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeValidFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePasswordData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeValidator((AuthValidator) object, fieldId);
            case 7 :
                return onChangeHandlerFlag((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeLabelData((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeEmailInputData((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeHintData((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeShowErrorFlag((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 shifted left by its local id, so id 5 sets 0x20. It does so
     * only for BR._all notifications; a notification naming a single property returns false and
     * schedules nothing.
     */
    private boolean onChangeNameData(MutableLiveData<String> NameData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailData(MutableLiveData<String> EmailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePolicyFlag(ObservableBoolean PolicyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcceptTermsFlag(ObservableBoolean AcceptTermsFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidFlag(ObservableBoolean ValidFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordData(MutableLiveData<String> PasswordData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of every validator-dependent mask, so a whole-object change on the
     * validator re-reads all of its fields.
     */
    private boolean onChangeValidator(AuthValidator Validator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerFlag(ObservableBoolean HandlerFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelData(MutableLiveData<String> LabelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailInputData(MutableLiveData<String> EmailInputData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintData(MutableLiveData<String> HintData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowErrorFlag(ObservableBoolean ShowErrorFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit as setViewModel, so a whole-object change on the view model refreshes
     * every view.
     */
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes them under the lock. A change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below default to null, false or 0, so when the view model or a nested getter
        // returns null, the views receive those defaults.
        AuthViewModel viewModel = this.viewModel;
        AuthData viewModelAuthData = null;
        AuthValidator viewModelAuthValidator = null;
        int viewModelAuthDataAccentColor = 0;
        int viewModelAuthDataSecondaryColor = 0;
        boolean isLoading = false;
        boolean notLoading = false;
        boolean isEmailValid = false;
        boolean isEmailInvalid = false;
        boolean isPasswordValid = false;
        boolean isPasswordInvalid = false;
        boolean isAccept = false;
        boolean isPolicyVideoAccept = false;
        boolean viewModelEnabledFlagGet = false;
        boolean emailNotEmpty = false;
        boolean passwordNotEmpty = false;
        String viewModelPasswordHintGetValue = null;
        String viewModelPasswordErrorGetValue = null;
        String viewModelEmailErrorGetValue = null;
        String viewModelEmailHintGetValue = null;
        String viewModelEmailInputDataGetValue = null;
        String viewModelPasswordInputDataGetValue = null;
        LiveData<String> viewModelEmailInputData = null;
        LiveData<String> viewModelPasswordInputData = null;
        View.OnFocusChangeListener viewModelEmailFocusListener = null;
        View.OnFocusChangeListener viewModelPasswordFocusListener = null;

        // 0x7fff covers bits 0 to 14: every observed field plus the setup bit. Branch bits above
        // 0x4000 are added only to this local copy, never to mDirtyFlags.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Mask 0x6080 is the view model, setup and the handler's loading flag. Loading drives
            // the included layout, and its negation drives errorText's visibility.
            if ((dirtyFlags & 0x6080L) != 0) {
                AuthHandler viewModelHandler = null;
                ObservableBoolean viewModelHandlerFlag = null;
                if (viewModel != null) {
                    viewModelHandler = viewModel.getHandler();
                }
                if (viewModelHandler != null) {
                    viewModelHandlerFlag = viewModelHandler.getLoading();
                }
                // Registers even when the flag is null, so local field 7 tracks whichever loading
                // flag the current handler exposes.
                updateRegistration(7, viewModelHandlerFlag);
                if (viewModelHandlerFlag != null) {
                    isLoading = viewModelHandlerFlag.get();
                }
                notLoading = !isLoading;
            }
            // Both checkbox backgrounds and the two icon tints use the accent color, so it is read
            // here whenever the view model, validator, setup or either checkbox flag changes
            // (0x604c).
            if ((dirtyFlags & 0x604cL) != 0) {
                if (viewModel != null) {
                    viewModelAuthData = viewModel.getAuthData();
                }
                if (viewModelAuthData != null) {
                    viewModelAuthDataAccentColor = viewModelAuthData.getAccentColor();
                }
            }
            // 0x7f7f is 0x7fff without the handler bit 0x80: every validator-dependent field plus
            // the view model and setup bits.
            if ((dirtyFlags & 0x7f7fL) != 0) {
                if (viewModel != null) {
                    viewModelAuthValidator = viewModel.getValidator();
                }
                // The validator is local field 6 (bit 0x40). Each sub-mask below includes 0x40, so
                // replacing the validator re-reads all of its fields.
                updateRegistration(6, viewModelAuthValidator);

                // The password hint, local field 0, feeds passwordInputLayout's hint.
                if ((dirtyFlags & 0x6041L) != 0) {
                    LiveData<String> viewModelPasswordHint = null;
                    if (viewModelAuthValidator != null) {
                        viewModelPasswordHint = viewModelAuthValidator.getPasswordHint();
                    }
                    updateLiveDataRegistration(0, viewModelPasswordHint);
                    if (viewModelPasswordHint != null) {
                        viewModelPasswordHintGetValue = viewModelPasswordHint.getValue();
                    }
                }
                // The password error, local field 1, feeds signUpButton's text.
                if ((dirtyFlags & 0x6042L) != 0) {
                    LiveData<String> viewModelPasswordError = null;
                    if (viewModelAuthValidator != null) {
                        viewModelPasswordError = viewModelAuthValidator.getPasswordError();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordError);
                    if (viewModelPasswordError != null) {
                        viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                    }
                }
                // The video-policy flag, local field 2, picks a branch bit: 0x10000 when checked
                // and 0x8000 when not. Only the checked branch needs the accent color read further
                // down.
                if ((dirtyFlags & 0x6044L) != 0) {
                    ObservableBoolean viewModelPolicyFlag = null;
                    if (viewModelAuthValidator != null) {
                        viewModelPolicyFlag = viewModelAuthValidator.getVideoPolicyChecked();
                    }
                    updateRegistration(2, viewModelPolicyFlag);
                    if (viewModelPolicyFlag != null) {
                        isPolicyVideoAccept = viewModelPolicyFlag.get();
                    }
                    if ((dirtyFlags & 0x6044L) != 0) {
                        if (isPolicyVideoAccept) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                // The accept-policy flag, local field 3: checked sets 0x40000 and unchecked sets
                // 0x20000.
                if ((dirtyFlags & 0x6048L) != 0) {
                    ObservableBoolean viewModelAcceptTermsFlag = null;
                    if (viewModelAuthValidator != null) {
                        viewModelAcceptTermsFlag = viewModelAuthValidator.getAcceptPolicyChecked();
                    }
                    updateRegistration(3, viewModelAcceptTermsFlag);
                    if (viewModelAcceptTermsFlag != null) {
                        isAccept = viewModelAcceptTermsFlag.get();
                    }
                    if ((dirtyFlags & 0x6048L) != 0) {
                        if (isAccept) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                // Focus listeners have no observed field of their own, so they refresh only with
                // the validator, view model or setup bits.
                if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModelAuthValidator != null) {
                        viewModelEmailFocusListener = viewModelAuthValidator.getEmailFocusListener();
                        viewModelPasswordFocusListener = viewModelAuthValidator.getPasswordFocusListener();
                    }
                }
                // Mask 0x6250 joins the email-valid flag (0x10) and the email text (0x200),
                // because the invalid-email icon depends on both. Invalid sets 0x400000, which
                // later reads the text to test emptiness; valid sets 0x200000.
                if ((dirtyFlags & 0x6250L) != 0) {
                    ObservableBoolean viewModelValidFlag = null;
                    if (viewModelAuthValidator != null) {
                        viewModelValidFlag = viewModelAuthValidator.getEmailValid();
                    }
                    updateRegistration(4, viewModelValidFlag);
                    if (viewModelValidFlag != null) {
                        isEmailValid = viewModelValidFlag.get();
                    }
                    isEmailInvalid = !isEmailValid;
                    if ((dirtyFlags & 0x6250L) != 0) {
                        if (isEmailInvalid) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
                // The password text, local field 5, feeds nameInput.
                if ((dirtyFlags & 0x6060L) != 0) {
                    if (viewModelAuthValidator != null) {
                        viewModelPasswordInputData = viewModelAuthValidator.getPassword();
                    }
                    updateLiveDataRegistration(5, viewModelPasswordInputData);
                    if (viewModelPasswordInputData != null) {
                        viewModelPasswordInputDataGetValue = viewModelPasswordInputData.getValue();
                    }
                }
                // The email error, local field 8, feeds hintLabel's text.
                if ((dirtyFlags & 0x6140L) != 0) {
                    LiveData<String> viewModelEmailError = null;
                    if (viewModelAuthValidator != null) {
                        viewModelEmailError = viewModelAuthValidator.getEmailError();
                    }
                    updateLiveDataRegistration(8, viewModelEmailError);
                    if (viewModelEmailError != null) {
                        viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                    }
                }
                // The email text, local field 9, feeds emailInput.
                if ((dirtyFlags & 0x6240L) != 0) {
                    if (viewModelAuthValidator != null) {
                        viewModelEmailInputData = viewModelAuthValidator.getEmail();
                    }
                    updateLiveDataRegistration(9, viewModelEmailInputData);
                    if (viewModelEmailInputData != null) {
                        viewModelEmailInputDataGetValue = viewModelEmailInputData.getValue();
                    }
                }
                // The email hint, local field 10, feeds emailInputLayout's hint.
                if ((dirtyFlags & 0x6440L) != 0) {
                    LiveData<String> viewModelHintData = null;
                    if (viewModelAuthValidator != null) {
                        viewModelHintData = viewModelAuthValidator.getEmailHint();
                    }
                    updateLiveDataRegistration(10, viewModelHintData);
                    if (viewModelHintData != null) {
                        viewModelEmailHintGetValue = viewModelHintData.getValue();
                    }
                }
                // The sign-up enabled flag, local field 11. Enabled sets 0x1000000 and 0x4000000,
                // so the accent and secondary colors are read. Disabled sets 0x800000 and
                // 0x2000000, and both button colors then come from a resource.
                if ((dirtyFlags & 0x6840L) != 0) {
                    ObservableBoolean viewModelEnabledFlag = null;
                    if (viewModelAuthValidator != null) {
                        viewModelEnabledFlag = viewModelAuthValidator.getSignUpEnabled();
                    }
                    updateRegistration(11, viewModelEnabledFlag);
                    if (viewModelEnabledFlag != null) {
                        viewModelEnabledFlagGet = viewModelEnabledFlag.get();
                    }
                    if ((dirtyFlags & 0x6840L) != 0) {
                        if (viewModelEnabledFlagGet) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }
                // Mask 0x7060 joins the password-valid flag (0x1000) and the password text (0x20).
                // Invalid sets 0x100000 and valid sets 0x80000.
                if ((dirtyFlags & 0x7060L) != 0) {
                    ObservableBoolean viewModelShowErrorFlag = null;
                    if (viewModelAuthValidator != null) {
                        viewModelShowErrorFlag = viewModelAuthValidator.getPasswordValid();
                    }
                    updateRegistration(12, viewModelShowErrorFlag);
                    if (viewModelShowErrorFlag != null) {
                        isPasswordValid = viewModelShowErrorFlag.get();
                    }
                    isPasswordInvalid = !isPasswordValid;
                    if ((dirtyFlags & 0x7060L) != 0) {
                        if (isPasswordInvalid) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
            }
        }
        // colors that are only needed by some branches chosen above
        if ((dirtyFlags & 0x5050000L) != 0) {
            // Reached only through the checked or enabled branches in 0x5050000. AuthData is read
            // again because the earlier read ran only under 0x604c.
            if (viewModel != null) {
                viewModelAuthData = viewModel.getAuthData();
            }
            // Any of the three true branches needs the accent color. For example, a change to the
            // enabled flag alone sets 0x800 and then 0x1000000; 0x800 misses 0x604c, so the accent
            // color is first read here.
            if ((dirtyFlags & 0x1050000L) != 0) {
                if (viewModelAuthData != null) {
                    viewModelAuthDataAccentColor = viewModelAuthData.getAccentColor();
                }
            }
            // The secondary color is used only as the enabled button's tint.
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModelAuthData != null) {
                    viewModelAuthDataSecondaryColor = viewModelAuthData.getSecondaryColor();
                }
            }
        }
        // Runs when the password is invalid. The text is read again because a change to the valid
        // flag alone (0x1000) misses the 0x6060 mask above, which leaves the text unread.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModelAuthValidator != null) {
                viewModelPasswordInputData = viewModelAuthValidator.getPassword();
            }
            updateLiveDataRegistration(5, viewModelPasswordInputData);
            if (viewModelPasswordInputData != null) {
                viewModelPasswordInputDataGetValue = viewModelPasswordInputData.getValue();
            }
            // Null counts as empty: null or "" gives false, and "abc" gives true.
            passwordNotEmpty = (viewModelPasswordInputDataGetValue != null ? viewModelPasswordInputDataGetValue.length() : 0) > 0;
        }
        // Same reason for email: a change to the email-valid flag alone (0x10) misses the 0x6240
        // mask, so the text is read here.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModelAuthValidator != null) {
                viewModelEmailInputData = viewModelAuthValidator.getEmail();
            }
            updateLiveDataRegistration(9, viewModelEmailInputData);
            if (viewModelEmailInputData != null) {
                viewModelEmailInputDataGetValue = viewModelEmailInputData.getValue();
            }
            emailNotEmpty = (viewModelEmailInputDataGetValue != null ? viewModelEmailInputDataGetValue.length() : 0) > 0;
        }

        // Checked uses the accent color; unchecked resolves checkbox_unchecked_color through
        // footerContainer.
        int videoPolicyCheckboxColor = 0;
        if ((dirtyFlags & 0x6044L) != 0) {
            videoPolicyCheckboxColor = isPolicyVideoAccept ? viewModelAuthDataAccentColor : getColorFromResource(footerContainer, ColorResources.checkbox_unchecked_color);
        }
        // Same rule for the accept-policy checkbox, resolved through formContainer.
        int acceptPolicyCheckboxColor = 0;
        if ((dirtyFlags & 0x6048L) != 0) {
            acceptPolicyCheckboxColor = isAccept ? viewModelAuthDataAccentColor : getColorFromResource(formContainer, ColorResources.checkbox_unchecked_color);
        }
        // True only when the password is invalid and non-empty. A false valid flag with text "ab"
        // gives true; a false valid flag with empty text gives false, so an untouched field shows
        // no error icon; a true valid flag gives false without reading the text.
        boolean showPasswordInvalidIcon = ((dirtyFlags & 0x7060L) != 0) ? ((isPasswordInvalid) ? (passwordNotEmpty) : (false)) : false;
        // Same rule for email: the icon is shown only when the email is invalid and non-empty.
        boolean showEmailInvalidIcon = ((dirtyFlags & 0x6250L) != 0) ? ((isEmailInvalid) ? (emailNotEmpty) : (false)) : false;
        int signUpButtonColor = 0;
        int signUpButtonTint = 0;
        // Enabled gives an accent background color and a secondary tint; disabled gives
        // lightGrayButton for both, resolved through saveButton.
        if ((dirtyFlags & 0x6840L) != 0) {
            signUpButtonColor = viewModelEnabledFlagGet ? viewModelAuthDataAccentColor : getColorFromResource(saveButton, ColorResources.lightGrayButton);
            signUpButtonTint = viewModelEnabledFlagGet ? viewModelAuthDataSecondaryColor : getColorFromResource(saveButton, ColorResources.lightGrayButton);
        }

        // Applies the accept-policy state to termsCheckBox and formContainer. Background tint
        // lists exist on views only from API level 21, so older devices skip the tint.
        if ((dirtyFlags & 0x6048L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, isAccept);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.formContainer, isAccept, viewModelAuthDataAccentColor);
            if (getBuildSdkInt() >= 21) {
                this.formContainer.setBackgroundTintList(Converters.convertColorToColorStateList(acceptPolicyCheckboxColor));
            }
        }
        // only set by invalidateAll: one-time listener setup
        if ((dirtyFlags & 0x4000L) != 0) {
            // Binds the inverse listeners and click listeners only on passes that carry the setup
            // bit: checked-change listeners on both checkboxes, text watchers on the two text
            // fields, and clicks on the two icons, moreInfoText and saveButton.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, acceptPolicyListener);
            this.emailIcon.setOnClickListener(mCallback4);
            this.passwordIcon.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextListener);
            // nameInput starts hidden and the toggle views are wired here, only on setup passes,
            // so a view-model change does not reset the hidden state.
            PasswordBindingAdapter.setPasswordHidden(this.nameInput, true);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, passwordTextListener);
            PasswordBindingAdapter.setPasswordToggle(this.buttonContainer, this.nameInput, this.subtitleText, this.clearEmailButton, this.clearPasswordButton);
            this.moreInfoText.setOnClickListener(mCallback1);
            this.saveButton.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, null, showPasswordListener);
        }
        // The two valid-state icons are tinted with the accent color. That color was read under
        // 0x604c, which contains both bits of this mask.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.nameIcon.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelAuthDataAccentColor));
                this.visibilityIcon.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelAuthDataAccentColor));
            }
        }
        // nameIcon follows the email-valid flag, and visibilityIcon follows the password-valid
        // flag.
        if ((dirtyFlags & 0x6050L) != 0) {
            this.nameIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(isEmailValid));
        }
        if ((dirtyFlags & 0x7040L) != 0) {
            this.visibilityIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(isPasswordValid));
        }
        // emailIcon and passwordIcon follow the invalid-and-non-empty results computed above.
        if ((dirtyFlags & 0x6250L) != 0) {
            this.emailIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(showEmailInvalidIcon));
        }
        if ((dirtyFlags & 0x7060L) != 0) {
            this.passwordIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(showPasswordInvalidIcon));
        }
        if ((dirtyFlags & 0x6440L) != 0) {
            this.emailInputLayout.setHint(viewModelEmailHintGetValue);
        }
        // hintLabel shows the email error string.
        if ((dirtyFlags & 0x6140L) != 0) {
            TextViewBindingAdapter.setText(this.hintLabel, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x6240L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputDataGetValue);
        }
        // Each field gets its validator's focus listener; with no validator, both fields receive
        // null.
        if ((dirtyFlags & 0x6040L) != 0) {
            ValidatorsBindingAdapters.setOnFocusChangeListener(this.emailInput, viewModelEmailFocusListener);
            ValidatorsBindingAdapters.setOnFocusChangeListener(this.nameInput, viewModelPasswordFocusListener);
        }
        // The included binding gets the loading flag, and errorText's visibility gets its
        // negation.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.mboundView19.setLoading(isLoading);
            this.errorText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLoading));
        }
        if ((dirtyFlags & 0x6041L) != 0) {
            this.passwordInputLayout.setHint(viewModelPasswordHintGetValue);
        }
        // signUpButton shows the password error string.
        if ((dirtyFlags & 0x6042L) != 0) {
            TextViewBindingAdapter.setText(this.signUpButton, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0x6060L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelPasswordInputDataGetValue);
        }
        // Sets the tint only from API level 21, then passes the background color to the button
        // adapter.
        if ((dirtyFlags & 0x6840L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.saveButton.setBackgroundTintList(Converters.convertColorToColorStateList(signUpButtonTint));
            }
            ButtonBindingAdapter.setButtonColor(this.saveButton, signUpButtonColor);
        }
        // Applies the video-policy state to newsletterCheckBox and footerContainer in the same way
        // as the accept-policy state.
        if ((dirtyFlags & 0x6044L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, isPolicyVideoAccept);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.footerContainer, isPolicyVideoAccept, viewModelAuthDataAccentColor);
            if (getBuildSdkInt() >= 21) {
                this.footerContainer.setBackgroundTintList(Converters.convertColorToColorStateList(videoPolicyCheckboxColor));
            }
        }
        // Runs the included binding's pending work after this binding's views are set, since
        // setLoading above may have marked it dirty.
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // The ids match those given to IndexedClickListener in the constructor: 1 emailIcon, 2
        // passwordIcon, 3 saveButton and 4 moreInfoText. Each case reads this.viewModel at click
        // time and does nothing when it, or the validator it needs, is null.
        switch(sourceId) {
            case 1: {
                AuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    AuthValidator viewModelD0 = viewModel.getValidator();
                    if (viewModelD0 != null) {
                        viewModelD0.onEmailActionClick();
                    }
                }
                break;
            }
            case 2: {
                AuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    AuthValidator viewModelD0 = viewModel.getValidator();
                    if (viewModelD0 != null) {
                        viewModelD0.onPasswordActionClick();
                    }
                }
                break;
            }
            // saveButton asks the view model to perform the email sign-up action.
            case 3: {
                AuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.perform(AuthAction.SIGN_UP_EMAIL);
                }
                break;
            }
            // moreInfoText asks the view model to move to the sign-in-with-email scene.
            case 4: {
                AuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateTo(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-13 follow the observed fields, 0x4000 requests the one-time setup,
    // higher bits select the branches of derived expressions
    private long mDirtyFlags = -1L;
}
