/*
 * Binds an observable VideoProgressData to a video progress overlay: a rating text, centre and
 * left texts, an upper-cased title, a buffering frame and several loading views that fade in and
 * out. setData registers the object as observed field 0, so later property changes arrive in
 * onDataChanged, which maps each property id to its own dirty bit. executeBindings takes a
 * snapshot of the bits and reads a property only when its own bit, the data bit 0x1 or the
 * invalidate-all bit 0x200 is set. It then writes only the matching views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class VideoProgressBindingImpl extends VideoProgressBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the circular progress bar so it gets binding slot 11; no expression binds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.circle_progress_bar, 11);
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
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Dirty bits: 0x1 data replaced or changed as a whole, 0x2 hasConfigurationChanged, 0x4
     * loading, 0x8 buffering, 0x10 title, 0x20 line1Text, 0x40 clipOrMovieRatingText, 0x80
     * isClipOrMovie, 0x100 line2Text, 0x200 invalidate-all.
     */
    @Override
    public void setData(@Nullable com.cylara.logic.model.VideoProgressData Data) {
        // Moves observation in slot 0 from the previous data object to the new one, which may be
        // null; that registration is what makes onDataChanged fire.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public VideoProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indices 0 to 10 are views tagged by the layout, and 11 is the progress bar
        // found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setData uses.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[6]
            );
        this.rightText.setTag(null);
        this.centerText.setTag(null);
        this.leftText.setTag(null);
        this.backgroundView.setTag(null);
        this.dotsContainer.setTag(null);
        this.loadingIndicator.setTag(null);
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
                // 0x200 is in every mask, so this one bit makes every property be read and every
                // view be written.
                mDirtyFlags = 0x200L;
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
        // Only the data id is accepted; anything else returns false.
        if (BR.data == variableId) {
            setData((com.cylara.logic.model.VideoProgressData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // A _all notification is treated like a new data object. Each named property sets only its
        // own bit, so a buffering change, for example, refreshes only the buffering frame.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasConfigurationChanged) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.buffering) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.line1Text) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.clipOrMovieRatingText) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isClipOrMovie) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.line2Text) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock so that changes arriving mid-bind
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleUpperCase = null;
        com.cylara.logic.model.VideoProgressData data = this.data;
        java.lang.String dataLine2Text = null;
        int dataTitleUpperCaseDataIsClipOrMovieBooleanVISIBLEDataIsClipOrMovieBooleanGONE = 0;
        boolean dataHasConfigurationChanged = false;
        java.lang.String dataLine1Text = null;
        boolean dataIsLoading = false;
        java.lang.String dataTitle = null;
        boolean dataIsBuffering = false;
        int dataIsBufferingBooleanVISIBLEDataIsBufferingBooleanGONE = 0;
        java.lang.String dataClipOrMovieRatingText = null;
        boolean dataIsClipOrMovie = false;

        // 0x3ff is the union of all bits set by setters, onDataChanged and invalidateAll; bits
        // 0x400 and above are only set locally below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: a title change alone sets 0x10, so only this block reads data and only the
            // 0x211 write at the end updates the title view.
            if (((dirtyFlags & 0x211L) != 0)) {
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }


                    // A null title, or null data, stays null and clears the title text;
                    // toUpperCase uses the device's default locale.
                    if (dataTitle != null) {
                        // read data.title.toUpperCase()
                        dataTitleUpperCase = dataTitle.toUpperCase();
                    }
            }
            if (((dirtyFlags & 0x301L) != 0)) {
                    if (data != null) {
                        // read data.getLine2Text()
                        dataLine2Text = data.getLine2Text();
                    }
            }
            if (((dirtyFlags & 0x281L) != 0)) {
                    if (data != null) {
                        // read data.getIsClipOrMovie()
                        dataIsClipOrMovie = data.getIsClipOrMovie();
                    }
                // Bits 0x1000 and 0x2000 only record the chosen branch and are not read later.
                if((dirtyFlags & 0x281L) != 0) {
                    if(dataIsClipOrMovie) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read data.getIsClipOrMovie() ? View.VISIBLE : View.GONE
                    dataTitleUpperCaseDataIsClipOrMovieBooleanVISIBLEDataIsClipOrMovieBooleanGONE = ((dataIsClipOrMovie) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The configuration flag is inverted after it is read, so the fade adapters receive
            // true when the configuration has not changed. With data null the flag stays false and
            // becomes true.
            if (((dirtyFlags & 0x207L) != 0)) {
                if (data != null) {
                    // read data.getHasConfigurationChanged()
                    dataHasConfigurationChanged = data.getHasConfigurationChanged();
                    // read data.isLoading()
                    dataIsLoading = data.isLoading();
                }


                // read !data.getHasConfigurationChanged()
                dataHasConfigurationChanged = !dataHasConfigurationChanged;
            }
            if (((dirtyFlags & 0x241L) != 0)) {
                    if (data != null) {
                        // read data.getClipOrMovieRatingText()
                        dataClipOrMovieRatingText = data.getClipOrMovieRatingText();
                    }
            }
            if (((dirtyFlags & 0x209L) != 0)) {
                    if (data != null) {
                        // read data.isBuffering()
                        dataIsBuffering = data.isBuffering();
                    }
                // Bits 0x400 and 0x800 only record the branch and are not read later.
                if((dirtyFlags & 0x209L) != 0) {
                    if(dataIsBuffering) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read data.isBuffering() ? View.VISIBLE : View.GONE
                    dataIsBufferingBooleanVISIBLEDataIsBufferingBooleanGONE = ((dataIsBuffering) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x221L) != 0)) {
                    if (data != null) {
                        // read data.getLine1Text()
                        dataLine1Text = data.getLine1Text();
                    }
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, dataClipOrMovieRatingText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The rating text is shown only for clips or movies; null data gives GONE.
            this.rightText.setVisibility(dataTitleUpperCaseDataIsClipOrMovieBooleanVISIBLEDataIsClipOrMovieBooleanGONE);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerText, dataLine1Text);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, dataLine2Text);
        }
        // All four loading containers follow isLoading together with the inverted configuration
        // flag; each uses its own adapter (fade, delayed fade or slide-and-fade).
        if ((dirtyFlags & 0x207L) != 0) {

            com.cylara.commonui.adapters3.FadeVisibilityAdapters.setVisibilityWithFade(this.backgroundView, dataIsLoading, dataHasConfigurationChanged);
            com.cylara.commonui.adapters3.FadeVisibilityAdapters.setVisibilityWithFade(this.dotsContainer, dataIsLoading, dataHasConfigurationChanged);
            com.cylara.commonui.adapters3.DelayedFadeVisibilityAdapters.setVisibilityWithDelayedFade(this.mboundView5, dataIsLoading, dataHasConfigurationChanged);
            com.cylara.commonui.adapters3.SlideFadeVisibilityAdapters.setVisibilityWithSlideFade(this.mboundView7, dataIsLoading, dataHasConfigurationChanged);
        }
        // Mask 0x205 is a subset of 0x207, so whenever this block runs dataIsLoading has already
        // been read above.
        if ((dirtyFlags & 0x205L) != 0) {

            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingIndicator, dataIsLoading);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The buffering frame is VISIBLE while buffering and GONE otherwise, so it takes no
            // layout space when hidden.
            this.mboundView3.setVisibility(dataIsBufferingBooleanVISIBLEDataIsBufferingBooleanGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTitleUpperCase);
        }
    }

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads this field.
     */
    public void setVideoProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData VideoProgressData) {
        this.mVideoProgressData = VideoProgressData;
    }

    /**
     * Stores the value only; executeBindings never reads it.
     */
    public void setProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData ProgressData) {
        this.progressData = ProgressData;
    }
}
