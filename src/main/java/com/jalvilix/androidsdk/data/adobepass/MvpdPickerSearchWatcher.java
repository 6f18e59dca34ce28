package com.jalvilix.androidsdk.data.adobepass;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Event listener for updates to the MVPD search text.
 */
class MvpdPickerSearchWatcher implements
        TextWatcher
{
    final MvpdSectionAdapter adapter;
    final EditText searchField;
    final MvpdPickerActivity picker;

    /**
     * Constructor
     *
     * @param picker MVPD picker activity.
     * @param adapter List adapter to be updated with the search results.
     * @param searchField Search field control.
     */
    MvpdPickerSearchWatcher(MvpdPickerActivity picker,
            MvpdSectionAdapter adapter, EditText searchField)
    {
        this.picker = picker;
        this.adapter = adapter;
        this.searchField = searchField;
    }

    @Override
    public void afterTextChanged(Editable currentText)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int arg1, int arg2, int arg3)
    {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int arg1, int arg2, int arg3)
    {
        // Filters on every keystroke using the field's whole current text, not just the changed
        // range; an empty field restores every section.
        adapter.filter(searchField.getText().toString());
    }
}
