/*
 * Binds one provider row, showing a logo and a name, to an AuthMVPD. It also wires a click
 * listener and a focus listener onto the row's container. Setters set bits in mDirtyFlags: 0x1
 * view model, 0x2 provider, 0x4 focus listener and 0x8 full refresh. executeBindings then writes
 * only the views those bits affect. A click calls selectProvider on the current view model with
 * the current provider.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ProviderItemBinding extends AuthMvpdBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds just the three
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.TextView nameText;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProviderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProviderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local id (0) is used, and it belongs to the view model.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every write mask, so it rewrites all views and listeners.
                mDirtyFlags = 0x8L;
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
            // Ids 128, 75 and 341 route to the provider, view model and focus-listener setters.
            // Any other id returns false.
            if (128 == variableId) {
                setProvider((com.cylara.playback_auth.model.AuthMVPD) variable);
            }
            else if (75 == variableId) {
                setViewModel((com.cylara.nbctvapp.provider.search.ProviderSearchViewModel) variable);
            }
            else if (341 == variableId) {
                setFocusChangeListener((android.view.View.OnFocusChangeListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setProvider(@Nullable com.cylara.playback_auth.model.AuthMVPD Provider) {
        // The provider is not observed. Changes inside the same AuthMVPD show only after this
        // setter or invalidateAll is called again.
        this.mvpd = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylara.nbctvapp.provider.search.ProviderSearchViewModel ViewModel) {
        // The view model is observed as local id 0. Its changes only set 0x1, which no write mask
        // reads, so they affect only the click target and never the views.
        updateRegistration(0, ViewModel);
        this.selection = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setFocusChangeListener(@Nullable android.view.View.OnFocusChangeListener FocusChangeListener) {
        // A null listener is stored as is and later cleared from the container.
        this.focusListener = FocusChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.nbctvapp.provider.search.ProviderSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.nbctvapp.provider.search.ProviderSearchViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a change. Other property ids return false.
        if (fieldId == 0) {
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
            // Copying and clearing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mvpdLogoUrl = null;
        com.cylara.playback_auth.model.AuthMVPD mvpd = this.mvpd;
        java.lang.String mvpdName = null;
        android.view.View.OnFocusChangeListener focusListener = this.focusListener;

        // 0xa is provider or full refresh. With a null provider, the name and logo URL both stay
        // null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (mvpd != null) {
                        // read mvpd.displayName
                        mvpdName = mvpd.getDisplayName();
                        // read mvpd.logoUrl
                        mvpdLogoUrl = mvpd.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The click listener never changes, so it is attached only on a full refresh.
                this.container.setOnClickListener(mCallback1);
        }
        // 0xc is focus listener or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                this.container.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The logo URL is passed with the provider_image_base_url string, which is read
                // from resources on every bind.
                com.cylara.commonui.adapters3.ImageUrlBindingAdapter.loadImageWithBaseUrl(this.logoImage, mvpdLogoUrl, this.logoImage.getResources().getString(R.string.provider_image_base_url));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mvpdName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mvpd
        com.cylara.playback_auth.model.AuthMVPD mvpd = this.mvpd;
        // viewModel
        ProvidersViewModel viewModel = this.selection;
        // viewModel != null



                boolean viewModelNotNull = false;

        // The provider and view model are copied into locals first. A null view model ignores the
        // click, while a null provider is passed to selectProvider unchanged.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.selectProvider(mvpd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
