/*
 * Binds a playback settings screen made of two included sections: a playback detail switch and a
 * closed-captions detail. The captionsEnabled flag decides which section is visible by giving the
 * two sections opposite visible values, while the playback state and the caption style view model
 * are handed down to their sections. Setters OR bits into dirtyFlags and request a rebind.
 * executeBindings pushes only the values whose masks are hit, then runs both sections' own
 * bindings in the same pass.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.settings.PlaybackDetailState;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public class SettingsPlaybackBinding extends SettingsBaseBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;
    @Nullable
    private final SwitchBinding playbackDetail;
    @Nullable
    private final VisibilityViewModelBinding captionsDetail;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 is the caption style view model, 0x2 the playback state, 0x4 the captions flag and
     * 0x8 a full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(3);
        // The root at slot 0 includes the two detail layouts, whose bindings fill slots 1 and 2.
        includedLayouts.setIncludes(0, 
                 new String[]{"settings_playback_detail", "settings_closed_captions_detail"},
                 new int[]{1, 2},
                 new int[]{com.cylara.commonui.LayoutIds.settings_playback_detail, com.cylara.commonui.LayoutIds.settings_closed_captions_detail});
        includedViewIds = null;
    }

    public SettingsPlaybackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds));
    }

    private SettingsPlaybackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.playbackDetail = (SwitchBinding) bindings[1];
        setContainedBinding(this.playbackDetail);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionsDetail = (VisibilityViewModelBinding) bindings[2];
        // Both children must be assigned before invalidateAll below, which calls into each of
        // them.
        setContainedBinding(this.captionsDetail);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        playbackDetail.invalidateAll();
        captionsDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included section counts as pending work here.
        if (playbackDetail.hasPendingBindings()) {
            return true;
        }
        if (captionsDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.playbackDetail == variableId) {
            setPlaybackDetail((PlaybackDetailState) variable);
        }
        else if (BR.captionsEnabled == variableId) {
            // Unboxing a null value for this id throws.
            setCaptionsEnabled((boolean) variable);
        }
        else if (BR.captionStyleViewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playbackDetail.setLifecycleOwner(lifecycleOwner);
        captionsDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CaptionStyleViewModel ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel ViewModel) {
        // Registering slot 0 before storing lets field changes on the new view model mark 0x1, and
        // it drops the listener on the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.captionStyleViewModel);
        super.requestRebind();
    }
    @Override
    public void setPlaybackDetail(@Nullable PlaybackDetailState PlaybackDetail) {
        this.playbackDetailState = PlaybackDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playbackDetail);
        super.requestRebind();
    }
    @Override
    public void setCaptionsEnabled(boolean CaptionsEnabled) {
        // The flag is stored before the dirty bit is set, so the next pass reads the new value.
        this.captionsEnabled = CaptionsEnabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.captionsEnabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaybackDetailState playbackDetailState = this.playbackDetailState;
        // The fields are read once into locals, so the pass works on one consistent snapshot.
        boolean captionsEnabled = this.captionsEnabled;
        boolean captionsDisabled = false;
        CaptionStyleViewModel viewModel = this.viewModel;
        // Masks: 0xa is the playback state, 0xc the captions flag and 0x9 the caption style, and
        // 0x8 hits each of them. For example, setCaptionsEnabled(true) leaves 0x4, which hits only
        // 0xc, so playback gets setVisible(false), captions gets setVisible(true), and neither
        // view model is sent again.
        long playbackDetail = dirtyFlags & 0xaL;
        long captionsDetail = dirtyFlags & 0xcL;
        if (captionsDetail != 0) {
            // captionsDisabled only matters when 0xc is hit; otherwise it stays false and is not
            // used.
            captionsDisabled = !captionsEnabled;
        }
        long captionsEnabled1 = dirtyFlags & 0x9L;
        if (captionsDetail != 0) {
            this.playbackDetail.setVisible(captionsDisabled);
            this.captionsDetail.setVisible(captionsEnabled);
        }
        if (playbackDetail != 0) {
            this.playbackDetail.setViewModel(playbackDetailState);
        }
        if (captionsEnabled1 != 0) {
            this.captionsDetail.setViewModel(viewModel);
        }
        // Runs the children after their new values are set, so they bind those values in this
        // pass.
        executeBindingsOn(this.playbackDetail);
        executeBindingsOn(this.captionsDetail);
    }

    /**
     * This setter and the four below only store a field. They set no dirty bit, request no rebind
     * and cannot be reached through setVariable, and executeBindings reads none of these fields.
     */
    public void setSettingsViewModel(@androidx.annotation.Nullable com.cylara.commonui.viewmodel.CaptionStyleViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
    }

    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
    }

    public void setDetail(@androidx.annotation.Nullable com.cylara.commonui.settings.PlaybackDetailState Detail) {
        this.detail = Detail;
    }

    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
    }

    public void setConfig(@androidx.annotation.Nullable com.cylara.commonui.settings.PlaybackDetailState Config) {
        this.config = Config;
    }
}
