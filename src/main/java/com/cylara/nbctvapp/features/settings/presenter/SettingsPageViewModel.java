/*
 * Holds the bindable state of a settings page (title, grid span, position, offset, loading flag
 * and body text) and reports each change to data binding from its setter, except for dataUrl and
 * plainText, which send no notice. loadData reads dataUrl: when DataLoader sees a URL it fetches
 * the body asynchronously, otherwise dataUrl itself is taken as the text, and both paths end in
 * applyText. applyText keeps the string raw or formats it depending on plainText, so setDataUrl
 * and setPlainText must run before loadData. Menu lifecycle calls forward to the shared
 * MenuStateController, and several getters expose read-only values from AppConfig, DeviceInfo and
 * MParticle.
 */
package com.cylara.nbctvapp.features.settings.presenter;

import android.os.Handler;

import androidx.databinding.Bindable;

import com.mparticle.MParticle;
import com.cylara.commonui.analytics.DataLoader;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.util.DeviceInfo;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.actions.SettingsActions;
import com.cylara.nbctvapp.settings.model2.SettingsModel;
import com.cylara.nbctvapp.settings.viewmodel.SettingsViewModelContract;

/**
 * View model for a settings page whose body text is either given inline or fetched from a URL;
 * menu state changes go through menuState.
 */
public class SettingsPageViewModel extends BaseViewModel<SettingsViewModelContract, SettingsModel, SettingsActions> {

    /**
     * Shared menu controller passed in by the caller; all menu changes made by this view model go
     * through it.
     */
    public final MenuStateController menuState;
    private String title;
    private int gridSpan;
    private int position;
    private int offset;
    /**
     * False until a loadData path finishes; loadData sets it back to false at its start.
     */
    private boolean loaded = false;
    /**
     * Either a URL to fetch or the body text itself; loadData decides which by calling
     * DataLoader.isUrl.
     */
    private String dataUrl;
    private CharSequence text;
    /**
     * When true, loaded text is shown unchanged; when false it is passed through
     * DataLoader.formatText first.
     */
    private boolean plainText;


    public SettingsPageViewModel(SettingsModel interactor, SettingsViewModelContract router, SettingsActions analytics,
                          MenuStateController menuState) {
        super(interactor, router, analytics);
        this.menuState = menuState;
    }

    public void resetState() {
        menuState.clearSecondaryTitle();
    }

    public void onPause() {
        menuState.collapseMenuShowMvpdLogo();
    }

    public void onExit() {
        menuState.expandMenu();
        // focusMenu is posted as a later message 400 ms after expandMenu is called, so the focus
        // request does not run inside this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                menuState.focusMenu();
            }
        }, 400L);
    }

    /**
     * Returns the contact-us link from AppConfig, not an environment name.
     */
    public String getEnvironment() {
        return AppConfig.getInstance().getContactUsLink();
    }

    @Bindable
    public int getGridSpan() {
        return gridSpan;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(194);
    }

    @Bindable
    public int getPosition() {
        return position;
    }

    public String getAppName() {
        return DeviceInfo.getAppName();
    }

    public String getApiBaseUrl() {
        return DeviceInfo.getApiBaseUrl();
    }

    public String getAppKey() {
        return DeviceInfo.getAppKey();
    }

    @Bindable
    public CharSequence getText() {
        return text;
    }

    @Bindable
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        notifyPropertyChanged(390);
    }

    public String getAppVersion() {
        return "7.10.0";
    }

    public String getUserId() {
        return getTrimmedUserId();
    }

    @Bindable
    public boolean isFinishedLoading() {
        return loaded;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public boolean hasDataUrl() {
        return org.apache.commons.lang.StringUtils.isEmpty(dataUrl);
    }

    /**
     * Marks loading as unfinished first, so bound views see the loading state until the callback
     * or the inline branch sets it back to true.
     */
    public void loadData() {
        setIsFinishedLoading(false);
        if (DataLoader.isUrl(dataUrl)) {
            new DataLoader()
                    .load(dataUrl, new DataLoader.Callback() {
                        @Override
                        public void onLoaded(String data) {
                            // Loading ends before the data is checked, so an empty response still
                            // clears the loading state before handleError runs.
                            setIsFinishedLoading(true);
                            // A non-empty body clears any earlier error and replaces the text; a
                            // null or empty body is reported as an error and the previous text
                            // stays.
                            if (!org.apache.commons.lang.StringUtils.isEmpty(data)) {
                                clearError();
                                applyText(data);
                            } else {
                                handleError(new Throwable("data error"), this);
                            }
                        }
                    });
        } else {
            // dataUrl is not a URL here, so its own content becomes the page text with no network
            // call.
            setIsFinishedLoading(true);
            applyText(dataUrl);
        }
    }

    /**
     * Sets text from the loaded string, raw or formatted according to plainText, then tells
     * binding to re-read it.
     */
    private void applyText(String data) {
        if (plainText) {
            text = data;
        } else {
            text = DataLoader.formatText(data);
        }
        notifyPropertyChanged(373);
    }


    /**
     * Sends the current title, so setTitle has to run before this for the event to name the page.
     */
    public void trackItemClick() {
        getAnalytics().onSettingsItemClicked(getTitle());
    }

    protected void setIsFinishedLoading(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(22);
    }


    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(84);
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setGridSpan(int gridSpan) {
        this.gridSpan = gridSpan;
        notifyPropertyChanged(18);
    }

    public void setPlainText(Boolean plainText) {
        this.plainText = plainText;
    }

    public void setMenuState(MenuCommand defaultMenu) {
        this.menuState.setState(defaultMenu);
    }

    /**
     * Keeps the first 10 characters of the current MParticle user id's string form, or 11 when it
     * starts with '-' so the sign does not count against the digits; for example -1234567890123
     * gives "-1234567890" and 9876543210987 gives "9876543210".
     */
    private String getTrimmedUserId() {
        String uId = String.valueOf(MParticle.getInstance().Identity().getCurrentUser().getId());
        if (uId.charAt(0) == '-') {
            return uId.substring(0, 11);
        } else {
            return uId.substring(0, 10);
        }
    }

    @Override
    protected void onRetry() {

    }


    @Override
    public void onInitialize() {

    }
}
