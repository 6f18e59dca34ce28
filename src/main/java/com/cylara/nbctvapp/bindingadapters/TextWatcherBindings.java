/*
 * Lets a layout attach a TextWatcher to an EditText.
 */
package com.cylara.nbctvapp.bindingadapters;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

public class TextWatcherBindings {

    @BindingAdapter("onTextChangedListener")
    public static void setTextChangedListener(EditText editText, TextWatcher textWatcher) {
        // Adds rather than replaces, so each rebind leaves the earlier watchers attached.
        editText.addTextChangedListener(textWatcher);
    }
}
