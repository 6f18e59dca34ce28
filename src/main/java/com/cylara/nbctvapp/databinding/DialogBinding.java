/*
 * Binds a dialog model to a layout with a title text, a message text, two buttons and a gradient
 * root. setDialog registers the model in observation slot 0, and each later property change on it
 * sets one dirty bit in onDialogChanged. requestRebind then schedules executeBindings, which
 * re-reads only the model properties whose bits are set and pushes them to the views. Button
 * clicks reach onItemClick through ClickListener ids 1 and 2. onItemClick calls the model's
 * callback as it stands at click time.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogBinding extends AbstractButtonPairBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    /**
     * With both tables null, mapBindings fills the five-slot array only from the views tagged for
     * binding in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = null;
    }
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public DialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    /**
     * The 1 passed to super is the number of observable local fields; setDialog uses that single
     * slot as id 0.
     */
    private DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views by their binding tags, and clearing the tags here leaves
        // them free for ordinary use.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        this.confirmClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        this.cancelClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 2);
        // This runs last so the first pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is fine here, because every mask in executeBindings
                // contains 0x80. A full invalidate therefore refreshes every view, and it is also
                // the only case that reaches the listener block, which tests 0x80 alone.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are cleared only in executeBindings, so this stays true from any setter or
            // field change until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (170 == variableId) {
            setDialog((com.cylara.logic.model.DialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.cylara.logic.model.DialogModel Dialog) {
        // Moves observation slot 0 from the old model to the new one, so the new model's property
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, Dialog);
        this.settingsEntry = Dialog;
        synchronized(this) {
            // Bit 0x1 is in every property mask (0x89, 0x91, 0xa1, 0xc1, 0x87), so a new model
            // refreshes all texts, visibilities and the gradient.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Returning true asks the framework to rebind, and
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onDialogChanged((com.cylara.logic.model.DialogModel) object, fieldId);
        }
        return false;
    }
    private boolean onDialogChanged(com.cylara.logic.model.DialogModel Dialog, int fieldId) {
        // Each model property id maps to one bit, so executeBindings re-reads just that property.
        // Ids not listed return false and cause no rebind. For example, field 84 sets 0x8, which
        // only the 0x89 blocks test, so only getTitle() is re-read and only messageText is set.
        switch (fieldId) {
            case 0: {
                // Field id 0 sets the same bit as setDialog and so refreshes every view.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // gradient colors
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // This id shares the gradient block with id 18: mask 0x87 covers both 0x2 and 0x4, so
            // either change re-reads both the start and the end colour.
            case 194: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // title
            case 84: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // message
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // confirm button text
            case 272: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // cancel button text
            case 330: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter that runs during this
        // pass sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps this pass on one model. With a null model the strings stay null, the
        // not-null flags stay false and the colours stay 0.
        com.cylara.logic.model.DialogModel settingsEntry = this.settingsEntry;
        java.lang.String settingsEntryConfirmButtonText = null;
        int settingsEntryGradientStart = 0;
        java.lang.String settingsEntryMessage = null;
        java.lang.String settingsEntryCancelButtonText = null;
        boolean settingsEntryConfirmButtonTextNotNull = false;
        java.lang.String settingsEntryTitle = null;
        boolean settingsEntryMessageNotNull = false;
        boolean settingsEntryCancelButtonTextNotNull = false;
        int settingsEntryGradientEnd = 0;

        // 0xff covers all eight bits, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = 0x80 | 0x8 | 0x1: the title is re-read on a full invalidate, a title change
            // or a new model.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (settingsEntry != null) {
                        // read settingsEntry.title
                        settingsEntryTitle = settingsEntry.getTitle();
                    }
            }

            // The not-null result feeds booleanToVisibility, so whether the text is null decides
            // the view's visibility, not just its content.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (settingsEntry != null) {
                        // read settingsEntry.message
                        settingsEntryMessage = settingsEntry.getMessage();
                    }


                // read settingsEntry.message != null
                settingsEntryMessageNotNull = settingsEntryMessage != null;
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (settingsEntry != null) {
                        // read settingsEntry.confirmButtonText
                        settingsEntryConfirmButtonText = settingsEntry.getConfirmButtonText();
                    }


                // read settingsEntry.confirmButtonText != null
                settingsEntryConfirmButtonTextNotNull = settingsEntryConfirmButtonText != null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (settingsEntry != null) {
                        // read settingsEntry.cancelButtonText
                        settingsEntryCancelButtonText = settingsEntry.getCancelButtonText();
                    }


                // read settingsEntry.cancelButtonText != null
                settingsEntryCancelButtonTextNotNull = settingsEntryCancelButtonText != null;
            }

            // Both colours are read together and stay 0 when the model is null.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (settingsEntry != null) {
                        // read settingsEntry.gradientStart
                        settingsEntryGradientStart = settingsEntry.getGradientStart();
                        // read settingsEntry.gradientEnd
                        settingsEntryGradientEnd = settingsEntry.getGradientEnd();
                    }
            }
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            // primaryButton gets listener id 2, which cancels, and secondaryButton gets id 1,
            // which confirms.
            this.primaryButton.setOnClickListener(cancelClickListener);
            this.secondaryButton.setOnClickListener(confirmClickListener);
        }
        // Cancel text and the visibility derived from it go to primaryButton.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, settingsEntryCancelButtonText);
            this.primaryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(settingsEntryCancelButtonTextNotNull));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, settingsEntryConfirmButtonText);
            this.secondaryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(settingsEntryConfirmButtonTextNotNull));
        }
        // The message text and its null-based visibility are applied to titleText.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingsEntryMessage);
            this.titleText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(settingsEntryMessageNotNull));
        }
        // The title goes to messageText, whose visibility this binding never changes.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, settingsEntryTitle);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            // Applies both gradient colours to the root layout, each 0 when no model is set.
            com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientColors(this.rootLayout, settingsEntryGradientStart, settingsEntryGradientEnd);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // settingsEntry
                com.cylara.logic.model.DialogModel settingsEntry = this.settingsEntry;
                // settingsEntry != null
                boolean settingsEntryJavaLangObjectNull = false;
                // settingsEntry.callback != null
                boolean settingsEntryCallbackJavaLangObjectNull = false;
                // settingsEntry.callback
                com.cylara.logic.model.DialogModel.DialogCallback settingsEntryCallback = null;



                settingsEntryJavaLangObjectNull = (settingsEntry) != (null);
                if (settingsEntryJavaLangObjectNull) {


                    settingsEntryCallback = settingsEntry.getCallback();

                    settingsEntryCallbackJavaLangObjectNull = (settingsEntryCallback) != (null);
                    if (settingsEntryCallbackJavaLangObjectNull) {




                        settingsEntryCallback.nbcDialogConfirmCallback();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingsEntry
                com.cylara.logic.model.DialogModel settingsEntry = this.settingsEntry;
                // settingsEntry != null
                boolean settingsEntryJavaLangObjectNull = false;
                // settingsEntry.callback != null
                boolean settingsEntryCallbackJavaLangObjectNull = false;
                // settingsEntry.callback
                com.cylara.logic.model.DialogModel.DialogCallback settingsEntryCallback = null;



                settingsEntryJavaLangObjectNull = (settingsEntry) != (null);
                if (settingsEntryJavaLangObjectNull) {


                    settingsEntryCallback = settingsEntry.getCallback();

                    settingsEntryCallbackJavaLangObjectNull = (settingsEntryCallback) != (null);
                    if (settingsEntryCallbackJavaLangObjectNull) {




                        settingsEntryCallback.nbcDialogCancelCallback();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsEntry
        flag 1 (0x2L), flag 2 (0x4L): settingsEntry gradient colors
        flag 3 (0x8L): settingsEntry.title
        flag 4 (0x10L): settingsEntry.message
        flag 5 (0x20L): settingsEntry.confirmButtonText
        flag 6 (0x40L): settingsEntry.cancelButtonText
        flag 7 (0x80L): null
    flag mapping end*/
}
