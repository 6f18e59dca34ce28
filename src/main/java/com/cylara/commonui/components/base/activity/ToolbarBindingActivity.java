package com.cylara.commonui.components.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.managers.NavigationManager;

/**
 * Binding screen with a toolbar and, where the layout has one, a bottom navigation whose tabs open
 * their pages in the content frame.
 */
public abstract class ToolbarBindingActivity<B extends ViewDataBinding, V extends BaseViewModel>
        extends BaseBindingActivity<B, V> {

    /**
     * Set here only by selectTab; stays 0 until a tab is chosen.
     */
    protected int selectedPage;
    protected BottomNavigationView bottomNavigation;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are looked up only after super.onCreate has set the content view; before that they
        // would not be found.
        super.onCreate(savedInstanceState);
        toolbar = findViewById(CommonUiViewIds.toolbar);
        // A layout without a toolbar gets no support action bar, and getToolbar then answers null.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Null when the layout has no bottom navigation; every use below checks for that.
        bottomNavigation = findViewById(CommonUiViewIds.bottom_navigation);
    }

    @Override
    protected void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        // The hook runs after the base setup, so subclasses can rely on it being done.
        onAfterSetupHook();
    }

    protected void onAfterSetupHook() {
    }

    /**
     * Id of the selected bottom navigation item, 0 without one.
     */
    protected int getSelectedNavigationItemId() {
        // 0 stands for "no bottom navigation".
        return bottomNavigation != null ? bottomNavigation.getSelectedItemId() : 0;
    }

    /**
     * Position of the page selected last (restored into pagers of the screen).
     */
    public int getSelectedTabPosition() {
        return selectedPage;
    }

    public NavigationManager getNavigationManager() {
        return NavigationManager.getInstance();
    }

    /**
     * Opens the page at the given index in the content frame.
     */
    public void selectTab(int index) {
        // Remembered so pagers of the screen can restore the page later.
        selectedPage = index;
        getNavigationManager().navigateToIndex(index, this, CommonUiViewIds.contentFrame);
    }

    /**
     * Subclasses route the link; the base has nothing to open.
     */
    protected void goToDeepLink(String destination, String section, String video, boolean haveLegacyLink, boolean fromBranch) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected View getToolbarTitle() {
        return findViewById(CommonUiViewIds.toolbar_title);
    }

    /**
     * Takes a colour resource id, resolved against this activity; setBottomNavigationColor takes a
     * colour int instead.
     */
    protected void setToolbarBackground(int colorRes) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Dark screens get light status bar icons, light screens dark ones.
     */
    public void setDarkTheme(boolean dark) {
        View decor = getWindow().getDecorView();
        // Only the light-status-bar bit is changed; every other system UI flag is kept as read.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setToolbarColorRes(int colorRes) {
        setToolbarBackground(colorRes);
    }

    public void setBottomNavigationColor(int color) {
        if (bottomNavigation != null) {
            bottomNavigation.setBackgroundColor(color);
        }
    }
}
