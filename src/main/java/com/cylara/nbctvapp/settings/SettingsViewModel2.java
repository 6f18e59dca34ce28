/*
 * Supplies the TV settings list and carries out the action for each chosen item.
 * buildSettingsItems produces the entries, once in the constructor and again on each resume.
 * Selections arrive as SettingsEntry events from the event bus and are dispatched by item id to
 * router screens, activities, or the fragment through SettingsNavigator. When the fragment
 * forwards RESULT_OK, the sign-out is handled, the user id is pushed to the session and analytics
 * clients, and a success toast shows a second later.
 */
package com.cylara.nbctvapp.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.accessibility.CaptioningManager;

import androidx.databinding.Bindable;

import com.squareup.otto.Subscribe;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.components.ui.devsettings.DevSettings;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.events.SettingsEntry;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.SettingsItem;
import com.cylara.logic.network.BaseRequestClient;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.util.DimensionUtils;
import com.cylara.nbctvapp.activity.SettingsClosedCaptionsActivity;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.view.SettingsView;
import com.nbcu.tve.oxygentv.androidtv.R;

import app.data.search.cache.SearchRepository;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ViewModel for {@link SettingsTvFragment}.
 */
public class SettingsViewModel2 extends BaseViewModel<SettingsView, SettingsInteractor, SettingsAnalytics> {

    /**
     * Public so the fragment can move focus to the menu directly.
     */
    public final MenuStateController contentTracker;
    /**
     * Used only for its main-thread scheduler in the sign-out toast timer.
     */
    private final SearchRepository schedulerProvider;
    /**
     * Value behind the bindable list; replace it through setItems so the binding is notified.
     */
    protected List<SettingsItem> items;
    /**
     * Set by the fragment in onViewCreated; it can be null before that, so every call through it
     * is guarded.
     */
    protected SettingsNavigator fragmentListener;
    /**
     * Cast to Activity for sign-in and for the toast, so those paths need an Activity context.
     * Other paths start activities with FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private final GradientBackgroundEvent gradientEvent;
    /**
     * Stays -1 until the first selection; after that it holds the position of the last entry with
     * a non-null item, whether or not its id matched a case.
     */
    private int lastSelectedIndex = -1;

    public SettingsViewModel2(SettingsInteractor settingsInteractor, SettingsView settingsView,
                              SettingsAnalytics settingsAnalytics, Context context, SearchRepository schedulerProvider,
                              MenuStateController contentTracker, GradientBackgroundEvent gradientBackgroundEvent) {
        super(settingsInteractor, settingsView, settingsAnalytics);
        this.gradientEvent = gradientBackgroundEvent;
        this.context = context;
        this.schedulerProvider = schedulerProvider;
        this.contentTracker = contentTracker;
        // Built here so the list exists before the first resume rebuilds it.
        items = buildSettingsItems();
    }

    /**
     * Sends the FAQ description string as the url, together with title, icon and the FAQ gradient
     * colours. openContactUs uses the same five keys but sends an empty url and calls showSettings
     * instead of showSettingsDetails.
     */
    private void openFaqScreen() {

        Bundle bundle = new Bundle();
        bundle.putString("url", context.getResources().getString(R.string.settings_faq_description));
        bundle.putString("settings_title", context.getResources().getString(R.string.settings_faq));
        bundle.putSerializable("settings_icon", R.drawable.ic_faq);
        bundle.putSerializable("settings_gradient_start", context.getResources().getColor(R.color.faq_gradient_start));
        bundle.putSerializable("settings_gradient_END", context.getResources().getColor(R.color.faq_gradient_end));
        getRouter().showSettingsDetails(bundle);
    }


    private void openProfile() {
        getRouter().showProfile();
    }

    @Deprecated
    private void signInWithAuth() {
        MParticleAnalytics.setRegistrationReferrer(null);
        CloudPathManager.getInstance().getAuthManager().startAuthentication((Activity) context,
                                                          NavigationManager.getInstance().getClassProvider().getAuthActivityClass(),
                                                          "settingsAuthentication");

    }


    private void trackSignOut() {
        MParticleAnalytics.trackSignOutEvent(context);
    }

