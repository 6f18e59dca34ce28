package com.cylara.commonui;

/**
 * Dimension ids under the names the bindings read; each is the R.dimen id of the same name.
 */
public final class DimenIds {
    /**
     * These are resource ids, not sizes, so resolve them through Resources before use.
     */
    public static final int dynamic_lead_carousel_headline_height = R.dimen.dynamic_lead_carousel_headline_height;
    public static final int dynamic_lead_carousel_headline_width = R.dimen.dynamic_lead_carousel_headline_width;
    public static final int search_sub_heading_padding_bottom = R.dimen.search_sub_heading_padding_bottom;
    public static final int search_text_view_sub_heading_margin_top = R.dimen.search_text_view_sub_heading_margin_top;
    /**
     * The max width and height of the hero title image come as a pair.
     */
    public static final int show_detail_hero_title_image_max_height = R.dimen.show_detail_hero_title_image_max_height;
    public static final int show_detail_hero_title_image_max_width = R.dimen.show_detail_hero_title_image_max_width;
}
