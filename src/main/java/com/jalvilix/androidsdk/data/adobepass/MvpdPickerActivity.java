package com.jalvilix.androidsdk.data.adobepass;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The TV provider picker: a search field over the providers of the Adobe Pass manager, listed
 * under one section. A choice (or leaving with back) goes back to the manager.
 */
public class MvpdPickerActivity extends Activity {

    AdobePassManager adobePassManager;
    private ArrayList<MvpdEntry> mvpds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adobePassManager = AdobePassManager.getInstance();
        // Without a manager there is no provider list and nowhere to send a choice; return keeps
        // the rest from running with a null manager.
        if (adobePassManager == null) {
            finish();
            return;
        }
        // A snapshot taken once; config changes made later do not show until the activity is
        // recreated.
        mvpds = adobePassManager.getMvpds();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new MvpdPickerBackListener(this));
        layout.addView(back);
        EditText searchField = new EditText(this);
        layout.addView(searchField);
        ListView list = new ListView(this);
        layout.addView(list);

        MvpdSectionAdapter adapter = new MvpdSectionAdapter(this);
        // The adapter gets its own copy, so changes to its list leave mvpds untouched;
        // findEnabledMvpd searches mvpds.
        adapter.addSection("Providers", new MvpdListAdapter(this, new ArrayList<>(mvpds)));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new MvpdPickerItemClickListener(this));
        searchField.addTextChangedListener(new MvpdPickerSearchWatcher(this, adapter, searchField));
        setContentView(layout);
    }

    /** The provider with the id; null when there is none. */
    MvpdEntry findEnabledMvpd(String id) {
        for (MvpdEntry mvpd : mvpds) {
            // Exact, case-sensitive match, unlike the case-insensitive "setSelectedMVPD" command
            // in AdobePassManager.
            if (mvpd.getId().equals(id)) {
                return mvpd;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back runs the same listener as the cancel button; super.onBackPressed is not called, so
        // the activity does not finish here on its own.
        new MvpdPickerBackListener(this).onClick(null);
    }
}
