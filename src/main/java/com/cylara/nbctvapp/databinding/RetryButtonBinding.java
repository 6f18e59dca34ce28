/*
 * Binds a retry-button layout to a DataError and three plain values, tracking changes as dirty
 * bits and re-applying only the affected views in executeBindings. The error is observed on local
 * field 0, so its own notifications (field 0 or property 193) reach onFieldChange; the other three
 * values change only through their setters. executeBindings sets the container background from
 * isRetryEnabled, passes error visibility, errorCode and isEnabled to a visibility adapter, and
 * attaches the single click listener, which calls retryTapped on the current error.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.logic.model.DataError;
import com.cylara.nbctvapp.binding.click.OnClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class RetryButtonBinding extends DataErrorBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = null;
    // Bits of the bindings that must be re-evaluated; 0x20 re-evaluates all of them.
    private long dirtyFlags = -1L;
    /**
     * The root LinearLayout is held here and receives both the background colour and the
     * visibility call.
     */
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final View.OnClickListener retryClickListener;

    public RetryButtonBinding(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }

    private RetryButtonBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // One observed local field (the error); bindings[1] is the retry button and bindings[0] is
        // the root.
        super(bindingComponent, root, 1,
                (Button) bindings[1]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 389, 361 and 356 are unboxed into primitive setters, so a null value for them throws
        // NullPointerException; unknown ids return false.
        if (389 == variableId) {
            setRetryCount((Integer) variable);
        }
        else if (361 == variableId) {
            setDarkMode((Boolean) variable);
        }
        else if (356 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (170 == variableId) {
            setError((DataError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryCount(int RetryCount) {
        // The count is stored in errorCode, and its bit 0x2 belongs only to the visibility mask
        // 0x3b.
        this.errorCode = RetryCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(389);
        super.requestRebind();
    }
    public void setDarkMode(boolean DarkMode) {
        // The flag is stored in isRetryEnabled, and its bit 0x4 is in mask 0x24, which recomputes
        // the background colour.
        this.isRetryEnabled = DarkMode;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    public void setLoading(boolean Loading) {
        // The flag is stored in isEnabled and reaches only the visibility call, through bit 0x8.
        this.isEnabled = Loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }
    public void setError(@Nullable DataError Error) {
        // Slot 0 observes the new error and stops observing the previous one; a null error only
        // removes the observer.
        updateRegistration(0, Error);
        this.dataError = Error;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.cylara.logic.model.DataError) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.cylara.logic.model.DataError Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int errorCode = this.errorCode;
        boolean isRetryEnabled = this.isRetryEnabled;
        boolean isEnabled = this.isEnabled;
        com.cylara.logic.model.DataError error = this.dataError;
        boolean errorVisible = false;
        int bgColor = 0;
        // 0x3b covers the all, 193, loading, retry-count and error bits; a null error gives
        // errorVisible false.
        if ((dirtyFlags & 0x3bL) != 0) {

                    if (error != null) {
                        // read error.visible
                        errorVisible = error.isVisible();
                    }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    if((dirtyFlags & 0x24L) != 0) {
                        if(isRetryEnabled) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // Example: isRetryEnabled true resolves colorPrimaryDark against
                    // containerLayout; false gives transparent; bgColor stays 0 only when this
                    // block is skipped, and then the background block with the same mask is
                    // skipped too.
                    bgColor = getColorFromResource(isRetryEnabled ? this.containerLayout : this.containerLayout,
                        (isRetryEnabled) ? R.color.colorPrimaryDark : android.R.color.transparent);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout,
                androidx.databinding.adapters.Converters.convertColorToDrawable(bgColor));
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // The adapter receives R.id.retry_button as a focus target, along with errorCode and
            // isEnabled.
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.setVisibilityWithFocusId(this.containerLayout,
                errorVisible, R.id.retry_button, errorCode, isEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The one listener is attached only on full invalidation, since it is final and never
            // replaced.
            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is ignored because only listener id 1 exists; a click with no error set does
        // nothing.
        boolean errorJavaLangObjectNull = false;
        com.cylara.logic.model.DataError error = this.dataError;



        errorJavaLangObjectNull = (error) != (null);
        if (errorJavaLangObjectNull) {


            error.retryTapped();
        }
    }
}
