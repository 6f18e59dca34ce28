/*
 * Binds the MVPD authentication fork layout: four buttons whose clicks go to a ForkMvpdViewModel,
 * and an included credit-episode item that shows a Video. Setters store a variable, mark a bit in
 * dirtyFlags and request a rebind. Bit 1 is the video, 2 the action handler and 4 a full
 * invalidate. executeBindings later reads and clears those bits under the lock and only touches
 * views whose bits are set. Clicks are resolved by index in onItemClick at click time, so the
 * handler can change without the listeners being rebound. The included binding shares lifecycle
 * owner, invalidation and pending state with this one.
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

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.authfork.viewmodel.ForkMvpdViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Video;

public class MvpdAuthBinding extends VideoInfoBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatButton primaryButton;
    @Nullable
    private final VideoItemBinding creditEpisodeBinding;
    @NonNull
    private final AppCompatButton secondaryButton;
    @NonNull
    private final AppCompatButton tertiaryButton;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set so nothing is missed before the first invalidateAll; the
     * constructor then replaces it with 4.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Declares that the view at slot 1 includes the credit-episode layout, whose binding
        // mapBindings stores at slot 6.
        includes.setIncludes(1, new String[]{"view_credit_episode_item"}, new int[]{6}, new int[]{LayoutIds.view_credit_episode_item});
        viewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag fill slots 7 to 13 of the bindings array
        // handed to the private constructor.
        viewsWithIds.put(CommonUiViewIds.mvpd_actionbar_height_container, 7);
        viewsWithIds.put(CommonUiViewIds.mvpd_header_text_switcher, 8);
        viewsWithIds.put(CommonUiViewIds.mvpd_fork_header_text, 9);
        viewsWithIds.put(CommonUiViewIds.mvpd_body_text_switcher, 10);
        viewsWithIds.put(CommonUiViewIds.mvpd_nbcu_body_text, 11);
        viewsWithIds.put(CommonUiViewIds.mvpd_positive_button_view_switcher, 12);
        viewsWithIds.put(CommonUiViewIds.mvpd_negative_button_view_switcher, 13);
    }

    public MvpdAuthBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includes, viewsWithIds));
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Registers the video as observable slot 0, replacing any earlier registration on that
        // slot, so a later change on it reaches onFieldChange case 0.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Video video = this.video;
        // Mask 0x5 is non-zero when the video changed (bit 1) or everything was invalidated (bit
        // 4). For example, after only setActionHandler the flags are 2, and 2 & 0x5 is 0, so the
        // included binding is not given a video.
        long dirtyFlagsOrOp = dirtyFlags & 0x5L;


        // Listeners are attached only on a full invalidate, which the constructor triggers once;
        // they look up actionHandler on each click, so a handler change needs no rebinding here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(secondClickListener);
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(thirdClickListener);
            this.tertiaryButton.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlagsOrOp) != 0) {
            this.creditEpisodeBinding.setVideo(video);
        }
        // Runs the included binding's own pending work in the same pass, even when this binding
        // set nothing on it.
        ViewDataBinding.executeBindingsOn(creditEpisodeBinding);
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (this.creditEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because bit 4 alone makes executeBindings
            // redo both of its steps.
            this.dirtyFlags = 4L;
        }
        this.creditEpisodeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVideoChange((Video) object, fieldId);

            case 1:
                // Slot 1 is the action handler registered in setActionHandler.
                return onActionHandlerChange((ForkMvpdViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.creditEpisodeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BindingVariables.video == variableId) {
            setVideo((Video) object);
        } else {
            // Unknown variable ids return false so the caller knows the variable was not set on
            // this binding.
            if (BindingVariables.actionHandler != variableId) {
                return false;
            }
            setActionHandler((ForkMvpdViewModel) object);
        }
        return true;
    }

    private MvpdAuthBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 reserves the observable slots: 0 for the video and 1 for the action handler. The
        // view arguments are taken from the bindings array by slot.
        super(component, root, 2,
                (AppCompatButton) bindings[3],
                (View) bindings[7],
                (TextSwitcher) bindings[10],
                (View) bindings[0],
                (TextView) bindings[9],
                (TextSwitcher) bindings[8],
                (TextView) bindings[11],
                (ViewSwitcher) bindings[13],
                (ViewSwitcher) bindings[12]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.creditEpisodeBinding = (VideoItemBinding) bindings[6];
        setContainedBinding(this.creditEpisodeBinding);
        this.primaryButton = (AppCompatButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[4];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (AppCompatButton) bindings[5];
        this.tertiaryButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Each listener carries a fixed index that onItemClick maps to a handler call: 1 for the
        // primary button, 2 for the action button, 3 for the secondary button and 4 for the
        // tertiary button.
        this.thirdClickListener = new IndexedClickListener(this, 3);
        this.fourthClickListener = new IndexedClickListener(this, 4);
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setActionHandler(@Nullable ForkMvpdViewModel actionHandler) {
        updateRegistration(1, actionHandler);
        this.actionHandler = actionHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.actionHandler);
        super.requestRebind();
    }

    private boolean onVideoChange(Video video, int fieldId) {
        // Only a whole-object change on the observed video marks it dirty; other field ids are
        // ignored and report false.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onActionHandlerChange(ForkMvpdViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        Boolean declineFlaginFork;
        switch (index) {
            case 1: {
                ForkMvpdViewModel handler = this.actionHandler;
                // Each case reads actionHandler at click time and does nothing when no handler has
                // been set.
                declineFlaginFork = (handler != null ? 1 : 0) != 0;
                if (declineFlaginFork) {
                    handler.onYesClicked();
                }
                break;
            }
            case 4: {
                ForkMvpdViewModel handler = this.actionHandler;
                declineFlaginFork = (handler != null ? 1 : 0) != 0;
                if (declineFlaginFork) {
                    handler.onMaybeLater();
                }
                break;
            }
            case 3: {
                ForkMvpdViewModel handler = this.actionHandler;
                declineFlaginFork = (handler != null ? 1 : 0) != 0;
                if (declineFlaginFork) {
                    handler.onDeclined();
                }
                break;
            }
            case 2: {
                ForkMvpdViewModel handler = this.actionHandler;
                declineFlaginFork = (handler != null ? 1 : 0) != 0;
                if (declineFlaginFork) {
                    handler.onSignUpClicked();
                }
                break;
            }
        }
    }
}
