/*
 * Binds a navigation layout that has no variables or expressions. It locates the root
 * LinearLayout, a CardView and a content FrameLayout and passes the last two to its parent. Its
 * rebind cycle only sets and clears one dirty bit, so binding changes no view.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.oxygentv.androidtv.R;

public class TvNavigationBinding extends CardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by resource id; slot 0 is the root, found through its binding
        // tag.
        sViewsWithIds.put(R.id.menu_tv_navigation, 1);
        sViewsWithIds.put(R.id.contentFrame, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public TvNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TvNavigationBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passing 0 as localFieldCount registers no observables, so onFieldChange is never given a
        // slot and always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (CardView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; it marks that the first bind has not run yet.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
