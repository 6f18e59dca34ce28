/*
 * Binds a settings header row, with a title text view and two buttons, to a SignInHelper handler:
 * a click on the first button calls onSignInClick and a click on the second calls onSignUpClick.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes a copy of the flags and clears them under the object lock, then attaches or removes both
 * click listeners. The two listener wrapper objects are created once and reused, and each rebind
 * points them at the current handler. invalidateAll sets bit 0x2, so the first pass runs even
 * before any handler is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;

public class ListItemSettingsHeaderSw600dpBinding extends TitleBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the title view into binding slot 3; mapBindings fills slots 0 to 2 from the layout
     * itself.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.text_view_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button buttonOne;
    @NonNull
    private final android.widget.Button buttonTwo;
    // listeners
    private com.cylara.commonui.databinding.ListItemSettingsHeaderSw600dpBinding.OnClickListenerImpl buttonOneandroidViewViewOnClickListener;
    private com.cylara.commonui.databinding.ListItemSettingsHeaderSw600dpBinding.OnClickListenerImpl1 buttonTwoandroidViewViewOnClickListener;

    public ListItemSettingsHeaderSw600dpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, match the casts of bindings[0] through bindings[3] in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ListItemSettingsHeaderSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonOne = (android.widget.Button) bindings[1];
        this.buttonOne.setTag(null);
        this.buttonTwo = (android.widget.Button) bindings[2];
        this.buttonTwo.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is absorbed; the 0x3 mask in
                // executeBindings covers both bits either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler id is accepted; any other id returns false to tell the caller the
        // variable was not applied.
        if (BR.handler == variableId) {
            // The cast throws ClassCastException if the object is not a SignInHelper.
            setHandler((com.cylara.commonui.settings.SignInHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.cylara.commonui.settings.SignInHelper Handler) {
        this.mViewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHandler call made while bindings run
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener buttonOneandroidViewViewOnClickListener = null;
        com.cylara.commonui.settings.SignInHelper handler = this.mViewModel;
        android.view.View.OnClickListener buttonTwoandroidViewViewOnClickListener = null;

        // After setHandler, dirtyFlags is 0x1 and 0x1 & 0x3 = 1; after invalidateAll it is 0x2 and
        // 0x2 & 0x3 = 2, so both cases rebuild the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both locals stay null, and the block below removes both
                // buttons' click listeners.
                if (handler != null) {
                    // read handler::onSignInClick
                    buttonOneandroidViewViewOnClickListener = (((this.buttonOneandroidViewViewOnClickListener == null) ? (this.buttonOneandroidViewViewOnClickListener = new com.cylara.commonui.databinding.ListItemSettingsHeaderSw600dpBinding.OnClickListenerImpl()) : this.buttonOneandroidViewViewOnClickListener).setValue(handler));
                    // read handler::onSignUpClick
                    buttonTwoandroidViewViewOnClickListener = (((this.buttonTwoandroidViewViewOnClickListener == null) ? (this.buttonTwoandroidViewViewOnClickListener = new com.cylara.commonui.databinding.ListItemSettingsHeaderSw600dpBinding.OnClickListenerImpl1()) : this.buttonTwoandroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonOne.setOnClickListener(buttonOneandroidViewViewOnClickListener);
            this.buttonTwo.setOnClickListener(buttonTwoandroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylara.commonui.settings.SignInHelper value;
        public OnClickListenerImpl setValue(com.cylara.commonui.settings.SignInHelper value) {
            this.value = value;
            // Returning null for a null handler leaves the button without a listener, so onClick
            // never runs with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the handler.
            this.value.onSignInClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylara.commonui.settings.SignInHelper value;
        public OnClickListenerImpl1 setValue(com.cylara.commonui.settings.SignInHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignUpClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
