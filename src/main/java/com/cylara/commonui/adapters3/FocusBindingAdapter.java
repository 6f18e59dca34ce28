/*
 * Gives an EditText focus and asks for the soft keyboard when the bound flag is true.
 */
package com.cylara.commonui.adapters3;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

public class FocusBindingAdapter {

    @BindingAdapter("focus")
    public static void setFocus(EditText view, boolean hasFocus) {
        // A false flag returns at once; it neither clears focus nor hides the keyboard.
        if (!hasFocus) {
            return;
        }
        view.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

}
