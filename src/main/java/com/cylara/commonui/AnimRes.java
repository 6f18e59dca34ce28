/*
 * Holds anim resource IDs as int constants for code that refers to anims by number. Most are
 * literal numbers that must equal the IDs the build assigns to those names. A literal that stops
 * matching refers to whatever resource the build gives that number. The fields that read R.anim
 * instead always follow the build, so they do not need editing when resources change. The literals
 * share one prefix and differ in the low entry index, which increases with the alphabetical name
 * order shown here.
 */
package com.cylara.commonui;

/**
 * contains static variables that provide access to resources. The anims the code loads read
 * R.anim: their numbers (type 0x01) cannot be kept, as aapt gives type 0x01 to attr.
 */
public final class AnimRes {

    /**
     * A literal such as this is only correct while the build keeps giving abc_fade_in the same
     * number. A change to the anim set can shift it.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom= 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int bottom_up2 = 0x7f01000c;
    public static final int bottom_up_button = 0x7f01000d;
    public static final int bottum_up = 0x7f01000e;
    /**
     * Both bottum_up_end_card fields sit between entries 0x0e and 0x11, and they take their values
     * from R.anim rather than a literal.
     */
    public static final int bottum_up_end_card = R.anim.bottum_up_end_card;
    public static final int bottum_up_end_card_alt = R.anim.bottum_up_end_card_alt;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;
    public static final int com_mixpanel_android_fade_in = 0x7f01001d;
    public static final int com_mixpanel_android_fade_out = 0x7f01001e;
    public static final int design_bottom_sheet_slide_in = 0x7f01001f;
    public static final int design_bottom_sheet_slide_out = 0x7f010020;
    public static final int design_snackbar_in = 0x7f010021;
    public static final int design_snackbar_out = 0x7f010022;
    /**
     * fade_in and fade_out come from R.anim, while their neighbours such as fade_in_long stay
     * literal. Only the R.anim fields track the build automatically.
     */
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_in_long = 0x7f010024;
    public static final int fade_in_with_interpolator = 0x7f010025;
    public static final int fade_out = R.anim.fade_out;
    public static final int fade_out_long = 0x7f010027;
    public static final int fade_out_with_interpolator = 0x7f010028;
    public static final int favorite_dialog_fade_in = 0x7f010029;
    public static final int favorite_dialog_fade_out = 0x7f01002a;
    public static final int gradient_fade_in = 0x7f01002b;
    public static final int heading_fade_in = 0x7f01002c;
    public static final int heading_fade_out = 0x7f01002d;
    public static final int item_animation_categories = 0x7f01002e;
    public static final int item_animation_shows = 0x7f01002f;
    public static final int layout_animation_fade_in = 0x7f010030;
    /**
     * Like the other R.anim fields, these two take the number the build assigns instead of a fixed
     * literal.
     */
    public static final int layout_animation_onboarding = R.anim.layout_animation_onboarding;
    public static final int layout_animation_shows = R.anim.layout_animation_shows;
    /**
     * Entries after layout_animation_fade_in jump to 0x35 and 0x38, so these two literals depend
     * on exact positions in the built anim table.
     */
    public static final int logo_scale_opacity = 0x7f010035;
    public static final int slide_in_right = 0x7f010038;
}
