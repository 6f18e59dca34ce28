/*
 * Data-binding adapter that turns a guide section into the rows, time-slot columns and program
 * cells of a TableView. It first walks the schedules, dropping those with no programs and
 * recording their indices, then keeps only the streams at the remaining indices so stream i and
 * schedule i stay paired. When a feature flag allows it, rows of unauthorized streams are found on
 * the unfiltered list and shifted onto the displayed rows. Finally a new table adapter is
 * installed and filled with slots, streams and program lists.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.BindingAdapter;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideScheduleItem;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.logic.managers.LaunchDarklyManager2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveGuideBindingAdapter {

    /**
     * Runs when either bound attribute changes, and returns without touching the table while the
     * section, its guide data or its schedules are missing.
     */
    @BindingAdapter(value = {"liveGuideScheduleSectionBindingMobile", "liveGuideEventsSubject"})
    public static void bindLiveGuide(TableView table, GuideSection section, LiveGuideEventsSubject eventsSubject) {
        if (section == null || section.getGuideData() == null || section.getGuideData().getSchedules() == null) {
            return;
        }

        List<String> slots = section.getGuideData().getSlots();
        List<GuideStreamItem> streams = new ArrayList<>();
        List<List<GuideProgramItem>> guideSchedules = new ArrayList<>();
        Set<Integer> emptySchedulePositions = new HashSet<>();

        // Must run before the stream filter, which reads the empty positions this call fills.
        collectPrograms(section.getGuideData().getSchedules(), guideSchedules, emptySchedulePositions);
        addStreamsNotInSet(section.getGuideData().getStreams(), streams, emptySchedulePositions);

        table.setHasFixedWidth(true);

        // Disabled rows are found against the unfiltered stream list and then mapped onto the
        // displayed rows, skipping streams that were dropped.
        Set<Integer> disabledRows = toDisplayedRows(getDisabledRowIndices(section), emptySchedulePositions);
        table.setDisabledRows(disabledRows);

        // A new adapter is built on each call, and setAllItems runs only after it is attached to
        // the table.
        AbstractTableAdapter<String, GuideStreamItem, GuideProgramItem> adapter = new LiveGuideTableAdapter(table.getContext(), eventsSubject);
        table.setAdapter(adapter);
        adapter.setAllItems(slots, streams, guideSchedules);


    }

    /**
     * Maps row indices of the unfiltered stream list onto the displayed rows; null stays null.
     */
    public static Set<Integer> toDisplayedRows(Set<Integer> sourceRows, Set<Integer> emptySchedulePositions) {
        if (sourceRows == null) {
            return null;
        }
        Set<Integer> displayedRows = new HashSet<>();
        for (Integer row : sourceRows) {
            if (emptySchedulePositions.contains(row)) {
                continue;
            }
            // Each dropped row above this one moves it up by one: with dropped rows {1, 3}, source
            // row 4 becomes displayed row 2, while rows 1 and 3 are skipped.
            int shift = 0;
            for (Integer empty : emptySchedulePositions) {
                if (empty < row) {
                    shift++;
                }
            }
            displayedRows.add(row - shift);
        }
        return displayedRows;
    }

    /**
     * Keeps source streams whose index is not in the empty set, in their original order; it
     * assumes the stream list lines up with the schedule list by index.
     */
    private static void addStreamsNotInSet(List<GuideStreamItem> sourceStreams, List<GuideStreamItem> newStreams, Set<Integer> emptySchedulePositions) {
        for (int i = 0; i < sourceStreams.size(); i++) {
            if (!emptySchedulePositions.contains(i)) {
                newStreams.add(sourceStreams.get(i));
            }
        }
    }

    /**
     * Iterates through each schedule item and collects their programs.
     * Any schedule with no programs is ignored.
     *
     * @param schedules            Input list of schedules.
     * @param programListBySchedule Output list of program lists.
     * @param emptySchedulePositions Set to collect indices of streams that have
     *                             no programs available.
     */
    private static void collectPrograms(
            List<GuideScheduleItem> schedules,
            List<List<GuideProgramItem>> programListBySchedule,
            Set<Integer> emptySchedulePositions) {
        for (int i = 0; i < schedules.size(); i++) {
            GuideScheduleItem scheduleItem = schedules.get(i);

            if (scheduleItem == null
                    || scheduleItem.getData() == null
                    || scheduleItem.getData().getPrograms() == null
                    || scheduleItem.getData().getPrograms().size() == 0) {
                emptySchedulePositions.add(i);
                continue;
            }
            // the first program of each schedule is the one airing now; it also remembers its row
            scheduleItem.getData().getPrograms().get(0).getData().setOnNow(true);
            // The stored position is the schedule's index in the unfiltered list, not its
            // displayed row, so the two differ once an earlier schedule was dropped.
            scheduleItem.getData().getPrograms().get(0).getData().setRowPosition(i);
            programListBySchedule.add(scheduleItem.getData().getPrograms());
        }
    }

    /**
     * Returns null rather than an empty set when the not-in-package flag is off, and that null
     * passes through toDisplayedRows to the table. Otherwise it collects each stream index whose
     * resource the auth manager reports as unauthorized; null entries are never disabled.
     */
    private static Set<Integer> getDisabledRowIndices(GuideSection section) {
        if (!LaunchDarklyManager2.isNotInPackageMessagingEnabled()) {
            return null;
        }

        Set<Integer> disabledRows = new HashSet<>();

        for (int i = 0; i < section.getGuideData().getStreams().size(); i++) {
            GuideStreamItem streamItem = section.getGuideData().getStreams().get(i);
            if (streamItem != null) {
                if (!CloudPathManager.getInstance().getAuthManager().isAuthorized(streamItem.getData().getResourceId())) {
                    disabledRows.add(i);
                }
            }
        }
        return disabledRows;
    }
}