    private void openTermsPage(String link) {
        openLink(link, false);
    }

    private void openAbout() {
        getRouter().showAbout();
    }

    private void openAppLanguage() {
        getRouter().showLanguage();
    }

    /**
     * When the system captioning service is enabled, the fragment shows a warning instead of
     * opening the captions screen. When the service is missing or disabled,
     * SettingsClosedCaptionsActivity starts.
     */
    private void openClosedCaptions() {
        CaptioningManager captioningManager =
                (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);

        if (captioningManager != null && captioningManager.isEnabled()) {
            if (fragmentListener != null) fragmentListener.showCaptionsWarning();
        } else {
            Intent intent = new Intent(context, SettingsClosedCaptionsActivity.class);
            // A new-task flag lets startActivity work even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openContactUs() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "");
        bundle.putString("settings_title", context.getResources().getString(R.string.settings_contact_us));
        bundle.putSerializable("settings_icon", R.drawable.ic_contact_us);
        bundle.putSerializable("settings_gradient_start", context.getResources().getColor(R.color.contactus_gradient_start));
        bundle.putSerializable("settings_gradient_END", context.getResources().getColor(R.color.contactus_gradient_end));
        getRouter().showSettings(bundle);
    }


    @Deprecated
    private void openDevSettings() {
        Intent intent = new Intent(context, DevSettings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Entries with a null item are ignored entirely. For contact, FAQ, terms, privacy and
     * do-not-sell, the page name is set before the screen opens. Unknown ids reach default, which
     * does nothing; its place among the cases does not change matching. Example: an entry with id
     * "faq" at position 2 sets the page name to FAQ, opens the FAQ screen and records 2.
     */
    @Subscribe
    public void handleSettingsItemSelectedMessage(SettingsEntry entry) {
        if (entry.getItem() != null) {
            switch (entry.getItem().getId()) {

                case "sign_in":
                    signInWithAuth();
                    break;

                case "dev_settings":
                    openDevSettings();
                    break;

                case "contact_us":
                    OmnitureManager.getInstance().setPageName("CONTACT US ");
                    openContactUs();
                    break;

                default:
                    break;

                case "faq":
                    OmnitureManager.getInstance().setPageName("FAQ");
                    openFaqScreen();
                    break;

                case "terms":
                    OmnitureManager.getInstance().setPageName("TERMS & CONDITIONS");
                    openTermsPage(AppConfig.getInstance().getTermsOfUseUrl());
                    break;

                case "about":
                    openAbout();
                    break;

                case "app_language":
                    openAppLanguage();
                    break;

                case "privacy":
                    OmnitureManager.getInstance().setPageName("PRIVACY POLICY");
                    openLink(AppConfig.getInstance().getPrivacyPolicyUrl(), true);
                    break;
                case "dns":
                    OmnitureManager.getInstance().setPageName("DO NOT SELL MY PERSONAL INFO");
                    openLink(AppConfig.getInstance().getDoNotSellUrl(), true);
                    break;

                case "closed_captions":
                    openClosedCaptions();
                    break;
                case "my_profile":
                    openProfile();
                    break;

                case "sign_out":
                    if (fragmentListener != null) {
                        fragmentListener.openSignOut();
                    }
                    break;

            }

            // Recorded after the switch for every non-null item, matched or not.
            lastSelectedIndex = entry.getPosition();
        }
    }

    public void loadData() {

    }

    public GradientBackgroundEvent getGradientEvent() {
        return gradientEvent;
    }

    @Override
    public void onInitialize() {
    }

    @Override
    protected void onRetry() {
    }

    private void openLink(String link, boolean isEmail) {
    }

    /**
     * Rebuilds the list on each resume, so a change in the language toggle or QA mode shows up
     * when the screen returns.
     */
    public void onResume() {
        setItems(buildSettingsItems());
    }

    /**
     * Builds the settings list. Profile, FAQ, contact and about always
     * appear in that order. App language is added after profile only when its toggle is on, and
     * dev settings goes last only in QA mode. Each hex pair is passed to SettingsItem, and the dev
     * item has none.
     */
    public List<SettingsItem> buildSettingsItems() {
        List<SettingsItem> newItems = new ArrayList<SettingsItem>();
        Resources res = context.getResources();
        // Substituted by String.format into the FAQ, contact and about descriptions.
        String brandName = AppConfig.getInstance().getLabelingBrandName();

        newItems.add(new SettingsItem("my_profile",
                res.getString(R.string.settings_my_profile),
                res.getString(R.string.settings_my_profile_description), R.drawable.ico_sign_in_focus,
                "#4078D0", "#2D094C"));

        // Checked on each build, so the language item can appear or vanish between resumes.
        if (LaunchDarklyManager2.isLanToggleEnabled()) {
            newItems.add(new SettingsItem("app_language",
                    res.getString(R.string.settings_item_app_language),
                    res.getString(R.string.settings_app_language_description),
                    R.drawable.app_language,
                    "#965172", "#150017"));
        }

        newItems.add(new SettingsItem("faq",
                res.getString(R.string.settings_faq),
                String.format(res.getString(R.string.settings_faq_description_tv), brandName), R.drawable.ico_faq,
                "#5DA552", "#0A2400"));

        newItems.add(new SettingsItem("contact_us",
                res.getString(R.string.settings_contact_us),
                String.format(res.getString(R.string.settings_contact_us_description_3), brandName), R.drawable.ico_contact,
                "#00856C", "#12085A"));

        newItems.add(new SettingsItem("about",
                res.getString(R.string.settings_about),
                String.format(res.getString(R.string.settings_about_description_tv), brandName), R.drawable.ico_info,
                "#6B7992", "#1F1A27"));

        if (AppConfig.getInstance().isQaMode()
        ) {
            newItems.add(new SettingsItem("dev_settings", res.getString(R.string.settings_dev_settings),
                    null,
                    R.drawable.ico_dev,
                    null, null));

        }
        return newItems;
    }

    /**
     * Forwards to the menu controller; the fragment calls it once its view is created.
     */
    public void expandMenu() {
        contentTracker.expandMenu();

    }

    public int getLastSelectedIndex() {
        return lastSelectedIndex;
    }

    /**
     * Bindable getter that returns the current item list.
     */
    @Bindable
    public List<SettingsItem> hasSectionCallback() {
        return items;
    }

    /**
     * Replaces the list reference, then raises a property change so the binding rereads it.
     */
    public void setItems(List<SettingsItem> items) {
        this.items = items;
        notifyPropertyChanged(227);
    }


    @SuppressLint("CheckResult")
    public void onSignInResult(int result) {
        if (result == Activity.RESULT_OK) {
            CloudPathManager.getInstance().getAuthManager().handleSignOut();
            trackSignOut();
            long userId = NBCAuthManager.getInstance().getUserId();
            SessionManager.getInstance().setUserId(String.valueOf(userId));
            CloudPathManager.getInstance().setParticleId(Long.valueOf(userId));
            io.branch.referral.Branch.getInstance().setIdentity(Long.toString(userId));
            SessionManager.getInstance().runWhenReady((BaseRequestClient.WatchCallback) null);

            // Waits one second on the main thread before showing the toast. The callback
            // ignores the error argument, so the toast shows either way.
            Single.timer(1, TimeUnit.SECONDS, schedulerProvider.mainThread()).subscribe(new BiConsumer<Long, Throwable>() {
                @Override
                public void accept(Long aLong, Throwable throwable) {
                    // half of the closed drawer width is used as the toast's horizontal offset
                    float horizontalTextMargin =
                            context.getResources()
                                    .getDimension(R.dimen.navigation_drawer_width_closed);
                    // Example: a closed drawer width of 90 px gives an offset of 45; the cast
                    // truncates, so 91 px also gives 45.
                    DimensionUtils.showToast((Activity) context,
                            R.id.custom_toast_container,
                            R.layout.custom_toast,
                            context.getResources().getString(R.string.sign_out_success_message),
                            (int) (horizontalTextMargin / 2));
                }
            });

        }


    }

    /**
     * Implemented by SettingsTvFragment, which shows the dialog and starts the sign-out screen for
     * a result.
     */
    public interface SettingsNavigator {
        void showCaptionsWarning();

        void openSignOut();
    }
}
