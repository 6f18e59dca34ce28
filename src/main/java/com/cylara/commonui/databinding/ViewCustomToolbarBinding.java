/*
 * Binds a custom toolbar whose icon gets the app's branding name as its content description; it
 * stores no variables. The constructor maps four view slots into the ImageOnlyBinding parent and
 * calls invalidateAll. That call's single dirty bit makes the next executeBindings set the
 * description.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.logic.config.AppConfig;

public class ViewCustomToolbarBinding extends ImageOnlyBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idMap;
    static
    {
        idMap = new SparseIntArray();
        // The title and go-back text views have no binding tags, so they are found by ID into
        // slots 2 and 3. Slot 0 is the root container and slot 1 the icon.
        idMap.put(R.id.toolbar_title, 2);
        idMap.put(R.id.go_back_textView, 3);
    }

    // views
    @NonNull
    private final RelativeLayout container;

    /**
     * Only bit 0x1 is used, and invalidateAll sets it. The initial all-ones value keeps
     * hasPendingBindings true until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ViewCustomToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, idMap));
    }

    private ViewCustomToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This is the only update, and it runs only after invalidateAll. The description is read
        // from AppConfig at bind time, not kept in a field.
        if ((dirtyFlags & 0x1L) != 0)
        {
            // api target 4

            if (getBuildSdkInt() >= 4)
            {
                this.icon.setContentDescription(AppConfig.getInstance().getLabelingBrandName());
            }
        }
    }

}
