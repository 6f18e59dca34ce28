/*
 * Provides a fixed table of named int ids for colors, one public static final int per name, with
 * no methods and no instance state. Callers read a field by name and pass the int on, and nothing
 * here looks a value up or checks it. Fields are declared in ASCII order of their names, and their
 * values rise strictly in that same order, so no two names share an id. Most fields get their
 * value on the declaration, while 37 are declared blank and filled in once by the static block at
 * the end.
 */
package com.cylara.commonui;

/**
 * Marked final so no subclass can be declared, and every field is static, so callers go through
 * the class name and never need an instance. All 397 fields share the upper sixteen bits 0x7f06
 * and differ only in the low sixteen, which run from 0x0000 at the first field to 0x01f0 at the
 * last.
 */
public final class ColorResources {
    /**
     * Lowest id in the table. The rising order is kept only by how the values are written, and the
     * compiler does not check it, so a new name that sorts before this one would have no lower
     * value left that still fits the pattern.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static final int abc_btn_colored_text_material = 0x7f060003;
    public static final int abc_color_highlight_material = 0x7f060004;
    /**
     * Each _dark and _light pair sits on adjacent lines with _dark first and one lower, because
     * 'd' sorts before 'l'. For example, 0x7f060005 here is followed by 0x7f060006 for the _light
     * variant.
     */
    public static final int abc_hint_foreground_material_dark = 0x7f060005;
    public static final int abc_hint_foreground_material_light = 0x7f060006;
    public static final int abc_input_method_navigation_guard = 0x7f060007;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
    public static final int abc_primary_text_material_dark = 0x7f06000a;
    public static final int abc_primary_text_material_light = 0x7f06000b;
    /**
     * A bare name comes before its longer suffixed forms: this one is 0x0c, then _normal is 0x0d,
     * _pressed is 0x0e and _selected is 0x0f. Appending characters always sorts after the shorter
     * prefix.
     */
    public static final int abc_search_url_text = 0x7f06000c;
    public static final int abc_search_url_text_normal = 0x7f06000d;
    public static final int abc_search_url_text_pressed = 0x7f06000e;
    public static final int abc_search_url_text_selected = 0x7f06000f;
    public static final int abc_secondary_text_material_dark = 0x7f060010;
    public static final int abc_secondary_text_material_light = 0x7f060011;
    public static final int abc_tint_btn_checkable = 0x7f060012;
    public static final int abc_tint_default = 0x7f060013;
    public static final int abc_tint_edittext = 0x7f060014;
    public static final int abc_tint_seek_thumb = 0x7f060015;
    public static final int abc_tint_spinner = 0x7f060016;
    public static final int abc_tint_switch_track = 0x7f060017;
    /**
     * The low part jumps from 0x0017 on the line above to 0x001a here, so the ids are not
     * contiguous. Code must not derive one color's id by adding an offset to another's.
     */
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    /**
     * Sorts before back_to_start because the digit '3' comes before the letter 'a' in ASCII. Its
     * id 0x1d follows accent_material_light at 0x1b with another skipped value between them.
     */
    public static final int b32b2b2b = 0x7f06001d;
    public static final int back_to_start = 0x7f06001e;
    public static final int background_floating_material_dark = 0x7f060020;
    public static final int background_floating_material_light = 0x7f060021;
    public static final int background_material_dark = 0x7f060022;
    public static final int background_material_light = 0x7f060023;
    public static final int bff_error_message = 0x7f060024;
    public static final int bff_selectable_tab_title_selected = 0x7f060025;
    public static final int bff_selectable_tab_title_unselected = 0x7f060026;
    public static final int bg_color_flag_item = 0x7f060027;
    /**
     * Blank final with no initializer, so the static block must assign it exactly once. The value
     * given there, 0x7f060028, still fits the rising order between bg_color_flag_item at 0x27 and
     * black100 at 0x29.
     */
    public static final int black;
    /**
     * Names are compared character by character, not as numbers. black100 comes before black15
     * because '0' sorts before '5', so 100 gets 0x29 and 15 gets 0x2a.
     */
    public static final int black100;
    public static final int black15 = 0x7f06002a;
    public static final int black20 = 0x7f06002b;
    public static final int black25 = 0x7f06002c;
    public static final int black30 = 0x7f06002d;
    public static final int black35 = 0x7f06002e;
    /**
     * black35 on the line above is 0x2e and this one is 0x30, a second skip within the same run of
     * names. Percent-like suffixes therefore do not map evenly onto ids.
     */
    public static final int black45 = 0x7f060030;
    public static final int black50 = 0x7f060031;
    public static final int black55 = 0x7f060032;
    public static final int black60 = 0x7f060033;
    public static final int black70 = 0x7f060034;
    public static final int black80 = 0x7f060035;
    public static final int black85 = 0x7f060036;
    /**
     * Follows black85 because '_' (0x5F) sorts after every digit. Its value 0x37 is set in the
     * static block and sits just before blue at 0x38.
     */
    public static final int black_overlay;
    public static final int blue = 0x7f060038;
    public static final int blue_clear_selector = 0x7f060039;
    public static final int blue_facebook_button = 0x7f06003a;
    public static final int bonanza_button_text_white = 0x7f06003b;
    public static final int bonanza_card_background = 0x7f06003c;
    public static final int bonanza_dark_gray_background;
    public static final int bonanza_dark_gray_background100 = 0x7f06003e;
    public static final int bonanza_dynamic_lead_carousel_button_fallback;
    public static final int bonanza_grey_card_background = 0x7f060040;
    public static final int bonanza_text_grey = 0x7f060041;
    /**
     * The next three lines are all blank finals assigned later, at 0x42, 0x43 and 0x44. The
     * following constant, brandSplashOverlay, continues at 0x45.
     */
    public static final int bottom_nav_black;
    public static final int brandGradientDark;
    public static final int brandGradientLight;
    public static final int brandSplashOverlay = 0x7f060045;
    public static final int bright_foreground_disabled_material_dark = 0x7f060046;
    public static final int bright_foreground_disabled_material_light = 0x7f060047;
    public static final int bright_foreground_inverse_material_dark = 0x7f060048;
    public static final int bright_foreground_inverse_material_light = 0x7f060049;
    public static final int bright_foreground_material_dark = 0x7f06004a;
    public static final int bright_foreground_material_light = 0x7f06004b;
    public static final int browser_actions_bg_grey = 0x7f06004c;
    public static final int browser_actions_divider_color = 0x7f06004d;
    public static final int browser_actions_text_color = 0x7f06004e;
    public static final int browser_actions_title_color = 0x7f06004f;
    /**
     * Uppercase letters sort before '_' and lowercase letters after it. So buttonFocused (0x50)
     * precedes button_bg (0x51), because 'F' is 0x46 and '_' is 0x5F.
     */
    public static final int buttonFocused = 0x7f060050;
    public static final int button_bg = 0x7f060051;
    public static final int button_material_dark = 0x7f060053;
    public static final int button_material_light = 0x7f060054;
    public static final int captionsHighlightColor = 0x7f060055;
    public static final int cardview_dark_background = 0x7f060057;
    public static final int cardview_light_background = 0x7f060058;
    public static final int cardview_shadow_end_color = 0x7f060059;
    public static final int cardview_shadow_start_color = 0x7f06005a;
    public static final int cast_expanded_controller_ad_break_marker_color = 0x7f06005b;
    public static final int cast_expanded_controller_ad_container_white_stripe_color = 0x7f06005c;
    public static final int cast_expanded_controller_ad_in_progress_text_color = 0x7f06005d;
    public static final int cast_expanded_controller_ad_label_background_color = 0x7f06005e;
    public static final int cast_expanded_controller_ad_label_text_color = 0x7f06005f;
    public static final int cast_expanded_controller_background_color = 0x7f060060;
    public static final int cast_expanded_controller_live_indicator_color = 0x7f060061;
    public static final int cast_expanded_controller_loading_indicator_color = 0x7f060062;
    public static final int cast_expanded_controller_progress_text_color = 0x7f060063;
    public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 0x7f060064;
    public static final int cast_expanded_controller_text_color = 0x7f060065;
    public static final int cast_intro_overlay_background_color = 0x7f060066;
    public static final int cast_intro_overlay_button_background_color = 0x7f060067;
    public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 0x7f060068;
    public static final int cast_libraries_material_featurehighlight_text_body_color = 0x7f060069;
    public static final int cast_libraries_material_featurehighlight_text_header_color = 0x7f06006a;
    public static final int cast_mini_controller_loading_indicator_color = 0x7f06006b;
    public static final int cast_seekbar_progress_thumb_color = 0x7f06006c;
    public static final int cast_seekbar_secondary_progress_color = 0x7f06006d;
    public static final int cast_seekbar_tooltip_background_color = 0x7f06006e;
    public static final int cast_seekbar_unseekable_progress_color = 0x7f06006f;
    public static final int category_end = 0x7f060070;
    public static final int category_start = 0x7f060071;
    public static final int charcoal_blue = 0x7f060072;
    /**
     * Blank final assigned 0x74 in the static block. It lies between charcoal_blue at 0x72 and
     * colorAccent at 0x75.
     */
    public static final int checkbox_unchecked_color;
    public static final int colorAccent = 0x7f060075;
    public static final int colorBackgroundGray = 0x7f060076;
    public static final int colorMenuSelected = 0x7f060077;
    public static final int colorPrimary = 0x7f060078;
    /**
     * Sits between colorPrimary at 0x78 and colorPrimaryDarkTransparent at 0x7a, yet unlike both
     * neighbors it is assigned in the static block. Its value is 0x79, so the sequence stays
     * unbroken.
     */
    public static final int colorPrimaryDark;
    public static final int colorPrimaryDarkTransparent = 0x7f06007a;
    public static final int colorSelected;
    /**
     * A suffixed name can be a constant while its bare prefix is not. colorSelected is assigned
     * 0x7b in the static block and this field is the constant 0x7c.
     */
    public static final int colorSelected85 = 0x7f06007c;
    public static final int colorSeparator = 0x7f06007d;
    public static final int colorSeparatorLight = 0x7f06007e;
    public static final int colorSettingsMenuSelected = 0x7f06007f;
    /**
     * Ends the run of names starting with "colo". It is followed by names starting with "com_"
     * because 'l' sorts before 'm', and its static value 0x80 sits just below the next constant at
     * 0x81.
     */
    public static final int colorTextDark;
    public static final int com_facebook_blue = 0x7f060081;
    public static final int com_facebook_button_background_color = 0x7f060082;
    public static final int com_facebook_button_background_color_disabled = 0x7f060083;
    public static final int com_facebook_button_background_color_focused = 0x7f060084;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f060085;
    public static final int com_facebook_button_background_color_pressed = 0x7f060086;
    public static final int com_facebook_button_background_color_selected = 0x7f060087;
    public static final int com_facebook_button_border_color_focused = 0x7f060088;
    public static final int com_facebook_button_login_background_color = 0x7f060089;
    public static final int com_facebook_button_login_silver_background_color = 0x7f06008a;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f06008b;
    public static final int com_facebook_button_send_background_color = 0x7f06008c;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f06008d;
    public static final int com_facebook_button_text_color = 0x7f06008e;
    public static final int com_facebook_device_auth_text = 0x7f06008f;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f060090;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f060091;
    public static final int com_facebook_likeview_text_color = 0x7f060092;
    public static final int com_facebook_messenger_blue = 0x7f060093;
    public static final int com_facebook_send_button_text_color = 0x7f060094;
    public static final int com_smart_login_code = 0x7f060095;
    public static final int common_google_signin_btn_text_dark = 0x7f060096;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060097;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060098;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060099;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06009a;
    public static final int common_google_signin_btn_text_light = 0x7f06009b;
    public static final int common_google_signin_btn_text_light_default = 0x7f06009c;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06009d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06009e;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06009f;
    public static final int common_google_signin_btn_tint = 0x7f0600a0;
    public static final int configBgColor = 0x7f0600a1;
    public static final int configTextColor = 0x7f0600a2;
    /**
     * The low part jumps from 0xa2 on configTextColor to 0xa6 here, a gap of three values inside
     * otherwise consecutive entries.
     */
    public static final int cyan = 0x7f0600a6;
    public static final int darkGray = 0x7f0600a7;
    public static final int dark_blue_gray = 0x7f0600a8;
    public static final int date_color = 0x7f0600a9;
    /**
     * These three consecutive names are all blank finals taking 0xaa, 0xab and 0xac in the static
     * block. The constant on the line after them resumes at 0xad.
     */
    public static final int default_circle_indicator_fill_color;
    public static final int default_circle_indicator_page_color;
    public static final int default_circle_indicator_stroke_color;
    public static final int default_line_indicator_selected_color = 0x7f0600ad;
    public static final int default_line_indicator_unselected_color = 0x7f0600ae;
    public static final int default_title_indicator_footer_color = 0x7f0600af;
    public static final int default_title_indicator_selected_color = 0x7f0600b0;
    public static final int default_title_indicator_text_color = 0x7f0600b1;
    public static final int default_underline_indicator_selected_color = 0x7f0600b2;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600b3;
    public static final int design_default_color_primary = 0x7f0600b4;
    public static final int design_default_color_primary_dark = 0x7f0600b5;
    public static final int design_error = 0x7f0600b6;
    public static final int design_fab_shadow_end_color = 0x7f0600b7;
    public static final int design_fab_shadow_mid_color = 0x7f0600b8;
    public static final int design_fab_shadow_start_color = 0x7f0600b9;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600ba;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600bb;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600bc;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600bd;
    public static final int design_snackbar_background_color = 0x7f0600be;
    public static final int design_tint_password_toggle = 0x7f0600bf;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600c1;
    public static final int dim_foreground_disabled_material_light = 0x7f0600c2;
    public static final int dim_foreground_material_dark = 0x7f0600c3;
    public static final int dim_foreground_material_light = 0x7f0600c4;
    /**
     * Two adjacent blank finals, 0xc5 and 0xc6, ordered by 'U' before 'W'. Both fall between
     * dim_foreground_material_light at 0xc4 and end_card_play_now at 0xc7.
     */
    public static final int discoveryBorderUnwatched;
    public static final int discoveryBorderWatched;
    public static final int end_card_play_now = 0x7f0600c7;
    public static final int end_card_play_text_color = 0x7f0600c8;
    public static final int end_card_video_player_container_bg_color = 0x7f0600c9;
    public static final int error_color_material_dark = 0x7f0600ca;
    public static final int error_color_material_light = 0x7f0600cb;
    public static final int exo_edit_mode_background_color = 0x7f0600cc;
    public static final int exo_error_message_background_color = 0x7f0600cd;
    public static final int favorite_end = 0x7f0600d0;
    public static final int favorite_show_dialog_background_color = 0x7f0600d1;
    public static final int favorite_show_dialog_text_color = 0x7f0600d2;
    public static final int favorite_start = 0x7f0600d3;
    public static final int foreground_material_dark = 0x7f0600d6;
    public static final int foreground_material_light = 0x7f0600d7;
    public static final int fuchsia = 0x7f0600d8;
    public static final int gold = 0x7f0600d9;
    /**
     * Static-assigned 0x7f0600da, between gold at 0xd9 and gray_ripple at 0xdb. A shorter name
     * always sorts before any longer name that it prefixes.
     */
    public static final int gray;
    public static final int gray_ripple = 0x7f0600db;
    public static final int green = 0x7f0600dc;
    public static final int header_sign_in = 0x7f0600dd;
    public static final int headingBackground = 0x7f0600de;
    public static final int highlighted_text_material_dark = 0x7f0600df;
    public static final int highlighted_text_material_light = 0x7f0600e0;
    /**
     * Blank final set to 0xe1, which comes before identity_button_text_disabled at 0xe2 because
     * 'a' sorts before 'u'.
     */
    public static final int identity_background;
    public static final int identity_button_text_disabled = 0x7f0600e2;
    public static final int identity_button_text_enabled = 0x7f0600e3;
    public static final int identity_check_box_error = 0x7f0600e4;
    public static final int identity_check_box_normal = 0x7f0600e5;
    public static final int identity_success_end = 0x7f0600e6;
    public static final int identity_success_start = 0x7f0600e7;
    /**
     * The low part leaps from 0xe7 on the line above to 0x11f here, the widest jump between
     * neighbors in this table.
     */
    public static final int lightGray = 0x7f06011f;
    /**
     * Static-assigned 0x120, immediately after lightGray at 0x11f. Both sort before
     * light_blue_gray because 'G' comes before '_'.
     */
    public static final int lightGrayButton;
    public static final int light_blue_gray = 0x7f060121;
    public static final int light_gray = 0x7f060122;
    public static final int lighter_gray_no_transparent = 0x7f060123;
    /**
     * Java names are case-sensitive, so lightgray (0x124) and lightGray (0x11f) are separate
     * fields with different ids, placed apart by ASCII order.
     */
    public static final int lightgray = 0x7f060124;
    public static final int lightgray2 = 0x7f060125;
    public static final int lightgray3 = 0x7f060126;
    public static final int live_bg = 0x7f060127;
    public static final int live_guide_cell_focused_title = 0x7f060128;
    public static final int live_guide_cell_selected_gray_light_background = 0x7f060129;
    public static final int material_blue_grey_800 = 0x7f06012a;
    public static final int material_blue_grey_900 = 0x7f06012b;
    public static final int material_blue_grey_950 = 0x7f06012c;
    public static final int material_deep_teal_200 = 0x7f06012d;
    public static final int material_deep_teal_500 = 0x7f06012e;
    public static final int material_grey_100 = 0x7f06012f;
    public static final int material_grey_300 = 0x7f060130;
    /**
     * String order places 50 between 300 and 600 because '5' is compared against the first digit
     * of each, giving 0x131 after 0x130.
     */
    public static final int material_grey_50 = 0x7f060131;
    public static final int material_grey_600 = 0x7f060132;
    public static final int material_grey_800 = 0x7f060133;
    public static final int material_grey_850 = 0x7f060134;
    public static final int material_grey_900 = 0x7f060135;
    public static final int medium_gray = 0x7f060136;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060138;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060139;
    public static final int mtrl_btn_bg_color_disabled = 0x7f06013a;
    public static final int mtrl_btn_bg_color_selector = 0x7f06013b;
    public static final int mtrl_btn_ripple_color = 0x7f06013c;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06013d;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06013e;
    public static final int mtrl_btn_text_color_disabled = 0x7f06013f;
    public static final int mtrl_btn_text_color_selector = 0x7f060140;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060141;
    public static final int mtrl_chip_background_color = 0x7f060142;
    public static final int mtrl_chip_close_icon_tint = 0x7f060143;
    public static final int mtrl_chip_ripple_color = 0x7f060144;
    public static final int mtrl_chip_text_color = 0x7f060145;
    public static final int mtrl_fab_ripple_color = 0x7f060146;
    public static final int mtrl_scrim_color = 0x7f060147;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060148;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060149;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06014a;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06014b;
    public static final int mtrl_tabs_ripple_color = 0x7f06014c;
    public static final int mtrl_text_btn_text_color_selector = 0x7f06014d;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06014e;
    public static final int mtrl_textinput_disabled_color = 0x7f06014f;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060150;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060151;
    public static final int mvpd_end = 0x7f060152;
    public static final int mvpd_start = 0x7f060153;
    public static final int nav_menu_inactive_color = 0x7f060156;
    public static final int navigation_list_view_separator_color = 0x7f060157;
    public static final int nbc_authentication_text_blue = 0x7f060158;
    public static final int nbc_black = 0x7f060159;
    public static final int nbc_search_row_black = 0x7f06015a;
    public static final int network_background = 0x7f06015b;
    public static final int network_item = 0x7f06015c;
    public static final int network_item_background = 0x7f06015d;
    /**
     * Blank final set to 0x15e, right after network_item_background at 0x15d. The next field,
     * not_in_package_grey, skips to 0x162.
     */
    public static final int network_unselected;
    public static final int not_in_package_grey = 0x7f060162;
    public static final int notification_action_color_filter = 0x7f060163;
    public static final int notification_icon_bg_color = 0x7f060164;
    public static final int notification_material_background_media_default_color = 0x7f060165;
    public static final int or_text_color = 0x7f060166;
    public static final int orange = 0x7f060167;
    public static final int primary_dark_material_dark = 0x7f06016b;
    public static final int primary_dark_material_light = 0x7f06016c;
    public static final int primary_material_dark = 0x7f06016d;
    public static final int primary_material_light = 0x7f06016e;
    public static final int primary_text_default_material_dark = 0x7f06016f;
    public static final int primary_text_default_material_light = 0x7f060170;
    public static final int primary_text_disabled_material_dark = 0x7f060171;
    public static final int primary_text_disabled_material_light = 0x7f060172;
    public static final int progress_badge = 0x7f060173;
    public static final int progress_label_badge_text_white = 0x7f060174;
    public static final int provider_background = 0x7f060175;
    public static final int provider_body_how_to = 0x7f060176;
    public static final int provider_head_how_to = 0x7f060177;
    public static final int provider_item = 0x7f060178;
    /**
     * Static-assigned 0x17a, before red at 0x17b because 'a' sorts before 'd'.
     */
    public static final int read_more_text_color;
    public static final int red = 0x7f06017b;
    public static final int reset_cc_bg_color_default;
    /**
     * Sorts before the ripple_ entries since "rippe" precedes "rippl". That gives it 0x17d, ahead
     * of 0x17e and 0x17f.
     */
    public static final int rippelColor = 0x7f06017d;
    public static final int ripple_material_dark = 0x7f06017e;
    public static final int ripple_material_light = 0x7f06017f;
    public static final int schedule_background_gray = 0x7f060180;
    public static final int schedule_day_unselected = 0x7f060181;
    public static final int schedule_show_title = 0x7f060182;
    /**
     * Blank final set to 0x183, after which search_item_grey_background jumps to 0x18b.
     */
    public static final int schedule_time_dark;
    public static final int search_item_grey_background = 0x7f06018b;
    public static final int secondary_text_default_material_dark = 0x7f06018f;
    public static final int secondary_text_default_material_light = 0x7f060190;
    public static final int secondary_text_disabled_material_dark = 0x7f060191;
    public static final int secondary_text_disabled_material_light = 0x7f060192;
    public static final int selectable_tab_indicator = 0x7f060193;
    public static final int selectable_tab_selected = 0x7f060194;
    public static final int selectable_tab_unselected = 0x7f060195;
    public static final int selection_color_try_again = 0x7f060196;
    public static final int selector_settings_highlight_menu_item = 0x7f060197;
    public static final int selector_text_color_black_white = 0x7f060198;
    public static final int selector_text_color_blue_black = 0x7f060199;
    public static final int selector_text_color_blue_white = 0x7f06019a;
    public static final int selector_text_color_white_80_black = 0x7f06019b;
    public static final int selector_text_color_white_black = 0x7f06019c;
    public static final int selector_text_color_white_gray = 0x7f06019d;
    /**
     * In this settings run, blank finals and constants alternate: 0x19f static, 0x1a0 constant,
     * 0x1a1 static, 0x1a2 constant, 0x1a3 static, 0x1a4 constant.
     */
    public static final int settingsBodyColor;
    public static final int settingsHeader = 0x7f0601a0;
    public static final int settingsHeaderColor;
    public static final int settingsIcon = 0x7f0601a2;
    public static final int settingsIconSelected;
    public static final int settingsTextColor = 0x7f0601a4;
    /**
     * Comes after settingsTextColor because 'T' sorts before '_', so the camel-case settings names
     * all precede the underscore ones.
     */
    public static final int settings_background = 0x7f0601a5;
    public static final int settings_cc_radio_btn_text_color = 0x7f0601a6;
    public static final int settings_list_item_color = 0x7f0601a8;
    public static final int settings_progress_background = 0x7f0601ab;
    public static final int settings_sign_out_right_background = 0x7f0601ac;
    public static final int show_detail_main_image_overlay = 0x7f0601ad;
    public static final int show_detail_tab_color = 0x7f0601ae;
    public static final int show_detail_video_item_seperator = 0x7f0601af;
    /**
     * Follows every show_detail_ name because "show_" sorts before "shows", '_' being below 's'.
     */
    public static final int shows_network_pipe_color = 0x7f0601b1;
    /**
     * Static-assigned 0x1b2, one below its own suffixed form sliding_tab_strip_show_detail at
     * 0x1b3.
     */
    public static final int sliding_tab_strip;
    public static final int sliding_tab_strip_show_detail = 0x7f0601b3;
    public static final int splash_screen_error_message_color_text_color = 0x7f0601b4;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601b5;
    public static final int switch_thumb_disabled_material_light = 0x7f0601b6;
    public static final int switch_thumb_material_dark = 0x7f0601b7;
    public static final int switch_thumb_material_light = 0x7f0601b8;
    public static final int switch_thumb_normal_material_dark = 0x7f0601b9;
    public static final int switch_thumb_normal_material_light = 0x7f0601ba;
    public static final int table_view_default_selected_background_color = 0x7f0601bb;
    public static final int table_view_default_separator_color = 0x7f0601bc;
    public static final int table_view_default_shadow_background_color = 0x7f0601bd;
    public static final int table_view_default_text_color = 0x7f0601be;
    public static final int table_view_default_unselected_background_color = 0x7f0601bf;
    /**
     * Blank final set to 0x1c0. The following entries order as textDarkGray,
     * textDarkTabShowDetails, textDarkestGray because 'G' < 'T' < 'e' in ASCII.
     */
    public static final int textDark;
    public static final int textDarkGray = 0x7f0601c1;
    public static final int textDarkTabShowDetails = 0x7f0601c2;
    public static final int textDarkestGray = 0x7f0601c3;
    public static final int textDarkestGrayIdentity = 0x7f0601c4;
    public static final int textLight;
    public static final int textLightGray = 0x7f0601c6;
    public static final int three_dot_loading_view_shadow;
    public static final int toolbar_title_color = 0x7f0601c9;
    public static final int toolbar_title_color_identity = 0x7f0601ca;
    public static final int tooltip_background_dark = 0x7f0601cb;
    public static final int tooltip_background_light = 0x7f0601cc;
    /**
     * Static-assigned 0x1cd, one below transparentLightGray90 at 0x1ce.
     */
    public static final int transparent;
    public static final int transparentLightGray90 = 0x7f0601ce;
    public static final int video_player_background = 0x7f0601cf;
    public static final int video_player_loading_background = 0x7f0601d0;
    public static final int video_player_loading_text = 0x7f0601d1;
    public static final int video_text_color = 0x7f0601d5;
    public static final int view_pager_indicator = 0x7f0601d6;
    public static final int vpi__background_holo_dark = 0x7f0601d7;
    public static final int vpi__background_holo_light = 0x7f0601d8;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0601d9;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0601da;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0601db;
    public static final int vpi__bright_foreground_holo_light = 0x7f0601dc;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0601dd;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0601de;
    /**
     * Blank final set to 0x1df. It opens the white run, and its suffixed forms follow in string
     * order rather than numeric order.
     */
    public static final int white;
    public static final int white10 = 0x7f0601e0;
    public static final int white13 = 0x7f0601e1;
    public static final int white20 = 0x7f0601e2;
    public static final int white25 = 0x7f0601e3;
    public static final int white30 = 0x7f0601e4;
    public static final int white40 = 0x7f0601e5;
    public static final int white45 = 0x7f0601e6;
    public static final int white50;
    public static final int white55 = 0x7f0601e8;
    public static final int white60 = 0x7f0601e9;
    /**
     * Placed after white60 and before white70 because "white7" is a prefix of "white70", so 0x1ea
     * lands between 0x1e9 and 0x1eb.
     */
    public static final int white7 = 0x7f0601ea;
    public static final int white70;
    public static final int white75;
    public static final int white80 = 0x7f0601ed;
    public static final int white85;
    public static final int white90 = 0x7f0601ef;
    /**
     * Highest id in the table, 0x7f0601f0, and the last name in ASCII order.
     */
    public static final int yellow = 0x7f0601f0;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Assignments follow the same rising order as the declarations. Each blank final must be
        // assigned exactly once here, or compilation fails. Reading any of these fields from
        // another class first runs this block, because they are not constant variables. Reading
        // only the initialized fields above does not run it, since their values are copied into
        // the caller when it is compiled.
        black = 0x7f060028;
        black100 = 0x7f060029;
        black_overlay = 0x7f060037;
        bonanza_dark_gray_background = 0x7f06003d;
        bonanza_dynamic_lead_carousel_button_fallback = 0x7f06003f;
        bottom_nav_black = 0x7f060042;
        brandGradientDark = 0x7f060043;
        brandGradientLight = 0x7f060044;
        checkbox_unchecked_color = 0x7f060074;
        colorPrimaryDark = 0x7f060079;
        colorSelected = 0x7f06007b;
        colorTextDark = 0x7f060080;
        default_circle_indicator_fill_color = 0x7f0600aa;
        default_circle_indicator_page_color = 0x7f0600ab;
        default_circle_indicator_stroke_color = 0x7f0600ac;
        discoveryBorderUnwatched = 0x7f0600c5;
        discoveryBorderWatched = 0x7f0600c6;
        // Fills the gap between the constants gold at 0xd9 and gray_ripple at 0xdb.
        gray = 0x7f0600da;
        identity_background = 0x7f0600e1;
        // Directly follows lightGray, the constant at 0x11f, so these two adjacent ids end up in
        // different kinds of field.
        lightGrayButton = 0x7f060120;
        network_unselected = 0x7f06015e;
        read_more_text_color = 0x7f06017a;
        reset_cc_bg_color_default = 0x7f06017c;
        schedule_time_dark = 0x7f060183;
        settingsBodyColor = 0x7f06019f;
        settingsHeaderColor = 0x7f0601a1;
        settingsIconSelected = 0x7f0601a3;
        sliding_tab_strip = 0x7f0601b2;
        // Unlike the constants, these static-assigned ids cannot appear as switch case labels or
        // annotation values, because both require constant expressions.
        textDark = 0x7f0601c0;
        textLight = 0x7f0601c5;
        three_dot_loading_view_shadow = 0x7f0601c8;
        transparent = 0x7f0601cd;
        // Takes 0x1df, one above the last vpi__ constant at 0x1de and one below white10 at 0x1e0.
        white = 0x7f0601df;
        white50 = 0x7f0601e7;
        white70 = 0x7f0601eb;
        white75 = 0x7f0601ec;
        // Last and highest static assignment at 0x1ee, still below the constant white90 at 0x1ef
        // and yellow at 0x1f0.
        white85 = 0x7f0601ee;
    }
}
