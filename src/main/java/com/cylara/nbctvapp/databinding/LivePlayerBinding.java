/*
 * Drives a live-player control overlay from one LivePlayerData variable. executeBindings reads the
 * player's observables: playing state, title, subtitle, secondary title, fullscreen state, live
 * icon, live flag, controls-visible state, and the video with its show. It registers each under
 * its own local field id 0 to 9 and pushes the values into images, toggles, texts and
 * visibilities. A change to any observed value sets one dirty bit through onFieldChange, so the
 * next pass touches only the views built from it. Two inverse listeners write the toggles' checked
 * state back into the player's observables, closing a two-way loop.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LivePlayerBinding extends LivePlayerControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndices;

    static {
        includedLayouts = null;
        // Views with no binding expression are found by id and placed in slots 9 to 13 of the
        // mapped array. Slots 0 to 8 are tagged views, and their tags are cleared in the
        // constructor.
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.video_title_container, 9);
        viewIndices.put(R.id.live_icon, 10);
        viewIndices.put(R.id.player_control_panel, 11);
        viewIndices.put(R.id.hintArrow, 12);
        viewIndices.put(R.id.hintText, 13);
    }

    @NonNull
    private final FocusMarkerRelativeLayout focusMarkerLayout;
    /**
     * Runs when muteToggle's checked state changes. If the player data or its fullscreen
     * observable is null, the new value is dropped. Setting the observable comes back through
     * onFullscreenChanged as bit 0x10, so the next pass sets the same value on the toggle again.
     */
    private InverseBindingListener firstToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the toggle state back into livePlayerData.getFullscreenOnState()
            boolean firstToggleCallbackArg_0 = muteToggle.isChecked();
            // localize variables for thread safety
            LivePlayerData livePlayerData = LivePlayerBinding.this.mPlayerData;
            ObservableBoolean livePlayerDataFullscreen = null;
            boolean livePlayerDataJavaLangObjectNull = false;
            boolean livePlayerDataFullscreenJavaLangObjectNull = false;

            livePlayerDataJavaLangObjectNull = (livePlayerData) != (null);
            if (livePlayerDataJavaLangObjectNull) {

                livePlayerDataFullscreen = livePlayerData.getFullscreenOnState();

                livePlayerDataFullscreenJavaLangObjectNull = (livePlayerDataFullscreen) != (null);
                if (livePlayerDataFullscreenJavaLangObjectNull) {

                    livePlayerDataFullscreen.set(((boolean) (firstToggleCallbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the first listener for favoriteToggle, with the same null handling. Its write
     * returns as bit 0x20 through onLiveIconChanged.
     */
    private InverseBindingListener secondToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the toggle state back into livePlayerData.getLiveIcon()
            boolean secondToggleCallbackArg_0 = favoriteToggle.isChecked();
            // localize variables for thread safety
            boolean livePlayerDataJavaLangObjectNull = false;
            LivePlayerData livePlayerData = LivePlayerBinding.this.mPlayerData;
            ObservableBoolean livePlayerDataLiveIcon = null;
            boolean livePlayerDataLiveIconJavaLangObjectNull = false;

            livePlayerDataJavaLangObjectNull = (livePlayerData) != (null);
            if (livePlayerDataJavaLangObjectNull) {

                livePlayerDataLiveIcon = livePlayerData.getLiveIcon();

                livePlayerDataLiveIconJavaLangObjectNull = (livePlayerDataLiveIcon) != (null);
                if (livePlayerDataLiveIconJavaLangObjectNull) {

                    livePlayerDataLiveIcon.set(((boolean) (secondToggleCallbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 follow local field ids 0 to 9. 0x400 marks new player data, 0x800 a
     * field-288 change of the show, and 0x1000 a full refresh. 0x2000 (not playing) and 0x4000
     * (playing) are added during a pass.
     */
    private long dirtyFlags = -1;

    public LivePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen views are mapped. The local field count of ten passed to the parent matches ids
        // 0 to 9 dispatched by onFieldChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, LivePlayerBinding.includedLayouts, LivePlayerBinding.viewIndices));
    }

    private LivePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ToggleButton) bindings[6]
                , (android.widget.ToggleButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[3]);
        this.playPauseButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.controlsContainer.setTag(null);
        // The focus marker is the one mapped view held by this class rather than by the parent.
        this.focusMarkerLayout = (com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout) bindings[5];
        this.focusMarkerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.muteToggle.setTag(null);
        this.favoriteToggle.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1000 is set, but it is in every mask of executeBindings, so every view is
            // recomputed and the toggle listeners are attached.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

            if (170 == variableId) {
                setPlayerData((LivePlayerData) variable);
            } else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void setPlayerData(@Nullable LivePlayerData PlayerData) {
        // Bit 0x400 is in every value mask, though not in the listener mask, so each observable of
        // the new player data is read again and re-registered.
        this.mPlayerData = PlayerData;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to the handler for the observable registered under that id in
        // executeBindings, and the object is cast to that observable's type. A true result asks
        // for a rebind.
        switch (localFieldId) {
            case 0:
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onShowChanged((Show) object, fieldId);
            case 3:
                return onVideoChanged((Video) object, fieldId);
            case 4:
                return onFullscreenChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onLiveIconChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onLiveChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onSecondaryTitleChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onControlVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x200 is part of the playing mask 0x1601, so a controls-visibility change reruns the
     * playing step and, with it, the focus marker.
     */
    private boolean onControlVisibleChanged(ObservableBoolean ControlVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change sets the show bit 0x4. Field 288 sets 0x800, which among the view
     * masks appears only in 0x1c0c, so it re-reads the short title text without touching the
     * title's visibility.
     */
    private boolean onShowChanged(Show Show, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 288: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 81 of the video sets the show bit 0x4 rather than the video bit. The show is fetched
     * and registered again, but the video's secondary-title text (mask 0x1408) is not recomputed.
     */
    private boolean onVideoChanged(Video Video, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 81: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLiveChanged(ObservableBoolean Live, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondaryTitleChanged(ObservableField<String> SecondaryTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLiveIconChanged(ObservableBoolean LiveIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFullscreenChanged(ObservableBoolean Fullscreen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LivePlayerData playerData = this.mPlayerData;
        boolean playingGet;
        String titleGet;
        boolean titleNotNull;
        boolean videoSecondaryTitleNotNull;
        boolean showNotNull;
        String showShortTitle;
        String videoSecondaryTitle;
        boolean fullscreenGet;
        boolean liveIconGet;
        String subtitleGet;
        boolean subtitleNotNull;
        boolean liveGet;
        String secondaryTitleGet;
        boolean secondaryTitleNotNull;

        if ((dirtyFlags & 0x1fffL) != 0) {
            long playingDirty = dirtyFlags & 0x1601L;
            if (playingDirty != 0) {
                // A null player data or playing observable reads as not playing. The result picks
                // derived bit 0x4000 or 0x2000 for the focus-marker step.
                ObservableBoolean playing = playerData != null ? playerData.getPlayingState() : null;
                // updateRegistration moves local field 0 to the current observable and drops the
                // listener on any previous one, so later changes reach onPlayingChanged.
                updateRegistration(0, playing);
                playingGet = playing != null ? playing.get() : false;
                if (playingDirty != 0) {
                    if (playingGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                playingGet = false;
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableField<String> title = playerData != null ? playerData.getTitle() : null;
                updateRegistration(1, title);
                titleGet = title != null ? title.get() : null;
                titleNotNull = titleGet != null;
            } else {
                titleGet = null;
                titleNotNull = false;
            }
            if ((dirtyFlags & 0x1c0cL) != 0) {
                Video video = playerData != null ? playerData.getVideo() : null;
                // The video is registered before its show is looked up. Both are re-read whenever
                // either changes, because a new video can carry a different show.
                updateRegistration(3, video);
                Show show = video != null ? video.getShow() : null;
                updateRegistration(2, show);
                showShortTitle = show != null ? show.getShortTitle() : null;
                // Show presence is recomputed only under mask 0x140c, so a pass from field 288
                // alone (bit 0x800) leaves it false. Its view update is skipped under the same
                // mask.
                showNotNull = (dirtyFlags & 0x140cL) != 0 && show != null;
                if ((dirtyFlags & 0x1408L) != 0) {
                    videoSecondaryTitle = video != null ? video.getSecondaryTitle() : null;
                    videoSecondaryTitleNotNull = videoSecondaryTitle != null;
                } else {
                    videoSecondaryTitle = null;
                    videoSecondaryTitleNotNull = false;
                }
            } else {
                showShortTitle = null;
                videoSecondaryTitle = null;
                showNotNull = false;
                videoSecondaryTitleNotNull = false;
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                ObservableBoolean fullscreen = playerData != null ? playerData.getFullscreenOnState() : null;
                updateRegistration(4, fullscreen);
                fullscreenGet = fullscreen != null ? fullscreen.get() : false;
            } else {
                fullscreenGet = false;
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                ObservableBoolean liveIcon = playerData != null ? playerData.getLiveIcon() : null;
                updateRegistration(5, liveIcon);
                liveIconGet = liveIcon != null ? liveIcon.get() : false;
            } else {
                liveIconGet = false;
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableField<String> subtitle = playerData != null ? playerData.getSubtitle() : null;
                updateRegistration(6, subtitle);
                subtitleGet = subtitle != null ? subtitle.get() : null;
                subtitleNotNull = subtitleGet != null;
            } else {
                subtitleGet = null;
                subtitleNotNull = false;
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                ObservableBoolean live = playerData != null ? playerData.getLive() : null;
                updateRegistration(7, live);
                liveGet = live != null ? live.get() : false;
            } else {
                liveGet = false;
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                ObservableField<String> secondaryTitle = playerData != null ? playerData.getSecondaryTitle() : null;
                updateRegistration(8, secondaryTitle);
                secondaryTitleGet = secondaryTitle != null ? secondaryTitle.get() : null;
                secondaryTitleNotNull = secondaryTitleGet != null;
            } else {
                secondaryTitleGet = null;
                secondaryTitleNotNull = false;
            }
        } else {
            secondaryTitleGet = null;
            secondaryTitleNotNull = false;
            liveGet = false;
            playingGet = false;
            titleGet = null;
            fullscreenGet = false;
            liveIconGet = false;
            subtitleGet = null;
            subtitleNotNull = false;
            showShortTitle = null;
            titleNotNull = false;
            videoSecondaryTitle = null;
            showNotNull = false;
            videoSecondaryTitleNotNull = false;
        }
        // the focus marker shows only while playing and the controls are not visible
        boolean focusMarkerVisible;
        // Controls visibility is read and registered only on passes where playing is true, and a
        // null observable counts as not visible. Example: playing true with controls hidden gives
        // focusMarkerVisible true.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean controlVisible = playerData != null ? playerData.getControlsVisibleState() : null;
            updateRegistration(9, controlVisible);
            focusMarkerVisible = !(controlVisible != null ? controlVisible.get() : false);
        } else {
            focusMarkerVisible = false;
        }
        // This also forces false whenever the player is not playing. The value is applied to the
        // view only when the playing mask is dirty.
        long playingDirty = dirtyFlags & 0x1601L;
        if (playingDirty == 0 || !playingGet) {
            focusMarkerVisible = false;
        }

        if ((dirtyFlags & 0x1440L) != 0) {
            // The playPauseButton is shown only while the subtitle is non-null, and the subtitle
            // string is passed as the image URL.
            this.playPauseButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(subtitleNotNull));
            ImageUrlBindingAdapter.loadImageWithBaseUrl(this.playPauseButton, subtitleGet, null);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // Same pattern for fullscreenButton, driven by the secondary title.
            this.fullscreenButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(secondaryTitleNotNull));
            ImageUrlBindingAdapter.loadImageWithBaseUrl(this.fullscreenButton, secondaryTitleGet, null);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // The live flag drives both the controls container, through setVisibilityWithFocus
            // with favoriteToggle, and favoriteToggle's own visibility.
            VisibilityBindingAdapters.setVisibilityWithFocus(this.controlsContainer, liveGet, this.favoriteToggle, 100);
            this.favoriteToggle.setVisibility(BooleanConversionAdapters.booleanToVisibility(liveGet));
        }
        if (playingDirty != 0) {
            this.focusMarkerLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(focusMarkerVisible));
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // logoImage follows the title the same way: shown only when non-null, with the title
            // loaded as its URL.
            this.logoImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleNotNull));
            ImageUrlBindingAdapter.loadImageWithBaseUrl(this.logoImage, titleGet, null);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.muteToggle, fullscreenGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full refresh (bit 0x1000), and the same two
            // listener objects are used each time.
            CompoundButtonBindingAdapter.setListeners(this.muteToggle, (null), this.firstToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.favoriteToggle, (null), this.secondToggleListener);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.favoriteToggle, liveIconGet);
        }
        if ((dirtyFlags & 0x1c0cL) != 0) {
            // The title text is the show's short title, set whenever the video, the show or its
            // field 288 changes. Its visibility follows only whether a show exists.
            TextViewBindingAdapter.setText(this.titleText, showShortTitle);
        }
        if ((dirtyFlags & 0x140cL) != 0) {
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(showNotNull));
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // timeText shows the video's secondary title and is hidden when that title is null.
            TextViewBindingAdapter.setText(this.timeText, videoSecondaryTitle);
            this.timeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoSecondaryTitleNotNull));
        }
    }
}
