/*
 * Binds one authentication provider to a row and shows its name. setAuthProvider stores the
 * provider, sets a dirty bit and asks for a rebind, and executeBindings then copies the provider
 * name into the name TextView. A long of dirty bits, guarded by the binding's own monitor, records
 * which inputs changed since the last pass. executeBindings takes and clears that long in one
 * step, so a setter that runs during a pass leaves its bit for the next one. setVariable routes
 * the item and providersViewModel variable ids to the typed setters.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth.model.AuthMVPD;

public class AuthProviderBinding extends AuthMvpdBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout providerContainer;
    @NonNull
    private final TextView providerName;

    public AuthProviderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for the two tagged views, the container at index 0 and the
        // name at index 1. There are no includes and no id-only views, so both static tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setAuthProvider(@Nullable AuthMVPD AuthProvider) {
        this.mAuthMvpd = AuthProvider;
        synchronized (this) {
            // Bit 0x2 marks the provider as changed, and executeBindings tests it through the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actDataProviderName = null;
        AuthMVPD authProvider = this.mAuthMvpd;

        // Mask 0x6 covers the provider bit and the invalidateAll bit 0x4, so the name is
        // recomputed after a new provider or on a full rebind. A null provider yields a null name,
        // and that null is passed on to the TextView.
        if ((dirtyFlags & 0x6L) != 0) {
                actDataProviderName = authProvider != null ? authProvider.getProviderName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.providerName, actDataProviderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
        synchronized (this) {
            // Replaces the flags with 0x4 alone rather than OR-ing into them. That bit is inside
            // the mask executeBindings tests, so the name is always rebound.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item maps to the provider. Returning false for any other id tells the caller that
        // this layout declares no such variable.
        if (BR.item == variableId) {
            setAuthProvider((AuthMVPD) variable);
        }
        else if (BR.providersViewModel == variableId) {
            setProvidersViewModel((ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProvidersViewModel(@Nullable ProvidersViewModel ProvidersViewModel) {
        // Accepted but not bound to any view.
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProvidersChanged((ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onProvidersChanged(ProvidersViewModel Providers, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property of the
        // view model returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private AuthProviderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // bindings[0] is the root container and bindings[1] is the name view, in the order
        // mapBindings found them. Clearing their tags removes the markers that the binding lookup
        // used.
        this.providerContainer = (LinearLayout) bindings[0];
        this.providerContainer.setTag(null);
        this.providerName = (TextView) bindings[1];
        this.providerName.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass binds with every field already assigned.
        invalidateAll();
    }
}
