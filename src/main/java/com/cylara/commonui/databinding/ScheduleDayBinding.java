/*
 * Binds a ScheduleDay to a frame holding a schedule list and an included loading indicator: a null
 * item list shows loading, while a non-null one is handed to the list and controls its visibility.
 * setScheduleDay observes the day in slot 0, and changes to the day or its scheduleItems property
 * set dirty bits that executeBindings turns into view updates. The included loading binding
 * follows this binding's invalidation, pending-state check, lifecycle owner and binding pass.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class ScheduleDayBinding extends ScheduleBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three view slots; include group 0 places the loading content layout inside view 0, the
        // FrameLayout root, and its binding lands in bindings[2].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"auth_button_loading_content"},
            new int[] {2},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @Nullable
    private final com.cylara.commonui.databinding.ThreeDotLoadingBinding2 mLoading;

    public ScheduleDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScheduleDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the ScheduleDay; bindings[1] is the list passed to the
        // base class as schedule_list.
        super(bindingComponent, root, 1
            , (com.cylara.commonui.widgets.NBCRecyclerView) bindings[1]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLoading = (com.cylara.commonui.databinding.ThreeDotLoadingBinding2) bindings[2];
        // Contained, so the loading binding's rebind requests go through this binding.
        setContainedBinding(this.mLoading);
        this.schedule_list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full invalidation recomputes the loading state,
                // list contents and visibility; the included binding is invalidated too.
                mDirtyFlags = 0x4L;
        }
        mLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading binding counts as well, because executeBindingsOn runs it
        // within this binding's pass.
        if (mLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.scheduleDay is handled; any other id returns false.
        if (BR.scheduleDay == variableId) {
            setScheduleDay((com.cylara.logic.model.ScheduleDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScheduleDay(@Nullable com.cylara.logic.model.ScheduleDay ScheduleDay) {
        // Slot 0 now observes this day, so its property notifications reach onScheduleDayChange.
        updateRegistration(0, ScheduleDay);
        this.scheduleDay = ScheduleDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scheduleDay);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScheduleDayChange((com.cylara.logic.model.ScheduleDay) observable, fieldId);
        }
        return false;
    }
    private boolean onScheduleDayChange(com.cylara.logic.model.ScheduleDay ScheduleDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A scheduleItems change sets its own bit 0x2, but 0x1, 0x2 and 0x4 all fall inside mask
        // 0x7, so it leads to the same full recomputation as a new day.
        if (fieldId == BR.scheduleItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        com.cylara.logic.model.ScheduleDay scheduleDay = this.scheduleDay;
        java.util.List<com.cylara.logic.model.Schedule> scheduleDayScheduleItems = null;
        boolean contentJavaLangObjectNullEmpty = false;
        boolean cContentJavaLangObjectNull = false;
        boolean loadingJavaLangObjectNull = false;
        boolean contentJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    // With a null day the items stay null and are treated like items not yet
                    // loaded.
                    if (scheduleDay != null) {
                        // read scheduleDay.scheduleItems
                        scheduleDayScheduleItems = scheduleDay.getScheduleItems();
                    }
                // Example: null items give loading true and list flag false; any non-null list,
                // even an empty one, gives loading false and list flag true.
                contentJavaLangObjectNull = (scheduleDayScheduleItems) != (null);


                cContentJavaLangObjectNull = (scheduleDayScheduleItems) == (null);


                loadingJavaLangObjectNull = (cContentJavaLangObjectNull) ? (true) : (false);
                contentJavaLangObjectNullEmpty = (contentJavaLangObjectNull) ? (true) : (false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The loading flag goes to the included binding, the items, possibly null, go to
            // bindSchedules, and the list's visibility comes from the non-null flag.
            this.mLoading.setLoading(loadingJavaLangObjectNull);
            com.cylara.commonui.schedule.ScheduleBindings.bindSchedules(this.schedule_list, scheduleDayScheduleItems);
            this.schedule_list.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(contentJavaLangObjectNullEmpty));
        }
        // Runs after setLoading so the included layout applies the new loading state in this same
        // pass.
        executeBindingsOn(mLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleDay
        flag 1 (0x2L): scheduleDay.scheduleItems
        flag 2 (0x4L): null
    flag mapping end*/
}
