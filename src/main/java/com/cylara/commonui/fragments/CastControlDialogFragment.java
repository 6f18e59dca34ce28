/*
 * Dialog fragment that supplies a CastControlDialog, styled with Theme_CastControlPanel and shown
 * without a title bar, as the cast controller, and logs a fragment view on each resume; start and
 * stop only defer to the parent.
 */
package com.cylara.commonui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import com.cylara.commonui.StyleRes;
import com.cylara.logic.util.AppEventLog;

/**
 * Cast Control DialogFragment.
 */
public class CastControlDialogFragment extends MediaRouteControllerDialogFragment {
    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        CastControlDialog dialog = new CastControlDialog(context, StyleRes.Theme_CastControlPanel);
        // Requested right after construction, before the dialog is shown, because a window feature
        // must be set before the dialog's content is.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventLog.getInstance().logFragmentView(this);
    }
}
