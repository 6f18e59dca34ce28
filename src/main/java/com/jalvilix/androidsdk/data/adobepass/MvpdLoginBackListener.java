package com.jalvilix.androidsdk.data.adobepass;

import android.view.View;

/**
 * Event listener for clicks on the back arrow button in the MVPD login activity.
 */
class MvpdLoginBackListener implements
        View.OnClickListener
{

    final MvpdLoginActivity login;

    /**
     * Constructor
     * @param login Enclosing MvpdLoginActivity
     */
    MvpdLoginBackListener(MvpdLoginActivity login)
    {
        this.login = login;

    }

    @Override
    public void onClick(View view)
    {
        // Routes the arrow through the activity's own back handling, so it behaves the same as the
        // system back button.
        login.onBackPressed();
    }
}
