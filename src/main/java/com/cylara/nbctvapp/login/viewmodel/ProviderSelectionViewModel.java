/*
 * When start is called with a video and a fork view, this either replays the stored provider
 * choice or shows the provider picker. A stored "nbcFirst" or "mvpdFirst" acts at once. Any other
 * value turns tracking on, sends a page-load event and sets showsProviderPicker. Each choice saves
 * itself as the stored option, so the next start skips the picker. The Yes/No provider events are
 * sent only after the picker was shown.
 */
package com.cylara.nbctvapp.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.authfork.viewmodel.ForkMvpdViewModel;
import com.cylara.commonui.authfork.viewmodel.VodAuthViewModel;
import com.cylara.commonui.ui.identity.fork.view.ForkView;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;

public class ProviderSelectionViewModel extends VodAuthViewModel {

    public final ObservableBoolean showsProviderPicker = new ObservableBoolean(false);
    /**
     * This stays false when a stored choice is replayed, so the automatic replay sends no Yes/No
     * provider event.
     */
    private Boolean trackingEnabled = false;

    public ProviderSelectionViewModel(@NonNull final Application application) {
        super(application);
    }

    private void trackNoSelection() {
        if (trackingEnabled) {
            MParticleAnalytics.setTvProvider("No");
            MParticleAnalytics.trackMvpdFirstVodClick(getApplication(), "No", video);
        }
    }

    private void trackYesSelection() {
        if (trackingEnabled) {
            MParticleAnalytics.setTvProvider("Yes");
            MParticleAnalytics.trackMvpdFirstVodClick(getApplication(), "Yes", video);
        }
    }

    private void resolveLoginFlow() {
        final String prefScreenOption = AppPreferences.getForkScreenOption();
        // Comparing from the literal side means a missing preference falls through to the picker
        // instead of throwing.
        if ("nbcFirst".equals(prefScreenOption)) {
            selectNbcFirst();
        } else if ("mvpdFirst".equals(prefScreenOption)) {
            selectMvpdFirst();
        } else {
            trackingEnabled = true;
            sendVideoAnalytics();
            showsProviderPicker.set(true);
        }
    }

    private void sendVideoAnalytics() {
        String showTitle = (video != null) ? video.getShowTitleNullSafe() : null;
        // Without a video, the page load is sent with a null title, season 0 and a null brand.
        int seasonNumber = (video != null) ? video.getIntSeasonNumber() : 0;
        String brand = (video != null) ? video.getBrand() : null;

        MParticleAnalytics.trackPageLoad(getApplication(), ForkMvpdViewModel.tvProviderVodLabel, ForkMvpdViewModel.authFunnelLabel,
                showTitle, seasonNumber, brand);
    }

    public void selectNbcFirst() {
        // A logged-in user completes the fork; otherwise authenticateVideo runs.
        if (NBCAuthManager.getInstance().isLoggedIn() || AuthUtils2.isMvpdLoggedIn()) {
            view.onForkComplete();
        } else {
            view.authenticateVideo();
        }
        AppPreferences.setForkScreenOption("nbcFirst");
        trackNoSelection();
    }

    public void selectMvpdFirst() {
        // The fork is dismissed whatever the login state is, and only the preference and the
        // tracking follow.
        view.onDismissed();
        AppPreferences.setForkScreenOption("mvpdFirst");
        trackYesSelection();
    }

    /**
     * This must be called before either select method, because both use the view and the tracking
     * methods use the video.
     */
    public void start(final Video video, final ForkView view) {
        this.video = video;
        this.view = view;
        resolveLoginFlow();
    }
}
