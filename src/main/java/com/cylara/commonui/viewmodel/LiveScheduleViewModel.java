/*
 * Holds the bindable state of the live schedule sheet: each setter stores its value and then
 * notifies the binding of that one property, so the layout redraws only what changed. The close
 * action is not bindable; the view calls onCloseClicked, which forwards to the listener the owner
 * set through setCloseListener.
 */
package com.cylara.commonui.viewmodel;

import androidx.databinding.Bindable;

import com.cylara.commonui.BR;
import com.cylara.logic.model.Schedule;

import java.util.List;

/**
 * The live schedule sheet: one day's schedule for a station, with its logo and a close action.
 */
public class LiveScheduleViewModel extends LoadableViewModel {

    private String stationLogoUrl;
    private String day;
    private List<Schedule> schedules;
    private boolean landscape;
    private CloseListener closeListener;

    public interface CloseListener {
        void onClose();
    }

    @Bindable
    public String getStationLogoUrl() {
        return stationLogoUrl;
    }

    public void setStationLogoUrl(String stationLogoUrl) {
        this.stationLogoUrl = stationLogoUrl;
        notifyPropertyChanged(BR.stationLogoUrl);
    }

    @Bindable
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
        notifyPropertyChanged(BR.day);
    }

    @Bindable
    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
        notifyPropertyChanged(BR.schedules);
    }

    @Bindable
    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        notifyPropertyChanged(BR.landscape);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Does nothing when no listener has been set, so a click that comes before setCloseListener is
     * dropped rather than failing.
     */
    public void onCloseClicked() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
