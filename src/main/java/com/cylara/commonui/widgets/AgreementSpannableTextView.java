/*
 * Each constructor sets LinkMovementMethod after the superclass has applied its attributes, so
 * clickable spans in the text receive taps and their links open instead of only being drawn.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of an agreement (terms, privacy) whose links can be followed.
 */
public class AgreementSpannableTextView extends AppCompatTextView {

    public AgreementSpannableTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public AgreementSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public AgreementSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
