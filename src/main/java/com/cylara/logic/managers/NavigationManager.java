/*
 * Holds the app's menu and current selection, and opens the screen behind a menu item. loadMenu
 * parses "menu/menu.json" into a NavigationItemCollection, resolves each item's title and icon
 * resources by name, and asks the collection to select its first item; the navigate methods then
 * update the selection, tell the listener, and, when it agrees, show the item as a fragment or
 * start it as an activity. One shared instance keeps the collection, selection, listener and
 * pending activity extras, and most methods read the collection, so loadMenu must run first.
 */
package com.cylara.logic.managers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.cylara.logic.model.NavigationItemCollection;
import com.cylara.logic.util.AssetUtils;

public class NavigationManager {
    private static NavigationManager instance;
    /**
     * Index among visible items, set only by navigateToIndexWithBundle; selectItem alone leaves it
     * unchanged.
     */
    private int selectedIndex = 0;
    private String selectedItemId;
    private NavigationItemCollection navigationCollection;
    private ScreenClassProvider classProvider;
    private NavigationListener listener;
    /**
     * Extras for the next activity start only; startActivityForItem clears them after use.
     */
    private Bundle pendingExtras;
    private boolean authenticated;

    public static synchronized NavigationManager getInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
        return instance;
    }

    public void setNavigationListener(NavigationListener listener) {
        this.listener = listener;
    }

    public NavigationItemCollection getNavigationCollection() {
        return navigationCollection;
    }

    public String getSelectedItemId() {
        return selectedItemId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void openItem(NavigationItemCollection.NavigationItem item, Context context, int containerId, Bundle bundle) {
        if (item.getIsFragment()) {
            showFragment(item, context, containerId, bundle);
        } else {
            startActivityForItem(item, context);
        }
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        getNavigationCollection().setAuthenticated(this.authenticated);
    }

    /**
     * Unknown ids and items not allowed to select change nothing; otherwise every item is
     * deselected before this one is selected, so the previous selection is cleared.
     */
    public void selectItem(String itemId) {
        NavigationItemCollection collection = getNavigationCollection();
        NavigationItemCollection.NavigationItem item = collection.getById(itemId);
        if (item != null) {
            if (item.isAllowedToSelect()) {
                this.selectedItemId = itemId;
                collection.deselectAll();
                item.selectIfAllowed();
            }
        }
    }

    private String getTranslatedString(String translationId, Context context) {
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        // getIdentifier returns 0 for an unknown name, and getString(0) throws
        // Resources.NotFoundException, so a bad translationId stops loadMenu.
        String name = res.getString(res.getIdentifier(translationId, "string", packageName));
        return name;
    }

    public ScreenClassProvider getClassProvider() {
        return classProvider;
    }

    public void setClassProvider(ScreenClassProvider classProvider) {
        this.classProvider = classProvider;
    }

    public void loadMenu(Context context) {
        String menuJson = AssetUtils.readAsset("menu/menu.json", context);

        navigationCollection = new Gson().fromJson(menuJson, NavigationItemCollection.class);

        bindItems(navigationCollection, context);

        selectFirstAllowed(navigationCollection);
    }

    public void navigateToId(String itemId, Context context, int containerId, Bundle bundle) {
        int index = getNavigationCollection().getItemIndexById(itemId);
        navigateToIndexWithBundle(index, context, containerId, bundle);
    }

    public void navigateToIndexWithBundle(int index, Context context, int containerId, Bundle bundle) {
        // An item that is not allowed to select keeps the old selection but is still passed to the
        // listener, which may open it anyway.
        NavigationItemCollection.NavigationItem item = getNavigationCollection().getVisibleItemByIdx(index);

        if (item.isAllowedToSelect()) {
            this.selectedIndex = index;
            selectItem(item.getId());
        }

        // Without a listener nothing is opened; an item with no class name is reported but never
        // opened.
        if (listener != null) {
            listener.onItemSelected(item);
            if (listener.shouldNavigate(item)) {
                if (item.hasClassName()) {
                    openItem(item, context, containerId, bundle);
                }
            }
        }
    }

    public void navigateToIndex(int index, Context context, int containerId) {
        navigateToIndexWithBundle(index, context, containerId, null);
    }

    private void bindItems(NavigationItemCollection navigationCollection, Context context) {
        // Titles come from string resources and icons from drawables named in the JSON; a drawable
        // name that does not exist resolves to id 0.
        for (NavigationItemCollection.NavigationItem item : navigationCollection.getNavigationItems()) {
            String translationId = item.getTranslationId();
            item.setTitle(getTranslatedString(translationId, context));
            item.setIconOnResourceId(getDrawableId(item.getIconOn(), context));
            item.setIconOffResourceId(getDrawableId(item.getIconOff(), context));
        }
    }

    private void selectFirstAllowed(NavigationItemCollection collection) {
        collection.selectIfAllowedByIdx(0);
    }

    /**
     * The bundle reaches fragments as arguments; activities get pendingExtras instead and never
     * this bundle.
     */
    private void showFragment(NavigationItemCollection.NavigationItem item, Context context, int containerId, Bundle bundle) {
        Fragment fragment = createFragment(item);
        if (fragment == null) {
            return;
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        // Only an AppCompatActivity context can host the fragment; any other context leaves the
        // screen unchanged.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            //Activity may be killed when we call this method, so we need to check if it's in a correct state to execute fragment transaction
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // replace puts the fragment in the container tagged with the item id;
                // commitAllowingStateLoss lets the commit go through even after the activity saved
                // its state, and executePendingTransactions runs it at once so the fragment is in
                // place when this returns.
                fragmentManager
                        .beginTransaction()
                        .replace(containerId, fragment, item.getId())
                        .commitAllowingStateLoss();
                fragmentManager
                        .executePendingTransactions();
            }
        }
    }

    private void startActivityForItem(NavigationItemCollection.NavigationItem item, Context context) {
        Intent intent = new Intent(context, item.getClazz());

        Bundle extras = pendingExtras;
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        pendingExtras = null;
    }

    private Fragment createFragment(NavigationItemCollection.NavigationItem item) {
        Fragment fragment = null;

        try {
            // newInstance needs an accessible no-argument constructor; instantiation or access
            // errors are printed and give null, which showFragment treats as nothing to show.
            fragment = (Fragment) item.getClazz().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return fragment;
    }

    private int getDrawableId(String resName, Context context) {
        return context.getResources()
                .getIdentifier(resName, "drawable", context.getPackageName());
    }

    /**
     * Set these just before navigating to an activity item; fragment items ignore them.
     */
    public void setPendingExtras(Bundle extras) {
        pendingExtras = extras;
    }

    /**
     * onItemSelected runs on every navigate call, allowed or not; shouldNavigate then decides
     * whether the item's screen is opened.
     */
    public interface NavigationListener {
        void onItemSelected(NavigationItemCollection.NavigationItem item);

        boolean shouldNavigate(NavigationItemCollection.NavigationItem item);
    }
}
