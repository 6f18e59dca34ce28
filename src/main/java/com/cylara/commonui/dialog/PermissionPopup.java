/*
 * Shows a permission rationale popup that either requests a runtime permission or sends the user
 * to the app's system settings page, depending on the mode passed as the fourth constructor
 * argument. onCreate inflates the layout and then fills in texts and wires buttons, which both
 * need the inflated views. The confirm button dismisses the popup, records a "shown" preference
 * keyed by permission, and then acts. In mode 2 a cancel button appears; it records its own key
 * and calls back the caller only for location.
 */
package com.cylara.commonui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.AppEventLog;

public class PermissionPopup extends Dialog {

    private DialogCallback callback;
    private String permission;
    private Context context;
    // 1 requests the permission directly, 2 sends the user to the app settings
    private int mode;

    /**
     * The fourth argument is stored as mode despite its name. It is not passed to the Dialog
     * superclass as a theme.
     */
    public PermissionPopup(Context context, String permission, DialogCallback callback, int themeId) {
        super(context);
        this.context = context;
        this.permission = permission;
        this.callback = callback;
        this.mode = themeId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must run before bindTexts and setupButtons, since both look up views in this layout.
        setContentView(LayoutIds.dialog_permission);
        setCanceledOnTouchOutside(false);
        bindTexts();
        setupButtons();
        AppEventLog.getInstance().logView(PermissionPopup.class.getName());
    }

    private void setupButtons() {

        Button yes = (Button) findViewById(CommonUiViewIds.dialog_yes_button);
        styleSettingsButton(yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission request and the settings screen both need an Activity, so the
                // context is unwrapped through its ContextWrapper base contexts. When several
                // Activities are nested, the innermost one found is kept.
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity == null) {
                    Context baseContext = context;
                    while (baseContext instanceof ContextWrapper) {
                        if (baseContext instanceof Activity) {
                            activity = (Activity) baseContext;
                        }
                        baseContext = ((ContextWrapper) baseContext).getBaseContext();
                    }
                }
                PermissionPopup.this.dismiss();
                // Any permission other than fine location is recorded under the write key.
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION))
                    setPopupShown("popupPermissionLocShowed");
                else
                    setPopupShown("popupPermissionWriteShowed");
                if (mode == 1) {
                    // The hosting Activity receives request code 1 here, or request code 100 for
                    // the settings screen, in its result callbacks.
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the settings screen at this app's own details page.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivityForResult(intent, 100);
                }
            }
        });

        // Only mode 2 offers a cancel choice. In mode 1 the cancel button keeps its layout
        // visibility and gets no handler.
        if (mode == 2) {
            Button no = (Button) findViewById(CommonUiViewIds.dialog_cancel_button);
            no.setVisibility(View.VISIBLE);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionPopup.this.dismiss();
                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        setPopupShown("popupPermissionSettingsLocShowed");
                        // This is the only call of the callback, and only for location. The
                        // confirm button and the storage cancel path never call it.
                        if (callback != null) {
                            callback.dialogCallback();
                        }
                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        setPopupShown("popupPermissionStorageSettingsLocShowed");
                    }

                }
            });
        }

    }

    private void styleSettingsButton(Button yes) {
        // In mode 2 the confirm button becomes a settings button, with 10-pixel side padding and a
        // 20-pixel left margin written into its existing layout parameters.
        if (mode == 2) {
            yes.setText(StringIds.dialog_settings);
            yes.setPadding(10, 0, 10, 0);
            ViewGroup.MarginLayoutParams parms = (ViewGroup.MarginLayoutParams) yes.getLayoutParams();
            parms.leftMargin = 20;
            yes.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }
    }

    private void bindTexts() {
        TextView title = (TextView) findViewById(CommonUiViewIds.popup_title);
        TextView message = (TextView) findViewById(CommonUiViewIds.popup_description);
        // Mode 2 uses the settings texts for any permission, with the upper-cased brand name
        // filling two format slots. Otherwise the texts depend on the permission, and any other
        // permission keeps the layout's own texts.
        if (mode == 2) {
            title.setText(StringIds.location_settings_dialog_title);
            String brand = AppConfig.getInstance().getLabelingBrandName().toUpperCase();
            message.setText(context.getResources().getString(StringIds.location_settings_dialog_description,brand,brand));
        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            title.setText(StringIds.location_dialog_title);
            message.setText(context.getResources().getString(StringIds.location_dialog_description, AppConfig.getInstance().getLabelingBrandName().toUpperCase()));
        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            title.setText(StringIds.providers_dialog_title);
            message.setText(StringIds.providers_dialog_description);
        }
    }

    public interface DialogCallback {
        public void dialogCallback();
    }

    /**
     * Flags are only ever set to true here, and the popup itself never reads them.
     */
    private void setPopupShown(String key) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean(key, true);
        editor.commit();
    }

}
