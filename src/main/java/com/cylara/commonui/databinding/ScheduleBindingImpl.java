/*
 * Binds a live schedule screen to a LiveScheduleViewModel that is itself observable. The setter
 * registers it as local field 0, and onScheduleFieldChanged maps each property change to its own
 * dirty bit so only the affected view is rebound. The binding also owns an included loading layout
 * (mboundView6) whose invalidation, pending state, lifecycle owner and execution follow this
 * binding's. Clicks on the schedule container go through an IndexedClickListener that calls
 * onItemClick, which asks the view model to close.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class ScheduleBindingImpl extends LiveScheduleBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included auth_button_loading_content layout hangs off the root (index 0), and its
        // binding goes into slot 6 of the 7 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"auth_button_loading_content"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextSwitcher mboundView3;
    @Nullable
    private final com.cylara.commonui.databinding.AuthButtonLoadingBinding mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // status bit flag
    private long mDirtyFlags = -1L;

    public ScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 bound objects; slot 6 holds the included layout's binding rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: index 0 is the view model itself.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylara.commonui.widgets.NBCRecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.scheduleContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.cylara.commonui.databinding.AuthButtonLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextSwitcher) bindings[3];
        this.mboundView3.setTag(null);
        this.scheduleList.setTag(null);
        this.scheduleImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so all views refresh. The
                // included layout is invalidated too, since its loading state is pushed from here.
                mDirtyFlags = 0x40L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.scheduleViewModel == variableId) {
            setScheduleViewModel((com.cylara.commonui.viewmodel.LiveScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleViewModel(@Nullable com.cylara.commonui.viewmodel.LiveScheduleViewModel mScheduleViewModel) {
        // Observes the new view model as field 0 before storing it, so its property changes reach
        // onScheduleFieldChanged.
        updateRegistration(0, mScheduleViewModel);
        this.mScheduleViewModel = mScheduleViewModel;
        synchronized(this) {
            // 0x1 stands for the whole view model and is included in every per-property mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scheduleViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScheduleFieldChanged((com.cylara.commonui.viewmodel.LiveScheduleViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scheduleViewModelDay = null;
        boolean scheduleViewModelFinishedLoadingNot = false;
        com.cylara.commonui.viewmodel.LiveScheduleViewModel mScheduleViewModel = this.mScheduleViewModel;
        java.lang.String scheduleViewModelStationLogoUrl = null;
        java.util.List scheduleViewModelSchedules = null;
        boolean scheduleViewModelFinishedLoading = false;
        boolean scheduleViewModelLandscape = false;

        // 0x7f is the union of all seven bits. Each property mask is its own bit plus 0x1 and
        // 0x40. For example, a BR.day change sets 0x4, which matches only 0x45, so only the day
        // text is reread and set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null view model, finishedLoading stays false, so the included layout
                    // is told loading is true.
                    if (mScheduleViewModel != null) {
                        // read scheduleViewModel.finishedLoading
                        scheduleViewModelFinishedLoading = mScheduleViewModel.isFinishedLoading();
                    }

                    // read !scheduleViewModel.finishedLoading
                    scheduleViewModelFinishedLoadingNot = !scheduleViewModelFinishedLoading;
            }
            if ((dirtyFlags & 0x49L) != 0) {


                    if (mScheduleViewModel != null) {
                        // read scheduleViewModel.stationLogoUrl
                        scheduleViewModelStationLogoUrl = mScheduleViewModel.getStationLogoUrl();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                    if (mScheduleViewModel != null) {
                        // read scheduleViewModel.day
                        scheduleViewModelDay = mScheduleViewModel.getDay();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (mScheduleViewModel != null) {
                        // read scheduleViewModel.schedules
                        scheduleViewModelSchedules = mScheduleViewModel.getSchedules();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {


                    // A null view model reads landscape as false.
                    if (mScheduleViewModel != null) {
                        // read scheduleViewModel.landscape
                        scheduleViewModelLandscape = mScheduleViewModel.isLandscape();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.scheduleContainer.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Loading is shown while the view model has not finished loading.
            this.mboundView6.setLoading(scheduleViewModelFinishedLoadingNot);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView2.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(scheduleViewModelLandscape));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView3.setText(scheduleViewModelDay);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // With no view model the list is null and is handed on as null.
            com.cylara.commonui.schedule.ScheduleBindings.bindSchedules(this.scheduleList, scheduleViewModelSchedules);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.cylara.commonui.adapters3.ImageUrlBindingAdapter.loadFitCenterImage(this.scheduleImage, scheduleViewModelStationLogoUrl, null);
        }
        // Runs the included binding's own pending update after setLoading has marked it, in the
        // same pass.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        com.cylara.commonui.viewmodel.LiveScheduleViewModel mScheduleViewModel = this.mScheduleViewModel;


        // null check
        boolean scheduleViewModelJavaLangObjectNull = false;

        // sourceId is not checked, because only one callback (id 1) exists. A click with no view
        // model set does nothing.
        scheduleViewModelJavaLangObjectNull = (mScheduleViewModel) != (null);
        if (scheduleViewModelJavaLangObjectNull) {



            mScheduleViewModel.onCloseClicked();
        }
    }

    private boolean onScheduleFieldChanged(com.cylara.commonui.viewmodel.LiveScheduleViewModel mScheduleViewModel, int fieldId) {
        // BR._all means the whole model changed; bit 0x1 is in every mask, so every bound property
        // is reread.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.landscape) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.day) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.stationLogoUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.schedules) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.finishedLoading) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id returns false and causes no rebind.
        return false;
    }
}
