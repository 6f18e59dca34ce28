/*
 * Runs the TV home screen: a top menu of six items, each tied to a MenuItemKey, and a content
 * frame that shows the screen for the selected key. The view model drives everything through three
 * observed streams. Content keys select a menu item and swap the fragment, menu commands run the
 * expand, collapse and title changes, and reset keys move the underline indicator. Focus-search
 * listeners move D-pad focus between menu and content, using the view model's loading3 flag to
 * mark that the menu holds focus. Deep links arrive through onNewIntent and either start another
 * activity or become arguments for the next fragment. Back presses, the exit and deep-link
 * dialogs, and splash and launch tracking are handled here too.
 */
package com.cylara.nbctvapp.ui.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import com.nbcu.tve.oxygentv.androidtv.BR;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import androidx.leanback.widget.BrowseFrameLayout;

import com.squareup.otto.Subscribe;
import timber.log.Timber;

import com.leanplum.Leanplum;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.analytics.AppUpdateHelper;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics.FontUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.databinding.ActionButtonBinding;
import com.cylara.commonui.deeplink.DeepLinkManager;
import com.cylara.commonui.dialogs.CaptionsDialog;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.model.DialogModel;
import com.cylara.logic.model.ForcedUpdateInfo;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.databinding.ContentBrowseBinding;
import com.cylara.nbctvapp.settings.about.AboutFragment;
import com.cylara.nbctvapp.home.browse.HomeFragment;
import com.cylara.nbctvapp.language.ui.LanguageFragment2;
import com.cylara.nbctvapp.live.player.ui.LivePlayerFragment;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.menu.MenuItem;
import com.cylara.nbctvapp.menu.MenuItemKey;
import com.cylara.nbctvapp.main.viewmodel.MainViewModel2;
import com.cylara.nbctvapp.settings.SettingsTvFragment;
import com.cylara.nbctvapp.networks.ui.NetworksFragment2;
import com.cylara.nbctvapp.profile.ui.MyProfileFragment;
import com.cylara.nbctvapp.settings.ui.SettingsFragment2;
import com.cylara.nbctvapp.shows.ui.ShowsFragment;
import com.cylara.nbctvapp.launcher.VideoPlayerLauncher;
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;
import com.cylara.nbctvapp.utils.SearchViewStyler;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class MainActivity extends ToolbarBindingActivity<ContentBrowseBinding, MainViewModel2> implements HasAndroidInjector {

	/**
	 * Static, so it outlives the activity within one process; initServices sets it and exitApp
	 * clears it so the next launch tracks the splash end again.
	 */
	private static boolean splashShown;

	/**
	 * The request code whose RESULT_OK in onActivityResult opens the deep-link error dialog.
	 */
	public static int exitDialogRequestCode = 1;
	private CaptionsDialog deepLinkDialog;
	private CaptionsDialog appExitDialog;

	KeyDownPressedEvent keyDownEvent;
	// Injector of the menu fragments, which share this screen's menu state.
	DispatchingAndroidInjector<Object> androidInjector;

	/**
	 * Written to the saved state and read back in onPostCreateSetup, so it survives recreation.
	 */
	private String deepLinkExtra = "";
	private Bundle savedInstanceBundle;
	/**
	 * Arguments from a deep link that had no activity of its own; the next fragment built by
	 * showFragmentFor takes them and clears this field.
	 */
	private Bundle pendingFragmentArguments;

	/**
	 * True between expandMenu and the end of the delayed step in collapseMenu; the menu animations
	 * and focusMenuView read it to decide what to animate.
	 */
	public boolean menuExpanded;
	private List<MenuItem> menuItems = new ArrayList<>();
	private MenuItem selectedMenuItem;

	//set while the screen of a deep link is being opened, so the same link is not opened twice
	private transient boolean deepLinkPending = false;

	/**
	 * Launch tracking here covers only a fresh start; a restored activity has savedInstanceBundle
	 * set and skips it.
	 */
	@Override
	protected void startDataSession() {
		super.startDataSession();
		if (savedInstanceBundle == null) {
			trackLaunchIfNoDeepLink();
		}
	}

	@Override
	protected void initAfterPostCreate() {
		subscribeToViewModels();
	}

	private void subscribeToViewModels() {
		subscribeToMenuState();
		subscribeToMenuSelection();
		subscribeToMenuItemEvents();
	}

	private void subscribeToMenuState() {
		viewModel.getPageHelper().getState().observe(this, this::handleMenuEvent);
	}

	private void subscribeToMenuSelection() {
		viewModel.observeContent().observe(this, this::onMenuItemSelected);
	}

	@Override
	protected Class handleIntentExtras() {
		return MainViewModel2.class;
	}

	private void trackSplashScreenEnd() {
		Leanplum.track("Splash Screen End");
	}

	/**
	 * Clears the splash flag, then sends an "exit" extra to DeepLinkActivity;
	 * FLAG_ACTIVITY_CLEAR_TOP clears the activities above it if it is already in the task.
	 */
	public void exitApp() {
		splashShown = false;
		Intent intent = new Intent(getApplicationContext(), DeepLinkActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("exit", true);
		startActivity(intent);
	}

	private void clearToolbarTitle() {
		// settingsTitle is the binding variable of the toolbar title
		getBinding().setVariable(BR.settingsTitle, null);
		}

		/**
		 * Only the last Dismissible fragment in the manager's list decides, since each one
		 * overwrites isPlaying; the dialog appears only when that fragment reports isActive.
		 */
		private void maybeShowAppExitDialog() {

		boolean isPlaying = false;
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragmentList) {
		if (fragment instanceof Dismissible)
		isPlaying = ((Dismissible) fragment).isActive();
		}
		if (isPlaying) {
		appExitDialog = new CaptionsDialog(createAppExitDialog());
		appExitDialog.setRetainInstance(true);
		appExitDialog.show(getSupportFragmentManager(), "APP_EXIT_TAG");
		}
		}


@Subscribe public void handleAuthenticationStatusMessage(AuthResult authentication) {
		refreshMvpdOnChange(authentication.isAuthenticated());
		}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The fragments' results (sign-out, profile) reach them through the base class.
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks run on every result, so a result can match one, both or neither.
		if (requestCode == exitDialogRequestCode && resultCode == Activity.RESULT_OK) {
		showDeepLinkErrorDialog();
		}
		// For either request code 30 or 10 with result code 20, a video wrapped with Parceler is
		// unwrapped and played through VideoPlayerLauncher, passing a newly created View as the
		// click source.
		if ((requestCode == 30 || requestCode == 10) && resultCode == 20 && data != null) {
		if (data.getParcelableExtra("video") != null) {
		Video v = Parcels.unwrap(data.getParcelableExtra("video"));
		new VideoPlayerLauncher(v).onViewClick(new View(this));
		}
		}
		}

