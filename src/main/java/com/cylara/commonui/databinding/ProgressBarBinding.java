/*
 * Draws a two-segment bar inside a container from two inputs: an on/off flag and a fraction. Each
 * setter stores its value, sets its own bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * invalidateAll sets a separate bit that both update blocks test, so the first pass after
 * construction writes every view.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;

public class ProgressBarBinding extends ItemStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout barContainer;
    @NonNull
    private final android.view.View filledSegment;
    @NonNull
    private final android.view.View emptySegment;

    /**
     * Bit 0x1 marks active, 0x2 marks fraction and 0x4 forces a full rebind. The starting value of
     * all ones is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the container at index 0 and the two segments at 1 and 2. There
        // are no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // The count of zero matches this binding registering no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.barContainer = (android.widget.LinearLayout) bindings[0];
        this.barContainer.setTag(null);
        this.filledSegment = (android.view.View) bindings[1];
        this.filledSegment.setTag(null);
        this.emptySegment = (android.view.View) bindings[2];
        this.emptySegment.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit already passes both masks in
            // executeBindings and so covers any pending bits.
            dirtyFlags = 0x4L;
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
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout. A null value for either known id throws when it is unboxed to boolean or float.
        boolean variableSet = true;
        if (BR.active == variableId) {
            setActive((boolean) variable);
        }
        else if (BR.fraction == variableId) {
            setFraction((float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Override
    public void setFraction(float Fraction) {
        this.fraction = Fraction;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fraction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean active = this.active;
        java.lang.String stateFractionFloatToStringBoxed = null;
        float Fraction = fraction;
        float stateFractionOneMinusState = 0f;

        // Mask 0x6 is fraction or full rebind. Example: a fraction of 0.25 gives the description
        // "0.25", a filled alpha of 0.25 and an empty alpha of 0.75, so the two alphas always add
        // up to one.
        if ((dirtyFlags & 0x6L) != 0) {


                // read String.valueOf(fraction)
                stateFractionFloatToStringBoxed = (java.lang.String.valueOf(Fraction));
                // read (1) - (fraction)
                stateFractionOneMinusState = (1) - (Fraction);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setContentDescription exists only from API level 4, so builds for older platforms
            // skip it.
            if (getBuildSdkInt() >= 4) {
                this.barContainer.setContentDescription(stateFractionFloatToStringBoxed);
            }
            com.cylara.commonui.adapters3.AlphaAdapter.setAlpha(this.filledSegment, Fraction);
            com.cylara.commonui.adapters3.AlphaAdapter.setAlpha(this.emptySegment, stateFractionOneMinusState);

        }
        // Mask 0x5 is active or full rebind, so a change to fraction alone leaves visibility
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.barContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(active));
        }
    }

    public void setProgressShouldShow(boolean ProgressShouldShow) {
        this.progressShouldShow = ProgressShouldShow;
    }

    public void setProgressPercent(float ProgressPercent) {
        this.progressPercent = ProgressPercent;
    }

    public void setProgressVisible(boolean ProgressVisible) {
        this.progressVisible = ProgressVisible;
    }

    public void setProgress(float Progress) {
        this.progress = Progress;
    }

    public void setShowProgress(boolean ShowProgress) {
        this.showProgress = ShowProgress;
    }

    public void setPercentViewed(float PercentViewed) {
        this.percentViewed = PercentViewed;
    }

    public void setShouldShowProgress(boolean ShouldShowProgress) {
        this.shouldShowProgress = ShouldShowProgress;
    }
}
