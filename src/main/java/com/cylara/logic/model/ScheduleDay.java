package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;


import java.util.List;

/**
 * One day of a station's schedule with its entries.
 */
public class ScheduleDay extends BaseObservable {
    private List<Schedule> scheduleItems;

    /**
     * Returns the list itself, not a copy, so callers share it with this day.
     */
    @Bindable
    public List<Schedule> getScheduleItems() { return scheduleItems; }
}
