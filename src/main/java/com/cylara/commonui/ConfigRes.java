/*
 * Holds literal resource IDs that share one type byte and run consecutively from entry 0x00 to
 * 0x12, in ASCII order of their names. For example, isTab and isTablet sort before
 * is_google_auth_enabled because uppercase letters sort before the underscore. Each literal is
 * correct only while the build assigns that exact number. Adding or renaming one of these
 * resources can shift every entry after it.
 */
package com.cylara.commonui;

/**
 * contains static variables that provide access to resources
 */
public final class ConfigRes {

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_allow_stacked_button_bar = 0x7f050001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    public static final int default_circle_indicator_centered = 0x7f050003;
    public static final int default_circle_indicator_snap = 0x7f050004;
    public static final int default_line_indicator_centered = 0x7f050005;
    public static final int default_title_indicator_selected_bold = 0x7f050006;
    public static final int default_underline_indicator_fades = 0x7f050007;
    public static final int enable_system_alarm_service_default = 0x7f050008;
    public static final int enable_system_job_service_default = 0x7f050009;
    public static final int has_two_panes = 0x7f05000a;
    /**
     * isTab and isTablet are separate entries with their own numbers, so code that reads one does
     * not see the other.
     */
    public static final int isTab = 0x7f05000b;
    public static final int isTablet = 0x7f05000c;
    public static final int is_google_auth_enabled = 0x7f05000d;
    public static final int is_launchdarkly_enabled = 0x7f05000e;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f05000f;
    public static final int oneApp = 0x7f050010;
    public static final int use_fake_config = 0x7f050011;
    public static final int workmanager_test_configuration = 0x7f050012;
}
