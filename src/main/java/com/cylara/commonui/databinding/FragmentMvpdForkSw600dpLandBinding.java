/*
 * Binds a video and an MVPD fork view model onto a large-screen landscape fork layout with four
 * buttons and an included episode credit item. Setting either variable registers it for
 * observation and marks a dirty bit: 0x1 for the video and 0x2 for the action handler.
 * invalidateAll sets 0x4. executeBindings attaches the four click listeners only on a full
 * refresh, then passes the video down to the included credit binding and runs it. Clicks arrive
 * through IndexedClickListener instances numbered 1 to 4, and onItemClick maps each number to a
 * view-model method using the action handler current at click time.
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

import com.cylara.commonui.authfork.viewmodel.ForkMvpdViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Video;

public class FragmentMvpdForkSw600dpLandBinding extends VideoInfoBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Reserves 13 slots; the LinearLayout in slot 1 hosts the credit item layout, whose
        // binding lands in slot 6, and slots 7 to 12 are found by view id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"view_credit_episode_item"}, new int[]{6}, new int[]{com.cylara.commonui.LayoutIds.view_credit_episode_item});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.mvpd_header_text_switcher, 7);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.mvpd_fork_header_text, 8);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.mvpd_body_text_switcher, 9);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.mvpd_nbcu_body_text, 10);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.mvpd_positive_button_view_switcher, 11);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.mvpd_negative_button_view_switcher, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final com.cylara.commonui.databinding.CreditEpisodeItemBinding creditEpisodeItem;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    private long dirtyFlags = -1L;

    public FragmentMvpdForkSw600dpLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private FragmentMvpdForkSw600dpLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable local fields, 0 for the video and 1 for the action handler; the
        // superclass's second button slot is given null in this layout.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) null
                , (TextSwitcher) bindings[9]
                , (View) bindings[0]
                , (TextView) bindings[8]
                , (TextSwitcher) bindings[7]
                , (TextView) bindings[10]
                , (ViewSwitcher) bindings[12]
                , (ViewSwitcher) bindings[11]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.creditEpisodeItem = (com.cylara.commonui.databinding.CreditEpisodeItemBinding) bindings[6];
        setContainedBinding(this.creditEpisodeItem);
        this.primaryButton = (AppCompatButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[4];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (AppCompatButton) bindings[5];
        this.tertiaryButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new IndexedClickListener(this, 3);
        this.fourthClickListener = new IndexedClickListener(this, 4);
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }
    @NonNull
    private final AppCompatButton primaryButton;
    @NonNull
    private final AppCompatButton secondaryButton;
    @NonNull
    private final AppCompatButton tertiaryButton;

    @Override
    public void setActionHandler(@Nullable ForkMvpdViewModel actionHandler) {
        // Registering at local field 1 routes the handler's property-change callbacks to
        // onFieldChange case 1 and moves observation off any previous handler.
        updateRegistration(1, actionHandler);
        this.actionHandler = actionHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.actionHandler);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable Video video) {
        // Registering at local field 0 routes the video's property-change callbacks to
        // onFieldChange case 0.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.video);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.cylara.commonui.BR.video == variableId) {
            setVideo((Video) variable);
        } else if (com.cylara.commonui.BR.actionHandler == variableId) {
            setActionHandler((ForkMvpdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onVideoChange((Video) object, fieldId);
            }
            case 1: {
                return onActionHandlerChange((ForkMvpdViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onVideoChange(Video video, int fieldId) {
        // Only a whole-object change (BR._all) marks the video dirty; a change to a single
        // property returns false and triggers no rebind.
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionHandlerChange(ForkMvpdViewModel actionHandler, int fieldId) {
        // As with the video, only a whole-object change of the handler marks bit 0x2.
        if (fieldId == com.cylara.commonui.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits under the lock, so a setter called during this
            // pass queues a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;

        // Listeners are attached only on a full refresh; because onItemClick reads actionHandler
        // at click time, replacing the handler needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.thirdClickListener);
            this.tertiaryButton.setOnClickListener(this.fourthClickListener);
        }
        // Mask 0x5 passes the video on when it changed or on a full refresh; an action handler
        // change (0x2) alone updates no view here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.creditEpisodeItem.setVideo(video);
        }
        // Executes the credit item's pending bindings right after handing it the video.
        ViewDataBinding.executeBindingsOn(creditEpisodeItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, which also satisfies the 0x5 mask, so both the
            // listeners and the video are applied on the next pass.
            dirtyFlags = 0x4;
        }
        creditEpisodeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included credit binding also counts as pending for this binding.
        if (creditEpisodeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included credit binding gets the same lifecycle owner as this one.
        creditEpisodeItem.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        ForkMvpdViewModel actionHandler = null;
        // The first switch copies the field into a local once, so the null check and the call in
        // the second switch use the same reference.
        switch(sourceId) {
            case 3: {
                // actionHandler
                actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                break;
            }
            case 4: {
                // actionHandler
                actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                break;
            }
            case 1: {
                // actionHandler
                actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                break;
            }
            case 2: {
                // actionHandler
                actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                break;
            }
        }
        // A null handler turns any click into a no-op, and a source id outside 1 to 4 matches no
        // case and does nothing.
        switch(sourceId) {
            case 3: {
                if(actionHandlerJavaLangObjectNull) {
                    actionHandler.onSecondaryButtonClick();
                }
                break;
            }
            case 4: {
                if(actionHandlerJavaLangObjectNull) {
                    actionHandler.onTertiaryButtonClick();
                }
                break;
            }
            case 1: {
                if(actionHandlerJavaLangObjectNull) {
                    actionHandler.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                if(actionHandlerJavaLangObjectNull) {
                    actionHandler.onActionButtonClick();
                }
                break;
            }
        }
    }
}
