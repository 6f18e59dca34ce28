/*
 * Shared event source for the live guide, holding LiveData for guide visibility and the selected
 * program plus that program's row position. Visibility starts as SHOW and toggles between SHOW and
 * HIDE.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.data.model.api.bff.GuideProgramItem;

public class LiveGuideEventsSubject {

    private MutableLiveData<LiveGuideEvent> showHideEvents = new MutableLiveData<>();
    private MutableLiveData<GuideProgramItem> selectedRow = new MutableLiveData<>();
    /**
     * Stays -1 until a program is first selected.
     */
    private int selectedRowPosition = -1;

    public LiveGuideEventsSubject() {
        showHideEvents.setValue(LiveGuideEvent.SHOW);
    }

    public void selectRow(GuideProgramItem program) {
        // Position is stored before the value is set, so observers notified by setValue already
        // read the new row.
        selectedRowPosition = program.getData().getRowPosition();
        selectedRow.setValue(program);
    }

    public LiveData<GuideProgramItem> getSelectedRow() {
        return selectedRow;
    }

    public LiveData<LiveGuideEvent> getVisibilityEvents() {
        return showHideEvents;
    }

    /**
     * LiveData setValue must be called on the main thread, and active observers see each change
     * right away.
     */
    public void hide() {
        showHideEvents.setValue(LiveGuideEvent.HIDE);
    }

    public void show() {
        showHideEvents.setValue(LiveGuideEvent.SHOW);
    }

    public void toggleGuide() {
        toggleVisibility();
    }

    public void toggleVisibility() {
        if (showHideEvents.getValue() == null) {
            show();
        } else {
            if (showHideEvents.getValue() == LiveGuideEvent.SHOW) {
                hide();
            } else if (showHideEvents.getValue() == LiveGuideEvent.HIDE) {
                show();
            }
        }
    }

    public int getSelectedRowPosition() {
        return selectedRowPosition;
    }
}
