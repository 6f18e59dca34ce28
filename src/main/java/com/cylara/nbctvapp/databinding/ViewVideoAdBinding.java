/*
 * Shows a frame containing one text view. The frame's visibility and the text come from setters,
 * while the text view itself is shown according to whether the controls' current video is not
 * live. Two objects are observed: the controls in slot 1 and the controls' video in slot 0.
 * onFieldChange turns their property changes into dirty bits, so a change inside them triggers a
 * rebind without any setter call. executeBindings re-reads controls.video under mask 0x33 and
 * registers that video again, so when the video is replaced, observation follows the new object.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;

public class ViewVideoAdBinding extends PlayerControlsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewVideoAdBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewVideoAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots, matching the local field ids 0 and 1 used
        // below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in all three update masks (0x33, 0x24, 0x28), so the first pass
                // sets every view.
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
        // Three variable ids are accepted, and any other id returns false.
        if (170 == variableId) {
            setControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) variable);
        }
        else if (124 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControls(@Nullable com.cylara.commonui.ui.videoplayer.helper.PlayerControls Controls) {
        // Observes the new controls in slot 1 before storing them, so their property changes reach
        // onChangeControls.
        updateRegistration(1, Controls);
        this.mControls = Controls;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the registered video and 1 is the registered controls, matching the
            // two updateRegistration slots.
            case 0 :
                return onChangeControlsVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControlsVideo(com.cylara.logic.model.Video ControlsVideo, int fieldId) {
        // Field id 0 marks the video as changed (0x1). Field id 329 marks bit 0x10, which the flag
        // mapping lists as the video's live state. Both bits fall inside the 0x33 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControls(com.cylara.commonui.ui.videoplayer.helper.PlayerControls Controls, int fieldId) {
        // Field id 83 on the controls marks the video bit 0x1. This makes the next pass re-read
        // controls.video and observe it again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.cylara.commonui.ui.videoplayer.helper.PlayerControls controls = mControls;
        boolean visible = mVisible;
        boolean controlsVideoIsLiveBooleanFalse = false;
        com.cylara.logic.model.Video controlsVideo = null;
        java.lang.String text = mText;
        boolean controlsVideoIsLive = false;

        // Mask 0x33 combines video (0x1), controls (0x2), live state (0x10) and invalidation
        // (0x20).
        if ((dirtyFlags & 0x33L) != 0) {

                if (controls != null) {
                    // read controls.video
                    controlsVideo = controls.getVideo();
                }
                // Registers whichever video is current as observed field 0 on each pass that
                // re-reads it.
                updateRegistration(0, controlsVideo);

                // With no controls or no video, isLive stays false. The negated value is then
                // true, and that true is what feeds the text view's visibility.
                if (controlsVideo != null) {
                    // read controls.video.isLive()
                    controlsVideoIsLive = controlsVideo.isLive();
                }

                // read !controls.video.isLive()
                controlsVideoIsLiveBooleanFalse = !controlsVideoIsLive;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The frame's visibility depends only on the visible setter, through mask 0x24.
            this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The text is updated only when the text setter or invalidation is pending, through
            // mask 0x28.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The text view's own visibility is derived from !isLive, independently of the frame's
            // visibility.
            this.textView.setVisibility(BooleanConversionAdapters.booleanToVisibility(controlsVideoIsLiveBooleanFalse));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controls.video
        flag 1 (0x2L): controls
        flag 2 (0x4L): visible
        flag 3 (0x8L): text
        flag 4 (0x10L): controls.video.isLive()
        flag 5 (0x20L): null
    flag mapping end*/
}
