/*
 * Binds a toolbar layout to a title and a subtitle. The subtitle is loaded as an image URL into
 * the badge image, the title becomes that image's content description, and the icon image takes a
 * content description from the app configuration. Dirty bits are 0x1 for the title, 0x8 for the
 * subtitle and 0x10 for a full rebind. executeBindings takes and clears the bits under the lock
 * and updates only the views each bit covers.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.logic.config.AppConfig;

public class BrandToolbarViewBinding extends LogoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 come from these ids, while slots 0 to 2 come from the layout's binding
        // tags.
        sViewsWithIds.put(CommonUiViewIds.view, 3);
        sViewsWithIds.put(CommonUiViewIds.chromeCast, 4);
        sViewsWithIds.put(CommonUiViewIds.providerLogo, 5);
    }
    @NonNull
    private final Toolbar toolbar;

    /**
     * The -1 start value is replaced with the full-rebind bit 0x10 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BrandToolbarViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 to 5, are filled from binding tags and from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrandToolbarViewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,  (ImageView) bindings[1], (ImageView) bindings[2]
            , (LinearLayout) bindings[4], (ImageView) bindings[5], (View) bindings[3]);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (BR.castLabel == variableId) {
            setCastLabel((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String mTitle) {
        // Kept in the inherited mTitle field, which executeBindings reads back.
        this.mTitle = mTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        // not used, ignore
    }
    public void setCastLabel(@Nullable String castLabel) {
        // not used, ignore
    }
    @Override
    public void setSubtitle(@Nullable String mSubtitle) {
        // Kept in the inherited mSubtitle field, which executeBindings uses as the badge image
        // URL.
        this.mSubtitle = mSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mTitle = this.mTitle;
        String mSubtitle = this.mSubtitle;
        // 0x11 combines the title bit and the full-rebind bit.
        long titleDirtyFlags = (dirtyFlags & 0x11L);
        // The logo description is read from the AppConfig instance only on a full rebind, so a
        // later change there shows only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(AppConfig.getInstance().getLogoDescription());
            }
        }
        if ((titleDirtyFlags) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.badgeView.setContentDescription(mTitle);
            }
        }
        // 0x18 combines the subtitle bit and the full-rebind bit. Example: setSubtitle alone gives
        // flags 0x8, so only the badge image is reloaded and its content description stays as it
        // was. The image is loaded with no placeholder drawable.
        if ((dirtyFlags & 0x18L) != 0) {
            ImageBindingAdapter.setImageUrl(this.badgeView, mSubtitle, (android.graphics.drawable.Drawable) null);
        }
    }
}
