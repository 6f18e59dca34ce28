/*
 * Routes taps on a show item and turns them into either opening the show page or handing the show
 * to a view model. On non-TV devices, clicks go through a throttled helper that calls back
 * onSingleTap or onTapAction. On TV devices, every click goes straight to the single-click path. A
 * single tap logs an event, starts the show activity keyed by the show's URL alias and records a
 * content click. A double tap or long press logs an event and passes the show to the attached view
 * model's openShow. The optional view model also supplies the page label and page number for
 * analytics, and without it both positions are -1.
 */
package com.cylara.commonui.show.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylara.commonui.analytics.Analytics2;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.clicks.TapListener;
import com.cylara.commonui.clicks.ThrottledClickHandler;
import com.cylara.commonui.show.viewmodel.ShowsViewModel2;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Show;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.StringUtils;

public class ShowClickHandler implements TapListener {
    public Show show;

    /**
     * Built with this handler as its TapListener, so its single and double tap decisions come back
     * into onSingleTap and onTapAction.
     */
    private final ThrottledClickHandler gestureHelper;

    protected ShowsViewModel2 showsViewModel;

    /**
     * Starts with an empty Show so the analytics getters have an object to read before
     * setShowAndClick replaces it.
     */
    public ShowClickHandler() {
        this.show = new Show();
        gestureHelper = new ThrottledClickHandler(ShowClickHandler.this);
    }

    public ShowClickHandler(Show show) {
        this.show = show;
        gestureHelper = new ThrottledClickHandler(ShowClickHandler.this);
    }

    /**
     * Swaps in the tapped show before dispatching, which lets one handler serve many list items.
     */
    public void setShowAndClick(View view, Show show) {
        this.show = show;
        handleClick(view);
    }

    public void handleClick(View view) {
        // On TV devices the throttled helper is bypassed, so double taps can never be detected
        // there.
        if (isLoggedIn()) {
            gestureHelper.onViewClick(view);
        } else {
            handleSingleClick(view.getContext());
        }
    }

    public void handleSingleClick(Context context) {
        trackEvent("[single_click]");
        // open show page normal behavior
        launchShowActivity(context);
        //analytics
        trackShowOpen(context);
    }

    private void trackShowOpen(Context context) {
        // The list position is shifted to 1-based; with no view model getListPosition returns -1,
        // so 0 is sent.
        MParticleAnalytics.trackContentClick(context,
                null,
                getListPosition() + 1,
                getShowPosition(),
                getPageLabel(),
                show.getAppTuneIn(),
                "Show",
                show.getAppTuneIn(),
                null,
                null,
                null,
                null,
                "NBC",
                null,
                null,
                null,
                null);
    }

    protected String getPageLabel() {
        if (showsViewModel != null) {
            return showsViewModel.getLabel();
        }
        // Fallback label reported when no view model is attached.
        return "Go To Show Page";
    }

    protected void launchShowActivity(Context context) {
        Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getShowActivityClass());
        intent.putExtra("urlAlias", show.getUrlAlias());
        // CLEAR_TOP removes activities above an existing show activity so that instance is reused
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Returns true on every non-TV device; no login state is read here.
     */
    private boolean isLoggedIn() {
        // long and double click are disabled on TV devices
        return !DeviceType.getInstance().isTvDevice();
    }

    /**
     * Returns false on TV devices so the long press is reported as unhandled.
     */
    public boolean onLongClick(View v) {
        boolean result = false;
        if (isLoggedIn()) {
            trackEvent("[long_click]");
            openFavoritesDialog();
            result = true;
        }
        return  result;
    }

    @Override
    public void onTapAction(View v) {
        trackEvent("[double_click]");
        openFavoritesDialog();
    }

    @Override
    public void onSingleTap(View v) {
        handleSingleClick(v.getContext());
    }

    private void openFavoritesDialog() {
        // The title falls back to the text "null", so the log call always receives a non-null
        // string.
        AppEventLog.getInstance().logTap(
                "shows_favorite_dialog:",
                show == null || StringUtils.isNullOrEmpty(show.getShortTitle()) ? "null" : show.getShortTitle());
        // A show is only passed on when a view model is attached; otherwise only the log entry
        // above is written.
        if (showsViewModel != null && show != null) {
            showsViewModel.openShow(show);
        }
    }

    private int getListPosition() {
        // Uses the show's own position in its list, but only when a view model is attached;
        // otherwise -1.
        return  showsViewModel != null ? show.getPositionInList() : -1;
    }

    private int getShowPosition() {
        // Converts the zero-based current page to 1-based, e.g. page 0 is reported as 1; -1
        // without a view model.
        return showsViewModel != null ? showsViewModel.getCurrentPage() + 1 : -1;
    }

    protected void trackEvent(String action) {
        Analytics2.getInstance().logEvent(action, "show: " + getTuneInIdOrNull());
    }

    private String getTuneInIdOrNull() {
        // Yields the text "null" rather than a null reference, so event labels read like "show:
        // null".
        return show != null && show.getAppTuneIn() != null ? show.getAppTuneIn() : "null";
    }
}
