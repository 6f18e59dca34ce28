/*
 * Collects named int constants in one final class whose static fields are read directly, with no
 * instance needed.
 */
package com.cylara.logic;

@SuppressWarnings("ALL")
public final class ResourceIds {
    /**
     * Values rise with declaration order but not always in steps of one; for example 2131034114 is
     * followed by 2131034120.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int enable_system_alarm_service_default = 2131034120;
    public static final int enable_system_job_service_default = 2131034121;
    public static final int is_google_auth_enabled = 2131034125;
    public static final int is_launchdarkly_enabled = 2131034126;
    public static final int mtrl_btn_textappearance_all_caps = 2131034127;
    public static final int oneApp = 2131034128;
    public static final int use_fake_config = 2131034129;
    public static final int workmanager_test_configuration = 2131034130;
}
