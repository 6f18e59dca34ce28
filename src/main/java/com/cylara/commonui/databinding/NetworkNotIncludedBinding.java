/*
 * Binds a NetworkNotIncludedViewModel to a screen with two logo images, two buttons and a tappable
 * image. The view model sits in observable slot 0. When the model is set or notifies a change, the
 * two logo URLs from its data are loaded into the icons. Three fixed IndexedClickListener
 * instances are created once in the constructor and attached on a full invalidation. Each one
 * forwards to onItemClick with its index, which calls into whatever view model is set at that
 * moment.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public class NetworkNotIncludedBinding extends NetworkNotIncludedBindingBase implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(CommonUiViewIds.title, 6);
        sViewsWithIds.put(CommonUiViewIds.contact_provider_message, 7);
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ImageView imageView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Invalidate flag manager
    private long mDirtyFlags = -1L;

    public NetworkNotIncludedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Sets 0x1, which both the read block and the image block test, so a new or null model reloads
     * both logos.
     */
    public void setViewModel(@Nullable final NetworkNotIncludedViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String providerImageUrl = null;

        String whiteBrandUrl = null;
        OutOfPackageData viewModelData = null;
        NetworkNotIncludedViewModel viewModel = this.viewModel;
        // 0x3 covers the view model bit and full invalidation. A null model or null data leaves
        // both URLs null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
            }


            if (viewModelData != null) {
                // read data.providerLogo
                providerImageUrl = viewModelData.getProviderLogo();
                // read data.whiteBrandLogo
                whiteBrandUrl = viewModelData.getWhiteBrandLogo();
            }
        }
        // Listeners are attached only on full invalidation because they do not depend on the view
        // model; they read it at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(mCallback2);
            this.imageView.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The primary icon shows the white-brand logo and the secondary icon the provider
            // logo.
            ImageBindingAdapter.setImageUrl(this.primaryIcon, whiteBrandUrl, null);
            ImageBindingAdapter.setImageUrl(this.secondaryIcon, providerImageUrl, null);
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
        synchronized (this) {
            // Only bit 0x2 is set, yet the images still reload, because the image block masks 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NetworkNotIncludedViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((NetworkNotIncludedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private NetworkNotIncludedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ScrollView, 1 to 5 are views with bindings, and 6 and 7 are the
        // id-only text views. The 1 is the number of observable slots.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (Button) bindings[4]
                , (ImageView) bindings[2]
                , (Button) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
        );
        this.primaryButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Only _all marks the model dirty; other property notifications cause no rebind.
     */
    private boolean onChangeViewModel(NetworkNotIncludedViewModel ViewModel, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Index 2 (primary button) opens the out-of-package flow, while 1 (image) and 3 (secondary
        // button) both reset state. With no view model set, a click does nothing.
        switch (viewId) {
            case 2: {
                NetworkNotIncludedViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.openOutOfPackage();
                }
                break;
            }
            case 1: {
                NetworkNotIncludedViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.resetState();
                }
                break;
            }
            case 3: {
                NetworkNotIncludedViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.resetState();
                }
                break;
            }
        }
    }
}
