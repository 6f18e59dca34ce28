/*
 * Data-bound model of one schedule entry; views read it through the @Bindable getters. Only the
 * setters for title, live and onClickListener call notifyPropertyChanged, so bound views refresh
 * on those changes alone. startTimeText, startTimeSuffix, infoLine, expandable, audioDescription
 * and program have no setter in this class.
 */
package com.cylara.logic.model;

import android.view.View;

import androidx.databinding.Bindable;

import com.cylara.logic.BR;
import com.cylara.logic.jsonapi.Resource;

import java.util.Date;

/**
 * One entry of a station's schedule (an API resource): title, start and end time, info line, whether it is on now and
 * whether its card expands to the program details.
 */
public class Schedule extends Resource {
    private String title;
    private String startTimeText;
    private String startTimeSuffix;
    private Date startTime;
    private Date endTime;
    private String infoLine;
    private boolean live;
    private boolean expandable;
    private boolean audioDescription;
    private Program program;
    /**
     * Transient, so it is left out of any serialization of the entry and must be set again on each
     * new instance.
     */
    private transient View.OnClickListener onClickListener;

    @Bindable
    public String getTitle() { return title; }
    /**
     * Notifying BR.title makes views bound to the title redraw with the new value.
     */
    public void setTitle(String title) { this.title = title; notifyPropertyChanged(BR.title); }

    @Bindable
    public String getStartTimeText() { return startTimeText; }

    @Bindable
    public String getStartTimeSuffix() { return startTimeSuffix; }

    public Date getStartTime() { return startTime; }
    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public Date getEndTime() { return endTime; }
    public void setEndTime(Date endTime) { this.endTime = endTime; }

    @Bindable
    public String getInfoLine() { return infoLine; }

    @Bindable
    public boolean isLive() { return live; }
    /**
     * Notifies BR.live so a bound "on now" marker follows the new value.
     */
    public void setLive(boolean live) { this.live = live; notifyPropertyChanged(BR.live); }

    @Bindable
    public boolean isExpandable() { return expandable; }

    @Bindable
    public boolean isAudioDescription() { return audioDescription; }

    @Bindable
    public Program getProgram() { return program; }

    @Bindable
    public View.OnClickListener getOnClickListener() { return onClickListener; }
    /**
     * Notifying lets a view bound to the listener pick up the new one.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) { this.onClickListener = onClickListener; notifyPropertyChanged(BR.onClickListener); }
}
