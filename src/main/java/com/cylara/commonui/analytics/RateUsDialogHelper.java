/*
 * Decides when to ask for a store rating and runs a two-step dialog. All state lives in shared
 * preferences: a video-start counter, an after-video flag, a shown flag, a negative-feedback flag
 * and a maybe-later timestamp. showRateUsIfEligible checks these before opening the first dialog.
 * A yes there opens the feedback dialog, whose buttons open the store listing, postpone the prompt
 * or decline it. Every button that ends the flow clears the shown flag, which also clears the
 * after-video flag.
 */
package com.cylara.commonui.analytics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.StyleRes;
import com.cylara.commonui.settings.SettingsActionHelper;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.AuthWindow;
import com.cylara.logic.util.DeviceType;

public class RateUsDialogHelper {

    public static void setShouldShowDialogAfterVideo(boolean showDialogAfterVideo) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("shouldShowDialogAfterVideo", showDialogAfterVideo);
        // commit() writes synchronously, unlike apply(), so the flag is stored before this method
        // returns.
        editor.commit();
    }

    public static void showRateUsIfEligible (Context context) {
        // All four conditions must hold: the counter and feedback rules pass, no prompt is already
        // marked shown, a video has set the after-video flag, and the device is not a TV.
        if (isEligibleForRateUs() && !isRateUsDialogShown() && getShouldShowDialogAfterVideo() && !DeviceType.getInstance().isTvDevice()) {
            showRateUsDialog(context);
        }
    }

    private static void showRateUsDialog(Context context) {
        // Records this showing under the totalRateUs key before the dialog appears.
        AppPreferences.recordAndGetCount("totalRateUs");
        // The shown flag is set before the dialog opens, so another showRateUsIfEligible call
        // while it is up does nothing.
        setRateUsDialogShown(true);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, StyleRes.NBCAlertDialogLight);
        // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. Only the
        // buttons close it, and they are what reset the flags.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Rate Us!").setMessage(context.getResources().getString(StringIds.rate_us_dialog_prompt, AppConfig.getInstance().getMparticleAppName()));
        alertDialog.setPositiveButton(context.getResources().getString(StringIds.rate_us_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes leaves the shown flag set; the feedback dialog's buttons clear it.
                showFeedbackDialog(context);
            }});
        alertDialog.setNegativeButton(context.getResources().getString(StringIds.rate_us_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining writes false to rateUsNegativeFeedback, which makes the user
                // permanently ineligible. It then clears the shown flag and opens the contact
                // page.
                resetNegativeFeedback();
                setRateUsDialogShown(false);
                dialog.cancel();
                SettingsActionHelper.openContactUs(context);
            } });
        alertDialog.show();
    }

    private static void showFeedbackDialog(Context context) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, StyleRes.NBCAlertDialogLight);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Rate Us!").setMessage(context.getResources().getString(StringIds.rate_us_feedback_dialog_prompt));
        alertDialog.setPositiveButton(context.getResources().getString(StringIds.rate_us_feedback_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the store listing, then stops any future prompts in the same way a decline
                // does.
                AppUpdateHelper.openStoreListing(context);
                resetNegativeFeedback();
                setRateUsDialogShown(false);
            }});
        alertDialog.setNeutralButton(context.getResources().getString(StringIds.rate_us_feedback_nautral), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                // Stores the current time so isMaybeLaterExpired can count days from it; the
                // prompt can return once 10 days have passed.
                editor.putString("maybe_later", AuthWindow.getNowTimestamp());
                setRateUsDialogShown(false);
                editor.commit();
                dialog.cancel();
            }});
        alertDialog.setNegativeButton(context.getResources().getString(StringIds.rate_us_feedback_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same as declining in the first dialog, but without opening the contact page.
                resetNegativeFeedback();
                setRateUsDialogShown(false);
                dialog.cancel();
            } });
        alertDialog.show();
    }

    public static void resetVideoStartCounter() {
        // Increments the counter that isEligibleForRateUs compares against 10.
        AppPreferences.incrementCounter("videoStartCounter");
    }

    private static boolean isRateUsDialogShown() {
        return AppPreferences.getPreferences().getBoolean("rateUsDialog", false);
    }

    private static boolean isMaybeLaterExpired() {
        // A missing key defaults to the current time, which gives zero days and so counts as not
        // expired. A stamp for which daysSince reports 12 passes, because 12 >= 10.
        return !org.apache.commons.lang.StringUtils.isEmpty(AppPreferences.getPreferences().getString("maybe_later", AuthWindow.getNowTimestamp()))
                && AuthWindow.daysSince(AppPreferences.getPreferences().getString("maybe_later", AuthWindow.getNowTimestamp()), "yyyy-MM-dd'T'HH:mm:ssZ") >= 10;
    }

    private static void setNegativeFeedbackDisabled() {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        // isNegativeFeedbackEnabled reads this key with a default of true. Writing false here ends
        // eligibility, and nothing in this class sets it back to true.
        editor.putBoolean("rateUsNegativeFeedback", false);
        editor.commit();
    }

    private static boolean getShouldShowDialogAfterVideo() {
        return AppPreferences.getPreferences().getBoolean("shouldShowDialogAfterVideo", false);
    }

    static void resetNegativeFeedback() {
        setNegativeFeedbackDisabled();
    }

    public static void setRateUsDialogShown(boolean shown) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("rateUsDialog", shown);
        editor.commit();

        // Clearing the shown flag also clears the after-video flag, so a later prompt needs
        // setShouldShowDialogAfterVideo(true) to be called again.
        if (!shown) {
            setShouldShowDialogAfterVideo(false);
        }
    }

    private static boolean isEligibleForRateUs() {
        int videoStartCount;
        // The prompt becomes possible at 10 video starts: a count of 9 fails this check and 10
        // passes it.
        videoStartCount = AppPreferences.getPreferences().getInt("videoStartCounter", 0);
        // Requires an app that was not just upgraded, no recorded decline, at least 10 starts, and
        // either no maybe-later stamp or one that has expired.
        return !AppVersionUtils.isAppUpgraded()
                && isNegativeFeedbackEnabled()
                && (videoStartCount >= 10)
                && (!AppPreferences.getPreferences().contains("maybe_later") || isMaybeLater());
    }

    private static boolean isMaybeLater() {
        return isMaybeLaterExpired();
    }

    private static boolean isNegativeFeedbackEnabled() {
        // Defaults to true, so a fresh install passes this condition.
        return AppPreferences.getPreferences().getBoolean("rateUsNegativeFeedback", true);
    }

}
