/*
 * Builds text that uses one typeface throughout and a second typeface on one substring, with
 * Calligraphy typeface spans.
 */
package com.cylara.commonui.analytics;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

public class TypefaceSpanUtils {
    public static SpannableStringBuilder buildMixedTypefaceText(String initText, String stylableText, Typeface initFont, Typeface stylableFont) {

        // Initialize the typeface spans
        CalligraphyTypefaceSpan initialTextFont = new CalligraphyTypefaceSpan(initFont);
        CalligraphyTypefaceSpan stylableTextFont = new CalligraphyTypefaceSpan(stylableFont);

        // Initialize a new SpannableStringBuilder instance
        SpannableStringBuilder ssb = new SpannableStringBuilder(initText);

        // Only the first occurrence is styled. If stylableText is not found, indexOf returns −1
        // and the second setSpan throws IndexOutOfBoundsException.
        int start = initText.indexOf(stylableText);

        ssb.setSpan(
                initialTextFont, // Span to add
                0, // Start of the span (inclusive)
                initText.length(), // End of the span (exclusive)
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        // This span overlaps the full-text span. For "Watch Now" with "Now", start is 6 and the
        // span covers 6 to 9. EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join that
        // span.
        ssb.setSpan(
                stylableTextFont,
                start,
                start + (stylableText.length()),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        return ssb;
    }
}
