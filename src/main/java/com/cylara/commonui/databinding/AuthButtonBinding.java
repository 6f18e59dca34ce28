/*
 * Binds the authentication buttons layout to an AuthViewModel and a visible flag. The view model's
 * AuthData accent and button colours tint the two buttons and the info text. The flag drives
 * visibility of the link button and the button container. Clicks on the two buttons become
 * START_WATCHING or LINK_TV_PROVIDER actions on the view model. Setters mark dirty bits and
 * request a rebind, executeBindings applies only the groups whose bits are set, and onItemClick
 * reads the current view model at click time.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public class AuthButtonBinding extends com.cylara.commonui.databinding.AuthButtonBaseBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // info_text has an id but no expression, so slot 5 is mapped only to pass it to the super
        // constructor; the separately bound infoText field is slot 4.
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.info_text, 5);
    }
    /**
     * Dirty bits: 0x1 view model, 0x2 visible, 0x4 full invalidate. The constructor's
     * invalidateAll replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView infoText;
    @Nullable
    private final android.view.View.OnClickListener startWatchingListener;
    @Nullable
    private final android.view.View.OnClickListener linkProviderListener;

    public AuthButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.linkProviderButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[4];
        this.infoText.setTag(null);
        this.buttonContainer.setTag(null);
        this.startWatchingButton.setTag(null);
        setRootTag(root);
        // Both listeners forward to onItemClick with ids 1 and 2. They are created before
        // invalidateAll so the first pass can attach them.
        startWatchingListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        linkProviderListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.visible == variableId) {
            // visible is a primitive, so a null value here throws NullPointerException on
            // unboxing.
            setVisible((boolean) variable);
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
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel) {
        // The slot 0 observer registration follows the new view model, so its whole-object change
        // notifications reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    private boolean onViewModelChanged(AuthViewModel viewModel, int fieldId) {
        // Only _all notifications cause a rebind; any other property id returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        boolean visible = this.mVisible;
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.mViewModel;
        int viewModelAuthDataAccentColor = 0;
        int viewModelAuthDataButtonColor = 0;
        com.cylara.commonui.components.ui.authentication.helper.AuthData viewModelAuthData = null;

        // Mask 0x5 means the view model changed or a full invalidate is pending. A null view model
        // or null AuthData leaves both colours at 0, which as an ARGB int is fully transparent,
        // and the buttons and info text then receive that value.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    viewModelAuthData = viewModel.getAuthData();
                }
                if (viewModelAuthData != null) {
                    viewModelAuthDataAccentColor = viewModelAuthData.getAccentColor();
                    viewModelAuthDataButtonColor = viewModelAuthData.getButtonColor();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setSecondaryButtonAccent(this.linkProviderButton, viewModelAuthDataAccentColor);
                this.infoText.setTextColor(viewModelAuthDataAccentColor);
                com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setPrimaryButtonAccent(this.startWatchingButton, viewModelAuthDataAccentColor);
            // setBackgroundTintList exists only from API 21, so older devices skip the button
            // colour tint while still getting the accent adapters.
            if(getBuildSdkInt() >= 21) {
                    
                    this.startWatchingButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAuthDataButtonColor));
                }
        }
        // Click listeners are attached only on a full invalidate, since the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linkProviderButton.setOnClickListener(linkProviderListener);
            this.startWatchingButton.setOnClickListener(startWatchingListener);
        }
        // Mask 0x6: visibility is reapplied when visible changes or on a full invalidate, and the
        // link button and the container follow the same flag.
        if ((dirtyFlags & 0x6L) != 0) {

            this.linkProviderButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
            this.buttonContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = mViewModel;
        boolean viewModelNonNull = false;


        switch(sourceId) {
            case 2: {
                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {


                    viewModel.handleAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.LINK_TV_PROVIDER);
                }
                break;
            }
            case 1: {
                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {


                    viewModel.handleAction(com.cylara.commonui.components.ui.authentication.helper.AuthAction.START_WATCHING);
                }
                break;
            }
        }
    }
}
