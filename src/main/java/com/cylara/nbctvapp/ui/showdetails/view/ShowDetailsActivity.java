/*
 * Drives the focus, overlay and tab visuals of a TV show-details screen from view-model state and
 * D-pad input. onPostCreate attaches a focus-search listener, a one-shot rebind callback and the
 * shelf selection padding. initAfterPostCreate observes the item count, the sections and the tab
 * selection, and subscribes to click streams for back navigation, the about screen and a favorite
 * toast. The item-count observer caches focusLevel and the shelf's selectedPosition. The key
 * handler and the show/hide helpers read and update those values to decide whether the loading
 * container, the content overlay and the footer bar are shown. Tab selection slides a divider
 * indicator under the chosen button and dims the other buttons.
 */
package com.cylara.nbctvapp.ui.showdetails.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.Observer;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.activity.AboutActivity;
import com.cylara.nbctvapp.animation.FadeAnimations;
import com.cylara.nbctvapp.databinding.ShelfBinding2;
import com.cylara.nbctvapp.menu.binding.MenuItem2;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.functions.Consumer;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ShowDetailsActivity extends BaseBindingActivity<ShelfBinding2, ShowDetailsScreenViewModel> {

    /**
     * Both fields are package-private so the members injector can assign them; router serves back
     * navigation from the click subject.
     */
    PreviewCoordinator disposables3;
    ShowDetailsRouter router;

    /**
     * focusLevel is the last getItemCount() value, with null read as 0; at 4 or more the loading
     * container is shown. selectedPosition is the shelf row last seen as selected, and row 0 is
     * the one that shows the overlay and the footer.
     */
    private int focusLevel;
    private int selectedPosition;

    /**
     * Up and down both hide the panel and the smart tile. Down from any of the three buttons moves
     * focus to shelfList and returns the focused view as the search result. Other directions
     * return null, so the frame's default search still runs.
     */
    private BrowseFrameLayout.OnFocusSearchListener focusSearchListener = new BrowseFrameLayout.OnFocusSearchListener() {
        @Override
        public View onFocusSearch(View focused, int direction) {
            if (direction == View.FOCUS_UP) {
                viewModel.setPanelVisible(false);
                viewModel.setSmartTileVisible(false);
            } else if (direction == View.FOCUS_DOWN) {
                viewModel.setPanelVisible(false);
                viewModel.setSmartTileVisible(false);
                if (focused.equals(checkAuthState().primaryButton) || focused.equals(checkAuthState().tertiaryButton)
                        || focused.equals(checkAuthState().secondaryButton)) {
                    checkAuthState().shelfList.requestFocus();
                }
                return focused;
            }

            return null;
        }
    };

    /**
     * The visibility checks keep the animations from rerunning on every update: a count of 5 with
     * the container hidden shows it and scales the header out, and a count of 2 with the container
     * visible fades the header back in and hides the container.
     */
    private void updateLoadingContainer() {
        if (focusLevel >= 4 && checkAuthState().loadingContainer.getVisibility() != View.VISIBLE) {
            checkAuthState().loadingContainer.setVisibility(View.VISIBLE);
            FadeAnimations.hideThenScaleIn(checkAuthState().headerBinding.imageView, checkAuthState().headerBinding.titleText, checkAuthState().headerBinding.subtitleText, checkAuthState().loadingContainer);
        } else if (focusLevel < 4 && checkAuthState().loadingContainer.getVisibility() == View.VISIBLE) {
            FadeAnimations.fadeInContent(checkAuthState().headerBinding.imageView, checkAuthState().headerBinding.titleText, checkAuthState().headerBinding.subtitleText, checkAuthState().loadingContainer);
            checkAuthState().loadingContainer.setVisibility(View.GONE);
        }
    }

    private void showTopBar() {
        checkAuthState().footerLayout.setVisibility(View.VISIBLE);
        checkAuthState().footerLayout.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void hideTopBar() {
        checkAuthState().footerLayout.animate().translationY(-checkAuthState().footerLayout.getHeight())
                .setInterpolator(new AccelerateDecelerateInterpolator());
        checkAuthState().footerLayout.setVisibility(View.GONE);
    }

    /**
     * Acts only on row 0 while the content is hidden, and clears both shadows to alpha 0; each
     * shadow helper also hides the panel.
     */
    private void showOverlay() {
        if (selectedPosition == 0 && checkAuthState().contentLayout.getVisibility() != View.VISIBLE) {
            checkAuthState().contentLayout.setVisibility(View.VISIBLE);
            animateScrimAlpha(false);
            animateOverlayAlpha(false);
        }
    }

    /**
     * Posting defers the focus request to a later turn of the main looper, after the current key
     * event or binding pass has finished.
     */
    private void focusFavoriteTab() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                checkAuthState().secondaryButton.requestFocus();
            }
        });
    }

    private void hideOverlay() {
        checkAuthState().contentLayout.setVisibility(View.GONE);
    }

    /**
     * The footer is hidden on any row below the top and shown again on row 0; the panel is hidden
     * in both cases.
     */
    private void syncTopBar() {
        if (selectedPosition > 0 && isTopBarVisible()) {
            hideTopBar();
        } else if (selectedPosition == 0 && !isTopBarVisible()) {
            showTopBar();
        }
        viewModel.setPanelVisible(false);
    }

    private void attachFocusSearchListener() {
        checkAuthState().shelfBrowseFrame.setOnFocusSearchListener(focusSearchListener);
    }

    private boolean isOverlayVisible() {
        return checkAuthState().contentLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Each lock check reads an observable boolean in the view model. getErrorVisible, read by
     * isAboutLocked, is the flag setTabState sets when SHOWS is selected.
     */
    private boolean isFavoriteLocked() {
        return viewModel.bindVideoClicks().get();
    }

    private boolean isShowsLocked() {
        return viewModel.toggleFavorite().get();
    }

    private boolean isAboutLocked() {
        return viewModel.getErrorVisible().get();
    }

    private boolean isTopBarVisible() {
        return checkAuthState().footerLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs on every binding pass until the content is loaded and shelfList has an adapter, then
     * removes itself, so initial focus is set once. onFavoriteToggled(true) can run on several
     * passes before the adapter appears.
     */
    private void registerRebindCallback() {
        checkAuthState().addOnRebindCallback(new OnRebindCallback() {
            @Override
            public void onBound(ViewDataBinding binding) {
                super.onBound(binding);
                if (viewModel.isContentLoaded().get()) {
                    viewModel.onFavoriteToggled(true);
                    if (checkAuthState().shelfList.getAdapter() != null) {
                        checkAuthState().removeOnRebindCallback(this);
                        if (viewModel.hasMessageItem()) {
                            focusFavoriteTab();
                        } else {
                            checkAuthState().shelfList.requestFocus();
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs at least two shelf rows. It hides the content, scrolls to row 1 and gives the shelf
     * focus.
     */
    private void moveFocusToShelves() {
        if (hasItemAt(1)) {
            checkAuthState().contentLayout.setVisibility(View.GONE);
            checkAuthState().shelfList.smoothScrollToPosition(1);
            checkAuthState().shelfList.requestFocus();
            viewModel.setPanelVisible(false);
        }
    }

    /**
     * The inner list is looked up by id inside the focused row; a row without it, or no focused
     * child, leaves the scroll unchanged.
     */
    private void scrollCategoryToStart() {
        View focusedChild = checkAuthState().shelfList.getFocusedChild();
        if (focusedChild != null) {
            HorizontalRecyclerView categoryList = focusedChild.findViewById(R.id.categoryItemListRecyclerView);
            if (categoryList != null) {
                categoryList.smoothScrollToFirstPosition();
            }
        }
    }

    private void setShelfSelectionPadding() {
        checkAuthState().shelfList.setSelectionPosition(getResources().getDimensionPixelSize(R.dimen.home_shelf_top_padding));
    }

    /**
     * On non-movie pages each tab change reopens the panel before the indicator and the flags are
     * updated.
     */
    private void observeTabChanges() {
        viewModel.hasFavoriteId().observe(this, new Observer<MenuItem2>() {
            @Override
            public void onChanged(@Nullable MenuItem2 menuItem) {
                if (!viewModel.getIsMovie().get()) {
                    viewModel.setPanelVisible(true);
                }
                onTabSelected(menuItem);
            }
        });
    }

    @Override
    protected void initAfterPostCreate() {
        // Order matters: the count and the shelf position are cached first, because the three
        // helpers read them.
        viewModel.getItemCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                focusLevel = integer == null ? 0 : integer;
                selectedPosition = checkAuthState().shelfList.getSelectedPosition();
                updateLoadingContainer();
                showOverlay();
                syncTopBar();
            }
        });
        // All three subscriptions are added to the container returned by initOptionalSdk().
        initOptionalSdk().add(viewModel.getClickSubject()
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View aVoid) {
                        router.navigateBack();
                    }
                }));
        initOptionalSdk().add(viewModel.getAboutClicks()
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View aVoid) {
                       refreshIdentityThenInit();
                    }
                }));
        initOptionalSdk().add(viewModel.getFavoriteClicks()
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View aVoid) {
                       viewModel.showFavoriteToast(getApplicationContext());
                    }
                }));
        // Any change to the section list, including null, refreshes the smart tile.
        viewModel.getSections().observe(this, new Observer<List<Section>>() {
            @Override
            public void onChanged(@Nullable List<Section> sections) {
                viewModel.refreshSmartTile();
            }
        });
        observeTabChanges();
    }

    @Override
    protected Class<ShowDetailsScreenViewModel> handleIntentExtras() {

        return ShowDetailsScreenViewModel.class;
    }

    /**
     * Opens AboutActivity only when both the hero section and the page metadata are loaded;
     * otherwise the click does nothing.
     */
    public void refreshIdentityThenInit() {
        HeroSection id = viewModel.getHeroSection().getValue();
        PageData pageData = viewModel.getPageMetaData2().getValue();
        if (id != null && pageData != null) {
            startActivity(AboutActivity.newIntent(this, id.getData().getTitle(), pageData.getDescription(),
                    id.getData().getImage().getImageUrl()));
        }
    }

    /**
     * While the loading container is shown, back resets the focused row's inner list instead of
     * leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (checkAuthState().loadingContainer.getVisibility() == View.VISIBLE) {
            scrollCategoryToStart();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // From row 1 with the shelf focused and a message item present, the shelf returns to
            // row 0 and focus goes to secondaryButton. A single-item page with a message does the
            // same from any row.
            case KeyEvent.KEYCODE_DPAD_UP: {
                if (selectedPosition == 1 && checkAuthState().shelfList.hasFocus() && viewModel.hasMessageItem()) {
                    checkAuthState().shelfList.smoothScrollToPosition(0);
                    selectedPosition = 0;
                    showTopBar();
                    showOverlay();
                    focusFavoriteTab();
                    viewModel.setPanelVisible(true);
                }
                if (selectedPosition == 0) {
                    showOverlay();
                }
                if (viewModel.hasSingleItem() && viewModel.hasMessageItem()) {
                    checkAuthState().shelfList.smoothScrollToPosition(0);
                    selectedPosition = 0;
                    showTopBar();
                    showOverlay();
                    focusFavoriteTab();
                    viewModel.setPanelVisible(true);
                }
                break;
            }
            // A visible overlay is first traded for row 1. If selectedPosition is still 0, the
            // shelf has focus and a second row exists, the top shadow darkens to 0.7 and the
            // bottom shadow clears. selectedPosition changes here only through the next item-count
            // update.
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (isOverlayVisible()) {
                    moveFocusToShelves();
                    hideOverlay();
                }
                if (selectedPosition == 0 && checkAuthState().shelfList.hasFocus() && hasItemAt(1)) {
                    animateOverlayAlpha(false);
                    animateScrimAlpha(true);
                }
                break;
            }
            // The panel is hidden only when none of the three lock flags is set.
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (!isFavoriteLocked() && !isShowsLocked() && !isAboutLocked()) {
                    viewModel.setPanelVisible(false);
                }
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                // Only move focus back to the tab while the overlay is shown and no tab is locked
                if (!(viewModel.getSmartTile().get() || (!viewModel.getSmartTile().get() &&
                        viewModel.hasMessageItem())) || !isOverlayVisible() || isFavoriteLocked() ||
                        isShowsLocked() || isAboutLocked()) {
                    break;
                }
                // The condition reduces to: smart tile on or a message item present, overlay
                // visible, and no lock flag set. For example, smart tile off, message present,
                // overlay shown and no locks ends here.
                focusFavoriteTab();
            }
            break;
        }

        // Every key still reaches super, so default handling follows these side effects.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        attachFocusSearchListener();
        registerRebindCallback();
        setShelfSelectionPadding();
    }

    /**
     * onRetry runs on every resume, including the first one after creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onRetry();
    }

    /**
     * hasItemAt(1) is true only with an adapter holding two or more items.
     */
    private boolean hasItemAt(int itemPosition) {
        return checkAuthState().shelfList.getAdapter() != null && checkAuthState().shelfList.getAdapter().getItemCount() > itemPosition;
    }

    /**
     * For any known tab exactly one of the three flags is true.
     */
    private void setTabState(MenuItem2 selectedMenuItem) {
        viewModel.setSmartTileVisible(selectedMenuItem == MenuItem2.FAVORITE);
        viewModel.setMessageVisible(selectedMenuItem == MenuItem2.ABOUT);
        viewModel.setErrorVisible(selectedMenuItem == MenuItem2.SHOWS);
    }

    /**
     * true fades bottomShadow to 1 and false fades it to 0, each over 200 ms; either call also
     * hides the panel.
     */
    public void animateOverlayAlpha(boolean darken) {
        viewModel.setPanelVisible(false);
        if (darken) {
            checkAuthState().bottomShadow.animate().setDuration(200).alpha(1).start();
        }
        else {
            checkAuthState().bottomShadow.animate().setDuration(200).alpha(0).start();
        }
    }

    /**
     * A null tab is ignored. Each case passes the selected button first and the other two after
     * it.
     */
    private void onTabSelected(MenuItem2 selectedMenuItem) {
        if (selectedMenuItem == null) return;
        switch (selectedMenuItem) {
            case FAVORITE:
                animateTabs(checkAuthState().secondaryButton, checkAuthState().tertiaryButton, checkAuthState().primaryButton);
                break;
            case ABOUT:
                animateTabs(checkAuthState().primaryButton, checkAuthState().tertiaryButton, checkAuthState().secondaryButton);
                break;
            case SHOWS:
                animateTabs(checkAuthState().tertiaryButton, checkAuthState().secondaryButton, checkAuthState().primaryButton);
                break;
        }
        setTabState(selectedMenuItem);
    }

    /**
     * The scale is the tab width over the divider width: a 300 px tab with a 100 px divider gives
     * 3. A divider width of 0 returns 1 to avoid dividing by zero.
     */
    private float getTabScale(View view) {
        return checkAuthState().divider.getWidth() == 0 ? 1 : (float) view.getWidth() / (float) checkAuthState().divider.getWidth();
    }

    public void animateScrimAlpha(boolean darken) {
        viewModel.setPanelVisible(false);
        if (darken) {
            checkAuthState().topShadow.animate().setDuration(200).alpha(0.7f).start();
        }
        else {
            checkAuthState().topShadow.animate().setDuration(200).alpha(0).start();
        }
    }

    private void animateTabs(View selectedView, View... views) {
        centerIndicatorOn(selectedView);
        fadeTab(selectedView, true);
        for (View view : views) fadeTab(view, false);
    }

    /**
     * centerX is taken from the tab's current position, but the divider moves only on the next
     * layout pass. The listener removes itself so it runs once. x is clamped at 0: with centerX
     * 150 and a 400 px divider, 150 - 200 becomes 0.
     */
    private void centerIndicatorOn(final View tab) {
        final float centerX = tab.getX() + tab.getWidth() / 2f;
        tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkAuthState().divider.animate().x(Math.max(centerX - checkAuthState().divider.getWidth() / 2, 0))
                        .scaleX(getTabScale(tab)).alpha(1).setDuration(100);
            }
        });
    }

    private void fadeTab(View tab, boolean isSelected) {
        float alpha = isSelected ? 1 : 0.5f;
        tab.animate().alpha(alpha).setDuration(100).start();
    }

    /**
     * The layout resource id the base activity inflates for this screen.
     */
    @Override
    public int initSession() {
        return R.layout.show_details_activity;
    }
}
