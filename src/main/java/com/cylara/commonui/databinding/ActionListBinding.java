/*
 * Binds a RecyclerView and a Button inside a LinearLayout to a CaptionStyleViewModel. Setting the
 * view model, or a whole-object change on it, sets bit 1 of dirtyFlags, and invalidateAll sets bit
 * 2. executeBindings reads and clears those bits under the instance lock to decide which views to
 * refresh. A button press comes back through onItemClick, which reads the current view model at
 * click time and asks it to dismiss its color dialog.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public class ActionListBinding extends ViewModelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    private @NonNull
    final LinearLayout container;
    private final @Nullable
    View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;
    private @NonNull
    final Button actionButton;
    private @NonNull
    final RecyclerView recyclerView;

    public ActionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the container, 1 the recyclerView and 2 the actionButton,
        // and the private constructor reads them back in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }


    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel viewModel) {
        // Watches the view model as local field 0, so a change it reports reaches onFieldChange
        // and marks it dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so any flag set while this pass runs starts a new
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CaptionStyleViewModel viewModel = this.viewModel;
        // Mask 3 is bit 1 (view model set or changed) or bit 2 (full invalidation). After
        // setViewModel alone the flags are 1, so only this adapter call runs and the listener step
        // is skipped.
        if ((dirtyFlags & 3L) != 0L) {
            com.cylara.commonui.adapters2.ColorPickerBindingAdapter.bindViewModel(this.recyclerView, viewModel);
        }

        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending view-model bit is overwritten; bit 2 alone
            // still passes mask 3, so the recycler is rebound anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CaptionStyleViewModel) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled; returning false tells the caller that any other id was
        // ignored.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActionListBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model registered in setViewModel.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Runs after the listener is created, because the first binding pass attaches it to the
        // button.
        invalidateAll();
    }

    private boolean onViewModelChanged(CaptionStyleViewModel viewModel, int fieldId) {
        // Only a whole-object change marks the view model dirty; single-property notifications
        // return false and request no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The field is read when the click happens, so a view model set after the last binding
        // pass is still used; with no view model the click does nothing.
        final CaptionStyleViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissColorDialog();
        }
    }
}
