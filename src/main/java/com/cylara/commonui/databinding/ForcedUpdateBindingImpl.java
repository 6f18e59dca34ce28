/*
 * Binds a forced-update layout made of a LinearLayout root, a button and two text views to a click
 * listener and a ForcedUpdateInfo item. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * then updates only the views whose inputs changed. Each of the three texts falls back to a string
 * resource when the matching ForcedUpdateInfo field is null, and the description fallback is
 * formatted with the brand name from AppConfig.getInstance(). A session config is accepted through
 * setVariable but feeds no view.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class ForcedUpdateBindingImpl extends ActionButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // status bit flag
    private long mDirtyFlags = -1L;

    public ForcedUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 4 bound views of the inflated tree into an array. The private constructor
        // reads slot 0 as the root LinearLayout and slots 1 to 3 as the two text views and the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForcedUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observable local fields is 0, so nothing here is registered for change
        // callbacks; slot 3 becomes actionButton, slot 2 primaryText and slot 1 secondaryText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only serve to locate views during mapping, so each one is reset to null
        // afterwards.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all three texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside both masks that executeBindings
                // tests, 0xc for the texts and 0x9 for the listener, so this single bit redoes
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last binding pass cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the three declared ids and becomes false for any other id, so callers can
        // tell whether the variable was applied.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.sessionConfig == variableId) {
            setSessionConfig((com.cylara.logic.config.AppConfig) variable);
        }
        else if (BR.showItem == variableId) {
            setShowItem((com.cylara.logic.model.ForcedUpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSessionConfig(@Nullable com.cylara.logic.config.AppConfig sessionConfig) {
    }
    @Override
    public void setShowItem(@Nullable com.cylara.logic.model.ForcedUpdateInfo mShowItem) {
        this.mShowItem = mShowItem;
        synchronized(this) {
            // Bit 0x4 marks a new item. The text logic reruns whenever 0x4 or 0x8 is set (mask
            // 0xc), and a new item does not touch the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showItem);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized(this) {
            // Bit 0x1 marks a new listener. Only mask 0x9 checks it, so a new listener rebinds the
            // button's click without recomputing any text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so every id simply reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // the pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionJava = null;
        int primaryButtonTextVisibleVal = java.lang.Integer.valueOf(0);
        boolean primaryButtonTextVisible = false;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        int buttonTextVisibleVal = java.lang.Integer.valueOf(0);
        boolean buttonTextVisible = false;
        java.lang.String buttonTextVal = null;
        java.lang.String description = null;
        java.lang.String buttonText = null;
        com.cylara.logic.model.ForcedUpdateInfo mShowItem = this.mShowItem;
        java.lang.String header = null;
        java.lang.String headerJava = null;
        int headerTextVisibilityVal = java.lang.Integer.valueOf(0);
        boolean headerTextVisibility = false;

        // The three item fields are read only when the item changed or a full refresh is pending.
        // A null item leaves all three null, so each view falls back to its resource string. The
        // visibility booleans computed below are just non-null tests on those fields.
        if ((dirtyFlags & 0xcL) != 0) {
            if (mShowItem != null) {
                // read showItem.forcedUpdateButtonText
                buttonText = mShowItem.getForcedUpdateButtonText();
                // read showItem.forcedUpdateDescription
                description = mShowItem.getForcedUpdateDescription();
                // read showItem.forcedUpdateHeader
                header = mShowItem.getForcedUpdateHeader();
            }


            // read (showItem.forcedUpdateButtonText) != null
            buttonTextVisibleVal = (buttonText) != null
            // read ((showItem.forcedUpdateButtonText) != null) ? 1 : 0
            ? java.lang.Integer.valueOf(1) : java.lang.Integer.valueOf(0);
            // read primaryButtonTextVisible = ((showItem.forcedUpdateButtonText) != null) ? true : false
            primaryButtonTextVisible = (buttonTextVisibleVal == java.lang.Integer.valueOf(1)) ? true : false;
            // read (showItem.forcedUpdateDescription) != null
            headerTextVisibilityVal = (description) != null
            // read ((showItem.forcedUpdateDescription) != null) ? 1 : 0
            ? java.lang.Integer.valueOf(1) : java.lang.Integer.valueOf(0);
            // read headerTextVisibility = ((showItem.forcedUpdateDescription) != null) ? true : false
            headerTextVisibility = (headerTextVisibilityVal == java.lang.Integer.valueOf(1)) ? true : false;
            // read (showItem.forcedUpdateHeader) != null
            primaryButtonTextVisibleVal = (header) != null
            // read ((showItem.forcedUpdateHeader) != null) ? 1 : 0
            ? java.lang.Integer.valueOf(1) : java.lang.Integer.valueOf(0);
            // read buttonTextVisible = ((showItem.forcedUpdateHeader) != null) ? true : false
            buttonTextVisible = (primaryButtonTextVisibleVal == java.lang.Integer.valueOf(1)) ? true : false;
        // Bits from 0x10 upward exist only in the local copy and record which branch each text
        // takes. Only 0x40 (description null) is tested later, to decide whether the formatted
        // fallback must be built.
        if((dirtyFlags & 0xcL) != 0) {
            if(primaryButtonTextVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(headerTextVisibility) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(buttonTextVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
        // Runs only when the item's description is null. It builds descriptionJava from
        // forced_update_description, passing the brand name from AppConfig as the format argument.
        if ((dirtyFlags & 0x40L) != 0) {
            // read AppConfig.getInstance()
            com.cylara.logic.config.AppConfig appConfig = com.cylara.logic.config.AppConfig.getInstance();
            // read AppConfig.getInstance().getLabelingBrandName()
            java.lang.String appConfigLabelingBrandName = appConfig.getLabelingBrandName();


            // read primaryText.getResources()
            android.content.res.Resources primaryTextResources = primaryText.getResources();
            // read primaryText.getResources().getString(StringIds.forced_update_description, AppConfig.getInstance().getLabelingBrandName())
            descriptionJava = primaryTextResources.getString(com.cylara.commonui.StringIds.forced_update_description, appConfigLabelingBrandName);
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // headerJava carries the button label that is later set on actionButton: the
                // item's button text when non-null, otherwise the forced_update_button_title
                // resource.
                if (primaryButtonTextVisible) {
                    headerJava = buttonText;
                } else {
                    // read actionButton.getResources()
                    android.content.res.Resources actionButtonResources = actionButton.getResources();
                    // read actionButton.getResources().getString(StringIds.forced_update_button_title)
                    headerJava = actionButtonResources.getString(com.cylara.commonui.StringIds.forced_update_button_title);
                }
                // primaryText gets the item's description, or else descriptionJava, which the 0x40
                // block filled in exactly the case where the description is null.
                if (headerTextVisibility) {
                    buttonTextVal = description;
                } else {
                    buttonTextVal = descriptionJava;
                }
                // A null header is replaced by the forced_update_title resource; secondaryText
                // shows header either way.
                if (!buttonTextVisible) {
                    // read secondaryText.getResources()
                    android.content.res.Resources secondaryTextResources = secondaryText.getResources();
                    // read secondaryText.getResources().getString(StringIds.forced_update_title)
                    header = secondaryTextResources.getString(com.cylara.commonui.StringIds.forced_update_title);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // By now each text is either the item's value or its resource fallback, so even a null
            // item shows the three default strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, headerJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, buttonTextVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, header);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on bit 0x1 or 0x8; a null listener clears the button's click handler.
            this.actionButton.setOnClickListener(mClickListener);
        }
    }
}
