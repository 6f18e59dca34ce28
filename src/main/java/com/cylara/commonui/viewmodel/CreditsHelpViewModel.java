/*
 * Supplies the credits help screen with styled help text and forwards its two buttons to a
 * playback action listener: the primary click goes back and the secondary click skips. The
 * listener is supplied with setListener and removed with clearListener.
 */
package com.cylara.commonui.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.analytics.TypefaceSpanUtils;
import com.cylara.commonui.callbacks.PlaybackActionListener;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CreditsHelpViewModel extends BaseViewModel {

    private Context context;
    private PlaybackActionListener listener;

    public CreditsHelpViewModel(Context context) {
        this.context = context;
    }

    public void setListener(PlaybackActionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void onPrimaryClick() {

        listener.onBack();
    }

    public void onSecondaryClick() {

        listener.onSkip();
    }

    public SpannableStringBuilder getHelpText() {
        String format = context.getString(StringIds.we_help_free_credits);
        String bold = context.getString(StringIds.we_help_free_credits_bold);

        // Both fonts are loaded from the app's assets. The light and regular faces are passed to
        // the helper together with the format and bold strings, so the text can be styled in two
        // weights.
        Typeface font1 = TypefaceUtils.load(context.getAssets(), "fonts/SourceSansPro-Light.ttf");
        Typeface font2 = TypefaceUtils.load(context.getAssets(), "fonts/SourceSansPro-Regular.ttf");

        return TypefaceSpanUtils.buildMixedTypefaceText(format, bold, font1, font2);
    }

    public SpannableStringBuilder getTitleText() {
        // The title reuses the same styled help text.
        return getHelpText();
    }
}
