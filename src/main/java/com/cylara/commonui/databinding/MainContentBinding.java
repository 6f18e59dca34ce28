/*
 * Binds the main activity's content layout, whose app bar holds an included toolbar binding. Its
 * only data work is pushing the configured brand name into that toolbar as its short description,
 * and it does this only on full invalidation; each pass then runs the toolbar's own pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all forwarded to the toolbar,
 * so the pair behaves as one binding.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.main.viewmodel.MainViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.logic.config.AppConfig;

public class MainContentBinding extends MainActivityBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final HeaderToolbarBinding toolbarBinding;
    private long dirtyFlags = -1L;

    static {
        // There are eight slots: the view at slot 2 includes the toolbar layout, whose binding
        // lands in slot 5.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(2, 
                 new String[]{"view_toolbar"},
                 new int[]{5},
                 new int[]{LayoutIds.view_toolbar});
        includedViewIds = new SparseIntArray();
        // Views without binding tags are found by id and placed in slots 3, 4, 6 and 7.
        includedViewIds.put(CommonUiViewIds.bottom_navigation, 3);
        includedViewIds.put(CommonUiViewIds.castMiniController, 4);
        includedViewIds.put(CommonUiViewIds.activity_container_frame_layout, 6);
        includedViewIds.put(CommonUiViewIds.contentFrame, 7);
    }

    public MainContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, includedViewIds));
    }

    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor declares them, not by index;
        // bindings[1] is kept here as rootLayout.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FitSystemWindowFrameLayout) bindings[6]
            , (View) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[7]
            );
        this.bottomNavigation.setTag(null);
        this.castMiniController.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // This must be assigned before invalidateAll below, which dereferences it.
        this.toolbarBinding = (HeaderToolbarBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full invalidation; field changes on the view model set 0x1.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.mainViewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's observers follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MainViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification marks 0x1 and asks for a rebind.
     */
    private boolean onViewModelChanged(MainViewModel ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelingBrandName = null;
        // Only 0x2 triggers the brand lookup; a pass caused only by 0x1 skips it and just runs the
        // toolbar again.
        long itemBinding = dirtyFlags & 0x2L;
        if (itemBinding != 0) {
            labelingBrandName = AppConfig.getInstance().getLabelingBrandName();
        }
        if (itemBinding != 0) {
            this.toolbarBinding.setShortDescription(labelingBrandName);
        }
        // Runs the toolbar's bindings now, after its short description is set, so it shows the new
        // text in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }
}
