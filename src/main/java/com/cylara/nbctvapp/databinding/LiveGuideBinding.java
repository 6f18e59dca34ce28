/*
 * Binds one live-guide cell: a GuideProgramItem's details fill the logo, title, subtitle, rating,
 * time-left text and on-now progress, a width value sizes the root view, and the program together
 * with a NowPlayingState drives cell focus. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose mask matches. Clicks on the root reach onItemClick, which
 * forwards the current program to the events subject. The included progress binding shares the
 * lifecycle owner, invalidation and pending checks, and runs at the end of every pass.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.databinding.LiveGuideOnNowProgressBinding;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.data.model.api.bff.GuideProgramData;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.liveguide.ui.CellFocusBindingAdapter;
import com.cylara.nbctvapp.ui.liveguide.view.state.NowPlayingState;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LiveGuideBinding extends LiveGuideItemBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 1, the on-now container, holds an included progress layout whose
        // binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"live_guide_on_now_progress"},
                new int[] {7},
                new int[] {R.layout.live_guide_on_now_progress});
        // Slots 8 and 9 are found by view id rather than by tag, and the private constructor
        // passes them on as the background view and the data container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.cpc.core.R.id.background, 8);
        sViewsWithIds.put(R.id.data_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached to the root only when executeBindings sees bit
     * 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public LiveGuideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field id, 0, that onFieldChange handles: the included
        // progress binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (LiveGuideOnNowProgressBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags used to find views during mapping are cleared; setRootTag then links the root view
        // back to this binding.
        this.logo.setTag(null);
        this.onNowContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rating.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 flags with 0x20 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask executeBindings tests (0x34, 0x24, 0x28, 0x20), so an
                // invalidation redraws program views, width, click listener and focus in one pass.
                mDirtyFlags = 0x20L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included progress binding counts as pending here too.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an unknown id returns false and changes
        // nothing, while a value of the wrong type makes the cast throw.
        if (36 == variableId) {
            setEventsSubject((LiveGuideEventsSubject) variable);
        }
        else if (128 == variableId) {
            setProgramData((GuideProgramItem) variable);
        }
        else if (160 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (367 == variableId) {
            setNowPlayingState((NowPlayingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventsSubject(@Nullable LiveGuideEventsSubject EventsSubject) {
        // No branch of executeBindings tests bit 0x2; the subject is read only when a click
        // arrives.
        this.mEventsSubject = EventsSubject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setProgramData(@Nullable GuideProgramItem ProgramData) {
        this.mProgram = ProgramData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Stored in mIndex with bit 0x8; since 0x8 & 0x28 is nonzero while 0x8 & 0x24 and 0x8 & 0x34
     * are zero, only the root width is reapplied.
     */
    public void setWidth(int Width) {
        this.mIndex = Width;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setNowPlayingState(@Nullable NowPlayingState NowPlayingState) {
        // Bit 0x10 matches only mask 0x34, so a new state reruns bindCellFocus without rereading
        // program details, which need a 0x24 bit.
        this.mViewModel = NowPlayingState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((LiveGuideOnNowProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(LiveGuideOnNowProgressBinding Progress, int fieldId) {
        // Only field id 0 from the progress binding sets bit 0x1; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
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
            // Flags are copied and cleared under the lock, so setter calls made during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once; the defaults below (0, false, null) are what the views receive
        // when the program or its data is null.
        GuideProgramItem programData = mProgram;
        int widthValue = mIndex;
        NowPlayingState nowPlayingState = mViewModel;
        float programProgress = 0.0F;
        boolean programOnNow = false;
        boolean programEpisodeDataAvailable = false;
        boolean programHasRating = false;
        String programTimeLeftTitle = null;
        BffImage programImage = null;
        String programTitle = null;
        String programRatingWithAdvisories = null;
        String programEpisodeData = null;
        // Runs only when a 0x24 bit is set (new program or full invalidation); the 0x34 test adds
        // nothing beyond that. Example: flags 0x10 skip it, and the views below are then not
        // touched either.
        if (((dirtyFlags & 0x34L) != 0) && ((dirtyFlags & 0x24L) != 0)) {
            GuideProgramData programDetails = null;
            if (programData != null) {
                programDetails = programData.getData();
            }
            if (programDetails != null) {
                programTimeLeftTitle = programDetails.getTimeLeftTitle();
                programOnNow = programDetails.isOnNow();
                programImage = programDetails.getImage();
                programTitle = programDetails.getProgramTitle();
                programRatingWithAdvisories = programDetails.getRatingWithAdvisories();
                programEpisodeDataAvailable = programDetails.isEpisodeDataAvailable();
                programEpisodeData = programDetails.getEpisodeData();
                programProgress = programDetails.getProgress();
            }
            // Rating shows only for non-null rating text; with no details it stays null, so false
            // is passed to booleanToVisibility.
            programHasRating = programRatingWithAdvisories != null;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageBindingAdapter.setBffImage(this.logo, programImage, null, false);
            this.onNowContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(programOnNow));
            TextViewBindingAdapter.setText(this.mboundView3, programTimeLeftTitle);
            this.progress.setAlphaValue(programProgress);
            TextViewBindingAdapter.setText(this.rating, programRatingWithAdvisories);
            this.rating.setVisibility(BooleanConversionAdapters.booleanToVisibility(programHasRating));
            TextViewBindingAdapter.setText(this.subtitle, programEpisodeData);
            this.subtitle.setVisibility(BooleanConversionAdapters.booleanToVisibility(programEpisodeDataAvailable));
            TextViewBindingAdapter.setText(this.title, programTitle);
        }
        // Root width follows setWidth (0x8) or a full invalidation (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            VisibilityBindingAdapters.setLayoutWidth(this.mboundView0, widthValue);
        }
        // The listener never changes after construction, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Uses the program and state read from the fields, so focus stays current even when
            // the details block above was skipped.
            CellFocusBindingAdapter.bindCellFocus(this.mboundView0, this.background, this.container, this.title, programData, nowPlayingState);
        }
        // Runs the included progress binding after setAlphaValue has handed it the progress value.
        executeBindingsOn(progress);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        LiveGuideEventsSubject eventsSubjectValue = mEventsSubject;
        GuideProgramItem programData = mProgram;
        // Local copies keep the null check and the call on the same objects; with no subject the
        // click does nothing, and a null program is passed through as is.
        if (eventsSubjectValue != null) {
            eventsSubjectValue.selectRow(programData);
        }
    }
}
