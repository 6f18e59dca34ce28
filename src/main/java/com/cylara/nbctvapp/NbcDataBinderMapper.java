/*
 * Connects the app's layouts to their data binding classes and answers the library's reverse
 * lookups. A static SparseIntArray gives each supported layout a local index from 1 to 107.
 * getDataBinder looks up that index, reads the root view's tag, and picks one of three helper
 * switches by (index - 1) / 50. The matching case checks the tag string before it builds the
 * binding. LayoutTags turns a tag string back into a layout id, BrIdNames turns an integer index
 * into a property name, and collectDependencies returns the other mappers this one depends on. The
 * layout table, the switch cases and LayoutTags must all list the same layouts with the same tag
 * strings.
 */
package com.cylara.nbctvapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.cylara.nbctvapp.databinding.TitleDescriptionBinding;
import com.cylara.nbctvapp.databinding.AboutBinding;
import com.cylara.nbctvapp.databinding.ActivityRegCodeBinding;
import com.cylara.nbctvapp.databinding.LoadingFrameBinding;
import com.cylara.nbctvapp.databinding.BffBrandInPackageDimOverlayBinding;
import com.cylara.nbctvapp.databinding.BffLinkSelectableGroupSectionBinding;
import com.cylara.nbctvapp.databinding.BffSectionSeriesItemBinding;
import com.cylara.nbctvapp.databinding.BffViewVideoTileOverlayBinding;
import com.cylara.nbctvapp.databinding.BrandLogoBinding2;
import com.cylara.nbctvapp.databinding.BrandTileBinding;
import com.cylara.nbctvapp.databinding.BrandTileBinding2;
import com.cylara.nbctvapp.databinding.BrandTileBinding3;
import com.cylara.nbctvapp.databinding.BrandTileLogoBinding;
import com.cylara.nbctvapp.databinding.CaptionSettingsBinding;
import com.cylara.nbctvapp.databinding.CarouselFragmentBinding;
import com.cylara.nbctvapp.databinding.CarouselSlideBindingImpl;
import com.cylara.nbctvapp.databinding.ContentTileBinding;
import com.cylara.nbctvapp.databinding.DeviceInfoBinding;
import com.cylara.nbctvapp.databinding.DialogBinding;
import com.cylara.nbctvapp.databinding.DynamicLeadCardBinding;
import com.cylara.nbctvapp.databinding.EndCardBinding;
import com.cylara.nbctvapp.databinding.EpisodeCardBinding;
import com.cylara.nbctvapp.databinding.EpisodeTileBinding;
import com.cylara.nbctvapp.databinding.ErrorStateBinding;
import com.cylara.nbctvapp.databinding.FocusLayoutBindingImpl;
import com.cylara.nbctvapp.databinding.ForkBinding;
import com.cylara.nbctvapp.databinding.FragmentDialogNbcBinding;
import com.cylara.nbctvapp.databinding.FragmentSettingsAboutLandingBinding;
import com.cylara.nbctvapp.databinding.FragmentSettingsTvBinding;
import com.cylara.nbctvapp.databinding.HorizontalGridBinding;
import com.cylara.nbctvapp.databinding.ImageCardBinding;
import com.cylara.nbctvapp.databinding.ImageTileBindingImpl;
import com.cylara.nbctvapp.databinding.ItemBinding;
import com.cylara.nbctvapp.databinding.LanguageSelectBindingImpl;
import com.cylara.nbctvapp.databinding.LinkProviderBindingImpl;
import com.cylara.nbctvapp.databinding.LiveGuideBinding;
import com.cylara.nbctvapp.databinding.LiveGuideColumnHeaderItemBinding;
import com.cylara.nbctvapp.databinding.LiveGuideRowHeaderItemBinding;
import com.cylara.nbctvapp.databinding.LivePlayerBinding;
import com.cylara.nbctvapp.databinding.LivePlayerGuideBinding;
import com.cylara.nbctvapp.databinding.LockedVideoBinding;
import com.cylara.nbctvapp.databinding.MvpdLinkBinding;
import com.cylara.nbctvapp.databinding.NavMenuBinding;
import com.cylara.nbctvapp.databinding.NavigationDrawerBinding;
import com.cylara.nbctvapp.databinding.NetworkNotIncludedActivityBinding;
import com.cylara.nbctvapp.databinding.NetworkShowsBinding;
import com.cylara.nbctvapp.databinding.OnNowTileBinding;
import com.cylara.nbctvapp.databinding.OutOfPackageNbcAuthBinding;
import com.cylara.nbctvapp.databinding.OutOfPackageNoCreditsBinding;
import com.cylara.nbctvapp.databinding.OutOfPackageUseCreditBinding2;
import com.cylara.nbctvapp.databinding.PlayerControlsBindingImpl;
import com.cylara.nbctvapp.databinding.ProviderItemBinding;
import com.cylara.nbctvapp.databinding.ProviderSearchBindingImpl;
import com.cylara.nbctvapp.databinding.RetryErrorBinding;
import com.cylara.nbctvapp.databinding.RetryButtonBinding;
import com.cylara.nbctvapp.databinding.RetryViewBindingImpl;
import com.cylara.nbctvapp.databinding.RowBinding;
import com.cylara.nbctvapp.databinding.VideoPreviewTileBinding;
import com.cylara.nbctvapp.databinding.SearchHeaderBinding;
import com.cylara.nbctvapp.databinding.SearchItemBinding2;
import com.cylara.nbctvapp.databinding.SearchResultsBinding;
import com.cylara.nbctvapp.databinding.SearchResultsBinding2;
import com.cylara.nbctvapp.databinding.SettingsAboutBinding2;
import com.cylara.nbctvapp.databinding.SettingsButtonBinding;
import com.cylara.nbctvapp.databinding.SettingsProfileBinding;
import com.cylara.nbctvapp.databinding.ShowDetailsBinding;
import com.cylara.nbctvapp.databinding.ShowDetailsFavoritesToggleButtonBinding;
import com.cylara.nbctvapp.databinding.ShowPosterBinding;
import com.cylara.nbctvapp.databinding.ShowSearchResultBinding;
import com.cylara.nbctvapp.databinding.ShowTabBinding;
import com.cylara.nbctvapp.databinding.ShowsListItemCategoriesBinding;
import com.cylara.nbctvapp.databinding.ShowsListItemNetworksBinding;
import com.cylara.nbctvapp.databinding.ActionButtonsBinding;
import com.cylara.nbctvapp.databinding.SlideTileBinding;
import com.cylara.nbctvapp.databinding.SlidingTabBinding;
import com.cylara.nbctvapp.databinding.SplashScreenBinding;
import com.cylara.nbctvapp.databinding.SponsoredShelfBindingImpl;
import com.cylara.nbctvapp.databinding.SwatchBinding;
import com.cylara.nbctvapp.databinding.TileBindingImpl;
import com.cylara.nbctvapp.databinding.ToolbarBinding;
import com.cylara.nbctvapp.databinding.TvNavigationBinding;
import com.cylara.nbctvapp.databinding.VideoEndBindingImpl;
import com.cylara.nbctvapp.databinding.VideoPlayerBindingImpl;
import com.cylara.nbctvapp.databinding.VideoPreviewViewBinding;
import com.cylara.nbctvapp.databinding.VideoTileBinding;
import com.cylara.nbctvapp.databinding.VideoTileBinding2;
import com.cylara.nbctvapp.databinding.VideoTileBinding3;
import com.cylara.nbctvapp.databinding.VideoTileBinding4;
import com.cylara.nbctvapp.databinding.ViewAlternateClipBinding;
import com.cylara.nbctvapp.databinding.ViewBackToStartBinding;
import com.cylara.nbctvapp.databinding.ViewCarouselBackgroundItemInfoPanelBinding;
import com.cylara.nbctvapp.databinding.ViewCategoryRowHeaderBinding;
import com.cylara.nbctvapp.databinding.ViewCreditEpisodeItemBinding;
import com.cylara.nbctvapp.databinding.ViewFlagItemContainerBinding;
import com.cylara.nbctvapp.databinding.ViewHomeEpisodeInfoPanelBinding;
import com.cylara.nbctvapp.databinding.ViewSearchResultEpisodeBinding;
import com.cylara.nbctvapp.databinding.ViewSearchResultShowBinding;
import com.cylara.nbctvapp.databinding.ViewSearchResultShowClipBinding;
import com.cylara.nbctvapp.databinding.ViewSearchResultShowClipsBinding;
import com.cylara.nbctvapp.databinding.ViewSearchResultShowEmptyBinding;
import com.cylara.nbctvapp.databinding.ViewSearchResultShowLockupMovieBinding;
import com.cylara.nbctvapp.databinding.ViewSettingsListItemBinding;
import com.cylara.nbctvapp.databinding.ViewSigninEpisodeCreditConfirmationBinding;
import com.cylara.nbctvapp.databinding.ViewSigninEpisodeShowDetailBinding;
import com.cylara.nbctvapp.databinding.ViewVideoAdBinding;
import com.cylara.nbctvapp.databinding.VisibilityLayoutBinding;
import com.cylara.nbctvapp.databinding.WatchlistButtonBinding;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. All lookup data lives in static tables that are filled once when the
 * class is initialized and only read after that, so every instance gives the same answers. Each
 * overridden method answers from these tables. Input outside the tables gets null or 0, except a
 * known layout whose root view has a missing or mismatched tag: that throws.
 */
public class NbcDataBinderMapper extends DataBinderMapper {

