/*
 * Binds a live player overlay to a LivePlayerData: a title, two text lines, a group of loading
 * views shown from the buffering flag and a frame shown from the playing flag. Besides the
 * playerData setter, the binding registers the data's buffering and playing ObservableBoolean
 * fields. A change in either one sets its own dirty bit through onFieldChange, so only the views
 * tied to that field are rebound. executeBindings snapshots and clears mDirtyFlags under the lock,
 * reads only the parts of playerData whose bits are set and applies them to the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class LivePlayerBindingImpl extends LiveLoadingViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // circle_progress_bar has no binding expression, so it is mapped by id into slot 10, which
        // the constructor passes up as the progress bar.
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.circle_progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // status bit flag
    private long mDirtyFlags = -1L;

    public LivePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 9 come from views with bindings, and 10 comes from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LivePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: index 0 is playerData.buffering and index 1 is
        // playerData.playing, both registered in executeBindings and routed by onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[6]
            );
        this.line1Text.setTag(null);
        this.titleView.setTag(null);
        this.loadingBackground.setTag(null);
        this.loadingOverlay.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set in every mask executeBindings tests (0xc, 0xd, 0xe), so it refreshes
                // the texts, the buffering views and the playing frame.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playerData == variableId) {
            setPlayerData((com.cylara.commonui.components.ui.player.live.helper.LivePlayerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerData(@Nullable com.cylara.commonui.components.ui.player.live.helper.LivePlayerData playerData) {
        this.playerData = playerData;
        synchronized(this) {
            // 0x4 alone also hits all three masks, because new player data means its buffering and
            // playing observables must be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onLoadingFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPlayingFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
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
        java.lang.String playerDataTitle = null;
        java.lang.String playerDataLine1Text = null;
        com.cylara.commonui.components.ui.player.live.helper.LivePlayerData playerData = this.playerData;
        java.lang.String playerDataLine2Text = null;
        java.lang.String playerDataLine2TextUpperCase = null;
        androidx.databinding.ObservableBoolean playerDataBuffering = null;
        boolean playerDataBufferingGet = false;
        androidx.databinding.ObservableBoolean playerDataPlaying = null;
        boolean playerDataPlayingGet = false;

        // 0xf is the union of all four bits. Each inner mask combines one field bit with 0x4 (new
        // data) and 0x8 (full refresh).
        if ((dirtyFlags & 0xfL) != 0) {
            // Text reads run only on 0x4 or 0x8. line2Text is upper-cased with the default locale,
            // and a null line2Text stays null.
            if ((dirtyFlags & 0xcL) != 0) {

                // The title is read through get() but is not passed to updateRegistration, so a
                // later title change by itself sets no dirty bit here.
                if (playerData != null) {
                    // read playerData.line2Text
                    playerDataLine2Text = playerData.getLine2Text();
                    // read playerData.title
                    playerDataTitle = playerData.getTitle().get();
                    // read playerData.line1Text
                    playerDataLine1Text = playerData.getLine1Text();
                }

                // read playerData.line2Text.toUpperCase()
                playerDataLine2TextUpperCase = ((playerDataLine2Text) != (null)) ? playerDataLine2Text.toUpperCase() : null;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (playerData != null) {
                        // read playerData.buffering
                        playerDataBuffering = playerData.getBuffering();
                    }
                    // Replaces whatever slot 0 observed before with the current observable. With
                    // no player data nothing is observed and buffering reads as false.
                    updateRegistration(0, playerDataBuffering);

                    if (playerDataBuffering != null) {
                        // read playerData.buffering.get()
                        playerDataBufferingGet = playerDataBuffering.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (playerData != null) {
                        // read playerData.playing
                        playerDataPlaying = playerData.getPlaying();
                    }
                    // Same re-registration for slot 1; missing data leaves playing false.
                    updateRegistration(1, playerDataPlaying);

                    if (playerDataPlaying != null) {
                        // read playerData.playing.get()
                        playerDataPlayingGet = playerDataPlaying.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1Text, playerDataLine1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, playerDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playerDataLine2TextUpperCase);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All five loading views follow the single buffering flag through booleanToVisibility,
            // and the same flag drives the three-dot loading animation.
            this.loadingBackground.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(playerDataBufferingGet));
            this.loadingOverlay.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(playerDataBufferingGet));
            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, playerDataBufferingGet);
            this.mboundView5.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(playerDataBufferingGet));
            this.mboundView7.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(playerDataBufferingGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView3 depends only on the playing flag, so a buffering change never touches
            // it.
            this.mboundView3.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(playerDataPlayingGet));
        }
    }
    private boolean onLoadingFieldChanged(androidx.databinding.ObservableBoolean dataSource, int fieldId) {
        // ObservableBoolean reports value changes as BR._all. Bit 0x1 then rebinds only the views
        // under mask 0xd.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayingFieldChanged(androidx.databinding.ObservableBoolean dataSource, int fieldId) {
        // Same handling as buffering, but with bit 0x2, so only the mask-0xe frame is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
