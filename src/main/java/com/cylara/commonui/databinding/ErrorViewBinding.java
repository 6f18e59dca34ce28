/*
 * Binds an ErrorState to an error panel: root frame visibility, title, subtitle and retry button
 * visibility, plus a locale divider and text that are shown only when the configured language is
 * "es". setShowData registers the state for property callbacks. updateModelFlags then maps each
 * changed property to its own dirty bit, so executeBindings reads and writes only the views whose
 * bit is set, or when bit 2 (whole state) or bit 64 (full invalidation) is set. A null state
 * leaves strings null and booleans false, which hides the frame and the retry button.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.model.ErrorState;

public class ErrorViewBinding extends ShowDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final View mLocaleDivider;
    @NonNull
    private final TextView mLocaleTextView;
    @NonNull
    private final Button mRetryButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;

    public ErrorViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are captured by index: frame, title, subtitle, divider, locale text and retry
        // button, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the header model and slot 1 is the ErrorState, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        mRootFrame = (FrameLayout) bindings[0];
        mRootFrame.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mLocaleDivider = (View) bindings[3];
        this.mLocaleDivider.setTag(null);
        this.mLocaleTextView = (TextView) bindings[4];
        this.mLocaleTextView.setTag(null);
        this.mRetryButton = (Button) bindings[5];
        this.mRetryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHeaderData(@Nullable VideoContainerViewModel headerData) {

    }

    @Override
    public void setShowData(@Nullable ErrorState showData) {
        // Registering in slot 1 routes property changes on the state to onFieldChange; a new
        // registration replaces the previous listener in that slot.
        updateRegistration(1, showData);
        this.show = showData;
        synchronized(this) {
            // Bit 2 is part of every state-derived mask, so a new state refreshes the frame,
            // title, subtitle and retry button.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ErrorState s = this.show;
        String subtitle = null;
        boolean visible = false;
        String title = null;
        boolean retryVisible = false;
        // 126 is every bit except 1, so a header-only change (flags 1) skips all state reads.
        if ((dirtyFlags & 126L) != 0L) {
            // 82 = 64|16|2. For example, if only the title changes (flags 8), then 8&74 is
            // non-zero and 8&82 is zero, so only the title text is rewritten.
            if ((dirtyFlags & 82L) != 0L) {
                if (s != null) {
                    subtitle = s.getSubtitle();
                }
            }

            // 98 = 64|32|2, covering retry visibility.
            if ((dirtyFlags & 98L) != 0L) {
                if (s != null) {
                    retryVisible = s.isRetryVisible();
                }
            }

            // 70 = 64|4|2, covering frame visibility.
            if ((dirtyFlags & 70L) != 0L) {
                if (s != null) {
                    visible = s.isVisible();
                }
            }

            // 74 = 64|8|2, covering the title.
            if ((dirtyFlags & 74L) != 0L) {
                if (s != null) {
                    title = s.getTitle();
                }
            }
        }

        if ((dirtyFlags & 70L) != 0L) {
            this.mRootFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(visible));
        }

        if ((dirtyFlags & 74L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }

        if ((dirtyFlags & 82L) != 0L) {
            TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
        }

        // Runs only on full invalidation. The language is read from AppConfig and not observed, so
        // a language change appears only after invalidateAll.
        if ((dirtyFlags & 64L) != 0L) {
            this.mLocaleDivider.setVisibility(BooleanConversionAdapters.booleanToVisibility(AppConfig.getInstance().getLanguage().equals("es")));
            this.mLocaleTextView.setVisibility(BooleanConversionAdapters.booleanToVisibility(AppConfig.getInstance().getLanguage().equals("es")));
        }

        if ((dirtyFlags & 98L) != 0L) {
            this.mRetryButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(retryVisible));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With bit 64 set, every mask in executeBindings matches, so all views are rewritten.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.updateViewModelFlags((VideoContainerViewModel) object, fieldId);
            case 1:
                return this.updateModelFlags((ErrorState) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts viewModel and state and returns false for any other id.
        if (BindingVariables.viewModel == variableId) {
            this.setHeaderData((VideoContainerViewModel) variable);
        } else {
            if (BindingVariables.state != variableId) {
                return false;
            }
            this.setShowData((ErrorState) variable);
        }
        return true;
    }

    private boolean updateViewModelFlags(VideoContainerViewModel header, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Each observable property maps to one bit (visible 4, title 8, subtitle 16, retryVisible 32);
     * other property ids return false.
     */
    private boolean updateModelFlags(ErrorState show, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == BindingVariables.visible) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == BindingVariables.title) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == BindingVariables.subtitle) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == BindingVariables.retryVisible) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Only assigns the errorState field: no dirty bit is set and no rebind is requested, and
     * executeBindings reads show instead.
     */
    public void setErrorState(@androidx.annotation.Nullable com.cylara.logic.model.ErrorState ErrorState) {
        this.errorState = ErrorState;
    }
}
