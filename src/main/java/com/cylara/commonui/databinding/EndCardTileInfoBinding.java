/*
 * Maps the end-card tile info row's child views into public fields by resource id. There are no
 * variables and no dirty state, so rebinding writes nothing, and setVariable and onFieldChange
 * reject every input.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;

/**
 * Binding for the end card's tile info row, included in end_card_fragment: the cast button
 * container and the info button. It has no variables; the fragment sets the views up itself.
 */
public class EndCardTileInfoBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each id is mapped to its slot in the bindings array that mapBindings fills. Slots 1 and
        // 2 must match the casts in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cast_container, 1);
        VIEW_IDS.put(R.id.info_button, 2);
    }

    @NonNull
    public final ViewGroup castContainer;
    @NonNull
    public final ImageView infoButton;

    public EndCardTileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 is the highest slot (2) plus one, so adding a view needs a new slot and a
        // larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private EndCardTileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.castContainer = (ViewGroup) bindings[1];
        this.infoButton = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass, and executeBindings is empty, so nothing is written to the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no field tracks pending changes.
        return false;
    }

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
    }
}
