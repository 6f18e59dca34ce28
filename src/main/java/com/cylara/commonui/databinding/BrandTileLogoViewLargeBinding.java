/*
 * Binds a large brand logo: a frame container whose visibility follows a nullable Boolean, and an
 * image view that loads a logo URL. Each of the two bindable setters sets its own dirty bit and
 * requests a rebind. executeBindings clears the bits and touches only the views those bits govern.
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

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;

public class BrandTileLogoViewLargeBinding extends BrandTileLogoBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout container;

    @NonNull
    private final ImageView logoImage;

    // dirty flag
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BrandTileLogoViewLargeBinding(@Nullable DataBindingComponent _bindingComponent,
                                         @NonNull View root) {
        // Two slots with no includes: slot 0 is the container and slot 1 is the logo image.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BrandTileLogoViewLargeBinding(DataBindingComponent _bindingComponent, View root,
                                          Object[] bindings) {
        super(_bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit and is set once from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only logoUrl and visible are recognised. The casts are unchecked, so a value of the wrong
     * type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.logoUrl == variableId) {
            setLogoUrl((java.lang.String) variable);
        } else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 refreshes only the logo image.
     */
    @Override
    public void setLogoUrl(@Nullable java.lang.String logoUrl) {
        this.logoUrl = logoUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoUrl);
        super.requestRebind();
    }

    /**
     * Bit 0x2 refreshes only the container's visibility.
     */
    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock lets a setter called mid-pass schedule a
        // fresh pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String logoUrl = this.logoUrl;
        java.lang.Boolean visible = this.visible;

        boolean visibleSafeUnboxVisible = false;

        // Mask 0x6 covers a new visible value (0x2) or a full rebind (0x4). safeUnbox turns null
        // into false, so an unset value hides the container.
        if ((dirtyFlags & 0x6L) != 0) {
            visibleSafeUnboxVisible = safeUnbox(visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(visibleSafeUnboxVisible));
        }
        // Mask 0x5 covers a new logo URL (0x1) or a full rebind. No placeholder is passed, so a
        // null URL leaves no fallback image.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.setImageUrl(this.logoImage, logoUrl, null);
        }
    }

    public void setShowBrandLogo(boolean ShowBrandLogo) {
        this.showBrandLogo = ShowBrandLogo;
    }

    public void setBrandTitle(@androidx.annotation.Nullable String BrandTitle) {
        this.brandTitle = BrandTitle;
    }

    public void setShowBadge(boolean ShowBadge) {
        this.showBadge = ShowBadge;
    }

    public void setShowLogo(boolean ShowLogo) {
        this.showLogo = ShowLogo;
    }
}
