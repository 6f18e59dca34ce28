/*
 * Binds an authentication confirm layout to an AuthViewModel and an email string. The title shows
 * the email. A container acts as the action button, and its colors follow the validator's
 * action-enabled flag and the auth data colors. A checkbox mirrors the validator's video viewing
 * policy flag in both directions, and an included loading layout and a footer follow the Google
 * handler's loading flag. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots those bits, reads only the values behind set
 * bits, re-registers the observables it reads and updates the matching views.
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
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.helper.GoogleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

/**
 * Implements the click callback so that the IndexedClickListener built in the constructor routes
 * container clicks to onItemClick.
 */
public class AuthButtonBindingImpl extends AuthGoogleSignInConfirmEmailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten views are mapped; the view at index 4 hosts the included loading layout, which lands
        // at binding index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"auth_button_loading_content"},
            new int[] {6},
            new int[] { LayoutIds.auth_button_loading_content});
        // Views 7, 8 and 9 carry layout ids instead of binding tags, so mapBindings finds them by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.linked_message, 7);
        sViewsWithIds.put(CommonUiViewIds.accept_policy_container, 8);
        sViewsWithIds.put(CommonUiViewIds.video_viewing_policy_textview, 9);
    }
    // views
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout4;
    /**
     * Nested binding at index 6; invalidation, pending checks, lifecycle owner and execution are
     * all forwarded to it from this binding.
     */
    @Nullable
    private final AuthButtonLoadingBinding loadingContentBinding;
    @NonNull
    private final TextView footerText;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a ten-slot array using sIncludes and sViewsWithIds, and
     * the private constructor then casts each slot.
     */
    public AuthButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AuthButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observable slots 0 to 4, which onFieldChange
        // dispatches on. Array slots 8, 4, 1, 7, 9, 3 and 2 become the base class views in that
        // order.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (AgreementSpannableTextView) bindings[9]
            , (CheckBox) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to find views; setRootTag then ties the root to
        // this binding.
        this.container.setTag(null);
        this.title.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.loadingContentBinding = (AuthButtonLoadingBinding) bindings[6];
        setContainedBinding(this.loadingContentBinding);
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        // Called last so that every view field is assigned before the first full bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1. Bit 0x40 is in each input mask (0x5f, 0x59, 0x52, 0x5d,
                // 0x5c, 0x60), so it forces a full rebind, and it is the only bit that attaches
                // the click and checkbox listeners.
                mDirtyFlags = 0x40L;
        }
        // The included loading binding is invalidated too, so it redraws along with this one.
        loadingContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, here or in the included binding, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes generic variable ids to the typed setters and returns false for any id other than
        // email and viewModel, telling callers this layout does not use that variable.
        boolean variableSet = true;
        if (BindingVariables.email == variableId) {
            setEmail((String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized(this) {
            // Bit 0x20 marks the email; only the title text, tested with mask 0x60, depends on it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.email);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // Slot 4 observes the view model itself, so a whole-object change notification sets bit
        // 0x10 as this setter does.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view-model-derived mask, so a new view model re-reads auth data,
            // handler and validator.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        loadingContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the validator's checkbox flag, 1
        // the Google handler's loading flag, 2 the validator's action-enabled flag, 3 the
        // validator and 4 the view model. A true result means a dirty bit was marked and a rebind
        // is wanted.
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTermsStateChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onValidatorChanged((AuthValidator) object, fieldId);
            case 4 :
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingStateChanged(ObservableBoolean ObservableLoadingState, int fieldId) {
        // Only a whole-object notification (_all) marks bit 0x1, which feeds the checkbox masks;
        // any specific property id returns false and causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTermsStateChanged(ObservableBoolean ObservableTermsState, int fieldId) {
        // Same rule; bit 0x2 drives the loading layout and footer.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean ObservableChecked, int fieldId) {
        // Same rule; bit 0x4 drives the action button colors.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValidatorChanged(AuthValidator Validator, int fieldId) {
        // Same rule; bit 0x8 re-reads both validator flags.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(AuthViewModel ViewModel, int fieldId) {
        // Same rule; bit 0x10 re-reads everything derived from the view model.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared under the lock, so a change raised while views update sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String email = this.email;
        AuthViewModel viewModel = this.viewModel;
        // Defaults used when a branch is skipped or an object in the chain is null: colors 0,
        // flags false.
        AuthData authData = null;
        int authDataAccentColor = 0;
        boolean googleHandlerLoading = false;
        boolean googleHandlerNotLoading = false;
        boolean videoViewingPolicyCheckboxChecked = false;
        boolean actionEnabled = false;

        // 0x5f covers every input bit except the email's 0x20, so an email-only change skips all
        // view model reads.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x59 (invalidate, view model, validator, checkbox flag) selects the
            // checkbox-dependent values; the accent color stays 0 when the view model or its auth
            // data is null.
            long checkboxDirtyFlags = dirtyFlags & 0x59L;
            if (checkboxDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.authData
                    authData = viewModel.getAuthData();
                }
                if (authData != null) {
                    // read viewModel.authData.accentColor
                    authDataAccentColor = authData.getAccentColor();
                }
            }
            // 0x52 (invalidate, view model, loading flag): a null handler or loading observable
            // leaves loading false, so not-loading becomes true.
            if ((dirtyFlags & 0x52L) != 0) {
                GoogleNbcAuthHandler viewModelGoogleHandler = null;
                ObservableBoolean viewModelGoogleHandlerLoading = null;
                if (viewModel != null) {
                    // read viewModel.googleHandler
                    viewModelGoogleHandler = viewModel.getGoogleHandler();
                }
                if (viewModelGoogleHandler != null) {
                    viewModelGoogleHandlerLoading = viewModelGoogleHandler.getLoading();
                }
                // Re-pointed on each pass so that slot 1 follows the loading observable of
                // whichever handler is current.
                updateRegistration(1, viewModelGoogleHandlerLoading);
                if (viewModelGoogleHandlerLoading != null) {
                    googleHandlerLoading = viewModelGoogleHandlerLoading.get();
                }
                googleHandlerNotLoading = !googleHandlerLoading;
            }
            // 0x5d is the union of the checkbox and action-enabled masks, since both values are
            // read through the validator registered in slot 3.
            if ((dirtyFlags & 0x5dL) != 0) {
                AuthValidator viewModelValidator = null;
                if (viewModel != null) {
                    // read viewModel.validator
                    viewModelValidator = viewModel.getValidator();
                }
                updateRegistration(3, viewModelValidator);
                if (checkboxDirtyFlags != 0) {
                    ObservableBoolean viewModelValidatorIsVideoViewingPolicyCheckboxChecked = null;
                    if (viewModelValidator != null) {
                        // read viewModel.validator.isVideoViewingPolicyCheckboxChecked
                        viewModelValidatorIsVideoViewingPolicyCheckboxChecked = viewModelValidator.getIsVideoViewingPolicyCheckboxChecked();
                    }
                    // Slot 0 observes the checkbox flag, so toggling it, including through
                    // checkedChangeListener, sets bit 0x1.
                    updateRegistration(0, viewModelValidatorIsVideoViewingPolicyCheckboxChecked);
                    if (viewModelValidatorIsVideoViewingPolicyCheckboxChecked != null) {
                        videoViewingPolicyCheckboxChecked = viewModelValidatorIsVideoViewingPolicyCheckboxChecked.get();
                    }
                    // 0x400 and 0x200 exist only for this pass and record the checkbox branch;
                    // 0x400 later triggers the accent color read.
                    if (videoViewingPolicyCheckboxChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x5c: invalidate, view model, validator or action-enabled flag changed.
                if ((dirtyFlags & 0x5cL) != 0) {
                    ObservableBoolean viewModelValidatorIsActionEnabled = null;
                    if (viewModelValidator != null) {
                        // read viewModel.validator.isActionEnabled
                        viewModelValidatorIsActionEnabled = viewModelValidator.getIsActionEnabled();
                    }
                    updateRegistration(2, viewModelValidatorIsActionEnabled);
                    if (viewModelValidatorIsActionEnabled != null) {
                        actionEnabled = viewModelValidatorIsActionEnabled.get();
                    }
                    // Enabled adds 0x100, which reads the button color, and 0x1000, which reads
                    // the accent color.
                    if (actionEnabled) {
                            dirtyFlags |= 0x100L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x800L;
                    }
                }
            }
        }

        int authDataButtonColor = 0;
        // 0x1500 is set only when the action is enabled or the checkbox is checked, the cases that
        // show auth data colors. Auth data is fetched again because the earlier read happens only
        // under the checkbox mask.
        if ((dirtyFlags & 0x1500L) != 0) {
            if (viewModel != null) {
                authData = viewModel.getAuthData();
            }
            if ((dirtyFlags & 0x100L) != 0 && authData != null) {
                // read authData.buttonColor
                authDataButtonColor = authData.getButtonColor();
            }
            if ((dirtyFlags & 0x1400L) != 0 && authData != null) {
                // read authData.accentColor
                authDataAccentColor = authData.getAccentColor();
            }
        }

        long actionDirtyFlags = dirtyFlags & 0x5cL;
        int buttonBackgroundColor = 0;
        // Example: enabled with button color B and accent A gives a tint of B and a background of
        // A; disabled gives the light gray resource for both, whatever the auth data holds.
        if (actionDirtyFlags != 0) {
            if (!actionEnabled) {
                authDataButtonColor = getColorFromResource(container, ColorResources.lightGrayButton);
            }
            buttonBackgroundColor = actionEnabled ? authDataAccentColor : getColorFromResource(container, ColorResources.lightGrayButton);
        }
        else {
            authDataButtonColor = 0;
        }

        long checkboxDirtyFlags = dirtyFlags & 0x59L;
        // Checked uses the accent color and unchecked uses the unchecked-checkbox resource;
        // outside the checkbox mask the value is 0 and is not applied.
        int checkboxTintColor = checkboxDirtyFlags != 0
                ? videoViewingPolicyCheckboxChecked ? authDataAccentColor : getColorFromResource(rootLayout, ColorResources.checkbox_unchecked_color) : 0;

        if (actionDirtyFlags != 0) {
            // Background tint lists need API 21, so older builds get only the adapter background.
            if (getBuildSdkInt() >= 21) {
                container.setBackgroundTintList(Converters.convertColorToColorStateList(authDataButtonColor));
            }
            ButtonBindingAdapter.setButtonBackground(container, buttonBackgroundColor);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers, so
        // they are set once and not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(clickListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkedChangeListener);
        }
        // 0x60: invalidation or an email change; the title shows the email string as given, null
        // included.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.title, email);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The included layout and the footer take opposite states of the same flag.
            loadingContentBinding.setLoading(googleHandlerLoading);
            this.footerText.setVisibility(BooleanConversionAdapters.booleanToVisibility(googleHandlerNotLoading));
        }
        // Checked state, background and tint all come from the validator flag and the accent color
        // computed above.
        if (checkboxDirtyFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, videoViewingPolicyCheckboxChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.rootLayout, videoViewingPolicyCheckboxChecked, authDataAccentColor);
            if (getBuildSdkInt() >= 21) {
                rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(checkboxTintColor));
            }
        }
        // Runs the included binding's pending work in the same pass, after its loading value is
        // set.
        executeBindingsOn(loadingContentBinding);
    }

    /**
     * Inverse half of the two-way checkbox binding. It reads the checkbox and stores the result in
     * the validator's observable, walking view model, validator and observable and stopping
     * silently at the first null. The store notifies slot 0, which marks bit 0x1 and rebinds the
     * checkbox-dependent views.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the checkbox state back to viewModel.validator.videoViewingPolicyCheckboxChecked
            // viewModel != null
            boolean viewModelValidatorJavaLangObjectNull = false;
            // viewModel.validator != null
            boolean viewModelValidatorIsVideoViewingPolicyCheckboxCheckedJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = null;
            // viewModel.validator
            AuthValidator viewModelValidator = null;
            // viewModel.validator.videoViewingPolicyCheckboxChecked
            ObservableBoolean viewModelValidatorIsVideoViewingPolicyCheckboxChecked = null;
            // agreeCheckBox.isChecked()
            boolean agreeCheckBoxIsChecked = false;

                agreeCheckBoxIsChecked = agreeCheckBox.isChecked();

            viewModel = AuthButtonBindingImpl.this.viewModel;

            viewModelValidatorJavaLangObjectNull = (viewModel) != (null);
            if (viewModelValidatorJavaLangObjectNull) {

                viewModelValidator = viewModel.getValidator();

                viewModelValidatorIsVideoViewingPolicyCheckboxCheckedJavaLangObjectNull = (viewModelValidator) != (null);
                if (viewModelValidatorIsVideoViewingPolicyCheckboxCheckedJavaLangObjectNull) {

                    viewModelValidatorIsVideoViewingPolicyCheckboxChecked = viewModelValidator.getIsVideoViewingPolicyCheckboxChecked();

                    if (viewModelValidatorIsVideoViewingPolicyCheckboxChecked != null) { viewModelValidatorIsVideoViewingPolicyCheckboxChecked.set(agreeCheckBoxIsChecked); }
                }
            }
        }
    };

    /**
     * Does nothing while no view model is set; otherwise dispatches the confirm-email action,
     * whatever the source id.
     */
    @Override
    public final void onItemClick(int sourceViewId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AuthViewModel viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dispatchAction(AuthAction.AUTH_GOOGLE_SIGN_IN_CONFIRM_EMAIL);
        }
    }
}
