/*
 * Binds a sign-in form layout to an AuthViewModel. It reads the view model's validator (email,
 * password, remember flag, hints, error flags, form validity) and the loading flags of four auth
 * handlers, and pushes them into views, while three inverse listeners write edited email, password
 * and checkbox state back into the validator. Changes are tracked in the bit set dirtyFlags: each
 * observed field owns the bit 1 << its registration id, and bit 0x8000 means a full refresh.
 * onFieldChange, setViewModel and invalidateAll set those bits, and executeBindings later consumes
 * them to update only the views they affect. Clicks from eight indexed listeners are routed into
 * onItemClick, which turns the index into a view model or validator call, and the four included
 * loading bindings are kept in step by forwarding invalidation, pending checks, lifecycle owner
 * and execution to them.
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
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.FocusBindingAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.PasswordBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AppleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.helper.GoogleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

/**
 * Acts as the callback for its own IndexedClickListener instances, so one onItemClick method
 * serves every clickable view and tells them apart by the index each listener was built with.
 */
public class SignInFormBinding extends SignInEmailBinding implements IndexedClickListener.ClickCallback {

    /**
     * Describes which binding slots hold included loading layouts; built once in the static block
     * and handed to mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array
     * (slots 30 to 42), so mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Runs through the text watcher installed on emailInput during the full refresh and copies the
     * current text into the validator's email LiveData, checking each link viewModel, validator,
     * email for null; if any link is missing, the edit is simply not stored.
     */
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getEmail()
            //         is viewModelValidatorEmail
            String viewModelValidatorEmail = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = SignInFormBinding.this.viewModel;
            // viewModel.getValidator()
            AuthValidator viewModelValidator = null;
            // viewModel.getValidator() != null
            boolean viewModelValidatorJavaLangObjectNull = false;
            // viewModel.getValidator().getEmail()
            MutableLiveData<String> viewModelValidatorEmail1 = null;
            // viewModel.getValidator().getEmail() != null
            boolean viewModelValidatorEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidator = viewModel.getValidator();

