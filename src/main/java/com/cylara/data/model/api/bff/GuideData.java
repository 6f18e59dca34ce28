/*
 * Holds a schedule guide that Gson fills from JSON: an int slot duration, a list of slot strings,
 * a start Date, and lists of schedule items and stream items. The class only stores and returns
 * these values. equals and hashCode compare all five fields, and the list fields delegate to the
 * element types' own equals and hashCode.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GuideData implements Serializable {

    @SerializedName("slotDuration")
    private int slotDuration;

    @SerializedName("slots")
    private List<String> slots;

    /**
     * Date equality compares the exact millisecond instant, so two starts that print the same but
     * differ in milliseconds are unequal.
     */
    @SerializedName("start")
    private Date start;

    @SerializedName("schedules")
    private List<GuideScheduleItem> schedules;

    @SerializedName("streams")
    private List<GuideStreamItem> streams;

    /**
     * Subclass hook: equals calls other.canEqual(this), so equality holds only when both sides
     * accept each other's type.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof GuideData;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GuideData)) {
            return false;
        }
        GuideData other = (GuideData) obj;
        // slotDuration, a plain int, is compared first, so objects that differ there are rejected
        // before any list is walked.
        if (!other.canEqual(this) || getSlotDuration() != other.getSlotDuration()) {
            return false;
        }
        List<String> this$slots = getSlots();
        List<String> other$slots = other.getSlots();
        if (this$slots == null ? other$slots != null : !this$slots.equals(other$slots)) {
            return false;
        }
        Date this$start = getStart();
        Date other$start = other.getStart();
        if (this$start == null ? other$start != null : !this$start.equals(other$start)) {
            return false;
        }
        List<GuideScheduleItem> this$schedules = getSchedules();
        List<GuideScheduleItem> other$schedules = other.getSchedules();
        // List.equals checks sizes, then each pair in order with GuideScheduleItem.equals, so a
        // reordered schedule is unequal. streams below is checked the same way.
        if (this$schedules == null ? other$schedules != null : !this$schedules.equals(other$schedules)) {
            return false;
        }
        List<GuideStreamItem> this$streams = getStreams();
        List<GuideStreamItem> other$streams = other.getStreams();
        if (this$streams != null) {
            if (this$streams.equals(other$streams)) {
                return true;
            }
        } else if (other$streams == null) {
            return true;
        }
        return false;
    }

    public List<GuideScheduleItem> getSchedules() {
        return this.schedules;
    }

    public int getSlotDuration() {
        return this.slotDuration;
    }

    public List<String> getSlots() {
        return this.slots;
    }

    public Date getStart() {
        return this.start;
    }

    public List<GuideStreamItem> getStreams() {
        return this.streams;
    }

    /**
     * Same fields and order as equals. Each step adds the field's hash, or 43 for null, then
     * multiplies by 59.
     */
    public int hashCode() {
        int result = ((1 * 59) + getSlotDuration()) * 59;
        List<String> $slots = getSlots();
        result = (result + ($slots == null ? 43 : $slots.hashCode())) * 59;
        Date $start = getStart();
        result = (result + ($start == null ? 43 : $start.hashCode())) * 59;
        List<GuideScheduleItem> $schedules = getSchedules();
        result = (result + ($schedules == null ? 43 : $schedules.hashCode())) * 59;
        List<GuideStreamItem> $streams = getStreams();
        return (result + ($streams == null ? 43 : $streams.hashCode()));
    }

    public void setSchedules(List<GuideScheduleItem> schedules) {
        this.schedules = schedules;
    }

    public void setSlotDuration(int slotDuration) {
        this.slotDuration = slotDuration;
    }

    public void setSlots(List<String> slots) {
        this.slots = slots;
    }

    /**
     * Stores the caller's Date reference. Date is mutable, so changing that object later changes
     * this guide's equality and hash.
     */
    public void setStart(Date start) {
        this.start = start;
    }

    public void setStreams(List<GuideStreamItem> streams) {
        this.streams = streams;
    }

    public String toString() {
        return "GuideData(slotDuration=" + getSlotDuration() + ", slots=" + getSlots() + ", start=" + getStart() + ", schedules=" + getSchedules() + ", streams=" + getStreams() + ")";
    }
}
