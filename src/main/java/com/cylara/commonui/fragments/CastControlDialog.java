/*
 * Media route controller dialog that paints its main control area in the selected colour and logs
 * a view event each time it starts.
 */
package com.cylara.commonui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import com.cylara.commonui.ColorResources;
import com.cylara.logic.util.AppEventLog;

public class CastControlDialog extends MediaRouteControllerDialog {
    public CastControlDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate builds the layout, so it must run before mr_media_main_control can
        // be found and recoloured.
        super.onCreate(savedInstanceState);

        LinearLayout mainControl = findViewById(R.id.mr_media_main_control);
        mainControl.setBackgroundColor(getContext().getResources().getColor(ColorResources.colorSelected));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEventLog.getInstance().logView(CastControlDialog.class.getName());
    }
}
