/*
 * Binds the authentication form layout to an email string and an AuthViewModel, and writes the
 * agreement checkbox state back to the model. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, recomputes only the
 * values whose masks they touch, and pushes the results to the views and to the included
 * loading-button binding. The view model, its validator, the validator's two ObservableBooleans
 * and the Google handler's loading state are observed under local field ids 4, 2, 0, 1 and 3. Each
 * id sets the bit 1 << id when its object reports a change.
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
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.widgets.AgreementSpannableTextView;

/**
 * Implementing IndexedClickListener.ClickCallback lets mCallback13 send clicks on container back
 * to onItemClick in this class.
 */
public class AuthFormBinding extends FacebookConfirmEmailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    
    static {
        // Ten view slots come from the layout. Slot 4, the container FrameLayout, includes
        // auth_button_loading_content, and that included binding is placed in slot 6, which
        // becomes mboundView61.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(4, new String[] {"auth_button_loading_content"},
                new int[] {6}, new int[] {LayoutIds.auth_button_loading_content});
        // These ids have no binding expressions of their own, so they are listed here to put their
        // views in slots 7, 8 and 9 for the superclass constructor.
        SPARSE_INCLUDES = new SparseIntArray();
        SPARSE_INCLUDES.put(CommonUiViewIds.linked_message, 7);
        SPARSE_INCLUDES.put(CommonUiViewIds.accept_policy_container, 8);
        SPARSE_INCLUDES.put(CommonUiViewIds.video_viewing_policy_textview, 9);
    }
    
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. It is invalidated, given the lifecycle owner and
     * executed along with this binding, so the two stay in step.
     */
    @Nullable
    private final AuthButtonLoadingBinding mboundView61;
    @NonNull
    private final TextView viewPolicies;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener Callbacks
    @Nullable
    private final View.OnClickListener mCallback13;
    
    /**
     * mapBindings walks the root view and fills a ten-element array indexed by the slot numbers
     * set up in the static block.
     */
    public AuthFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_INCLUDES));
    }

    private AuthFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches ids 0 to 4, which are used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[8]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (AgreementSpannableTextView) bindings[9]
                , (CheckBox) bindings[3]
                , (ConstraintLayout) bindings[2]
        );
        // Bound views have their tags cleared once mapBindings has located them.
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView61 = (AuthButtonLoadingBinding) bindings[6];
        // Registers the included binding as a child of this one, so its bindings run through this
        // binding.
        setContainedBinding(this.mboundView61);
        this.viewPolicies = (TextView) bindings[5];
        this.viewPolicies.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new IndexedClickListener(this, 1);
        // Ends construction with a full invalidation, so the first rebind applies every binding,
        // including the listener setup that only runs under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x40 remains pending. This is enough
                // because every mask tested in executeBindings before the derived bits (0x5f,
                // 0x55, 0x57, 0x56, 0x58, 0x60, 0x40) contains 0x40, so everything is recomputed.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so the loading layout rebinds in the same pass.
        mboundView61.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own flags are non-zero or if the included binding
        // still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the email and viewModel ids are accepted; any other id returns false and stores
        // nothing.
        boolean variableSet = true;
        if (BR.email == variableId) {
            setEmail((String) variable);
        }
        else if (BR.viewModel == variableId) {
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
            // Bit 0x20 only meets mask 0x60 in executeBindings, so a new email updates messageText
            // and nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // Observes the new view model under local id 4, so its change notifications arrive in
        // onFieldChange case 4. Passing null stops observing the previous one.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field id to its handler. An id outside 0 to 4 marks nothing dirty and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onAgreementChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onCheckChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onValidatorChanged((AuthValidator) object, fieldId);
            case 3 :
                return onSubmitChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, which is the whole-object change
     * notification. ObservableBoolean.set sends that notification, so flipping one of the observed
     * booleans sets the matching bit. Any other specific property id returns false and leaves the
     * flags untouched.
     */
    private boolean onAgreementChanged(ObservableBoolean ValidatorIsVideoViewingPolicyCheckboxChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckChanged(ObservableBoolean ValidatorIsActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onValidatorChanged(AuthValidator ViewModelValidator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitChanged(ObservableBoolean ViewModelGoogleHandlerLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(AuthViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmEmail = this.email;
        AuthViewModel viewModel = this.viewModel;
        AuthData vmData = null;
        int vmDataAccentColor = 0;
        boolean getValidatorIsActionEnabled = false;
        boolean checkboxIsChecked = false;
        boolean viewModelGoogleHandlerLoadingStateGet = false;
        boolean viewModelGoogleHandlerNotLoading = false;
        int buttonTintColor = 0;
        int buttonColor = 0;
        int checkboxTintColor = 0;

        // 0x5f covers bits 0 to 4 plus 0x40, so any observed change or a full invalidation reads
        // from the view model. An email-only change (0x20) skips all of this.
        if ((dirtyFlags & 0x5fL) != 0) {

                // 0x55 is bits 0, 2, 4 and 6: the accent color is fetched when the checkbox flag,
                // the validator, the view model or everything changed.
                if ((dirtyFlags & 0x55L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAuthData()
                            vmData = viewModel.getAuthData();
                        }
                        if (vmData != null) {
                            // read vmData.getAccentColor()
                            vmDataAccentColor = vmData.getAccentColor();
                        }
                }
                // 0x57 adds bit 1, so a change to isActionEnabled alone still reaches the
                // validator.
                if ((dirtyFlags & 0x57L) != 0) {

                        AuthValidator validator = null;
                        if (viewModel != null) {
                            // read viewModel.getValidator()
                            validator = viewModel.getValidator();
                        }
                        // Re-registering id 2 moves observation to the current validator. A null
                        // validator simply drops the old registration.
                        updateRegistration(2, validator);

                        if ((dirtyFlags & 0x55L) != 0) {

                                ObservableBoolean validatorIsVideoViewingPolicyCheckboxChecked = null;
                                if (validator != null) {
                                    // read validator.getIsVideoViewingPolicyCheckboxChecked()
                                    validatorIsVideoViewingPolicyCheckboxChecked = validator.getIsVideoViewingPolicyCheckboxChecked();
                                }
                                // Re-registers id 0 on the validator's current checkbox flag, so
                                // replacing the validator also replaces which boolean is observed.
                                updateRegistration(0, validatorIsVideoViewingPolicyCheckboxChecked);

                                if (validatorIsVideoViewingPolicyCheckboxChecked != null) {
                                    checkboxIsChecked = validatorIsVideoViewingPolicyCheckboxChecked.get();
                                }
                                // These derived bits live only in the local copy of the flags.
                                // Checked adds 0x400, unchecked adds 0x200, and only 0x400 steers
                                // the 0x1500 block below.
                                if(checkboxIsChecked) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                        if ((dirtyFlags & 0x56L) != 0) {

                                ObservableBoolean validatorIsActionEnabled = null;
                                if (validator != null) {
                                    // read validator.getIsActionEnabled()
                                    validatorIsActionEnabled = validator.getIsActionEnabled();
                                }
                                updateRegistration(1, validatorIsActionEnabled);

                                if (validatorIsActionEnabled != null) {
                                    getValidatorIsActionEnabled = validatorIsActionEnabled.get();
                                }
                                // Enabled adds 0x100 and 0x1000; disabled adds 0x80 and 0x800.
                                // Only the enabled bits fall inside mask 0x1500.
                                if(getValidatorIsActionEnabled) {
                                        dirtyFlags |= 0x100L;
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x800L;
                                }
                        }
                }
                // 0x58 is bits 3, 4 and 6: the loading state is re-read when it flips, when the
                // view model changes, or on full invalidation.
                if ((dirtyFlags & 0x58L) != 0) {

                        AuthHandler viewModelGoogleHandler = null;
                        if (viewModel != null) {
                            // read viewModel.getGoogleHandler()
                            viewModelGoogleHandler = viewModel.getGoogleHandler();
                        }
                        ObservableBoolean viewModelGoogleHandlerLoadingState = null;
                        if (viewModelGoogleHandler != null) {
                            // read viewModelGoogleHandler.getLoadingState()
                            viewModelGoogleHandlerLoadingState = viewModelGoogleHandler.getLoadingState();
                        }
                        // A null handler or loading state registers null under id 3, and the code
                        // below then treats the form as not loading.
                        updateRegistration(3, viewModelGoogleHandlerLoadingState);

                        if (viewModelGoogleHandlerLoadingState != null) {
                            viewModelGoogleHandlerLoadingStateGet = viewModelGoogleHandlerLoadingState.get();
                        }
                        // Inverted so the policies text can be shown only while the Google handler
                        // is not loading.
                        viewModelGoogleHandlerNotLoading = !viewModelGoogleHandlerLoadingStateGet;
                }
        }
        // 0x1500 is 0x100 | 0x400 | 0x1000. The data is re-read here because the earlier read can
        // be skipped. For example, if only isActionEnabled flips to true, the flags are 0x2; mask
        // 0x55 misses, so vmData stays null; mask 0x56 then adds 0x100 and 0x1000, and this block
        // loads both the button color and the accent color.
        if ((dirtyFlags & 0x1500L) != 0) {

                if (viewModel != null) {
                    vmData = viewModel.getAuthData();
                }
                if ((dirtyFlags & 0x100L) != 0 && vmData != null) {
                    // read vmData.getButtonColor()
                    buttonTintColor = vmData.getButtonColor();
                }
                if ((dirtyFlags & 0x1400L) != 0 && vmData != null) {
                    vmDataAccentColor = vmData.getAccentColor();
                }
        }
        // When the action is enabled, the tint is vmData's button color and the button color is
        // the accent color.
        if ((dirtyFlags & 0x56L) != 0) {

                // disabled button uses the light gray color for both tint and color
                if (!getValidatorIsActionEnabled) {
                    buttonTintColor = getColorFromResource(container, ColorResources.lightGrayButton);
                }
                buttonColor = ((getValidatorIsActionEnabled) ? (vmDataAccentColor) : (getColorFromResource(container, ColorResources.lightGrayButton)));
        }
        else {
                buttonTintColor = 0;
                buttonColor = 0;
        }
        if ((dirtyFlags & 0x55L) != 0) {
                // A checked box is tinted with the accent color, and an unchecked box with the
                // checkbox_unchecked_color resource.
                checkboxTintColor = ((checkboxIsChecked) ? (vmDataAccentColor) : (getColorFromResource(contentLayout, ColorResources.checkbox_unchecked_color)));
        }

        if ((dirtyFlags & 0x56L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep just the color
            // set by ButtonBindingAdapter.
            if (getBuildSdkInt() >= 21) {
                this.container.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTintColor));
            }
                ButtonBindingAdapter.setButtonColor(this.container, buttonColor);
        }
        // Runs only on full invalidation, so the click listener and the checkbox inverse listener
        // are attached once, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback13);
            // No plain OnCheckedChangeListener is passed; checkedListener is passed as the inverse
            // listener, so user toggles are written back to the model.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        // 0x60 is the email bit plus full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, vmEmail);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The child's loading flag and the visibility of the policies text are both driven by
            // the same loading state.
            this.mboundView61.setLoading(viewModelGoogleHandlerLoadingStateGet);
            this.viewPolicies.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelGoogleHandlerNotLoading));
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // Setting the checked state from the model after a user toggle causes no further
            // write, because the model already holds that value.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checkboxIsChecked);
                CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.contentLayout, checkboxIsChecked, vmDataAccentColor);
            if (getBuildSdkInt() >= 21) {
                this.contentLayout.setBackgroundTintList(Converters.convertColorToColorStateList(checkboxTintColor));
            }
        }
        // Runs the child's pending bindings now, after setLoading has marked it dirty in this same
        // pass.
        executeBindingsOn(mboundView61);
    }
    // Inverse binding: writes the checkbox state back to viewModel.getValidator().getIsVideoViewingPolicyCheckboxChecked()
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current state, so the model receives what the user just selected.
            boolean checked = agreeCheckBox.isChecked();
            AuthViewModel viewModel = AuthFormBinding.this.viewModel;
            AuthValidator viewModelValidator = null;
            ObservableBoolean viewModelValidatorIsVideoViewingPolicyCheckboxChecked = null;

            // If the view model, its validator or the flag is null, the toggle is not stored
            // anywhere. When the flag is present, set() notifies observers, which sets bit 0x1 and
            // re-tints the checkbox on the next rebind.
            if (viewModel != null) {
                viewModelValidator = viewModel.getValidator();

                if (viewModelValidator != null) {
                    viewModelValidatorIsVideoViewingPolicyCheckboxChecked = viewModelValidator.getIsVideoViewingPolicyCheckboxChecked();

                    if (viewModelValidatorIsVideoViewingPolicyCheckboxChecked != null) {
                        viewModelValidatorIsVideoViewingPolicyCheckboxChecked.set(checked);
                    }
                }
            }
        }
    };
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once at click time, so the click uses whatever view model is bound then.
        // The position and view arguments are not used, and a null view model makes the click do
        // nothing.
        AuthViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.dispatchAction(AuthAction.AUTH_FACEBOOK_SIGN_IN_CONFIRM_EMAIL);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.validator.isVideoViewingPolicyCheckboxChecked
        flag 1 (0x2L): viewModel.validator.isActionEnabled
        flag 2 (0x4L): viewModel.validator
        flag 3 (0x8L): viewModel.googleHandler.loadingState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): email
        flag 6 (0x40L): null
        flag 7 (0x80L): isActionEnabled false (tint)
        flag 8 (0x100L): isActionEnabled true (tint)
        flag 9 (0x200L): isVideoViewingPolicyCheckboxChecked false
        flag 10 (0x400L): isVideoViewingPolicyCheckboxChecked true
        flag 11 (0x800L): isActionEnabled false (color)
        flag 12 (0x1000L): isActionEnabled true (color)
    flag mapping end*/
}
