/*
 * Concrete binding for the navigation drawer layout, with no variables and no observed fields. It
 * maps five views by id and hands them to the base class, and its executeBindings only clears the
 * dirty flags. invalidateAll sets a single bit, so hasPendingBindings reports true until the next
 * pass.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.nbcu.tve.oxygentv.androidtv.R;

public class NavigationDrawerBinding extends NavigationDrawerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray drawerIds;

    private long dirtyFlags;

    @NonNull
    private final FrameLayout rootFrame;

    static {
        INCLUDED_LAYOUTS = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // the root frame, so the array size passed below is 6.
        drawerIds = new SparseIntArray();
        drawerIds.put(R.id.drawer_logo, 1);
        drawerIds.put(R.id.menuContainer, 2);
        drawerIds.put(R.id.navigationView, 3);
        drawerIds.put(R.id.navigation_bar_build_name, 4);
        drawerIds.put(R.id.providerLogo, 5);
    }

    public NavigationDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, drawerIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value, because this class has no field to
        // receive it.
        return true;
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not numeric order. The
        // build-name text is slot 4 and the list is slot 3, matching drawerIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (BrowseFrameLayout) bindings[2]
                , (TextView) bindings[4]
                , (ListView) bindings[3]
                , (ImageView) bindings[5]
        );
        // Replaced with 1 by invalidateAll below.
        dirtyFlags = -1L;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

}