/**
 * Must run before selectedMenuItem is replaced, since it restyles the outgoing item. It does
 * nothing when that item still matches the current content. Text items get the light font and the
 * image item gets the unselected search icon.
 */
private void restylePreviousMenuItem() {
		if (selectedMenuItem != null && selectedMenuItem.getMenuItemKey() != viewModel.getCurrentContent()) {
		View view = selectedMenuItem.getView();
		if (view instanceof TextView)
		FontUtils.applyLightFont((TextView) view);
		else if (view instanceof ImageView)
		((ImageView) view).setImageResource(R.drawable.ic_search_unselected);
		}
		}

private void dismissAppExitDialog() {
		if (appExitDialog != null) {
		appExitDialog.dismiss();
		}
		}

/**
 * Order matters. A fragment may consume Back first. A settings sub-screen is then popped and the
 * menu reshown. With no content the exit dialog may appear. HOME offers the exit dialog, and any
 * other key reshows a hidden menu and returns to HOME.
 */
@Override
public void onBackPressed() {
		if (fragmentConsumesBack()) {
		return;
		}
		if (isDetailFragmentShown()) {
		popFragment();
		resetMenuState();
		} else if (viewModel.getCurrentContent() == null) {
		maybeShowAppExitDialog();
		} else {
		// The default branch is listed first but still applies only to keys other than HOME.
		switch (viewModel.getCurrentContent()) {
default:
		if (viewModel.getPageHelper().getCurrentState() == MenuCommand.HIDE_MENU) {
		viewModel.getPageHelper().showMenu();
		}
		viewModel.saveContent(MenuItemKey.HOME);
		break;
		case HOME:
		maybeShowAppExitDialog();
		break;
		}
		}
		}

/**
 * True as soon as any Dismissible fragment reports itself inactive, which ends back handling in
 * onBackPressed.
 */
