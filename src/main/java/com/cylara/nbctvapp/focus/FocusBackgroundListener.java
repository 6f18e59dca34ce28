/*
 * Gives a view the white30 color resource as its background while it is focused, and a fully
 * transparent color when focus leaves.
 */
package com.cylara.nbctvapp.focus;

import android.graphics.Color;
import android.view.View;

import com.nbcu.tve.oxygentv.androidtv.R;

public class FocusBackgroundListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            v.setBackgroundResource(R.color.white30);
        }else {
            v.setBackgroundColor(Color.argb(0,0,0,0));
        }
    }
}
