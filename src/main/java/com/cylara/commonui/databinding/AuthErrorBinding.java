/*
 * Binds an authentication error screen to an AuthViewModel and an AuthMessage. The message
 * supplies the title, the body text, whether retry is offered and whether the error is a conflict.
 * The view model supplies an accent color and receives clicks. Setters and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views whose inputs changed. Three click
 * targets share one callback, onItemClick, which maps each listener's index to a view-model action
 * and does nothing while no view model is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.listeners.IndexedClickListener;

public class AuthErrorBinding extends AuthBindingBase implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    
    static {
        // Maps the error icon's view id to binding slot 7, so mapBindings finds that view by id
        // and the constructor can cast bindings[7] to an ImageView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.error_icon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Private title view taken from slot 5; it hides the inherited titleText, which the code
     * reaches as super.titleText.
     */
    @NonNull
    private final android.widget.TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener signInClickListener;
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * mapBindings walks the inflated view tree and fills an eight-slot array, indices 0 to 7, with
     * tagged or id-mapped views; the private constructor then unpacks it.
     */
    public AuthErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private AuthErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the view model and slot 1 the auth
        // message, matching the ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clearing each view's tag removes the binding marker that mapBindings used to locate it.
        this.overlay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.footer.setTag(null);
        this.messageText.setTag(null);
        // The inherited title view is cleared on its own line because the private titleText field
        // hides it under the plain name.
        super.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new IndexedClickListener(this, 2);
        // Together with the line above, each listener's index selects a case in onItemClick: 2 for
        // cancel, 3 for email sign-in, 1 for retry.
        signInClickListener = new IndexedClickListener(this, 3);
        retryClickListener = new IndexedClickListener(this, 1);
        // Sets the all-bit so the first executeBindings sets every view, including the click
        // listeners, which are attached only under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is the catch-all bit. Every mask tested in
                // executeBindings (0x21, 0x3e, 0x22, 0x32, 0x26, 0x2a, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or observed change marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id; an unknown id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) variable);
        }
        else if (BR.authMessage == variableId) {
            setAuthMessage((com.cylara.logic.model.AuthMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel) {
        // Moves the observer on local field 0 to the new view model, so its change notifications
        // reach onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 feeds only the accent color branch, mask 0x21, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAuthMessage(@Nullable com.cylara.logic.model.AuthMessage AuthMessage) {
        // Observes the message as local field 1, so changes to its individual properties arrive
        // through onAuthMessageChanged.
        updateRegistration(1, AuthMessage);
        this.authMessage = AuthMessage;
        synchronized(this) {
            // Bit 0x2 marks every message-derived value dirty: it is part of masks 0x22, 0x26,
            // 0x2a and 0x32.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.authMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; a slot with no case returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) object, fieldId);
            case 1 :
                return onAuthMessageChanged((com.cylara.logic.model.AuthMessage) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the accent color dirty; any other field
        // id from the view model is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAuthMessageChanged(com.cylara.logic.model.AuthMessage AuthMessage, int fieldId) {
        // Each property has its own bit, so only the matching view is touched. For example, a
        // BR.message change sets 0x8, and of the message branches only the 0x2a one passes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.authType) {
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
            // Takes and resets the flags inside the lock, so bits set while binding runs stay for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleLabelAndroidStringTitle = null;
        boolean typeConflict = false;
        com.cylara.logic.model.AuthMessage.AuthMessageType authMessageType = null;
        java.lang.String authMessageMessage = null;
        boolean isTryAgainAvailable = false;
        // Fields are copied into locals once, so every branch below works from the same objects
        // even if a setter runs meanwhile.
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
        com.cylara.logic.model.AuthMessage authMessage = this.authMessage;
        com.cylara.commonui.components.ui.authentication.helper.AuthData viewModelAuthData = null;
        // Stays 0 when the view model or its authData is null, and that 0 is still applied to the
        // views below.
        int viewModelAuthDataAccentColor = 0;

        // Mask 0x21 is the view model bit 0x1 plus the all-bit 0x20.
        if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authData
                    viewModelAuthData = viewModel.getAuthData();
                }


                if (viewModelAuthData != null) {
                    // read viewModel.authData.accentColor
                    viewModelAuthDataAccentColor = viewModelAuthData.getAccentColor();
                }
        }
        // 0x3e covers the message bit 0x2, its property bits 0x4, 0x8 and 0x10, and 0x20; each
        // inner mask then narrows this to one value.
        if ((dirtyFlags & 0x3eL) != 0) {


                // Retry availability is re-read only for a new message (0x2) or a full refresh
                // (0x20), not for individual property bits.
                if (((dirtyFlags & 0x22L) != 0)) {

                        if (authMessage != null) {
                            // read authMessage.isTryAgainAvailable
                            isTryAgainAvailable = authMessage.isTryAgainAvailable();
                        }
                }
                // Example: an authType change sets 0x10, which passes 0x32 but not 0x22, 0x26 or
                // 0x2a, so only the conflict check and footer visibility are recomputed.
                if (((dirtyFlags & 0x32L) != 0)) {

                        if (authMessage != null) {
                            // read authMessage.authType
                            authMessageType = authMessage.getAuthType();
                        }


                        // Enum constants compare by reference. A null message leaves
                        // authMessageType null and typeConflict false.
                        if (authMessageType == com.cylara.logic.model.AuthMessage.AuthMessageType.CONFLICT) {
                                typeConflict = true;
                        }
                }
                if (((dirtyFlags & 0x26L) != 0)) {

                        if (authMessage != null) {
                            // read authMessage.title
                            titleLabelAndroidStringTitle = authMessage.getTitle();
                        }
                }
                if (((dirtyFlags & 0x2aL) != 0)) {

                        if (authMessage != null) {
                            // read authMessage.message
                            authMessageMessage = authMessage.getMessage();
                        }
                }
        }
        // Applies the accent color to all three click targets and to the private title view.
        if ((dirtyFlags & 0x21L) != 0) {

            com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setOutlinedButtonColor(this.overlay, viewModelAuthDataAccentColor);
            this.titleText.setTextColor(viewModelAuthDataAccentColor);
            com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setFilledButtonColor(this.footer, viewModelAuthDataAccentColor);
            com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setFilledButtonColor(this.container, viewModelAuthDataAccentColor);
            // setBackgroundTintList exists only from API level 21, so older platforms get only the
            // adapter-based coloring above.
            if(getBuildSdkInt() >= 21) {
                this.footer.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAuthDataAccentColor));
                this.container.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAuthDataAccentColor));
            }
        }
        // Listeners are attached only on a full refresh, since they are fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.overlay.setOnClickListener(cancelClickListener);
            this.footer.setOnClickListener(signInClickListener);
            this.container.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The footer, which carries the sign-in listener, is shown only for CONFLICT messages.
            this.footer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(typeConflict));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, authMessageMessage);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The message title goes into the inherited title view, not into the private titleText
            // that takes the accent color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.titleText, titleLabelAndroidStringTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The retry target's visibility follows isTryAgainAvailable, which stays false while
            // no message is set.
            this.container.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isTryAgainAvailable));
        }
    }


    
    
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // index comes from the listener that fired. Each case reads the view model once and
        // ignores the click when it is null.
        switch(index) {
        case 1: {
            // viewModel
            com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Retry goes through dispatchAction, while cancel below goes through handleAction.
                viewModel.dispatchAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.ERROR_RETRY);
            }
            break;
        }
        case 2: {
            // viewModel
            com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.handleAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.ERROR_CANCEL);
            }
            break;
        }
        case 3: {
            // viewModel
            com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Sign-in sends no action; it switches the view model's scene to email sign-in.
                viewModel.setScene(com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_IN_WITH_EMAIL);
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
