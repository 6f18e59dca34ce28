/*
 * Drives a live-player screen from a LivePlayerViewModel. It maps twenty inflated slots, including
 * four included bindings (controls, loading view, error state and error data), and recomputes
 * titles, poster image, status label, guide table and error views when observed values change.
 * Each observable it reads is registered under a local field id from 0 to 14. onFieldChange turns
 * a change into that field's bit in mDirtyFlags, and the base class then schedules
 * executeBindings. executeBindings reads only values whose bits are set, derives extra bits for
 * branch choices, writes the views and then runs the included bindings; clicks on two views come
 * back through onItemClick.
 */
package com.cylara.commonui.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrencoskun.tableview.TableView;
import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters.MarginBindingAdapters;
import com.cylara.commonui.components.ui.player.live.guide.LiveGuideBindingAdapter;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.shared.ui.adapters.ContentBindingAdapter;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class LivePlayerBindingImpl2 extends LivePlayerBinding2 implements IndexedClickListener.ClickCallback {

    /**
     * Twenty slots: 0–15 hold bound views and included bindings, 16–19 hold views found only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 through 0x4000 follow local field ids 0–14 in order (1 << id). 0x8000 and 0x10000
     * cover the video-title and show-short-title properties, and invalidateAll sets 0x20000. Bits
     * from 0x40000 up are only ever set on the local copy inside executeBindings. The initial -1
     * marks everything pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final BaseErrorStateBinding mboundView14;
    @NonNull
    private final TableView mboundView10;
    @Nullable
    private final BffErrorDataViewBinding mboundView15;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final LiveLoadingViewBinding mboundView13;
    @NonNull
    private final TextView mboundView5;
    /**
     * Created in the constructor with source ids 1 and 2, and both forward to onItemClick with
     * that id.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    static {
        // The view in slot 1 hosts two includes: the controls go to slot 12 and the error view to
        // slot 14. Slot 4 hosts the loading view (slot 13), and slot 11 hosts the error data view
        // (slot 15).
        sIncludes.setIncludes(1, new String[]{"live_player_controls", "live_error_view"}, new int[]{12, 14},
                new int[]{R.layout.live_player_controls, R.layout.live_error_view});
        sIncludes.setIncludes(4, new String[]{"live_loading_view"}, new int[]{13},
                new int[]{R.layout.live_loading_view});
        sIncludes.setIncludes(11, new String[]{"bff_error_data_view"}, new int[]{15},
                new int[]{R.layout.bff_error_data_view});
        // Views with ids but no binding expressions are located by id and put in slots 16–19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 16);
        sViewsWithIds.put(R.id.guide_container, 17);
        sViewsWithIds.put(R.id.guide_title_container, 18);
        sViewsWithIds.put(R.id.guide_sheet, 19);
    }

    public LivePlayerBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LivePlayerBindingImpl2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Fifteen local fields, matching ids 0–14 in onFieldChange. The remaining arguments hand
        // mapped slots to the base class's view fields.
        super(bindingComponent, root, 15
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[18]
                , (LivePlayerBinding) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[2]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[16]
        );
        this.bottomContainer.setTag(null);
        this.posterImage.setTag(null);
        this.controlsContainer.setTag(null);
        this.mboundView14 = (BaseErrorStateBinding) bindings[14];
        // Attaching each included binding to this one routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView14);
        this.mboundView10 = (TableView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (BffErrorDataViewBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView13 = (LiveLoadingViewBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.topContainer.setTag(null);
        this.controlsContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.gradientView.setTag(null);
        this.playerFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 1);
        mCallback4 = new IndexedClickListener(this, 2);
        // Queues the first bind with only the invalidate bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20000 is part of every mask built from stored bits, so a full invalidate
                // recomputes every value. It is also the only bit that attaches the two click
                // listeners.
                mDirtyFlags = 0x20000L;
        }
        // The included bindings are invalidated as well, so the executeBindingsOn calls at the end
        // of the pass redraw them fully.
        controlsBinding.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the four included bindings has unapplied changes. The
        // checks run in this order and stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false so the caller
        // knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((LivePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LivePlayerViewModel ViewModel) {
        // Observes the new view model as local field 14, replacing the registration for any
        // previous one. A null argument just removes that registration.
        updateRegistration(14, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4000 appears in every value mask of executeBindings, so a new view model re-reads
            // almost everything; the click-listener check is the one exception.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down to all four included bindings so their LiveData observation works
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        controlsBinding.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the ids passed to updateRegistration or updateLiveDataRegistration for each
        // object. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveGuideChanged((LiveData<GuideSection>) object, fieldId);
            case 1 :
                return onPlayerReadyChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onBlockedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onVideoChanged((Video) object, fieldId);
            case 4 :
                return onLiveStatusChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 5 :
                return onLiveTitleChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onControlsChanged((LivePlayerBinding) object, fieldId);
            case 7 :
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onStatusChanged((ErrorViewModel) object, fieldId);
            case 9 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onShowChanged((Show) object, fieldId);
            case 11 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onMetadataChanged((ErrorState) object, fieldId);
            case 13 :
                return onImageChanged((ImageDerivative) object, fieldId);
            case 14 :
                return onViewModelChanged((LivePlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLiveGuideChanged(LiveData<GuideSection> LiveGuide, int fieldId) {
        // A whole-object change (BR.all) sets this field's own bit; other property ids are ignored
        // and return false. The handlers below follow the same pattern.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onPlayerReadyChanged(ObservableBoolean PlayerReady, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onBlockedChanged(ObservableBoolean Blocked, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onVideoChanged(Video Video, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        // A change to only the video image reuses the image bit 0x2000. It refreshes the poster
        // without re-setting the title views.
        if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        // showTitle shares bit 0x400 with a whole Show change, so the short title and its margin
        // are re-derived.
        if (fieldId == BR.showTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        // videoTitle gets its own bit 0x8000, which among the outputs feeds only the
        // title-with-season text.
        if (fieldId == BR.videoTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }
    private boolean onLiveStatusChanged(MutableLiveData<ErrorViewModel> LiveStatus, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onLiveTitleChanged(ObservableField<String> LiveTitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onControlsChanged(LivePlayerBinding Controls, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(ErrorViewModel Status, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    private boolean onShowChanged(Show Show, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        // Bit 0x10000 enters only the player-data, video and show masks, so it updates just the
        // subtitle text and margin.
        if (fieldId == BR.showShortTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    private boolean onMetadataChanged(ErrorState Metadata, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    private boolean onImageChanged(ImageDerivative Image, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(LivePlayerViewModel ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear happens under the lock, so a change that arrives mid-bind sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LivePlayerViewModel viewModel = this.viewModel;
        // Every local below is assigned on every path, with null, false or 0 when its bits are
        // clear, because Java requires definite assignment before the guarded uses further down.
        LiveGuideEventsSubject guideEventsSubject;
        GuideSection guideSection;
        String liveTitle;
        String subtitle;
        boolean loading;
        boolean notBlocked;
        ObservableBoolean playingField;
        boolean playing;
        ErrorState errorState;
        Video video;
        String shortTitle;
        float shortTitleMargin;
        LivePlayerData playerData;
        LivePlayerEventsSubject playerEventsSubject;
        ErrorViewModel errorViewModel;
        String titleWithSeasonText;
        ImageDerivative image;
        // 0x3ffbf covers every stored bit except 0x40, the controls binding bit. When none of
        // these bits is set, all values keep their defaults.
        if ((dirtyFlags & 0x3ffbfL) != 0L) {
            // Guide data depends on the guide LiveData (0x1), the view model (0x4000) or a full
            // invalidate (0x20000).
            if ((dirtyFlags & 0x24001L) != 0L) {
                LiveData<GuideSection> liveGuide;
                if (viewModel != null) {
                    liveGuide = viewModel.getLiveGuide();
                    guideEventsSubject = viewModel.getGuideEventsSubject();
                } else {
                    liveGuide = null;
                    guideEventsSubject = null;
                }
                // A LiveData registered under id 0 only delivers change callbacks once a lifecycle
                // owner has been set.
                updateLiveDataRegistration(0, liveGuide);
                guideSection = liveGuide != null ? liveGuide.getValue() : null;
            } else {
                guideSection = null;
                guideEventsSubject = null;
            }
            // 0x3ee2e gathers every bit whose value is read through the view model's player data.
            if ((dirtyFlags & 0x3ee2eL) != 0L) {
                if (viewModel != null) {
                    playerData = viewModel.getPlayerData();
                } else {
                    playerData = null;
                }
                // The blocked state feeds only poster visibility, so its mask 0x2600c also holds
                // the video (0x8) and image (0x2000) bits.
                long blockedFlags = dirtyFlags & 0x2600cL;
                if (blockedFlags != 0L) {
                    ObservableBoolean blocked;
                    if (playerData != null) {
                        blocked = playerData.getBlocked();
                    } else {
                        blocked = null;
                    }
                    updateRegistration(2, blocked);
                    // A null blocked field reads as false, so notBlocked comes out true.
                    notBlocked = !(blocked != null ? blocked.get() : false);
                    if (blockedFlags != 0L) {
                        // When not blocked, derived bit 0x800000 is what later lets the image be
                        // looked up for visibility.
                        if (notBlocked) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    notBlocked = false;
                }
                // Bits that need the current Video: its own bit, show, image, video title, short
                // title, view model and invalidate.
                if ((dirtyFlags & 0x3e408L) != 0L) {
                    if (playerData != null) {
                        video = playerData.getVideo();
                    } else {
                        video = null;
                    }
                    updateRegistration(3, video);
                    // The title is read only on video, videoTitle, view-model or invalidate bits.
                    // Otherwise it stays null and the title view is not written.
                    titleWithSeasonText = (dirtyFlags & 0x2c008L) != 0L && video != null ? video.getTitleWithSeasonText() : null;
                    // Bits that need the Show: video, showTitle/show, short title, view model and
                    // invalidate.
                    long showFlags = dirtyFlags & 0x34408L;
                    if (showFlags != 0L) {
                        Show show;
                        if (video != null) {
                            show = video.getShow();
                        } else {
                            show = null;
                        }
                        // Observing the show under id 10 makes a later show change rerun this
                        // block.
                        updateRegistration(10, show);
                        if (show != null) {
                            shortTitle = show.getShortTitle();
                        } else {
                            shortTitle = null;
                        }
                        // the title length is compared against a dimension value
                        boolean longTitle = (shortTitle != null ? shortTitle.length() : 0)
                                > subtitleText.getResources().getDimension(R.dimen.show_shortTitle_maxWidth);
                        // Derived bits record the branch: 0x80000 (524288) for a long title and
                        // 0x40000 (262144) otherwise.
                        if (showFlags != 0L) {
                            dirtyFlags |= longTitle ? 524288L : 262144L;
                        }
                        Resources resources;
                        int marginDimen;
                        // A long title takes the no-margin dimension; any other takes the
                        // left-margin dimension. A null title counts as length 0 and so also gets
                        // the left margin. For example, with the max width resolving to 100 px, a
                        // 120-character title gets no margin.
                        if (longTitle) {
                            resources = subtitleText.getResources();
                            marginDimen = R.dimen.show_shortTitle_noMargin;
                        } else {
                            resources = subtitleText.getResources();
                            marginDimen = R.dimen.show_shortTitle_marginLeft;
                        }
                        shortTitleMargin = resources.getDimension(marginDimen);
                    } else {
                        shortTitleMargin = 0.0F;
                        shortTitle = null;
                    }
                    // The image is re-read on video, image, view-model or invalidate bits and
                    // observed under id 13.
                    if ((dirtyFlags & 0x26008L) != 0L) {
                        if (video != null) {
                            image = video.getImage();
                        } else {
                            image = null;
                        }
                        updateRegistration(13, image);
                    } else {
                        image = null;
                    }
                } else {
                    shortTitleMargin = 0.0F;
                    video = null;
                    shortTitle = null;
                    image = null;
                    titleWithSeasonText = null;
                }
                // The live title (id 5) is read on its own bit, view-model or invalidate bits, and
                // feeds the poster image binding below.
                if ((dirtyFlags & 0x24020L) != 0L) {
                    ObservableField<String> liveTitleField;
                    if (playerData != null) {
                        liveTitleField = playerData.getTitle();
                    } else {
                        liveTitleField = null;
                    }
                    updateRegistration(5, liveTitleField);
                    if (liveTitleField != null) {
                        liveTitle = liveTitleField.get();
                    } else {
                        liveTitle = null;
                    }
                } else {
                    liveTitle = null;
                }
                // The subtitle (id 9) is later used as the poster's content description.
                if ((dirtyFlags & 0x24200L) != 0L) {
                    ObservableField<String> subtitleField;
                    if (playerData != null) {
                        subtitleField = playerData.getSubtitle();
                    } else {
                        subtitleField = null;
                    }
                    updateRegistration(9, subtitleField);
                    if (subtitleField != null) {
                        subtitle = subtitleField.get();
                    } else {
                        subtitle = null;
                    }
                } else {
                    subtitle = null;
                }
                // 0x24802 combines loading (0x800) and player readiness (0x2), because both decide
                // the status label.
                long loadingFlags = dirtyFlags & 0x24802L;
                if (loadingFlags != 0L) {
                    ObservableBoolean loadingField;
                    if (playerData != null) {
                        loadingField = playerData.getLoading();
                    } else {
                        loadingField = null;
                    }
                    updateRegistration(11, loadingField);
                    if (loadingField != null) {
                        loading = loadingField.get();
                    } else {
                        loading = false;
                    }
                    if (loadingFlags != 0L) {
                        // Derived bit 0x100000 means not loading, and it is what later permits
                        // player readiness to be read; 0x200000 marks loading.
                        if (loading) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                } else {
                    loading = false;
                }
            } else {
                video = null;
                notBlocked = false;
                subtitle = null;
                loading = false;
                image = null;
                liveTitle = null;
                shortTitle = null;
                shortTitleMargin = 0.0F;
                playerData = null;
                titleWithSeasonText = null;
            }
            // Both the status LiveData (0x10) and the ErrorViewModel it holds (0x100) feed the
            // error data view.
            if ((dirtyFlags & 0x24110L) != 0L) {
                LiveData<?> liveStatus;
                if (viewModel != null) {
                    liveStatus = viewModel.getLiveStatus();
                } else {
                    liveStatus = null;
                }
                // The value inside the LiveData is observed separately under id 8, so changes to
                // its own properties also trigger a rebind.
                updateLiveDataRegistration(4, liveStatus);
                if (liveStatus != null) {
                    errorViewModel = (ErrorViewModel) liveStatus.getValue();
                } else {
                    errorViewModel = null;
                }
                updateRegistration(8, errorViewModel);
            } else {
                errorViewModel = null;
            }
            // The player events subject is read only on view-model or invalidate bits, the same
            // condition under which it is pushed to the controls.
            playerEventsSubject = (dirtyFlags & 0x24000L) != 0L && viewModel != null ? viewModel.getPlayerEventsSubject() : null;
            if ((dirtyFlags & 0x24080L) != 0L) {
                if (viewModel != null) {
                    playingField = viewModel.getPlaying();
                } else {
                    playingField = null;
                }
                updateRegistration(7, playingField);
                if (playingField != null) {
                    playing = playingField.get();
                } else {
                    playing = false;
                }
            } else {
                playingField = null;
                playing = false;
            }
            // Error state for the included error-state view is observed under id 12.
            if ((dirtyFlags & 0x25000L) != 0L) {
                if (viewModel != null) {
                    errorState = viewModel.getErrorState();
                } else {
                    errorState = null;
                }
                updateRegistration(12, errorState);
            } else {
                errorState = null;
            }
        } else {
            // With no stored bit set, every view write below is skipped and only the included
            // bindings run.
            playerData = null;
            notBlocked = false;
            playerEventsSubject = null;
            errorState = null;
            guideSection = null;
            guideEventsSubject = null;
            subtitle = null;
            loading = false;
            titleWithSeasonText = null;
            liveTitle = null;
            errorViewModel = null;
            playingField = null;
            playing = false;
            image = null;
            video = null;
            shortTitleMargin = 0.0F;
            shortTitle = null;
        }
        boolean labelVisible;
        // Player readiness is read only when not loading; while loading, the label is forced
        // visible below.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ObservableBoolean playerReady;
            if (playerData != null) {
                playerReady = playerData.getPlayerReady();
            } else {
                playerReady = null;
            }
            updateRegistration(1, playerReady);
            if (playerReady != null) {
                labelVisible = playerReady.get();
            } else {
                labelVisible = false;
            }
        } else {
            labelVisible = false;
        }
        boolean hasImage;
        // Reached only when not blocked. Prefers the video from player data and falls back to the
        // one read above, and treats the image the same way, so visibility reflects the current
        // image.
        if ((dirtyFlags & 0x800000L) != 0L) {
            Video currentVideo = playerData != null ? playerData.getVideo() : video;
            updateRegistration(3, currentVideo);
            image = currentVideo != null ? currentVideo.getImage() : image;
            updateRegistration(13, image);
            hasImage = image != null;
        } else {
            hasImage = false;
        }
        // Label outcomes: loading gives visible and white; not loading with the player ready gives
        // visible and white; neither gives labelVisible false and gray.
        long labelFlags = dirtyFlags & 0x24802L;
        int labelColor;
        if (labelFlags != 0L) {
            if (loading) {
                labelVisible = true;
            }
            if (labelFlags != 0L) {
                // Derived bits 0x2000000 (visible) or 0x1000000 (not visible) record which color
                // branch was taken.
                dirtyFlags |= labelVisible ? 33554432L : 16777216L;
            }
            labelColor = ViewDataBinding.getColorFromResource(mboundView5,
                    labelVisible ? R.color.white : R.color.gray);
        } else {
            labelColor = 0;
            labelVisible = false;
        }
        long imageFlags = dirtyFlags & 0x2600cL;
        // The poster is visible only when its mask bits are set, the video is not blocked and an
        // image exists; otherwise the value is false.
        boolean imageVisible = imageFlags != 0L && notBlocked ? hasImage : false;
        // Listeners are attached only on a full invalidate. Source id 3 corresponds to the
        // gradient view and source id 4 to the bottom container, by their constructor ids 1 and 2.
        if ((dirtyFlags & 0x20000L) != 0L) {
            bottomContainer.setOnClickListener(mCallback4);
            gradientView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x24080L) != 0L) {
            bottomContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(playing));
            this.controlsBinding.setPlaying(playingField);
        }
        // setContentDescription exists from API level 4, hence the build SDK guard.
        if ((dirtyFlags & 0x24200L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            posterImage.setContentDescription(subtitle);
        }
        if ((dirtyFlags & 0x24020L) != 0L) {
            ContentBindingAdapter.bind(posterImage, liveTitle, null);
        }
        // Player data and both event subjects go to the controls, and player data goes to the
        // loading view, on view-model or invalidate bits.
        if ((dirtyFlags & 0x24000L) != 0L) {
            this.controlsBinding.setPlayerData(playerData);
            this.controlsBinding.setGuideEventsSubject(guideEventsSubject);
            this.controlsBinding.setPlayerEventsSubject(playerEventsSubject);
            mboundView13.setPlayerData(playerData);
        }
        if ((dirtyFlags & 0x25000L) != 0L) {
            mboundView14.setErrorState(errorState);
        }
        // The guide table receives the current section and the guide events subject together.
        if ((dirtyFlags & 0x24001L) != 0L) {
            LiveGuideBindingAdapter.bindLiveGuide(mboundView10, guideSection, guideEventsSubject);
        }
        if ((dirtyFlags & 0x24110L) != 0L) {
            mboundView15.setViewModel(errorViewModel);
        }
        // Visibility is rewritten whenever the blocked mask bits are set, even when the image
        // itself was not re-read.
        if (imageFlags != 0L) {
            mboundView3.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(imageVisible));
        }
        // Loads the image with a 16:9 placeholder drawable on video, image, view-model or
        // invalidate bits.
        if ((dirtyFlags & 0x26008L) != 0L) {
            ImageBindingAdapters.loadImage(mboundView3, image,
                    ViewDataBinding.getDrawableFromResource(mboundView3, R.drawable.placeholder_image_16_9));
        }
        // Color and visibility share the loading/ready mask, so both always come from the same
        // labelVisible decision.
        if ((dirtyFlags & 0x24802L) != 0L) {
            mboundView5.setTextColor(labelColor);
            mboundView5.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(labelVisible));
        }
        if ((dirtyFlags & 0x2c008L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleWithSeasonText);
        }
        if ((dirtyFlags & 0x34408L) != 0L) {
            MarginBindingAdapters.setMarginLeft(subtitleText, shortTitleMargin);
            TextViewBindingAdapter.setText(subtitleText, shortTitle);
        }
        // Included bindings run last, after receiving this pass's values, so they reflect them in
        // the same pass.
        ViewDataBinding.executeBindingsOn(controlsBinding);
        ViewDataBinding.executeBindingsOn(mboundView13);
        ViewDataBinding.executeBindingsOn(mboundView14);
        ViewDataBinding.executeBindingsOn(mboundView15);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from the gradient view's listener and id 2 from the bottom
        // container's. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                LivePlayerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleControls();
                }
                break;
            }
            // The guide is toggled through the view model's guide events subject; a null subject
            // is skipped.
            case 2: {
                LivePlayerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveGuideEventsSubject guideEventsSubject = viewModel.getGuideEventsSubject();
                    if (guideEventsSubject != null) {
                        guideEventsSubject.toggleGuide();
                    }
                }
                break;
            }
        }
    }
}
