/*
 * Shows a one-button popup built from the video playback layout, guarded by a boolean preference.
 * show sets the flag before building the dialog, and show does nothing while the flag is set. The
 * dismiss listener notifies the caller and then clears the flag, so a later show call can display
 * the popup again.
 */
package com.cylara.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.logic.preferences.AppPreferences;

public class LocationSettingsDialog {

    public interface DismissListener {

        void onDismissed();
    }

    /**
     * Key of the open-state flag in the app preferences. Despite its wording, it only records
     * whether this popup is showing.
     */
    private static String connectionStatusKey = "connection_dialog_status";

    /**
     * The argument is the shown state to store. commit writes it synchronously, so the next
     * isDialogShown call sees it at once.
     */
    private static void setDialogShown(boolean loggedIn) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean(connectionStatusKey, loggedIn);
        editor.commit();
    }

    public static void show(Context context, final DismissListener dismissListener) {
        if (!isDialogShown()) {
            LocationSettingsDialog.setDialogShown(true);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_video_playback_popup);

            Button dismiss = ((Button) dialog.findViewById(CommonUiViewIds.dialog_ok));
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Runs for every dismissal, whether from the OK button or otherwise. The caller's
            // listener, which may be null, runs first, and then the flag is cleared.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null)
                        dismissListener.onDismissed();
                    setDialogShown(false);
                }
            });
            dialog.show();
        }
    }

    private static boolean isDialogShown() {
        return AppPreferences.getPreferences().getBoolean(connectionStatusKey, false);
    }

}
