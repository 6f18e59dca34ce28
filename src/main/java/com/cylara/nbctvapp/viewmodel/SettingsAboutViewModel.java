/*
 * Holds the About settings list. The Context constructor builds the rows (terms, privacy and
 * do-not-sell, plus viewing policy when logged in) and registers on the Otto bus.
 * handleSettingsItemSelectedMessage maps the selected row's id to an analytics label and a URL
 * passed to loadUrl, then stores the selected position. The parcel reader uses the no-argument
 * constructor and sets the list directly, so that instance has no context and is not on the bus.
 */
package com.cylara.nbctvapp.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.Bindable;

import com.nbcu.tve.oxygentv.androidtv.BR;
import com.squareup.otto.Subscribe;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.events.SettingsEntry;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.timer.DelayedTaskManager;
import com.cylara.logic.model.SettingsItem;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsAboutViewModel extends BaseViewModel {
    /**
     * These ids tie each row built in createSettingsItems to its case in the selection handler, so
     * both places must use the same constant.
     */
    private static final String SETTINGS_ITEM_ID_TERMS = "terms";
    private static final String SETTINGS_ITEM_ID_PRIVACY = "privacy";
    private static final String SETTINGS_ITEM_ID_DNS = "dns";
    private static final String SETTINGS_ITEM_ID_VIDEO_VIEWING_POLICY = "viewing_policy";

    /**
     * Protected, so the parcel reader in this package can assign it directly.
     */
    protected List<SettingsItem> settingsItemList;

    /**
     * Stays 0 until the first selection event with a non-null item arrives.
     */
    private int selectedPosition = 0;
    private Context context;
    private DelayedTaskManager timer;
    /**
     * `context` stays null here, so createSettingsItems would throw NullPointerException on an
     * instance built this way.
     */
    public SettingsAboutViewModel() {}
    public SettingsAboutViewModel(Context context) {
        this.context = context;
        this.settingsItemList = createSettingsItems();
        // Registration lets Otto deliver SettingsEntry events to
        // handleSettingsItemSelectedMessage.
        EventBusManager.getBus().register(this);
    }

    private void loadUrl(String url) {
        // The one-argument form passes false for cookie removal. The privacy and do-not-sell rows
        // pass true.
        loadUrl(url, false);
    }

    private void loadUrl(String url, boolean shouldRemoveCookie) {
    }

    public List<SettingsItem> createSettingsItems() {
        List<SettingsItem> settingsItemList = new ArrayList<>();

        Resources resources = context.getResources();
        // The terms title comes from AppConfig, while the other titles come from string resources.
        // The remaining SettingsItem fields are null or 0 in every row.
        settingsItemList.add(new SettingsItem(SETTINGS_ITEM_ID_TERMS,
                AppConfig.getInstance().getTermsOfUse(), null, 0, null, null ));
        settingsItemList.add(new SettingsItem(SETTINGS_ITEM_ID_PRIVACY,
                resources.getString(R.string.settings_privacy), null, 0, null, null));

        settingsItemList.add(new SettingsItem(SETTINGS_ITEM_ID_DNS,
                resources.getString(R.string.settings_do_not_sell_my_personal_info), null, 0, null, null));

        // The viewing-policy row depends on the login state at the moment the list is built.
        // Logging in or out later does not change this list unless setSettingsItemList replaces
        // it.
        if (NBCAuthManager.getInstance().isLoggedIn()) {
            settingsItemList.add(new SettingsItem(SETTINGS_ITEM_ID_VIDEO_VIEWING_POLICY,
                    resources.getString(R.string.video_viewing_policy), null, 0, null, null));
        }

        return settingsItemList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Bindable
    public List<SettingsItem> getSettingsItemList() {
        return settingsItemList;
    }

    @Subscribe
    public void handleSettingsItemSelectedMessage(SettingsEntry settingsEntry) {
        // Events with a null item are ignored entirely, including the position update.
        if (settingsEntry.getItem() != null) {
            switch (settingsEntry.getItem().getId()) {
                case SETTINGS_ITEM_ID_TERMS:
                    OmnitureManager.getInstance().trackSettings("TERMS & CONDITIONS");
                    loadUrl(AppConfig.getInstance().getTermsOfUseUrl());
                    break;
                case SETTINGS_ITEM_ID_PRIVACY:
                    OmnitureManager.getInstance().trackSettings("PRIVACY POLICY");
                    loadUrl(AppConfig.getInstance().getPrivacyPolicyUrl(), true);
                    break;
                case SETTINGS_ITEM_ID_DNS:
                    OmnitureManager.getInstance().trackSettings("DO NOT SELL MY PERSONAL INFO");
                    loadUrl(AppConfig.getInstance().getDoNotSellUrl(), true);
                    break;
                // Unlike the other rows, the viewing-policy row sends no analytics event.
                case SETTINGS_ITEM_ID_VIDEO_VIEWING_POLICY:
                    loadUrl(AppConfig.getInstance().getVideoViewingPolicyUrl());
                    break;
            }
            // An id that matches no case still updates the selected position.
            selectedPosition = settingsEntry.getPosition();
        }
    }

    public void setSettingsItemList(List<SettingsItem> settingsItemList) {
        this.settingsItemList = settingsItemList;
        // Notifies the settingsItemList binding so the bound list redraws with the new items.
        notifyPropertyChanged(BR.settingsItemList);
    }
}
