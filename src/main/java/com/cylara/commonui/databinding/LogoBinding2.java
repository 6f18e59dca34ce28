/*
 * Concrete binding for a logo layout that loads an image from a URL into an ImageView and shows or
 * hides the whole frame by a loading flag. Each setter records its value, sets a dirty bit and
 * requests a rebind. executeBindings then updates only the views those bits call for. The bits are
 * 0x1 for the logo URL, 0x2 for loading and 0x4 for full invalidation.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.utils.VisibilityUtils;

public class LogoBinding2 extends LogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final FrameLayout root;
    @NonNull
    private final ImageView logo;

    private long mDirtyFlags = -1L;

    public LogoBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private LogoBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0
                    ;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isHandled = true;
        // Returns false for unknown ids; a value of the wrong type for a known id throws
        // ClassCastException.
        if (BindingVariables.logoUrl == variableId) {
            setLogoUrl((String) variable);
        } else if (BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, any pending bits. Because 0x4 falls within both masks in
            // executeBindings, every view is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setLogoUrl(@Nullable String mLogoUrl) {
        this.mLogoUrl = mLogoUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.logoUrl);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean mLoading) {
        this.mLoading = mLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mLogoUrl = this.mLogoUrl;
        java.lang.Boolean mLoading = this.mLoading;
        boolean loading1 = false;

        // 0x6 means loading changed or a full invalidation; a null mLoading unboxes to false.
        if ((dirtyFlags & 0x6) != 0) {
            loading1 = ViewDataBinding.safeUnbox(mLoading);
        }

        if ((dirtyFlags & 0x6) != 0) {
            // Example: setLoading(false) leaves only bit 0x2 set, so only the visibility is
            // updated and the image is not reloaded.
            this.root.setVisibility(VisibilityUtils.toVisibility(loading1));
        }
        // 0x5 means the URL changed or a full invalidation; the nbc_logo drawable resource is
        // passed to the adapter along with the URL.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.setImageUrl(this.logo, mLogoUrl,
                    getDrawableFromResource(this.logo, DrawableIds.nbc_logo));
        }
    }
}
