/*
 * Maps the end-card tile group's two tiles and its countdown bar into public fields by resource
 * id. The binding holds no variables or dirty flags, so every rebind writes nothing to the views.
 * Callers work with the exposed views directly.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;

/**
 * Binding for the end card's tile group, included in end_card_fragment: the two tiles and the
 * countdown bar. It has no variables; the fragment animates the views directly.
 */
public class EndCardTilesBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each id maps to its slot in the array from mapBindings. Slots 1 to 3 must match the
        // reads in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.primary_tile, 1);
        VIEW_IDS.put(R.id.secondary_tile, 2);
        VIEW_IDS.put(R.id.countdown_progress, 3);
    }

    /**
     * Typed as plain View, so the layout may use any view class for this tile without breaking the
     * cast.
     */
    @NonNull
    public final View primaryTile;
    @NonNull
    public final View secondaryTile;
    @NonNull
    public final ProgressBar countdownProgress;

    public EndCardTilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 is the highest slot (3) plus one, so a new view needs its own slot and a
        // larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private EndCardTilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.primaryTile = (View) bindings[1];
        this.secondaryTile = (View) bindings[2];
        // This cast fails at construction with ClassCastException if countdown_progress is not a
        // ProgressBar in the layout.
        this.countdownProgress = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that runs the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is tracked as dirty.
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
