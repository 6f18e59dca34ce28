/*
 * Hosts the show details screen. After post-create it builds the view model, ties the collapsing
 * app bar to header fades and to the toolbar and status bar colours, and subscribes to the view
 * model's favorite and scroll subjects. Those subscriptions show snackbars, open dialogs and
 * scroll the list. Each resume reloads the page through onRetry unless a one-shot skip flag is
 * set. All view access goes through the binding returned by checkAuthState(), and subscriptions
 * are added to the container from initOptionalSdk().
 */
package com.cylara.commonui.components.ui.showdetails.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.analytics.StatusBarUtils;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.databinding.ShowDetailsBinding;
import com.cylara.commonui.ui.favorites.helper.FavoritesActionBuilder;
import com.cylara.commonui.ui.favorites.helper.FavoritesSnackbar;
import com.cylara.data.model.api.bff.SeriesItem;

public class ShowDetailsActivity extends ToolbarBindingActivity<ShowDetailsBinding, ShowDetailsViewModel> {

    /**
     * Cleared as soon as it suppresses one resume, so it never skips two reloads in a row.
     */
    private boolean skipResumeRefresh = false;


    @Override
    public int initSession()
    {
        // Layout resource for this screen, returned to the base activity.
        return LayoutIds.show_details_activity;
    }

    @Override
    protected void initAfterPostCreate()
    {
        subscribeScrollToTop();
        subscribeFavoriteActions();
        subscribeFavoriteClicks();
    }

    @Override
    protected Class<ShowDetailsViewModel> handleIntentExtras()
    {
        return ShowDetailsViewModel.class;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // The view model has to exist before observeAppBarOffset and the subscriptions in
        // initAfterPostCreate, because they read viewModel.
        initViewModel();
        observeAppBarOffset();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This reloads the page on every resume unless skipResumeRefresh was set.
        refreshPageOnResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void refreshPageOnResume()
    {
        // The skip covers exactly one resume: the flag is reset here, so the following resume
        // reloads again.
        if (skipResumeRefresh) {
            skipResumeRefresh = false;
        } else {
            viewModel.onRetry();
        }
    }

    private void observeAppBarOffset()
    {
        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range when
        // collapsed, so its absolute value is how far the header has collapsed.
        checkAuthState().footerBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int absOffset = Math.abs(verticalOffset);
            int offsetHeight = Math.abs(absOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();

            updateViewsOnScroll(totalScrollRange, absOffset);
            // Toolbar turns opaque once the header is mostly collapsed.
            if (((float) offsetHeight / (float) scrollRange >= 0.45)) {
                // Example: with a 400 px range, 180 px collapsed gives 0.45, enough for the opaque
                // black toolbar and status bar; 170 px gives 0.425 and stays transparent.
                setToolbarBackground(ColorResources.black100);
                StatusBarUtils.setStatusBarColor2(this, false, ColorResources.black);
            } else {
                // With a zero scroll range, 0 / 0 in float is NaN, which fails the comparison, so
                // an unscrollable header keeps the transparent look.
                setToolbarBackground(ColorResources.transparent);
                StatusBarUtils.setStatusBarTransparency(this, true);
            }
        });
    }

    private void subscribeFavoriteClicks() {
        initOptionalSdk().add(viewModel
                .getFavoriteClickSubject().
                        subscribe(__ -> {
                            // On each favorite click, showFavoriteToast sends the favorite
                            // analytics event. Then a snackbar shows the current favorite flag
                            // with the view model's undo callback.
                            viewModel.showFavoriteToast(getApplicationContext());
                            FavoritesSnackbar.showFavoriteSnackbar(
                                    viewModel.getIsFavorite().get(),
                                    checkAuthState().getRoot(), viewModel
                                            .getUndoFavoriteCallback());
                        }));
    }

    private void subscribeScrollToTop() {
            // Collapses the app bar and scrolls the episode list to its last adapter position;
            // nothing scrolls while the list has no adapter.
            initOptionalSdk().add(viewModel.getScrollToTopSubject().subscribe(__ -> {
                checkAuthState().footerBinding.appBar.setExpanded(false);
                if (checkAuthState().episodeList.getAdapter() != null) {
                    checkAuthState().episodeList.scrollToPosition((checkAuthState().episodeList.getAdapter().getItemCount() - 1));
                }
            }));
    }

