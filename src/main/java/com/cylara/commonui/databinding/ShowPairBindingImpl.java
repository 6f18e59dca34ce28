/*
 * Binds a SignInHelper to a LinearLayout holding two buttons, through TitleBinding2, which
 * receives the title text view. setViewModel stores the helper and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Either bit makes executeBindings wrap the helper in two reusable
 * click-listener objects, one per button, or clear both buttons' listeners when the helper is
 * null. The helper itself is never observed, so its own property changes never trigger a rebind;
 * only setViewModel or invalidateAll do.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShowPairBindingImpl extends TitleBinding2 {

    /**
     * No included layouts. The text_view_title view fills slot 3 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * The button in slot 1 gets the PrimaryClickListener, and the button in slot 2 the
     * SecondaryClickListener.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private SecondaryClickListener mViewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener;
    /**
     * Both caches start null, are created on the first bind with a non-null helper, and are reused
     * on later binds.
     */
    private PrimaryClickListener mViewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.R.id.text_view_title, 3);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public ShowPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the container at 0, the buttons at 1 and 2, and the title
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShowPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing in this binding is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit. It shares the single 0x3 test with the setter's
            // bit, so both rebind the same listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.signInViewModel is accepted; any other id returns false.
        if (com.cylara.commonui.BR.signInViewModel == variableId) {
            setViewModel((com.cylara.commonui.settings.SignInHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.settings.SignInHelper ViewModel) {
        // The helper is stored without updateRegistration, so its own change events never reach
        // onFieldChange.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.signInViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.settings.SignInHelper mViewModel = this.mViewModel;
        SecondaryClickListener viewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener = null;
        PrimaryClickListener viewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1 = null;

        // When the helper is null, both listener locals stay null. The cached listener objects
        // keep their last helper but are no longer attached to the buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mViewModel != null) {
                // listeners are created once and then rebound to the current view model
                viewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener = (mViewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener == null) ? (mViewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener;
                // Returns the listener itself here, because the helper is non-null in this branch.
                viewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener = viewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener.setViewModel(mViewModel);
                viewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1 = (mViewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1 == null) ? (mViewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1 = new PrimaryClickListener()) : mViewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1;
                viewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1 = viewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1.setViewModel(mViewModel);
            }
        }
        // Every rebind reassigns both buttons, so swapping helpers moves the existing listener
        // objects onto the new one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnSignUpClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener1);
            this.mboundView2.setOnClickListener(viewModelOnSignInClickComNbcCommonuiSettingsSignInHelperAndroidViewViewAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private com.cylara.commonui.settings.SignInHelper value;

        /**
         * Returns null for a null helper, so the result can go straight to setOnClickListener and
         * remove the listener.
         */
        public SecondaryClickListener setViewModel(com.cylara.commonui.settings.SignInHelper value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onSignUpClick on the stored helper, passing the tapped view.
            this.value.onSignUpClick(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private com.cylara.commonui.settings.SignInHelper value;

        /**
         * Same contract as SecondaryClickListener.setViewModel: a null helper yields null.
         */
        public PrimaryClickListener setViewModel(com.cylara.commonui.settings.SignInHelper value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onSignInClick on the stored helper, passing the tapped view.
            this.value.onSignInClick(arg0);
        }
    }
}