private boolean fragmentConsumesBack() {
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragmentList) {
		if (fragment instanceof Dismissible && !((Dismissible) fragment).isActive())
		return true;
		}
		return false;
		}

private void resetMenuState() {
		viewModel.getPageHelper().showMenu();
		}

private void dismissDeepLinkErrorDialog() {
		if (deepLinkDialog != null) {
		deepLinkDialog.dismiss();
		}
		}

/**
 * On confirm the config and the CloudPathManager instance are released before exitApp hands off to
 * DeepLinkActivity; cancel only closes the dialog.
 */
@NonNull private DialogModel.DialogCallback createAppExitCallback() {
		return new DialogModel.DialogCallback() {
		@Override
		public void nbcDialogCancelCallback() {
		dismissAppExitDialog();
		}

		@Override
		public void nbcDialogConfirmCallback() {
		dismissAppExitDialog();

		AppConfig.getInstance().clearConfig();
		CloudPathManager.getInstance().release();

		exitApp();
		}
		};
		}

private DialogModel createAppExitDialog() {
		return new DialogModel(getResources().getString(R.string.app_exit_title), null, getResources().getString(R.string.app_exit_cancel), getResources().getString(R.string.app_exit_confirm), createAppExitCallback());
		}

/**
 * This dialog has a message and a single button; its callback closes it on either path.
 */
private DialogModel createDeepLinkErrorDialog() {
		return new DialogModel(getResources().getString(R.string.deep_link_video_not_available_title), getResources().getString(R.string.deep_link_video_not_available_message), getResources().getString(R.string.deep_link_video_not_available_button_title), null, createDeepLinkErrorCallback());
		}

@NonNull private DialogModel.DialogCallback createDeepLinkErrorCallback() {
		return new DialogModel.DialogCallback() {
		@Override
		public void nbcDialogCancelCallback() {
		dismissDeepLinkErrorDialog();
		}

		@Override
		public void nbcDialogConfirmCallback() {
		dismissDeepLinkErrorDialog();
		}
		};
		}

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before super.onCreate so that fragments the manager restores from saved state are
		// already built through this factory.
		getSupportFragmentManager().setFragmentFactory(new MainFragmentFactory());
		super.onCreate(savedInstanceState);
		// The list order here fixes each item's index, and so the stagger of the menu animations.
		buildMenuItems();

		// Returning focused keeps focus where it is, returning a view moves focus there, and
		// returning null lets the default focus search decide.
		getBinding().leftFocusLayout.setOnFocusSearchListener((focused, direction) -> {
		// Moving down while the menu holds focus hands focus back to the content. On HOME focus
		// stays on the current view. Other keys fall through to the checks below.
		if (direction == View.FOCUS_DOWN && viewModel.getLoading3().get()) {
		exitMenuFocus();

		if(viewModel.getCurrentContent() == MenuItemKey.HOME){
		return focused;
		}
		} else if (direction == View.FOCUS_UP && focused.getId() == R.id.content_container && !viewModel.getLoading3().get()) {
		// Moving up from the content container while the menu is not focused jumps straight to the
		// current content's menu item, or stays put if that key has no item.
		MenuItem menuItem = findMenuItem(viewModel.getCurrentContent());
		if (menuItem == null)
		return focused;
		return menuItem.getView();
		}
		// The menu takes focus only when it is hidden or holds no focus and shouldFocusMenu
		// agrees. selectedMenuItem must already be set, since its view becomes the new focus.
		View menuContainer = focused.getRootView().findViewById(R.id.menu_container);
		boolean menuHasFocus = menuContainer.findFocus() != null && menuContainer.getVisibility() == View.VISIBLE;
		if (!menuHasFocus && direction == View.FOCUS_UP && shouldFocusMenu(focused)) {
		viewModel.getPageHelper().focusMenu();
		viewModel.getLoading3().set(true);
		focusMenuItemFor(selectedMenuItem.getMenuItemKey(), false);
		return selectedMenuItem.getView();

		}

		return null;
		});



		// Blocks leftward moves off the home item so focus cannot leave the menu on that side.
		getBinding().rightFocusLayout.setOnFocusSearchListener((focused, direction) -> {
		if(focused.getId() == R.id.home && direction == View.FOCUS_LEFT) {
		return focused;
		}
		return null;
		});

		getBinding().rightFocusLayout.setOnChildFocusListener(new BrowseFrameLayout.OnChildFocusListener() {
		@Override
		public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		return false;
		}

		@Override
		public void onRequestChildFocus(View child, View focused) {
		Log.d("focusDebug", "onRequestChildFocus");
		}
		});
		}

