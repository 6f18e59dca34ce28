package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class ScheduleBindingBase extends ViewDataBinding {
    @NonNull
    public final com.cylara.commonui.widgets.NBCRecyclerView schedule_list;
    /**
     * No setter is declared here, so subclasses assign scheduleDay. It stays null until then.
     */
    @Bindable
    protected com.cylara.logic.model.ScheduleDay scheduleDay;

    /**
     * The list view is final, so it is the same view for the binding's whole life.
     */
    protected ScheduleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.cylara.commonui.widgets.NBCRecyclerView schedule_list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.schedule_list = schedule_list;
    }
}
