/*
 * Binds the video player screen layout: the root drawer and four containers found by id are handed
 * to the parent binding, and a view model can be set as a variable, but no view depends on it.
 * mapBindings fills a five-slot array, with the root at slot 0 and the id table below giving slots
 * 1 to 4. The constructor marks the binding dirty so a first pass runs, but executeBindings only
 * clears the flags, so no pass changes a view.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;

public class ActivityVideoPlayerBinding extends com.cylara.commonui.databinding.DrawerBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each slot number here is the index that the private constructor later casts out of the
        // bindings array, so the two must be changed together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.frameVideoPlayerContainer, 1);
        sViewsWithIds.put(CommonUiViewIds.videoViewContainer, 2);
        sViewsWithIds.put(CommonUiViewIds.videoDetailsContainer, 3);
        sViewsWithIds.put(CommonUiViewIds.endCardContainer, 4);
    }

    public ActivityVideoPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0 for the view model, which
        // onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.cylara.commonui.widgets.FitSystemWindowFrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root is tagged with this binding so the binding can later be looked up from the
        // view.
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which stands for no variable; setting it instead of 0 makes
                // hasPendingBindings report true until the next pass clears it.
                mDirtyFlags = 0x2L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.player.VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.player.VideoPlayerViewModel ViewModel) {
        // the layout binds no properties of the view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.player.VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.player.VideoPlayerViewModel ViewModel, int fieldId) {
        // Only a whole-object change (_all) marks the view model dirty; a change to any single
        // property returns false and causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
               mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the view model, so a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
