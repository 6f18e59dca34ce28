/*
 * Binds live player controls to a LivePlayerData model, a separate controlsVisible flag and two
 * event subjects. executeBindings reads the video title, the show's short title, two logo URLs and
 * several ObservableBooleans from the model. It pushes them into text views, images, visibilities
 * and two toggle buttons, whose inverse listeners write the user's checked state back into the
 * model's subtitleOn and playing flags. Each source has a bit in dirtyFlags, set by the setters or
 * by onFieldChange, and each view update runs only when its mask overlaps the snapshot taken at
 * the start of executeBindings. A click on overlayView closes the player, and a click on
 * overlayContainer shows the guide.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

/**
 * Implements the click callback so the two IndexedClickListeners can route clicks to onItemClick
 * by their source index.
 */
public class LivePlayerControlsBinding extends LivePlayerBinding  implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDED_LAYOUTS = null;
        // These two views have no binding tags, so they are found by id and placed in slots 10 and
        // 11 of the mapped array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(CommonUiViewIds.close_button, 10);
        VIEWS_WITH_IDS.put(CommonUiViewIds.chromeCast, 11);
    }
    /**
     * Runs when favoriteToggle's checked state changes and copies that state into
     * playerData.subtitleOn. Setting the ObservableBoolean fires field 2 and marks 0x4. The next
     * pass calls setChecked with the same value, which the adapter skips when the state already
     * matches, so the two-way link does not loop. Nothing is written when the model or its flag is
     * null.
     */
    private InverseBindingListener toggleOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playerData.subtitleOn
            // favoriteToggle.isChecked()
            boolean favoriteToggleIsChecked = favoriteToggle.isChecked();
            // playerData
            LivePlayerData playerData = mPlayerData;

            // playerData != null
            boolean subtitleOnJavaLangObjectNull = (playerData) != (null);
            if (subtitleOnJavaLangObjectNull) {

                // playerData.getSubtitleOn()
                ObservableBoolean subtitleOn = playerData.getSubtitleOn();

                subtitleOnJavaLangObjectNull = (subtitleOn) != (null);
                if (subtitleOnJavaLangObjectNull) {
                    subtitleOn.set(((favoriteToggleIsChecked)?(true):(false)));
                }
            }
        }
    };
    /**
     * Same two-way pattern for watchlistToggle and playerData.playing, observed as field 3 with
     * bit 0x8.
     */
    private InverseBindingListener toggleTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playerData.playing
            // watchlistToggle.isChecked()
            boolean watchlistToggleIsChecked = watchlistToggle.isChecked();
            // playerData
            LivePlayerData playerData = mPlayerData;

            // playerData != null
            boolean playingJavaLangObjectNull = (playerData) != (null);
            if (playingJavaLangObjectNull) {

                // playerData.getPlaying()
                ObservableBoolean playing = playerData.getPlaying();

                playingJavaLangObjectNull = (playing) != (null);
                if (playingJavaLangObjectNull) {
                    playing.set(((watchlistToggleIsChecked)?(true):(false)));
                }
            }
        }
    };

    /**
     * Bits of pending work: 0x1 show, 0x2 video, 0x4 subtitleOn, 0x8 playing, 0x10 model
     * controlsVisible, 0x20 subtitleExists, 0x40 brandLogo, 0x80 controlsVisible variable, 0x100
     * providerLogo, 0x200 playerData, 0x400 playerEvents, 0x800 guideEvents, 0x1000 short title,
     * 0x2000 title with season, 0x4000 full invalidation. Starting at -1 sets all bits until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final View overlayView;
    /**
     * mCallback2 sends index 2 and mCallback1 sends index 1 to onItemClick. Both are attached only
     * on a full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LivePlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are mapped: ten from binding tags and two from the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    private LivePlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, ids 0 to 8, match the cases in onFieldChange. The array slots are
        // passed in the order the parent constructor expects, not in index order.
        super(bindingComponent, root, 9
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ToggleButton) bindings[8]
                , (ToggleButton) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[9]
                );
        this.closeImage.setTag(null);
        this.headerLayout.setTag(null);
        // overlayView is the only mapped view kept in this class rather than in the parent; it
        // receives the close-player click listener.
        this.overlayView = (View) bindings[1];
        this.overlayView.setTag(null);
        this.shareImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.favoriteToggle.setTag(null);
        this.watchlistToggle.setTag(null);
        this.actionLayout.setTag(null);
        this.overlayContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        // Invalidation runs last, after every view and listener exists, because the first pass
        // attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is in every model mask and in the controlsVisible mask, and it alone
                // gates attaching the click and toggle listeners, so this one bit triggers a
                // complete pass.
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included layouts, so only this binding's own bits count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 show, 1 video, 2 subtitleOn, 3 playing, 4
        // model controlsVisible, 5 subtitleExists, 6 brandLogo, 7 the controlsVisible variable, 8
        // providerLogo.
        switch (localFieldId) {
            case 0 :
                return onShowChanged((Show) object, fieldId);
            case 1 :
                return onVideoChanged((Video) object, fieldId);
            case 2 :
                return onFirstToggleChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onSecondToggleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onThirdFlagChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onFourthFlagChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onShowChanged(Show Show, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.shortTitle) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoChanged(Video Video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.show) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.titleWithSeasonText) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstToggleChanged(ObservableBoolean subtitleOn, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondToggleChanged(ObservableBoolean playing, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean controlsVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdFlagChanged(ObservableBoolean subtitleExists, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> brandLogo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is the standalone controlsVisible variable, separate from the model's
     * controlsVisible at field 4. Its bit 0x80 drives actionLayout and overlayContainer, while
     * 0x10 drives headerLayout.
     */
    private boolean onFourthFlagChanged(ObservableBoolean controlsVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> providerLogo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four variable ids are accepted; anything else returns false.
        if (BindingVariables.playerData == variableId) {
            setPlayerData((LivePlayerData) variable);
        }
        else if (BindingVariables.playerEvents == variableId) {
            setPlayerEvents((LivePlayerEventsSubject) variable);
        }
        else if (BindingVariables.guideEvents == variableId) {
            setGuideEvents((LiveGuideEventsSubject) variable);
        }
        else if (BindingVariables.controlsVisible == variableId) {
            setControlsVisible((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerData(@Nullable LivePlayerData PlayerData) {
        // The model object itself is not registered; only its individual observables are, during
        // executeBindings. This setter sets 0x200, which every model-derived mask contains, so a
        // new model re-reads all of its values.
        this.mPlayerData = PlayerData;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.playerData);
        super.requestRebind();
    }
    @Override
    public void setPlayerEvents(@Nullable LivePlayerEventsSubject PlayerEvents) {
        // No mask in executeBindings includes 0x400 or 0x800. onItemClick reads the subjects from
        // these fields at click time, so a new subject takes effect on the next click.
        this.mPlayerEvents = PlayerEvents;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.playerEvents);
        super.requestRebind();
    }
    @Override
    public void setGuideEvents(@Nullable LiveGuideEventsSubject GuideEvents) {
        this.mGuideEvents = GuideEvents;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariables.guideEvents);
        super.requestRebind();
    }
    @Override
    public void setControlsVisible(@Nullable ObservableBoolean ControlsVisible) {
        // Registering the flag as field 7 moves observation to the new flag, so its later changes
        // set 0x80.
        updateRegistration(7, ControlsVisible);
        this.mControlsVisible = ControlsVisible;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.controlsVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes arriving mid-pass mark
            // new bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LivePlayerData playerData = mPlayerData;
        ObservableBoolean controlsVisible = mControlsVisible;

        String stringPlayerDataVideoShowShortTitle = null;
        Video playerDataVideo = null;
        String stringPlayerDataVideoTitleWithSeasonText = null;
        ObservableField<String> playerDataBrandLogo = null;
        Show playerDataVideoShow = null;
        ObservableBoolean playerDataSubtitleOn = null;
        boolean playerDataSubtitleOnGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxControlsVisibleGet = false;
        String playerDataBrandLogoGet = null;
        ObservableBoolean playerDataPlaying = null;
        int controlsVisibleViewVISIBLEControlsVisibleViewINVISIBLE = 0;
        ObservableField<String> playerDataProviderLogo = null;
        ObservableBoolean playerDataSubtitleExists = null;
        String playerDataProviderLogoGet = null;
        boolean playerDataProviderLogoJavaLangObjectNull = false;
        boolean playerDataPlayingGet = false;
        ObservableBoolean playerDataControlsVisible = null;
        boolean playerDataSubtitleExistsGet = false;
        boolean playerDataControlsVisibleGet = false;

        // 0x737f covers every bit tied to playerData and excludes 0x80, 0x400 and 0x800. Changing
        // only controlsVisible or an event subject therefore reads nothing from the model.
        if ((dirtyFlags & 0x737fL) != 0) {

            // Example: a titleWithSeasonText change gives 0x2000. Masks 0x7203 and 0x6202 match
            // but 0x5203 does not, so the show is neither re-read nor re-registered and only
            // titleText is updated.
            if ((dirtyFlags & 0x7203L) != 0) {
                // read playerData.video
                playerDataVideo = playerData != null ? playerData.getVideo() : null;
                // Registering the current video as field 1 sends its show and title changes to
                // onVideoChanged. A null model or video drops the registration.
                updateRegistration(1, playerDataVideo);
                if ((dirtyFlags & 0x5203L) != 0) {
                    // read playerData.video.show
                    playerDataVideoShow = playerDataVideo != null ? playerDataVideo.getShow() : null;
                    updateRegistration(0, playerDataVideoShow);
                    // read playerData.video.show.shortTitle
                    stringPlayerDataVideoShowShortTitle = playerDataVideoShow != null ? playerDataVideoShow.getShortTitle() : null;
                }
                if ((dirtyFlags & 0x6202L) != 0) {
                    // read playerData.video.getTitleWithSeasonText()
                    stringPlayerDataVideoTitleWithSeasonText = playerDataVideo != null ? playerDataVideo.getTitleWithSeasonText() : null;
                }
            }
            if ((dirtyFlags & 0x4204L) != 0) {

                    // read playerData.subtitleOn
                    playerDataSubtitleOn = playerData != null ? playerData.getSubtitleOn() : null;
                updateRegistration(2, playerDataSubtitleOn);

                if(playerDataSubtitleOn != null) {
                    // read playerData.subtitleOn.get()
                    playerDataSubtitleOnGet = playerDataSubtitleOn.get();
                }
            }
            if ((dirtyFlags & 0x4208L) != 0) {

                    // read playerData.playing
                    playerDataPlaying = playerData != null ? playerData.getPlaying() : null;
                updateRegistration(3, playerDataPlaying);

                if(playerDataPlaying != null) {
                    // read playerData.playing.get()
                    playerDataPlayingGet = playerDataPlaying.get();
                }
            }
            if ((dirtyFlags & 0x4210L) != 0) {

                    // read playerData.controlsVisible
                    playerDataControlsVisible = playerData != null ? playerData.getControlsVisible() : null;
                updateRegistration(4, playerDataControlsVisible);

                if(playerDataControlsVisible != null) {
                    // read playerData.controlsVisible.get()
                    playerDataControlsVisibleGet = playerDataControlsVisible.get();
                }
            }
            if ((dirtyFlags & 0x4220L) != 0) {

                    // read playerData.subtitleExists
                    playerDataSubtitleExists = playerData != null ? playerData.getSubtitleExists() : null;
                updateRegistration(5, playerDataSubtitleExists);

                if(playerDataSubtitleExists != null) {
                    // read playerData.subtitleExists.get()
                    playerDataSubtitleExistsGet = playerDataSubtitleExists.get();
                }
            }
            if ((dirtyFlags & 0x4240L) != 0) {

                    // read playerData.brandLogo
                    playerDataBrandLogo = playerData != null ? playerData.getBrandLogo() : null;
                updateRegistration(6, playerDataBrandLogo);

                if(playerDataBrandLogo != null) {
                    // read playerData.brandLogo.get()
                    playerDataBrandLogoGet = playerDataBrandLogo.get();
                }
            }
            if ((dirtyFlags & 0x4300L) != 0) {

                    // read playerData.providerLogo
                    playerDataProviderLogo = playerData != null ? playerData.getProviderLogo() : null;
                updateRegistration(8, playerDataProviderLogo);

                if(playerDataProviderLogo != null) {
                    // read playerData.providerLogo.get()
                    playerDataProviderLogoGet = playerDataProviderLogo.get();
                }
                // read playerData.providerLogo.get() != null
                playerDataProviderLogoJavaLangObjectNull = playerDataProviderLogoGet != null;
            }
        }
        // The standalone controlsVisible variable sets one value shared by actionLayout and
        // overlayContainer: VISIBLE when true, and INVISIBLE when false or null, so the hidden
        // views keep their layout space.
        if ((dirtyFlags & 0x4080L) != 0) {
            if(controlsVisible != null) {
                // read controlsVisible.get()
                androidxDatabindingViewDataBindingSafeUnboxControlsVisibleGet = controlsVisible.get();
            }
            if(androidxDatabindingViewDataBindingSafeUnboxControlsVisibleGet) {
                dirtyFlags |= 0x10000L;
             }
            else {
                dirtyFlags |= 0x8000L;
            }

            // read controlsVisible.get() ? View.VISIBLE : View.INVISIBLE
            controlsVisibleViewVISIBLEControlsVisibleViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxControlsVisibleGet ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            // closeImage is loaded with the brand logo URL. A null model, field or value passes
            // null to the adapter.
            ImageBindingAdapter.setImageUrl(this.closeImage, playerDataBrandLogoGet, null);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            // headerLayout follows the model's own controlsVisible (field 4), not the standalone
            // variable used for actionLayout and overlayContainer.
            this.headerLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerDataControlsVisibleGet));
        }
        // Listeners are attached only on a full pass. The null first argument means no
        // OnCheckedChangeListener is added, so the inverse listeners alone write the checked state
        // back to the model.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.overlayView.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.favoriteToggle, null, toggleOneListener);
            CompoundButtonBindingAdapter.setListeners(this.watchlistToggle, null, toggleTwoListener);
            this.overlayContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            this.shareImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerDataProviderLogoJavaLangObjectNull));
            ImageBindingAdapter.setImageUrl(this.shareImage, playerDataProviderLogoGet, null);
        }
        if ((dirtyFlags & 0x6202L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringPlayerDataVideoTitleWithSeasonText);
        }
        if ((dirtyFlags & 0x5203L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, stringPlayerDataVideoShowShortTitle);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            // favoriteToggle takes its checked state from subtitleOn (bit 0x4) and, separately,
            // its visibility from subtitleExists (bit 0x20).
            CompoundButtonBindingAdapter.setChecked(this.favoriteToggle, playerDataSubtitleOnGet);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            this.favoriteToggle.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerDataSubtitleExistsGet));
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.watchlistToggle, playerDataPlayingGet);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.actionLayout.setVisibility(controlsVisibleViewVISIBLEControlsVisibleViewINVISIBLE);
            this.overlayContainer.setVisibility(controlsVisibleViewVISIBLEControlsVisibleViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        // sourceId is the index each IndexedClickListener was built with: 1 for overlayView and 2
        // for overlayContainer. A null subject makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // playerEvents
                LivePlayerEventsSubject playerEvents = mPlayerEvents;

                // is playerEvents != null
                boolean playerEventsJavaLangObjectNull = (playerEvents) != (null);
                if (playerEventsJavaLangObjectNull) {
                    playerEvents.closePlayer();
                }
                break;
            }
            case 2: {
                // guideEvents
                LiveGuideEventsSubject guideEvents = mGuideEvents;

                // is guideEvents != null
                boolean guideEventsJavaLangObjectNull = (guideEvents) != (null);
                if (guideEventsJavaLangObjectNull) {
                    guideEvents.show();
                }
                break;
            }
        }
    }

    /**
     * Writes only playerEventsSubject: no dirty bit is set, no rebind is requested, and
     * onItemClick reads mPlayerEvents rather than this field.
     */
    public void setPlayerEventsSubject(@androidx.annotation.Nullable com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject PlayerEventsSubject) {
        this.playerEventsSubject = PlayerEventsSubject;
    }

    /**
     * Writes only guideEventsSubject; clicks on overlayContainer read mGuideEvents.
     */
    public void setGuideEventsSubject(@androidx.annotation.Nullable com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject GuideEventsSubject) {
        this.guideEventsSubject = GuideEventsSubject;
    }

    /**
     * Assigns only the playing field; the watchlist toggle binds to playerData.getPlaying(), and
     * no rebind is requested here.
     */
    public void setPlaying(@androidx.annotation.Nullable androidx.databinding.ObservableBoolean Playing) {
        this.playing = Playing;
    }
}