    /**
     * Gives each supported layout a dense local index from 1 to 107. The keys are the same
     * R.layout values that getDataBinder receives as layoutId. The switch statements branch on
     * this index, not on the layout value, which is why the cases read 1, 2, 3 and so on. 107 is
     * only the starting capacity. Adding a layout grows the array without error, but it also needs
     * a switch case and a LayoutTags entry.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(107);

    static {
        // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as a layout it does not handle. A layout stored under index 0
        // would look the same as an unknown one, and its binding would never be created. These
        // statements run once, in the static initializer, before any method can read the table.
        layoutIds.put(R.layout.about_fragment, 1);
        layoutIds.put(R.layout.activity_about, 2);
        layoutIds.put(R.layout.activity_authentication, 3);
        layoutIds.put(R.layout.activity_brand_landing, 4);
        // activity_main gets index 5 and main_activity gets index 52. They are separate layout
        // keys with separate bindings, and they land in different helper methods because their
        // indexes fall in different blocks of 50.
        layoutIds.put(R.layout.activity_main, 5);
        layoutIds.put(R.layout.activity_out_of_credit, 6);
        layoutIds.put(R.layout.activity_reg_code, 7);
        layoutIds.put(R.layout.activity_settings_closed_captions, 8);
        layoutIds.put(R.layout.activity_sign_out, 9);
        layoutIds.put(R.layout.activity_splash_screen, 10);
        layoutIds.put(R.layout.activity_video_player, 11);
        layoutIds.put(R.layout.bff_brand_in_package_dim_overlay, 12);
        layoutIds.put(R.layout.bff_brand_slideshow_item, 13);
        layoutIds.put(R.layout.bff_error_data_view, 14);
        layoutIds.put(R.layout.bff_link_selectable_group_section, 15);
        layoutIds.put(R.layout.bff_movie_smart_tile_video_item, 16);
        layoutIds.put(R.layout.bff_section, 17);
        layoutIds.put(R.layout.bff_section_on_air_now_item, 18);
        layoutIds.put(R.layout.bff_section_playlist_item, 19);
        layoutIds.put(R.layout.bff_section_series_item, 20);
        layoutIds.put(R.layout.bff_section_video_item, 21);
        layoutIds.put(R.layout.bff_selectable_tab_video_item, 22);
        layoutIds.put(R.layout.bff_smart_tile_video_item, 23);
        layoutIds.put(R.layout.bff_video_lock_view, 24);
        layoutIds.put(R.layout.bff_view_video_tile_overlay, 25);
        layoutIds.put(R.layout.faq_contactus_fragment, 26);
        layoutIds.put(R.layout.fragment_carousel_item, 27);
        layoutIds.put(R.layout.fragment_dialog_nbc, 28);
        layoutIds.put(R.layout.fragment_dialog_nbc_tv, 29);
        layoutIds.put(R.layout.fragment_end_frame, 30);
        layoutIds.put(R.layout.fragment_episodes, 31);
        layoutIds.put(R.layout.fragment_featured_carousel_background_item, 32);
        layoutIds.put(R.layout.fragment_fork_auth, 33);
        layoutIds.put(R.layout.fragment_menu_navigation, 34);
        layoutIds.put(R.layout.fragment_nbc_auth_credit_confirmation, 35);
        layoutIds.put(R.layout.fragment_networks, 36);
        layoutIds.put(R.layout.fragment_providers, 37);
        layoutIds.put(R.layout.fragment_settings_about_landing, 38);
        layoutIds.put(R.layout.fragment_settings_about_tv, 39);
        layoutIds.put(R.layout.fragment_settings_my_profile_tv, 40);
        layoutIds.put(R.layout.fragment_settings_tv, 41);
        layoutIds.put(R.layout.fragment_tv_search, 42);
        layoutIds.put(R.layout.fragment_video_player, 43);
        layoutIds.put(R.layout.home_fragment, 44);
        layoutIds.put(R.layout.language_fragment, 45);
        layoutIds.put(R.layout.list_item_networks, 46);
        layoutIds.put(R.layout.live_guide_column_header_item, 47);
        layoutIds.put(R.layout.live_guide_listing_item, 48);
        layoutIds.put(R.layout.live_guide_row_header_item, 49);
        // Index 50 is the last one handled by bindLayouts1To50, since (50 - 1) / 50 = 0. The next
        // entry, 51, gives 50 / 50 = 1 and moves to the second helper. If an entry's index moves
        // across this boundary, its case must move between helper methods too.
        layoutIds.put(R.layout.live_player_controls, 50);
        layoutIds.put(R.layout.live_player_fragment, 51);
        layoutIds.put(R.layout.main_activity, 52);
        layoutIds.put(R.layout.movie_details_activity, 53);
        layoutIds.put(R.layout.network_not_included_activity, 54);
        layoutIds.put(R.layout.out_of_package_nbc_auth, 55);
        layoutIds.put(R.layout.out_of_package_no_credits, 56);
        layoutIds.put(R.layout.out_of_package_use_credit, 57);
        layoutIds.put(R.layout.show_details_activity, 58);
        layoutIds.put(R.layout.show_details_favorites_toggle, 59);
        layoutIds.put(R.layout.show_details_favorites_toggle_button, 60);
        layoutIds.put(R.layout.shows_fragment, 61);
        layoutIds.put(R.layout.shows_list_item_categories, 62);
        layoutIds.put(R.layout.shows_list_item_networks, 63);
        layoutIds.put(R.layout.sliding_tab_layout, 64);
        layoutIds.put(R.layout.smarttile_section, 65);
        layoutIds.put(R.layout.toolbar_settings_view, 66);
        layoutIds.put(R.layout.video_preview_view, 67);
        layoutIds.put(R.layout.view_algolia_search_list_header, 68);
        layoutIds.put(R.layout.view_alternate_clip, 69);
        layoutIds.put(R.layout.view_alternate_episode, 70);
        layoutIds.put(R.layout.view_alternate_movie, 71);
        layoutIds.put(R.layout.view_alternate_show_movie, 72);
        layoutIds.put(R.layout.view_back_to_start, 73);
        layoutIds.put(R.layout.view_carousel_background_item_info_panel, 74);
        layoutIds.put(R.layout.view_category_row_header, 75);
        layoutIds.put(R.layout.view_colors_item, 76);
        layoutIds.put(R.layout.view_credit_episode_item, 77);
        layoutIds.put(R.layout.view_data_load_error, 78);
        layoutIds.put(R.layout.view_editorial_category_list_clips, 79);
        layoutIds.put(R.layout.view_flag_item_container, 80);
        layoutIds.put(R.layout.view_grid_recycler_view_row, 81);
        layoutIds.put(R.layout.view_home_episode_info_panel, 82);
        layoutIds.put(R.layout.view_provider_prefered_item, 83);
        layoutIds.put(R.layout.view_search_default_collection_item, 84);
        layoutIds.put(R.layout.view_search_default_list_header, 85);
        layoutIds.put(R.layout.view_search_result_episode, 86);
        layoutIds.put(R.layout.view_search_result_show, 87);
        layoutIds.put(R.layout.view_search_result_show_clip, 88);
        layoutIds.put(R.layout.view_search_result_show_clips, 89);
        layoutIds.put(R.layout.view_search_result_show_empty, 90);
        layoutIds.put(R.layout.view_search_result_show_episode, 91);
        layoutIds.put(R.layout.view_search_result_show_episodes, 92);
        layoutIds.put(R.layout.view_search_result_show_lockup_movie, 93);
        layoutIds.put(R.layout.view_settings_about_list_item, 94);
        layoutIds.put(R.layout.view_settings_list_item, 95);
        layoutIds.put(R.layout.view_settings_profile_list_item, 96);
        layoutIds.put(R.layout.view_shows_item, 97);
        layoutIds.put(R.layout.view_signin_episode, 98);
        layoutIds.put(R.layout.view_signin_episode_credit_confirmation, 99);
        layoutIds.put(R.layout.view_signin_episode_show_detail, 100);
        // Index 101 starts the third block: (101 - 1) / 50 = 2. This entry and the six after it
        // are handled by bindLayouts101To107.
        layoutIds.put(R.layout.view_video_ad, 101);
        layoutIds.put(R.layout.view_video_end_recommend_panel, 102);
        layoutIds.put(R.layout.view_video_error, 103);
        layoutIds.put(R.layout.view_video_player_controls, 104);
        layoutIds.put(R.layout.view_video_player_end_alternate_group, 105);
        layoutIds.put(R.layout.view_video_player_end_info, 106);
        // The highest index, 107, equals the number of entries because the numbering has no gaps.
        // A new layout would take 108, and (108 - 1) / 50 = 2 puts it in the third helper, whose
        // name would then no longer match its range. The third block has room up to index 150.
        // Index 151 would give 3, which getDataBinder's switch does not handle.
        layoutIds.put(R.layout.view_video_player_end_show, 107);
    }

    /**
     * Builds the binding for local indexes 1 through 50. Each case accepts exactly one tag string,
     * the one LayoutTags maps back to the same layout, and constructs one fixed binding class from
     * the caller's component and root view. A matching index with a different tag is treated as an
     * error, not a miss, so the method throws instead of returning null. getDataBinder only calls
     * this with an index from 1 to 50, and every one of those has a case here.
     */
    private final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This tag names the plain layout folder, while most cases in this block expect
            // layout-television. The comparison is exact, so a root view carrying a tag from a
            // different folder for the same layout name fails the check and reaches the throw.
            case  1 /*R.layout.about_fragment*/: {
                // equals is called on the string literal, so a tag that is not a String compares
                // false and the call itself cannot fail. The same goes for a String with different
                // text: both fall through to the exception. getDataBinder throws on a null tag
                // first, so null never reaches this comparison by that path.
                if ("layout/about_fragment_0".equals(tag)) {
                    return new AboutBinding(component, view);
                }
                // The message appends the tag as received, so a tag that is not a String shows its
                // toString text. The exception therefore reports what the view actually carried
                // next to the layout name that the index resolved to.
                throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
            }
            // The case fixes the binding class; it is not derived from the layout name. Here
            // activity_about yields TitleDescriptionBinding. Renaming a layout means updating this
            // case, its layoutIds entry and its LayoutTags key together. Renaming the binding
            // class changes only the constructor call.
            case  2 /*R.layout.activity_about*/: {
                if ("layout-television/activity_about_0".equals(tag)) {
                    return new TitleDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case  3 /*R.layout.activity_authentication*/: {
                if ("layout-television/activity_authentication_0".equals(tag)) {
                    return new LoadingFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
            }
            case  4 /*R.layout.activity_brand_landing*/: {
                if ("layout-television/activity_brand_landing_0".equals(tag)) {
                    return new BrandTileLogoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_brand_landing is invalid. Received: " + tag);
            }
            case  5 /*R.layout.activity_main*/: {
                if ("layout-television/activity_main_0".equals(tag)) {
                    return new TvNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  6 /*R.layout.activity_out_of_credit*/: {
                if ("layout-television/activity_out_of_credit_0".equals(tag)) {
                    return new LinkProviderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_out_of_credit is invalid. Received: " + tag);
            }
            case  7 /*R.layout.activity_reg_code*/: {
                if ("layout-television/activity_reg_code_0".equals(tag)) {
                    return new ActivityRegCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reg_code is invalid. Received: " + tag);
            }
            case  8 /*R.layout.activity_settings_closed_captions*/: {
                if ("layout-television/activity_settings_closed_captions_0".equals(tag)) {
                    return new CaptionSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_closed_captions is invalid. Received: " + tag);
            }
            case  9 /*R.layout.activity_sign_out*/: {
                if ("layout-television/activity_sign_out_0".equals(tag)) {
                    return new ActionButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_out is invalid. Received: " + tag);
            }
            case  10 /*R.layout.activity_splash_screen*/: {
                if ("layout-television/activity_splash_screen_0".equals(tag)) {
                    return new SplashScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
            }
            // Some cases construct classes whose names end in Impl and others do not. This mapper
            // treats them all the same and returns each one as the shared ViewDataBinding type.
            case  11 /*R.layout.activity_video_player*/: {
                if ("layout-television/activity_video_player_0".equals(tag)) {
                    return new FocusLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
            }
            case  12 /*R.layout.bff_brand_in_package_dim_overlay*/: {
                if ("layout-television/bff_brand_in_package_dim_overlay_0".equals(tag)) {
                    return new BffBrandInPackageDimOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_brand_in_package_dim_overlay is invalid. Received: " + tag);
            }
            case  13 /*R.layout.bff_brand_slideshow_item*/: {
                if ("layout-television/bff_brand_slideshow_item_0".equals(tag)) {
                    return new SlideTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_brand_slideshow_item is invalid. Received: " + tag);
            }
            case  14 /*R.layout.bff_error_data_view*/: {
                if ("layout-television/bff_error_data_view_0".equals(tag)) {
                    return new RetryViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_error_data_view is invalid. Received: " + tag);
            }
            case  15 /*R.layout.bff_link_selectable_group_section*/: {
                if ("layout-television/bff_link_selectable_group_section_0".equals(tag)) {
                    return new BffLinkSelectableGroupSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_link_selectable_group_section is invalid. Received: " + tag);
            }
            // Indexes 16, 21, 22 and 23 each map to a different one of the four VideoTileBinding
            // classes. Each case pairs one layout with one class, so swapping two constructor
            // calls would give each of those layouts the other layout's binding class.
            case  16 /*R.layout.bff_movie_smart_tile_video_item*/: {
                if ("layout-television/bff_movie_smart_tile_video_item_0".equals(tag)) {
                    return new VideoTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_movie_smart_tile_video_item is invalid. Received: " + tag);
            }
            case  17 /*R.layout.bff_section*/: {
                if ("layout-television/bff_section_0".equals(tag)) {
                    return new SponsoredShelfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_section is invalid. Received: " + tag);
            }
            case  18 /*R.layout.bff_section_on_air_now_item*/: {
                if ("layout-television/bff_section_on_air_now_item_0".equals(tag)) {
                    return new OnNowTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_section_on_air_now_item is invalid. Received: " + tag);
            }
            case  19 /*R.layout.bff_section_playlist_item*/: {
                if ("layout-television/bff_section_playlist_item_0".equals(tag)) {
                    return new ImageTileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_section_playlist_item is invalid. Received: " + tag);
            }
            case  20 /*R.layout.bff_section_series_item*/: {
                if ("layout-television/bff_section_series_item_0".equals(tag)) {
                    return new BffSectionSeriesItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_section_series_item is invalid. Received: " + tag);
            }
            case  21 /*R.layout.bff_section_video_item*/: {
                if ("layout-television/bff_section_video_item_0".equals(tag)) {
                    return new VideoTileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_section_video_item is invalid. Received: " + tag);
            }
            case  22 /*R.layout.bff_selectable_tab_video_item*/: {
                if ("layout-television/bff_selectable_tab_video_item_0".equals(tag)) {
                    return new VideoTileBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_selectable_tab_video_item is invalid. Received: " + tag);
            }
            case  23 /*R.layout.bff_smart_tile_video_item*/: {
                if ("layout-television/bff_smart_tile_video_item_0".equals(tag)) {
                    return new VideoTileBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_smart_tile_video_item is invalid. Received: " + tag);
            }
            case  24 /*R.layout.bff_video_lock_view*/: {
                if ("layout-television/bff_video_lock_view_0".equals(tag)) {
                    return new TileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_video_lock_view is invalid. Received: " + tag);
            }
            case  25 /*R.layout.bff_view_video_tile_overlay*/: {
                if ("layout-television/bff_view_video_tile_overlay_0".equals(tag)) {
                    return new BffViewVideoTileOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bff_view_video_tile_overlay is invalid. Received: " + tag);
            }
            case  26 /*R.layout.faq_contactus_fragment*/: {
                if ("layout-television/faq_contactus_fragment_0".equals(tag)) {
                    return new DeviceInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for faq_contactus_fragment is invalid. Received: " + tag);
            }
            // Indexes 27, 29 and 38 in this block also expect a plain layout folder tag. The
            // folder prefix is part of the key both here and in LayoutTags, so it must be
            // identical in both places.
            case  27 /*R.layout.fragment_carousel_item*/: {
                if ("layout/fragment_carousel_item_0".equals(tag)) {
                    return new DynamicLeadCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_carousel_item is invalid. Received: " + tag);
            }
            case  28 /*R.layout.fragment_dialog_nbc*/: {
                if ("layout-television/fragment_dialog_nbc_0".equals(tag)) {
                    return new FragmentDialogNbcBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_nbc is invalid. Received: " + tag);
            }
            // fragment_dialog_nbc_tv expects the plain layout folder, while fragment_dialog_nbc at
            // index 28 expects layout-television. Neighbouring layout names do not imply the same
            // folder prefix, so each tag literal must be checked on its own.
            case  29 /*R.layout.fragment_dialog_nbc_tv*/: {
                if ("layout/fragment_dialog_nbc_tv_0".equals(tag)) {
                    return new DialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_nbc_tv is invalid. Received: " + tag);
            }
            case  30 /*R.layout.fragment_end_frame*/: {
                if ("layout-television/fragment_end_frame_0".equals(tag)) {
                    return new VideoEndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_end_frame is invalid. Received: " + tag);
            }
            case  31 /*R.layout.fragment_episodes*/: {
                if ("layout-television/fragment_episodes_0".equals(tag)) {
                    return new ShowTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
            }
            case  32 /*R.layout.fragment_featured_carousel_background_item*/: {
                if ("layout-television/fragment_featured_carousel_background_item_0".equals(tag)) {
                    return new CarouselSlideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_featured_carousel_background_item is invalid. Received: " + tag);
            }
            case  33 /*R.layout.fragment_fork_auth*/: {
                if ("layout-television/fragment_fork_auth_0".equals(tag)) {
                    return new ForkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fork_auth is invalid. Received: " + tag);
            }
            case  34 /*R.layout.fragment_menu_navigation*/: {
                if ("layout-television/fragment_menu_navigation_0".equals(tag)) {
                    return new NavigationDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu_navigation is invalid. Received: " + tag);
            }
            case  35 /*R.layout.fragment_nbc_auth_credit_confirmation*/: {
                if ("layout-television/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
                    return new EpisodeTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_nbc_auth_credit_confirmation is invalid. Received: " + tag);
            }
            case  36 /*R.layout.fragment_networks*/: {
                if ("layout-television/fragment_networks_0".equals(tag)) {
                    return new ErrorStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_networks is invalid. Received: " + tag);
            }
            case  37 /*R.layout.fragment_providers*/: {
                if ("layout-television/fragment_providers_0".equals(tag)) {
                    return new ProviderSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_providers is invalid. Received: " + tag);
            }
            case  38 /*R.layout.fragment_settings_about_landing*/: {
                if ("layout/fragment_settings_about_landing_0".equals(tag)) {
                    return new FragmentSettingsAboutLandingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_about_landing is invalid. Received: " + tag);
            }
            case  39 /*R.layout.fragment_settings_about_tv*/: {
                if ("layout-television/fragment_settings_about_tv_0".equals(tag)) {
                    return new SettingsAboutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_about_tv is invalid. Received: " + tag);
            }
            case  40 /*R.layout.fragment_settings_my_profile_tv*/: {
                if ("layout-television/fragment_settings_my_profile_tv_0".equals(tag)) {
                    return new SettingsProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_my_profile_tv is invalid. Received: " + tag);
            }
            case  41 /*R.layout.fragment_settings_tv*/: {
                if ("layout-television/fragment_settings_tv_0".equals(tag)) {
                    return new FragmentSettingsTvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_tv is invalid. Received: " + tag);
            }
            case  42 /*R.layout.fragment_tv_search*/: {
                if ("layout-television/fragment_tv_search_0".equals(tag)) {
                    return new SearchResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_search is invalid. Received: " + tag);
            }
            case  43 /*R.layout.fragment_video_player*/: {
                if ("layout-television/fragment_video_player_0".equals(tag)) {
                    return new VideoPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
            }
            case  44 /*R.layout.home_fragment*/: {
                if ("layout-television/home_fragment_0".equals(tag)) {
                    return new CarouselFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
            }
            case  45 /*R.layout.language_fragment*/: {
                if ("layout-television/language_fragment_0".equals(tag)) {
                    return new LanguageSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
            }
            case  46 /*R.layout.list_item_networks*/: {
                if ("layout-television/list_item_networks_0".equals(tag)) {
                    // list_item_networks builds BrandTileBinding2. Its siblings BrandTileBinding
                    // and BrandTileBinding3 belong to indexes 71 and 72 in the second helper. The
                    // numeric suffixes on class names carry no order that this mapper relies on.
                    return new BrandTileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_networks is invalid. Received: " + tag);
            }
            case  47 /*R.layout.live_guide_column_header_item*/: {
                if ("layout-television/live_guide_column_header_item_0".equals(tag)) {
                    return new LiveGuideColumnHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_guide_column_header_item is invalid. Received: " + tag);
            }
            case  48 /*R.layout.live_guide_listing_item*/: {
                if ("layout-television/live_guide_listing_item_0".equals(tag)) {
                    return new LiveGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_guide_listing_item is invalid. Received: " + tag);
            }
            case  49 /*R.layout.live_guide_row_header_item*/: {
                if ("layout-television/live_guide_row_header_item_0".equals(tag)) {
                    return new LiveGuideRowHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_guide_row_header_item is invalid. Received: " + tag);
            }
            // This case expects the layout-land-television folder prefix and is the last case of
            // the first block. Index 51, which uses the same prefix, is in the next helper.
            case  50 /*R.layout.live_player_controls*/: {
                if ("layout-land-television/live_player_controls_0".equals(tag)) {
                    return new LivePlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_player_controls is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 1 to 50. Returning null signals that no binding was
        // built, the same result getDataBinder gives for a layout missing from layoutIds.
        return null;
    }

    /**
     * Handles the second block, indexes 51 through 100, with the same contract as
     * bindLayouts1To50: one exact tag per case, an IllegalArgumentException for a known index with
     * the wrong tag, and null only for an index outside the block. getDataBinder comes here when
     * (index - 1) / 50 equals 1; for index 75, 74 / 50 = 1.
     */
    private final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 51 is the first of this block: (51 - 1) / 50 = 1. Its tag uses the
            // layout-land-television folder, as does index 54 a few cases below.
            case  51 /*R.layout.live_player_fragment*/: {
                if ("layout-land-television/live_player_fragment_0".equals(tag)) {
                    return new LivePlayerGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_player_fragment is invalid. Received: " + tag);
            }
            case  52 /*R.layout.main_activity*/: {
                if ("layout-television/main_activity_0".equals(tag)) {
                    return new NavMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
            }
            case  53 /*R.layout.movie_details_activity*/: {
                if ("layout-television/movie_details_activity_0".equals(tag)) {
                    return new BrandLogoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for movie_details_activity is invalid. Received: " + tag);
            }
            case  54 /*R.layout.network_not_included_activity*/: {
                if ("layout-land-television/network_not_included_activity_0".equals(tag)) {
                    return new NetworkNotIncludedActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for network_not_included_activity is invalid. Received: " + tag);
            }
            case  55 /*R.layout.out_of_package_nbc_auth*/: {
                if ("layout-television/out_of_package_nbc_auth_0".equals(tag)) {
                    return new OutOfPackageNbcAuthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for out_of_package_nbc_auth is invalid. Received: " + tag);
            }
            case  56 /*R.layout.out_of_package_no_credits*/: {
                if ("layout-television/out_of_package_no_credits_0".equals(tag)) {
                    return new OutOfPackageNoCreditsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for out_of_package_no_credits is invalid. Received: " + tag);
            }
            case  57 /*R.layout.out_of_package_use_credit*/: {
                if ("layout-television/out_of_package_use_credit_0".equals(tag)) {
                    return new OutOfPackageUseCreditBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for out_of_package_use_credit is invalid. Received: " + tag);
            }
            case  58 /*R.layout.show_details_activity*/: {
                if ("layout-television/show_details_activity_0".equals(tag)) {
                    return new ShowDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for show_details_activity is invalid. Received: " + tag);
            }
            case  59 /*R.layout.show_details_favorites_toggle*/: {
                if ("layout-television/show_details_favorites_toggle_0".equals(tag)) {
                    return new WatchlistButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for show_details_favorites_toggle is invalid. Received: " + tag);
            }
            case  60 /*R.layout.show_details_favorites_toggle_button*/: {
                if ("layout-television/show_details_favorites_toggle_button_0".equals(tag)) {
                    return new ShowDetailsFavoritesToggleButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for show_details_favorites_toggle_button is invalid. Received: " + tag);
            }
            // Indexes 61 and 62 expect plain layout folder tags, unlike the television-folder
            // cases around them. This literal must match the LayoutTags key for the same layout.
            // Otherwise getLayoutId would resolve a tag that this case then rejects.
            case  61 /*R.layout.shows_fragment*/: {
                if ("layout/shows_fragment_0".equals(tag)) {
                    return new NetworkShowsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shows_fragment is invalid. Received: " + tag);
            }
            case  62 /*R.layout.shows_list_item_categories*/: {
                if ("layout/shows_list_item_categories_0".equals(tag)) {
                    return new ShowsListItemCategoriesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shows_list_item_categories is invalid. Received: " + tag);
            }
            case  63 /*R.layout.shows_list_item_networks*/: {
                if ("layout-television/shows_list_item_networks_0".equals(tag)) {
                    return new ShowsListItemNetworksBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shows_list_item_networks is invalid. Received: " + tag);
            }
            case  64 /*R.layout.sliding_tab_layout*/: {
                if ("layout-television/sliding_tab_layout_0".equals(tag)) {
                    return new SlidingTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sliding_tab_layout is invalid. Received: " + tag);
            }
            case  65 /*R.layout.smarttile_section*/: {
                if ("layout-television/smarttile_section_0".equals(tag)) {
                    return new RowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for smarttile_section is invalid. Received: " + tag);
            }
            case  66 /*R.layout.toolbar_settings_view*/: {
                if ("layout-television/toolbar_settings_view_0".equals(tag)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_settings_view is invalid. Received: " + tag);
            }
            case  67 /*R.layout.video_preview_view*/: {
                if ("layout-television/video_preview_view_0".equals(tag)) {
                    return new VideoPreviewViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for video_preview_view is invalid. Received: " + tag);
            }
            case  68 /*R.layout.view_algolia_search_list_header*/: {
                if ("layout-television/view_algolia_search_list_header_0".equals(tag)) {
                    return new SearchResultsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_algolia_search_list_header is invalid. Received: " + tag);
            }
            case  69 /*R.layout.view_alternate_clip*/: {
                if ("layout-television/view_alternate_clip_0".equals(tag)) {
                    return new ViewAlternateClipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_alternate_clip is invalid. Received: " + tag);
            }
            // Indexes 70, 71 and 72 build ContentTileBinding, BrandTileBinding and
            // BrandTileBinding3. Index 46 in the first helper uses BrandTileBinding2, so closely
            // named classes are spread across blocks by layout index, not by class name.
            case  70 /*R.layout.view_alternate_episode*/: {
                if ("layout-television/view_alternate_episode_0".equals(tag)) {
                    return new ContentTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_alternate_episode is invalid. Received: " + tag);
            }
            case  71 /*R.layout.view_alternate_movie*/: {
                if ("layout-television/view_alternate_movie_0".equals(tag)) {
                    return new BrandTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_alternate_movie is invalid. Received: " + tag);
            }
            case  72 /*R.layout.view_alternate_show_movie*/: {
                if ("layout-television/view_alternate_show_movie_0".equals(tag)) {
                    return new BrandTileBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for view_alternate_show_movie is invalid. Received: " + tag);
            }
            case  73 /*R.layout.view_back_to_start*/: {
                if ("layout-television/view_back_to_start_0".equals(tag)) {
                    return new ViewBackToStartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_back_to_start is invalid. Received: " + tag);
            }
            case  74 /*R.layout.view_carousel_background_item_info_panel*/: {
                if ("layout-television/view_carousel_background_item_info_panel_0".equals(tag)) {
                    return new ViewCarouselBackgroundItemInfoPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_carousel_background_item_info_panel is invalid. Received: " + tag);
            }
            case  75 /*R.layout.view_category_row_header*/: {
                if ("layout-television/view_category_row_header_0".equals(tag)) {
                    return new ViewCategoryRowHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_category_row_header is invalid. Received: " + tag);
            }
            case  76 /*R.layout.view_colors_item*/: {
                if ("layout-television/view_colors_item_0".equals(tag)) {
                    return new SwatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_colors_item is invalid. Received: " + tag);
            }
            case  77 /*R.layout.view_credit_episode_item*/: {
                if ("layout-television/view_credit_episode_item_0".equals(tag)) {
                    return new ViewCreditEpisodeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_credit_episode_item is invalid. Received: " + tag);
            }
            // The error-style layouts at indexes 14, 78 and 103 each get a different binding
            // class, and they sit in all three helpers. A change meant for all of them has to be
            // made in three separate methods.
            case  78 /*R.layout.view_data_load_error*/: {
                if ("layout-television/view_data_load_error_0".equals(tag)) {
                    return new RetryButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_data_load_error is invalid. Received: " + tag);
            }
            case  79 /*R.layout.view_editorial_category_list_clips*/: {
                if ("layout-television/view_editorial_category_list_clips_0".equals(tag)) {
                    return new EpisodeCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_editorial_category_list_clips is invalid. Received: " + tag);
            }
            case  80 /*R.layout.view_flag_item_container*/: {
                if ("layout-television/view_flag_item_container_0".equals(tag)) {
                    return new ViewFlagItemContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_flag_item_container is invalid. Received: " + tag);
            }
            case  81 /*R.layout.view_grid_recycler_view_row*/: {
                if ("layout-television/view_grid_recycler_view_row_0".equals(tag)) {
                    return new HorizontalGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_grid_recycler_view_row is invalid. Received: " + tag);
            }
            case  82 /*R.layout.view_home_episode_info_panel*/: {
                if ("layout-television/view_home_episode_info_panel_0".equals(tag)) {
                    return new ViewHomeEpisodeInfoPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_home_episode_info_panel is invalid. Received: " + tag);
            }
            case  83 /*R.layout.view_provider_prefered_item*/: {
                if ("layout-television/view_provider_prefered_item_0".equals(tag)) {
                    return new ProviderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_provider_prefered_item is invalid. Received: " + tag);
            }
            case  84 /*R.layout.view_search_default_collection_item*/: {
                if ("layout-television/view_search_default_collection_item_0".equals(tag)) {
                    return new VideoPreviewTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_default_collection_item is invalid. Received: " + tag);
            }
            case  85 /*R.layout.view_search_default_list_header*/: {
                if ("layout-television/view_search_default_list_header_0".equals(tag)) {
                    return new SearchHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_default_list_header is invalid. Received: " + tag);
            }
            case  86 /*R.layout.view_search_result_episode*/: {
                if ("layout-television/view_search_result_episode_0".equals(tag)) {
                    return new ViewSearchResultEpisodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_episode is invalid. Received: " + tag);
            }
            case  87 /*R.layout.view_search_result_show*/: {
                if ("layout-television/view_search_result_show_0".equals(tag)) {
                    return new ViewSearchResultShowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show is invalid. Received: " + tag);
            }
            case  88 /*R.layout.view_search_result_show_clip*/: {
                if ("layout-television/view_search_result_show_clip_0".equals(tag)) {
                    return new ViewSearchResultShowClipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show_clip is invalid. Received: " + tag);
            }
            case  89 /*R.layout.view_search_result_show_clips*/: {
                if ("layout-television/view_search_result_show_clips_0".equals(tag)) {
                    return new ViewSearchResultShowClipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show_clips is invalid. Received: " + tag);
            }
            case  90 /*R.layout.view_search_result_show_empty*/: {
                if ("layout-television/view_search_result_show_empty_0".equals(tag)) {
                    return new ViewSearchResultShowEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show_empty is invalid. Received: " + tag);
            }
            // view_search_result_show_episode (91) and view_search_result_show_episodes (92)
            // differ only by a final s, yet they are separate keys, tags and binding classes. A
            // tag literal copied into the wrong one of these two cases would still compile, and
            // the mismatch would show up only as this IllegalArgumentException at runtime.
            case  91 /*R.layout.view_search_result_show_episode*/: {
                if ("layout-television/view_search_result_show_episode_0".equals(tag)) {
                    return new SearchItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show_episode is invalid. Received: " + tag);
            }
            case  92 /*R.layout.view_search_result_show_episodes*/: {
                if ("layout-television/view_search_result_show_episodes_0".equals(tag)) {
                    return new ShowSearchResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show_episodes is invalid. Received: " + tag);
            }
            case  93 /*R.layout.view_search_result_show_lockup_movie*/: {
                if ("layout-television/view_search_result_show_lockup_movie_0".equals(tag)) {
                    return new ViewSearchResultShowLockupMovieBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_show_lockup_movie is invalid. Received: " + tag);
            }
            case  94 /*R.layout.view_settings_about_list_item*/: {
                if ("layout-television/view_settings_about_list_item_0".equals(tag)) {
                    return new SettingsButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_settings_about_list_item is invalid. Received: " + tag);
            }
            case  95 /*R.layout.view_settings_list_item*/: {
                if ("layout-television/view_settings_list_item_0".equals(tag)) {
                    return new ViewSettingsListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_settings_list_item is invalid. Received: " + tag);
            }
            // Like indexes 61 and 62, this case expects a plain layout folder tag. It is the last
            // such case in the second block.
            case  96 /*R.layout.view_settings_profile_list_item*/: {
                if ("layout/view_settings_profile_list_item_0".equals(tag)) {
                    return new MvpdLinkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_settings_profile_list_item is invalid. Received: " + tag);
            }
            case  97 /*R.layout.view_shows_item*/: {
                if ("layout-television/view_shows_item_0".equals(tag)) {
                    return new ShowPosterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shows_item is invalid. Received: " + tag);
            }
            case  98 /*R.layout.view_signin_episode*/: {
                if ("layout-television/view_signin_episode_0".equals(tag)) {
                    return new LockedVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_signin_episode is invalid. Received: " + tag);
            }
            case  99 /*R.layout.view_signin_episode_credit_confirmation*/: {
                if ("layout-television/view_signin_episode_credit_confirmation_0".equals(tag)) {
                    return new ViewSigninEpisodeCreditConfirmationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_signin_episode_credit_confirmation is invalid. Received: " + tag);
            }
            // Index 100 is the last in this block, since (100 - 1) / 50 = 1, so index 101 and
            // above belong to bindLayouts101To107.
            case  100 /*R.layout.view_signin_episode_show_detail*/: {
                if ("layout-television/view_signin_episode_show_detail_0".equals(tag)) {
                    return new ViewSigninEpisodeShowDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_signin_episode_show_detail is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51 to 100, which getDataBinder's dispatch never sends
        // here. The null return matches the other helpers.
        return null;
    }

    /**
     * Handles the third block, which is only partly filled: indexes 101 through 107, with room up
     * to 150 before getDataBinder's switch would need another case. The contract is the same as
     * the other helpers: an exact tag match builds the binding, and a mismatch throws.
     */
    private final ViewDataBinding bindLayouts101To107(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 101 opens this block: (101 - 1) / 50 = 2. Every case in this helper uses the
            // layout-television folder prefix.
            case  101 /*R.layout.view_video_ad*/: {
                if ("layout-television/view_video_ad_0".equals(tag)) {
                    return new ViewVideoAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_ad is invalid. Received: " + tag);
            }
            case  102 /*R.layout.view_video_end_recommend_panel*/: {
                if ("layout-television/view_video_end_recommend_panel_0".equals(tag)) {
                    return new ItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_end_recommend_panel is invalid. Received: " + tag);
            }
            case  103 /*R.layout.view_video_error*/: {
                if ("layout-television/view_video_error_0".equals(tag)) {
                    return new RetryErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_error is invalid. Received: " + tag);
            }
            case  104 /*R.layout.view_video_player_controls*/: {
                if ("layout-television/view_video_player_controls_0".equals(tag)) {
                    return new PlayerControlsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_player_controls is invalid. Received: " + tag);
            }
            case  105 /*R.layout.view_video_player_end_alternate_group*/: {
                if ("layout-television/view_video_player_end_alternate_group_0".equals(tag)) {
                    return new EndCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_player_end_alternate_group is invalid. Received: " + tag);
            }
            case  106 /*R.layout.view_video_player_end_info*/: {
                if ("layout-television/view_video_player_end_info_0".equals(tag)) {
                    return new ImageCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_player_end_info is invalid. Received: " + tag);
            }
            // Index 107 is the highest local index. It matches the last entry in layoutIds and the
            // last key in LayoutTags, and all three must change together if this layout is
            // renamed.
            case  107 /*R.layout.view_video_player_end_show*/: {
                if ("layout-television/view_video_player_end_show_0".equals(tag)) {
                    return new VisibilityLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_player_end_show is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 101 to 107, for example a number that is in layoutIds
        // but has no case here. Returning null means no binding was built.
        return null;
    }

    /**
     * Returns the mappers this one declares as dependencies, so their layouts can be resolved
     * alongside these. Each call creates a new list and new mapper instances, and nothing is
     * cached.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The starting capacity of 5 equals the number of add calls below. It is only a starting
        // size, so adding a sixth dependency still works.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The first dependency is the DataBinderMapperImpl that the data binding base adapters
        // library supplies, imported by its simple name.
        result.add(new DataBinderMapperImpl());
        // The other four mappers are named by fully qualified class names, because three of them
        // share the simple name AppDataBinderMapper and a single import could cover only one of
        // them.
        result.add(new modules.app.databinding.AppDataBinderMapper());
        result.add(new com.cylara.cloudpathwrapper.AppDataBinderMapper());
        result.add(new com.cylara.commonui.CommonUiDataBinderMapper());
        result.add(new com.cylara.logic.AppDataBinderMapper());
        return result;
    }

    /**
     * Turns an integer property index into its name using the BrIdNames table. For example, 75
     * gives "viewModel" and 0 gives "_all". Any index outside 0 to 391 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The explicit null default makes a missing key come back as null. The first call also
        // triggers initialization of the nested BrIdNames class, so its table is built then, not
        // when this mapper is created.
        String tmpBrIdToName = BrIdNames.brIdToName.get(localId, null);
        return tmpBrIdToName;
    }

    /**
     * Builds the binding for a root view inflated from one of this mapper's layouts. It translates
     * layoutId into the local index, requires a non-null tag, and hands off to the helper whose
     * block contains the index. A layout this mapper does not know returns null. A known layout
     * with a null tag throws RuntimeException, and one with the wrong tag text throws
     * IllegalArgumentException from the helper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Local ids start at 1; each helper method handles a block of 50 of them.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The layout lookup comes before the tag check, so a view from an unknown layout returns
        // null even when its tag is null. Only known layouts are required to carry a tag. The
        // indexes are all 1 or higher, so the test passes exactly for stored layouts.
        if(localizedLayoutId > 0) {
            // The tag read here is the value every case compares against its expected string.
            final Object tag = view.getTag();
            // A null tag is reported as RuntimeException, separate from the
            // IllegalArgumentException the helpers throw for a tag with the wrong value. Callers
            // can therefore tell a missing tag from a mismatched one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division groups the indexes into blocks of 50. For index 1, 0 / 50 = 0; for
            // 50, 49 / 50 = 0; for 51, 50 / 50 = 1; for 100, 99 / 50 = 1; for 101, 100 / 50 = 2;
            // for 107, 106 / 50 = 2. Subtracting 1 first keeps 50 and 100 in the lower block.
            int moduloLayoutId = (localizedLayoutId - 1) / 50;
            // Only block numbers 0, 1 and 2 have cases. A block number of 3 or more matches
            // nothing and falls through to the final return null with no error, so a new index
            // above 150 needs a case here.
            switch(moduloLayoutId) {
                case  (0):
                    return bindLayouts1To50(component, view, localizedLayoutId, tag);
                case  (1):
                    return bindLayouts51To100(component, view, localizedLayoutId, tag);
                case  (2):
                    return bindLayouts101To107(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when layoutId is not in layoutIds, or when the block number has no case.
        return null;
    }

    /**
     * The reverse of getDataBinder: it turns a root tag string into the layout value it was
     * registered with. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching LayoutTags, so the nested class is not initialized
        // just to answer a null.
        if (tag == null) {
            return 0;
        }
        // The first lookup with a non-null tag initializes LayoutTags and builds its map. The key
        // must match the whole string, folder prefix and "_0" suffix included; "activity_about_0"
        // without the folder prefix finds nothing.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // Because one branch of the conditional is int, the whole expression is int. tmpVal is
        // unboxed only when it is not null, so a missing key gives 0 and not a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for a layout given as several root views. A null or empty array returns null. For a
     * known layout, only the first view's tag is required to be non-null. After those checks every
     * path in this method returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking for an empty array first keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException, and checking for null keeps views.length from throwing
        // NullPointerException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same local index lookup as the single-view overload. A result of 0 means this
        // mapper does not know the layout, and the method skips the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag of the first view is read. Tags on the remaining views are not examined
            // here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets past the checks above ends here, whether the layout is known or
        // not.
        return null;
    }

    /**
     * Nested holder class. Java initializes it only when convertBrIdToString first reads
     * brIdToName, so this table is not built for code paths that only create bindings.
     */
    private static class BrIdNames {
        /**
         * The starting capacity of 393 is just a starting size. The initializer below fills the
         * 392 keys from 0 through 391 in order, with no gaps.
         */
        static final SparseArray<String> brIdToName = new SparseArray<String>(393);
        static {
            // Index 0 maps to "_all". Each later index maps to one property name, and only the
            // pairing of number and name matters. The insertion order and the alphabetical order
            // of the names mean nothing to the lookup.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "handler");
            brIdToName.put(2, "settingsItem");
            brIdToName.put(3, "toolbarTitleValue");
            brIdToName.put(4, "buffering");
            brIdToName.put(5, "showNoResults");
            brIdToName.put(6, "htmlContent");
            brIdToName.put(7, "carouselShouldAnimate");
            brIdToName.put(8, "scrubberProgressChanged");
            brIdToName.put(9, "featuredSectionState");
            brIdToName.put(10, "bffViewModel");
            brIdToName.put(11, "isLocked");
            brIdToName.put(12, "currentAdBreak");
            brIdToName.put(13, "height");
            brIdToName.put(14, "fragmentManager");
            brIdToName.put(15, "onPageChangeListener");
            brIdToName.put(16, "isSmartTile");
            brIdToName.put(17, "settingsViewModel");
            brIdToName.put(18, "gradientEnd");
            brIdToName.put(19, "heroSection");
            brIdToName.put(20, "progressFloatValue");
            brIdToName.put(21, "isChromeCastVisible");
            brIdToName.put(22, "finishedLoading");
            brIdToName.put(23, "recommendShow");
            brIdToName.put(24, "lockKeyVisible");
            brIdToName.put(25, "isClip");
            brIdToName.put(26, "providerLogo");
            brIdToName.put(27, "eventHandler");
            brIdToName.put(28, "preferredProviders");
            brIdToName.put(29, "progressText");
            brIdToName.put(30, "seriesTile");
            brIdToName.put(31, "durationText");
            brIdToName.put(32, "isShowHome");
            brIdToName.put(33, "showitem");
            brIdToName.put(34, "carouselPageChangeCallback");
            brIdToName.put(35, "errorData");
            brIdToName.put(36, "guideEventsHandler");
            brIdToName.put(37, "authorizationFailed");
            brIdToName.put(38, "messageSection");
            brIdToName.put(39, "email");
            brIdToName.put(40, "scrubberStartCallback");
            brIdToName.put(41, "fullscreenOn");
            brIdToName.put(42, "timeOutMessageVisible");
            brIdToName.put(43, "textOpacity");
            brIdToName.put(44, "progress");
            brIdToName.put(45, "calc");
            brIdToName.put(46, "autoScrubbingStep");
            brIdToName.put(47, "clipOrRatingText");
            brIdToName.put(48, "guideEvent");
            brIdToName.put(49, "endCardBFF");
            brIdToName.put(50, "selectableComponentList");
            brIdToName.put(51, "videoPlayerControlsData");
            brIdToName.put(52, "forcedUpdateConfig");
            brIdToName.put(53, "buttonRightText");
            brIdToName.put(54, "nextEpisodeClickProxy");
            brIdToName.put(55, "switchHandler");
            brIdToName.put(56, "gardatixAnalyticsData");
            brIdToName.put(57, "nextVideoCountDownRunning");
            brIdToName.put(58, "playlistItem");
            brIdToName.put(59, "dataError");
            brIdToName.put(60, "destinationType");
            brIdToName.put(61, "subtitleOn");
            brIdToName.put(62, "captionsViewModel");
            brIdToName.put(63, "image");
            brIdToName.put(64, "visibility");
            brIdToName.put(65, "isVisible");
            brIdToName.put(66, "isFocused");
            brIdToName.put(67, "isClosedCaptions");
            brIdToName.put(68, "searchable");
            brIdToName.put(69, "chromeCastConnected");
            brIdToName.put(70, "watched");
            brIdToName.put(71, "backToStartVisibility");
            brIdToName.put(72, "progressView");
            brIdToName.put(73, "shelfSection");
            brIdToName.put(74, "cuePointReached");
            brIdToName.put(75, "viewModel");
            brIdToName.put(76, "videoTile");
            brIdToName.put(77, "playing");
            brIdToName.put(78, "slideItemEventHandler");
            brIdToName.put(79, "scrollPageData");
            brIdToName.put(80, "clickHandler");
            brIdToName.put(81, "show");
            brIdToName.put(82, "errorLoading");
            brIdToName.put(83, "video");
            brIdToName.put(84, "title");
            brIdToName.put(85, "itemVisibility");
            brIdToName.put(86, "duration");
            brIdToName.put(87, "itemShowMoreClick");
            brIdToName.put(88, "showsViewModel");
            brIdToName.put(89, "searchClickHandler");
            brIdToName.put(90, "nextOption");
            brIdToName.put(91, "schedules");
            brIdToName.put(92, "currentEndCardParent");
            brIdToName.put(93, "contentAvailable");
            brIdToName.put(94, "algoliaHit");
            brIdToName.put(95, "brandLogo");
            brIdToName.put(96, "clickListener");
            brIdToName.put(97, "adText");
            brIdToName.put(98, "moreEpisodeClickListener");
            brIdToName.put(99, "showLinkedProviderOverlayScreen");
            brIdToName.put(100, "slideItem");
            brIdToName.put(101, "itemClick");
            brIdToName.put(102, "isLightBg");
            brIdToName.put(103, "videoClickHandler");
            brIdToName.put(104, "message");
            brIdToName.put(105, "colorCaption");
            brIdToName.put(106, "indicatorAlignment");
            brIdToName.put(107, "focusChangeListener");
            brIdToName.put(108, "environment");
            brIdToName.put(109, "time");
            brIdToName.put(110, "nextVideoSecondsLeftToStartText");
            brIdToName.put(111, "isPageSelected");
            brIdToName.put(112, "appLogoCaption");
            brIdToName.put(113, "shouldShowExtraInfoInPlayerControls");
            brIdToName.put(114, "alternateIsShow");
            brIdToName.put(115, "tab3");
            brIdToName.put(116, "focus");
            brIdToName.put(117, "tab1");
            brIdToName.put(118, "tab2");
            brIdToName.put(119, "headerView");
            brIdToName.put(120, "tablet");
            brIdToName.put(121, "autoScrubDirection");
            brIdToName.put(122, "adBreakCollection");
            brIdToName.put(123, "shouldAnimateUp");
            brIdToName.put(124, "text");
            brIdToName.put(125, "isEnded");
            brIdToName.put(126, "logoCaption");
            brIdToName.put(127, "preferredProvider");
            brIdToName.put(128, "item");
            brIdToName.put(129, "gardatixEnabled");
            brIdToName.put(130, "chromeCastDeviceName");
            brIdToName.put(131, "videoController");
            brIdToName.put(132, "isLoading");
            brIdToName.put(133, "subtitleExists");
            brIdToName.put(134, "isLandscape");
            brIdToName.put(135, "progressShouldShow");
            brIdToName.put(136, "isCloseButtonShowing");
            brIdToName.put(137, "adPlaying");
            brIdToName.put(138, "videoItem");
            brIdToName.put(139, "showExists");
            brIdToName.put(140, "tabs");
            brIdToName.put(141, "contentScrollView");
            brIdToName.put(142, "searchText");
            brIdToName.put(143, "autoScrubbing");
            brIdToName.put(144, "currentStation");
            brIdToName.put(145, "videoErrorMessage");
            brIdToName.put(146, "buttonLeftText");
            brIdToName.put(147, "categories");
            brIdToName.put(148, "muted");
            brIdToName.put(149, "showSignedInOverlayScreen");
            // The numbering here is not alphabetical: image3 is 150, image1 is 151 and image2 is
            // 152. Any code that assumes the names are sorted or grouped by suffix would read the
            // wrong entries.
            brIdToName.put(150, "image3");
            brIdToName.put(151, "image1");
            brIdToName.put(152, "image2");
            brIdToName.put(153, "brandCaption");
            brIdToName.put(154, "transistionGradient");
            brIdToName.put(155, "url");
            brIdToName.put(156, "hits");
            brIdToName.put(157, "itemData");
            brIdToName.put(158, "closeButtonVisible");
            brIdToName.put(159, "ended");
            brIdToName.put(160, "width");
            brIdToName.put(161, "bgOpacity");
            brIdToName.put(162, "moreEpisodeExists");
            brIdToName.put(163, "descriptionData");
            brIdToName.put(164, "endlessRecyclerViewScrollListener");
            brIdToName.put(165, "shouldDisableOuterRecyclerScrolling");
            brIdToName.put(166, "liveCTA");
            brIdToName.put(167, "tabData");
            brIdToName.put(168, "cardViewmodel");
            brIdToName.put(169, "selectedItemImageUrl");
            brIdToName.put(170, "data");
            brIdToName.put(171, "leftVideoFocusable");
            brIdToName.put(172, "pageSelected");
            brIdToName.put(173, "onClickHandler");
            brIdToName.put(174, "hasBackButton");
            brIdToName.put(175, "videoLoaded");
            brIdToName.put(176, "section");
            brIdToName.put(177, "loadingMoreData");
            brIdToName.put(178, "descriptionText");
            brIdToName.put(179, "gardatixCoordinator");
            brIdToName.put(180, "shows");
            brIdToName.put(181, "isTablet");
            brIdToName.put(182, "nextEpisodeClickListener");
            brIdToName.put(183, "appVersionSettings");
            brIdToName.put(184, "adLink");
            brIdToName.put(185, "videoItem1");
            brIdToName.put(186, "day");
            brIdToName.put(187, "gardatixResponse");
            brIdToName.put(188, "selected");
            brIdToName.put(189, "episodes");
            brIdToName.put(190, "videoItem3");
            brIdToName.put(191, "videoItem2");
            brIdToName.put(192, "isFromSettings");
            brIdToName.put(193, "visible");
            brIdToName.put(194, "gradientStart");
            brIdToName.put(195, "seriesItem");
            brIdToName.put(196, "showDetailCategory");
            brIdToName.put(197, "titleVisible");
            brIdToName.put(198, "isWatched");
            brIdToName.put(199, "logoUrl");
            brIdToName.put(200, "timeRemainingText");
            brIdToName.put(201, "creditsAvailable");
            brIdToName.put(202, "isTextType");
            brIdToName.put(203, "timeText");
            brIdToName.put(204, "focused");
            brIdToName.put(205, "position");
            brIdToName.put(206, "forkScreenVariant");
            brIdToName.put(207, "videoStoryItem");
            brIdToName.put(208, "defaultButton");
            brIdToName.put(209, "nextVideoTimeoutLeftSeconds");
            brIdToName.put(210, "gradientColor");
            brIdToName.put(211, "infoLineText");
            brIdToName.put(212, "error");
            brIdToName.put(213, "carouselCurrentPosition");
            brIdToName.put(214, "stationLogoUrl");
            brIdToName.put(215, "showClickHandler");
            brIdToName.put(216, "cancelClickListener");
            brIdToName.put(217, "gridSection");
            brIdToName.put(218, "isLockVisible");
            brIdToName.put(219, "defaultShows");
            brIdToName.put(220, "endCardParent");
            brIdToName.put(221, "authMessage");
            brIdToName.put(222, "seeking");
            brIdToName.put(223, "fragment");
            brIdToName.put(224, "isBrandInPackage");
            brIdToName.put(225, "slideShowSection");
            brIdToName.put(226, "scheduleDay");
            brIdToName.put(227, "settingsItemList");
            brIdToName.put(228, "isTvProviderLinkingRecommended");
            brIdToName.put(229, "landscape");
            brIdToName.put(230, "playerEvent");
            brIdToName.put(231, "providers");
            brIdToName.put(232, "scrubberStopCallback");
            brIdToName.put(233, "liveFlag");
            brIdToName.put(234, "movie");
            brIdToName.put(235, "videos");
            brIdToName.put(236, "program");
            brIdToName.put(237, "mediaId");
            brIdToName.put(238, "logos");
            brIdToName.put(239, "compactHeroImage");
            brIdToName.put(240, "number");
            brIdToName.put(241, "watchlistEpisodeInfoLine");
            brIdToName.put(242, "startTimeSuffix");
            brIdToName.put(243, "watchedVideoInfoLine");
            brIdToName.put(244, "titleText");
            brIdToName.put(245, "season");
            brIdToName.put(246, "loadingData");
            brIdToName.put(247, "dateText");
            brIdToName.put(248, "images");
            brIdToName.put(249, "retryVisible");
            brIdToName.put(250, "whiteLogo");
            brIdToName.put(251, "readMoreClicked");
            brIdToName.put(252, "onClickListener");
            brIdToName.put(253, "loading");
            brIdToName.put(254, "hasConfigurationChanged");
            brIdToName.put(255, "subtitle");
            brIdToName.put(256, "items");
            brIdToName.put(257, "longTitle");
            brIdToName.put(258, "titleWithSeasonText");
            brIdToName.put(259, "flag");
            brIdToName.put(260, "heroImage");
            brIdToName.put(261, "posterImage");
            brIdToName.put(262, "episodeNumber");
            brIdToName.put(263, "resourceOnWatchlist");
            brIdToName.put(264, "indexTitle");
            brIdToName.put(265, "colors");
            brIdToName.put(266, "infoLine");
            brIdToName.put(267, "genre");
            brIdToName.put(268, "portraitImage");
            brIdToName.put(269, "cTAColor");
            brIdToName.put(270, "authType");
            brIdToName.put(271, "headline");
            brIdToName.put(272, "confirmButtonText");
            brIdToName.put(273, "showDetailEpisodeSeasonMinutesInfo");
            brIdToName.put(274, "showDetailEpisodeInfoLine");
            brIdToName.put(275, "line2Text");
            brIdToName.put(276, "showColor");
            brIdToName.put(277, "liveScheduleIndex");
            brIdToName.put(278, "synopsis");
            brIdToName.put(279, "cTATitle");
            brIdToName.put(280, "clipCategory");
            brIdToName.put(281, "clipOrMovieRatingText");
            brIdToName.put(282, "clip");
            brIdToName.put(283, "date");
            brIdToName.put(284, "showData");
            brIdToName.put(285, "colorName");
            brIdToName.put(286, "clipInfoLine");
            brIdToName.put(287, "rating");
            brIdToName.put(288, "shortTitle");
            brIdToName.put(289, "showHomeTopImage");
            brIdToName.put(290, "uuid");
            brIdToName.put(291, "callToAction");
            brIdToName.put(292, "internalId");
            brIdToName.put(293, "airDateText");
            brIdToName.put(294, "loadingFinished");
            brIdToName.put(295, "landscapeImage");
            brIdToName.put(296, "editorialShelveCategory");
            brIdToName.put(297, "smartTileCategory");
            brIdToName.put(298, "coverImage");
            brIdToName.put(299, "seasonFilterVisible");
            brIdToName.put(300, "appTuneIn");
            brIdToName.put(301, "colorValue");
            brIdToName.put(302, "seasons");
            brIdToName.put(303, "scheduleItems");
            brIdToName.put(304, "seasonAirDateText");
            brIdToName.put(305, "searchInfoLine");
            brIdToName.put(306, "availableIncluded");
            brIdToName.put(307, "shortDescription");
            brIdToName.put(308, "tuneIn");
            brIdToName.put(309, "storeLink");
            brIdToName.put(310, "dayOfWeekText");
            brIdToName.put(311, "logoImage");
            brIdToName.put(312, "name");
            brIdToName.put(313, "guid");
            brIdToName.put(314, "detailedInfoLine");
            brIdToName.put(315, "longDescription");
            brIdToName.put(316, "itemType");
            brIdToName.put(317, "episodeCategory");
            brIdToName.put(318, "expandable");
            brIdToName.put(319, "description");
            brIdToName.put(320, "watching");
            brIdToName.put(321, "flagString");
            brIdToName.put(322, "line1Text");
            brIdToName.put(323, "audioDescription");
            brIdToName.put(324, "globalkeyart");
            brIdToName.put(325, "drawableResourceId");
            brIdToName.put(326, "newFlag");
            brIdToName.put(327, "percentViewed");
            brIdToName.put(328, "startTimeText");
            brIdToName.put(329, "live");
            brIdToName.put(330, "cancelButtonText");
            brIdToName.put(331, "showName");
            brIdToName.put(332, "seasonNumber");
            brIdToName.put(333, "seasonText");
            brIdToName.put(334, "label");
            brIdToName.put(335, "aboutCategory");
            brIdToName.put(336, "isClipOrMovie");
            brIdToName.put(337, "colour");
            brIdToName.put(338, "mediumDescription");
            brIdToName.put(339, "applyHighlight");
            brIdToName.put(340, "callback");
            brIdToName.put(341, "onFocusChangeListener");
            brIdToName.put(342, "selectedBackgroundColor");
            brIdToName.put(343, "regCode");
            brIdToName.put(344, "beHidden");
            brIdToName.put(345, "videoFocusChangeListener");
            brIdToName.put(346, "isHighRes");
            brIdToName.put(347, "videosLayoutFocusChangeListener");
            brIdToName.put(348, "gradientBackgroundEvent");
            brIdToName.put(349, "showsButtonFocusChangeListener");
            brIdToName.put(350, "signedInMVPD");
            brIdToName.put(351, "textColors");
            brIdToName.put(352, "isLoopingDisabled");
            brIdToName.put(353, "mvpdName");
            brIdToName.put(354, "showFocusChangeListener");
            brIdToName.put(355, "isOnNow");
            brIdToName.put(356, "disableFocusGain");
            brIdToName.put(357, "textShowed");
            brIdToName.put(358, "trialsTokensLeftString");
            brIdToName.put(359, "mvpdLogo");
            brIdToName.put(360, "mvpd");
            brIdToName.put(361, "isDarkBg");
            brIdToName.put(362, "backgroundColors");
            brIdToName.put(363, "positionTag");
            brIdToName.put(364, "showOverlayScreen");
            brIdToName.put(365, "providersFiltered");
            brIdToName.put(366, "displayingtokens");
            brIdToName.put(367, "cellFocusChangeEvent");
            brIdToName.put(368, "isFavoriteButtonFocused");
            brIdToName.put(369, "signOutTitle");
            brIdToName.put(370, "tab");
            brIdToName.put(371, "smartTileSection");
            brIdToName.put(372, "registrationUrl");
            brIdToName.put(373, "htmlText");
            brIdToName.put(374, "contactUs");
            brIdToName.put(375, "relatedResults");
            brIdToName.put(376, "infoButtonFocusChangeListener");
            brIdToName.put(377, "settingsTitle");
            brIdToName.put(378, "gardatixBffItem");
            brIdToName.put(379, "favoritesButtonFocusChangeListener");
            brIdToName.put(380, "endlessListener");
            brIdToName.put(381, "color");
            brIdToName.put(382, "displaySize");
            brIdToName.put(383, "favoriteButtonClickHandler");
            brIdToName.put(384, "selectedTextColor");
            brIdToName.put(385, "onTextChangeListener");
            brIdToName.put(386, "focusedIndex");
            brIdToName.put(387, "trialTokensLeft");
            brIdToName.put(388, "isFavorited");
            brIdToName.put(389, "focusDelay");
            brIdToName.put(390, "iconSource");
            // 391 is the highest index in the table. convertBrIdToString returns null for 392 and
            // above, and for any negative number.
            brIdToName.put(391, "signedForNBC");
        }
    }

    /**
     * Nested holder class for the tag-to-layout map. Java initializes it on the first getLayoutId
     * call with a non-null tag, and getDataBinder never touches it. Its keys must be exactly the
     * strings the switch cases compare against, one per layout, 107 in all.
     */
    private static class LayoutTags {
        /**
         * HashMap is used because the keys are strings. The capacity of 107 equals the number of
         * entries added below, but it is only a starting size and does not cap the map.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(107);
        static {
            // Each key is a folder name, a slash, the layout name and "_0". The value is the same
            // R.layout constant that keys layoutIds for that layout, so going from tag to layout
            // and then from layout to index leads back to the case that expects this tag.
            tagToLayoutId.put("layout/about_fragment_0", R.layout.about_fragment);
            tagToLayoutId.put("layout-television/activity_about_0", R.layout.activity_about);
            tagToLayoutId.put("layout-television/activity_authentication_0", R.layout.activity_authentication);
            tagToLayoutId.put("layout-television/activity_brand_landing_0", R.layout.activity_brand_landing);
            tagToLayoutId.put("layout-television/activity_main_0", R.layout.activity_main);
            tagToLayoutId.put("layout-television/activity_out_of_credit_0", R.layout.activity_out_of_credit);
            tagToLayoutId.put("layout-television/activity_reg_code_0", R.layout.activity_reg_code);
            tagToLayoutId.put("layout-television/activity_settings_closed_captions_0", R.layout.activity_settings_closed_captions);
            tagToLayoutId.put("layout-television/activity_sign_out_0", R.layout.activity_sign_out);
            tagToLayoutId.put("layout-television/activity_splash_screen_0", R.layout.activity_splash_screen);
            tagToLayoutId.put("layout-television/activity_video_player_0", R.layout.activity_video_player);
            tagToLayoutId.put("layout-television/bff_brand_in_package_dim_overlay_0", R.layout.bff_brand_in_package_dim_overlay);
            tagToLayoutId.put("layout-television/bff_brand_slideshow_item_0", R.layout.bff_brand_slideshow_item);
            tagToLayoutId.put("layout-television/bff_error_data_view_0", R.layout.bff_error_data_view);
            tagToLayoutId.put("layout-television/bff_link_selectable_group_section_0", R.layout.bff_link_selectable_group_section);
            tagToLayoutId.put("layout-television/bff_movie_smart_tile_video_item_0", R.layout.bff_movie_smart_tile_video_item);
            tagToLayoutId.put("layout-television/bff_section_0", R.layout.bff_section);
            tagToLayoutId.put("layout-television/bff_section_on_air_now_item_0", R.layout.bff_section_on_air_now_item);
            tagToLayoutId.put("layout-television/bff_section_playlist_item_0", R.layout.bff_section_playlist_item);
            tagToLayoutId.put("layout-television/bff_section_series_item_0", R.layout.bff_section_series_item);
            tagToLayoutId.put("layout-television/bff_section_video_item_0", R.layout.bff_section_video_item);
            tagToLayoutId.put("layout-television/bff_selectable_tab_video_item_0", R.layout.bff_selectable_tab_video_item);
            tagToLayoutId.put("layout-television/bff_smart_tile_video_item_0", R.layout.bff_smart_tile_video_item);
            tagToLayoutId.put("layout-television/bff_video_lock_view_0", R.layout.bff_video_lock_view);
            tagToLayoutId.put("layout-television/bff_view_video_tile_overlay_0", R.layout.bff_view_video_tile_overlay);
            tagToLayoutId.put("layout-television/faq_contactus_fragment_0", R.layout.faq_contactus_fragment);
            tagToLayoutId.put("layout/fragment_carousel_item_0", R.layout.fragment_carousel_item);
            tagToLayoutId.put("layout-television/fragment_dialog_nbc_0", R.layout.fragment_dialog_nbc);
            tagToLayoutId.put("layout/fragment_dialog_nbc_tv_0", R.layout.fragment_dialog_nbc_tv);
            tagToLayoutId.put("layout-television/fragment_end_frame_0", R.layout.fragment_end_frame);
            tagToLayoutId.put("layout-television/fragment_episodes_0", R.layout.fragment_episodes);
            tagToLayoutId.put("layout-television/fragment_featured_carousel_background_item_0", R.layout.fragment_featured_carousel_background_item);
            tagToLayoutId.put("layout-television/fragment_fork_auth_0", R.layout.fragment_fork_auth);
            tagToLayoutId.put("layout-television/fragment_menu_navigation_0", R.layout.fragment_menu_navigation);
            tagToLayoutId.put("layout-television/fragment_nbc_auth_credit_confirmation_0", R.layout.fragment_nbc_auth_credit_confirmation);
            tagToLayoutId.put("layout-television/fragment_networks_0", R.layout.fragment_networks);
            tagToLayoutId.put("layout-television/fragment_providers_0", R.layout.fragment_providers);
            tagToLayoutId.put("layout/fragment_settings_about_landing_0", R.layout.fragment_settings_about_landing);
            tagToLayoutId.put("layout-television/fragment_settings_about_tv_0", R.layout.fragment_settings_about_tv);
            tagToLayoutId.put("layout-television/fragment_settings_my_profile_tv_0", R.layout.fragment_settings_my_profile_tv);
            tagToLayoutId.put("layout-television/fragment_settings_tv_0", R.layout.fragment_settings_tv);
            tagToLayoutId.put("layout-television/fragment_tv_search_0", R.layout.fragment_tv_search);
            tagToLayoutId.put("layout-television/fragment_video_player_0", R.layout.fragment_video_player);
            tagToLayoutId.put("layout-television/home_fragment_0", R.layout.home_fragment);
            tagToLayoutId.put("layout-television/language_fragment_0", R.layout.language_fragment);
            tagToLayoutId.put("layout-television/list_item_networks_0", R.layout.list_item_networks);
            tagToLayoutId.put("layout-television/live_guide_column_header_item_0", R.layout.live_guide_column_header_item);
            tagToLayoutId.put("layout-television/live_guide_listing_item_0", R.layout.live_guide_listing_item);
            tagToLayoutId.put("layout-television/live_guide_row_header_item_0", R.layout.live_guide_row_header_item);
            // This key and the next one use the layout-land-television prefix, matching cases 50
            // and 51. Together with network_not_included_activity below, they are the only keys
            // with that prefix.
            tagToLayoutId.put("layout-land-television/live_player_controls_0", R.layout.live_player_controls);
            tagToLayoutId.put("layout-land-television/live_player_fragment_0", R.layout.live_player_fragment);
            tagToLayoutId.put("layout-television/main_activity_0", R.layout.main_activity);
            tagToLayoutId.put("layout-television/movie_details_activity_0", R.layout.movie_details_activity);
            tagToLayoutId.put("layout-land-television/network_not_included_activity_0", R.layout.network_not_included_activity);
            tagToLayoutId.put("layout-television/out_of_package_nbc_auth_0", R.layout.out_of_package_nbc_auth);
            tagToLayoutId.put("layout-television/out_of_package_no_credits_0", R.layout.out_of_package_no_credits);
            tagToLayoutId.put("layout-television/out_of_package_use_credit_0", R.layout.out_of_package_use_credit);
            tagToLayoutId.put("layout-television/show_details_activity_0", R.layout.show_details_activity);
            tagToLayoutId.put("layout-television/show_details_favorites_toggle_0", R.layout.show_details_favorites_toggle);
            tagToLayoutId.put("layout-television/show_details_favorites_toggle_button_0", R.layout.show_details_favorites_toggle_button);
            tagToLayoutId.put("layout/shows_fragment_0", R.layout.shows_fragment);
            tagToLayoutId.put("layout/shows_list_item_categories_0", R.layout.shows_list_item_categories);
            tagToLayoutId.put("layout-television/shows_list_item_networks_0", R.layout.shows_list_item_networks);
            tagToLayoutId.put("layout-television/sliding_tab_layout_0", R.layout.sliding_tab_layout);
            tagToLayoutId.put("layout-television/smarttile_section_0", R.layout.smarttile_section);
            tagToLayoutId.put("layout-television/toolbar_settings_view_0", R.layout.toolbar_settings_view);
            tagToLayoutId.put("layout-television/video_preview_view_0", R.layout.video_preview_view);
            tagToLayoutId.put("layout-television/view_algolia_search_list_header_0", R.layout.view_algolia_search_list_header);
            tagToLayoutId.put("layout-television/view_alternate_clip_0", R.layout.view_alternate_clip);
            tagToLayoutId.put("layout-television/view_alternate_episode_0", R.layout.view_alternate_episode);
            tagToLayoutId.put("layout-television/view_alternate_movie_0", R.layout.view_alternate_movie);
            tagToLayoutId.put("layout-television/view_alternate_show_movie_0", R.layout.view_alternate_show_movie);
            tagToLayoutId.put("layout-television/view_back_to_start_0", R.layout.view_back_to_start);
            tagToLayoutId.put("layout-television/view_carousel_background_item_info_panel_0", R.layout.view_carousel_background_item_info_panel);
            tagToLayoutId.put("layout-television/view_category_row_header_0", R.layout.view_category_row_header);
            tagToLayoutId.put("layout-television/view_colors_item_0", R.layout.view_colors_item);
            tagToLayoutId.put("layout-television/view_credit_episode_item_0", R.layout.view_credit_episode_item);
            tagToLayoutId.put("layout-television/view_data_load_error_0", R.layout.view_data_load_error);
            tagToLayoutId.put("layout-television/view_editorial_category_list_clips_0", R.layout.view_editorial_category_list_clips);
            tagToLayoutId.put("layout-television/view_flag_item_container_0", R.layout.view_flag_item_container);
            tagToLayoutId.put("layout-television/view_grid_recycler_view_row_0", R.layout.view_grid_recycler_view_row);
            tagToLayoutId.put("layout-television/view_home_episode_info_panel_0", R.layout.view_home_episode_info_panel);
            tagToLayoutId.put("layout-television/view_provider_prefered_item_0", R.layout.view_provider_prefered_item);
            tagToLayoutId.put("layout-television/view_search_default_collection_item_0", R.layout.view_search_default_collection_item);
            tagToLayoutId.put("layout-television/view_search_default_list_header_0", R.layout.view_search_default_list_header);
            tagToLayoutId.put("layout-television/view_search_result_episode_0", R.layout.view_search_result_episode);
            tagToLayoutId.put("layout-television/view_search_result_show_0", R.layout.view_search_result_show);
            tagToLayoutId.put("layout-television/view_search_result_show_clip_0", R.layout.view_search_result_show_clip);
            tagToLayoutId.put("layout-television/view_search_result_show_clips_0", R.layout.view_search_result_show_clips);
            tagToLayoutId.put("layout-television/view_search_result_show_empty_0", R.layout.view_search_result_show_empty);
            tagToLayoutId.put("layout-television/view_search_result_show_episode_0", R.layout.view_search_result_show_episode);
            tagToLayoutId.put("layout-television/view_search_result_show_episodes_0", R.layout.view_search_result_show_episodes);
            tagToLayoutId.put("layout-television/view_search_result_show_lockup_movie_0", R.layout.view_search_result_show_lockup_movie);
            tagToLayoutId.put("layout-television/view_settings_about_list_item_0", R.layout.view_settings_about_list_item);
            tagToLayoutId.put("layout-television/view_settings_list_item_0", R.layout.view_settings_list_item);
            tagToLayoutId.put("layout/view_settings_profile_list_item_0", R.layout.view_settings_profile_list_item);
            tagToLayoutId.put("layout-television/view_shows_item_0", R.layout.view_shows_item);
            tagToLayoutId.put("layout-television/view_signin_episode_0", R.layout.view_signin_episode);
            tagToLayoutId.put("layout-television/view_signin_episode_credit_confirmation_0", R.layout.view_signin_episode_credit_confirmation);
            tagToLayoutId.put("layout-television/view_signin_episode_show_detail_0", R.layout.view_signin_episode_show_detail);
            tagToLayoutId.put("layout-television/view_video_ad_0", R.layout.view_video_ad);
            tagToLayoutId.put("layout-television/view_video_end_recommend_panel_0", R.layout.view_video_end_recommend_panel);
            tagToLayoutId.put("layout-television/view_video_error_0", R.layout.view_video_error);
            tagToLayoutId.put("layout-television/view_video_player_controls_0", R.layout.view_video_player_controls);
            tagToLayoutId.put("layout-television/view_video_player_end_alternate_group_0", R.layout.view_video_player_end_alternate_group);
            tagToLayoutId.put("layout-television/view_video_player_end_info_0", R.layout.view_video_player_end_info);
            // The last of the 107 keys. It matches index 107 in layoutIds and the final case in
            // bindLayouts101To107. A layout added to either of those needs a matching key here, or
            // getLayoutId will return 0 for its tag.
            tagToLayoutId.put("layout-television/view_video_player_end_show_0", R.layout.view_video_player_end_show);
        }
    }
}
