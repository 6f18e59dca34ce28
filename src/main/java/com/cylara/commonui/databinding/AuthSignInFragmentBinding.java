/*
 * Keeps the sign-in layout in step with an AuthViewModel and an email string, covering two
 * checkboxes and their tinted containers, a clickable button container, a title and a message
 * view. Setters and observer callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads only the view model paths they touch, and pushes
 * the results into the views. Six observation slots watch the view model, its validator, three
 * validator ObservableBooleans and the Google handler's flag. Input flows back the other way:
 * checkbox toggles are written into the validator, and two clicks become view model calls.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.helper.GoogleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

/**
 * Extends the base that declares the shared view fields and the email and viewModel variables, and
 * serves as the callback for its own indexed click listeners.
 */
public class AuthSignInFragmentBinding extends AuthGoogleConfirmEmailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sixteen entries match the 16 passed to mapBindings. Index 6 is the FrameLayout that
        // hosts the included loading layout, and that layout's own binding is stored at index 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(
                6, new String[]{"auth_button_loading_content"}, new int[]{9},
                new int[]{LayoutIds.auth_button_loading_content});
        // Views found by id rather than by binding tag, each mapped to a fixed slot from 10 to 15
        // in the bindings array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(CommonUiViewIds.linked_message, 10);
        VIEW_IDS.put(CommonUiViewIds.accept_policy_container, 11);
        VIEW_IDS.put(CommonUiViewIds.agreement_text, 12);
        VIEW_IDS.put(CommonUiViewIds.video_viewing_policy_textview, 13);
        VIEW_IDS.put(CommonUiViewIds.sign_in_text, 14);
        VIEW_IDS.put(CommonUiViewIds.already_have_account_text, 15);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Binding of the included loading layout. This binding forwards its pending-state checks,
     * invalidation, lifecycle owner and execution to it.
     */
    @Nullable
    private final AuthButtonLoadingBinding authButtonLoadingContent;
    /**
     * View at slot 7 whose visibility is driven by the negated Google handler flag.
     */
    @NonNull
    private final TextView messageText;
    /**
     * Built with index 1, so onItemClick handles it as the Google click. The email listener below
     * uses index 2.
     */
    @Nullable
    private final View.OnClickListener googleClickListener;
    @Nullable
    private final View.OnClickListener emailClickListener;
    // listeners
    private InverseBindingListener policyCheckListener = new InverseBindingListener() {
        // Runs when the user toggles termsCheckBox and copies its checked state into the
        // validator's agreement ObservableBoolean.
        @Override
        public void onChange() {
            // Inverse of termsCheckBox.isChecked()
            //         is viewModel.getValidator().getIsAgreementCheckboxChecked()
            boolean termsCheckBoxIsChecked = termsCheckBox.isChecked();
            // viewModel
            AuthViewModel viewModel = AuthSignInFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getValidator()
            AuthValidator viewModelValidator = null;
            // viewModel.getValidator() != null
            boolean viewModelValidatorJavaLangObjectNull = false;
            // viewModel.getValidator().getIsAgreementCheckboxChecked()
            ObservableBoolean viewModelValidatorIsAgreementCheckboxChecked = null;
            // viewModel.getValidator().getIsAgreementCheckboxChecked() != null
            boolean viewModelValidatorIsAgreementCheckboxCheckedJavaLangObjectNull = false;


            // Each step of viewModel.getValidator().getIsAgreementCheckboxChecked() is
            // null-checked, so a toggle with no view model, validator or observable is dropped
            // instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidator = viewModel.getValidator();

                viewModelValidatorJavaLangObjectNull = (viewModelValidator) != (null);
                if (viewModelValidatorJavaLangObjectNull) {


                    viewModelValidatorIsAgreementCheckboxChecked = viewModelValidator.getIsAgreementCheckboxChecked();

                    viewModelValidatorIsAgreementCheckboxCheckedJavaLangObjectNull = (viewModelValidatorIsAgreementCheckboxChecked) != (null);
                    // Setting this observable notifies slot 2, which marks 0x4 and schedules a
                    // rebind that recolors the agreement container.
                    if (viewModelValidatorIsAgreementCheckboxCheckedJavaLangObjectNull) {




                        (viewModelValidatorIsAgreementCheckboxChecked).set(((termsCheckBoxIsChecked)));
                    }
                }
            }
        }
    };
    private InverseBindingListener optInCheckListener = new InverseBindingListener() {
        // Same write-back for marketingCheckBox, into the validator's video viewing policy
        // ObservableBoolean, which is watched in slot 0 (bit 0x1). A null at any step drops the
        // toggle.
        @Override
        public void onChange() {
            // Inverse of marketingCheckBox.isChecked()
            //         is viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked()
            boolean marketingCheckBoxIsChecked = marketingCheckBox.isChecked();
            // viewModel
            AuthViewModel viewModel = AuthSignInFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getValidator()
            AuthValidator viewModelValidator = null;
            // viewModel.getValidator() != null
            boolean viewModelValidatorJavaLangObjectNull = false;
            // viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked()
            ObservableBoolean viewModelValidatorIsVideoViewingPolicyCheckboxChecked = null;
            // viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked() != null
            boolean viewModelValidatorIsVideoViewingPolicyCheckboxCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidator = viewModel.getValidator();

                viewModelValidatorJavaLangObjectNull = (viewModelValidator) != (null);
                if (viewModelValidatorJavaLangObjectNull) {


                    viewModelValidatorIsVideoViewingPolicyCheckboxChecked = viewModelValidator.getIsVideoViewingPolicyCheckboxChecked();

                    viewModelValidatorIsVideoViewingPolicyCheckboxCheckedJavaLangObjectNull = (viewModelValidatorIsVideoViewingPolicyCheckboxChecked) != (null);
                    if (viewModelValidatorIsVideoViewingPolicyCheckboxCheckedJavaLangObjectNull) {




                        (viewModelValidatorIsVideoViewingPolicyCheckboxChecked).set(((marketingCheckBoxIsChecked)));
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 are observation slots 0 to 5, 0x40 is email and 0x80 is a full
     * invalidation. executeBindings adds bits 0x100 to 0x8000 locally to record branch choices.
     * The field starts at -1 until the constructor's invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    public AuthSignInFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree once and fills a 16-entry array using binding tags, INCLUDES and
        // VIEW_IDS, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private AuthSignInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observation slots that onFieldChange dispatches. Each cast takes
        // a parent view field from its fixed slot.
        super(bindingComponent, root, 6
                , (android.widget.CheckBox) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.cylara.commonui.widgets.AgreementSpannableTextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (com.cylara.commonui.widgets.AgreementSpannableTextView) bindings[13]
                , (android.widget.CheckBox) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag free.
        this.termsCheckBox.setTag(null);
        this.container.setTag(null);
        this.progressContainer.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authButtonLoadingContent = (com.cylara.commonui.databinding.AuthButtonLoadingBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.authButtonLoadingContent);
        this.messageText = (android.widget.TextView) bindings[7];
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        this.marketingCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        googleClickListener = new IndexedClickListener(this, 1);
        emailClickListener = new IndexedClickListener(this,2);
        // Sets 0x80 so the first executeBindings runs every branch, including listener setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit is set here or if the included loading layout has
        // pending work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (authButtonLoadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them: 0x80 appears in every mask that
            // executeBindings tests, so this one bit forces a full pass.
            dirtyFlags = 0x80L;
        }
        // Invalidates the included layout as well, so its views refresh in the same pass.
        authButtonLoadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a BindingVariables id to its setter. Returns false for ids this layout does not
        // use, so the caller can tell the value was ignored.
        boolean variableSet = true;
        if (BindingVariables.email == variableId) {
            setEmail((java.lang.String) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel) {
        // Points observation slot 5 at the new view model, so its whole-object notifications mark
        // 0x20.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every view-model mask, so a new view model re-reads every path. The title
            // alone depends on email.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // Schedules a rebind instead of binding immediately, so several setters called before the
        // next frame share one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized (this) {
            // Only mask 0xc0 tests 0x40, so an email-only change updates titleText and skips every
            // view model read.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.email);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        authButtonLoadingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observation slot n to dirty bit 1 << n; for example, slot 3 sets 0x8. The slot
        // numbers must match the updateRegistration calls in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds the validator's video viewing policy ObservableBoolean, so this
                // path marks 0x1.
                return onAcceptPolicyFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                // Slot 1 holds the Google handler's action flag, which drives the loading and
                // message views.
                return onSignInStateFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                // Slot 2 holds the validator's agreement checkbox observable.
                return onOptInFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                // Slot 3 holds the validator's action-enabled flag, which drives the button
                // colors.
                return onHandlerFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onValidatorFieldChange((com.cylara.commonui.components.ui.authentication.helper.AuthValidator) object, fieldId);
            }
            case 5: {
                return onViewModelFieldChange((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onAcceptPolicyFieldChange(androidx.databinding.ObservableBoolean AcceptPolicyFieldChange, int fieldId) {
        // Only whole-object notifications (fieldId _all) mark the bit. Any other field id returns
        // false and causes no rebind; the same rule holds in each handler below.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSignInStateFieldChange(androidx.databinding.ObservableBoolean SignInStateFieldChange, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onOptInFieldChange(androidx.databinding.ObservableBoolean OptInFieldChange, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHandlerFieldChange(androidx.databinding.ObservableBoolean HandlerFieldChange, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onValidatorFieldChange(com.cylara.commonui.components.ui.authentication.helper.AuthValidator ValidatorFieldChange, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelFieldChange(com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change made while binding lands
        // in a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works from one consistent view model and
        // email.
        java.lang.String email = this.email;
        AuthViewModel viewModel = this.viewModel;
        AuthData authData = null;
        // These defaults apply when a path is null: false for every flag and 0 for colors. A
        // missing view model therefore leaves the checkboxes unchecked and selects the gray or
        // unchecked resource colors.
        int viewModelGetAuthDataGetAccentColor = 0;
        int viewModelGetAuthDataGetButtonColor = 0;
        boolean googleHandlerActionEnabled = false;
        boolean notGoogleHandlerActionEnabled = false;
        boolean validatorGetIsVideoViewingPolicyCheckboxChecked = false;
        boolean validatorGetIsAgreementCheckboxChecked = false;
        boolean validatorGetIsActionEnabled = false;
        int buttonBackgroundColor = 0;
        int buttonContentColor = 0;
        int videoViewingPolicyCheckboxColor = 0;
        int agreementCheckboxColor = 0;

        // 0xbf is every bit except email's 0x40, so an email-only change skips all view model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0xb5 covers full invalidation, the view model, the validator and both checkbox
            // observables. For example, a new view model sets 0x20; 0x20 & 0xb5 is nonzero, so the
            // accent color is read here.
            if ((dirtyFlags & 0xb5L) != 0) {
                // read viewModel.getAuthData()
                if (viewModel != null) {
                    authData = viewModel.getAuthData();
                }
                if (authData != null) {
                    viewModelGetAuthDataGetAccentColor = authData.getAccentColor();
                }
            }
            // 0xa2 is full invalidation, a new view model or a change in the Google handler flag
            // (0x2).
            if ((dirtyFlags & 0xa2L) != 0) {
                GoogleNbcAuthHandler viewModelGetGoogleHandler = null;
                ObservableBoolean handlerGetActionEnabled = null;

                // read viewModel.getGoogleHandler().getActionEnabled()
                if (viewModel != null) {
                    viewModelGetGoogleHandler = viewModel.getGoogleHandler();
                }
                if (viewModelGetGoogleHandler != null) {
                    handlerGetActionEnabled = viewModelGetGoogleHandler.getActionEnabled();
                }
                // Points slot 1 at the current handler's observable, so a later set() on it marks
                // 0x2.
                updateRegistration(1, handlerGetActionEnabled);
                if (handlerGetActionEnabled != null) {
                    googleHandlerActionEnabled = handlerGetActionEnabled.get();
                }
                notGoogleHandlerActionEnabled = !googleHandlerActionEnabled;
            }
            // 0xbd is 0xbf without 0x2, so a change in the Google handler flag alone leaves the
            // validator paths untouched.
            if ((dirtyFlags & 0xbdL) != 0) {
                AuthValidator viewModelGetValidator = null;

                // read viewModel.getValidator()
                if (viewModel != null) {
                    viewModelGetValidator = viewModel.getValidator();
                }
                // Slot 4 watches the validator object itself. A whole-object change marks 0x10,
                // and every validator mask below includes 0x10, so all three flags are read again.
                updateRegistration(4, viewModelGetValidator);

                // 0xb1 adds slot 0 (0x1), the video viewing policy observable, to the shared 0x80
                // | 0x20 | 0x10 bits.
                if ((dirtyFlags & 0xb1L) != 0) {
                    ObservableBoolean validatorIsVideoViewingPolicyCheckboxChecked = null;

                    // read viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked()
                    if (viewModelGetValidator != null) {
                        validatorIsVideoViewingPolicyCheckboxChecked = viewModelGetValidator.getIsVideoViewingPolicyCheckboxChecked();
                    }
                    updateRegistration(0, validatorIsVideoViewingPolicyCheckboxChecked);
                    if (validatorIsVideoViewingPolicyCheckboxChecked != null) {
                        validatorGetIsVideoViewingPolicyCheckboxChecked = validatorIsVideoViewingPolicyCheckboxChecked.get();
                    }
                    if ((dirtyFlags & 0xb1L) != 0) {
                        // Records which color branch is needed. 0x800 means checked, so the accent
                        // color must be loaded below; 0x400 means the unchecked resource color is
                        // used.
                        if (validatorGetIsVideoViewingPolicyCheckboxChecked) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                }
                // 0xb4 adds slot 2 (0x4), the agreement observable.
                if ((dirtyFlags & 0xb4L) != 0) {
                    ObservableBoolean validatorIsAgreementCheckboxChecked = null;

                    // read viewModel.getValidator().getIsAgreementCheckboxChecked()
                    if (viewModelGetValidator != null) {
                        validatorIsAgreementCheckboxChecked = viewModelGetValidator.getIsAgreementCheckboxChecked();
                    }
                    updateRegistration(2, validatorIsAgreementCheckboxChecked);
                    if (validatorIsAgreementCheckboxChecked != null) {
                        validatorGetIsAgreementCheckboxChecked = validatorIsAgreementCheckboxChecked.get();
                    }
                    if ((dirtyFlags & 0xb4L) != 0) {
                        // 0x2000 marks agreement checked, which needs the accent color; 0x1000
                        // marks unchecked.
                        if (validatorGetIsAgreementCheckboxChecked) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // 0xb8 adds slot 3 (0x8), the action-enabled observable.
                if ((dirtyFlags & 0xb8L) != 0) {
                    ObservableBoolean validatorIsActionEnabled = null;

                    // read viewModel.getValidator().getIsActionEnabled()
                    if (viewModelGetValidator != null) {
                        validatorIsActionEnabled = viewModelGetValidator.getIsActionEnabled();
                    }
                    updateRegistration(3, validatorIsActionEnabled);
                    if (validatorIsActionEnabled != null) {
                        validatorGetIsActionEnabled = validatorIsActionEnabled.get();
                    }
                    if ((dirtyFlags & 0xb8L) != 0) {
                        // Enabled sets 0x200 (needs the button color) and 0x8000 (needs the accent
                        // color). Disabled sets 0x100 and 0x4000, which the color block does not
                        // test, so the gray resource is used without reading auth data.
                        if (validatorGetIsActionEnabled) {
                            dirtyFlags |= 0x200L | 0x8000L;
                        } else {
                            dirtyFlags |= 0x100L | 0x4000L;
                        }
                    }
                }
            }
        }

        // colors that are only needed for the checked / enabled states
        if ((dirtyFlags & 0xaa00L) != 0) {
            // 0xaa00 is the union of 0x8000, 0x2000, 0x800 and 0x200, so colors are fetched only
            // when a chosen branch needs them. For example, if only 0x8 was dirty and the action
            // became enabled, the 0xb5 block was skipped, and 0x8200 brings both the accent and
            // button colors in here.
            if (viewModel != null) {
                authData = viewModel.getAuthData();
            }
            if ((dirtyFlags & 0x200L) != 0 && authData != null) {
                viewModelGetAuthDataGetButtonColor = authData.getButtonColor();
            }
            if ((dirtyFlags & 0xa800L) != 0 && authData != null) {
                viewModelGetAuthDataGetAccentColor = authData.getAccentColor();
            }
        }

        if ((dirtyFlags & 0xb8L) != 0) {
            // When disabled, both the background and the content color fall back to the
            // lightGrayButton resource, resolved against progressContainer.
            buttonBackgroundColor = validatorGetIsActionEnabled ? viewModelGetAuthDataGetButtonColor : getColorFromResource(progressContainer, ColorResources.lightGrayButton);
            buttonContentColor = validatorGetIsActionEnabled ? viewModelGetAuthDataGetAccentColor : getColorFromResource(progressContainer, ColorResources.lightGrayButton);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // The checked state uses the accent color; the unchecked state uses
            // checkbox_unchecked_color resolved against contentLayout.
            videoViewingPolicyCheckboxColor = validatorGetIsVideoViewingPolicyCheckboxChecked ? viewModelGetAuthDataGetAccentColor : getColorFromResource(contentLayout, ColorResources.checkbox_unchecked_color);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            agreementCheckboxColor = validatorGetIsAgreementCheckboxChecked ? viewModelGetAuthDataGetAccentColor : getColorFromResource(container, ColorResources.checkbox_unchecked_color);
        }

        if ((dirtyFlags & 0xb4L) != 0) {
            // Applies the agreement state to termsCheckBox and its container, passing the accent
            // color to the background adapter.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, validatorGetIsAgreementCheckboxChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.container, validatorGetIsAgreementCheckboxChecked, viewModelGetAuthDataGetAccentColor);
            // setBackgroundTintList exists only from API 21, so older devices get only the
            // adapter's background.
            if (getBuildSdkInt() >= 21) {
                this.container.setBackgroundTintList(Converters.convertColorToColorStateList(agreementCheckboxColor));
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on full invalidation. It hooks the inverse listeners so checkbox toggles
            // write back, attaches the Google click to progressContainer and attaches the email
            // click to subtitleText.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.policyCheckListener);
            this.progressContainer.setOnClickListener(this.googleClickListener);
            this.subtitleText.setOnClickListener(this.emailClickListener);
            CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.optInCheckListener);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.progressContainer.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
            }
            ButtonBindingAdapter.setButtonColor(this.progressContainer, buttonContentColor);
        }
        // 0xc0 means full invalidation or an email change; either one puts the email string into
        // titleText.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, email);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The loading state follows the Google handler flag directly, while messageText
            // visibility uses its negation.
            this.authButtonLoadingContent.setLoading(googleHandlerActionEnabled);
            this.messageText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notGoogleHandlerActionEnabled));
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox, validatorGetIsVideoViewingPolicyCheckboxChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.contentLayout, validatorGetIsVideoViewingPolicyCheckboxChecked, viewModelGetAuthDataGetAccentColor);
            if (getBuildSdkInt() >= 21) {
                this.contentLayout.setBackgroundTintList(Converters.convertColorToColorStateList(videoViewingPolicyCheckboxColor));
            }
        }
        // Runs the included layout's pending bindings after this binding's own, keeping both in
        // one pass.
        executeBindingsOn(authButtonLoadingContent);
    }

    @Override
    public final void onItemClick(int indexId, View view) {
        // Index 1 is the Google listener and index 2 the email listener, as set in the
        // constructor. With no view model set, the click is ignored.
        switch (indexId) {
            case 1:
                AuthViewModel viewModel = AuthSignInFragmentBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatchAction(AuthAction.AUTH_GOOGLE_CONFIRM_EMAIL);
                }
                break;
            case 2:
                viewModel = AuthSignInFragmentBinding.this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The email path changes the view model's scene instead of dispatching an
                    // action.
                    viewModel.setScene(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
        }
    }
}
