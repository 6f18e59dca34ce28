/*
 * Binding for a title with accept and cancel buttons whose clicks are routed to a SignInHelper.
 * setHandler stores the helper, sets bit 0x1 and requests a rebind. executeBindings then wraps the
 * helper in two reusable listener objects and attaches them to the buttons. The accept button's
 * listener calls onSignInClick and the cancel button's listener calls onSignUpClick.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.settings.SignInHelper;

public class TitleButtonsBinding extends TitleBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four slots: 0 is the LinearLayout root, 1 the accept button, 2 the cancel button and 3
        // the title text found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.text_view_title, 3);
    }
    
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final Button mAcceptButton;
    @NonNull
    private final Button mCancelButton;
    /**
     * Created on the first rebind that has a handler and reused afterwards; later passes only swap
     * the helper they hold.
     */
    private AcceptClickListener mFirstClickListener;
    private CancelClickListener mSecondClickListener;
    /**
     * Bits: 0x1 handler changed and 0x2 full invalidation; the mask 3 in executeBindings covers
     * both.
     */
    private long mDirtyFlags = -1L;

    public TitleButtonsBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void setHandler(@Nullable SignInHelper viewModel) {
        this.mHandler = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInHelper viewModel = this.mHandler;
        TitleButtonsBinding.CancelClickListener viewModelSecondEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView1 = null;
        TitleButtonsBinding.AcceptClickListener viewModelAcceptEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView = null;

        // With a null handler both locals stay null, so both buttons end up with no click
        // listener.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelSecondEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView1 = (mSecondClickListener == null) ? (mSecondClickListener = new CancelClickListener()) : mSecondClickListener;
                // setHandler returns the listener itself, or null when given null, so its result
                // is what gets attached.
                viewModelSecondEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView1 = viewModelSecondEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView1.setHandler(viewModel);
                viewModelAcceptEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView = (mFirstClickListener == null) ? (mFirstClickListener = new AcceptClickListener()) : mFirstClickListener;
                viewModelAcceptEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView = viewModelAcceptEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView.setHandler(viewModel);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs on every handler change; attaching the same listener object again simply
            // re-registers it.
            this.mAcceptButton.setOnClickListener(viewModelAcceptEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView);
            this.mCancelButton.setOnClickListener(viewModelSecondEventAndroidxDatabindingViewDataBindingOnClickAndroidViewView1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bit with 0x2, which alone passes the mask 3 check and
                // re-attaches both listeners.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.handler == variableId) {
            setHandler((SignInHelper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private TitleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the handler is not observed, so onFieldChange always returns false
        // and only setHandler triggers rebinds.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAcceptButton = (android.widget.Button) bindings[1];
        this.mAcceptButton.setTag(null);
        this.mCancelButton = (android.widget.Button) bindings[2];
        this.mCancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class AcceptClickListener implements android.view.View.OnClickListener{
        /**
         * onClick calls this helper without a null check; executeBindings attaches the listener
         * only after giving it a non-null helper.
         */
        private com.cylara.commonui.settings.SignInHelper value;
        public AcceptClickListener setHandler(com.cylara.commonui.settings.SignInHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the helper's sign-in handler.
            this.value.onSignInClick(arg0);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.cylara.commonui.settings.SignInHelper value;
        public CancelClickListener setHandler(com.cylara.commonui.settings.SignInHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as AcceptClickListener, except that the cancel button's click goes to
            // onSignUpClick.
            this.value.onSignUpClick(arg0);
        }
    }
}
