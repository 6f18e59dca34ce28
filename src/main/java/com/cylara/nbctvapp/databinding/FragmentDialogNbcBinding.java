/*
 * Binds an alert dialog layout to a DialogModel. The title, message, two buttons and the bar
 * holding them take their text and visibility from the model, and button clicks are routed to the
 * model's callback. The model is observed through slot 0, and onFieldChange turns each of five
 * property ids into its own dirty bit, so a change to one property refreshes only the views that
 * read it. executeBindings snapshots those bits, recomputes only the values it needs and applies
 * them. onItemClick reads the current model at click time, so the listeners never need re-binding
 * when the model is swapped.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDialogNbcBinding extends AlertDialogBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {
  /**
   * Both tables are null: there are no included layouts, and every view is located through its
   * binding tag rather than an id map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  @Nullable
  private static final SparseIntArray sViewsWithIds=null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Both listeners are final and created once in the constructor. The ids they carry, 1 for cancel
   * and 2 for confirm, are what onItemClick switches on.
   */
  @Nullable
  private final View.OnClickListener cancelListener;

  @Nullable
  private final View.OnClickListener confirmListener;

  /**
   * Bits: 0x1 model replaced or changed as a whole; 0x2, 0x4, 0x8 and 0x10 one each for property
   * ids 84, 104, 330 and 272; 0x20 full invalidation. The starting value of -1 sets every bit
   * until invalidateAll narrows it to 0x20.
   */
  private long dirtyFlags = -1;

  public FragmentDialogNbcBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are filled from tags: 0 root, 1 title, 2 message, 3 button bar, 4 cancel and 5
    // confirm, as the positional casts below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDialogNbcBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A localFieldCount of 1 gives the single observer slot in which setDialogModel registers the
    // model.
    super(bindingComponent, root, 1, (LinearLayout) bindings[3], (Button) bindings[4], 
    (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
    // The tags were needed only by mapBindings to find these views, so they are cleared once the
    // references are held.
    this.buttonBar.setTag(null);
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.messageView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.cancelListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
    this.confirmListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 2);
    // Schedules the first full bind, which is also the only kind of pass that attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, which loses nothing because every mask in executeBindings
        // includes 0x20.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one left by a change that arrived during
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 170 is accepted; any other id returns false and leaves the binding
    // untouched.
    if (170 == variableId) {
      setDialogModel((com.cylara.logic.model.DialogModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setDialogModel(@Nullable com.cylara.logic.model.DialogModel DialogModel) {
    // Registers the new model in slot 0 and drops observation of the previous one, so its property
    // notifications reach onFieldChange.
    updateRegistration(0, DialogModel);
    this.model = DialogModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateDialogModelDirty((com.cylara.logic.model.DialogModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps the model's notification ids to dirty bits. Judging by the masks below, 84 refreshes only
   * the title, 104 only the message, 330 the cancel button and the bar, and 272 the confirm button
   * and the bar. Unknown ids return false, so no rebind is requested for them.
   */
  private boolean updateDialogModelDirty(com.cylara.logic.model.DialogModel DialogModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 84) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 104) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 330) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 272) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter running during this pass sets
    // fresh bits that schedule the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.cylara.logic.model.DialogModel dialogModel = model;
    java.lang.String dialogModelConfirmButtonText = null;
    boolean dialogModelMessageJavaLangObjectNull1 = false;
    java.lang.String dialogModelTitle = null;
    java.lang.String dialogModelMessage = null;
    boolean dialogModelTitleJavaLangStringLength1 = false;
    boolean dialogModelCancelButtonTextJavaLangObjectNull1 = false;
    boolean dialogModelConfirmButtonTextJavaLangObjectNull = false;
    java.lang.String dialogModelCancelButtonText = null;
    boolean dialogModelCancelButtonTextJavaLangObjectNull = false;
    int dialogModelTitleJavaLangStringLengthInt0 = 0;

    if ((dirtyFlags & 0x3fL) != 0) {







        // Title values are recomputed for a new model, a title change or a full bind (0x23).
        if ((dirtyFlags & 0x23L) != 0) {

                // A null title counts as length 0, so a null or an empty title both give false for
                // visibility.
                if (dialogModel != null) {
                    // read dialogModel.title
                    dialogModelTitle = dialogModel.getTitle();
                }


                // read dialogModel.title.length()
                dialogModelTitleJavaLangStringLengthInt0 = (dialogModelTitle != null ? dialogModelTitle.length() : 0);
                // read dialogModel.title.length() != 0
                dialogModelTitleJavaLangStringLength1 = dialogModelTitleJavaLangStringLengthInt0 != 0;
        }
        // Message visibility checks only for null, so an empty message still gives true, unlike an
        // empty title.
        if ((dirtyFlags & 0x25L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.message
                    dialogModelMessage = dialogModel.getMessage();
                }


                // read dialogModel.message != null
                dialogModelMessageJavaLangObjectNull1 = (dialogModelMessage) != (null);
        }
        // Both button texts are re-read for bit 0x8 or bit 0x10, even though each button's own
        // block uses only one of them.
        if ((dirtyFlags & 0x39L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.confirmButtonText
                    dialogModelConfirmButtonText = dialogModel.getConfirmButtonText();
                    // read dialogModel.cancelButtonText
                    dialogModelCancelButtonText = dialogModel.getCancelButtonText();
                }


                // read dialogModel.confirmButtonText != null
                dialogModelConfirmButtonTextJavaLangObjectNull = (dialogModelConfirmButtonText) != (null);
                // read dialogModel.cancelButtonText != null
                dialogModelCancelButtonTextJavaLangObjectNull = (dialogModelCancelButtonText) != (null);
                // read dialogModel.cancelButtonText != null
                dialogModelCancelButtonTextJavaLangObjectNull1 = (dialogModelCancelButtonText) != (null);


                // read dialogModel.confirmButtonText != null ? true : false
                dialogModelConfirmButtonTextJavaLangObjectNull = dialogModelConfirmButtonTextJavaLangObjectNull ? true : false;
        }
        // The bar flag is true only when both texts are non-null. For example, a cancel text with
        // a null confirm text evaluates true ? false : false, so the bar gets false while the
        // cancel button alone gets true.
        if ((dirtyFlags & 0x39L) != 0) {





                // read dialogModel.cancelButtonText != null ? (dialogModel.confirmButtonText != null ? true : false) : false
                dialogModelCancelButtonTextJavaLangObjectNull1 = dialogModelCancelButtonTextJavaLangObjectNull1 ? dialogModelConfirmButtonTextJavaLangObjectNull : false;
        }
    }

    if ((dirtyFlags & 0x39L) != 0) {
      this.buttonBar.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(dialogModelCancelButtonTextJavaLangObjectNull1));
    }
    // Listeners are attached only on a full bind, because they read the model at click time and
    // never need re-attaching when it changes.
    if ((dirtyFlags & 0x20L) != 0) {
      this.cancelButton.setOnClickListener(cancelListener);
      this.confirmButton.setOnClickListener(confirmListener);
    }
    // Mask 0x29 covers a new model, a cancel-text change or a full bind.
    if ((dirtyFlags & 0x29L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dialogModelCancelButtonText);
      this.cancelButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(dialogModelCancelButtonTextJavaLangObjectNull));
    }
    // Mask 0x31 covers a new model, a confirm-text change or a full bind.
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogModelConfirmButtonText);
      this.confirmButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(dialogModelConfirmButtonTextJavaLangObjectNull));
    }
    if ((dirtyFlags & 0x25L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, dialogModelMessage);
      this.messageView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(dialogModelMessageJavaLangObjectNull1));
    }
    if ((dirtyFlags & 0x23L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dialogModelTitle);
      this.titleView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(dialogModelTitleJavaLangStringLength1));
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int id, View view) {
    // Id 1 comes from cancelListener and id 2 from confirmListener; any other id is ignored.
    switch(id) {
      case 1: {
        // model
        com.cylara.logic.model.DialogModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.callback
        com.cylara.logic.model.DialogModel.DialogCallback modelCallback = null;
        // model.callback != null
        boolean modelCallbackJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // A null model, or a model with a null callback, makes the click do nothing.
        if (modelJavaLangObjectNull) {




            modelCallback = model.getCallback();

            modelCallbackJavaLangObjectNull = (modelCallback) != (null);
            if (modelCallbackJavaLangObjectNull) {

                modelCallback.nbcDialogCancelCallback();
            }
        }
        break;
      }
      case 2: {
        // model
        com.cylara.logic.model.DialogModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.callback
        com.cylara.logic.model.DialogModel.DialogCallback modelCallback = null;
        // model.callback != null
        boolean modelCallbackJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            modelCallback = model.getCallback();

            modelCallbackJavaLangObjectNull = (modelCallback) != (null);
            if (modelCallbackJavaLangObjectNull) {

                // Mirrors the cancel case but calls the confirm callback instead.
                modelCallback.nbcDialogConfirmCallback();
            }
        }
        break;
      }
    }
  }

}
