/*
 * Binds a live player screen that embeds a program guide to a LivePlayerViewModel2. It pushes the
 * view model's guide data, player data, error live data and observable state into its own views,
 * into the player controls binding, and into three more included bindings (loading view and two
 * error views). Each observed object is registered under a local field id, and its change
 * notifications set a bit in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, reads only the values whose masks match, and writes only the affected
 * views. Clicks on the channel list come back through onItemClick, which asks the view model to
 * refresh the guide.
 */
package com.cylara.nbctvapp.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.databinding.LiveLoadingViewBinding;
import com.cylara.commonui.databinding.BaseErrorStateBinding;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.cylara.nbctvapp.live.cache.GuideFocusBindings;
import com.cylara.nbctvapp.liveguide.ui.LiveGuideBindingAdapter2;
import com.cylara.nbctvapp.liveplayer.viewmodel.LivePlayerViewModel2;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implements ItemClickHandler so that the ClickListener created in the constructor with id 1 can
 * call back into onItemClick.
 */
public class LivePlayerGuideBinding extends LivePlayerFragmentBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray ID_MAP;
    static {
        // 18 is the number of binding slots, the same count passed to mapBindings. Each
        // setIncludes call names the parent slot (1, 3 or 9) whose view hosts the included
        // layouts, and the slots (10 to 13) that receive their bindings.
        INCLUDED_LAYOUTS = new IncludedLayouts(18);
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"live_player_controls", "live_error_view"},
            new int[] {10, 13},
            new int[] {R.layout.live_player_controls,
                R.layout.live_error_view});
        INCLUDED_LAYOUTS.setIncludes(3, 
            new String[] {"live_loading_view"},
            new int[] {11},
            new int[] {R.layout.live_loading_view});
        INCLUDED_LAYOUTS.setIncludes(9, 
            new String[] {"bff_error_data_view"},
            new int[] {12},
            new int[] {R.layout.bff_error_data_view});
        // View ids that carry no binding expressions are mapped to slots 14 to 17, so mapBindings
        // can still hand these views to the superclass constructor.
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.videoView, 14);
        ID_MAP.put(R.id.guide_video_dim_overlay, 15);
        ID_MAP.put(R.id.guide_container, 16);
        ID_MAP.put(R.id.guide_sheet, 17);
    }

    @NonNull
    private final ImageView posterImage;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final ConstraintLayout bffErrorContainer;

    /**
     * Binding of the bff_error_data_view included in slot 9. It receives the error view model read
     * from errorLiveData.
     */
    @Nullable
    private final BaseBinding mboundView01;

    /**
     * Binding of the loading view included in slot 3. It receives the same LivePlayerData as the
     * player controls.
     */
    @Nullable
    private final LiveLoadingViewBinding mboundView11;

    @NonNull
    private final ConstraintLayout mboundView2;

    /**
     * Binding of live_error_view included in slot 1. It receives the view model's ErrorState
     * unchanged.
     */
    @Nullable
    private final BaseErrorStateBinding mboundView013;

    /**
     * Created once in the constructor and attached to channelList only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback11;

    /**
     * Guarded by the lock on this. Bits 0x1 to 0x800 match local field ids 0 to 11, and 0x1000 and
     * 0x2000 mark single show and video properties. 0x4000 means everything is dirty. 0x8000 and
     * 0x10000 exist only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public LivePlayerGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the views and included bindings indexed
        // by slot. The private constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, ID_MAP));
    }
    private LivePlayerGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field ids (0 to 11) the base class tracks for observed
        // objects. The views passed here become the inherited fields used below, such as
        // imageView, guideTable and playerControls.
        super(bindingComponent, root, 12
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[16]
            , (BrowseFrameLayout) bindings[17]
            , (com.evrencoskun.tableview.TableView) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (android.view.View) bindings[15]
            , (BrowseFrameLayout) bindings[0]
            , (com.cylara.nbctvapp.databinding.LivePlayerControlsBinding) bindings[10]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[14]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.guideTable.setTag(null);
        this.channelList.setTag(null);
        this.rootFrame.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView013 = (BaseErrorStateBinding) bindings[13];
        // Marks the included binding as contained in this one, so its bindings are executed from
        // this binding's executeBindings pass.
        setContainedBinding(this.mboundView013);
        this.posterImage = (ImageView) bindings[2];
        this.posterImage.setTag(null);
        this.mboundView11 = (LiveLoadingViewBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.bffErrorContainer = (ConstraintLayout) bindings[9];
        this.bffErrorContainer.setTag(null);
        this.mboundView01 = (BaseBinding) bindings[12];
        setContainedBinding(this.mboundView01);
        this.subtitleText.setTag(null);
        this.playerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every write mask in executeBindings, so the next pass
                // recomputes and writes every view. Assigning instead of OR-ing is fine because
                // all other bits are covered by it.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated as well, so they rebind fully in the same pass
        // through executeBindingsOn.
        playerControls.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        mboundView013.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if any of the four included
            // bindings still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerControls.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView013.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the id of the viewModel variable. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (75 == variableId) {
            setViewModel((LivePlayerViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LivePlayerViewModel2 ViewModel) {
        // Registers the new view model under local id 10 in place of the previous one, so later
        // notifications from it set 0x400.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every data mask, so all values derived from the view model are re-read.
            // The 0x4000-only block that attaches the click listener is not rerun.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under. Returning true marks this
        // binding for a rebind, and false ignores the notification. A fieldId of 0 means the whole
        // object changed.
        switch (localFieldId) {
            case 0 :
                return onGuideDataChange((LiveData<GuideSection>) object, fieldId);
            case 1 :
                return onLiveResultChange((ErrorViewModel) object, fieldId);
            case 2 :
                return onLiveFlagChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onFieldTextChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onShowChange((Show) object, fieldId);
            case 5 :
                return onVideoChange((Video) object, fieldId);
            case 6 :
                return onMutableResultChange((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 7 :
                return onPlaybackChange((ErrorState) object, fieldId);
            case 8 :
                return onSubtitleChange((ObservableField<String>) object, fieldId);
            case 9 :
                return onImageChange((ImageDerivative) object, fieldId);
            case 10 :
                return onViewModelChange((LivePlayerViewModel2) object, fieldId);
            case 11 :
                return onLoadingChange((com.cylara.nbctvapp.databinding.LivePlayerControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onGuideDataChange(LiveData<GuideSection> ViewModelGuideLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveResultChange(ErrorViewModel LivePlayerDataLiveEvent_getDetailResultErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveFlagChange(ObservableBoolean LivePlayerDataVideoLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldTextChange(ObservableField<String> LivePlayerDataBrandDisplayTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the show sets 0x10, which re-reads the show. Property 288 sets
     * 0x1000, which only feeds the subtitle mask 0x5430. Other properties are ignored.
     */
    private boolean onShowChange(Show LivePlayerDataVideoShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 63 reuses the image bit 0x200 so the poster is rebound, and property 81 reuses the
     * show bit 0x10 so the subtitle is re-read. Property 258 sets 0x2000, which only feeds the
     * title mask 0x6420.
     */
    private boolean onVideoChange(Video LivePlayerDataVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMutableResultChange(MutableLiveData<ErrorViewModel> LivePlayerDataDetailResultError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaybackChange(ErrorState viewModelObservableState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChange(ObservableField<String> LivePlayerDataSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChange(ImageDerivative LivePlayerDataVideoImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(LivePlayerViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChange(LivePlayerControlsBinding liveControlsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing it under the lock means a notification arriving
        // mid-pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every value in this pass comes from the same view model, even if
        // setViewModel runs meanwhile.
        LivePlayerViewModel2 viewModel = this.viewModel;
        LiveData<GuideSection> viewModelGuideLiveData = null;
        LivePlayerData livePlayerData = null;
        ImageDerivative livePlayerDataVideoImage = null;
        LiveData viewModelErrorLiveData = null;
        ObservableBoolean livePlayerDataVideoLoaded = null;
        boolean livePlayerDataVideoNotLoaded = false;
        ObservableField<String> livePlayerDataBrandDisplayTitle = null;
        String livePlayerDataBrandDisplayTitleValue = null;
        Show livePlayerDataVideoShow = null;
        Video livePlayerDataVideo = null;
        ErrorViewModel liveResultErrorViewModel = null;
        ErrorState viewModelObservableState = null;
        boolean hasVideoImage = false;
        boolean posterVisible = false;
        ObservableField<String> livePlayerDataBrandLogo = null;
        String livePlayerDataBrandLogoValue = null;
        GuideSection viewModelGuideLiveDataValue = null;
        String livePlayerDataVideoTitleWithSeasonText = null;
        String livePlayerDataShowShortTitle = null;
        LiveGuideEventsSubject viewModelGuideEvents = null;
        ContentHolder viewModelGuideNavigator = null;

        // 0x77ff covers every data bit except 0x800. If none of them is set, no value is read and
        // no view is written, and only the included bindings run.
        if ((dirtyFlags & 0x77ffL) != 0) {


            // The guide values are needed when the guide LiveData (0x1), the view model (0x400) or
            // everything (0x4000) is dirty.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guideEvents
                        viewModelGuideEvents = viewModel.getGuideEvents();
                        // read viewModel.guideNavigator
                        viewModelGuideNavigator = viewModel.getGuideNavigator();
                        // read viewModel.guideLiveData
                        viewModelGuideLiveData = viewModel.getGuideLiveData();
                    }


                    // Observing under id 0 replaces any LiveData observed before. LiveData updates
                    // only reach this binding once a lifecycle owner is set.
                    updateLiveDataRegistration(0, viewModelGuideLiveData);


                    if (viewModelGuideLiveData != null) {
                        // read viewModel.guideLiveData.getValue()
                        viewModelGuideLiveDataValue = viewModelGuideLiveData.getValue();
                    }
            }
            // 0x773c is the union of every bit that feeds a value derived from livePlayerData.
            if ((dirtyFlags & 0x773cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.livePlayerData
                        livePlayerData = viewModel.getLivePlayerData();
                    }
                if ((dirtyFlags & 0x4624L) != 0) {

                        if (livePlayerData != null) {
                            // read viewModel.livePlayerData.videoLoaded
                            livePlayerDataVideoLoaded = livePlayerData.getVideoLoadedState();
                        }


                        // videoLoaded is observed under id 2, so flipping it sets 0x4 and
                        // re-evaluates the poster.
                        updateRegistration(2, livePlayerDataVideoLoaded);


                        // If videoLoaded is null, the value stays false and the negation below
                        // makes it true. The video then counts as not loaded.
                        if (livePlayerDataVideoLoaded != null) {
                            // read viewModel.livePlayerData.videoLoaded.get()
                            livePlayerDataVideoNotLoaded = livePlayerDataVideoLoaded.get();
                        }


                        // read !viewModel.livePlayerData.videoLoaded.get()
                        livePlayerDataVideoNotLoaded = !livePlayerDataVideoNotLoaded;
                    // Records which branch was taken. Only the not-loaded branch (0x10000) reads
                    // the image to decide whether a poster exists.
                    if((dirtyFlags & 0x4624L) != 0) {
                        if(livePlayerDataVideoNotLoaded) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x4408L) != 0) {

                        if (livePlayerData != null) {
                            // read viewModel.livePlayerData.brandDisplayTitle
                            livePlayerDataBrandDisplayTitle = livePlayerData.getBrandDisplayTitle();
                        }


                        updateRegistration(3, livePlayerDataBrandDisplayTitle);


                        if (livePlayerDataBrandDisplayTitle != null) {
                            // read viewModel.livePlayerData.brandDisplayTitle.get()
                            livePlayerDataBrandDisplayTitleValue = livePlayerDataBrandDisplayTitle.get();
                        }
                }
                // The video is observed under id 5 whenever any value derived from it is needed.
                // Its own property changes then route through onVideoChange.
                if ((dirtyFlags & 0x7630L) != 0) {


                            if (livePlayerData != null) {
                                // read viewModel.livePlayerData.video
                                livePlayerDataVideo = livePlayerData.getVideo();
                            }


                            updateRegistration(5, livePlayerDataVideo);


                        // The title is recomputed on a video change (0x20), property 258 (0x2000),
                        // a view model change or a full invalidation.
                        if ((dirtyFlags & 0x6420L) != 0) {


                                if (livePlayerDataVideo != null) {
                                    // read viewModel.livePlayerData.video.titleWithSeasonText
                                    livePlayerDataVideoTitleWithSeasonText = livePlayerDataVideo.getTitleWithSeasonText();
                                }
                        }
                        if ((dirtyFlags & 0x5430L) != 0) {


                                if (livePlayerDataVideo != null) {
                                    // read viewModel.livePlayerData.video.show
                                    livePlayerDataVideoShow = livePlayerDataVideo.getShow();
                                }


                                // The show is re-registered on each qualifying pass, so a
                                // different show replaces the one observed before.
                                updateRegistration(4, livePlayerDataVideoShow);


                                if (livePlayerDataVideoShow != null) {
                                    // read viewModel.livePlayerData.video.show.shortTitle
                                    livePlayerDataShowShortTitle = livePlayerDataVideoShow.getShortTitle();
                                }
                        }
                        if ((dirtyFlags & 0x4620L) != 0) {

                                if (livePlayerDataVideo != null) {
                                    // read viewModel.livePlayerData.video.image
                                    livePlayerDataVideoImage = livePlayerDataVideo.getImage();
                                }


                                // Observing the image under id 9 makes changes of the image itself
                                // set 0x200 and rebind the poster.
                                updateRegistration(9, livePlayerDataVideoImage);
                        }
                }
                if ((dirtyFlags & 0x4500L) != 0) {

                        if (livePlayerData != null) {
                            // read viewModel.livePlayerData.brandLogo
                            livePlayerDataBrandLogo = livePlayerData.getBrandLogo();
                        }


                        updateRegistration(8, livePlayerDataBrandLogo);


                        if (livePlayerDataBrandLogo != null) {
                            // read viewModel.livePlayerData.brandLogo.get()
                            livePlayerDataBrandLogoValue = livePlayerDataBrandLogo.get();
                        }
                }
            }
            // The error LiveData is observed under id 6, and its current ErrorViewModel is
            // observed under id 1. Either a new LiveData value or a change inside the error model
            // reruns this block.
            if ((dirtyFlags & 0x4442L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorLiveData
                        viewModelErrorLiveData = viewModel.getErrorLiveData();
                    }


                    updateLiveDataRegistration(6, viewModelErrorLiveData);


                    if (viewModelErrorLiveData != null) {
                        // read viewModel.errorLiveData.getValue()
                        liveResultErrorViewModel = (ErrorViewModel) viewModelErrorLiveData.getValue();
                    }


                    updateRegistration(1, liveResultErrorViewModel);
            }
            if ((dirtyFlags & 0x4480L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableState
                        viewModelObservableState = viewModel.getObservableState();
                    }


                    // The observed state is registered under id 7 and later handed unchanged to
                    // the live error view.
                    updateRegistration(7, viewModelObservableState);


            }
        }
        // Video and image are read again here because this branch can be reached without the video
        // block running. For example, when only 0x4 is dirty, 0x7630 does not match, so video and
        // image are still null at this point.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (livePlayerData != null) {
                    // read viewModel.livePlayerData.video
                    livePlayerDataVideo = livePlayerData.getVideo();
                }


                    updateRegistration(5, livePlayerDataVideo);


                if (livePlayerDataVideo != null) {
                    // read viewModel.livePlayerData.video.image
                    livePlayerDataVideoImage = livePlayerDataVideo.getImage();
                }


                    updateRegistration(9, livePlayerDataVideoImage);

            // Outside this branch hasVideoImage stays false. That has no effect, because
            // posterVisible only consults it when the video is not loaded.
            hasVideoImage = (livePlayerDataVideoImage) != (null);
        }
        // Example: videoLoaded false with an image gives true. videoLoaded true gives false
        // whatever the image.
        if ((dirtyFlags & 0x4624L) != 0) {

            // the poster is shown while the video is not loaded and an image is available
            posterVisible = (livePlayerDataVideoNotLoaded) ? (hasVideoImage) : (false);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            // setContentDescription is available from API level 4 on.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(livePlayerDataBrandDisplayTitleValue);
            }
        }
        if ((dirtyFlags & 0x4500L) != 0) {

            ImageBindingAdapter.setImageUrl(this.imageView, livePlayerDataBrandLogoValue, null);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            // The guide table gets the current GuideSection together with the events subject and
            // navigator, whenever any of the bits 0x1, 0x400 or 0x4000 is set.
            LiveGuideBindingAdapter2.bindLiveGuide(this.guideTable, viewModelGuideLiveDataValue, viewModelGuideEvents, viewModelGuideNavigator);
        }
        // Runs only on a full invalidation, so the click listener and focus transparency are
        // applied once and not on every data change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.channelList.setOnClickListener(mCallback11);
            GuideFocusBindings.applyFocusTransparency(this.channelList, true);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            // Passes the same LivePlayerData to the controls and the loading view. Each one
            // applies it during its own pass in executeBindingsOn below.
            this.playerControls.setPlayerData(livePlayerData);
            this.mboundView11.setPlayerData(livePlayerData);
        }
        if ((dirtyFlags & 0x4480L) != 0) {

            this.mboundView013.setModel(viewModelObservableState);
        }
        if ((dirtyFlags & 0x4624L) != 0) {

            this.posterImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(posterVisible));
        }
        if ((dirtyFlags & 0x4620L) != 0) {

            // The 16:9 placeholder drawable is resolved from resources on each rebind of the
            // poster image.
            ImageBindingAdapters.bindImageDerivative(this.posterImage, livePlayerDataVideoImage, getDrawableFromResource(posterImage, R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x6420L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, livePlayerDataVideoTitleWithSeasonText);
        }
        if ((dirtyFlags & 0x4442L) != 0) {

            this.mboundView01.setViewModel(liveResultErrorViewModel);
        }
        if ((dirtyFlags & 0x5430L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, livePlayerDataShowShortTitle);
        }
        // The included bindings run after this binding's writes, so they see the variables that
        // were just set on them.
        executeBindingsOn(playerControls);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView013);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        LivePlayerViewModel2 viewModel = this.viewModel;
        // The click index is ignored because only one callback id exists. Without a view model the
        // click does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refreshGuide();
        }
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        playerControls.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView013.setLifecycleOwner(lifecycleOwner);
    }
}