/**
 * The injected KeyDownPressedEvent sees every key first; when it reports the key as handled, the
 * activity's default handling is skipped.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyDownEvent.dispatchKey(keyCode)) {
		return true;
		}
		return super.onKeyDown(keyCode, event);
		}

/**
 * Any content other than LIVE allows the menu to take focus. For LIVE, or no content, the menu
 * takes focus only when the guide title is visible and focused, or the guide sheet is visible and
 * focused while the title is not visible. For example, a focused sheet under a visible title
 * returns false.
 */
private boolean shouldFocusMenu(View currentFocus) {
		if (viewModel.getCurrentContent() != null && !viewModel.getCurrentContent().equals(MenuItemKey.LIVE)) {
		return true;
		}

		View guideTitle = currentFocus.getRootView().findViewById(R.id.guide_title_container);
		View guideSheet = currentFocus.getRootView().findViewById(R.id.guide_sheet);
		boolean titleVisible = guideTitle != null && guideTitle.getVisibility() == View.VISIBLE;
		boolean titleHasFocus = titleVisible && guideTitle.findFocus() != null;
		boolean sheetHasFocus = guideSheet != null && guideSheet.findFocus() != null && guideSheet.getVisibility() == View.VISIBLE;
		return (sheetHasFocus && !titleVisible) || titleHasFocus;
		}

/**
 * Runs for HIDE_MENU. The right focus layout is always hidden, and the cover image shows only
 * while the search fragment is in the content frame.
 */
private void updateMenuVisibility() {
		if (isSearchFragmentShown()) {
		getBinding().coverImage.setVisibility(View.VISIBLE);
		} else {
		getBinding().coverImage.setVisibility(View.GONE);
		}
		getBinding().rightFocusLayout.setVisibility(View.GONE);
		}

/**
 * Clears the menu-focus flag, tells the page helper content is focused, and re-anchors the
 * indicator under the current item after the next layout.
 */
private void exitMenuFocus() {
		viewModel.setLoading3(false);
		viewModel.getPageHelper().focusContent();
		focusMenuItemFor(viewModel.getCurrentContent(), false);
		}

/**
 * Clears the menu-focus flag and restyles the previous item before storing the new selection; a
 * key with no menu item leaves selectedMenuItem null.
 */
private void selectMenuItem(MenuItemKey menuItemKey) {
		viewModel.setLoading3(false);
		restylePreviousMenuItem();
		selectedMenuItem = findMenuItem(menuItemKey);
		}

/**
 * Deep-link launches are tracked in onNewIntent instead, so each launch path tracks once.
 */
private void trackLaunchIfNoDeepLink() {
		if (!hasDeepLinkData()) {
		MParticleAnalytics.trackLaunch(getApplicationContext());
		}
		}

/**
 * Clearing first lets the list be rebuilt without duplicates.
 */
private void buildMenuItems() {
		menuItems.clear();
		menuItems.add(new MenuItem(getBinding().headerText, MenuItemKey.HOME));
		menuItems.add(new MenuItem(getBinding().counterText, MenuItemKey.SHOWS));
		menuItems.add(new MenuItem(getBinding().subheaderText, MenuItemKey.LIVE));
		menuItems.add(new MenuItem(getBinding().secondaryLabel, MenuItemKey.NETWORKS));
		menuItems.add(new MenuItem(getBinding().primaryLabel, MenuItemKey.MORE));
		menuItems.add(new MenuItem(getBinding().iconEnd, MenuItemKey.SEARCH));
		}

private boolean hasDeepLinkData() {
		return getIntent() != null && getIntent().getData() != null;
		}

private boolean isSearchFragmentShown() {
		return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof TVSearchFragment && getSupportFragmentManager().findFragmentById(R.id.contentFrame).isAdded();
		}

private boolean isDetailFragmentShown() {
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
		return (currentFragment instanceof LanguageFragment2 || currentFragment instanceof MyProfileFragment || currentFragment instanceof SettingsFragment2 || currentFragment instanceof AboutFragment) && currentFragment.isAdded();
		}

/**
 * Runs on every resume, so the check repeats each time the screen comes back while an update is
 * needed.
 */
