/*
 * Holds three named integer identifiers with consecutive values; the middle one is assigned in the
 * static block, so it is not a compile-time constant.
 */
package com.cylara.commonui;

public final class MenuRes {
    public static final int menu_bottom_navigation = 2131623936;
    public static final int menu_chrome_cast_expanded_controller;
    public static final int menu_main = 2131623938;

    static {
        menu_chrome_cast_expanded_controller = 2131623937;
    }
}
