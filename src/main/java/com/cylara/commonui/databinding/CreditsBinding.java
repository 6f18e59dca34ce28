/*
 * Binds a credit-use screen to a Video, a UseCreditViewModel and an availability flag, and routes
 * four click listeners to the view model. Video and controller are registered as observables at
 * local fields 0 and 1, so their property changes reach onFieldChange and set dirty bits, while
 * the setters set bits directly. executeBindings clears the bits under the lock, updates only the
 * views whose mask matches, passes the video to the included episode binding and then flushes it.
 * invalidateAll sets 0x20, which every mask includes, to force a full pass.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Video;

public class CreditsBinding extends CreditEpisodeBindingBase implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final CreditEpisodeItemBinding creditEpisodeBinding;
    @NonNull
    private final TextView linksText;
    // listeners
    @Nullable
    private final View.OnClickListener shareListener;
    @Nullable
    private final View.OnClickListener playListener;
    @Nullable
    private final View.OnClickListener favoriteListener;
    @Nullable
    private final View.OnClickListener detailsListener;

    /**
     * Bit map: 0x1 means the video was replaced, 0x2 the controller was replaced, 0x4 available
     * changed, 0x8 any video property changed, 0x10 the controller's credit_episode_view property
     * changed and 0x20 a full invalidate.
     */
    private long dirtyFlags = -1L;

    static {
        // Fourteen slots: 0 is the root, 1 to 8 are views, 9 is the episode include hosted by
        // index 5, and 10 to 13 are views found by id only.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(
                5,
                new String[] {"view_credit_episode_item"},
                new int[] {9},
                new int[] {LayoutIds.view_credit_episode_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(CommonUiViewIds.credits_available, 10);
        viewsWithIds.put(CommonUiViewIds.buttons_container, 11);
        viewsWithIds.put(CommonUiViewIds.links_container, 12);
        viewsWithIds.put(CommonUiViewIds.tv_provider, 13);
    }

    public CreditsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private CreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, matching the registrations made in setVideo (id 0) and
        // setController (id 1).
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[11], (ImageView) bindings[1], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[12], (Button) bindings[6], (TextView) bindings[13], (Button) bindings[7]);

        this.iconView.setTag(null);
        this.messageText.setTag(null);
        this.descriptionText.setTag(null);
        this.confirmationText.setTag(null);
        this.infoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creditEpisodeBinding = (CreditEpisodeItemBinding) bindings[9];
        setContainedBinding(this.creditEpisodeBinding);
        this.linksText = (TextView) bindings[8];
        this.linksText.setTag(null);
        // The two buttons are given fixed string tags instead of having their tags cleared like
        // the other views.
        this.cancelButton.setTag("CANCEL");
        this.watchButton.setTag("WATCH");
        setRootTag(root);
        // listeners
        shareListener = new IndexedClickListener(this, 4);
        playListener = new IndexedClickListener(this, 2);
        favoriteListener = new IndexedClickListener(this, 3);
        detailsListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public void setAvailable(boolean available) {
        this.available = available;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.credits_available);
        super.requestRebind();
    }

    public void setVideo(@Nullable Video video) {
        // Registering before storing the field moves the observer from any previous video to the
        // new one, so later changes to it arrive as local field 0.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    public void setController(@Nullable UseCreditViewModel controller) {
        updateRegistration(1, controller);
        this.controller = controller;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean available = this.available;
        Video video = this.video;
        UseCreditViewModel controller = this.controller;
        // Example: a change to any video property sets 0x8. Since 0x8 & 0x29 is nonzero the
        // description is re-read, but 0x8 & 0x21 is zero, so the episode binding is not handed the
        // video again.
        long availableFlags = 0x24L & dirtyFlags;
        String value = null;
        long descriptionFlags = 0x29L & dirtyFlags;
        // The description is read only when its mask matched and the video is non-null; otherwise
        // null is bound.
        String description = descriptionFlags != 0L && video != null ? video.getDescription() : null;
        long controllerFlags = 0x32L & dirtyFlags;
        // The message comes from the controller when its bits are set; a null controller leaves it
        // null.
        if (controllerFlags != 0L && controller != null) {
            value = controller.getMessage();
        }
        // The listeners and the confirmation text depend on nothing that changes, so they are set
        // only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconView.setOnClickListener(detailsListener);
            TextView confirmationText = this.confirmationText;
            // setEmphasizedText receives the whole confirmation string and the credit substring,
            // both read from resources.
            TextBindingAdapters.setEmphasizedText(confirmationText, confirmationText.getResources().getString(StringIds.identity_credit_conf_text),
                    this.confirmationText.getResources().getString(StringIds.identity_credit_conf_text_credit));
            this.linksText.setOnClickListener(shareListener);
            this.cancelButton.setOnClickListener(playListener);
            this.watchButton.setOnClickListener(this.favoriteListener);
        }
        if (controllerFlags != 0L) {
            TextViewBindingAdapter.setText(this.messageText, value);
        }
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if (availableFlags != 0L) {
            // The description text is visible only while available is true.
            this.descriptionText.setVisibility(BooleanConversionAdapters.booleanToVisibility(available));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.creditEpisodeBinding.setVideo(video);
        }
        // Flushes the included episode binding within this same pass.
        ViewDataBinding.executeBindingsOn(creditEpisodeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (creditEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        creditEpisodeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the video and 1 is the controller, matching the updateRegistration ids; any
     * other id is unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onControllerChanged((UseCreditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video video, int fieldId) {
        if (fieldId == BR.BINDING_INTERFACE) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        // BR._all means the whole video changed. It sets 0x8, which refreshes the description but
        // not the child's video.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onControllerChanged(UseCreditViewModel controller, int fieldId) {
        if (fieldId == BR.BINDING_INTERFACE) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        // Only the controller's credit_episode_view property is tracked. It sets 0x10, so the
        // message is re-read.
        if (fieldId == BR.credit_episode_view) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        creditEpisodeBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.credits_available == variableId) {
            setAvailable(((Boolean) variable).booleanValue());
        } else if (BR.video == variableId) {
            setVideo((Video) variable);
        } else {
            if (BR.controller != variableId) {
                return false;
            }
            setController((UseCreditViewModel) variable);
        }
        return true;
    }
    @Override
    public final void onItemClick(int viewId, View view) {
        if (viewId == 1) {
            UseCreditViewModel controller = this.controller;
            if (controller != null) {
                controller.onIconClick();
            }
        } else if (viewId == 2) {
            UseCreditViewModel controller = this.controller;
            if (controller != null) {
                controller.onCancelClick();
            }
        } else if (viewId == 3) {
            UseCreditViewModel controller = this.controller;
            if (controller != null) {
                controller.onWatchClick();
            }
        } else if (viewId == 4) {
            UseCreditViewModel controller = this.controller;
            if (controller != null) {
                controller.onLinkClick();
            }
        }
    }
}
