/*
 * Holds the latest menu command in one LiveData that any screen holding this instance can set, and
 * that any observer of getState receives. Each call overwrites the previous value, so an observer
 * that is not yet active sees only the most recent command.
 */
package com.cylara.nbctvapp.menu;

import androidx.lifecycle.MutableLiveData;

// Manage state changes of menu from any screens that want to control menu state
public class MenuStateController {

    private MutableLiveData<MenuCommand> state = new MutableLiveData<>();

    public void setState(final MenuCommand command) {
        state.setValue(command);
    }

    public void collapseMenu() {
        state.setValue(MenuCommand.COLLAPSE_MENU);
    }

    public void collapseMenuShowMvpdLogo() {
        state.setValue(MenuCommand.COLLAPSE_MENU_SHOW_MVPD_LGOO);
    }

    public void expandMenu() {
        state.setValue(MenuCommand.EXPAND_MENU);
    }

    /**
     * Returns the mutable LiveData itself, so holders can also set values on it directly.
     */
    public MutableLiveData<MenuCommand> getState() {
        return state;
    }

    public MenuCommand getCurrentState() {
        // No command has been sent yet, so the menu is reported as expanded.
        if (state.getValue() == null) {
            return MenuCommand.EXPAND_MENU;
        } else {
            return state.getValue();
        }
    }

    public void hideMenu() {
        state.setValue(MenuCommand.HIDE_MENU);
    }

    public void focusContent() {
        state.setValue(MenuCommand.FOCUS_CONTENT);
    }

    public void focusMenu() {
        state.setValue(MenuCommand.FOCUS_MENU);
    }

    public void showMenu() {
        state.setValue(MenuCommand.SHOW_MENU);
    }

    public void clearSecondaryTitle() {
        state.setValue(MenuCommand.CLEAR_SECONDARY_TITLE);
    }
}