                viewModelValidatorJavaLangObjectNull = (viewModelValidator) != (null);
                if (viewModelValidatorJavaLangObjectNull) {


                    viewModelValidatorEmail1 = viewModelValidator.getEmail();

                    viewModelValidatorEmailJavaLangObjectNull = (viewModelValidatorEmail1) != (null);
                    if (viewModelValidatorEmailJavaLangObjectNull) {




                        // This write marks field 3 dirty, and the rebind calls setText on
                        // emailInput again; TextViewBindingAdapter.setText leaves the view alone
                        // when the text is unchanged, which keeps typing from looping or moving
                        // the cursor.
                        viewModelValidatorEmail1.setValue(((String) (viewModelValidatorEmail)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for passwordInput and the validator's password LiveData
     * (field 0); installed on passwordInput during the full refresh.
     */
    private InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getPassword()
            //         is viewModelValidatorPassword
            String viewModelValidatorPassword = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = SignInFormBinding.this.viewModel;
            // viewModel.getValidator()
            AuthValidator viewModelValidator = null;
            // viewModel.getValidator() != null
            boolean viewModelValidatorJavaLangObjectNull = false;
            // viewModel.getValidator().getPassword()
            MutableLiveData<String> viewModelValidatorPassword1 = null;
            // viewModel.getValidator().getPassword() != null
            boolean viewModelValidatorPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidator = viewModel.getValidator();

                viewModelValidatorJavaLangObjectNull = (viewModelValidator) != (null);
                if (viewModelValidatorJavaLangObjectNull) {


                    viewModelValidatorPassword1 = viewModelValidator.getPassword();

                    viewModelValidatorPasswordJavaLangObjectNull = (viewModelValidatorPassword1) != (null);
                    if (viewModelValidatorPasswordJavaLangObjectNull) {




                        // Writing the password marks field 0 dirty, which also re-runs the
                        // password-error branch, so the clear-password icon updates as the user
                        // types.
                        viewModelValidatorPassword1.setValue(((String) (viewModelValidatorPassword)));
                    }
                }
            }
        }
    };
    /**
     * Runs through the checkbox listener set with CompoundButtonBindingAdapter.setListeners and
     * copies the checked state into the validator's remember ObservableBoolean, with the same null
     * checks on viewModel, validator and remember.
     */
    private InverseBindingListener rememberChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValidator().getRemember()
            //         is validatorRemember
            boolean validatorRemember = rememberMeCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = SignInFormBinding.this.viewModel;
            // viewModel.getValidator()
            AuthValidator viewModelValidator = null;
            // viewModel.getValidator().getRemember()
            ObservableBoolean viewModelValidatorRememberRemember = null;
            // viewModel.getValidator().getRemember() != null
            boolean viewModelValidatorRememberJavaLangObjectNull = false;
            // viewModel.getValidator() != null
            boolean viewModelValidatorJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidator = viewModel.getValidator();

                viewModelValidatorJavaLangObjectNull = (viewModelValidator) != (null);
                if (viewModelValidatorJavaLangObjectNull) {


                    viewModelValidatorRememberRemember = viewModelValidator.getRemember();

                    viewModelValidatorRememberJavaLangObjectNull = (viewModelValidatorRememberRemember) != (null);
                    if (viewModelValidatorRememberJavaLangObjectNull) {




                        // ObservableBoolean.set notifies only when the value actually changes, so
                        // echoing the current state back does not trigger another rebind.
                        viewModelValidatorRememberRemember.set(((boolean) (validatorRemember)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8000
     * before the first pass. Every read and write here is under synchronized(this), and only bits
     * 0 to 15 are ever stored; higher bits exist only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout5;
    @Nullable
    private final AuthButtonLoadingBinding signInLoadingBinding;
    @NonNull
    private final TextView signInLoadingText;
    @Nullable
    private final AuthButtonLoadingBinding facebookLoadingBinding;
    @NonNull
    private final ImageView facebookIcon;
    @NonNull
    private final TextView facebookText;
    @Nullable
    private final AuthButtonLoadingBinding googleLoadingBinding;
    @NonNull
    private final ImageView googleIcon;
    @NonNull
    private final TextView googleText;
    @Nullable
    private final AuthButtonLoadingBinding appleLoadingBinding;
    @NonNull
    private final ImageView appleIcon;
    @NonNull
    private final TextView appleText;
    @Nullable
    private final View.OnClickListener signInClickListener;
    @Nullable
    private final View.OnClickListener facebookClickListener;
    @Nullable
    private final View.OnClickListener clearEmailClickListener;
    @Nullable
    private final View.OnClickListener clearPasswordClickListener;
    @Nullable
    private final View.OnClickListener resetPasswordClickListener;
    @Nullable
    private final View.OnClickListener signUpClickListener;
    @Nullable
    private final View.OnClickListener googleClickListener;
    @Nullable
    private final View.OnClickListener appleClickListener;

    static {
        // Sized to the same 43 slots passed to mapBindings; each setIncludes says that the view in
        // slot 13, 15, 18 or 21 contains an auth_button_loading_content include whose binding is
        // stored in slot 26, 27, 28 or 29.
        includedLayouts = new ViewDataBinding.IncludedLayouts(43);
        includedLayouts.setIncludes(13, new String[]{"auth_button_loading_content"}, new int[]{26}, new int[]{LayoutIds.auth_button_loading_content});
        includedLayouts.setIncludes(15, new String[]{"auth_button_loading_content"}, new int[]{27}, new int[]{LayoutIds.auth_button_loading_content});
        includedLayouts.setIncludes(18, new String[]{"auth_button_loading_content"}, new int[]{28}, new int[]{LayoutIds.auth_button_loading_content});
        includedLayouts.setIncludes(21, new String[]{"auth_button_loading_content"}, new int[]{29}, new int[]{LayoutIds.auth_button_loading_content});
        // Views listed here get slots 30 to 42, the last slots of the 43-slot array.
        viewIds = new SparseIntArray();
        viewIds.put(CommonUiViewIds.sign_up_email_text, 30);
        viewIds.put(CommonUiViewIds.required_text, 31);
        viewIds.put(CommonUiViewIds.show_password_textview, 32);
        viewIds.put(CommonUiViewIds.ic_show_password, 33);
        viewIds.put(CommonUiViewIds.ic_dont_show_password, 34);
        viewIds.put(CommonUiViewIds.vvp_container, 35);
        viewIds.put(CommonUiViewIds.video_viewing_policy_textview, 36);
        viewIds.put(CommonUiViewIds.divider, 37);
        viewIds.put(CommonUiViewIds.or_text, 38);
        viewIds.put(CommonUiViewIds.reset_password_container, 39);
        viewIds.put(CommonUiViewIds.forgot_password, 40);
        viewIds.put(CommonUiViewIds.dont_have_an_nbc_profile_container, 41);
        viewIds.put(CommonUiViewIds.already_have_account_text, 42);
    }


    /**
     * mapBindings walks the root's view tree once and fills a 43-slot array with tagged views, the
     * views found through viewIds and the included child bindings; the private constructor then
     * picks its fields out of that array by slot.
     */
    public SignInFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includedLayouts, viewIds));
    }

    /**
     * The 15 passed to the base class is the number of observable field ids this binding can
     * register, 0 through 14, matching the cases of onFieldChange; the views after it fill the
     * base class's fields in a fixed slot order.
     */
    private SignInFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
                , (TextView) bindings[42]
                , (ConstraintLayout) bindings[21]
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[41]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextInputEditText) bindings[2]
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[40]
                , (ConstraintLayout) bindings[18]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[33]
                , (TextView) bindings[38]
                , (TextInputLayout) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (TextView) bindings[31]
                , (TextView) bindings[24]
                , (ConstraintLayout) bindings[39]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[32]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[25]
                , (TextView) bindings[30]
                , (AgreementSpannableTextView) bindings[36]
                , (CheckBox) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[35]
        );
        // Clears the tags that mapBindings used to locate these views, so the tags are free again
        // once the views are held in fields.
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.emailInputLayout.setTag(null);
        this.emailLabel.setTag(null);
        this.emailInput.setTag(null);
        this.formLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 0 is the root layout itself.
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.signInLoadingBinding = (AuthButtonLoadingBinding) bindings[26];
        // Registers the included binding as a child so its rebind requests are handled through
        // this binding; the same is done for each of the four loading bindings.
        setContainedBinding(this.signInLoadingBinding);
        this.signInLoadingText = (TextView) bindings[14];
        this.signInLoadingText.setTag(null);
        this.facebookLoadingBinding = (AuthButtonLoadingBinding) bindings[27];
        setContainedBinding(this.facebookLoadingBinding);
        this.facebookIcon = (ImageView) bindings[16];
        this.facebookIcon.setTag(null);
        this.facebookText = (TextView) bindings[17];
        this.facebookText.setTag(null);
        this.googleLoadingBinding = (AuthButtonLoadingBinding) bindings[28];
        setContainedBinding(this.googleLoadingBinding);
        this.googleIcon = (ImageView) bindings[19];
        this.googleIcon.setTag(null);
        this.googleText = (TextView) bindings[20];
        this.googleText.setTag(null);
        this.appleLoadingBinding = (AuthButtonLoadingBinding) bindings[29];
        setContainedBinding(this.appleLoadingBinding);
        this.appleIcon = (ImageView) bindings[22];
        this.appleIcon.setTag(null);
        this.appleText = (TextView) bindings[23];
        this.appleText.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.progressContainer.setTag(null);
        this.titleText.setTag(null);
        this.rememberMeCheckBox.setTag(null);
        this.buttonLayout.setTag(null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        signInClickListener = new IndexedClickListener(this, 3);
        facebookClickListener = new IndexedClickListener(this, 4);
        clearEmailClickListener = new IndexedClickListener(this, 1);
        clearPasswordClickListener = new IndexedClickListener(this, 2);
        resetPasswordClickListener = new IndexedClickListener(this, 7);
        signUpClickListener = new IndexedClickListener(this, 8);
        googleClickListener = new IndexedClickListener(this, 5);
        appleClickListener = new IndexedClickListener(this, 6);
        // Schedules the first full pass, which attaches listeners and fills every view.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 instead of OR-ing, because every mask in executeBindings
     * contains 0x8000, so a full refresh already covers every individual bit; the children are
     * invalidated too, and one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        signInLoadingBinding.invalidateAll();
        facebookLoadingBinding.invalidateAll();
        googleLoadingBinding.invalidateAll();
        appleLoadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four included bindings
     * still has pending bindings; the flag check is locked, while the child checks are made
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (signInLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (facebookLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (googleLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (appleLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id, so a caller can
     * tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(14, ...) moves observation from the previous view model to the new one,
     * so later changes to the view model object come back as field 14. Bit 0x4000 is part of every
     * mask except the one-time listener wiring, so a new view model re-reads every value without
     * re-attaching listeners.
     */
    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        updateRegistration(14, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        // Lets anything observing this binding's viewModel property know it changed; the rebind
        // that follows is only scheduled, not run inline.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Passed on to the four included bindings so LiveData they observe can follow the same
     * lifecycle; without an owner, data binding does not observe LiveData updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signInLoadingBinding.setLifecycleOwner(lifecycleOwner);
        facebookLoadingBinding.setLifecycleOwner(lifecycleOwner);
        googleLoadingBinding.setLifecycleOwner(lifecycleOwner);
        appleLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration or updateLiveDataRegistration when the
     * field was observed. Returning true tells the base class that a bit was set and a rebind is
     * needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onValidatorChanged((AuthValidator) object, fieldId);
            case 2:
                return onFacebookEnabledChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onHintTextChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onEmailValidChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onEmailInvalidChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onErrorTextChanged((MutableLiveData<String>) object, fieldId);
            case 8:
                return onRememberChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onPasswordValidChanged((ObservableBoolean) object, fieldId);
            case 10:
                return onSignInEnabledChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 12:
                return onGoogleEnabledChanged((ObservableBoolean) object, fieldId);
            case 13:
                return onAppleEnabledChanged((ObservableBoolean) object, fieldId);
            case 14:
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0, the password LiveData: sets bit 0x1, which feeds masks 0xc003 (password text) and
     * 0xc043 (password error and clear icon). A change reported under any field id other than
     * BindingVariables.all is ignored and schedules nothing.
     */
    private boolean onPasswordChanged(MutableLiveData<String> password, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1, the validator object: bit 0x2 is in every validator-derived mask, so a change here
     * re-reads every validator value, including the focus listeners.
     */
    private boolean onValidatorChanged(AuthValidator validator, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2, the Facebook handler's loading flag: bit 0x4 drives mask 0xc004, which toggles the
     * Facebook loading content, icon and text.
     */
    private boolean onFacebookEnabledChanged(ObservableBoolean facebookLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3, the email LiveData: bit 0x8 feeds mask 0xc00a (email text) and 0xc20a (email error
     * branch), so the clear-email icon is recomputed on every edit.
     */
    private boolean onEmailChanged(MutableLiveData<String> email, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4, the email hint LiveData: bit 0x10 drives mask 0xc012, which sets the hint on
     * emailInputLayout.
     */
    private boolean onHintTextChanged(MutableLiveData<String> hintText, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5, the validator's form-valid flag: bit 0x20 drives mask 0xc022, which recolors the
     * sign-in button.
     */
    private boolean onEmailValidChanged(ObservableBoolean formValid, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6, the validator's password-error flag: bit 0x40 drives masks 0xc043 and 0xc042, which
     * control secondImage and the clear-password icon.
     */
    private boolean onEmailInvalidChanged(ObservableBoolean passwordError, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11, the validator's error message LiveData: bit 0x800 drives mask 0xc802, which sets
     * the text of emailLabel.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> errorMessage, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10, the sign-in handler's loading flag: bit 0x400 drives mask 0xc400.
     */
    private boolean onSignInEnabledChanged(ObservableBoolean signInLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9, the validator's email-error flag: bit 0x200 drives masks 0xc20a and 0xc202, which
     * control firstImage and the clear-email icon.
     */
    private boolean onPasswordValidChanged(ObservableBoolean emailError, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7, the password hint LiveData: bit 0x80 drives mask 0xc082, which sets the hint on
     * passwordInputLayout.
     */
    private boolean onErrorTextChanged(MutableLiveData<String> passwordHint, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8, the remember flag: bit 0x100 drives mask 0xc102, which updates the checkbox state,
     * its background and tint, and re-reads the brand color.
     */
    private boolean onRememberChanged(ObservableBoolean remember, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13, the Apple handler's loading flag: bit 0x2000 drives mask 0xe000.
     */
    private boolean onAppleEnabledChanged(ObservableBoolean appleLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12, the Google handler's loading flag: bit 0x1000 drives mask 0xd000.
     */
    private boolean onGoogleEnabledChanged(ObservableBoolean googleLoading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 14, the view model itself: bit 0x4000, the same bit setViewModel sets.
     */
    private boolean onViewModelChanged(AuthViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads the values whose bits are dirty, re-observing each
     * source it reads, and then writes only the views whose masks match. For example, typing in
     * the password field sets 0x1, which passes 0xcbfb (re-read validator), 0xc003 (re-read
     * password) and 0xc043 (re-check password error), and then updates passwordInput and the
     * clear-password icon.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags in one locked step, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        AuthViewModel viewModel = this.viewModel;
        boolean formValid;
        boolean passwordErrorHidden;
        boolean emailErrorHidden;
        boolean emailError;
        boolean appleEnabled;
        boolean googleEnabled;
        AuthValidator validator;
        boolean passwordError;
        AuthData authData;
        String emailHint;
        boolean facebookIdle;
        View.OnFocusChangeListener passwordFocusListener;
        boolean appleIdle;
        String errorMessage;
        LiveData<String> passwordData;
        boolean signInIdle;
        boolean signInLoading;
        View.OnFocusChangeListener emailFocusListener;
        boolean googleIdle;
        LiveData<String> emailData;
        String passwordHint;
        String password;
        String email;
        int brandColor;
        boolean appleLoading;
        boolean googleLoading;
        boolean facebookLoading;
        boolean remember;
        // True if any of bits 0 to 15 is set; when none is, every read and write below is skipped
        // and only the child bindings are executed.
        if ((0xffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc400L) != 0L) {
                // Re-registers field 10 on the current handler's loading flag. A missing handler
                // or flag counts as not loading, so signInIdle is true and the sign-in text shows.
                AuthHandler signInHandler = viewModel != null ? viewModel.getSignInHandler() : null;
                ObservableBoolean loading = signInHandler != null ? signInHandler.getLoading() : null;
                updateRegistration(10, loading);
                signInLoading = loading != null ? loading.get() : false;
                signInIdle = !signInLoading;
            } else {
                signInLoading = false;
                signInIdle = false;
            }
            if ((dirtyFlags & 0xd000L) != 0L) {
                // Same as the sign-in step for the Google handler, registered as field 12.
                GoogleNbcAuthHandler googleHandler = viewModel != null ? viewModel.getGoogleAuthHandler() : null;
                ObservableBoolean loading = googleHandler != null ? googleHandler.getLoading() : null;
                updateRegistration(12, loading);
                googleLoading = loading != null ? loading.get() : false;
                googleIdle = !googleLoading;
            } else {
                googleLoading = false;
                googleIdle = false;
            }
            // Mask 0xcbfb is the full-refresh and view model bits plus every validator-related bit
            // (0x1 to 0x800 except 0x4 and 0x400), so the validator is re-read only when one of
            // its values may have changed.
            if ((dirtyFlags & 0xcbfbL) != 0L) {
                validator = viewModel != null ? viewModel.getValidator() : null;
                // Observing the validator as field 1 means that replacing or notifying on it
                // re-runs this whole block.
                updateRegistration(1, validator);
                // Focus listeners are fetched only when the validator, view model or everything
                // changed; other validator bits leave them null, and they are not applied in that
                // case.
                if ((dirtyFlags & 0xc002L) != 0L && validator != null) {
                    emailFocusListener = validator.getEmailFocusListener();
                    passwordFocusListener = validator.getPasswordFocusListener();
                } else {
                    emailFocusListener = null;
                    passwordFocusListener = null;
                }
                // updateLiveDataRegistration swaps the field 0 observer onto whichever password
                // LiveData the validator now returns, so edits to the new one keep arriving.
                if ((dirtyFlags & 0xc003L) != 0L) {
                    passwordData = validator != null ? validator.getPassword() : null;
                    updateLiveDataRegistration(0, passwordData);
                    password = passwordData != null ? passwordData.getValue() : null;
                } else {
                    passwordData = null;
                    password = null;
                }
                // Field 3 is re-observed on the validator's current email LiveData, and its value
                // is read for emailInput.
                if ((dirtyFlags & 0xc00aL) != 0L) {
                    emailData = validator != null ? validator.getEmail() : null;
                    updateLiveDataRegistration(3, emailData);
                    email = emailData != null ? emailData.getValue() : null;
                } else {
                    emailData = null;
                    email = null;
                }
                if ((dirtyFlags & 0xc012L) != 0L) {
                    LiveData<String> hintData = validator != null ? validator.getEmailHint() : null;
                    updateLiveDataRegistration(4, hintData);
                    emailHint = hintData != null ? hintData.getValue() : null;
                } else {
                    emailHint = null;
                }
                // Beyond reading the flag, this marks local branch bits that never reach the
                // field: a valid form adds 0x80000 and 0x2000000, an invalid form adds 0x40000 and
                // 0x1000000, and the color steps below test those bits.
                if ((dirtyFlags & 0xc022L) != 0L) {
                    ObservableBoolean valid = validator != null ? validator.getFormValid() : null;
                    updateRegistration(5, valid);
                    formValid = valid != null ? valid.get() : false;
                    if (formValid) {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                } else {
                    formValid = false;
                }
                // passwordErrorHidden adds 0x200000 when there is no password error and 0x100000
                // otherwise; only 0x200000 lets the clear-password icon be computed.
                if ((dirtyFlags & 0xc043L) != 0L) {
                    ObservableBoolean error = validator != null ? validator.getIsPasswordError() : null;
                    updateRegistration(6, error);
                    passwordError = error != null ? error.get() : false;
                    passwordErrorHidden = !passwordError;
                    dirtyFlags |= passwordErrorHidden ? 0x200000L : 0x100000L;
                } else {
                    passwordErrorHidden = false;
                    passwordError = false;
                }
                if ((dirtyFlags & 0xc082L) != 0L) {
                    LiveData<String> hintData = validator != null ? validator.getPasswordHint() : null;
                    updateLiveDataRegistration(7, hintData);
                    passwordHint = hintData != null ? hintData.getValue() : null;
                } else {
                    passwordHint = null;
                }
                // Adds branch bit 0x20000 when remember is checked and 0x10000 when unchecked;
                // 0x20000 is one of the bits that lets the brand color be re-read below.
                if ((dirtyFlags & 0xc102L) != 0L) {
                    ObservableBoolean rememberData = validator != null ? validator.getRemember() : null;
                    updateRegistration(8, rememberData);
                    remember = rememberData != null ? rememberData.get() : false;
                    dirtyFlags |= remember ? 0x20000L : 0x10000L;
                } else {
                    remember = false;
                }
                // emailErrorHidden adds 0x800000 when there is no email error and 0x400000
                // otherwise; only 0x800000 lets the clear-email icon be computed.
                if ((dirtyFlags & 0xc20aL) != 0L) {
                    ObservableBoolean error = validator != null ? validator.getIsEmailError() : null;
                    updateRegistration(9, error);
                    emailError = error != null ? error.get() : false;
                    emailErrorHidden = !emailError;
                    dirtyFlags |= emailErrorHidden ? 0x800000L : 0x400000L;
                } else {
                    emailError = false;
                    emailErrorHidden = false;
                }
                // Field 11 is re-observed on the error message LiveData, whose value becomes the
                // text of emailLabel.
                if ((dirtyFlags & 0xc802L) != 0L) {
                    LiveData<String> messageData = validator != null ? validator.getErrorMessage() : null;
                    updateLiveDataRegistration(11, messageData);
                    errorMessage = messageData != null ? messageData.getValue() : null;
                } else {
                    errorMessage = null;
                }
            } else {
                // These defaults are never written to views, because every write that uses them is
                // gated by a mask inside 0xcbfb.
                passwordError = false;
                validator = null;
                emailErrorHidden = false;
                passwordData = null;
                password = null;
                emailError = false;
                emailData = null;
                remember = false;
                email = null;
                emailHint = null;
                errorMessage = null;
                emailFocusListener = null;
                formValid = false;
                passwordErrorHidden = false;
                passwordFocusListener = null;
                passwordHint = null;
            }
            // Read as plain calls with no observation, so later changes to these flags reach the
            // views only when the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                appleEnabled = viewModel.isAppleEnabled();
                googleEnabled = viewModel.isGoogleEnabled();
            } else {
                appleEnabled = false;
                googleEnabled = false;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                // Same pattern for the Facebook handler, registered as field 2; its loading state
                // hides the Facebook icon and text.
                AuthHandler facebookHandler = viewModel != null ? viewModel.getFacebookAuthHandler() : null;
                ObservableBoolean loading = facebookHandler != null ? facebookHandler.getLoading() : null;
                updateRegistration(2, loading);
                facebookLoading = loading != null ? loading.get() : false;
                facebookIdle = !facebookLoading;
            } else {
                facebookLoading = false;
                facebookIdle = false;
            }
            // The brand color comes from the view model's auth data, which is not observed; a
            // missing view model or auth data gives color 0.
            if ((dirtyFlags & 0xc102L) != 0L) {
                authData = viewModel != null ? viewModel.getAuthData() : null;
                brandColor = authData != null ? authData.getBrandColor() : 0;
            } else {
                authData = null;
                brandColor = 0;
            }
            // Same pattern for the Apple handler, registered as field 13.
            if ((dirtyFlags & 0xe000L) != 0L) {
                AppleNbcAuthHandler appleHandler = viewModel != null ? viewModel.getAppleAuthHandler() : null;
                ObservableBoolean loading = appleHandler != null ? appleHandler.getLoading() : null;
                updateRegistration(13, loading);
                appleLoading = loading != null ? loading.get() : false;
                appleIdle = !appleLoading;
            } else {
                appleLoading = false;
                appleIdle = false;
            }
        } else {
            // Nothing in bits 0 to 15 is dirty, so every write step below is skipped and these
            // values go unused.
            emailHint = null;
            errorMessage = null;
            emailFocusListener = null;
            passwordFocusListener = null;
            emailErrorHidden = false;
            signInLoading = false;
            googleLoading = false;
            appleLoading = false;
            emailError = false;
            passwordHint = null;
            signInIdle = false;
            facebookLoading = false;
            remember = false;
            email = null;
            facebookIdle = false;
            passwordData = null;
            googleIdle = false;
            formValid = false;
            passwordErrorHidden = false;
            password = null;
            appleIdle = false;
            emailData = null;
            appleEnabled = false;
            googleEnabled = false;
            passwordError = false;
            validator = null;
            authData = null;
            brandColor = 0;
        }
        // the clear-password icon needs a non-empty password
        boolean showClearPassword;
        // Computed only when there is no password error. The password is re-read and field 0
        // re-observed, and a non-empty value shows the icon: "abc" has length 3, so
        // showClearPassword is true, while an empty or null password gives false.
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData<String> passwordSource = validator != null ? validator.getPassword() : passwordData;
            updateLiveDataRegistration(0, passwordSource);
            if (passwordSource != null) {
                password = passwordSource.getValue();
            }
            showClearPassword = (password != null ? password.length() : 0) > 0;
        } else {
            showClearPassword = false;
        }
        // the clear-email icon needs a non-empty email
        boolean hasEmail;
        // Same rule for email: computed only when there is no email error, and the icon shows only
        // for a non-empty email.
        if ((dirtyFlags & 0x800000L) != 0L) {
            LiveData<String> emailSource = validator != null ? validator.getEmail() : emailData;
            updateLiveDataRegistration(3, emailSource);
            if (emailSource != null) {
                email = emailSource.getValue();
            }
            hasEmail = (email != null ? email.length() : 0) > 0;
        } else {
            hasEmail = false;
        }
        int buttonColor;
        // Mask 0x20a0000 is set when the form is valid (0x80000 or 0x2000000) or remember is
        // checked (0x20000). The brand color is refreshed in either case, but the button color is
        // taken from the auth data only for a valid form.
        if ((dirtyFlags & 0x20a0000L) != 0L) {
            if (viewModel != null) {
                authData = viewModel.getAuthData();
            }
            if ((dirtyFlags & 0x2020000L) != 0L && authData != null) {
                brandColor = authData.getBrandColor();
            }
            if ((dirtyFlags & 0x80000L) != 0L && authData != null) {
                buttonColor = authData.getButtonColor();
            } else {
                buttonColor = 0;
            }
        } else {
            buttonColor = 0;
        }
        // A checked box is tinted with the brand color, and an unchecked one with
        // checkbox_unchecked_color resolved through buttonLayout's resources; with no
        // remember-related bit set, the tint is 0 and is not applied.
        long rememberFlags = dirtyFlags & 0xc102L;
        int checkboxTint;
        if (rememberFlags != 0L) {
            if (remember) {
                checkboxTint = brandColor;
            } else {
                checkboxTint = ViewDataBinding.getColorFromResource(buttonLayout, ColorResources.checkbox_unchecked_color);
            }
        } else {
            checkboxTint = 0;
        }
        // A valid form gives the button the auth data's button color as background and the brand
        // color as text color; an invalid form sets both to lightGrayButton, so for example the
        // form going invalid turns the button fully gray.
        long formValidFlags = dirtyFlags & 0xc022L;
        int buttonTextColor;
        if (formValidFlags != 0L) {
            if (!formValid) {
                buttonColor = ViewDataBinding.getColorFromResource(progressContainer, ColorResources.lightGrayButton);
            }
            if (formValid) {
                buttonTextColor = brandColor;
            } else {
                buttonTextColor = ViewDataBinding.getColorFromResource(progressContainer, ColorResources.lightGrayButton);
            }
        } else {
            buttonTextColor = 0;
            buttonColor = 0;
        }
        // Final clear-password rule: the password-error branch must have run, with no error, and
        // the password must be non-empty; when there is a password error, 0x200000 was never set
        // and this forces false anyway.
        long passwordErrorFlags = dirtyFlags & 0xc043L;
        if (passwordErrorFlags == 0L || !passwordErrorHidden) {
            showClearPassword = false;
        }
        // Final clear-email rule: the email-error branch must have run, with no error, and
        // hasEmail must be true.
        long emailErrorFlags = dirtyFlags & 0xc20aL;
        boolean showClearEmail = emailErrorFlags != 0L && emailErrorHidden ? hasEmail : false;
        // Wiring that happens only on a full refresh: click listeners, the text watchers that
        // carry the inverse listeners, password mode, the password toggle and the checkbox
        // listener. setViewModel does not redo it, because the listeners read this.viewModel each
        // time they fire.
        if ((dirtyFlags & 0x8000L) != 0L) {
            rootLayout.setOnClickListener(appleClickListener);
            thirdImage.setOnClickListener(clearEmailClickListener);
            fourthImage.setOnClickListener(clearPasswordClickListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailChangeListener);
            formLayout.setOnClickListener(facebookClickListener);
            headerLayout.setOnClickListener(googleClickListener);
            PasswordBindingAdapter.setPasswordMode(passwordInput, true);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordChangeListener);
            passwordLabel.setOnClickListener(resetPasswordClickListener);
            PasswordBindingAdapter.setupPasswordToggle(footerLayout, passwordInput, forgotPasswordText, closeIcon, backIcon);
            progressContainer.setOnClickListener(signInClickListener);
            titleText.setOnClickListener(signUpClickListener);
            CompoundButtonBindingAdapter.setListeners(rememberMeCheckBox, null, rememberChangeListener);
        }
        // rootLayout's visibility follows isAppleEnabled and headerLayout's follows
        // isGoogleEnabled; the background tint is set only on API 21 or later, where
        // View.setBackgroundTintList exists.
        if ((dirtyFlags & 0xc000L) != 0L) {
            rootLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(appleEnabled));
            headerLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(googleEnabled));
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                firstImage.setBackgroundTintList(Converters.convertColorToColorStateList(brandColor));
                secondImage.setBackgroundTintList(Converters.convertColorToColorStateList(brandColor));
            }
        }
        // firstImage is shown while the validator reports an email error.
        if ((dirtyFlags & 0xc202L) != 0L) {
            firstImage.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(emailError));
        }
        // secondImage is shown while the validator reports a password error.
        if ((dirtyFlags & 0xc042L) != 0L) {
            secondImage.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(passwordError));
        }
        // thirdImage carries the clear-email click listener, and its visibility follows
        // showClearEmail.
        if (emailErrorFlags != 0L) {
            thirdImage.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(showClearEmail));
        }
        // fourthImage carries the clear-password click listener, and its visibility follows
        // showClearPassword.
        if (passwordErrorFlags != 0L) {
            fourthImage.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(showClearPassword));
        }
        if ((dirtyFlags & 0xc012L) != 0L) {
            this.emailInputLayout.setHint(emailHint);
        }
        // emailLabel shows the validator's error message; a null message is passed to the adapter
        // as it stands.
        if ((dirtyFlags & 0xc802L) != 0L) {
            TextViewBindingAdapter.setText(emailLabel, errorMessage);
        }
        // Pushes the model's email into the field; unchanged text is skipped by the adapter, so
        // this does not fight the inverse listener.
        if ((dirtyFlags & 0xc00aL) != 0L) {
            TextViewBindingAdapter.setText(emailInput, email);
        }
        // Both focus listeners come from the validator and are re-attached whenever the validator
        // or view model changes.
        if ((dirtyFlags & 0xc002L) != 0L) {
            FocusBindingAdapters.setFocusListener(emailInput, emailFocusListener);
            FocusBindingAdapters.setFocusListener(passwordInput, passwordFocusListener);
        }
        // The child binding shows the loading content while signInLoading is true, and the label
        // is visible only when idle, so exactly one of the two appears after this step.
        if ((dirtyFlags & 0xc400L) != 0L) {
            signInLoadingBinding.setLoading(signInLoading);
            signInLoadingText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(signInIdle));
        }
        // Facebook loading state: the child shows the loading content while the icon and text are
        // hidden, and the reverse when idle.
        if ((dirtyFlags & 0xc004L) != 0L) {
            facebookLoadingBinding.setLoading(facebookLoading);
            facebookIcon.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(facebookIdle));
            facebookText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(facebookIdle));
        }
        // Same swap for the Google button, driven by mask 0xd000.
        if ((dirtyFlags & 0xd000L) != 0L) {
            googleLoadingBinding.setLoading(googleLoading);
            googleIcon.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(googleIdle));
            googleText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(googleIdle));
        }
        // Same swap for the Apple button, driven by mask 0xe000.
        if ((dirtyFlags & 0xe000L) != 0L) {
            appleLoadingBinding.setLoading(appleLoading);
            appleIcon.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(appleIdle));
            appleText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(appleIdle));
        }
        // Sets the validator's password hint on passwordInputLayout.
        if ((dirtyFlags & 0xc082L) != 0L) {
            passwordInputLayout.setHint(passwordHint);
        }
        // Pushes the model's password into the field; unchanged text is skipped by the adapter.
        if ((dirtyFlags & 0xc003L) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, password);
        }
        // Applies the colors chosen above to the sign-in button: the background tint only on API
        // 21 or later, and the text color through ButtonBindingAdapter.
        if (formValidFlags != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                progressContainer.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
            ButtonBindingAdapter.setTextColor(progressContainer, buttonTextColor);
        }
        // Sets the checked state (the adapter skips an unchanged value), the background chosen
        // from remember and the brand color, and on API 21 or later the tint chosen above.
        if (rememberFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(rememberMeCheckBox, remember);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(buttonLayout, remember, brandColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                buttonLayout.setBackgroundTintList(Converters.convertColorToColorStateList(checkboxTint));
            }
        }
        // The children run after this binding has given them their loading values, so those values
        // appear in the same frame.
        executeBindingsOn(signInLoadingBinding);
        executeBindingsOn(facebookLoadingBinding);
        executeBindingsOn(googleLoadingBinding);
        executeBindingsOn(appleLoadingBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
            // The view model is read at click time, so clicks follow whichever view model was set
            // last; with no view model set, every case does nothing.
            AuthViewModel viewModel = this.viewModel;
            switch(sourceId) {
                // Index 1, from thirdImage: asks the validator to clear the email, skipping the
                // call if the view model or validator is null.
                case 1: {
                    boolean viewModelJavaLangObjectNull1 = false;
                    boolean viewModelValidatorJavaLangObjectNull1 = false;
                    AuthValidator viewModelValidator1 = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {
                        viewModelValidator1 = viewModel.getValidator();
                        // viewModel.getValidator() != null
                        viewModelValidatorJavaLangObjectNull1 = (viewModelValidator1) != (null);
                        if (viewModelValidatorJavaLangObjectNull1) {
                            viewModelValidator1.clearEmail();
                        }
                    }
                    break;
                }
                // Index 2, from fourthImage: asks the validator to clear the password, with the
                // same null checks.
                case 2: {
                    boolean viewModelJavaLangObjectNull7 = false;
                    boolean viewModelValidatorJavaLangObjectNull7 = false;
                    AuthValidator viewModelValidator7 = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull7 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull7) {
                        viewModelValidator7 = viewModel.getValidator();
                        // viewModel.getValidator() != null
                        viewModelValidatorJavaLangObjectNull7 = (viewModelValidator7) != (null);
                        if (viewModelValidatorJavaLangObjectNull7) {
                            viewModelValidator7.clearPassword();
                        }
                    }
                    break;
                }
                // Index 3, from progressContainer: starts email sign-in through dispatchAction,
                // while the other buttons use handleAction.
                case 3: {
                    boolean viewModelJavaLangObjectNull2 = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull2 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull2) {
                        viewModel.dispatchAction(AuthAction.SIGN_IN_EMAIL);
                    }
                    break;
                }
                // Index 4, from formLayout: sends the Facebook popup action.
                case 4: {
                    boolean viewModelJavaLangObjectNull5 = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull5 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull5) {
                        viewModel.handleAction(AuthAction.AUTH_FACEBOOK_POPUP);
                    }
                    break;
                }
                // Index 5, from headerLayout: sends the Google popup action.
                case 5: {
                    boolean viewModelJavaLangObjectNull3 = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull3 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull3) {
                        viewModel.handleAction(AuthAction.AUTH_GOOGLE_POPUP);
                    }
                    break;
                }
                // Index 6, from rootLayout: sends the Apple popup action.
                case 6: {
                    boolean viewModelJavaLangObjectNull6 = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull6 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull6) {
                        viewModel.handleAction(AuthAction.AUTH_APPLE_POPUP);
                    }
                    break;
                }
                // Index 7, from passwordLabel: sends the reset-password action.
                case 7: {
                    boolean viewModelJavaLangObjectNull4 = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull4 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull4) {
                        viewModel.handleAction(AuthAction.RESET_PASSWORD);
                    }
                    break;
                }
                // Index 8, from titleText: switches the view model's scene to SIGN_UP.
                case 8: {
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setScene(AuthScene.SIGN_UP);
                    }
                    break;
                }
                // Any index not listed above is ignored.
                default:
                    break;
            }
    }
}
