/*
 * Runs a TV home screen in which a carousel sits above a list of shelves, switching between a
 * layout where the shelf is raised and the carousel and tabs are visible and auto-advancing, and
 * one where the shelf is lowered and the carousel and tabs are faded out. The shelfCollapsed flag
 * records which layout is current, and showShelf and hideShelf flip it while keeping carousel
 * enablement, auto-scroll, menu visibility and the selected color in step. D-pad moves reach the
 * fragment through the browse frame's focus-search listener and through injected key-down events;
 * both redirect focus between the menu outside the frame, the carousel and the shelf. The injected
 * keyDownEvent and playbackController fields must be set before the view is created and before the
 * first pause.
 */
package com.cylara.nbctvapp.home.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.Observer;

import player.model.PlaybackState;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.util.DelayedRunner;
import com.cylara.logic.util.ScreenUtils;
import com.cylara.nbctvapp.animation.FadeAnimations;
import com.cylara.nbctvapp.databinding.CarouselTabsBinding;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.home.viewmodel.HomeViewModel2;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.ui.carousel.CarouselView;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class HomeFragment extends BaseDataBindingFragment<CarouselTabsBinding, HomeViewModel2> implements Dismissible {

    private FrameLayout overlayLayout;
    private ImageView badgeImage;
    private TextView titleText;
    private TextView subtitleText;
    private CarouselView carouselView;
    ShelfRecyclerView shelfRecyclerView;
    private BrowseFrameLayout focusLayout;

    /**
     * Set once the row count reaches 4 or more, so the back-to-start animation runs once per
     * crossing of that threshold rather than on every count change.
     */
    private boolean isExpanded = false;
    /**
     * Lets a video end advance the carousel only if that video was seen playing first, so an ENDED
     * state arriving on its own is ignored.
     */
    private boolean wasPlaying = false;
    private TabLayout tabLayout;
    /**
     * True means the lowered layout with the carousel faded out; it is set immediately when an
     * animation starts, not when it finishes.
     */
    private boolean shelfCollapsed;
    /**
     * Last row count received from the view model, with null stored as 0.
     */
    private int rowIndex;

    /**
     * Set by HomeFragmentInjector and released on every pause.
     */
    PreviewCoordinator playbackController;

    @Override
    protected Class<HomeViewModel2> getViewModelClass() {
        return HomeViewModel2.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    private void onViewsReady() {

    }

    protected void enableCarousel() {
        viewModel.setCarouselEnabled(true);
    }

    protected void disableCarousel() {
        viewModel.setCarouselEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!CloudPathManager.getInstance().isReady()) {
            final boolean wasLoggedIn = CloudPathManager.getInstance().getAuthManager().isLoggedIn();
            CloudPathManager.getInstance().getAuthReadyLiveData().observe(this, authReady -> {
                if (authReady && wasLoggedIn != CloudPathManager.getInstance().getAuthManager().isLoggedIn()) {
                    viewModel.onRetry();
                }
            });
        }

        if (!CloudPathManager.getInstance().isStationConfigured()) {
            CloudPathManager.getInstance().getReadyLiveData().observe(this, ready -> {
                if (ready) viewModel.onRetry();
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        carouselView.setResumed(false);
        disableCarousel();
        releasePlayback();
        carouselView.cancelAutoAdvance();
    }

    @Override
    public void onResume() {
        super.onResume();
        carouselView.setResumed(true);
        updateShelfPosition();
        viewModel.getAnalytics().trackHomepageView();
        viewModel.onRetry();

        if (!isCarouselFocused() && !isFocusOutsideLayout()) {
            hideShelf();
        } else {
            showShelf();
        }

        if (isCarouselFocused()) {
            // Restart auto-advance timer
            carouselView.scheduleAutoAdvance();
        }

    }


    @Override
    public void onStart() {
        // Called when the fragment is visible to the user
        super.onStart();
        LaunchDarklyManager2.fetchAudiences();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setupViews must run first, since the observers that follow read shelfRecyclerView and
        // carouselView, which bindViews assigns.
        super.onViewCreated(view, savedInstanceState);
        setRetainInstance(true);
        OmnitureManager.getInstance().trackFeatured();
        setupViews();
        observeKeyEvents();
        observeFocusContent();
        observeStateChanges();
        observeScrollState();
    }

    private void updateLogoVisibility() {
        // Example: a count of 5 while not expanded shows back-to-start and runs the
        // hide-then-scale animation. A later count of 2 fades the content back in and hides
        // back-to-start. A count of 4 or more while already expanded changes nothing.
        if (rowIndex >= 4 && !isExpanded) {
            isExpanded = true;
            viewModel.isBackToStartVisible().set(true);
            FadeAnimations.hideThenScaleIn(badgeImage, titleText, subtitleText, overlayLayout);
        } else if (rowIndex < 4) {
            if (isExpanded) {
                FadeAnimations.fadeInContent(badgeImage, titleText, subtitleText, overlayLayout);
            }
            viewModel.isBackToStartVisible().set(false);
            isExpanded = false;
        }
    }

    private void updateShelfPosition() {
        // The flag becomes true only when the shelf's Y is exactly 0.0; otherwise it is false.
        if (shelfRecyclerView != null) {
            shelfCollapsed = shelfRecyclerView.getY() == 0.0f;
        }
    }

    private boolean isFocusOutsideLayout() {
        return !focusLayout.hasFocus();
    }

    private boolean isShelfFocused() {
        return shelfRecyclerView.hasFocus();
    }

    private void showShelf() {
        // No-op when the flag already says the shelf is up, so repeated focus moves do not restart
        // the animation or reload the carousel.
        if (isShelfShowing()) {
            return;
        }
        shelfRecyclerView.smoothScrollToPosition(0);
        setSelectedColor(true);
        showShelfContent();
        enableCarousel();
        viewModel.reloadCarousel();
        viewModel.setAutoScroll(true);
    }

    private void hideShelf() {
        // Also refuses while focus is in the menu outside the frame, so opening the menu never
        // lowers the shelf.
        if (isShelfHidden() || isFocusOutsideLayout()) {
            return;
        }
        disableCarousel();
        hideShelfContent();
        setSelectedColor(false);
        viewModel.setAutoScroll(false);
    }

    private void registerFocusSearchListener() {
        focusLayout.setOnFocusSearchListener(focusSearchListener);
    }

    private void setupViews() {
        // bindViews has to come first because the listener registration reads focusLayout. The
        // shelf's selection position is offset by the top-padding dimension.
        bindViews();
        registerFocusSearchListener();
        viewModel.getPlaybackController().expandMenu();
        getBinding().shelfRecycler.setSelectionPosition(getResources().getDimensionPixelSize(R.dimen.home_shelf_top_padding));
        onViewsReady();
    }

    private boolean isCarouselFocused() {
        return carouselView.hasFocus();
    }

    private boolean isCarouselShowing() {
        // True in exactly the same cases as isShelfHidden, except that it also checks for a null
        // carouselView.
        return carouselView != null && shelfCollapsed;
    }

    private boolean isShelfShowing() {
        return !shelfCollapsed;
    }

    private boolean isShelfHidden() {
        return shelfCollapsed;
    }

    private boolean hasShelfSelection() {
        // Reads the snapshot taken on the last row-count change, not the shelf's live selection.
        return selectedShelfPosition != 0;
    }

    KeyDownPressedEvent keyDownEvent;


    /**
     * Snapshot of the shelf's selected row, refreshed only in observeRowIndex. It is read by the
     * up-key checks, by isActive and by ScrollRunnable.
     */
    int selectedShelfPosition;

    private void observeFocusRequest() {
        // The callback fires on any change to the loading flag, so the current value is read to
        // act only when it becomes true while focus is outside the frame.
        viewModel.getLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.getLoading().get() && isFocusOutsideLayout()) {
                    carouselView.requestFocus();
                }
            }
        });
    }

    private void observeRowIndex() {
        // Uses the fragment, not the view lifecycle, as owner. The count drives the back-to-start
        // header.
        viewModel.getItemCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                rowIndex = (integer == null) ? 0 : integer;
                selectedShelfPosition = shelfRecyclerView.getSelectedPosition();
                updateLogoVisibility();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void observeSlideClicks() {
        // Re-publishes each slide selection to the carousel click relay as a new AdapterItem with
        // the same item and position. The subscription is kept in getDisposables so the base class
        // can dispose it.
        getDisposables().add(viewModel.getSlideItemEvents().getSelectRelay()
                .hide()
                .subscribe((Consumer<AdapterItem<SlideItem>>) slideItem -> {
                    viewModel.getCarouselClickRelay().publishSelect(new AdapterItem<>(slideItem.item, slideItem.position));
                    Timber.d("Slide Item Clicked %s: %s", slideItem.position, slideItem.item.getSlideTile().getDescription());
                }));
    }

    private void releasePlayback() {
        playbackController.release();
    }

    private void bindViews() {
        badgeImage = getBinding().backToStart.imageView;
        titleText = getBinding().backToStart.titleText;
        subtitleText = getBinding().backToStart.subtitleText;

        overlayLayout = getBinding().container;
        carouselView = getBinding().carousel;
        shelfRecyclerView = getBinding().shelfRecycler;
        focusLayout = getBinding().browseFrame;
        tabLayout = getBinding().tabs;
    }

    private void focusCarousel() {
        carouselView.requestFocus();
    }

    private void resetFocusTracking() {
        viewModel.getPlaybackController().focusMenu();
    }


    private void showShelfContent() {
        // Example: with a screen height of 1080 px and a dimension of 400 px, the shelf slides to
        // a Y translation of 680 px over 300 ms while the carousel and tabs fade to full opacity.
        int offset = ScreenUtils.getScreenHeight(getContext()) - getResources().getDimensionPixelOffset(R.dimen.home_category_list_top);
        shelfRecyclerView.animate().translationY(offset).setDuration(300).start();
        carouselView.animate().alpha(1.0f).setDuration(300).start();
        tabLayout.animate().alpha(1.0f).setDuration(300).start();
        shelfCollapsed = false;
        viewModel.getPlaybackController().showMenu();
        carouselView.scheduleAutoAdvance();
    }

    private void hideShelfContent() {
        // Reverses showShelfContent: the shelf slides to a 52 px translation and the carousel and
        // tabs fade out over the same 300 ms.
        shelfRecyclerView.animate().translationY(52.0f).setDuration(300).start();
        carouselView.animate().alpha(0.0f).setDuration(300).start();
        tabLayout.animate().alpha(0.0f).setDuration(300).start();
        shelfCollapsed = true;
        viewModel.getPlaybackController().hideMenu();
        carouselView.cancelAutoAdvance();
    }

    private BrowseFrameLayout.OnFocusSearchListener focusSearchListener = new BrowseFrameLayout.OnFocusSearchListener() {
        // Picks one handler by where focus is now, in priority order: error view loading, then
        // focus outside the frame, then carousel, then shelf. The result then drives the layout.
        // Example: on shelf row 0, pressing up makes handleUpFocus return the carousel; if the
        // shelf is lowered, showShelf raises it. Moving down to anything but the carousel while
        // the shelf is up lowers it.
        @Override
        public View onFocusSearch(View focused, int direction) {
            Timber.tag("HVM").d("onFocusSearch : %s,%s", direction, focused);
            if (viewModel.getErrorLiveData().getValue() != null && viewModel.getErrorLiveData().getValue().isLoading.get()) {
                focused = handleFocusFromMenu(focused, direction);
            } else if (isFocusOutsideLayout()) {
                focused = handleFocusFromMenu(focused, direction);
            } else if (isCarouselFocused()) {
                focused = handleShelfFocusSearch(focused, direction);
            } else if (isShelfFocused()) {
                focused = handleUpFocus(focused, direction);
            }
            if (focused.equals(carouselView) && isCarouselShowing() && direction == View.FOCUS_UP) {
                showShelf();
            } else if (!focused.equals(carouselView) && !isCarouselShowing() && direction == View.FOCUS_DOWN) {
                hideShelf();
            }
            return focused;
        }
    };

    private void observeKeyEvents() {
        // onPlayerResumed is called for every notification, including a null key. The event is
        // marked handled only when handleUpKey consumed it.
        keyDownEvent.getKeyPressed().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer keyCode) {
                viewModel.onPlayerResumed();
                if (keyCode == null) {
                    return;
                }
                boolean consumed = handleUpKey(keyCode);

                if (consumed) {
                    keyDownEvent.markHandled();
                }
            }
        });
    }

    private void observeFocusContent() {
        // A FOCUS_CONTENT command, such as the one isActive issues, moves focus onto the carousel
        // and marks it as selected.
        viewModel.getPlaybackController().getState().observe(getViewLifecycleOwner(), command -> {
            if (command == MenuCommand.FOCUS_CONTENT) {
                setSelectedColor(true);
                focusCarousel();
            }
        });
    }

    private void observeScrollState() {
        // State 0 is RecyclerView's idle state. Glide image requests are paused while the shelf
        // scrolls and resumed when it stops.
        shelfRecyclerView.getScrollStateChangeLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer newState) {
                if (newState != null && getActivity() != null) {
                    if (newState == 0) {
                        Glide.with(getActivity()).resumeRequests();
                    } else {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }
        });
    }

    private void observeStateChanges() {
        // Playback states are acted on only while the carousel has focus and the shelf is up; they
        // are ignored otherwise.
        viewModel.getPlaybackStateLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state == null) {
                return;
            }
            if (isCarouselFocused() && isShelfShowing()) {
                handlePlaybackState(state);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onBind() {
        // Called by the base class; these observers use the fragment, not the view, as lifecycle
        // owner.
        observeSlideClicks();
        observeRowIndex();
        observeFocusRequest();
    }

    private void setSelectedColor(boolean isSelected) {
        // The page index is given a color value: the selected color when true, and white
        // otherwise.
        viewModel.setPageIndex(isSelected ? getResources().getColor(R.color.colorSelected) : getResources().getColor(com.cylara.cpc.core.R.color.white));
    }

    @Override
    public boolean isActive() {
        if(viewModel.isBackToStartVisible().get()) {
            scrollToRow(0,true);
            return !viewModel.isBackToStartVisible().get();
        }
            if (isCarouselShowing() || hasShelfSelection()) {
                showShelf();
                viewModel.getPlaybackController().focusContent();
                return false;
            }

        return true;
    }

    private View handleUpFocus(View focused, int direction) {
        // Only an up move from row 0 is redirected to the carousel; any other move keeps the
        // proposed view.
        if (selectedShelfPosition == 0 && direction == View.FOCUS_UP ) {
            focused = carouselView;
            setSelectedColor(true);
        }
        return focused;
    }

    private View handleFocusFromMenu(View focused, int direction) {
        Timber.tag("HVM").d("handleFocusFromMenu : %s,%s", direction, focused);
        // Only a down move from outside the frame is redirected to the carousel; any other
        // direction keeps the proposed view.
        if (isFocusOutsideLayout() && direction == View.FOCUS_DOWN) {
            focused = carouselView;
            setSelectedColor(true);
        }
        return focused;
    }

    private void handlePlaybackState(PlaybackState state) {
        // Example: PLAYING stops auto-advance and sets wasPlaying; a later ENDED moves to the next
        // page and clears it. A second ENDED then does nothing.
        switch (state) {
            case PLAYING:
                carouselView.cancelAutoAdvance();
                wasPlaying = true;
                break;
            case ENDED:
                if (wasPlaying) {
                    carouselView.nextPage();
                    wasPlaying = false;
                }
                break;
            default:
                break;
        }
    }

    public boolean handleUpKey(int keyCode) {
        // Consumed only for D-pad up while the shelf has focus and the snapshot row is 0. The
        // shelf is raised before the carousel requests focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && isShelfFocused() && selectedShelfPosition == 0) {
            showShelf();
            carouselView.requestFocus();
            return true;
        }
        return false;
    }

    private View handleShelfFocusSearch(View focused, int direction) {
        // Reached only while the carousel has focus. Left and right keep it there. Up leaves the
        // proposed view but tells the controller to focus the menu. Down sends focus to the shelf.
        // Every non-horizontal direction clears the selected color.
        if (isHorizontalKey(direction)) {
            focused = carouselView;
        } else if (direction == View.FOCUS_UP) {
            resetFocusTracking();
            setSelectedColor(false);
        } else if (direction == View.FOCUS_DOWN) {
            focused = shelfRecyclerView;
            setSelectedColor(false);
        } else {setSelectedColor(false);}
        return focused;
    }

    private void scrollToRow(int position, boolean smooth) {
        // Does nothing before the views are bound. Otherwise a 100 ms delay starts a two-step
        // chain that takes about 200 ms in total.
        if (shelfRecyclerView != null) {
            DelayedRunner.runDelayed(100, new ScrollRunnable(this, smooth, position));
        }
    }

    private boolean isHorizontalKey(int direction) {
        return direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT;
    }


    /**
     * Runnable to ensure the correct shelf is selected
     */
    static class ScrollRunnable implements DelayedRunner.DelayedTask {
        /**
         * A direct reference to the fragment, which both delayed steps read after the delay.
         */
        final HomeFragment homeFragment;
        final boolean smooth;
        final int position;

        ScrollRunnable(HomeFragment homeFragment, boolean smooth, int position) {
            this.homeFragment = homeFragment;
            this.smooth = smooth;
            this.position = position;
        }

        @Override
        public void run() {
            // Restores the shelf row from the fragment's snapshot rather than from position.
            // position is applied to the item inside that row by FocusRunnable after a further 100
            // ms.
            homeFragment.shelfRecyclerView.setSelectedPosition(homeFragment.selectedShelfPosition);
            DelayedRunner.runDelayed(100, new FocusRunnable(this));
        }
    }

    /**
     * Runnable to ensure the correct item is focused
     */
    static class FocusRunnable implements DelayedRunner.DelayedTask {
        final ScrollRunnable scrollRunnable;

        FocusRunnable(ScrollRunnable scrollRunnable) {
            this.scrollRunnable = scrollRunnable;
        }

        @Override
        public void run() {
            // Works on whichever shelf row holds focus after the first step. If no child has
            // focus, or that child has no inner list, nothing happens. Example: scrollToRow(0,
            // true) smoothly selects item 0 of that row and then focuses it.
            View view = scrollRunnable.homeFragment.shelfRecyclerView.getFocusedChild();
            if (view != null) {
                HorizontalRecyclerView horizontalRecyclerView = view.findViewById(R.id.categoryItemListRecyclerView);
                if (horizontalRecyclerView != null) {
                    if (scrollRunnable.smooth) {
                        horizontalRecyclerView.setSelectedPositionSmooth(scrollRunnable.position);
                    } else {
                        horizontalRecyclerView.setSelectedPosition(scrollRunnable.position);
                    }


                    horizontalRecyclerView.requestFocus();
                }
            }
        }
    }
}
