/*
 * Maps names to fixed integer identifiers for use elsewhere in the program. Most fields are
 * initialized inline, so they are compile-time constants and code that reads them gets the number
 * copied in when it is compiled. The seven fields set in the static block are not constant
 * variables, so readers load them from this class at run time. Each value is distinct, and values
 * rise with the alphabetical order of the names.
 */
package com.cylara.commonui;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int all_shows_grid_columns;
    public static final int app_bar_elevation_anim_duration = 2131427331;
    /**
     * The three bff_selectable_tabs fields get the consecutive values 2131427332 to 2131427334 in
     * the static block, which matches their place in the name order.
     */
    public static final int bff_selectable_tabs_min_width;
    public static final int bff_selectable_tabs_offset;
    public static final int bff_selectable_tabs_spacing;
    public static final int bottom_sheet_slide_duration = 2131427335;
    public static final int cancel_button_image_alpha = 2131427336;
    public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131427337;
    public static final int config_tooltipAnimTime = 2131427338;
    public static final int default_circle_indicator_orientation;
    public static final int default_item_cache_size = 2131427340;
    public static final int default_title_indicator_footer_indicator_style = 2131427341;
    public static final int default_title_indicator_line_position = 2131427342;
    public static final int default_underline_indicator_fade_delay = 2131427343;
    public static final int default_underline_indicator_fade_length = 2131427344;
    public static final int design_snackbar_text_max_lines = 2131427345;
    public static final int design_tab_indicator_anim_duration_ms = 2131427346;
    public static final int endcard_countdown_timer = 2131427347;
    public static final int episode_list_columns = 2131427348;
    public static final int exo_media_button_opacity_percentage_disabled = 2131427349;
    public static final int exo_media_button_opacity_percentage_enabled = 2131427350;
    public static final int extras_list_columns = 2131427351;
    public static final int featured_carousel_item_entrance_animation_duration = 2131427352;
    public static final int featured_carousel_item_number_lines_title = 2131427353;
    public static final int featured_carousel_item_parallax_duration = 2131427354;
    public static final int google_play_services_version = 2131427355;
    public static final int hide_password_duration = 2131427356;
    public static final int home_watchlist_shows_max = 2131427357;
    /**
     * 2131427358 is skipped before this value, and the next field jumps to 2131427393, so no field
     * here uses 2131427360 through 2131427392.
     */
    public static final int latest_episodes_column_number = 2131427359;
    public static final int mparticle_upload_interval = 2131427393;
    public static final int mr_controller_volume_group_list_animation_duration_ms = 2131427394;
    public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131427395;
    public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131427396;
    public static final int mr_update_routes_delay_ms = 2131427397;
    public static final int mtrl_btn_anim_delay_ms = 2131427398;
    public static final int mtrl_btn_anim_duration_ms = 2131427399;
    public static final int mtrl_chip_anim_duration = 2131427400;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427401;
    public static final int onboarding_categories_grid_columns;
    public static final int password_strike = 2131427403;
    public static final int show_password_duration = 2131427404;
    public static final int shows_column_number;
    /**
     * 2131427406 and 2131427407 belong to no field, so this value sits three above
     * shows_column_number.
     */
    public static final int status_bar_notification_info_maxnum = 2131427408;
    public static final int video_preview_delay_duration_ms = 2131427409;
    public static final int video_preview_image_out_duration_ms = 2131427410;
    public static final int watchlist_item_subtitle_number_of_lines = 2131427411;

    static {
        // These values are assigned here rather than inline, so a switch case label cannot use
        // these fields, and a change here does not require recompiling the classes that read them.
        all_shows_grid_columns = 2131427330;
        bff_selectable_tabs_min_width = 2131427332;
        bff_selectable_tabs_offset = 2131427333;
        bff_selectable_tabs_spacing = 2131427334;
        default_circle_indicator_orientation = 2131427339;
        onboarding_categories_grid_columns = 2131427402;
        shows_column_number = 2131427405;
    }
}