private void showForceUpdateDialog() {
		AppConfig config = AppConfig.getInstance();
		ForcedUpdateInfo forcedUpdateInfo = config.getConfigWrapper();
		if (forcedUpdateInfo.isUpdateNeeded(config.getPlatform())) {
		ViewGroup view = (ViewGroup) findViewById(android.R.id.content);
		view = (ViewGroup) view.getChildAt(0);
		// The first child of the content root is passed only for layout parameters; with
		// attachToRoot false the layout is not added to it, and the dialog hosts it instead.
		ActionButtonBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_force_update, (ViewGroup) view, false);
		itemLayoutBinding.setShowItem(forcedUpdateInfo);
		itemLayoutBinding.setClickListener(new View.OnClickListener() {
		@Override public void onClick(View view) {
		openAppStore();
		}
		});
		// Not cancelable, so Back cannot dismiss it; its button opens the store through
		// AppUpdateHelper.
		new AlertDialog.Builder(this).setView(itemLayoutBinding.getRoot()).setCancelable(false).create().show();
		}
		}

private void openAppStore() {
		AppUpdateHelper.openStore(this);
		}

private void popFragment() {
		getSupportFragmentManager().popBackStack();
		}

/**
 * Runs for EXPAND_MENU and only while menuExpanded is true. It restores each item's translation
 * and full opacity and keeps the menu flagged as expanded until the delayed step clears it.
 */
private void collapseMenu() {
		if (!menuExpanded) {
		return;
		}
		viewModel.updateBackground(true);
		showMenuContainer();

		// Durations fall by 20 ms per index, from 380 ms for the first item to 280 ms for the
		// sixth.
		for (int i = 0; i < menuItems.size(); i++) {
		animateMenuItemIn(menuItems.get(i), 380 - i * 20);
		}

		// The 400 ms delay is longer than the longest item animation. By then menuExpanded is
		// false, so focusMenuItemFor with fullHeader true moves the indicator at once;
		// selectedMenuItem must be set at that point.
		new Handler().postDelayed(new Runnable() {
		@Override public void run() {
		menuExpanded = false;
		MenuItemKey menuItemKey = selectedMenuItem.getMenuItemKey();
		if (menuItemKey != null)
		focusMenuItemFor(menuItemKey, true);

		}
		}, 400L);
		}

/**
 * Only while menuExpanded; the selected item stays opaque and has its text highlight cleared,
 * which casts its view to TextView, and every other item fades to zero over 300 ms.
 */
private void collapseMenuItems() {
		if (menuExpanded) {
		for (int i = 0; i < menuItems.size(); i++) {
		MenuItem menuItem = menuItems.get(i);
		if (isMenuItemSelected(menuItem)) {
		SearchViewStyler.clearTextHighlight((TextView) menuItem.getView());
		}
		menuItem.getView().animate().alpha(isMenuItemSelected(menuItem) ? 1.0F : 0.0F).setDuration(300L);
		}
		}
		}

/**
 * The flag check makes repeated FOCUS_MENU commands do nothing until something clears the flag.
 */
private void focusMenuItem() {
		if (viewModel.getLoading3().get()) {
		return;
		}

		showMenuContainer();
		viewModel.setLoading3(true);
		for (MenuItem menuItem : menuItems) {
		if (menuItem.getMenuItemKey() == viewModel.getCurrentContent()) {
		menuItem.getView().requestFocus();
		focusMenuView(menuItem.getView(), false);
		}
		}
		}

private void showMenuContainer() {
		getBinding().coverImage.setVisibility(View.GONE);

		boolean isMenuVisible = getBinding().rightFocusLayout.getVisibility() == View.VISIBLE;
		if (!isMenuVisible) {
		getBinding().rightFocusLayout.setVisibility(View.VISIBLE);
		}
		}

/**
 * Stores the process id next to the deep-link extra so isSameProcess can tell a restore in a new
 * process.
 */
@Override
protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("deep_link_extra", deepLinkExtra);
		outState.putInt("process_id", android.os.Process.myPid());
		}

/**
 * A bundle without the key yields 0, which no running process has as its id, so it counts as a
 * different process.
 */
private boolean isSameProcess(@NonNull Bundle bundle) {
		return bundle.getInt("process_id") == android.os.Process.myPid();
		}

@Override
protected void onPostCreateSetup(Bundle savedInstanceState) {
		super.onPostCreateSetup(savedInstanceState);
		if (savedInstanceState != null) {
		savedInstanceBundle = savedInstanceState;
		deepLinkExtra = savedInstanceState.getString("deep_link_extra");
		}
		}

