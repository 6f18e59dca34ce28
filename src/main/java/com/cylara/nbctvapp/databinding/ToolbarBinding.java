/*
 * Binds a toolbar layout to two string variables. title is written into the label TextView, and
 * subtitle is handed to an image loader for the icon. On a full pass, the logo's content
 * description is taken from AppConfig's brand name. No objects are observed, so dirty bits come
 * only from setTitle (0x1), setSubtitle (0x2) and invalidateAll (0x4). executeBindings reads and
 * clears those bits to choose which views to update.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.logic.config.AppConfig;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ToolbarBinding extends TextImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are found by id and carry no expressions. Slots 0 to 3 hold the tagged
        // toolbar, logo, label and icon views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    @NonNull
    private final Toolbar toolbar;

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are mapped while the observation count passed to the base constructor is
        // 0, because onFieldChange has no slots to handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // data binding has no local includes
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.logo.setTag(null);
        this.label.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within both the 0x5 and 0x6 masks, so a full invalidation rewrites the
                // label and reloads the icon as well as setting the logo description.
                mDirtyFlags = 0x4L;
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
        // Only ids 84 and 360 are accepted. A non-String value for either throws
        // ClassCastException at the cast.
        if (84 == variableId) {
            setTitle((String) variable);
        }
        else if (360 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        // A plain String is stored with no registration, so only another setter call triggers an
        // update.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered here, so there is nothing to map to a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = title;
        String Subtitle = subtitle;

        if ((dirtyFlags & 0x4L) != 0) {
            // The brand name is read from the AppConfig singleton only on a full pass. A later
            // change to it shows only after invalidateAll.
            if(getBuildSdkInt() >= 4) {
                this.logo.setContentDescription(AppConfig.getInstance().getLabelingBrandName());
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setTitle alone leaves 0x1. Since 0x1 & 0x5 = 0x1, the label is rewritten,
            // and since 0x1 & 0x6 = 0, the icon is left as is.
            TextViewBindingAdapter.setText(this.label, Title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The subtitle is passed to loadImageWithBaseUrl for the icon, with null as the last
            // argument.
            ImageUrlBindingAdapter.loadImageWithBaseUrl(this.icon, Subtitle, null);
        }
    }
    // bit set of the bindings that still have to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
