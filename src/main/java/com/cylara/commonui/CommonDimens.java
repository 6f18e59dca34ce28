/*
 * Exposes dimension resource ids to the shared UI code as static int constants, each copied from
 * the R.dimen field of the same name when the class is initialised.
 */
package com.cylara.commonui;

/**
 * Dimension ids read by the shared UI code; each is the R.dimen id of the same name.
 */
public final class CommonDimens {
    /**
     * These values are resource ids, not measurements; turn one into pixels through Resources, for
     * example getDimensionPixelSize, before using it as a size or margin.
     */
    public static final int about_height = R.dimen.about_height;
    public static final int categoryItemRoundedCorners = R.dimen.categoryItemRoundedCorners;
    /**
     * The end card image's height and width are separate ids, so changing one resource without the
     * other alters the image's proportions.
     */
    public static final int end_card_image_height = R.dimen.end_card_image_height;
    public static final int end_card_image_margin_bottom = R.dimen.end_card_image_margin_bottom;
    public static final int end_card_image_margin_left = R.dimen.end_card_image_margin_left;
    public static final int end_card_image_width = R.dimen.end_card_image_width;
    public static final int home_category_list_margin_top = R.dimen.home_category_list_margin_top;
    public static final int identity_we_help_padding_top = R.dimen.identity_we_help_padding_top;
    public static final int list_view_separator_thickness = R.dimen.list_view_separator_thickness;
    public static final int network_circle_diameter = R.dimen.network_circle_diameter;
    public static final int network_horizontal_spacing = R.dimen.network_horizontal_spacing;
    public static final int network_spacing = R.dimen.network_spacing;
    public static final int onboarding_category_spacing = R.dimen.onboarding_category_spacing;
    public static final int schedule_item_spacing = R.dimen.schedule_item_spacing;
    public static final int settings_detail_cc_color_picker_separation = R.dimen.settings_detail_cc_color_picker_separation;
    public static final int show_detail_padding_top = R.dimen.show_detail_padding_top;
    public static final int show_detail_tab_right_margin = R.dimen.show_detail_tab_right_margin;
    public static final int show_item_spacing = R.dimen.show_item_spacing;
    public static final int shows_tiles_vertical_spacing = R.dimen.shows_tiles_vertical_spacing;
    /**
     * The same holds for the sponsored shelf image, whose shape is set by its height and width
     * resources together.
     */
    public static final int sponsoredshelf_image_height = R.dimen.sponsoredshelf_image_height;
    public static final int sponsoredshelf_image_width = R.dimen.sponsoredshelf_image_width;
    public static final int sponsoredshelf_title_spacing = R.dimen.sponsoredshelf_title_spacing;
    public static final int text_view_about_margin_top = R.dimen.text_view_about_margin_top;
    public static final int text_view_about_side_margin = R.dimen.text_view_about_side_margin;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private CommonDimens() {
    }
}