/**
 * The stored signOutDialog preference reopens the sign-out dialog on each resume while it is true;
 * viewModel is checked for null before the background update.
 */
@Override
protected void onResume() {
		super.onResume();
		if (AppPreferences.getPreferences().getBoolean("signOutDialog", false)) {
		AuthUtils2.showSignOutDialog(this);
		}
		OmnitureManager.getInstance().collectLifecycle(this);
		showForceUpdateDialog();
		if (viewModel != null)
		viewModel.updateBackground(true);
		}

/**
 * The switch builds a new fragment on every call, with HomeFragment for HOME and for any key
 * without a case.
 */
private void showFragmentFor(MenuItemKey menuItemKey) {
		Fragment fragment;
		switch (menuItemKey) {
default:
		fragment = new HomeFragment();
		break;
		case HOME:
		fragment = new HomeFragment();
		break;
		case SHOWS:
		fragment = new ShowsFragment();
		break;
		case LIVE:
		fragment = new LivePlayerFragment();
		break;
		case NETWORKS:
		fragment = new NetworksFragment2();
		break;
		case MORE:
		fragment = new SettingsTvFragment();
		break;
		case SEARCH:
		fragment = new TVSearchFragment();
		break;
		}
		// If the repository also holds a deep link, its bundle replaces these arguments; both
		// sources are cleared once used.
		if (pendingFragmentArguments != null) {
		fragment.setArguments(pendingFragmentArguments);
		pendingFragmentArguments = null;
		}

		if(viewModel.getRepository().hasDeepLink()){
		fragment.setArguments(viewModel.getRepository().getDeepLinkBundle());
		viewModel.getRepository().clearDeepLink();
		}

		showFragment(fragment);
		// Cleared only after the fragment is handed to the navigator, so a second link that
		// arrives meanwhile is ignored by openDeepLink.
		deepLinkPending = false;
		}

private void showFragment(Fragment fragment) {
		viewModel
		.getNavigator()
		.showFragment(fragment);
		}

/**
 * The two collapse commands differ only in the flag passed to expandMenu, which goes on to
 * updateBackground.
 */
private void handleMenuEvent(MenuCommand menuCommand) {
		switch (menuCommand) {
		case FOCUS_MENU:
		focusMenuItem();
		break;
		case COLLAPSE_MENU:
		collapseMenuItems();
		expandMenu(false);
		break;
		case COLLAPSE_MENU_SHOW_MVPD_LGOO:
		collapseMenuItems();
		expandMenu(true);
		break;
		case EXPAND_MENU:
		collapseMenu();
		break;
		case HIDE_MENU:
		updateMenuVisibility();
		break;
		case SHOW_MENU:
		showMenuContainer();
		break;
		case LANGUAGE_TITLE:
		setToolbarTitle(getResources().getString(R.string.settings_item_app_language));
		break;
		case MY_PROFILE_TITLE:
		setToolbarTitle(getResources().getString(R.string.settings_my_profile));
		break;
		case FAQ_TITLE:
		setToolbarTitle(getResources().getString(R.string.settings_faq));
		break;
		case CONTACT_US_TITLE:
		setToolbarTitle(getResources().getString(R.string.settings_contact_us_title));
		break;
		case ABOUT_TITLE:
		setToolbarTitle(getResources().getString(R.string.settings_about));
		break;
		case CLEAR_SECONDARY_TITLE:
		clearToolbarTitle();
		break;
		}
		}

private void setToolbarTitle(String title) {
		getBinding().setVariable(BR.settingsTitle, title);
		}

/**
 * Guarded by menuExpanded so it runs once per expansion. Item i slides to headerText's x over 300
 * + 20·i ms, which gives 300 ms for HOME up to 400 ms for SEARCH. Only the item for the current
 * content stays visible.
 */
private void expandMenu(boolean isVideoPlayerFullScreen) {
		if (menuExpanded) {
		return;
		}

		menuExpanded = true;

		viewModel.updateBackground(isVideoPlayerFullScreen);
		showMenuContainer();

		for (int i = 0; i < menuItems.size(); i++) {
		int delay = i * 20 + 300;
		animateMenuItemOut(menuItems.get(i), delay);
		}
		}

/**
 * A null key, or one with no case, leaves the indicator as it is.
 */
