/*
 * Binds a card holding an action button to a VodAuthViewModel. The card's visibility follows the
 * model's locked property, and a tap on the button calls startSignUp on whichever model is set at
 * that moment. setContent and the model's change notifications only set dirty bits and request a
 * rebind; executeBindings applies them later. The button's listener and enabled state are written
 * only on a full rebind, since they never depend on the model.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ButtonBindingAdapter2;
import com.cylara.commonui.authfork.viewmodel.VodAuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

public class ViewForkScreenVariantProfileBinding extends ForkScreenVariantProfileBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        // Maps the view with id fork_textView to binding slot 2, so it is found by id rather than
        // by a binding tag; slot 0 is the card and slot 1 the action button.
        sparseIds = new SparseIntArray();
        sparseIds.put(CommonUiViewIds.fork_textView, 2);
    }
    // views
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private final View.OnClickListener actionClickListener;

    public ViewForkScreenVariantProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }
    private ViewForkScreenVariantProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set; it is in both masks executeBindings tests, so the listener, the
            // enabled state and the card visibility are all rewritten.
            mDirtyFlags = 0x4L;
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
        // The model arrives under the viewModel variable id and is stored by setContent; any other
        // id returns false.
        if (BindingVariables.viewModel == variableId) {
            setContent((VodAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable VodAuthViewModel mContent) {
        // Observes the new model at local field id 0 so its notifications reach
        // onCardModelChanged; the previous model's listener is dropped.
        updateRegistration(0, mContent);
        this.mContent = mContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardModelChanged((VodAuthViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BindingVariables.all sets 0x1 and locked sets 0x2; both are in mask 0x7, so either one
     * rereads locked. Other property ids return false and trigger nothing.
     */
    private boolean onCardModelChanged(VodAuthViewModel cardModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.locked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a notification arriving mid-bind sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        VodAuthViewModel cardModel = this.mContent;
        boolean cardModelLocked = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null model reads as not locked, so booleanToVisibility receives false.
                if (cardModel != null) {
                    // read cardModel.locked
                    cardModelLocked = cardModel.getLocked();
                }
        }
        // Only the full-rebind bit attaches the click listener and forces the button enabled;
        // setContent alone (0x1) skips this block and touches just the card.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
            ButtonBindingAdapter2.setButtonEnabled(this.actionButton, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.cardView.setVisibility(BooleanConversionAdapters.booleanToVisibility(cardModelLocked));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        VodAuthViewModel cardModel = this.mContent;
        boolean cardModelJavaLangObjectNull = false;



        cardModelJavaLangObjectNull = (cardModel) != (null);
        // With no model set, the click does nothing.
        if (cardModelJavaLangObjectNull) {




            cardModel.startSignUp();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): cardModel.locked
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
