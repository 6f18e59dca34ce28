/*
 * Binds a confirm dialog to a DialogModel. setModel stores the model and observes it as field 0,
 * and each property change on it arrives through onFieldChange and sets one dirty bit.
 * executeBindings later calls only the getters whose bits are set and pushes text and visibility
 * into two buttons and two text views. Two IndexedClickListener instances, built once in the
 * constructor, route clicks to onItemClick with ids 1 and 2, which call the model's current
 * callback. Every dirty-flag access happens under the binding's own lock.
 */
package com.cylara.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.listeners.IndexedClickListener;

public class ConfirmDialogBindingImpl extends ButtonsBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // Slot 5 is the buttons container; the other slots of the six-slot array hold the root at
        // 0 and the text views and buttons at 1 to 4.
        viewIds.put(com.cylara.commonui.CommonUiViewIds.dialog_buttons_container, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener cancelListener;
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    @NonNull
    private final android.widget.LinearLayout dialogButtonsContainer;

    public ConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching registration slot 0 used by
        // setModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.dialogButtonsContainer = (android.widget.LinearLayout) bindings[0];
        this.dialogButtonsContainer.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        confirmListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidateAll bit 0x20 is part of every mask in executeBindings, so a full
                // invalidation refreshes all text and visibility. It is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.cylara.logic.model.DialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.cylara.logic.model.DialogModel Model) {
        // Registering at slot 0 moves observation from any previous model to the new one, so the
        // old model's later changes no longer dirty this binding.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so replacing the model rereads all four properties
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.cylara.logic.model.DialogModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(com.cylara.logic.model.DialogModel object, int fieldId) {
        // BR.all marks the same bit as a new model, so every property is reread.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cancelButtonText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.confirmButtonText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.cylara.logic.model.DialogModel Model = model;
        java.lang.String modelConfirmButtonText = null;
        java.lang.String modelCancelButtonText = null;
        java.lang.String modelMessage = null;
        boolean modelConfirmButtonTextNotNull = false;
        boolean modelCancelButtonTextNotNull = false;

        // Each getter runs only when its own property bit, the model bit 0x1 or the invalidateAll
        // bit 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (!((dirtyFlags & 0x23L) == 0) && Model != null) {
                modelTitle = Model.getTitle();
            }
            if (!((dirtyFlags & 0x25L) == 0) && Model != null) {
                modelMessage = Model.getMessage();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // A null model leaves the text null and the NotNull flag false, and that flag is
                // what booleanToVisibility converts for the button.
                modelConfirmButtonText = Model != null ? Model.getConfirmButtonText() : null;
                modelConfirmButtonTextNotNull = (modelConfirmButtonText) != (null);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                modelCancelButtonText = Model != null ? Model.getCancelButtonText() : null;
                modelCancelButtonTextNotNull = (modelCancelButtonText) != (null);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The first button gets the cancel text, and its visibility follows whether that text
            // is non-null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, modelCancelButtonText);
            this.primaryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(modelCancelButtonTextNotNull));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, modelConfirmButtonText);
            this.secondaryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(modelConfirmButtonTextNotNull));
        }
        // Listeners are attached only on invalidateAll because they read the model at click time,
        // so a new model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(cancelListener);
            this.secondaryButton.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelMessage);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, modelTitle);
        }
    }
    @Override
    public final void onItemClick(final int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // The model is read when the click happens; a null model or a null callback makes
                // the click do nothing.
                com.cylara.logic.model.DialogModel Model = model;

                boolean ModelNotNull = (Model) != (null);
                if (ModelNotNull) {



                    com.cylara.logic.model.DialogModel.DialogCallback dialogCallback = Model.getCallback();

                    boolean dialogCallbackNotNull = (dialogCallback) != (null);
                    if (dialogCallbackNotNull) {



                        dialogCallback.nbcDialogCancelCallback();
                    }
                }
                break;
            }
            case 2: {
                com.cylara.logic.model.DialogModel Model = model;

                boolean ModelNotNull = (Model) != (null);
                if (ModelNotNull) {



                    com.cylara.logic.model.DialogModel.DialogCallback dialogCallback = Model.getCallback();

                    boolean dialogCallbackNotNull = (dialogCallback) != (null);
                    if (dialogCallbackNotNull) {



                        dialogCallback.nbcDialogConfirmCallback();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.message
        flag 3 (0x8L): model.cancelButtonText
        flag 4 (0x10L): model.confirmButtonText
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
