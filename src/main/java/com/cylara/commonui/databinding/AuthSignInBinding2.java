/*
 * Binds a sign-in layout with email, Apple, Facebook and Google options to an AuthViewModel. Three
 * ObservableBoolean flags, taken from handler objects the view model returns, each swap one
 * button's text and icon for an included loading view. View-model data sets the button colours and
 * the visibility of two layouts, and five fixed click listeners call onItemClick, which dispatches
 * auth actions or changes the scene. Changes set bits in dirtyFlags, and requestRebind schedules
 * executeBindings, which snapshots the bits and reruns only the blocks whose masks match. The
 * three loading bindings are invalidated, checked, given the lifecycle owner and executed along
 * with this one.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AppleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.GoogleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public class AuthSignInBinding2 extends AuthSignUpFrameBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are nineteen binding slots. The layouts in slots 2, 5 and 8 each include
        // auth_button_loading_content, whose bindings are placed in slots 12, 13 and 14; the
        // constructor reads those as the Facebook, Google and Apple loading bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(2, new String[]{"auth_button_loading_content"}, new int[]{12}, new int[]{LayoutIds.auth_button_loading_content});
        includedLayouts.setIncludes(5, new String[]{"auth_button_loading_content"}, new int[]{13}, new int[]{LayoutIds.auth_button_loading_content});
        includedLayouts.setIncludes(8, new String[]{"auth_button_loading_content"}, new int[]{14}, new int[]{LayoutIds.auth_button_loading_content});
        viewIds = new SparseIntArray();
        // Views with ids but no binding expressions get slots 15 to 18, so mapBindings can still
        // hand them to the superclass constructor.
        viewIds.put(CommonUiViewIds.divider, 15);
        viewIds.put(CommonUiViewIds.or_text, 16);
        viewIds.put(CommonUiViewIds.sign_in_text, 17);
        viewIds.put(CommonUiViewIds.already_have_account_text, 18);
    }

    @Nullable
    private final View.OnClickListener appleSignInListener;
    @NonNull
    private final ImageView appleIcon;
    @Nullable
    private final AuthButtonLoadingBinding appleLoadingContent;
    @Nullable
    private final View.OnClickListener facebookSignInListener;
    @NonNull
    private final ImageView facebookIcon;
    @Nullable
    private final AuthButtonLoadingBinding facebookLoadingContent;
    @Nullable
    private final View.OnClickListener signInEmailListener;
    @Nullable
    private final View.OnClickListener googleSignInListener;
    @NonNull
    private final ImageView googleIcon;
    @Nullable
    private final AuthButtonLoadingBinding googleLoadingContent;
    @Nullable
    private final View.OnClickListener signUpEmailListener;
    // Bits 0-2: handler loading states, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 19-entry array by slot, using the two
     * static tables. The private constructor then casts the entries by index.
     */
    public AuthSignInBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    /**
     * Four observed-field slots go to the superclass: slots 0, 1 and 2 hold the Google, Apple and
     * Facebook ObservableBooleans, and slot 3 holds the view model, matching onFieldChange. The
     * casts rely on slot numbers agreeing with the static tables.
     */
    private AuthSignInBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (TextView) bindings[18]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[17]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[1]
        );
        // The tags that marked bound views for mapBindings are cleared on each of them.
        this.mEmailLayout.setTag(null);
        this.mEmailText.setTag(null);
        this.mPasswordLayout.setTag(null);
        this.mPasswordText.setTag(null);
        this.mConfirmLayout.setTag(null);
        this.mConfirmText.setTag(null);
        // Each included loading binding is linked as a child, so its rebind requests reach this
        // binding. The icon beside each one is a view of this layout itself.
        this.facebookLoadingContent = (AuthButtonLoadingBinding) bindings[12];
        setContainedBinding(this.facebookLoadingContent);
        this.facebookIcon = (ImageView) bindings[3];
        this.facebookIcon.setTag(null);
        this.googleLoadingContent = (AuthButtonLoadingBinding) bindings[13];
        setContainedBinding(this.googleLoadingContent);
        this.googleIcon = (ImageView) bindings[6];
        this.googleIcon.setTag(null);
        this.appleLoadingContent = (AuthButtonLoadingBinding) bindings[14];
        setContainedBinding(this.appleLoadingContent);
        this.appleIcon = (ImageView) bindings[9];
        this.appleIcon.setTag(null);
        this.mHintText.setTag(null);
        this.mSubmitLayout.setTag(null);
        this.mProgressFrame.setTag(null);
        setRootTag(root);
        // listeners
        signUpEmailListener = new IndexedClickListener(this, 1);
        // Each listener is built with a fixed index that reaches onItemClick as its position. The
        // objects are created once and reused for the life of the binding.
        googleSignInListener = new IndexedClickListener(this, 3);
        signInEmailListener = new IndexedClickListener(this, 5);
        facebookSignInListener = new IndexedClickListener(this, 2);
        appleSignInListener = new IndexedClickListener(this, 4);
        // Sets the full-rebind bit, so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial -1 with just 0x10. Every mask tested in
                // executeBindings includes 0x10, so this one bit is enough to run every block.
                dirtyFlags = 0x10L;
        }
        // The loading bindings keep their own dirty state, so they are invalidated separately.
        facebookLoadingContent.invalidateAll();
        googleLoadingContent.invalidateAll();
        appleLoadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the three loading bindings has work queued.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (facebookLoadingContent.hasPendingBindings()) {
            return true;
        }
        if (googleLoadingContent.hasPendingBindings()) {
            return true;
        }
        if (appleLoadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted. Any other id returns false, so the caller knows the
        // variable was not used.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
                setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthViewModel viewModel) {
        // Slot 3 now listens to the new view model, or to nothing when it is null. Bit 0x8 lies in
        // masks 0x18, 0x19, 0x1a and 0x1c, so the next pass recomputes colours, layout visibility
        // and all three handler flags. It does not reattach the listeners, which need 0x10.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the loading bindings observe any LiveData with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        facebookLoadingContent.setLifecycleOwner(lifecycleOwner);
        googleLoadingContent.setLifecycleOwner(lifecycleOwner);
        appleLoadingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the type
        // registered in that slot, and ids above 3 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGoogleEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAppleEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFacebookEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoogleEnabled(ObservableBoolean ViewModelGoogleHandlerActionEnabled, int fieldId) {
        // Property-specific notifications are ignored. Only _all, which ObservableBoolean sends
        // when its value is set, marks the bit; returning true makes ViewDataBinding schedule a
        // rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppleEnabled(ObservableBoolean ViewModelResetStateLoadingState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacebookEnabled(ObservableBoolean ViewModelFacebookHandlerLoadingState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change arriving
        // during this pass therefore sets new bits and triggers another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model, its data or a handler is null: colours become
        // 0 and flags false. A block that runs with a null chain therefore yields content shown
        // true and loading false.
        int viewModelAuthDataAccentColor = 0;
        int viewModelAuthDataButtonColor = 0;
        boolean viewModelConfigFlagEnabled = false;
        boolean viewModelLargeScreen = false;
        boolean viewModelGoogleHandlerActionEnabledGet = false;
        boolean googleContentShown = false;
        boolean viewModelResetStateLoadingStateGet = false;
        boolean appleContentShown = false;
        boolean viewModelFacebookHandlerLoadingStateGet = false;
        boolean facebookContentShown = false;
        AuthViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so any dirty bit enters the computation section.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                AuthData viewModelAuthData = null;
                if (viewModel != null) {
                    viewModelAuthData = viewModel.getAuthData();
                    viewModelConfigFlagEnabled = viewModel.isConfigFlagEnabled();
                    viewModelLargeScreen = viewModel.isLargeScreen();
                }
                if (viewModelAuthData != null) {
                    viewModelAuthDataAccentColor = viewModelAuthData.getAccentColor();
                    viewModelAuthDataButtonColor = viewModelAuthData.getButtonColor();
                }
            }
            // 0x19 combines Google (0x1), view model (0x8) and full rebind (0x10). Example: when
            // only the Apple flag changes, dirty is 0x2. Since 0x2 & 0x19 is 0, this block is
            // skipped, while 0x2 & 0x1a is 0x2, so only the Apple values are recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                GoogleNbcAuthHandler viewModelGoogleHandler = null;
                if (viewModel != null) {
                    viewModelGoogleHandler = viewModel.getGoogleHandler();
                }
                ObservableBoolean viewModelGoogleHandlerActionEnabled = null;
                if (viewModelGoogleHandler != null) {
                    viewModelGoogleHandlerActionEnabled = viewModelGoogleHandler.getActionEnabled();
                }
                // Re-registering on every recompute moves slot 0's listener to whichever
                // ObservableBoolean the current handler exposes, or removes it when the chain
                // gives null. A replaced handler therefore stops driving this view.
                updateRegistration(0, viewModelGoogleHandlerActionEnabled);
                if (viewModelGoogleHandlerActionEnabled != null) {
                    viewModelGoogleHandlerActionEnabledGet = viewModelGoogleHandlerActionEnabled.get();
                }
                // Content shown is the negation of the flag, so the button's text and icon show
                // exactly when the loading view does not.
                googleContentShown = !viewModelGoogleHandlerActionEnabledGet;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                AppleNbcAuthHandler viewModelResetState = null;
                if (viewModel != null) {
                    viewModelResetState = viewModel.resetState();
                }
                ObservableBoolean viewModelResetStateLoadingState = null;
                if (viewModelResetState != null) {
                    viewModelResetStateLoadingState = viewModelResetState.getLoadingState();
                }
                updateRegistration(1, viewModelResetStateLoadingState);
                if (viewModelResetStateLoadingState != null) {
                    viewModelResetStateLoadingStateGet = viewModelResetStateLoadingState.get();
                }
                appleContentShown = !viewModelResetStateLoadingStateGet;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                AuthHandler viewModelFacebookHandler = null;
                if (viewModel != null) {
                    viewModelFacebookHandler = viewModel.getFacebookHandler();
                }
                ObservableBoolean viewModelFacebookHandlerLoadingState = null;
                if (viewModelFacebookHandler != null) {
                    viewModelFacebookHandlerLoadingState = viewModelFacebookHandler.getLoadingState();
                }
                updateRegistration(2, viewModelFacebookHandlerLoadingState);
                if (viewModelFacebookHandlerLoadingState != null) {
                    viewModelFacebookHandlerLoadingStateGet = viewModelFacebookHandlerLoadingState.get();
                }
                facebookContentShown = !viewModelFacebookHandlerLoadingStateGet;
            }
        }
        // Colours and layout visibility depend only on view-model data, so they refresh on 0x8 or
        // 0x10 and not on handler flag changes.
        if ((dirtyFlags & 0x18L) != 0) {
                this.mEmailLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelLargeScreen));
                this.mConfirmLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelConfigFlagEnabled));
                ButtonBindingAdapter.applyButtonColor(this.mProgressFrame, viewModelAuthDataButtonColor);
                // setBackgroundTintList exists from API 21, so older devices keep only the colour
                // applied by ButtonBindingAdapter.
                if (getBuildSdkInt() >= 21) {
                    this.mProgressFrame.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelAuthDataAccentColor));
                }
        }
        // The listener objects are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
                this.mEmailLayout.setOnClickListener(appleSignInListener);
                this.mPasswordLayout.setOnClickListener(facebookSignInListener);
                this.mConfirmLayout.setOnClickListener(googleSignInListener);
                this.mHintText.setOnClickListener(signInEmailListener);
                this.mProgressFrame.setOnClickListener(signUpEmailListener);
        }
        // Continuing the example: with the Apple flag set to true, appleContentShown is false.
        // mEmailText and appleIcon get the visibility for false, while appleLoadingContent
        // receives loading true.
        if ((dirtyFlags & 0x1aL) != 0) {
                this.mEmailText.setVisibility(BooleanConversionAdapters.booleanToVisibility(appleContentShown));
                this.appleLoadingContent.setLoading(viewModelResetStateLoadingStateGet);
                this.appleIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(appleContentShown));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                this.mPasswordText.setVisibility(BooleanConversionAdapters.booleanToVisibility(facebookContentShown));
                this.facebookLoadingContent.setLoading(viewModelFacebookHandlerLoadingStateGet);
                this.facebookIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(facebookContentShown));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mConfirmText.setVisibility(BooleanConversionAdapters.booleanToVisibility(googleContentShown));
                this.googleLoadingContent.setLoading(viewModelGoogleHandlerActionEnabledGet);
                this.googleIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(googleContentShown));
        }
        // The child loading bindings run after the setLoading calls above, so each applies the
        // value passed in this same pass.
        executeBindingsOn(facebookLoadingContent);
        executeBindingsOn(googleLoadingContent);
        executeBindingsOn(appleLoadingContent);
    }

    @Override
    public final void onItemClick(int position, View eventObject) {
        // Positions come from the listener indices. Position 1 sets the email sign-up scene and 5
        // the email sign-in scene, while 2, 3 and 4 dispatch the Facebook, Google and Apple popup
        // actions. Clicks before a view model is set do nothing.
        switch(position) {
            case 4: {
                AuthViewModel viewModel = mViewModel;
                boolean AppleHandler = (viewModel != null);
                if (AppleHandler) {
                    viewModel.dispatchAction(AuthAction.AUTH_APPLE_POPUP);
                }
                break;
            }
            case 2: {
                AuthViewModel viewModel = mViewModel;
                boolean FacebookHandler = (viewModel != null);
                if (FacebookHandler) {
                    viewModel.dispatchAction(AuthAction.AUTH_FACEBOOK_POPUP);
                }
                break;
            }
            case 5: {
                AuthViewModel viewModel = mViewModel;
                boolean setScene = (viewModel != null);
                if (setScene) {
                    viewModel.setScene(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
            case 3: {
                AuthViewModel viewModel = mViewModel;
                boolean GoogleHandler = (viewModel != null);
                if (GoogleHandler) {
                    viewModel.dispatchAction(AuthAction.AUTH_GOOGLE_POPUP);
                }
                break;
            }
            case 1: {
                AuthViewModel viewModel = mViewModel;
                boolean setScene1 = (viewModel != null);
                if (setScene1) {
                    viewModel.setScene(AuthScene.SIGN_UP_WITH_EMAIL);
                }
                break;
            }
        }
    }
}
