/*
 * Handles taps on settings rows: onItemClick reads the tapped row's id from items, logs it, may
 * highlight the row, then dispatches on the id to analytics calls and navigation. The
 * has_two_panes resource picks the layout: with two panes, detail screens replace the fragment in
 * the detail container; with one pane, they open as a separate activity or as a back-stack
 * fragment in the content frame. Web pages open in WebView activities through a "url" extra, and
 * the account pages also get a signed token as "cookie". Signing out goes through a confirmation
 * dialog, which keeps a "signOutDialog" flag in shared preferences while it is up.
 */
package com.cylara.commonui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.leanplum.Leanplum;
import com.mparticle.MParticle;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.ConfigRes;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.activity.SettingsDetailActivity;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.activity.WebViewNielsenActivity;
import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics.JwtUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.components.base.activity.PageSelectionHost;
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper;
import com.cylara.commonui.components.ui.devsettings.DevSettings;
import com.cylara.commonui.components.ui.language.view.LanguageFragment;
import com.cylara.commonui.components.ui.main.view.MainActivity;
import com.cylara.commonui.components.ui.networks.view.NetworksFragment;
import com.cylara.commonui.components.ui.settings.SettingsActivity;
import com.cylara.commonui.components.ui.settings.SettingsFragment;
import com.cylara.commonui.fragments.SettingsDetailFragment;
import com.cylara.logic.connectivity.NetworkUtils;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.aws.kinesis.KinesisManager;
import com.cylara.logic.model.ListItem;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.DeviceInfo;
import com.cylara.logic.util.DeviceType;

import io.branch.referral.Branch;

import java.util.List;

public class SettingsActionHelper {

    /**
     * Rows in adapter order. onItemClick indexes this list by the clicked adapter position, so it
     * must match the list on screen.
     */
    protected List<ListItem> items;


    public SettingsActionHelper(List<ListItem> items) {
        this.items = items;
    }

    /**
     * The two-pane branch swaps the detail pane with no back-stack entry and tolerates state loss.
     * The single-pane branch pushes onto the "more" back stack so Back returns to the list, and
     * uses commit(), which throws if the activity state is already saved.
     */
    private void showLanguage(boolean twoPane, Fragment fragment) {
        if (twoPane) {
            fragment.getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(CommonUiViewIds.settings_detail_container, new LanguageFragment(), "language_fragment")
                    .commitAllowingStateLoss();
        } else {
            fragment.getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack("more")
                    .replace(CommonUiViewIds.contentFrame, new LanguageFragment())
                    .commit();
        }
    }


    /**
     * Sending logs goes only through initialize on the Kinesis manager with the given context.
     */
    private void sendLogs(Context context) {
        KinesisManager.getInstance().initialize(context);
    }

    /**
     * Appends the brand as a query parameter. For a base "A" and app name "B" it returns
     * "A?brand=B", so the base must not already carry a query string.
     */
    private String getManageProfileUrl() {
        return AppConfig.getInstance().getManageAccountUrl() + "?brand=" + AppConfig.getInstance().getBffAppName();
    }

