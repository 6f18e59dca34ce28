/*
 * Binds a drawer whose content column holds an included toolbar layout and a content frame, and
 * keeps the included binding in step with this one. The constructor maps the inflated tree into
 * four slots, hands the drawer, frame and toolbar binding to the base class, then marks everything
 * dirty. hasPendingBindings, invalidateAll and setLifecycleOwner each cover contentBinding as well
 * as this binding. executeBindings consumes the dirty bits under the instance lock, pushes the
 * brand name from AppConfig only after a full invalidation, and ends by flushing contentBinding.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.logic.config.AppConfig;

public class DrawerBinding4 extends DrawerContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: 0 is the drawer root, 1 the content LinearLayout, 2 the binding of the
        // toolbar layout included inside slot 1, and 3 the contentFrame view found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{LayoutIds.view_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(CommonUiViewIds.contentFrame, 3);
    }

    @NonNull
    private final LinearLayout contentContainer;
    /**
     * Bit 0x1 is a whole-object change of the toolbar binding and 0x2 a full invalidation; the -1
     * start value is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DrawerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private DrawerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (DrawerLayout) bindings[0], (FrameLayout) bindings[3], (HeaderToolbarBinding) bindings[2]);
        this.drawer.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because every
            // pass flushes contentBinding anyway.
            dirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same owner as this one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(HeaderToolbarBinding ToolbarBinding, int fieldId) {
        // Other property ids return false, so they request no rebind of this binding.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a toolbar change (0x1) alone skips this and only re-runs
        // contentBinding.
        if (((dirtyFlags & 0x2L) != 0)) {
            contentBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
