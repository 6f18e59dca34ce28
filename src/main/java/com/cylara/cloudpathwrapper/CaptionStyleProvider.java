/*
 * Builds the ClosedCaptionsFormat used to draw captions. It starts from white text at size 12 with
 * text and background opacity at 100. getCaptionFormat chooses the source. On Lollipop and later,
 * it reads the system CaptioningManager style when captioning is enabled there, and otherwise
 * falls back to the stored CaptionStyle preference. Below Lollipop, only the stored preference is
 * used. The format lives in one field that is updated in place or replaced, so its values depend
 * on the calls made on this instance so far.
 */
package com.cylara.cloudpathwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.accessibility.CaptioningManager;

import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.logic.model.CaptionStyle;
import com.cylara.logic.model.ColorOption;
import com.cylara.logic.preferences.AppPreferences;

public class CaptionStyleProvider {
    Context context;
    ClosedCaptionsFormat captionFormat;

    /**
     * These defaults stay in effect whenever neither the system style nor a stored preference
     * applies. Background colour channels are not set here, so they keep whatever
     * ClosedCaptionsFormat starts with.
     */
    private CaptionStyleProvider(Context context){
        this.context =context;
        this.captionFormat = new ClosedCaptionsFormat();
        this.captionFormat.fontSize = 12;
        this.captionFormat.fontColorB = 255;
        this.captionFormat.fontColorR = 255;
        this.captionFormat.fontColorG = 255;
        this.captionFormat.textOpacity = 100;
        this.captionFormat.bgOpacity = 100;
    }

    /**
     * Each call returns a new instance with fresh defaults, so nothing carries over between
     * callers.
     */
    public static CaptionStyleProvider forContext(Context context){
        return new CaptionStyleProvider(context);
    }

    /**
     * Replaces the whole format object rather than merging into it, so the default size 12 and the
     * white text are dropped. When the preference is null, the current format is kept unchanged.
     */
    private void applyStoredCaptionStyle() {
        CaptionStyle userSetting =  AppPreferences.getClosedCaptionsSettings();
        if(userSetting != null){
            this.captionFormat = fromSettings(userSetting);
        }
    }

    /**
     * The API check only picks which path runs. The system path can still fall through to the
     * stored preference.
     */
    public ClosedCaptionsFormat getCaptionFormat(){
        if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.LOLLIPOP){
            applySystemCaptionStyle(context);
        } else {
            applyStoredCaptionStyle();
        }
        return captionFormat;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applySystemCaptionStyle(Context context) {
        // Falls back to the stored preference when the service is absent or captioning is switched
        // off in system settings.
        CaptioningManager cm = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (cm != null && cm.isEnabled()) {
            if (cm.getUserStyle().hasBackgroundColor()) {
                int color = cm.getUserStyle().backgroundColor;
                captionFormat.bgColorB = Color.blue(color);
                captionFormat.bgColorR = Color.red(color);
                captionFormat.bgColorG = Color.green(color);
                // Converts the 0–255 alpha to a 0–100 percentage, and the cast drops the fraction.
                // Alpha 128 gives 128 / 255 * 100 = 50.19, so 50; alpha 255 gives 100.
                captionFormat.bgOpacity = (int)(Color.alpha(color) / 255.0F * 100);
            }
            if (cm.getUserStyle().hasForegroundColor()) {
                int color = cm.getUserStyle().foregroundColor;
                captionFormat.fontColorB = Color.blue(color);
                captionFormat.fontColorR = Color.red(color);
                captionFormat.fontColorG = Color.green(color);
                captionFormat.textOpacity = (int)(Color.alpha(color) / 255.0F * 100);
            }
            // The typeface is written whenever system captioning is on, even if the colour
            // branches above were skipped.
            captionFormat.fontStyle = cm.getUserStyle().getTypeface();
            // Scales the current fontSize, not the default. A scale of 1.5 turns 12 into 18, and
            // 0.25 turns 12 into 3. A second call on the same instance scales the already-scaled
            // value again.
            captionFormat.fontSize = (int) (captionFormat.fontSize * cm.getFontScale());
        } else {
            applyStoredCaptionStyle();
        }
    }

    /**
     * Copies each value one to one. Opacity values pass through as stored, unlike the system path,
     * which converts alpha into a percentage.
     */
    private static ClosedCaptionsFormat fromSettings(CaptionStyle closedCaptionsSettings) {
        ClosedCaptionsFormat cpClosedCaptionsFormat = new ClosedCaptionsFormat();

        ColorOption bgOption = closedCaptionsSettings.getBackgroundColor();
        ColorOption textOption = closedCaptionsSettings.getTextColor();

        cpClosedCaptionsFormat.fontColorB = textOption.getBlue();
        cpClosedCaptionsFormat.fontColorR = textOption.getRed();
        cpClosedCaptionsFormat.fontColorG = textOption.getGreen();
        cpClosedCaptionsFormat.textOpacity = closedCaptionsSettings.getTextOpacity();

        cpClosedCaptionsFormat.bgColorB = bgOption.getBlue();
        cpClosedCaptionsFormat.bgColorR = bgOption.getRed();
        cpClosedCaptionsFormat.bgColorG = bgOption.getGreen();
        cpClosedCaptionsFormat.bgOpacity = closedCaptionsSettings.getBackgroundOpacity();

        cpClosedCaptionsFormat.fontStyle = closedCaptionsSettings.getFontStyle();
        cpClosedCaptionsFormat.fontSize = closedCaptionsSettings.getFontSize();

        return cpClosedCaptionsFormat;
    }
}
