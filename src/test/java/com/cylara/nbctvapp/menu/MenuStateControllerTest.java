/*
 * Checks MenuStateController's command state: EXPAND_MENU before any call, then whichever of
 * hideMenu, showMenu, focusContent or collapseMenu ran last.
 */
package com.cylara.nbctvapp.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu state controller: the menu counts as expanded until a command is sent, and each
 * command replaces the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuStateControllerTest {

    @Test
    public void menuIsExpandedBeforeAnyCommand() {
        MenuStateController controller = new MenuStateController();

        // A new controller reports EXPAND_MENU before any command is sent.
        assertEquals(MenuCommand.EXPAND_MENU, controller.getCurrentState());
    }

    @Test
    public void latestCommandWins() {
        MenuStateController controller = new MenuStateController();

        controller.hideMenu();
        assertEquals(MenuCommand.HIDE_MENU, controller.getCurrentState());
        controller.showMenu();
        assertEquals(MenuCommand.SHOW_MENU, controller.getCurrentState());
        controller.focusContent();
        // The value held by getState() matches the command just sent, the same one
        // getCurrentState() reports.
        assertEquals(MenuCommand.FOCUS_CONTENT, controller.getState().getValue());
        controller.collapseMenu();
        assertEquals(MenuCommand.COLLAPSE_MENU, controller.getCurrentState());
    }
}
