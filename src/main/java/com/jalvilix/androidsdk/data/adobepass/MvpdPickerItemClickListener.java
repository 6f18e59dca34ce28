package com.jalvilix.androidsdk.data.adobepass;

import android.view.View;
import android.widget.AdapterView;

/**
 * ArrayAdapter event for a user selecting a particular row (the associated view provides the content).
 */
class MvpdPickerItemClickListener implements
        AdapterView.OnItemClickListener
{
    final MvpdPickerActivity picker;

    MvpdPickerItemClickListener(MvpdPickerActivity picker)
    {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The row's tag is the ViewHolder that MvpdListAdapter.getView sets, so the entry comes
        // from the tapped row rather than from position, which counts section headers too.
        MvpdEntry mvpd = ((MvpdListAdapter.ViewHolder)view.getTag()).mvpd;
        // Looks the id up again among the enabled MVPDs instead of passing on the list entry
        // itself.
        picker.adobePassManager.setSelectedMVPD(picker.findEnabledMvpd(mvpd.getId()));
        picker.finish();
    }
}
