/*
 * Binds a video progress overlay to one observable VideoProgressData: a title, two text lines, a
 * rating text, a buffering panel, top and bottom gradients, and a loading spinner.
 * setVideoProgressData registers the object as observed field 0, so its property changes come back
 * through onVideoProgressDataChanged, which sets one dirty bit per property. executeBindings reads
 * only the properties whose bits, or the whole-object and full-refresh bits, are set, and updates
 * the matching views. The loading state drives fade, delayed fade and slide-fade visibility
 * changes.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.DelayedFadeVisibilityAdapters;
import com.cylara.commonui.adapters3.FadeVisibilityAdapters;
import com.cylara.commonui.adapters3.SlideFadeVisibilityAdapters;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.model.VideoProgressData;

public class ViewVideoProgressChromecastBinding extends ProgressBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        SPARSE_INCLUDES = new SparseIntArray();
        // circle_progress_bar has no expression but is fetched into slot 11 for the superclass.
        SPARSE_INCLUDES.put(CommonUiViewIds.circle_progress_bar, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final FrameLayout bufferingLayout;
    @NonNull
    private final FrameLayout loadingFrame;
    @NonNull
    private final RelativeLayout loadingLayout;
    // values
    private long dirtyFlags = -1L;

    public ViewVideoProgressChromecastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, SPARSE_INCLUDES));
    }

    @Override
    public void setVideoProgressData(@Nullable VideoProgressData videoProgressData) {
        // updateRegistration moves the observer to the new object in field 0, so changes from the
        // previous object stop arriving.
        updateRegistration(0, videoProgressData);
        this.videoProgressData = videoProgressData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoProgressData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int isClipOrMovieViewVisibility;
        int isBufferingViewVisibility;
        String titleText;
        String line2Text;
        String line1Text;
        String clipOrMovieRatingText;
        boolean hasConfigurationChanged;
        boolean isLoading;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x3FF covers every input bit: 0x1 for the whole object, 0x2 through 0x100 for single
        // properties, and 0x200 for a full refresh.
        if ((dirtyFlags & 0x3FFL) != 0L) {
            // ======================================
            // sets the default values for if we're not getting data
            // ======================================
            isClipOrMovieViewVisibility = 0;

            // ======================================
            // try to grab all of the default values
            // ======================================
            isBufferingViewVisibility = 0;
            titleText = null;
            line2Text = null;
            line1Text = null;
            clipOrMovieRatingText = null;
            hasConfigurationChanged = false;
            isLoading = false;

            // ======================================
            // try to get values from the data if it exists
            // ======================================
            if ((dirtyFlags & 0x211L) != 0L) {
                if (videoProgressData != null) {
                    titleText = videoProgressData.getTitle();
                }
                if (titleText != null) {
                    titleText = titleText.toUpperCase();
                }
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (videoProgressData != null) {
                    line2Text = videoProgressData.getLine2Text();
                }
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                boolean isClipOrMovie = false;
                if (videoProgressData != null) {
                    isClipOrMovie = videoProgressData.getIsClipOrMovie();
                }
                if ((dirtyFlags & 0x281L) != 0L) {
                    // These bits only record which branch was taken; no mask tested below includes
                    // them.
                    dirtyFlags |= isClipOrMovie ? 0x2000L : 0x1000L;
                }
                // A null data object counts as not a clip or movie, so the rating text becomes
                // GONE.
                isClipOrMovieViewVisibility = isClipOrMovie ? View.VISIBLE : View.GONE;
            }
            // A change to either loading or configuration state re-reads both, because the fade
            // calls below take both values.
            if ((dirtyFlags & 0x207L) != 0L) {
                if (videoProgressData != null) {
                    hasConfigurationChanged = videoProgressData.getHasConfigurationChanged();
                    isLoading = videoProgressData.isLoading();
                }
            }
            if ((dirtyFlags & 0x241L) != 0L) {
                if (videoProgressData != null) {
                    clipOrMovieRatingText = videoProgressData.getClipOrMovieRatingText();
                }
            }
            if ((dirtyFlags & 0x209L) != 0L) {
                boolean isBuffering = false;
                if (videoProgressData != null) {
                    isBuffering = videoProgressData.isBuffering();
                }
                if ((dirtyFlags & 0x209L) != 0L) {
                    dirtyFlags |= isBuffering ? 0x800L : 0x400L;
                }
                // Buffering false, or a null data object, hides the buffering panel with GONE.
                isBufferingViewVisibility = isBuffering ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x221L) != 0L) {
                if (videoProgressData != null) {
                    line1Text = videoProgressData.getLine1Text();
                }
            }
        } else {
            // With no input bit set nothing is applied below, so these values only satisfy
            // definite assignment.
            isClipOrMovieViewVisibility = 0;
            isBufferingViewVisibility = 0;
            titleText = null;
            line2Text = null;
            line1Text = null;
            clipOrMovieRatingText = null;
            hasConfigurationChanged = false;
            isLoading = false;
        }

        // ======================================
        // only bind the values that we grabbed above if they were actually set
        // ======================================
        if ((dirtyFlags & 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, clipOrMovieRatingText);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            this.ratingText.setVisibility(isClipOrMovieViewVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            TextViewBindingAdapter.setText(this.line1Text, line1Text);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.line2Text, line2Text);
        }
        if ((dirtyFlags & 0x207L) != 0L) {
            // The third argument is the inverse of hasConfigurationChanged: true normally, false
            // right after a configuration change.
            FadeVisibilityAdapters.setVisibilityWithFade(this.gradientTop, isLoading, !hasConfigurationChanged);
            FadeVisibilityAdapters.setVisibilityWithFade(this.gradientBottom, isLoading, !hasConfigurationChanged);
            DelayedFadeVisibilityAdapters.setVisibilityWithDelayedFade(this.loadingFrame, isLoading, !hasConfigurationChanged);
            SlideFadeVisibilityAdapters.setVisibilityWithSlideFade(this.loadingLayout, isLoading, !hasConfigurationChanged);
        }
        // 0x205 leaves out the configuration bit 0x2, since the spinner depends only on isLoading.
        if ((dirtyFlags & 0x205L) != 0L) {
            ThreeDotLoadingView.setLoading(this.loadingView, isLoading);
        }
        if ((dirtyFlags & 0x209L) != 0L) {
            this.bufferingLayout.setVisibility(isBufferingViewVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask, so a full refresh rebinds every view.
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only observed field 0 exists, matching the count of 1 passed to the superclass.
                return onVideoProgressDataChanged((VideoProgressData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.videoProgressData == variableId) {
            setVideoProgressData((VideoProgressData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewVideoProgressChromecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.ProgressBar) bindings[11],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[10],
                (android.view.View) bindings[1],
                (android.view.View) bindings[2],
                (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[6]);
        this.ratingText.setTag(null);
        this.line1Text.setTag(null);
        this.line2Text.setTag(null);
        this.gradientTop.setTag(null);
        this.gradientBottom.setTag(null);
        this.loadingView.setTag(null);
        // Views used only by this class are taken from their slots here; the others were passed to
        // the superclass above.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bufferingLayout = (android.widget.FrameLayout) bindings[3];
        this.bufferingLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.loadingFrame = (android.widget.FrameLayout) bindings[5];
        this.loadingFrame.setTag(null);
        this.loadingLayout = (android.widget.RelativeLayout) bindings[7];
        this.loadingLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    private boolean onVideoProgressDataChanged(VideoProgressData videoProgressData, int fieldId) {
        // Each known property sets its own bit and returns true; for example, an isBuffering
        // change sets 0x8, which matches only mask 0x209, so just the buffering panel is updated.
        // An unknown field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasConfigurationChanged) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isLoading) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isBuffering) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.line1Text) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.clipOrMovieRatingText) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isClipOrMovie) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.line2Text) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public void setProgressData(@androidx.annotation.Nullable com.cylara.logic.model.VideoProgressData ProgressData) {
        // Stores the field only; no dirty bit is set and no rebind is requested.
        this.progressData = ProgressData;
    }
}
