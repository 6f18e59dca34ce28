/*
 * Builds the live guide table from a GuideSection. Time-slot labels become the columns, each
 * schedule that has programs becomes a row of cells, and the stream list is filtered by the same
 * indices so row headers stay aligned with their cell rows. addProgramsToRows must run before
 * addStreamsToRows because it fills rowsToIgnore, the set the second one filters by. The first
 * program of each kept row is marked as on now, with its time-left text and progress. A new
 * LiveGuideTableAdapter is then installed and filled.
 */
package com.cylara.nbctvapp.liveguide.ui;

import android.content.Context;

import androidx.databinding.BindingAdapter;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.TimeUtils;
import com.cylara.commonui.components.ui.player.live.guide.LiveGuideBindingAdapter;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideScheduleItem;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveGuideBindingAdapter2 {

    @BindingAdapter({"liveGuideScheduleSectionBindingTv", "liveGuideEventsSubject", "cellFocusChangeEvent"})
    public static void bindLiveGuide(TableView tableView, GuideSection section,
                                     LiveGuideEventsSubject liveGuideEventsSubject,
                                     ContentHolder listener) {
        // If the section, its guide data or its schedules are null, nothing is bound and the table
        // keeps whatever adapter it already had.
        if (section != null && section.getGuideData() != null && section.getGuideData().getSchedules() != null) {

            List<String> columns = section.getGuideData().getSlots();
            List<GuideStreamItem> rows = new ArrayList<>();
            List<List<GuideProgramItem>> cellItems = new ArrayList<>();
            Set<Integer> rowsToIgnore = new HashSet<>();

            addProgramsToRows(section.getGuideData().getSchedules(), cellItems, rowsToIgnore, tableView.getContext());
            addStreamsToRows(section.getGuideData().getStreams(), rows, rowsToIgnore);

            tableView.setHasFixedWidth(true);
            // The disabled set is indexed by the full stream list, so it is mapped onto the rows
            // that remain once rows have been dropped.
            tableView.setDisabledRows(LiveGuideBindingAdapter.toDisplayedRows(getDisabledRows(section), rowsToIgnore));

            AbstractTableAdapter<String, GuideStreamItem, GuideProgramItem> tableViewAdapter = new LiveGuideTableAdapter(tableView.getContext(),
                    liveGuideEventsSubject,
                    listener);
            tableView.setAdapter(tableViewAdapter);
            tableViewAdapter.setAllItems(columns, rows, cellItems);
        }
    }

    /**
     * Walks the schedules by index and adds each usable program list to cellItems, mutating the
     * programs in place. For example, schedules [A with 2 programs, B with null data, C with 1
     * program] give cellItems [A's list, C's list] and rowsToIgnore {1}.
     */
    private static void addProgramsToRows(List<GuideScheduleItem> schedules, List<List<GuideProgramItem>> cellItems,
                                          Set<Integer> rowsToIgnore, Context context) {
        for (int i = 0; i < schedules.size(); i++) {
            GuideScheduleItem scheduleItem = schedules.get(i);
            if (scheduleItem != null && scheduleItem.getData() != null && scheduleItem.getData().getPrograms() != null &&
                    scheduleItem.getData().getPrograms().size() != 0) {
                List<GuideProgramItem> actualPrograms = scheduleItem.getData().getPrograms();

                // If the first program has no data, the row is still added, but no program in it
                // is marked on now or given a row position.
                if (actualPrograms.get(0).getData() != null) {
                    actualPrograms.get(0).getData().setOnNow(true);

                    for (GuideProgramItem programItem : scheduleItem.getData().getPrograms()) {
                        if (programItem != null && programItem.getData() != null)
                            programItem.getData().setRowPosition(i);
                    }

                    Date endDate = actualPrograms.get(0).getData().getEndTime();
                    Date startDate = actualPrograms.get(0).getData().getStartTime();

                    // Builds the text as the minutes until the first program ends, a space, then
                    // the localized "min left" string.
                    actualPrograms.get(0).getData().setTimeLeftTitle(TimeUtils.minutesUntil(endDate) + " " + context.getResources().getString(R.string.min_left));
                    // The end time is passed before the start time; the progress value is stored
                    // on the first program only.
                    actualPrograms.get(0).getData().setProgress(TimeUtils.getProgressFraction(endDate, startDate));
                }

                cellItems.add(scheduleItem.getData().getPrograms());
            } else {
                rowsToIgnore.add(i);
            }
        }
    }

    /**
     * Keeps each stream whose index is not in rowsToIgnore. For example, streams [s0, s1, s2] with
     * {1} give rows [s0, s2]. Indices past the end of the schedule list are never in the set, so
     * any extra streams are kept.
     */
    private static void addStreamsToRows(List<GuideStreamItem> streams, List<GuideStreamItem> rows, Set<Integer> rowsToIgnore) {
        for (int i = 0; i < streams.size(); i++) {
            if (!rowsToIgnore.contains(i)) {
                rows.add(streams.get(i));
            }
        }
    }

    /**
     * Returns null when not-in-package messaging is turned off. Otherwise it returns the indices,
     * in the full stream list, of streams whose resource id the auth manager does not authorize.
     * Null streams and streams without data are never disabled.
     */
    private static Set<Integer> getDisabledRows(GuideSection section) {

        if (!LaunchDarklyManager2.isNotInPackageMessagingEnabled()) {
            return null;
        }

        Set<Integer> rowsToDisable = new HashSet<>();

        for (int i = 0; i < section.getGuideData().getStreams().size(); i++) {
            GuideStreamItem currentItem = section.getGuideData().getStreams().get(i);
            if (currentItem != null && currentItem.getData() != null) {
                if (!CloudPathManager.getInstance().getAuthManager().isResourceAuthorized(currentItem.getData().getResourceId())) {
                    rowsToDisable.add(i);
                }
            }
        }

        return rowsToDisable;
    }
}