    /**
     * Dispatches one row tap. twoPane is read once and shared by every branch. The view is
     * disabled for a second at the end, whatever id was tapped.
     */
    public void onItemClick(View view, int position, Fragment fragment) {

        final boolean twoPane = fragment.getResources().getBoolean(ConfigRes.has_two_panes);

        // The log falls back to "null" for a missing row or id. The lookup on the next line has no
        // such guard, so position must be inside items.
        AppEventLog.getInstance().logMessage("settings_selected", items != null && items.size() > position && items.get(position) != null ? items.get(position).getId() : "null");

        String id = items.get(position).getId();
        if( id != "privacy" && id != "dns" && id != "contact_us" &&
            id != "video_viewing_policy" && id != "sign_in_nbc" &&
            id != "sign_out_nbc" && id != "sign_in_tv_provider" && id != "sign_out_tv_provider") {
            // Highlights the tapped row in the list and, when the host activity is a
            // PageSelectionHost, tells it which position is selected.
            selectItem(position, fragment);
            if (fragment.getActivity() instanceof PageSelectionHost) {
                ((PageSelectionHost) fragment.getActivity()).setSelectedPage(position);
            }
        }

        Context context = fragment.getContext();
        // Fetched before the switch because the sign-out and TV-provider branches set the auth
        // type on this shared auth data.
        NBCAuthData data = NBCAuthManager.getInstance().getAuthData();

        // A string switch compares with equals. An id with no case only logs and disables the
        // view.
        switch (id) {
            case "terms":
                MParticleAnalytics.trackSettingsClick(fragment.getActivity(),"Terms of Use","Settings");
                openTerms(twoPane, fragment);
                break;
            case "about":
                OmnitureManager.getInstance().trackSettings("ABOUT");

                if (twoPane) {
                    // The tag lets the detail-pane fragment be found later by tag. The single-pane
                    // path opens the same URL in SettingsDetailActivity.
                    openFragmentWithTag(AppConfig.getInstance().getAboutUrl(), fragment, "about_fragment");
                }else{
                    openDetailActivity(AppConfig.getInstance().getAboutUrl(),fragment);
                }
                break;
            case "networks":
                openNetworks(fragment);
                break;
            case "local schedule":
                openLocalSchedule(context);
                break;
            case "faq":
                OmnitureManager.getInstance().trackSettings("FAQ");
                MParticleAnalytics.trackSettingsClick(fragment.getActivity(),"FAQ","Settings");
                openFaq(fragment.getContext());
                break;
            case "peacock":
                openPeacock(fragment);
                break;
            // The toast shows before sending. Both steps are skipped when the fragment has no
            // context.
            case "send_error_logs":
                if (context != null) {
                    showLogsSent(context);
                    sendLogs(context);
                }
                break;
            case "dev_settings":
                if (context != null) {
                    openDevSettings(context);
                }
                break;
            case "sign_out_nbc":
                // Goes to handleNbcLogin, which shows the sign-out dialog when a user is logged in
                // and starts the login flow otherwise.
                data.setAuthType("NBC Login");
                handleNbcLogin(fragment.getActivity());
                break;
            case "sign_out_tv_provider":
            // Sign-in and sign-out with a TV provider take the same path: both mark the auth type
            // and start the provider login.
            case "sign_in_tv_provider":
                data.setAuthType("MVPD Login");
                AuthUtils2.startMvpdLogin(fragment.getActivity());
                break;
            case "playback":
                OmnitureManager.getInstance().trackSettings("Playback");
                MParticleAnalytics.trackSettingsClick(fragment.getActivity(),"Playback","Settings");
                if (twoPane) {
                    // The "playback" and "closed_captions" ids are passed in place of a URL to the
                    // same detail fragment or activity used for web pages.
                    openFragmentWithTag("playback",fragment, "playback_fragment");
                } else {
                    openDetailActivity("playback", fragment);
                }
                break;
            case "closed_captions":
                if (twoPane) {
                    openFragmentWithTag("closed_captions",fragment, "closed_captions_fragment");
                } else {
                    openDetailActivity("closed_captions", fragment);
                }
                break;
            case "language_toggle":
                showLanguage(twoPane,fragment);
                break;
            case "accessibility":
                openAccessibility(fragment);
                break;
            case "nielsen":
                // Opens the opt-out URL from CloudPathManager in its dedicated WebView activity.
                // Analytics records it under the privacy policy label.
                OmnitureManager.getInstance().trackSettings("PRIVACY POLICY");
                Intent intent = new Intent(fragment.getContext(), WebViewNielsenActivity.class);
                intent.putExtra("url", CloudPathManager.getInstance().getNielsenOptOutUrl());
                fragment.getContext().startActivity(intent);
                break;
            case "contact_us":
                openContactUs(fragment.getContext());
                break;
            case "manage_my_profile":
                MParticleAnalytics.trackPageAction(fragment.getActivity(),"Manage My Profile",null,null,AppConfig.getInstance().getBffAppName(),null);
                OmnitureManager.getInstance().trackSettings("MANAGE MY ACCOUNT ");
                Intent profileIntent = new Intent(fragment.getContext(), WebViewActivity.class);
                // The cookie carries a freshly signed token built from the current access token,
                // so the web page can receive the signed-in user.
                profileIntent.putExtra("url", getManageProfileUrl());
                profileIntent.putExtra("cookie", getCookie());
                fragment.getContext().startActivity(profileIntent);
                break;
            case "email_preferences":
                MParticleAnalytics.trackPageAction(fragment.getActivity(),"Email Preferences",null,null,AppConfig.getInstance().getBffAppName(),null);
                OmnitureManager.getInstance().trackSettings("EMAIL PREFERENCES ");
                Intent emailIntent = new Intent(fragment.getContext(), WebViewActivity.class);
                emailIntent.putExtra("url", getEmailUrl());
                emailIntent.putExtra("cookie", getCookie());
                fragment.getContext().startActivity(emailIntent);
                break;
            case "dns":
                MParticleAnalytics.trackPageAction(fragment.getActivity(),"Do Not Sell My Personal Information",null,null,null,null);
                MParticleAnalytics.trackSettingsClick(fragment.getActivity(),"Do Not Sell My Personal Information","Settings");
                openDoNotSell(fragment.getContext());
                break;
            case "privacy":
                MParticleAnalytics.trackSettingsClick(fragment.getActivity(),"Privacy Policy","Settings");
                openPrivacyPolicy(fragment.getContext());
                break;
            case "video_viewing_policy":
                MParticleAnalytics.trackSettingsClick(fragment.getActivity(),"Video Viewing Policy","Settings");
                openVideoViewingPolicy(fragment.getContext());
                break;
        }
        // Runs on every tap, including ids with no case.
        disableBriefly(view);
    }

