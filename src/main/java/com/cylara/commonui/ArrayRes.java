/*
 * Holds literal IDs for array resources, in alphabetical name order. Each value must equal the
 * number the build gives that array. A literal that drifts refers to whatever resource now has
 * that number.
 */
package com.cylara.commonui;

/**
 * contains static variables that provide access to resources
 */
public final class ArrayRes {

    public static final int cast_expanded_controller_control_buttons = 0x7f030000;
    public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;
    public static final int cast_mini_controller_default_control_buttons = 0x7f030002;
    public static final int colors_items = 0x7f030003;
    public static final int colors_values = 0x7f030004;
    public static final int menu_list_images = 0x7f030005;
    public static final int menu_list_images_dev = 0x7f030006;
    public static final int menu_list_images_selected = 0x7f030007;
    public static final int menu_list_images_selected_dev = 0x7f030008;
    public static final int menu_list_main = 0x7f030009;
    public static final int menu_list_main_dev = 0x7f03000a;
    /**
     * This value jumps from 0x0a to 0x0d, so it depends on how the build numbers the arrays sorted
     * before it.
     */
    public static final int shows_categories = 0x7f03000d;

}
