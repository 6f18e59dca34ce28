/*
 * Dismisses the landing dialog it was built with, so any view it is set on works as a close
 * button.
 */
package com.cylara.nbctvapp.dialog.landing;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    final LandingDialog landingDialog;

    DismissClickListener(LandingDialog landingDialog) {
        this.landingDialog = landingDialog;
    }

    @Override
    public void onClick(View v) {
        landingDialog.dismiss();
    }
}