    /**
     * Same split as the other detail screens: with two panes the terms URL fills the detail
     * container, with one pane it opens in a detail activity.
     */
    public void openTerms(boolean twoPane, Fragment fragment) {
        OmnitureManager.getInstance().trackSettings("TERMS & CONDITIONS");

        if (twoPane) {
            openFragmentWithTag(AppConfig.getInstance().getTermsOfUseUrl(), fragment,"terms_fragment");
        } else {
            openDetailActivity(AppConfig.getInstance().getTermsOfUseUrl(), fragment);
        }
    }

    /**
     * Takes a plain Context and always opens the detail activity, with no two-pane check.
     */
    public static void openTermsFromContext(Context context) {
        OmnitureManager.getInstance().trackSettings("TERMS & CONDITIONS");
        openDetailActivityFromContext(AppConfig.getInstance().getTermsOfUseUrl(), context);
    }

    public void openLocalSchedule(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getInstance().getScheduleUrl());
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openAccessibility(Fragment fragment) {
        // Hands the accessibility URL to any app that can view it, rather than to the in-app
        // WebView.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().getAccessibilityUrl()));
        fragment.getContext().startActivity(intent);
    }

    private void openPeacock(@NonNull Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(fragment.getResources().getString(StringIds.peacock_app_url)));
        // Both the analytics event and the launch are skipped when the fragment is detached and
        // has no activity.
        if (fragment.getActivity() != null) {
            MParticleAnalytics.trackCtaClick(fragment.getActivity(),"Try Peacock","Peacock");
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * Builds a token from the access token, the current time in milliseconds as a string, and the
     * configured HMAC secret. Each call uses a new timestamp, so each launch gets a different
     * value.
     */
    private String getCookie() {
        return JwtUtils.createToken(NBCAuthManager.getInstance().getAccessToken(), String.valueOf(System.currentTimeMillis()), AppConfig.getInstance().getHmacSecret());
    }

    /**
     * Same shape as getManageProfileUrl: base "A" and app name "B" give "A?brand=B".
     */
    private String getEmailUrl() {
        return AppConfig.getInstance().getEmailPreferencesUrl() + "?brand=" + AppConfig.getInstance().getBffAppName();
    }

    /**
     * Debounces repeat taps. A tap disables the view at once, and a runnable posted to the view
     * enables it again 1000 ms later.
     */
    private void disableBriefly(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true),1000);
    }

    private void selectItem(int position, Fragment fragment) {
        // The fragment must be a SettingsFragment, or this cast throws.
        RecyclerView recyclerView = ((SettingsFragment)fragment).getItemList();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so a row off screen
        // or a non-text row gets no highlight, and the other rows are left untouched.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof TextItemViewHolder){
            TextView textView = ((TextItemViewHolder) viewHolder).getItemTextView();
            textView.setSelected(true);
            deselectOthers(position, fragment);
        }
    }

    private void deselectOthers(int position, Fragment fragment) {
        RecyclerView recyclerView = ((SettingsFragment)fragment).getItemList();
        int size = recyclerView.getAdapter().getItemCount();
        // The loop starts at index 1, so the row at position 0 is never cleared. It skips the
        // tapped row and any position whose holder is not currently laid out.
        for (int i = 1; i < size; i++) {
            if (i == position) {
                continue;
            }
            final RecyclerView.ViewHolder viewHolder =  recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof TextItemViewHolder){
                TextView textView = ((TextItemViewHolder) viewHolder).getItemTextView();
                if (textView != null) {
                    textView.setSelected(false);
                }
            }
        }
    }

    /**
     * Each static opener records analytics, then starts a WebView activity with a config URL and
     * FLAG_ACTIVITY_NEW_TASK, so a plain Context is enough.
     */
    public static void openPrivacyPolicy(Context context) {
        OmnitureManager.getInstance().trackSettings("PRIVACY POLICY");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getInstance().getPrivacyPolicyFormattedUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openVideoViewingPolicy(Context context) {
        OmnitureManager.getInstance().trackSettings("VIDEO VIEWING POLICY");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getInstance().getVideoViewingPolicyUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openDoNotSell(Context context) {
        OmnitureManager.getInstance().trackSettings("DO NOT SELL MY PERSONAL INFO");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getInstance().getDnsFormattedUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike its neighbours, this opener records no analytics itself; onItemClick does that before
     * calling it.
     */
    public static void openFaq(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getInstance().getFaqUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openNetworks(Fragment fragment) {
        // The toolbar title is set before the fragment swap. Popping the "networks" back-stack
        // entry does not restore the title here.
        TextView textview = fragment.getActivity().findViewById(CommonUiViewIds.toolbar_title);
        textview.setText(fragment.getString(StringIds.top_navigation_networks));

        fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("networks")
                .replace(CommonUiViewIds.contentFrame, new NetworksFragment())
                .commit();
    }

    private void openFragmentWithTag(String url, Fragment fragment, String tag) {
        // The URL goes to SettingsDetailFragment.newInstance. commitAllowingStateLoss avoids a
        // throw after the state is saved, at the cost of losing the swap if the activity is
        // recreated.
        SettingsDetailFragment settingsDetailFragment = SettingsDetailFragment.newInstance(url);

        fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(CommonUiViewIds.settings_detail_container, settingsDetailFragment, tag)
                .commitAllowingStateLoss();
    }


    private void showLogsSent(Context context) {
        Toast.makeText(context, "Logs Sent", Toast.LENGTH_SHORT).show();
    }

    private void openDevSettings(Context context) {
        Intent intent = new Intent(context, DevSettings.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void handleNbcLogin(Activity activity) {
        if (NBCAuthManager.getInstance().isLoggedIn()) {
            showSignOutDialog(activity);
        } else {
            // Clears the stored show-video data before starting a fresh login.
            NBCAuthManager.getInstance().getAuthData().clearShowVideoData();
            Intent intent = AuthActivityIntentHelper.createIntent(activity);
            MParticleAnalytics.trackAuthStart("NBC Login");
            activity.startActivity(intent);
        }
    }


    private void showSignOutDialog(Activity activity) {
        // Sets the flag before the dialog is built. It is cleared again by No, by cancel, and
        // inside signOut after Yes.
        setSignOutDialogShown(true);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_nbc_sign_out_popup);

        TextView textView = dialog.findViewById(CommonUiViewIds.popup_title);
        // The title string is formatted with the upper-cased brand name from AppConfig.
        textView.setText(activity.getResources().getString(StringIds.dialog_nbc_sign_out_title_text,
                AppConfig.getInstance().getLabelingBrandName().toUpperCase()));

        Button button = dialog.findViewById(CommonUiViewIds.dialog_yes_button);
        // dismiss() does not fire the cancel listener, so the Yes path relies on signOut to clear
        // the flag.
        button.setOnClickListener(v -> {
            signOut(activity);
            dialog.dismiss();
        });

        button = dialog.findViewById(CommonUiViewIds.dialog_no_button);
        button.setOnClickListener(v -> {
            setSignOutDialogShown(false);
            dialog.dismiss();
        });

        // Covers Back and outside taps, which cancel the dialog without pressing either button.
        dialog.setOnCancelListener(dialog1 -> setSignOutDialogShown(false));

        dialog.show();
    }

    private void setSignOutDialogShown(boolean shown) {
        SharedPreferences prefs = AppPreferences.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("signOutDialog", shown);
        // commit() writes synchronously, so the flag is on disk before the dialog shows or closes.
        // Its boolean result is ignored.
        editor.commit();
    }

    private void signOut(Activity activity) {
        NBCAuthManager manager = NBCAuthManager.getInstance();
        MParticleAnalytics.trackSignOut(activity.getBaseContext());
        // On success, the user id passed back is pushed to the session, the cloud path manager and
        // the Branch identity, and then remote content and feature flags are refreshed. Failure
        // does nothing.
        manager.signOut(new NBCAuthManager.SignOutCallback() {
            @Override
            public void onSuccess(long userId) {
                SessionManager.getInstance().setUserId(String.valueOf(userId));
                CloudPathManager.getInstance().setParticleId(userId);
                Branch.getInstance().setIdentity(Long.toString(userId));
                SessionManager.getInstance().runWhenReady(null);
                // The Leanplum content update is skipped on Fire tablets.
                if(!DeviceType.getInstance().isFireTablet()) {
                    Leanplum.forceContentUpdate();
                }
                LaunchDarklyManager2.refresh();
            }

            @Override
            public void onFailure() {

            }
        });

        // These steps run right after signOut is requested and do not wait for either callback.
        // The activity type decides which refresh call updates the settings list.
        setSignOutDialogShown(false);
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).refreshAfterSignOut();
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).refreshSettingsItems();
        }
    }

    /**
     * Unlike openDetailActivity, this adds no FLAG_ACTIVITY_NEW_TASK, so the context should be an
     * Activity.
     */
    private static void openDetailActivityFromContext(String url, Context context) {
        Intent intent = new Intent(context, SettingsDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    private void openDetailActivity(String url, Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), SettingsDetailActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getContext().startActivity(intent);
    }

    public static void openContactUs(Context context) {
        OmnitureManager.getInstance().trackContactUs();
        MParticleAnalytics.trackSettingsClick(context,"Contact Us","Settings");
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The recipient
        // goes in EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {AppConfig.getInstance().getSupportEmail()});
        intent.putExtra(Intent.EXTRA_SUBJECT, buildFeedbackSubject(context));
        // Fire tablets get the body with <br/> breaks; other devices get newline breaks.
        intent.putExtra(Intent.EXTRA_TEXT, (DeviceType.getInstance().isFireTablet()
                ? buildHtmlEmailBody(context) : buildEmailBody(context)).toString());
        context.startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * With brand "abc", device name "Phone" and version "1.2", this returns "ABC App Phone 1.2
     * User Feedback".
     */
    private static String buildFeedbackSubject(Context context) {
        return AppConfig.getInstance().getLabelingBrandName().toUpperCase() + " App"
                + ' ' + DeviceType.getInstance().getName()
                + ' ' + DeviceInfo.getAppVersion(context) + " User Feedback";
    }

    @NonNull
    private static StringBuilder buildEmailBody(Context context) {
        StringBuilder sb = new StringBuilder();
        // The header comes first, then one line per field. Fields with empty values are dropped by
        // appendTextLine.
        sb.append(context.getResources().getString(StringIds.email_body_top));

        appendTextLine(sb, context.getResources().getString(StringIds.email_body_app_version), DeviceInfo.getAppVersion(context));
        appendTextLine(sb, context.getResources().getString(StringIds.email_body_device), DeviceInfo.getDeviceModel());
        appendTextLine(sb, context.getResources().getString(StringIds.email_body_os_version), DeviceInfo.getOsVersion());
        appendTextLine(sb, context.getResources().getString(StringIds.email_body_connection), NetworkUtils.getConnectionType(context));
        // Defaults to "", so the call-sign line is left out when no call sign is stored.
        appendTextLine(sb, context.getResources().getString(StringIds.email_body_call_sign), AppPreferences.getPreferences().getString("callsign", ""));
        appendTextLine(sb, context.getResources().getString(StringIds.email_body_mvpd), CloudPathManager.getInstance().getMvpd().getDisplayName());
        appendTextLine(sb, context.getResources().getString(StringIds.email_body_supportID), getSupportId());

        return sb;
    }

    @NonNull
    private static StringBuilder buildHtmlEmailBody(Context context) {
        StringBuilder sb = new StringBuilder();
        // The three <br/> tags separate the header from the field lines, since newlines carry no
        // break in HTML.
        sb.append(context.getResources().getString(StringIds.email_body_top));
        sb.append("<br/>");
        sb.append("<br/>");
        sb.append("<br/>");
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_app_version), DeviceInfo.getAppVersion(context));
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_device), DeviceInfo.getDeviceModel());
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_os_version), DeviceInfo.getOsVersion());
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_connection), NetworkUtils.getConnectionType(context));
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_call_sign), AppPreferences.getPreferences().getString("callsign", ""));
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_mvpd), CloudPathManager.getInstance().getMvpd().getDisplayName());
        appendHtmlLine(sb, context.getResources().getString(StringIds.email_body_supportID), getSupportId());

        return sb;
    }

    /**
     * With title "Device:" and value "X", this appends "Device: X\n". A null or empty value
     * appends nothing, not even the title.
     */
    private static void appendTextLine(StringBuilder sb, String title, String value) {
        if (!android.text.TextUtils.isEmpty(value)) {
            sb.append(title);
            sb.append(" ");
            sb.append(value);
            sb.append("\n");
        }
    }

    /**
     * Same rule as appendTextLine, but each line ends with <br/> instead of a newline.
     */
    private static void appendHtmlLine(StringBuilder sb, String title, String value) {
        if (!android.text.TextUtils.isEmpty(value)) {
            sb.append(title);
            sb.append(" ");
            sb.append(value);
            sb.append("<br/>");
        }
    }

    // First ten digits of the mParticle user id, keeping the minus sign of negative ids
    private static String getSupportId() {
        String supportId = String.valueOf(MParticle.getInstance().Identity().getCurrentUser()
                .getId());
        // For id 12345678901234 this returns "1234567890". For -12345678901234 it returns
        // "-1234567890", 11 characters with the sign.
        if (supportId.charAt(0) == '-') {
            return supportId.substring(0, 11);
        } else {
            return supportId.substring(0, 10);
        }
    }


}