private void focusMenuItemFor(MenuItemKey menuItemKey, boolean fullHeader) {
			if (menuItemKey == null) {
			return;
			}

			switch (menuItemKey) {
			case HOME:
			focusMenuView(getBinding().headerText, fullHeader);
			break;
			case SHOWS:
			focusMenuView(getBinding().counterText, fullHeader);
			break;
			case LIVE:
			focusMenuView(getBinding().subheaderText, fullHeader);
			break;
			case NETWORKS:
			focusMenuView(getBinding().secondaryLabel, fullHeader);
			break;
			case MORE:
			focusMenuView(getBinding().primaryLabel, fullHeader);
			break;
			case SEARCH:
			focusMenuView(getBinding().iconEnd, fullHeader);
			break;
			default:
			break;
		}
		}

/**
 * The ImageView item, the search icon, gets alpha 0 so the indicator hides under it. Without
 * fullHeader the work waits for the next layout, so positions read after a change are settled. The
 * listener removes itself, so it runs only once.
 */
private void focusMenuView(View view, boolean fullHeader) {
		// The center is captured now, before the layout listener runs; a view at x 100 that is 80
		// wide gives 140.
		final float indicatorCenter = view.getX() + view.getWidth() / 2.0F;

		if (fullHeader) {
		animateIndicator(view instanceof ImageView ? 0.0F : 1.0F, indicatorCenter, view);
		} else {
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		float alpha = view instanceof ImageView ? 0.0F : 1.0F;
		// While expanded only the indicator's opacity changes; it is not moved.
		if (menuExpanded) {
		getBinding().headerDivider.setAlpha(alpha);
		} else {
		animateIndicator(alpha, indicatorCenter, view);
		}
		}
		});
		}
		}

/**
 * Centers headerDivider under the view, clamped at 0. A center of 140 with a 40-wide divider gives
 * x 120, and the divider is scaled to the view's width.
 */
private void animateIndicator(float layoutAlphaOff, float indicatorCenter, View view) {
		getBinding()
		.headerDivider
		.animate()
		.x(Math.max(indicatorCenter - getBinding().headerDivider.getWidth() / 2, 0))
		.scaleX(indicatorScale(view))
		.alpha(layoutAlphaOff)
		.setDuration(100L);
		}

/**
 * An 80-wide view over a 40-wide divider gives scale 2; a divider not yet laid out, with width 0,
 * gives 1 instead of an infinite or NaN ratio.
 */
private float indicatorScale(View view) {
		return getBinding().headerDivider.getWidth() == 0 ? 1 : (float) view.getWidth() / getBinding().headerDivider.getWidth();
		}

@Override
public int initSession() {
		return R.layout.main_activity;
		}

private void animateMenuItemIn(MenuItem menuItem, int durationAnimation) {
		menuItem.getView().animate()
		.translationX(0.0F)
		.alpha(1.0F)
		.setDuration(durationAnimation);
		}

/**
 * Every item moves to the HOME item's x, so items stack over one another.
 */
private void animateMenuItemOut(MenuItem menuItem, int durationAnimation) {
		menuItem.getView().animate()
		.x(getBinding().headerText.getX())
		.alpha(isMenuItemSelected(menuItem) ? 1.0F : 0.0F)
		.setDuration(durationAnimation);
		}

private boolean isMenuItemSelected(MenuItem menuItem) {
		return viewModel.getCurrentContent() == menuItem.getMenuItemKey();
		}

/**
 * initServices reads splashShown before it is set, and only then is the first screen chosen.
 */
@Override
protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		initServices(savedInstanceState);
		selectHomeOrFollowDeeplink(savedInstanceState);
		}

/**
 * A deep link in the launch intent wins over a restore; HOME is chosen only on a fresh start
 * without one, while a restore keeps whatever content was saved.
 */
private void selectHomeOrFollowDeeplink(Bundle savedInstanceState) {
		Timber.d("alexamessage selectHomeOrFollowDeeplink: %s", savedInstanceState != null ? savedInstanceState.toString() : "savedInstance is null");

		if (DeepLinkManager.hasDeepLink(getIntent())) {
		Timber.d("alexamessage following deeplink");
		onNewIntent(getIntent());
		} else if (savedInstanceState == null) {
		Timber.d("alexamessage selecting home");
		viewModel.saveContent(MenuItemKey.HOME);
		}
		}

