/*
 * Binds four variables (logo URL, badge flag, label flag and brand title) onto one ImageView,
 * which is the layout root. Each setter stores its value, ORs its own bit into mDirtyFlags under
 * the instance lock and requests a rebind. executeBindings then takes a snapshot of the flags,
 * clears them and writes only the view properties whose bits are set. Bit 0x10 is the
 * invalidate-all bit and is included in every mask, so a full invalidation refreshes every
 * property in one pass.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class BrandLogoBindingImpl extends BrandLogoBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Dirty bits: 0x1 logoUrl, 0x2 showBadge, 0x4 showLabel, 0x8 brandTitle, 0x10 invalidate-all.
     * The showLabel flag drives the image alpha, not its visibility.
     */
    @Override
    public void setShowLabel(@Nullable java.lang.Boolean ShowLabel) {
        this.showLabel = ShowLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLabel);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(@Nullable java.lang.Boolean ShowBadge) {
        // The badge flag controls the logo view's visibility.
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }

    public BrandLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a one-slot array; slot 0 is the root ImageView itself
        // because there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BrandLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the tag that marked this view for binding lookup.
        this.logoImage.setTag(null);
        setRootTag(root);
        // The field starts at -1, so a bind is pending from construction; this call narrows that
        // to the invalidate-all bit and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is in every binding mask and makes any
                // earlier individual bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLogoUrl(@Nullable java.lang.String LogoUrl) {
        // The URL is handed to the small-logo image adapter when it is bound.
        this.logoUrl = LogoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoUrl);
        super.requestRebind();
    }

    @Override
    public void setBrandTitle(@Nullable java.lang.String BrandTitle) {
        // The title becomes the image's content description.
        this.brandTitle = BrandTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.brandTitle);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids that this layout does not declare return false; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.logoUrl == variableId) {
            setLogoUrl((java.lang.String) variable);
        }
        else if (BR.showBadge == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        }
        else if (BR.showLabel == variableId) {
            setShowLabel((java.lang.Boolean) variable);
        }
        else if (BR.brandTitle == variableId) {
            setBrandTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never marks the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the bind marks
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logoUrl = this.logoUrl;
        java.lang.Boolean showBadge = this.showBadge;
        java.lang.Boolean showLabel = this.showLabel;
        float showLabelAlpha07showLabelAlpha10 = 0;
        java.lang.String brandTitle = this.brandTitle;
        boolean showBadgeBoolean = false;
        boolean showLabelNotNull = false;


        // safeUnbox treats a null badge flag as false.
        if ((dirtyFlags & 0x12L) != 0) {
                // read ViewDataBinding.safeUnbox(showBadge)
                showBadgeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showBadge);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read showLabel != null
                showLabelNotNull = (showLabel) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(showLabelNotNull) {
                        // These extra bits only record locally which branch was taken; nothing
                        // after reads them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: a null showLabel gives showLabelNotNull false, so showLabelBoolean is false and
        // the alpha is 0.7; Boolean.TRUE gives 1.0.
        if ((dirtyFlags & 0x14L) != 0) {
                // read ViewDataBinding.safeUnbox(showLabel), false when showLabel is null
                boolean showLabelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(showLabelNotNull ? showLabel.booleanValue() : false));
            if((dirtyFlags & 0x14L) != 0) {
                if(showLabelBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read showLabel ? 1.0f : 0.7f
                showLabelAlpha07showLabelAlpha10 = ((showLabelBoolean) ? (1.0f) : (0.7f));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 11

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // The logo is drawn at 0.7 alpha unless the label flag is true.
                this.logoImage.setAlpha(showLabelAlpha07showLabelAlpha10);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 4

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(brandTitle);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.logoImage.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(showBadgeBoolean));
        }
        // This runs when the URL bit or the invalidate-all bit is set; a null URL is passed to the
        // adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            com.cylara.commonui.binding.ImageBindingAdapter.setSmallLogoImage(this.logoImage, logoUrl);
        }
    }

    /**
     * This and the setters below only store a value. They set no dirty bit and request no rebind,
     * and executeBindings never reads these fields.
     */
    public void setShowBrandLogo(boolean ShowBrandLogo) {
        this.showBrandLogo = ShowBrandLogo;
    }

    public void setDisplayTitle(@androidx.annotation.Nullable String DisplayTitle) {
        this.displayTitle = DisplayTitle;
    }

    public void setShouldShowBrandLogo(boolean ShouldShowBrandLogo) {
        this.shouldShowBrandLogo = ShouldShowBrandLogo;
    }

    public void setBrand(@androidx.annotation.Nullable String Brand) {
        this.brand = Brand;
    }

    public void setShouldShowLogo(boolean ShouldShowLogo) {
        this.shouldShowLogo = ShouldShowLogo;
    }

    public void setShowLogo(boolean ShowLogo) {
        this.showLogo = ShowLogo;
    }
}
