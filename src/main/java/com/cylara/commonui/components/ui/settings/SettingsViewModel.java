/*
 * Builds the ordered settings rows from sign-in state, TV provider login, feature flags, app
 * config and platform version, taking titles from string resources. refreshItems replaces the
 * whole list and notifies the items binding. setResources has to run first, because every title
 * except the terms row is read from resources. No interactor, router or analytics object is passed
 * to the base class.
 */
package com.cylara.commonui.components.ui.settings;

import com.cylara.commonui.mvvm.navigation.Navigator;
import android.content.res.Resources;
import android.os.Build;

import androidx.databinding.Bindable;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.AppVersionRow;
import com.cylara.logic.model.DividerSetting;
import com.cylara.logic.model.HeaderSetting;
import com.cylara.logic.model.ListItem;
import com.cylara.logic.model.SettingsItem;
import com.cylara.logic.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class SettingsViewModel extends BaseViewModel<Navigator, SettingsInteractor, SettingsAnalytics> {

    /**
     * Null until refreshItems runs; each refresh swaps in a new list.
     */
    protected List<ListItem> items;
    private Resources resources;

    protected SettingsViewModel() {
        super(null, null, null);
    }

    private List<ListItem> buildItems() {
        List<ListItem> itemList = new ArrayList<>();

        // Signed-in users get a sign-out row at the top; others get a header row in that slot.
        if (isSignedIn()) {
            itemList.add(new SettingsItem("sign_out_nbc", resources.getString(StringIds.settings_sign_out_nbc)));
        } else {
            itemList.add(new HeaderSetting("header"));
        }

        // Exactly one TV provider row appears: sign in when there is no MVPD login, sign out
        // otherwise.
        if (!AuthUtils2.isMvpdLoggedIn()) {
            itemList.add(new SettingsItem("sign_in_tv_provider", resources.getString(StringIds.settings_sign_in_tv_provider)));
        } else {
            itemList.add(new SettingsItem("sign_out_tv_provider", resources.getString(StringIds.settings_sign_out_tv_provider)));
        }

            if (LaunchDarklyManager2.isLanToggleEnabled()){
            itemList.add(new SettingsItem("language_toggle", resources.getString(StringIds.settings_item_app_language)));
        }

        itemList.add(new SettingsItem("playback", resources.getString(StringIds.settings_playback)));
        itemList.add(new DividerSetting("divider"));
        if(LaunchDarklyManager2.isPeacockSettingsLinkEnabled()){
            itemList.add(new SettingsItem("peacock", resources.getString(StringIds.settings_peacock)));
        }
        itemList.add(new SettingsItem("networks", resources.getString(StringIds.settings_networks)));
        if (isNbcBrand()) {
            itemList.add(new SettingsItem("local schedule", resources.getString(StringIds.settings_schedule)));
        }

        itemList.add(new SettingsItem("faq", resources.getString(StringIds.settings_faq)));
        itemList.add(new SettingsItem("contact_us", resources.getString(StringIds.settings_contact_us_title)));
        itemList.add(new DividerSetting("divider"));
        itemList.add(new SettingsItem("accessibility", resources.getString(StringIds.settings_accessibility)));
        itemList.add(new SettingsItem("privacy", resources.getString(StringIds.settings_privacy)));
        itemList.add(new SettingsItem("dns", resources.getString(StringIds.settings_do_not_sell_my_personal_info)));
        // The terms title comes from AppConfig instead of string resources.
        itemList.add(new SettingsItem("terms", AppConfig.getInstance().getTermsOfUse()));
        if (isSignedIn()) {
            itemList.add(new SettingsItem("video_viewing_policy", resources.getString(StringIds.settings_video_viewing_policy)));
        }
        if (AppConfig.getInstance().isMarketingOptIn()) {
            itemList.add(new SettingsItem("nielsen", resources.getString(StringIds.settings_nielsen)));
        }
        // Closed captions appear only below API 21 (Lollipop).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            itemList.add(new SettingsItem("closed_captions", resources.getString(StringIds.settings_closed_captions)));
        }
        itemList.add(new SettingsItem("send_error_logs", resources.getString(StringIds.settings_send_errors)));
        if (AppConfig.getInstance().isQaMode()) {
            itemList.add(new SettingsItem("dev_settings", resources.getString(StringIds.menu_item_title_dev_settings)));
        }

        // Example: signed out, no provider login, both flags off, a non-nbc app, no marketing
        // opt-in, not QA and API 21 or higher gives 14 rows: header, sign in provider, playback,
        // divider, networks, faq, contact us, divider, accessibility, privacy, dns, terms, send
        // error logs and this version row, which is always last.
        itemList.add(new AppVersionRow());

        return itemList;
    }

    public static boolean isVideoPlaybackEnabled() {
        // Reads the stored video_playback flag, which is false when never set.
        return AppPreferences.getPreferences().getBoolean("video_playback", false);
    }

    private boolean isNbcBrand() {
        // Compares the BFF app name with "nbc", ignoring case.
        return AppConfig.getInstance().getBffAppName().equalsIgnoreCase("nbc");
    }

    private boolean isSignedIn() {
        return NBCAuthManager.getInstance().isLoggedIn();
    }

    @Override
    public void onInitialize() {

    }

    @Override
    protected void onRetry() {

    }

    @Bindable
    public List<ListItem> getItems() {
        return items;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public void refreshItems() {
        items = buildItems();
        notifyPropertyChanged(BindingVariables.items);
    }

    public List<ListItem> resetState() {
        // Returns the current rows without rebuilding them.
        return getItems();
    }
}
