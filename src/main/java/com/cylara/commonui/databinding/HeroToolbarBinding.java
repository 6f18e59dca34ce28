/*
 * Binds a collapsing hero toolbar layout. The constructor locates eleven views and passes them to
 * the base class, which exposes them: the app bar root is found by tag and ten children by view
 * id. Nothing in the layout is bound to data, so a binding pass only clears the dirty bit.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;

/**
 *  Use to provide a toolbar background with logo.
 */
public class HeroToolbarBinding extends HeroToolbarBaseBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static
    {
        includedLayouts = null;
        // The id map fills slots 1 to 10. Slot 0 is the root app bar, located by its binding tag,
        // which makes the eleven slots requested from mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(CommonUiViewIds.toolbar_layout, 1);
        viewIdMap.put(CommonUiViewIds.hero_image_container, 2);
        viewIdMap.put(CommonUiViewIds.hero_image, 3);
        viewIdMap.put(CommonUiViewIds.title, 4);
        viewIdMap.put(CommonUiViewIds.logos_divider, 5);
        viewIdMap.put(CommonUiViewIds.logos_container, 6);
        viewIdMap.put(CommonUiViewIds.nbc, 7);
        viewIdMap.put(CommonUiViewIds.voice, 8);
        viewIdMap.put(CommonUiViewIds.agt, 9);
        viewIdMap.put(CommonUiViewIds.imageView2, 10);
    }

    private long mDirtyFlags = -1L;

    public HeroToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private HeroToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 9 is passed first and slot 0 second. Reordering either side means updating the
        // other to match.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.appbar.AppBarLayout) bindings[0]
                , (com.cylara.commonui.widgets.RightCropImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
        );
        this.agtImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x2 is the only bit set after construction, and hasPendingBindings reports it until
            // executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only the scrollView id is accepted; any other id returns false.
        if (BR.scrollView == variableId)
        {
            setScrollView((ScrollView) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScrollView(@Nullable ScrollView ScrollView)
    {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
}
