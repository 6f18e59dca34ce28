/*
 * Holds named integer identifiers, most of them for mock_ entries. The values are distinct and
 * increase with the names, skipping 2131755009 through 2131755013 and 2131755022.
 */
package com.cylara.commonui;

public final class RawRes {
    public static final int basecfgs = 2131755008;
    public static final int mock_endcard_2 = 2131755014;
    public static final int mock_home = 2131755015;
    public static final int mock_home_with_empty_items = 2131755016;
    public static final int mock_home_with_movie = 2131755017;
    public static final int mock_home_with_on_air_now_shelf = 2131755018;
    public static final int mock_live_schedules = 2131755019;
    public static final int mock_movie = 2131755020;
    public static final int mock_movie_tv = 2131755021;
    public static final int mock_show_home_without_smart_tile = 2131755023;
    public static final int omsdk_v1 = 2131755024;
    public static final int settings_detail;
    public static final int settings_detail_large;

    static {
        // settings_detail and settings_detail_large are set here instead of inline, so other
        // classes read them at run time rather than inlining the numbers.
        settings_detail = 2131755025;
        settings_detail_large = 2131755026;
    }
}
