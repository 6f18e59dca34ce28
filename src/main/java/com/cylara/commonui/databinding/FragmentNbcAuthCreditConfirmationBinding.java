/*
 * Binds the credit-confirmation screen to a Video, a UseCreditViewModel and a creditsVisible flag.
 * setVideo and setEpisodeHandler register their objects as observed local fields 0 and 1, so a
 * change to the description or to the credits-available text arrives through onFieldChange and
 * sets a narrow dirty bit. executeBindings reads the bits once, updates only the views whose mask
 * matches, passes the video to the included episode item and flushes it. Four
 * IndexedClickListeners carry indices 1 to 4 into onItemClick, which calls the matching view-model
 * action when a handler is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.listeners.IndexedClickListener;

public class FragmentNbcAuthCreditConfirmationBinding extends CreditEpisodeBindingBase implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 contains the included episode item layout at slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"view_credit_episode_item"},
            new int[] {9},
            new int[] {com.cylara.commonui.LayoutIds.view_credit_episode_item});
        // These views are located by id, and slots 10 to 12 go straight to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.credits_available, 10);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.buttons_container, 11);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.tv_provider, 12);
    }
    // one bit per variable or observed field; 0x20 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView creditsLabel;
    /**
     * Each listener is built once with its own index; the index, not the field name, decides which
     * view-model method runs in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener watchClickListener;
    @Nullable
    private final android.view.View.OnClickListener infoClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener creditsClickListener;
    // values
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout episodeRoot;
    @Nullable
    private final com.cylara.commonui.databinding.VideoItemBinding episodeItem;

    /**
     * Maps the inflated root into 13 slots.
     */
    public FragmentNbcAuthCreditConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentNbcAuthCreditConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Declares 2 observed local fields, one for the video and one for the view model; one base
        // view is passed as null, so this layout has no view for that slot.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , null
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[6]
            );
        this.creditsLabel = (android.widget.TextView) bindings[7];
        this.creditsLabel.setTag(null);
        this.creditsAvailableText.setTag(null);
        this.descriptionText.setTag(null);
        this.confirmText.setTag(null);
        this.watchLayout.setTag(null);
        // The two buttons get the fixed tags CANCEL and WATCH, while every other bound view's tag
        // is cleared.
        this.cancelButton.setTag("CANCEL");
        this.creditsTitleText.setTag(null);
        this.watchButton.setTag("WATCH");
        this.episodeRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.episodeRoot.setTag(null);
        this.episodeItem = (com.cylara.commonui.databinding.VideoItemBinding) bindings[9];
        setContainedBinding(this.episodeItem);
        setRootTag(root);
        watchClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 4);
        infoClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        cancelClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        creditsClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // The first pass therefore sets every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this assignment forces every
                // view and listener to be set on the next pass.
                mDirtyFlags = 0x20L;
        }
        episodeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (episodeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The creditsVisible branch unboxes its Object, so null for that id throws a
     * NullPointerException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cylara.commonui.BR.creditsVisible == variableId) {
            setCreditsVisible((boolean) variable);
        }
        else if (com.cylara.commonui.BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (com.cylara.commonui.BR.episodeHandler == variableId) {
            setEpisodeHandler((com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        episodeItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the video and field 1 is the view model, matching the updateRegistration
     * ids in their setters; returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onHandlerChanged((com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change marks bit 0x1, which also reaches the episode item through mask 0x21.
     * A description change marks only 0x8, so just the description text is re-read.
     */
    private boolean onVideoChanged(com.cylara.logic.model.Video video, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == com.cylara.commonui.BR.description) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, when the view model reports creditsAvailableText, bit 0x10 is set and mask 0x32
     * matches, so only that text view is updated; the description and the episode item are left
     * alone.
     */
    private boolean onHandlerChanged(com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel handler, int fieldId) {
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == com.cylara.commonui.BR.creditsAvailableText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setCreditsVisible(boolean creditsVisible) {
        this.creditsVisible = creditsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.creditsVisible);
        super.requestRebind();
    }
    /**
     * The registration is switched before the field is stored, so the old video stops being
     * observed and the new one is already watched when a rebind reads it.
     */
    public void setVideo(@Nullable com.cylara.logic.model.Video video) {
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.video);
        super.requestRebind();
    }
    public void setEpisodeHandler(@Nullable com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel episodeHandler) {
        updateRegistration(1, episodeHandler);
        this.episodeHandler = episodeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.episodeHandler);
        super.requestRebind();
    }

    /**
     * Bits are taken and cleared under the lock, and fields are copied once, so each branch uses
     * one consistent snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean creditsVisible = this.creditsVisible;
        com.cylara.logic.model.Video video = this.video;
        java.lang.String videoDescription = null;
        boolean creditsVisibleCreditsVisible = false;
        com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel episodeHandler = this.episodeHandler;
        java.lang.String episodeHandlerCreditsAvailableText = null;
        int androidxDatabindingViewDataBindingBooleanToVisibilityCreditsVisibleCreditsVisible = 0;

        // The description is re-read for a new video (0x1), a description change (0x8) or a full
        // rebind; a null video leaves it null.
        if ((dirtyFlags & 0x29L) != 0) {
                if (video != null) {
                    // read video.description
                    videoDescription = video.getDescription();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (episodeHandler != null) {
                    // read episodeHandler.creditsAvailableText
                    episodeHandlerCreditsAvailableText = episodeHandler.getCreditsAvailableText();
                }
        }
        // The description's visibility comes from the inverse flag: creditsVisible true feeds
        // false into booleanToVisibility, and false feeds true.
        if ((dirtyFlags & 0x24L) != 0) {
                // read !creditsVisible
                creditsVisibleCreditsVisible = !creditsVisible;
                // read booleanToVisibility(!creditsVisible)
                androidxDatabindingViewDataBindingBooleanToVisibilityCreditsVisibleCreditsVisible = com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(creditsVisibleCreditsVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are final, so they are attached only on a full rebind. The resulting
            // actions are: watchLayout calls onClose, creditsLabel onLinkProviderClick,
            // cancelButton onCancel and watchButton onWatchClick.
            this.watchLayout.setOnClickListener(watchClickListener);
            // The confirm text is styled from two string resources and is set only on a full
            // rebind.
            com.cylara.commonui.adapters3.TextBindingAdapters.setStyledText(this.confirmText, this.confirmText.getResources().getString(StringIds.identity_credit_conf_text), this.confirmText.getResources().getString(StringIds.identity_credit_conf_text_credit));
            this.creditsLabel.setOnClickListener(creditsClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.watchButton.setOnClickListener(infoClickListener);
        }
        // A null view model sets null text.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsAvailableText, episodeHandlerCreditsAvailableText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, videoDescription);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.descriptionText.setVisibility(androidxDatabindingViewDataBindingBooleanToVisibilityCreditsVisibleCreditsVisible);
        }
        // Only a new video or a full rebind passes the video on; a description change alone (0x8)
        // does not re-send it to the episode item.
        if ((dirtyFlags & 0x21L) != 0) {
            this.episodeItem.setVideo(video);
        }
        // batch finished
        executeBindingsOn(episodeItem);
    }

    /**
     * Each index calls one view-model action. The handler is read at click time, so one set after
     * binding is still used; with no handler the click does nothing.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel episodeHandler = this.episodeHandler;
        switch(index) {
        case 1: {
            if (episodeHandler != null) {
                episodeHandler.onLinkProviderClick();
            }
            break;
        }
        case 2: {
            if (episodeHandler != null) {
                episodeHandler.onWatchClick();
            }
            break;
        }
        case 3: {
            if (episodeHandler != null) {
                episodeHandler.onCancel();
            }
            break;
        }
        case 4: {
            if (episodeHandler != null) {
                episodeHandler.onClose();
            }
            break;
        }
        }
    }

}
