/*
 * Binding adapters that fill TextViews with styled spans, suffix text, dates from Unix seconds and
 * HTML. Two font files in the app's assets give a Light face for body text and a Regular face for
 * the emphasized part.
 */
package com.cylara.commonui.adapters3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.analytics.TypefaceSpanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class TextBindingAdapters {
    @BindingAdapter({"boldText", "fullText"})
    public static void setBoldText(TextView v, String boldText, String fullText) {
        // TypefaceSpanUtils does the mixing from the full text, the part to emphasize, the Light
        // face and the Regular face.
        Spannable displayText = TypefaceSpanUtils.buildMixedTypefaceText(fullText, boldText,
                TypefaceUtils.load(v.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf"),
                TypefaceUtils.load(v.getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf"));

        v.setText(displayText);
    }

    @BindingAdapter({"textWithSuffix", "boldAllCapsSuffix"})
    public static void setTextWithSuffix(TextView v, String text, String suffix) {
        Context ctx = v.getContext();
        // Typefaces are created from the assets on every binding, not through TypefaceUtils.load
        // as in setBoldText.
        Typeface textTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Light.ttf");
        Typeface suffixTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.ttf");

        // text and suffix must be non-null; their lengths set the span ranges.
        SpannableString textSpan = SpannableString.valueOf(text);
        textSpan.setSpan(textTypeface, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String ac = suffix.toUpperCase();
        SpannableString acrSpan = SpannableString.valueOf(ac);
        acrSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, suffix.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        acrSpan.setSpan(suffixTypeface, 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // append adds to whatever the view already shows, so each binding places the text, a space
        // and the upper-cased suffix after it.
        v.append(textSpan);
        v.append(" ");
        v.append(acrSpan);
    }

    @BindingAdapter("unixTimeToDate")
    public static void setUnixTimeToDate(TextView v, long unixTimestamp) {
        // Seconds times 1000 as a long gives Date's milliseconds, e.g. 1500 becomes 1500000; the
        // US locale fixes the MM/dd/yy digits, and the device time zone applies.
        Date date = new Date(unixTimestamp * 1000L);
        v.setText(new SimpleDateFormat("MM/dd/yy", Locale.US).format(date));
    }

    @BindingAdapter("formatStringFromHtml")
    public static void setFormattedHtml(TextView v, String documentText) {
        // A null input leaves the view's current text as it is.
        if (documentText != null) {
            v.setText(Html.fromHtml(documentText));
        }
    }

    public static void setEmphasizedText(TextView v, String text, String suffix) {
        setTextWithSuffix(v, text, suffix);
    }

    public static void setStyledText(TextView v, String text, String suffix) {
        setTextWithSuffix(v, text, suffix);
    }

    /** The brand name shows bold within the message. */
    public static void setBrandMessage(TextView v, String brand, String message) {
        // brand is passed as the bold part and message as the full text.
        setBoldText(v, brand, message);
    }

    public static void setText(TextView v, String text) {
        v.setText(text);
    }
}
