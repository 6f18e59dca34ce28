/*
 * Concrete binding for the drawer card layout. It wraps the included toolbar binding and pushes
 * the configured brand name into it as the toolbar's short description. mDirtyFlags records what
 * changed: bit 1 for the toolbar, bit 2 for the providers view model and bit 4 for a full
 * invalidation. executeBindings clears these flags under the lock, and only the bit-4 path writes
 * the brand name. Invalidation and the lifecycle owner are forwarded to the toolbar child so it
 * stays in step.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.logic.config.AppConfig;

public class DrawerCardBinding2 extends DrawerCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // The toolbar layout is included into the card at binding index 2.
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{LayoutIds.view_toolbar});
    }

    public DrawerCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three entries: index 0 is the drawer layout, 1 is the card view and
        // 2 is the toolbar binding included through sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DrawerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the toolbar and slot 1 is the providers model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2, (DrawerLayout) bindings[0], (HeaderToolbarBinding) bindings[2], (CardView) bindings[1]);
        // Clears the tags that mapBindings used to find these views once the views have been
        // captured.
        drawerLayout.setTag(null);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * The model is neither stored nor registered, so setting the viewModel variable sets no dirty
     * bit and triggers no rebind.
     */
    public void setProvidersViewModel(@Nullable ProvidersViewModel provider) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 4 comes only from invalidateAll. For example, a toolbar change alone (flags 1) skips
        // this step but still runs the child's pending bindings below.
        if ((dirtyFlags & 4L) != 0L) {
            toolbarBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }

        // Runs after the short description is set, so the child applies the new text in the same
        // pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Reports pending work if either this binding or the included toolbar has unapplied
        // changes.
        if (toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: any pending bits 1 and 2 are replaced by the full-invalidation
            // bit before the child is invalidated as well.
            this.mDirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.updateToolbarFlags((HeaderToolbarBinding)object, fieldId);
            case 1:
                return this.updateProvidersFlags((ProvidersViewModel)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean updateToolbarFlags(HeaderToolbarBinding toolbar, int fieldId) {
        // Only a whole-object (_all) change marks this binding dirty; property-level changes
        // return false and cause no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean updateProvidersFlags(ProvidersViewModel provider, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only accepted variable; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            this.setProvidersViewModel((ProvidersViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