    private void subscribeFavoriteActions() {
        // Each item pushed through the series tile favorite relay opens the favorites dialog for
        // that item.
        initOptionalSdk().add(viewModel.getSeriesTileEvents().getFavoriteActionRelay().subscribe(this::openFavorites));
    }

    /**
     * The title text always fades. The subtitle fades when page metadata is loaded and has no
     * title logo; otherwise, including before metadata loads, the play icon fades instead.
     */
    private void updateTitleLogoAlpha(int maxScroll, int currentScroll) {
        updateViewAlpha(maxScroll, currentScroll, checkAuthState().titleText);
        if (viewModel.getPageMetaDataLiveData().getValue() != null  && viewModel.getPageMetaDataLiveData().getValue().getTitleLogo() == null) {
            updateViewAlpha(maxScroll, currentScroll, checkAuthState().subtitleText);
        } else {
            updateViewAlpha(maxScroll, currentScroll, checkAuthState().playIcon);
        }
    }

    private void updateMetaAlpha(int maxScroll, int currentScroll) {
        // The loading container fades only on pages whose hero section has a smart tile.
        if (!viewModel.hasSmartTile()) {
            return;
        }
        updateViewAlpha(maxScroll, currentScroll, checkAuthState().loadingContainer);
    }

    private void updateSubtitleAlpha(int maxScroll, int currentScroll) {
        updateViewAlpha(maxScroll, currentScroll, checkAuthState().durationText);
    }

    private void openFavorites(SeriesItem item) {
        FavoritesActionBuilder.showFavoriteDialog(
                getSupportFragmentManager(),
                getLifecycle(),
                item,
                checkAuthState().getRoot(), viewModel
                        .getMovieOrSeriesName()
        );
    }

    private void updateFooterAlpha(int maxScroll, int currentScroll) {
        LinearLayout footerContainer = checkAuthState().footerBinding.appBar;
        // Fades linearly with collapse: with maxScroll 400 and currentScroll 100, the footer,
        // poster and background all get 0.75, reaching 0 when fully collapsed.
        float alpha = 1f - ((float) currentScroll / (float) maxScroll);

        footerContainer.setAlpha(alpha);
        checkAuthState().posterImage.setAlpha(alpha);
        checkAuthState().backgroundImage.setAlpha(alpha);
    }

    /**
     * Called on every app bar offset change, with the total scroll range and the absolute offset.
     */
    private void updateViewsOnScroll(int maxScroll, int currentScroll)
    {
        updateMetaAlpha(maxScroll, currentScroll);
        updateSubtitleAlpha(maxScroll, currentScroll);
        updateTitleLogoAlpha(maxScroll, currentScroll);
        updateToolbarTitleAlpha(maxScroll, currentScroll);
        updateFooterAlpha(maxScroll, currentScroll);
    }

    private void updateToolbarTitleAlpha(int maxScroll, int currentScroll) {
        // The inverse of the header fades: the toolbar title is hidden at 0 while expanded and
        // fully opaque once collapsed; 100 of 400 gives 0.25.
        setViewAlpha(getToolbarTitle(), (float) currentScroll / (float) maxScroll);
    }
    private void updateViewAlpha(int maxScroll, int currentScroll, View view)
    {
        if (view == null) {
            return;
        }
        // Full collapse forces 0 so the view is hidden. Otherwise the fade uses the view's own y:
        // a view at y 200 with 100 scrolled gets 1 - 100/300, about 0.67, so lower views fade more
        // slowly.
        if (currentScroll == maxScroll) {
            setViewAlpha(view, 0f);
        } else {
            setViewAlpha(view, 1f - ((float)currentScroll/(float)(view.getY() + (float)currentScroll)));
        }
    }

    private void setViewAlpha(View view, float alpha) {
        if (view == null) return;
        // Only an exact 0 hides the view with GONE; every other value, however small, shows it
        // again.
        if (alpha == 0f) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(alpha);
    }
}
