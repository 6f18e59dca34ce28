/*
 * Drives a video overlay from an observable VideoProgressData. The title is shown in upper case, a
 * progress frame appears only while buffering, and the background, loading frame and three-dot
 * indicator follow the loading and configuration-change flags. setData registers the data in slot
 * 0. Its property notifications set separate dirty bits, and executeBindings reads only the
 * properties whose bits are set and updates only the views that depend on them.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VideoProgressBinding3 extends VideoProgressBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 6 is the circular progress bar found by id. Slots 0 to 5 are the container,
        // background view, progress frame, title, loading frame and loading indicator.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.cylara.commonui.CommonUiViewIds.circle_progress_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout videoContainer;
    @NonNull
    private final android.widget.FrameLayout progressFrame;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.FrameLayout loadingFrame;

    /**
     * The bits are 0x1 for the whole data object, 0x2 for loading, 0x4 for
     * hasConfigurationChanged, 0x8 for buffering, 0x10 for title and 0x20 for a full invalidation;
     * 0x40/0x80 record buffering false/true during a pass.
     */
    private long mDirtyFlags = -1L;
    public VideoProgressBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private VideoProgressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments are superclass view fields that receive no view here. 1 is the single
        // observed slot, which holds the data object.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[6]
            , null
            , null
            , null
            , (android.view.View) bindings[1]
            , null
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[5]
            );
        this.backgroundView.setTag(null);
        this.loadingIndicator.setTag(null);
        this.videoContainer = (android.widget.FrameLayout) bindings[0];
        this.videoContainer.setTag(null);
        this.progressFrame = (android.widget.FrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.loadingFrame = (android.widget.FrameLayout) bindings[4];
        this.loadingFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so all views refresh.
                mDirtyFlags = 0x20L;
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
            if (com.cylara.commonui.BindingVariables.data == variableId) {
                setData((com.cylara.logic.model.VideoProgressData) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cylara.logic.model.VideoProgressData Data) {
        // Moves observation to the new data, and null clears it. Bit 0x1 is part of every view
        // mask, so all views refresh from the new object.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.cylara.logic.model.VideoProgressData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(com.cylara.logic.model.VideoProgressData Data, int fieldId) {
        // Each property id sets its own bit, so a single-property change touches few views. A
        // title notification sets 0x10, which matches only the 0x31 mask, so only titleView is
        // updated. Other ids return false and cause no rebind.
        if (fieldId == com.cylara.commonui.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.hasConfigurationChanged) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.buffering) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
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
        com.cylara.logic.model.VideoProgressData data = this.data;
        java.lang.String dataTitleUpperCase = null;
        // Starts at 0, which is View.VISIBLE. It stays so unless the buffering read finds false.
        int anyBufferingViewGONEViewVISIBLE = 0;
        boolean dataIsLoading;
        boolean configFrameVISIBLEViewGONEDataHasConfigurationChanged;

        if ((dirtyFlags & 0x3fL) != 0) {
            if((dirtyFlags & 0x31L) != 0) {
                        // read data.title
                        java.lang.String dataTitle = data != null ? data.getTitle() : null;
                        if (dataTitle != null) {
                            // read data.title.toUpperCase()
                            dataTitleUpperCase = dataTitle.toUpperCase();
                        }
            }
            // Loading and configuration-change are read together because both fade adapters take
            // both. For example, null data gives dataIsLoading false and a second argument of
            // true.
            if((dirtyFlags & 0x27L) != 0) {
                boolean dataHasConfigurationChanged;
                if (data != null) {
                    // read data.hasConfigurationChanged
                    dataHasConfigurationChanged = data.getHasConfigurationChanged();
                    // read data.isLoading
                    dataIsLoading = data.isLoading();
                } else {
                    dataHasConfigurationChanged = false;
                    dataIsLoading = false;
                }
                        // read !data.hasConfigurationChanged
                        configFrameVISIBLEViewGONEDataHasConfigurationChanged = !dataHasConfigurationChanged;
            } else {
                configFrameVISIBLEViewGONEDataHasConfigurationChanged = false;
                dataIsLoading = false;
            }
            long bufferingFlags = dirtyFlags & 0x29L;
            if(bufferingFlags != 0) {

                        // read data.isBuffering
                        boolean dataIsBuffering = data != null ? data.isBuffering() : false;
                        if (bufferingFlags != 0) {
                            dirtyFlags |= dataIsBuffering ? 0x80L : 0x40L;
                        }
                        // the progress frame is only shown while buffering
                        if (!dataIsBuffering) {
                            anyBufferingViewGONEViewVISIBLE = android.view.View.GONE;
                        }
            }
        } else {
            configFrameVISIBLEViewGONEDataHasConfigurationChanged = false;
            dataIsLoading = false;
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {
            // Both fade adapters get the loading flag and the negated configuration-change flag;
            // the visibility rules live in those adapters.
            com.cylara.commonui.adapters3.FadeVisibilityAdapters.setVisibilityWithFade(this.backgroundView, dataIsLoading, configFrameVISIBLEViewGONEDataHasConfigurationChanged);
            com.cylara.commonui.adapters3.DelayedFadeVisibilityAdapters.setVisibilityWithDelayedFade(this.loadingFrame, dataIsLoading, configFrameVISIBLEViewGONEDataHasConfigurationChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The indicator depends on loading but not on hasConfigurationChanged, hence the
            // narrower 0x23 mask.
            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingIndicator, dataIsLoading);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // This mask equals the one guarding the buffering read, so the visibility is applied
            // only in passes where it was just computed.
            this.progressFrame.setVisibility(anyBufferingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitleUpperCase);
        }
    }
    

    /**
     * Like setProgressData, this only stores a field. It sets no dirty bit and requests no rebind,
     * and executeBindings reads only this.data, so the views do not change.
     */
    public void setVideoProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData VideoProgressData) {
        this.mVideoProgressData = VideoProgressData;
    }

    public void setProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData ProgressData) {
        this.progressData = ProgressData;
    }
}
