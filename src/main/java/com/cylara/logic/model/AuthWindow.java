package com.cylara.logic.model;

import org.parceler.Parcel;

import java.util.Date;
import java.util.List;

/**
 * One entitlement window of a video: the period [start, end] in which the video may be played
 * under the entitlement named by type.
 */
@Parcel
public class AuthWindow {
    Date start;
    Date end;
    String type;

    public AuthWindow() {
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * True when now lies within this window, bounds included. A window without a start or an end
     * never holds.
     */
    public boolean contains(Date now) {
        // Bounds are inclusive. With start 10:00 and end 11:00, both 10:00 and 11:00 hold but
        // 11:00:01 does not. A null now throws once both bounds are set.
        return start != null && end != null && !now.before(start) && !now.after(end);
    }

    /**
     * True when the current time lies within at least one of the windows; false for a null or
     * empty list.
     */
    public static boolean hasPeriodInAuthWindow(List<AuthWindow> windows) {
        if (windows == null) {
            return false;
        }
        // All windows are checked against the same instant.
        Date now = new Date();
        for (AuthWindow window : windows) {
            // Null entries in the list are skipped.
            if (window != null && window.contains(now)) {
                return true;
            }
        }
        return false;
    }
}
