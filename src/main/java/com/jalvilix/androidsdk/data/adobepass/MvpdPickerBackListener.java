package com.jalvilix.androidsdk.data.adobepass;

import android.view.View;

import com.jalvilix.androidsdk.util.AnvtLog;

/**
 * Event listener for clicks on the back arrow button in the MVPD selection activity.
 */
class MvpdPickerBackListener implements
        View.OnClickListener
{

    final MvpdPickerActivity picker;

    /**
     * Constructor
     * @param picker Enclosing MvpdPickerActivity
     */
    MvpdPickerBackListener(MvpdPickerActivity picker)
    {
        this.picker = picker;
    }

    @Override
    public void onClick(View view)
    {
        AnvtLog.d("MvpdPickerActivity", "back icon is pressed.");
        // Clearing the selection before finishing tells the manager that the user left without
        // picking a provider.
        picker.adobePassManager.setSelectedMVPD(null);
        picker.finish();
    }
}
