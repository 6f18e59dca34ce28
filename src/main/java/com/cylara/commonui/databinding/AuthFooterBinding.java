/*
 * Binds an authentication footer to an AuthViewModel. The accent color from its AuthData tints two
 * frames and the info text, and clicks on those two frames go back to the view model as either a
 * scene change or an action. Setters and change notifications only set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits and applies just the parts
 * they mark. The constructor ends with invalidateAll, so the first pass sets the colors and
 * attaches both listeners.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

public class AuthFooterBinding extends AuthTvProviderLinkedBinding implements IndexedClickListener.ClickCallback {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView infoText;
    // callbacks
    @Nullable
    private final View.OnClickListener signUpClickListener;
    @Nullable
    private final View.OnClickListener skipAuthClickListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(CommonUiViewIds.info_text, 4);
    }

    /**
     * Bit 1 means the view model was set or reported a change, and bit 2 means a full rebind. The
     * constructor's invalidateAll replaces the all-bits-set start value with 2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public AuthFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setAuthViewModel(@Nullable AuthViewModel mAuthViewModel) {
        // Field 0 keeps the new view model under observation, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, mAuthViewModel);
        this.mAuthViewModel = mAuthViewModel;
        synchronized (this) {
            // Only bit 1 is set, so the next pass recolors the views but leaves the click
            // listeners as they are.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AuthData authData = null;
        // Stays 0 when the view model or its AuthData is null, and that 0 is then applied as the
        // color.
        int accentColor = 0;
        AuthViewModel viewModel = this.mAuthViewModel;
        // bit 0: view model changed, bit 1: full rebind
        long viewModelDirty = dirtyFlags & 3L;
        if (viewModelDirty != 0L) {
            if (viewModel != null) {
                authData = viewModel.getAuthData();
            }
            if (authData != null) {
                accentColor = authData.getAccentColor();
            }
        }
        if (viewModelDirty != 0L) {
            ButtonBindingAdapter.setSecondaryButtonColor(this.providerFrame, accentColor);
            this.infoText.setTextColor(accentColor);
            ButtonBindingAdapter.setPrimaryButtonColor(this.linkedFrame, accentColor);
            // setBackgroundTintList exists only from API 21, hence the check; older devices get
            // only the adapter's coloring.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.linkedFrame.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.providerFrame.setOnClickListener(this.skipAuthClickListener);
            this.linkedFrame.setOnClickListener(this.signUpClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because both the color mask 3 and the listener mask 2 include
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BindingVariables.viewModel == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    private AuthFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2 and 1 go to the base class as its text view and its two frames;
        // localFieldCount 1 is the single observed field, used for the view model.
        super(bindingComponent, root, 1,
                (TextView) bindings[4],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[1]);
        this.providerFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (TextView) bindings[3];
        this.infoText.setTag(null);
        this.linkedFrame.setTag(null);
        setRootTag(root);
        // listeners
        this.signUpClickListener = new IndexedClickListener(this, 1);
        this.skipAuthClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    private boolean onViewModelChanged(AuthViewModel mAuthViewModel, int fieldId) {
        // Only a whole-object notification marks the footer dirty; any single-property id returns
        // false and schedules no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The view model is read at click time, so with no view model set a click does nothing.
        AuthViewModel viewModel = this.mAuthViewModel;
        boolean viewModelNotNull = viewModel != null;
        switch (callbackId) {
            case 1: {
                if (viewModelNotNull) {
                    viewModel.setScene(AuthScene.SIGN_UP);
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    viewModel.dispatchAction(AuthAction.SKIP_AUTH);
                }
                break;
            }
        }
    }
}
