/*
 * Concrete ThumbnailBinding for a layout variant with no bound views. The typed setters only store
 * asset and category, and the rebind cycle just clears a dirty flag. Construction marks the
 * binding dirty and schedules the first rebind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of this layout variant: it keeps the asset and category it is given and binds no view
 * from them.
 */
public class ViewAlternateShowMovieFocusedBinding extends ThumbnailBinding {
    /**
     * All bits stay set until the constructor's invalidateAll leaves 0x1, and executeBindings
     * resets the flag to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewAlternateShowMovieFocusedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewAlternateShowMovieFocusedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, so the views do not
     * change.
     */
    @Override
    public void setAsset(@Nullable com.cylara.data.model.api.bff.SeriesTile asset) {
        this.asset = asset;
    }

    @Override
    public void setCategory(@Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel category) {
        this.category = category;
    }

    /**
     * Returns false for every id, so a generic setVariable call does not reach setAsset or
     * setCategory, and callers must use the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