@Override
protected void onNewIntent(Intent intent) {
		Log.d("alexaMessage", "TV MainActivity onNewIntent");
		// Set first because the extras below are read from getIntent(), so the new intent must
		// replace the old one.
		setIntent(intent);
		if (intent.getData() != null) {
		// The parts are read from getIntent(), which is now the intent passed in.
		String deepLinkPart1 = getIntent().getStringExtra("deep_link_part_1");
		String deepLinkPart2 = getIntent().getStringExtra("deep_link_part_2");
		String deepLinkPart3 = getIntent().getStringExtra("deep_link_part_3");
		boolean fromAlexa = getIntent().getBooleanExtra("from_alexa", false);
		boolean fromBranch = getIntent().getBooleanExtra("BRANCH LINK", false);

		Timber.d("alexamessage onNewIntent parts: %s, %s, %s; fromAlexa: %s, fromBranch: %s", deepLinkPart1, deepLinkPart2, deepLinkPart3, fromAlexa, fromBranch);

		// A data URI without a first part is still tracked as a launch but opens nothing.
		if (deepLinkPart1 != null) {
		openDeepLink(deepLinkPart1, deepLinkPart2, deepLinkPart3, fromAlexa, fromBranch);
		}
		MParticleAnalytics.trackLaunch(getApplicationContext());
		}
		}

/**
 * When DeepLinkManager builds an intent it is started. When it returns null, the link becomes
 * fragment arguments and a menu key. The key is saved on the view model, and deepLinkPending
 * blocks repeats until showFragmentFor clears it.
 */
private void openDeepLink(String parameter, String id, String parameter2, boolean isFromAlexa, boolean isFromBranch) {
		if (deepLinkPending) {
		return;
		}

		Log.d("alexaMessage", "openDeepLink");

		Intent intent = DeepLinkManager.getInstance().buildIntent(parameter, id, isFromAlexa, isFromBranch, this);
		if (intent != null) {
		startActivity(intent);
		} else {
		pendingFragmentArguments = DeepLinkManager.createBundle(parameter, id, parameter2);
		deepLinkPending = true;

		MenuItemKey menuItemKey = MenuItemKey.getMenuItemKeyFromLink(parameter);
		viewModel.saveContent(menuItemKey);
		}
		}

/**
 * The splash end is tracked on the first fresh creation in a process, or when state is restored
 * into a new process; a restore or a later creation in the same process skips it.
 */
private void initServices(Bundle savedInstanceState) {
		if ((savedInstanceState == null && !splashShown) || (savedInstanceState != null && !isSameProcess(savedInstanceState))) {
		trackSplashScreenEnd();
		}
		splashShown = true;
		}

@Override
protected void refreshMvpdOnChange(boolean value) {
		super.refreshMvpdOnChange(value);
		viewModel.updateBackground(value);
		}

/**
 * Null keys are ignored. Otherwise the menu selection is updated before the matching fragment is
 * shown.
 */
private void onMenuItemSelected(MenuItemKey menuItemKey) {
		if (menuItemKey == null) {
		return;
		}
		selectMenuItem(menuItemKey);
		showFragmentFor(menuItemKey);
		}

/**
 * Linear search over the six items; it returns null for a key with no item, such as null.
 */
private MenuItem findMenuItem(MenuItemKey menuItemKey) {
		for (MenuItem menuItem : menuItems) {
		if (menuItem.getMenuItemKey() == menuItemKey) {
		return menuItem;
		}
		}
		return null;
		}

/**
 * The dialog is built and shown only while the field is null; the retained instance keeps it
 * across configuration changes.
 */
private void showDeepLinkErrorDialog() {
		if (deepLinkDialog == null) {
		deepLinkDialog = new CaptionsDialog(createDeepLinkErrorDialog());
		deepLinkDialog.setRetainInstance(true);
		deepLinkDialog.show(getSupportFragmentManager(), "DIALOG_EXIT_TAG");
		}
		}

/**
 * Each key from resetState moves the indicator under that key's item after the next layout.
 */
private void subscribeToMenuItemEvents() {
		viewModel.resetState().observe(this, key -> {
		Timber.d("top nav focus subscribeToMenuItemEvents (Focused) : %s", key + " state of menu : " + viewModel.getPageHelper().getCurrentState());
		focusMenuItemFor(key, false);
		});
		}

		
	/**
	 * Hands out the field set by MainActivityMembersInjector.injectAndroidInjector.
	 */
	@Override
	public AndroidInjector<Object> androidInjector() {
		return androidInjector;
	}
}
