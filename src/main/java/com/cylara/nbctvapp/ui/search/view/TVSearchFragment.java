/*
 * Runs a TV search screen: typed text in an edit field, which the on-screen letters container is
 * given as its destination, is debounced and passed to the view model, which reports back through
 * the SearchView callbacks. Focus changes inside the browse frame decide whether the header and
 * menu show; hiding the header fades it out and slides the results frame up by a measured offset,
 * and showing it reverses both. The query is saved to preferences on pause, seeded from a
 * deep-link argument in onCreate and restored into the field when the view is created. The
 * fragment listens on the event bus between onStart and onStop and sends browse analytics on stop.
 */
package com.cylara.nbctvapp.ui.search.view;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import com.squareup.otto.Subscribe;

import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.components.ui.search.view.SearchView;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.events.IntPair;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.connectivity.NetworkUtils;
import com.cylara.logic.util.AnimationUtils2;
import com.cylara.logic.util.DebugLog;
import com.cylara.nbctvapp.animation.FadeAnimations;
import com.cylara.nbctvapp.databinding.AbstractSearchBinding;
import com.cylara.nbctvapp.search.TvSearchViewModel;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.widget.SearchLettersContainer;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class TVSearchFragment extends BaseDataBindingFragment<AbstractSearchBinding, TvSearchViewModel> implements SearchView, Dismissible {
    /**
     * Duration in milliseconds of the header fade in animateAlpha.
     */
    private static final int ANIMATION_TIME = 300;
    private LinearLayout searchHeader;
    private SearchLettersContainer lettersContainer;
    private FrameLayout backButtonContainer;
    private ImageView backButtonImage;
    private TextView leftBackButtonText;
    private TextView rightBackButtonText;
    private TextView resultCountText;
    /**
     * True once the back button has played its hide-then-scale-in animation, so repeated focus
     * events do not replay it and the fade back in happens once when visibility turns off.
     */
    private boolean backButtonAnimated;

    protected VerticalGridView resultsGrid;
    protected BrowseFrameLayout browseFrame;
    /**
     * Set in onPause so onResume can tell a return to the screen from a first start.
     */
    protected boolean paused;

    /**
     * Set by hideHeader; showHeader only reverses the fade and margin offset while this is true.
     */
    private boolean headerHidden;
    private EditText searchEditText;
    /**
     * Cleared by whichever of showError or showResults runs first, so the initial focus choice is
     * made once.
     */
    private boolean firstFocusPending = true;
    /**
     * Pixel distance the results frame moves when the header hides; recomputed on every child
     * focus change.
     */
    private int scrollOffset = 0;
    /**
     * Holds the last setLoadingIndicator value; browse analytics are sent only while it is true.
     */
    private boolean searchEnabled = true;

    private TextWatcher textWatcher = new TextWatcher() {
        private Handler handler = new Handler();
        // Starts empty and nothing in this watcher adds to it; it is what updateHits receives
        // whenever the query is shorter than two characters.
        private ArrayList<AlgoliaHit> hits = new ArrayList<>();

        // Reads the query back from the view model when it runs, so it searches the text as it
        // stands after the delay, not as it was when posted.
        Runnable searchRunnable = new Runnable() {
            @Override
            public void run() {
                DebugLog.debug(TVSearchFragment.this, "REQUESTING SEARCH string: " + viewModel.getQueryText());
                OmnitureManager.getInstance().trackSearch(viewModel.getQueryText(), true);
                viewModel.onQueryChanged(viewModel.getQueryText());
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.setQueryText(s.toString());
            // Cancelling first means a burst of keystrokes gives one search, 1000 ms after the
            // last change; typing "ab" then "abc" within a second searches only "abc".
            handler.removeCallbacks(searchRunnable);
            // A single character such as "a" has length 1, so searching is turned off and no
            // request is scheduled.
            if (s.length() > 1) {
                viewModel.setSearching(true);
                handler.postDelayed(searchRunnable, 1000);
            } else {
                viewModel.setSearching(false);
                viewModel.updateHits(hits);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Stops the system soft keyboard from appearing on focus; below API 21 the same method is
     * looked up by reflection and any failure is ignored.
     */
    private void setupSearchEditText() {
        if (Build.VERSION.SDK_INT >= 21) {
            searchEditText.setShowSoftInputOnFocus(false);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(searchEditText, false);
            } catch (Exception e) {
            }
        }
        // The default handler still runs, so touches move focus and the cursor, but with the input
        // type briefly none the standard keyboard is not raised.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = searchEditText.getInputType();       // Backup the input type
                searchEditText.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                searchEditText.onTouchEvent(event);               // Call default handler
                searchEditText.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });
    }

    /**
     * Runs from onStop and reports the current query and formatted result count only when results
     * exist and the flag from setLoadingIndicator is true.
     */
    private void sendBrowseAnalytics() {
        if (searchEnabled && viewModel.hasResults()) {
            OmnitureManager.getInstance().trackSearch(viewModel.getQueryText(), "Browse", viewModel.formatResultCount());
        }
    }

    private boolean isSearchBarUnfocused() {
        // True when no view inside the browse container holds focus.
        return !binding.browseContainer.hasFocus();
    }

    /**
     * The stored query may come from a deep link saved in onCreate; because listeners are attached
     * first, setting it fires the text watcher and schedules a search when it has two or more
     * characters.
     */
    private void restoreSearchText() {
        if (AppPreferences.getLastSearchQuery() != null) {
            searchEditText.setText(AppPreferences.getLastSearchQuery());
        }
    }

    private void showHeader() {
        // Resets the position to -1 on every call, even when the header is already visible.
        viewModel.updatePosition(-1);
        if (headerHidden) {
            animateAlpha(0, 1);
            resultCountText.setVisibility(View.VISIBLE);
            // Slides the results frame's top margin back from -scrollOffset to 0.
            setResultsOffset(-scrollOffset, 0);
            headerHidden = false;
        }
        viewModel.menuState.showMenu();
    }

    /**
     * Does not check headerHidden itself; the child focus listener only calls it while the header
     * is visible.
     */
    private void hideHeader() {
        animateAlpha(1, 0);
        resultCountText.setVisibility(View.INVISIBLE);
        setResultsOffset(0, -scrollOffset);
        headerHidden = true;
        viewModel.menuState.hideMenu();
    }

    /**
     * Plays the scale-in once when the view model reports the back button visible, and fades the
     * content back in once when it turns hidden; repeated calls with unchanged visibility do
     * nothing more.
     */
    private void animationBackButtonIfIsNeeded() {
        if (viewModel.getBackToStartVisibility() && !backButtonAnimated) {
            backButtonAnimated = true;
            FadeAnimations.hideThenScaleIn(backButtonImage, leftBackButtonText, rightBackButtonText, backButtonContainer);
        } else if (!viewModel.getBackToStartVisibility()) {
            if (backButtonAnimated) {
                FadeAnimations.fadeInContent(backButtonImage, leftBackButtonText, rightBackButtonText, backButtonContainer);
            }
            backButtonAnimated = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_search;
    }

    @Override
    protected Class<TvSearchViewModel> getViewModelClass() {
        return TvSearchViewModel.class;
    }

    @Override
    protected void onBind() {

    }

    /**
     * Relies on bindViews having run, since it uses the edit field and browse frame fields.
     */
    protected void attachListeners() {
        searchEditText.addTextChangedListener(textWatcher);
        browseFrame.setOnChildFocusListener(childFocusListener);
        browseFrame.setOnFocusSearchListener(focusSearchListener);

    }

    /**
     * Otto delivers these only while registered, between onStart and onStop; each non-null event
     * rechecks the back-button animation.
     */
    @Subscribe
    public void handleItemFocusedMessage(IntPair focusedItem) {
        if (focusedItem != null) {
            focusedItem.getValue();
            animationBackButtonIfIsNeeded();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "deep_link_part_2" argument overwrites the saved last query, which restoreSearchText
        // later puts into the field.
        if (getArguments() != null && getArguments().getString("deep_link_part_2") != null) {
            AppPreferences.setLastSearchQuery(getArguments().getString("deep_link_part_2"));
        }
    }

    @Override
    public void onPause() {
        // Saved so the field can be refilled when the view is created again.
        AppPreferences.setLastSearchQuery(viewModel.getQueryText());
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only on a return from pause: the grid is redrawn and, 100 ms later from a fresh handler,
        // takes focus.
        if (paused) {
            if (resultsGrid.getAdapter() != null) {
                resultsGrid.getAdapter().notifyDataSetChanged();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultsGrid.requestFocus();
                }
            }, 100L);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusManager.getBus().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters to match the register in onStart.
        EventBusManager.getBus().unregister(this);
        sendBrowseAnalytics();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before listeners attach, listeners attach before the text
        // is restored so the restored query reaches the watcher, and onRetry runs last.
        viewModel.setView(this);
        viewModel.getAnalytics().trackScreenView("Search", "Search");
        bindViews(binding);
        attachListeners();
        restoreSearchText();
        setupSearchEditText();
        viewModel.onRetry();
    }

    @Override
    public boolean isDataInvalid() {
        // Data counts as invalid whenever no network is available.
        return !NetworkUtils.isNetworkAvailable(getContext());
    }

    @Override
    public boolean getFilter() {
        return true;
    }

    @Override
    public void showError() {
        // On the first callback only, an error moves focus into the edit field, while showResults
        // below instead clears it.
        if (firstFocusPending) {
            searchEditText.requestFocus();
            firstFocusPending = false;
        }
    }

    @Override
    public void showResults() {
        if (firstFocusPending) {
            searchEditText.clearFocus();
            firstFocusPending = false;
        }
    }

    @Override
    public void resetView() {

    }

    /** Shows or hides the on-screen letters keyboard. */
    @Override
    public void showKeyboard(boolean show) {
        lettersContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * With focus outside the browse container it returns true at once; otherwise it scrolls
     * results to the top, restores header and menu, focuses the menu and returns false.
     */
    @Override
    public boolean isActive() {
        if (isSearchBarUnfocused()) {
            return true;
        }
        resultsGrid.smoothScrollToPosition(0);
        showHeader();
        viewModel.menuState.focusMenu();
        return false;
    }
    private BrowseFrameLayout.OnChildFocusListener childFocusListener = new BrowseFrameLayout.OnChildFocusListener() {
        @Override
        public void onRequestChildFocus(View child, View focused) {
            // Frame height minus grid height minus the top-margin dimension; a 1080 px frame, 800
            // px grid and 40 px margin give 240, so hiding the header raises the frame by 240 px.
            scrollOffset = browseFrame.getMeasuredHeight() - resultsGrid.getMeasuredHeight()
                                                           - getContext().getResources()
                                                                  .getDimensionPixelSize(R.dimen.search_results_scroll_top_margin);
            // A focused text view brings the header back; a row or card hides it only while
            // visible and with hits; a row with shows but no hide only hides the menu.
            if (focused instanceof AppCompatTextView) {
                showHeader();
            } else if ((focused instanceof LinearLayout || focused instanceof CardView)
                           && !headerHidden && viewModel.getHits().size() > 0) {
                hideHeader();
            } else if (focused instanceof LinearLayout && viewModel.getShows().size() > 0) {
                viewModel.menuState.hideMenu();
            }
            // Runs on every child focus change, whichever branch above was taken.
            viewModel.setSearchFocused(false);
        }

        @Override
        public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
            // Returning true makes BrowseFrameLayout skip its default search for a descendant to
            // focus.
            return true;
        }
    };

    /**
     * Returns true when focus should jump to the divider: FOCUS_UP from grid position 0 does, any
     * direction inside the browse container shows the menu but only FOCUS_UP redirects, and focus
     * in the divider keeps normal movement.
     */
    private boolean handleKeyFocus(int direction) {
        if (binding.verticalGrid.hasFocus() && binding.verticalGrid.getSelectedPosition() == 0 && direction == View.FOCUS_UP) {
            //moving up from the first result jumps to the letters container
            viewModel.menuState.showMenu();
            return true;
        } else if (binding.divider.hasFocus()) {
            //the letters container already has focus, keep normal movement
            return false;
        } else if (binding.browseContainer.hasFocus()) {
            //moving up from browseContainer jumps to the letters container
            viewModel.menuState.showMenu();
            return direction == View.FOCUS_UP;
        } else {
            //if none of the elements is focused we have to clear the pointer
            viewModel.menuState.hideMenu();
        }
        //in other cases just deliver normal movement
        return false;
    }


    private BrowseFrameLayout.OnFocusSearchListener focusSearchListener = new BrowseFrameLayout.OnFocusSearchListener() {
        @Override
        public View onFocusSearch(View focused, int direction) {
            // The divider holds the letters container, so redirected moves land there.
            if (handleKeyFocus(direction)) {
                return binding.divider;
            }
            // Moving right from a view whose tag contains a digit keeps focus on that view; a tag
            // like "row3" blocks the rightward move.
            if (focused.getTag() != null && focused.getTag().toString().matches(".*\\d+.*") && direction == View.FOCUS_RIGHT) {
                focused.requestFocus();
                return focused;
            }
            // Null lets BrowseFrameLayout run its normal focus search.
            return null;
        }
    };


    @Override
    public void setLoadingIndicator(boolean active) {
        // Used only by sendBrowseAnalytics.
        searchEnabled = active;
    }

    protected void bindViews(AbstractSearchBinding binding) {
        searchEditText = binding.queryInput;
        resultsGrid = binding.verticalGrid;
        browseFrame = binding.browseContainer;
        searchHeader = binding.resultsContainer;
        backButtonContainer = binding.frameContainer;
        backButtonImage = binding.getRoot().findViewById(R.id.backButtonImg);
        leftBackButtonText = binding.getRoot().findViewById(R.id.leftTextBackButton);
        rightBackButtonText = binding.getRoot().findViewById(R.id.rightTextBackButton);
        // The retry button is looked up inside the browse frame and handed to the letters
        // container.
        View backBtn = browseFrame.findViewById(R.id.retry_button);
        bindLetters(binding, backBtn);
        resultCountText = binding.getRoot().findViewById(R.id.search_result_count);
    }

    protected void bindLetters(AbstractSearchBinding binding, View backBtn) {
        lettersContainer = binding.divider.findViewById(R.id.abc_container);
        lettersContainer.setDestinationView(searchEditText);
        lettersContainer.setRetryButton(backBtn);
    }

    /**
     * fillAfter keeps the header at the final alpha; without it a fade to 0 would snap back to
     * fully visible when the animation ends.
     */
    private void animateAlpha(float start, float end) {
        Animation animation = new AlphaAnimation(start, end);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(ANIMATION_TIME);
        animation.setFillAfter(true);
        searchHeader.startAnimation(animation);
    }

    /**
     * Animates the browse frame's top margin from start to end through AnimationUtils2, using its
     * current FrameLayout parameters.
     */
    private void setResultsOffset(int start, int end) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) browseFrame.getLayoutParams();
        AnimationUtils2.animateTopMargin(browseFrame, params, start, end);
    }
}
