/*
 * Binds a settings screen: a drawer layout holding a card with an included toolbar, plus a
 * container with included playback and closed-captions panels. The setters for the playback
 * detail, the expanded switch and the caption style view model set dirty bits and request a
 * rebind. executeBindings pushes each changed value into the matching child binding and then runs
 * the pending bindings of all three children. The expanded flag gives opposite visibility values
 * to the two panels. Invalidation, pending-work checks and the lifecycle owner are all passed on
 * to the three children.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.LayoutIds;
import com.cylara.logic.config.AppConfig;

public class SettingsBinding extends SettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final SwitchBinding settingsPlayback;
    @Nullable
    private final VisibilityViewModelBinding closedCaptions;
    @NonNull
    private final CardView card;
    @NonNull
    private final LinearLayout container;

    static {
        // There are six bound views. The container at index 1 hosts the two panels stored at 4 and
        // 5, and the card at index 2 hosts the toolbar stored at 3.
        IncludedLayouts includes = new IncludedLayouts(6);
        includes.setIncludes(1
            , new String[]{"settings_playback_detail", "settings_closed_captions_detail"}
            , new int[]{4, 5}
            , new int[]{LayoutIds.settings_playback_detail, LayoutIds.settings_closed_captions_detail});
        includes.setIncludes(2
            , new String[]{"view_toolbar"}
            , new int[]{3}
            , new int[]{LayoutIds.view_toolbar});
        sIncludes = includes;
        sViewsWithIds = null;
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 is the toolbar binding and slot 1 is the caption
        // style view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (HeaderToolbarBinding) bindings[3]
            );
        this.drawerLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.settingsPlayback = (com.cylara.commonui.databinding.SwitchBinding) bindings[4];
        setContainedBinding(this.settingsPlayback);
        this.closedCaptions = (com.cylara.commonui.databinding.VisibilityViewModelBinding) bindings[5];
        setContainedBinding(this.closedCaptions);
        this.card = (androidx.cardview.widget.CardView) bindings[2];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings. A full invalidation therefore sets the
                // toolbar text and pushes the detail, the expanded state and the view model into
                // the panels.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        settingsPlayback.invalidateAll();
        closedCaptions.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child, checked in toolbar, playback, captions order, makes this
        // binding pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (settingsPlayback.hasPendingBindings()) {
            return true;
        }
        if (closedCaptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        settingsPlayback.setLifecycleOwner(lifecycleOwner);
        closedCaptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((com.cylara.commonui.settings.PlaybackDetailState) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((boolean) variable);
        }
        else if (BR.settingsViewModel == variableId) {
            setSettingsViewModel((com.cylara.commonui.viewmodel.CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.cylara.commonui.settings.PlaybackDetailState Detail) {
        this.detail = Detail;
        synchronized(this) {
            // 0x4 lies in the 0x14 mask, so a new detail is passed only to the playback panel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // 0x8 lies in the 0x18 mask, so the visibility of both panels is recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable com.cylara.commonui.viewmodel.CaptionStyleViewModel SettingsViewModel) {
        // The view model is registered under slot 1, so its BR.all changes reach
        // onChangeSettingsViewModel. Passing null drops the previous registration.
        updateRegistration(1, SettingsViewModel);
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((HeaderToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSettingsViewModel((com.cylara.commonui.viewmodel.CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(HeaderToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // 0x1 is in none of the masks in executeBindings. A toolbar change therefore
                    // only schedules a pass whose work is the children's own pending bindings at
                    // the end.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingsViewModel(com.cylara.commonui.viewmodel.CaptionStyleViewModel SettingsViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // This sets the same bit as setSettingsViewModel, so a view model notification
                    // resends the view model to the captions panel.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.settings.PlaybackDetailState detail = this.detail;
        boolean expanded = this.expanded;
        boolean expandedNot = false;
        com.cylara.commonui.viewmodel.CaptionStyleViewModel settingsViewModel = this.settingsViewModel;

        if ((dirtyFlags & 0x18L) != 0) {
                    // expandedNot is the negation of expanded. For example, expanded true passes
                    // false to the playback panel and true to the captions panel, and expanded
                    // false does the reverse.
                    expandedNot = ((expanded) ? (false) : (true));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // A null detail is passed on as it is.
                this.settingsPlayback.setViewModel(detail);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.settingsPlayback.setVisible(expandedNot);
                this.closedCaptions.setVisible(expanded);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.closedCaptions.setViewModel(settingsViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full invalidation, and it reads the labeling brand name from the
            // AppConfig singleton at that moment.
            this.toolbarBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        // The children run after the setters above, so their views reflect the values of this
        // pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(settingsPlayback);
        executeBindingsOn(closedCaptions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): settingsViewModel
        flag 2 (0x4L): detail
        flag 3 (0x8L): expanded
        flag 4 (0x10L): null
    flag mapping end*/

    public void setCaptionsEnabled(boolean CaptionsEnabled) {
        this.captionsEnabled = CaptionsEnabled;
    }

    public void setPlaybackDetail(@androidx.annotation.Nullable com.cylara.commonui.settings.PlaybackDetailState PlaybackDetail) {
        this.playbackDetail = PlaybackDetail;
    }

    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.viewmodel.CaptionStyleViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
    }

    public void setConfig(@androidx.annotation.Nullable com.cylara.commonui.settings.PlaybackDetailState Config) {
        this.config = Config;
    }
}
