/*
 * Binds a four-button choice screen to a ForkMvpdViewModel and passes the video into an included
 * episode credit layout. Clicks on the four buttons go through onItemClick, which reads the
 * handler at click time and calls one of its four actions. The video and the handler are both
 * observed. The video and full-invalidate flags decide whether the credit layout is updated and
 * whether the listeners are attached.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.authfork.viewmodel.ForkMvpdViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Video;

public class FragmentMvpdForkSw600dpBinding extends VideoInfoBinding2
        implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses 13 slots. Slot 1 (the button container) includes the credit episode layout at slot
        // 6, and slots 7–12 are the header and body switchers and texts and the two button view
        // switchers, all found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"view_credit_episode_item"}, new int[] {6}, new int[] {LayoutIds.view_credit_episode_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.mvpd_header_text_switcher, 7);
        sViewsWithIds.put(CommonUiViewIds.mvpd_fork_header_text, 8);
        sViewsWithIds.put(CommonUiViewIds.mvpd_body_text_switcher, 9);
        sViewsWithIds.put(CommonUiViewIds.mvpd_nbcu_body_text, 10);
        sViewsWithIds.put(CommonUiViewIds.mvpd_positive_button_view_switcher, 11);
        sViewsWithIds.put(CommonUiViewIds.mvpd_negative_button_view_switcher, 12);
    }

    /**
     * Dirty bits are 0x1 for the video, 0x2 for the action handler and 0x4 for a full invalidate;
     * -1L starts with all of them set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout buttonContainer;
    @Nullable
    private final VideoItemBinding episodeCredit;
    @NonNull
    private final AppCompatButton primaryButton;
    @NonNull
    private final AppCompatButton secondaryButton;
    @NonNull
    private final AppCompatButton tertiaryButton;
    /**
     * The four listeners are built with indices 2, 3, 1 and 4, which match the position branches
     * in onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;

    public FragmentMvpdForkSw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMvpdForkSw600dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the video and slot 1 the action handler, both
        // registered in their setters.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[3]
            , null
            , (TextSwitcher) bindings[9]
            , (View) bindings[0]
            , (TextView) bindings[8]
            , (TextSwitcher) bindings[7]
            , (TextView) bindings[10]
            , (ViewSwitcher) bindings[12]
            , (ViewSwitcher) bindings[11]
            );
        this.actionButton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[1];
        this.buttonContainer.setTag(null);
        this.episodeCredit = (VideoItemBinding) bindings[6];
        setContainedBinding(this.episodeCredit);
        this.primaryButton = (AppCompatButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[4];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (AppCompatButton) bindings[5];
        this.tertiaryButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 2);
        mCallback2 = new IndexedClickListener(this, 3);
        mCallback3 = new IndexedClickListener(this, 1);
        mCallback5 = new IndexedClickListener(this, 4);
        // Must run after episodeCredit is assigned, since invalidateAll calls into it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is included in both masks in executeBindings, so a full invalidate attaches
                // the listeners and rebinds the credit layout.
                mDirtyFlags = 0x4L;
        }
        episodeCredit.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding has dirty bits or the included credit binding does.
        if (episodeCredit.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            // Only the video and actionHandler ids are accepted; any other id returns false, and a
            // value of the wrong type fails on the cast.
            setVideo((Video) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((ForkMvpdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.episodeCredit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: 0 goes to the video handler, 1 to the action-handler handler,
        // and anything else is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onEpisodeChanged((ForkMvpdViewModel) object, fieldId);
        }
        return onVideoChanged((Video) object, fieldId);
    }

    private boolean onVideoChanged(Video VideoChanged, int fieldId) {
        // A whole-object or dataVersion change marks the video dirty.
        if (fieldId == BR._all || fieldId == BR.dataVersion) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEpisodeChanged(ForkMvpdViewModel EpisodeChanged, int fieldId) {
        // For the action handler, only a dataVersion change sets its bit.
        if (fieldId == BR.dataVersion) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Moves the observation on local field 0 from the previous video to the new one, so later
        // changes to it arrive through onFieldChange.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable ForkMvpdViewModel ActionHandler) {
        // Bit 0x2 is not part of any mask in executeBindings, because onItemClick reads
        // actionHandler when a click happens.
        updateRegistration(1, ActionHandler);
        this.actionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter running meanwhile
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.video;
        // Listeners are attached only on a full rebind, which means once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback4);
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.tertiaryButton.setOnClickListener(mCallback5);
        }
        // For example, setVideo sets 0x1. Since 0x1 & 0x4 is zero the listeners are not touched,
        // and since 0x1 & 0x5 is nonzero the credit layout gets the new video.
        if ((dirtyFlags & 0x5L) != 0) {
            this.episodeCredit.setVideo(video);
        }
        executeBindingsOn(episodeCredit);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The handler is read at click time. Every branch does nothing when it is null, and an
        // unmatched position does nothing.
        ForkMvpdViewModel actionHandler = this.actionHandler;

        // Index 1 belongs to the primary button (yes), 2 to the action button (declined), 3 to the
        // secondary button (maybe later) and 4 to the tertiary button (sign up).
        if (position == 1) {
            boolean actionHandler1 = (actionHandler) != (null);
            if (actionHandler1) {
                actionHandler.onYesClicked();
            }
        }
        else if (position == 2) {
            boolean actionHandler1 = (actionHandler) != (null);
            if (actionHandler1) {
                actionHandler.onDeclined();
            }
        }
        else if (position == 3) {
            boolean actionHandler1 = (actionHandler) != (null);
            if (actionHandler1) {
                actionHandler.onMaybeLater();
            }
        }
        else if (position == 4) {
            boolean actionHandler1 = (actionHandler) != (null);
            if (actionHandler1) {
                actionHandler.onSignUpClicked();
            }
        }
    }
}
