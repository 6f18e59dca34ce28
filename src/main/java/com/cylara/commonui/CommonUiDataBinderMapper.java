/*
 * Picks the data binding class for each layout of this module and translates between layout tags,
 * layout ids and bindable property names. A static table turns an R.layout id into an internal id
 * from 1 to 212. getDataBinder looks that id up, requires a tag on the root view, and passes the
 * work by id group to one of three switch methods. Each of those matches the tag against the
 * layout's resource-folder variants and builds the binding for the variant that matched.
 * getLayoutId maps a tag back to an R.layout id, and convertBrIdToString maps a bindable id to its
 * name, each through a holder class built on first use.
 */
package com.cylara.commonui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.databinding.ActionListBinding;
import com.cylara.commonui.databinding.ActivityNbcAuthFacebookSignUpSw600dpLandBinding;
import com.cylara.commonui.databinding.ActivityOnboardingBinding;
import com.cylara.commonui.databinding.ActivitySettingsBinding;
import com.cylara.commonui.databinding.ActivityVideoPlayerBinding;
import com.cylara.commonui.databinding.ActivityWeHelpBinding;
import com.cylara.commonui.databinding.AllShowsBinding;
import com.cylara.commonui.databinding.AppBarLayoutBindingImpl;
import com.cylara.commonui.databinding.AuthActivityBinding;
import com.cylara.commonui.databinding.AuthAppleConfirmEmailBinding2;
import com.cylara.commonui.databinding.AuthButtonBinding;
import com.cylara.commonui.databinding.AuthButtonBindingImpl;
import com.cylara.commonui.databinding.AuthButtonLoadingContentBinding;
import com.cylara.commonui.databinding.AuthErrorBinding;
import com.cylara.commonui.databinding.AuthFooterBinding;
import com.cylara.commonui.databinding.AuthFormBinding;
import com.cylara.commonui.databinding.AuthFormBinding2;
import com.cylara.commonui.databinding.AuthProviderBinding;
import com.cylara.commonui.databinding.AuthSignInBinding;
import com.cylara.commonui.databinding.AuthSignInBinding2;
import com.cylara.commonui.databinding.AuthSignInFragmentBinding;
import com.cylara.commonui.databinding.AuthToolbarBinding2;
import com.cylara.commonui.databinding.BackButtonLayoutBindingImpl;
import com.cylara.commonui.databinding.BffBinding2;
import com.cylara.commonui.databinding.BffBrandSlideshowItemBinding;
import com.cylara.commonui.databinding.BffBrandSlideshowItemV21Binding;
import com.cylara.commonui.databinding.BffDescriptionSectionBinding;
import com.cylara.commonui.databinding.BffMovieSmartTileVideoItemBinding;
import com.cylara.commonui.databinding.BffSectionPreviewVideoItemBinding;
import com.cylara.commonui.databinding.BffSectionSeriesItemBinding;
import com.cylara.commonui.databinding.BffSelectableTabVideoItemBinding;
import com.cylara.commonui.databinding.BffSelectableTabVideoItemV21Binding;
import com.cylara.commonui.databinding.BffSmartTileVideoItemBinding;
import com.cylara.commonui.databinding.BffTabsBinding2;
import com.cylara.commonui.databinding.BffTabsSelectableGroupSectionBinding;
import com.cylara.commonui.databinding.BffTabsSelectableGroupSectionSw600dpLandBinding;
import com.cylara.commonui.databinding.BffTabsSelectableGroupSectionV21Binding;
import com.cylara.commonui.databinding.BffToolbarBinding;
import com.cylara.commonui.databinding.BffVideoTileBinding;
import com.cylara.commonui.databinding.BrandLandingBinding2;
import com.cylara.commonui.databinding.BrandLogoBinding;
import com.cylara.commonui.databinding.BrandLogoBinding2;
import com.cylara.commonui.databinding.BrandLogoBindingImpl;
import com.cylara.commonui.databinding.BrandTileBinding;
import com.cylara.commonui.databinding.BrandTileBinding2;
import com.cylara.commonui.databinding.BrandTileBinding3;
import com.cylara.commonui.databinding.BrandTileBinding4;
import com.cylara.commonui.databinding.BrandTileBinding5;
import com.cylara.commonui.databinding.BrandTileBinding6;
import com.cylara.commonui.databinding.BrandTileBindingImpl;
import com.cylara.commonui.databinding.BrandTileBindingImpl2;
import com.cylara.commonui.databinding.BrandTileLogoViewLargeBinding;
import com.cylara.commonui.databinding.BrandToolbarViewBinding;
import com.cylara.commonui.databinding.ButtonsBinding;
import com.cylara.commonui.databinding.CaptionOpacityBinding;
import com.cylara.commonui.databinding.CarouselBinding;
import com.cylara.commonui.databinding.CarouselBinding4;
import com.cylara.commonui.databinding.CarouselViewBinding;
import com.cylara.commonui.databinding.CategoryItemBinding;
import com.cylara.commonui.databinding.CcSettingsBinding;
import com.cylara.commonui.databinding.ChromeCastBinding;
import com.cylara.commonui.databinding.CollapsingCarouselBinding;
import com.cylara.commonui.databinding.ConfirmDialogBindingImpl;
import com.cylara.commonui.databinding.ContentTileBinding;
import com.cylara.commonui.databinding.ContentTileBindingImpl;
import com.cylara.commonui.databinding.CreditEpisodeBinding;
import com.cylara.commonui.databinding.CreditsBinding;
import com.cylara.commonui.databinding.DebugSettingsBinding;
import com.cylara.commonui.databinding.DiscoveryBinding;
import com.cylara.commonui.databinding.DrawerBinding2;
import com.cylara.commonui.databinding.DrawerBinding4;
import com.cylara.commonui.databinding.DrawerBinding6;
import com.cylara.commonui.databinding.DrawerBinding7;
import com.cylara.commonui.databinding.DrawerCardBinding2;
import com.cylara.commonui.databinding.DrawerContentBinding2;
import com.cylara.commonui.databinding.DrawerLayoutBinding;
import com.cylara.commonui.databinding.DrawerLayoutBinding3;
import com.cylara.commonui.databinding.DrawerToolbarBinding;
import com.cylara.commonui.databinding.DynamicLeadCarouselItemBinding;
import com.cylara.commonui.databinding.DynamicLeadCarouselItemSw600dpBinding;
import com.cylara.commonui.databinding.DynamicLeadHeroImageItemBinding;
import com.cylara.commonui.databinding.DynamicLeadHeroImageItemSw600dpBinding;
import com.cylara.commonui.databinding.EndCardAlternateBinding;
import com.cylara.commonui.databinding.ErrorBindingImpl;
import com.cylara.commonui.databinding.ErrorStateBinding;
import com.cylara.commonui.databinding.ErrorStateBinding2;
import com.cylara.commonui.databinding.ErrorViewBinding;
import com.cylara.commonui.databinding.FontOptionsBinding;
import com.cylara.commonui.databinding.FontSizeBinding;
import com.cylara.commonui.databinding.ForcedUpdateBindingImpl;
import com.cylara.commonui.databinding.FragmentMvpdForkSw600dpBinding;
import com.cylara.commonui.databinding.FragmentMvpdForkSw600dpLandBinding;
import com.cylara.commonui.databinding.FragmentNbcAuthCreditConfirmationBinding;
import com.cylara.commonui.databinding.FragmentNbcAuthOutOfCreditsBinding;
import com.cylara.commonui.databinding.FragmentProvidersSw600dpLandBinding;
import com.cylara.commonui.databinding.FragmentSignInWebViewBinding;
import com.cylara.commonui.databinding.FrameSettingBinding;
import com.cylara.commonui.databinding.HeroToolbarBinding;
import com.cylara.commonui.databinding.HomeHeroBindingImpl;
import com.cylara.commonui.databinding.IdentityLandingBinding;
import com.cylara.commonui.databinding.LanguageFragmentBinding;
import com.cylara.commonui.databinding.LeadImageBinding;
import com.cylara.commonui.databinding.LinearItemBinding;
import com.cylara.commonui.databinding.ListItemSettingsHeaderSw600dpBinding;
import com.cylara.commonui.databinding.LiveGuideOnNowProgressBinding;
import com.cylara.commonui.databinding.LivePlayerBindingImpl;
import com.cylara.commonui.databinding.LivePlayerBindingImpl2;
import com.cylara.commonui.databinding.LivePlayerControlsBinding;
import com.cylara.commonui.databinding.LiveVideoCtaBinding2;
import com.cylara.commonui.databinding.LoadingButtonLayoutBinding;
import com.cylara.commonui.databinding.LockImageBinding;
import com.cylara.commonui.databinding.LockedImageBinding;
import com.cylara.commonui.databinding.LockedVideoBinding;
import com.cylara.commonui.databinding.LogoBinding2;
import com.cylara.commonui.databinding.LogosMessageBinding;
import com.cylara.commonui.databinding.MainContentBinding;
import com.cylara.commonui.databinding.MediaTileBinding;
import com.cylara.commonui.databinding.MessageBinding;
import com.cylara.commonui.databinding.MvpdAuthBinding;
import com.cylara.commonui.databinding.NetworkNotIncludedBinding;
import com.cylara.commonui.databinding.NetworkNotIncludedBindingImpl;
import com.cylara.commonui.databinding.NetworksBinding2;
import com.cylara.commonui.databinding.OnboardingBinding;
import com.cylara.commonui.databinding.OnboardingBinding5;
import com.cylara.commonui.databinding.OnboardingBinding9;
import com.cylara.commonui.databinding.OnboardingBindingImpl;
import com.cylara.commonui.databinding.OnboardingBindingImpl2;
import com.cylara.commonui.databinding.OnboardingBindingImpl3;
import com.cylara.commonui.databinding.OnboardingViewBinding;
import com.cylara.commonui.databinding.OutOfCreditBinding;
import com.cylara.commonui.databinding.OutOfPackageBinding;
import com.cylara.commonui.databinding.OutOfPackageBinding2;
import com.cylara.commonui.databinding.OutOfPackageBinding3;
import com.cylara.commonui.databinding.OutOfPackageNoCreditsBinding2;
import com.cylara.commonui.databinding.OutOfPackageNoCreditsSw600dpBinding;
import com.cylara.commonui.databinding.OutOfPackageUseCreditBinding2;
import com.cylara.commonui.databinding.PlaylistTileBinding;
import com.cylara.commonui.databinding.ProgramInfoBinding;
import com.cylara.commonui.databinding.ProgressBarBinding;
import com.cylara.commonui.databinding.ProviderItemBinding;
import com.cylara.commonui.databinding.ProviderItemBinding2;
import com.cylara.commonui.databinding.ProvidersBinding;
import com.cylara.commonui.databinding.ProvidersBinding2;
import com.cylara.commonui.databinding.ProvidersLayoutBindingImpl;
import com.cylara.commonui.databinding.ReadMoreBindingImpl;
import com.cylara.commonui.databinding.ScheduleBindingImpl;
import com.cylara.commonui.databinding.ScheduleDayBinding;
import com.cylara.commonui.databinding.ScheduleItemBinding;
import com.cylara.commonui.databinding.ScrollSignInBinding;
import com.cylara.commonui.databinding.SearchBindingImpl;
import com.cylara.commonui.databinding.SearchEpisodeTileBinding;
import com.cylara.commonui.databinding.SearchHitBinding2;
import com.cylara.commonui.databinding.SearchHitItemBinding;
import com.cylara.commonui.databinding.SearchItemBindingImpl;
import com.cylara.commonui.databinding.SearchLayoutBinding;
import com.cylara.commonui.databinding.SearchResultBinding2;
import com.cylara.commonui.databinding.SearchResultBinding4;
import com.cylara.commonui.databinding.SearchResultBinding5;
import com.cylara.commonui.databinding.SearchResultShowBinding;
import com.cylara.commonui.databinding.SearchResultTileBinding;
import com.cylara.commonui.databinding.SearchResultsBinding;
import com.cylara.commonui.databinding.SearchSeriesTileBinding;
import com.cylara.commonui.databinding.SelectableTabsBinding;
import com.cylara.commonui.databinding.SettingsBinding;
import com.cylara.commonui.databinding.SettingsCcColorPickerItemBinding;
import com.cylara.commonui.databinding.SettingsDetailBinding2;
import com.cylara.commonui.databinding.SettingsDetailBinding3;
import com.cylara.commonui.databinding.SettingsDetailBinding5;
import com.cylara.commonui.databinding.SettingsItemBinding2;
import com.cylara.commonui.databinding.SettingsListBinding;
import com.cylara.commonui.databinding.SettingsPlaybackBinding;
import com.cylara.commonui.databinding.SettingsPlaybackDetailBinding;
import com.cylara.commonui.databinding.ShowCardBinding;
import com.cylara.commonui.databinding.ShowCardBinding2;
import com.cylara.commonui.databinding.ShowDetailsBinding2;
import com.cylara.commonui.databinding.ShowDetailsBinding3;
import com.cylara.commonui.databinding.ShowDetailsBinding4;
import com.cylara.commonui.databinding.ShowImageBinding;
import com.cylara.commonui.databinding.ShowPairBindingImpl;
import com.cylara.commonui.databinding.ShowProgressBinding;
import com.cylara.commonui.databinding.ShowTileBinding;
import com.cylara.commonui.databinding.ShowsCategoriesListItemBinding;
import com.cylara.commonui.databinding.SignInFormBinding;
import com.cylara.commonui.databinding.SignUpBindingImpl;
import com.cylara.commonui.databinding.SimpleLayoutBindingImpl;
import com.cylara.commonui.databinding.SingleTextBinding;
import com.cylara.commonui.databinding.SlideCarouselBinding;
import com.cylara.commonui.databinding.SlideTileBinding;
import com.cylara.commonui.databinding.SlidingTabLayoutBindingImpl;
import com.cylara.commonui.databinding.SponsoredShelfBinding;
import com.cylara.commonui.databinding.SplashScreenBinding;
import com.cylara.commonui.databinding.SuccessBinding;
import com.cylara.commonui.databinding.SuccessImageBinding;
import com.cylara.commonui.databinding.SuccessImageBinding2;
import com.cylara.commonui.databinding.TabLayoutBinding;
import com.cylara.commonui.databinding.TabLayoutBinding2;
import com.cylara.commonui.databinding.TabLayoutBinding3;
import com.cylara.commonui.databinding.TextBindingImpl;
import com.cylara.commonui.databinding.TextRowBinding;
import com.cylara.commonui.databinding.TileBinding;
import com.cylara.commonui.databinding.TileItemBinding;
import com.cylara.commonui.databinding.TitleBinding;
import com.cylara.commonui.databinding.TitleButtonsBinding;
import com.cylara.commonui.databinding.ToggleBinding;
import com.cylara.commonui.databinding.ToolbarBinding;
import com.cylara.commonui.databinding.ToolbarBinding3;
import com.cylara.commonui.databinding.ToolbarViewBinding;
import com.cylara.commonui.databinding.VideoBinding4;
import com.cylara.commonui.databinding.VideoCardBinding2;
import com.cylara.commonui.databinding.VideoCardBinding3;
import com.cylara.commonui.databinding.VideoCardBinding4;
import com.cylara.commonui.databinding.VideoCardBinding5;
import com.cylara.commonui.databinding.VideoCardBinding6;
import com.cylara.commonui.databinding.VideoControlsBinding;
import com.cylara.commonui.databinding.VideoForkBinding;
import com.cylara.commonui.databinding.VideoForkScreenBinding;
import com.cylara.commonui.databinding.VideoInfoBinding;
import com.cylara.commonui.databinding.VideoInfoBinding4;
import com.cylara.commonui.databinding.VideoItemBinding4;
import com.cylara.commonui.databinding.VideoLockBinding;
import com.cylara.commonui.databinding.VideoLockBindingImpl;
import com.cylara.commonui.databinding.VideoPlayerBindingImpl;
import com.cylara.commonui.databinding.VideoPlayerControlsBinding;
import com.cylara.commonui.databinding.VideoPlayerControlsBindingImpl;
import com.cylara.commonui.databinding.VideoPlayerEndBinding;
import com.cylara.commonui.databinding.VideoProgressBinding;
import com.cylara.commonui.databinding.VideoProgressBinding3;
import com.cylara.commonui.databinding.VideoProgressBindingImpl;
import com.cylara.commonui.databinding.VideoStoryTileBinding;
import com.cylara.commonui.databinding.VideoStoryTileBinding2;
import com.cylara.commonui.databinding.VideoStoryTileBindingImpl;
import com.cylara.commonui.databinding.VideoTileBinding2;
import com.cylara.commonui.databinding.VideoTileBinding3;
import com.cylara.commonui.databinding.VideoTileBinding5;
import com.cylara.commonui.databinding.VideoTileBinding6;
import com.cylara.commonui.databinding.VideoTileBinding7;
import com.cylara.commonui.databinding.VideoTileViewBinding;
import com.cylara.commonui.databinding.ViewAlternateMovieFocusedBinding;
import com.cylara.commonui.databinding.ViewAlternateShowMovieFocusedBinding;
import com.cylara.commonui.databinding.ViewAuthTabBinding;
import com.cylara.commonui.databinding.ViewCustomToolbarBinding;
import com.cylara.commonui.databinding.ViewEditorialCategoryListClipsV21Binding;
import com.cylara.commonui.databinding.ViewForkEpisodeBinding;
import com.cylara.commonui.databinding.ViewForkScreenVariantProfileBinding;
import com.cylara.commonui.databinding.ViewScreenLoaderBinding;
import com.cylara.commonui.databinding.ViewSearchResultClipBinding;
import com.cylara.commonui.databinding.ViewSearchResultClipSw600dpBinding;
import com.cylara.commonui.databinding.ViewSearchResultEpisodeBinding;
import com.cylara.commonui.databinding.ViewSearchResultEpisodeSw600dpBinding;
import com.cylara.commonui.databinding.ViewSearchResultShowLockupEpisodeBinding;
import com.cylara.commonui.databinding.ViewSearchResultShowLockupEpisodesBinding;
import com.cylara.commonui.databinding.ViewSearchResultShowLockupEpisodesSw600dpBinding;
import com.cylara.commonui.databinding.ViewSearchResultShowLockupEpisodesSw600dpLandBinding;
import com.cylara.commonui.databinding.ViewSearchResultShowLockupShowSw600dpLandBinding;
import com.cylara.commonui.databinding.ViewShowdetailEpisodeItemBinding;
import com.cylara.commonui.databinding.ViewShowsItemBinding;
import com.cylara.commonui.databinding.ViewToolbarBinding;
import com.cylara.commonui.databinding.ViewVideoPlayerChromecastBinding;
import com.cylara.commonui.databinding.ViewVideoProgressChromecastBinding;
import com.cylara.commonui.databinding.ViewVisibilityBinding;
import com.cylara.commonui.databinding.ViewWatchedLayerShowDetailBinding;
import com.cylara.commonui.databinding.ViewWatchingnowEpisodeBinding;
import com.cylara.commonui.databinding.VisibilityTextBinding;
import com.cylara.commonui.databinding.WatchedStateBinding;
import com.cylara.commonui.databinding.WatchedVideoBinding;
import com.cylara.commonui.databinding.WebViewBinding;
import com.cylara.commonui.databinding.WebViewContainerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state. Every table is static and is written only during class initialisation,
 * which the JVM completes before any thread can call these methods. Instances are therefore
 * interchangeable and may be shared. Callers reach the class only through the DataBinderMapper
 * methods it overrides.
 */
public class CommonUiDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run consecutively from 1. Zero stays unused because layoutIds.get returns 0 for a
   * missing key, and getDataBinder treats anything not above 0 as a layout from another module.
   * Each value must be unique: it labels a case both in getDataBinder and in one of the three
   * builder methods, and two constants with the same value would not compile as case labels.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYBRANDLANDING = 2;

  private static final int LAYOUT_ACTIVITYDEVSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYDISCOVERY = 4;

  private static final int LAYOUT_ACTIVITYFORK = 5;

  private static final int LAYOUT_ACTIVITYHOWTOSIGNIN = 6;

  private static final int LAYOUT_ACTIVITYNBCAUTHCREDITVOD = 7;

  private static final int LAYOUT_ACTIVITYNBCAUTHFACEBOOKSIGNUP = 8;

  private static final int LAYOUT_ACTIVITYONBOARDING = 9;

  private static final int LAYOUT_ACTIVITYOUTOFCREDIT = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSETTINGSDETAIL = 12;

  private static final int LAYOUT_ACTIVITYSETTINGSWEBDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 14;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 15;

  private static final int LAYOUT_ACTIVITYWEHELP = 16;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

  private static final int LAYOUT_AUTHACTIVITY = 18;

  private static final int LAYOUT_AUTHACTIVITYHEADER = 19;

  private static final int LAYOUT_AUTHAPPBAR = 20;

  private static final int LAYOUT_AUTHAPPLECONFIRMEMAIL = 21;

  private static final int LAYOUT_AUTHAPPLESIGNINCONFIRMEMAIL = 22;

  private static final int LAYOUT_AUTHBUTTONLOADINGCONTENT = 23;

  private static final int LAYOUT_AUTHERRORSCENE = 24;

  private static final int LAYOUT_AUTHFACEBOOKCONFIRMEMAIL = 25;

  private static final int LAYOUT_AUTHFACEBOOKSIGNINCONFIRMEMAIL = 26;

  private static final int LAYOUT_AUTHGOOGLECONFIRMEMAIL = 27;

  private static final int LAYOUT_AUTHGOOGLESIGNINCONFIRMEMAIL = 28;

  private static final int LAYOUT_AUTHSIGNINWITHEMAILSCENE = 29;

  private static final int LAYOUT_AUTHSIGNUPFRAME = 30;

  private static final int LAYOUT_AUTHSIGNUPSUCCESSSCENE = 31;

  private static final int LAYOUT_AUTHSIGNUPWITHEMAILFRAME = 32;

  private static final int LAYOUT_AUTHTOOLBAR = 33;

  private static final int LAYOUT_AUTHTVPROVIDERLINKEDSCENE = 34;

  private static final int LAYOUT_BFFBRANDINPACKAGEDIMOVERLAY = 35;

  private static final int LAYOUT_BFFBRANDSLIDESHOWITEM = 36;

  private static final int LAYOUT_BFFDESCRIPTIONSECTION = 37;

  private static final int LAYOUT_BFFERRORDATAVIEW = 38;

  private static final int LAYOUT_BFFFEATUREDAPPBARIMAGE = 39;

  private static final int LAYOUT_BFFHEROAPPBARSLIDESHOW = 40;

  private static final int LAYOUT_BFFLINKSELECTABLEGROUPSECTION = 41;

  private static final int LAYOUT_BFFMESSAGESECTION = 42;

  private static final int LAYOUT_BFFMOVIESECTIONVIDEOITEM = 43;

  private static final int LAYOUT_BFFMOVIESMARTTILEVIDEOITEM = 44;

  private static final int LAYOUT_BFFSECTION = 45;

  private static final int LAYOUT_BFFSECTIONONAIRENOWITEM = 46;

  private static final int LAYOUT_BFFSECTIONPLAYLISTITEM = 47;

  private static final int LAYOUT_BFFSECTIONPREVIEWVIDEOITEM = 48;

  private static final int LAYOUT_BFFSECTIONSERIESITEM = 49;

  private static final int LAYOUT_BFFSECTIONVIDEOITEM = 50;

  private static final int LAYOUT_BFFSECTIONVIDEOSTORYITEM = 51;

  private static final int LAYOUT_BFFSELECTABLETABVIDEOITEM = 52;

  private static final int LAYOUT_BFFSMARTTILEVIDEOITEM = 53;

  private static final int LAYOUT_BFFTABSSELECTABLEGROUPSECTION = 54;

  private static final int LAYOUT_BFFVIDEOLOCKVIEW = 55;

  private static final int LAYOUT_BRANDTILELOGOVIEW = 56;

  private static final int LAYOUT_BRANDTILELOGOVIEWCAROUSEL = 57;

  private static final int LAYOUT_BRANDTILELOGOVIEWLARGE = 58;

  private static final int LAYOUT_BRANDTOOLBARVIEW = 59;

  private static final int LAYOUT_DIALOGFAVORITESHOWACTION = 60;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 61;

  private static final int LAYOUT_DIALOGPOPUP = 62;

  private static final int LAYOUT_DISCOVERYITEM = 63;

  private static final int LAYOUT_DYNAMICLEADCAROUSELITEM = 64;

  private static final int LAYOUT_DYNAMICLEADCAROUSELLOCKEDBADGE = 65;

  private static final int LAYOUT_DYNAMICLEADHEROIMAGEITEM = 66;

  private static final int LAYOUT_ENDCARDFRAGMENT = 67;

  private static final int LAYOUT_FRAGMENTCOLORPICKERDIALOG = 68;

  private static final int LAYOUT_FRAGMENTDIALOGNBC = 69;

  private static final int LAYOUT_FRAGMENTFEATUREDCAROUSELITEM = 70;

  private static final int LAYOUT_FRAGMENTFORKAUTH = 71;

  private static final int LAYOUT_FRAGMENTLIVESCHEDULE = 72;

  private static final int LAYOUT_FRAGMENTLIVEWEBVIEW = 73;

  private static final int LAYOUT_FRAGMENTMVPDFORK = 74;

  private static final int LAYOUT_FRAGMENTNBCAUTHCREDITCONFIRMATION = 75;

  private static final int LAYOUT_FRAGMENTNBCAUTHOUTOFCREDITS = 76;

  private static final int LAYOUT_FRAGMENTNETWORKS = 77;

  private static final int LAYOUT_FRAGMENTNOPROVIDERMARKETING = 78;

  private static final int LAYOUT_FRAGMENTPROVIDERS = 79;

  private static final int LAYOUT_FRAGMENTSCHEDULELIST = 80;

  private static final int LAYOUT_FRAGMENTSEARCH = 81;

  private static final int LAYOUT_FRAGMENTSETTINGS = 82;

  private static final int LAYOUT_FRAGMENTSETTINGSDETAIL = 83;

  private static final int LAYOUT_FRAGMENTSETTINGSDETAILCONFIG = 84;

  private static final int LAYOUT_FRAGMENTSIGNINWEBVIEW = 85;

  private static final int LAYOUT_FRAGMENTVIDEODETAILS = 86;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 87;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYERCHROMECAST = 88;

  private static final int LAYOUT_FRAGMENTWEHELP = 89;

  private static final int LAYOUT_HOMEFRAGMENT = 90;

  private static final int LAYOUT_IDENTITYSUCCESSFRAGMENT = 91;

  private static final int LAYOUT_LANGUAGEFRAGMENT = 92;

  private static final int LAYOUT_LISTAPPVERSIONSETTINGS = 93;

  private static final int LAYOUT_LISTDIVIDERSETTINGS = 94;

  private static final int LAYOUT_LISTITEMNETWORKS = 95;

  private static final int LAYOUT_LISTITEMNETWORKSHOMEPAGE = 96;

  private static final int LAYOUT_LISTITEMONBOARDINGCATEGORY = 97;

  private static final int LAYOUT_LISTITEMSETTINGS = 98;

  private static final int LAYOUT_LISTITEMSETTINGSHEADER = 99;

  /**
   * Upper end of the first block. getDataBinder names ids 1 through 100 in its first case group
   * and sends them to internalGetViewDataBinding. An id added to this block must join both that
   * group and that method's switch. Otherwise it falls through to the default branch and ends in a
   * null binding.
   */
  private static final int LAYOUT_LISTITEMTYPEADAPTERMISSINGERROR = 100;

  /**
   * Start of the second block, ids 101 to 150. getDataBinder sends these to
   * internalGetViewDataBinding2 by listing each one by name.
   */
  private static final int LAYOUT_LIVEERRORVIEW = 101;

  private static final int LAYOUT_LIVEGUIDECOLUMNHEADERITEM = 102;

  private static final int LAYOUT_LIVEGUIDELISTINGITEM = 103;

  private static final int LAYOUT_LIVEGUIDEONNOWPROGRESS = 104;

  private static final int LAYOUT_LIVEGUIDEROWHEADERITEM = 105;

  private static final int LAYOUT_LIVELOADINGVIEW = 106;

  private static final int LAYOUT_LIVEPLAYERCONTROLS = 107;

  private static final int LAYOUT_LIVEPLAYERFRAGMENT = 108;

  private static final int LAYOUT_MAINACTIVITY = 109;

  private static final int LAYOUT_MOVIEDETAILSACTIVITY = 110;

  private static final int LAYOUT_MVPDSUCCESSFRAGMENT = 111;

  private static final int LAYOUT_NETWORKNOTINCLUDEDACTIVITY = 112;

  private static final int LAYOUT_ONBOARDINGCATEGORIESFRAGMENT = 113;

  private static final int LAYOUT_ONBOARDINGCATEGORIESFRAGMENTSCROLLUP = 114;

  private static final int LAYOUT_ONBOARDINGEXITFRAGMENT = 115;

  private static final int LAYOUT_ONBOARDINGFAVORITESERIESITEM = 116;

  private static final int LAYOUT_ONBOARDINGFAVORITESFRAGMENT = 117;

  private static final int LAYOUT_ONBOARDINGFAVORITESFRAGMENTSCROLLUP = 118;

  private static final int LAYOUT_ONBOARDINGIDENTITYFRAGMENT = 119;

  private static final int LAYOUT_ONBOARDINGMVPDFRAGMENT = 120;

  private static final int LAYOUT_ONBOARDINGSUCCESSFRAGMENT = 121;

  private static final int LAYOUT_OUTOFPACKAGENBCAUTH = 122;

  private static final int LAYOUT_OUTOFPACKAGENOCREDITS = 123;

  private static final int LAYOUT_OUTOFPACKAGETOOLBAR = 124;

  private static final int LAYOUT_OUTOFPACKAGEUSECREDIT = 125;

  private static final int LAYOUT_SETTINGSCCCOLORPICKERITEM = 126;

  private static final int LAYOUT_SETTINGSCCROWCOLOR = 127;

  private static final int LAYOUT_SETTINGSCCROWSELECTOR = 128;

  private static final int LAYOUT_SETTINGSCCROWSELECTORFONTSIZE = 129;

  private static final int LAYOUT_SETTINGSCCSEEKBAR = 130;

  private static final int LAYOUT_SETTINGSCLOSEDCAPTIONSDETAIL = 131;

  private static final int LAYOUT_SETTINGSPLAYBACKDETAIL = 132;

  private static final int LAYOUT_SHOWDETAILSACTIVITY = 133;

  private static final int LAYOUT_SHOWDETAILSEPISODESCONTAINER = 134;

  private static final int LAYOUT_SHOWSCATEGORIESLISTITEM = 135;

  private static final int LAYOUT_SHOWSFRAGMENT = 136;

  private static final int LAYOUT_SHOWSNETWORKSLISTITEM = 137;

  private static final int LAYOUT_SHOWSTABFRAGMENT = 138;

  private static final int LAYOUT_SLIDINGTABLAYOUT = 139;

  private static final int LAYOUT_STYLEDTABLAYOUT = 140;

  private static final int LAYOUT_TOOLBARVIEW = 141;

  private static final int LAYOUT_VIEWALTERNATECLIP = 142;

  private static final int LAYOUT_VIEWALTERNATECLIPFOCUSED = 143;

  private static final int LAYOUT_VIEWALTERNATEEPISODE = 144;

  private static final int LAYOUT_VIEWALTERNATEEPISODEFOCUSED = 145;

  private static final int LAYOUT_VIEWALTERNATEMOVIE = 146;

  private static final int LAYOUT_VIEWALTERNATEMOVIEFOCUSED = 147;

  private static final int LAYOUT_VIEWALTERNATESHOWMOVIE = 148;

  private static final int LAYOUT_VIEWALTERNATESHOWMOVIEFOCUSED = 149;

  /**
   * Last id of the second block. Moving a layout between blocks means editing both the case list
   * in getDataBinder and the matching builder method, because dispatch goes by constant name, not
   * by numeric range.
   */
  private static final int LAYOUT_VIEWAUTHTAB = 150;

  /**
   * Ids from 151 upward are not listed in getDataBinder. Its default branch sends them to
   * internalGetViewDataBinding3, the only builder that has cases for them.
   */
  private static final int LAYOUT_VIEWBACKTOSTART = 151;

  private static final int LAYOUT_VIEWCAROUSELINFOPANEL = 152;

  private static final int LAYOUT_VIEWCREDITEPISODEITEM = 153;

  private static final int LAYOUT_VIEWCUSTOMTOOLBAR = 154;

  private static final int LAYOUT_VIEWDATALOADERROR = 155;

  private static final int LAYOUT_VIEWEDITORIALCATEGORYLISTCLIPS = 156;

  private static final int LAYOUT_VIEWEDITORIALSHELFLISTSHOW = 157;

  private static final int LAYOUT_VIEWEPISODEINFOPANEL = 158;

  private static final int LAYOUT_VIEWFEATUREDCAROUSEL = 159;

  private static final int LAYOUT_VIEWFLAGITEMCONTAINER = 160;

  private static final int LAYOUT_VIEWFORKEPISODE = 161;

  private static final int LAYOUT_VIEWFORKSCREENVARIANTPROFILE = 162;

  private static final int LAYOUT_VIEWHEROIMAGECAROUSEL = 163;

  private static final int LAYOUT_VIEWHOMEEPISODEINFOPANEL = 164;

  private static final int LAYOUT_VIEWLIVEVIDEOCTA = 165;

  private static final int LAYOUT_VIEWMODELSYMBOLGENERATOR = 166;

  private static final int LAYOUT_VIEWMOREEPISODESITEM = 167;

  private static final int LAYOUT_VIEWOUTOFCREDITEPISODE = 168;

  private static final int LAYOUT_VIEWPROGRESSWATCHED = 169;

  private static final int LAYOUT_VIEWPROVIDERITEM = 170;

  private static final int LAYOUT_VIEWPROVIDERITEMHEADER = 171;

  private static final int LAYOUT_VIEWPROVIDERPREFEREDITEM = 172;

  private static final int LAYOUT_VIEWSCHEDULEITEM = 173;

  private static final int LAYOUT_VIEWSCREENLOADER = 174;

  private static final int LAYOUT_VIEWSEARCHDEFAULTCOLLECTIONITEM = 175;

  private static final int LAYOUT_VIEWSEARCHDEFAULTLISTHEADER = 176;

  private static final int LAYOUT_VIEWSEARCHLISTHEADER = 177;

  private static final int LAYOUT_VIEWSEARCHRESULTCLIP = 178;

  private static final int LAYOUT_VIEWSEARCHRESULTEPISODE = 179;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWEMPTY = 180;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIP = 181;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIPS = 182;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODE = 183;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODES = 184;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPMOVIE = 185;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPSHOW = 186;

  private static final int LAYOUT_VIEWSHOWDETAILABOUT = 187;

  private static final int LAYOUT_VIEWSHOWDETAILEDITORIALVIDEO = 188;

  private static final int LAYOUT_VIEWSHOWDETAILCLIPITEM = 189;

  private static final int LAYOUT_VIEWSHOWDETAILEPISODEITEM = 190;

  private static final int LAYOUT_VIEWSHOWS = 191;

  private static final int LAYOUT_VIEWSHOWSITEM = 192;

  private static final int LAYOUT_VIEWSHOWSITEMPROGRESSBAR = 193;

  private static final int LAYOUT_VIEWSIGNINEPISODE = 194;

  private static final int LAYOUT_VIEWSIGNINEPISODECREDITCONFIRMATION = 195;

  private static final int LAYOUT_VIEWSIGNINEPISODESHOWDETAIL = 196;

  private static final int LAYOUT_VIEWTOOLBAR = 197;

  private static final int LAYOUT_VIEWVIDEOAD = 198;

  private static final int LAYOUT_VIEWVIDEOENDRECOMMENDPANEL = 199;

  private static final int LAYOUT_VIEWVIDEOERROR = 200;

  private static final int LAYOUT_VIEWVIDEOHEADERCONTAINER = 201;

  private static final int LAYOUT_VIEWVIDEOPLAYERCHROMECAST = 202;

  private static final int LAYOUT_VIEWVIDEOPLAYERCONTROLS = 203;

  private static final int LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUP = 204;

  private static final int LAYOUT_VIEWVIDEOPROGRESS = 205;

  private static final int LAYOUT_VIEWVIDEOPROGRESSCHROMECAST = 206;

  private static final int LAYOUT_VIEWWATCHEDLAYER = 207;

  private static final int LAYOUT_VIEWWATCHEDLAYERBFF = 208;

  private static final int LAYOUT_VIEWWATCHEDLAYERSEARCH = 209;

  private static final int LAYOUT_VIEWWATCHEDLAYERSHOWDETAIL = 210;

  private static final int LAYOUT_VIEWWATCHINGNOWEPISODE = 211;

  /**
   * Highest id. It equals the number of layouts in the table and the capacity passed to the
   * SparseIntArray below, so keep that capacity in step when adding a layout to avoid a regrow.
   */
  private static final int LAYOUT_VIEWWEBVIEWTOOLBAR = 212;

  /**
   * Filled once in the static block below and only read afterwards. Keys are this module's
   * R.layout ids and values are the LAYOUT_ constants. SparseIntArray.get answers 0 for a key it
   * does not hold, so a layout from another module reads as 0, which getDataBinder treats as not
   * handled here.
   */
  private static final SparseIntArray layoutIds;

  static {
    // The capacity of 212 equals the number of puts that follow, so the backing arrays never have
    // to grow. SparseIntArray keeps its keys sorted for binary search. The order of the puts
    // therefore does not affect lookups, only how many entries shift during each insertion.
    android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray(212);
    // Worked entry: R.layout.activity_authentication stores 1. A later getDataBinder call for that
    // layout reads 1 and finds it in the first case group. internalGetViewDataBinding then builds
    // DrawerBinding7 or DrawerBinding2 according to the root view's tag.
    sparseIntArray.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    sparseIntArray.put(R.layout.activity_brand_landing, LAYOUT_ACTIVITYBRANDLANDING);
    sparseIntArray.put(R.layout.activity_dev_settings, LAYOUT_ACTIVITYDEVSETTINGS);
    sparseIntArray.put(R.layout.activity_discovery, LAYOUT_ACTIVITYDISCOVERY);
    sparseIntArray.put(R.layout.activity_fork, LAYOUT_ACTIVITYFORK);
    sparseIntArray.put(R.layout.activity_how_to_sign_in, LAYOUT_ACTIVITYHOWTOSIGNIN);
    sparseIntArray.put(R.layout.activity_nbc_auth_credit_vod, LAYOUT_ACTIVITYNBCAUTHCREDITVOD);
    sparseIntArray.put(R.layout.activity_nbc_auth_facebook_sign_up, LAYOUT_ACTIVITYNBCAUTHFACEBOOKSIGNUP);
    sparseIntArray.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    sparseIntArray.put(R.layout.activity_out_of_credit, LAYOUT_ACTIVITYOUTOFCREDIT);
    sparseIntArray.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    sparseIntArray.put(R.layout.activity_settings_detail, LAYOUT_ACTIVITYSETTINGSDETAIL);
    sparseIntArray.put(R.layout.activity_settings_web_detail, LAYOUT_ACTIVITYSETTINGSWEBDETAIL);
    sparseIntArray.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    sparseIntArray.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    // One put per layout, not per variant. activity_we_help has three folder variants that all
    // share this single R.layout id. The tag on the inflated root, not this table, decides among
    // them later.
    sparseIntArray.put(R.layout.activity_we_help, LAYOUT_ACTIVITYWEHELP);
    sparseIntArray.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    sparseIntArray.put(R.layout.auth_activity, LAYOUT_AUTHACTIVITY);
    sparseIntArray.put(R.layout.auth_activity_header, LAYOUT_AUTHACTIVITYHEADER);
    sparseIntArray.put(R.layout.auth_appbar, LAYOUT_AUTHAPPBAR);
    sparseIntArray.put(R.layout.auth_apple_confirm_email, LAYOUT_AUTHAPPLECONFIRMEMAIL);
    sparseIntArray.put(R.layout.auth_apple_sign_in_confirm_email, LAYOUT_AUTHAPPLESIGNINCONFIRMEMAIL);
    sparseIntArray.put(R.layout.auth_button_loading_content, LAYOUT_AUTHBUTTONLOADINGCONTENT);
    sparseIntArray.put(R.layout.auth_error_scene, LAYOUT_AUTHERRORSCENE);
    sparseIntArray.put(R.layout.auth_facebook_confirm_email, LAYOUT_AUTHFACEBOOKCONFIRMEMAIL);
    sparseIntArray.put(R.layout.auth_facebook_sign_in_confirm_email, LAYOUT_AUTHFACEBOOKSIGNINCONFIRMEMAIL);
    sparseIntArray.put(R.layout.auth_google_confirm_email, LAYOUT_AUTHGOOGLECONFIRMEMAIL);
    sparseIntArray.put(R.layout.auth_google_sign_in_confirm_email, LAYOUT_AUTHGOOGLESIGNINCONFIRMEMAIL);
    sparseIntArray.put(R.layout.auth_sign_in_with_email_scene, LAYOUT_AUTHSIGNINWITHEMAILSCENE);
    sparseIntArray.put(R.layout.auth_sign_up_frame, LAYOUT_AUTHSIGNUPFRAME);
    sparseIntArray.put(R.layout.auth_sign_up_success_scene, LAYOUT_AUTHSIGNUPSUCCESSSCENE);
    sparseIntArray.put(R.layout.auth_sign_up_with_email_frame, LAYOUT_AUTHSIGNUPWITHEMAILFRAME);
    sparseIntArray.put(R.layout.auth_toolbar, LAYOUT_AUTHTOOLBAR);
    sparseIntArray.put(R.layout.auth_tv_provider_linked_scene, LAYOUT_AUTHTVPROVIDERLINKEDSCENE);
    sparseIntArray.put(R.layout.bff_brand_in_package_dim_overlay, LAYOUT_BFFBRANDINPACKAGEDIMOVERLAY);
    sparseIntArray.put(R.layout.bff_brand_slideshow_item, LAYOUT_BFFBRANDSLIDESHOWITEM);
    sparseIntArray.put(R.layout.bff_description_section, LAYOUT_BFFDESCRIPTIONSECTION);
    sparseIntArray.put(R.layout.bff_error_data_view, LAYOUT_BFFERRORDATAVIEW);
    sparseIntArray.put(R.layout.bff_featured_appbar_image, LAYOUT_BFFFEATUREDAPPBARIMAGE);
    sparseIntArray.put(R.layout.bff_hero_appbar_slideshow, LAYOUT_BFFHEROAPPBARSLIDESHOW);
    sparseIntArray.put(R.layout.bff_link_selectable_group_section, LAYOUT_BFFLINKSELECTABLEGROUPSECTION);
    sparseIntArray.put(R.layout.bff_message_section, LAYOUT_BFFMESSAGESECTION);
    sparseIntArray.put(R.layout.bff_movie_section_video_item, LAYOUT_BFFMOVIESECTIONVIDEOITEM);
    sparseIntArray.put(R.layout.bff_movie_smart_tile_video_item, LAYOUT_BFFMOVIESMARTTILEVIDEOITEM);
    sparseIntArray.put(R.layout.bff_section, LAYOUT_BFFSECTION);
    sparseIntArray.put(R.layout.bff_section_on_air_now_item, LAYOUT_BFFSECTIONONAIRENOWITEM);
    sparseIntArray.put(R.layout.bff_section_playlist_item, LAYOUT_BFFSECTIONPLAYLISTITEM);
    sparseIntArray.put(R.layout.bff_section_preview_video_item, LAYOUT_BFFSECTIONPREVIEWVIDEOITEM);
    sparseIntArray.put(R.layout.bff_section_series_item, LAYOUT_BFFSECTIONSERIESITEM);
    sparseIntArray.put(R.layout.bff_section_video_item, LAYOUT_BFFSECTIONVIDEOITEM);
    sparseIntArray.put(R.layout.bff_section_video_story_item, LAYOUT_BFFSECTIONVIDEOSTORYITEM);
    sparseIntArray.put(R.layout.bff_selectable_tab_video_item, LAYOUT_BFFSELECTABLETABVIDEOITEM);
    sparseIntArray.put(R.layout.bff_smart_tile_video_item, LAYOUT_BFFSMARTTILEVIDEOITEM);
    sparseIntArray.put(R.layout.bff_tabs_selectable_group_section, LAYOUT_BFFTABSSELECTABLEGROUPSECTION);
    sparseIntArray.put(R.layout.bff_video_lock_view, LAYOUT_BFFVIDEOLOCKVIEW);
    sparseIntArray.put(R.layout.brand_tile_logo_view, LAYOUT_BRANDTILELOGOVIEW);
    sparseIntArray.put(R.layout.brand_tile_logo_view_carousel, LAYOUT_BRANDTILELOGOVIEWCAROUSEL);
    sparseIntArray.put(R.layout.brand_tile_logo_view_large, LAYOUT_BRANDTILELOGOVIEWLARGE);
    sparseIntArray.put(R.layout.brand_toolbar_view, LAYOUT_BRANDTOOLBARVIEW);
    sparseIntArray.put(R.layout.dialog_favorite_show_action, LAYOUT_DIALOGFAVORITESHOWACTION);
    sparseIntArray.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    sparseIntArray.put(R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    sparseIntArray.put(R.layout.discovery_item, LAYOUT_DISCOVERYITEM);
    sparseIntArray.put(R.layout.dynamic_lead_carousel_item, LAYOUT_DYNAMICLEADCAROUSELITEM);
    sparseIntArray.put(R.layout.dynamic_lead_carousel_locked_badge, LAYOUT_DYNAMICLEADCAROUSELLOCKEDBADGE);
    sparseIntArray.put(R.layout.dynamic_lead_hero_image_item, LAYOUT_DYNAMICLEADHEROIMAGEITEM);
    sparseIntArray.put(R.layout.end_card_fragment, LAYOUT_ENDCARDFRAGMENT);
    sparseIntArray.put(R.layout.fragment_color_picker_dialog, LAYOUT_FRAGMENTCOLORPICKERDIALOG);
    sparseIntArray.put(R.layout.fragment_dialog_nbc, LAYOUT_FRAGMENTDIALOGNBC);
    sparseIntArray.put(R.layout.fragment_featured_carousel_item, LAYOUT_FRAGMENTFEATUREDCAROUSELITEM);
    sparseIntArray.put(R.layout.fragment_fork_auth, LAYOUT_FRAGMENTFORKAUTH);
    sparseIntArray.put(R.layout.fragment_live_schedule, LAYOUT_FRAGMENTLIVESCHEDULE);
    sparseIntArray.put(R.layout.fragment_live_web_view, LAYOUT_FRAGMENTLIVEWEBVIEW);
    sparseIntArray.put(R.layout.fragment_mvpd_fork, LAYOUT_FRAGMENTMVPDFORK);
    sparseIntArray.put(R.layout.fragment_nbc_auth_credit_confirmation, LAYOUT_FRAGMENTNBCAUTHCREDITCONFIRMATION);
    sparseIntArray.put(R.layout.fragment_nbc_auth_out_of_credits, LAYOUT_FRAGMENTNBCAUTHOUTOFCREDITS);
    sparseIntArray.put(R.layout.fragment_networks, LAYOUT_FRAGMENTNETWORKS);
    sparseIntArray.put(R.layout.fragment_no_provider_marketing, LAYOUT_FRAGMENTNOPROVIDERMARKETING);
    sparseIntArray.put(R.layout.fragment_providers, LAYOUT_FRAGMENTPROVIDERS);
    sparseIntArray.put(R.layout.fragment_schedule_list, LAYOUT_FRAGMENTSCHEDULELIST);
    sparseIntArray.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    sparseIntArray.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    sparseIntArray.put(R.layout.fragment_settings_detail, LAYOUT_FRAGMENTSETTINGSDETAIL);
    sparseIntArray.put(R.layout.fragment_settings_detail_config, LAYOUT_FRAGMENTSETTINGSDETAILCONFIG);
    sparseIntArray.put(R.layout.fragment_sign_in_web_view, LAYOUT_FRAGMENTSIGNINWEBVIEW);
    sparseIntArray.put(R.layout.fragment_video_details, LAYOUT_FRAGMENTVIDEODETAILS);
    sparseIntArray.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    sparseIntArray.put(R.layout.fragment_video_player_chromecast, LAYOUT_FRAGMENTVIDEOPLAYERCHROMECAST);
    sparseIntArray.put(R.layout.fragment_we_help, LAYOUT_FRAGMENTWEHELP);
    sparseIntArray.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    sparseIntArray.put(R.layout.identity_success_fragment, LAYOUT_IDENTITYSUCCESSFRAGMENT);
    sparseIntArray.put(R.layout.language_fragment, LAYOUT_LANGUAGEFRAGMENT);
    sparseIntArray.put(R.layout.list_app_version_settings, LAYOUT_LISTAPPVERSIONSETTINGS);
    sparseIntArray.put(R.layout.list_divider_settings, LAYOUT_LISTDIVIDERSETTINGS);
    sparseIntArray.put(R.layout.list_item_networks, LAYOUT_LISTITEMNETWORKS);
    sparseIntArray.put(R.layout.list_item_networks_homepage, LAYOUT_LISTITEMNETWORKSHOMEPAGE);
    sparseIntArray.put(R.layout.list_item_onboarding_category, LAYOUT_LISTITEMONBOARDINGCATEGORY);
    sparseIntArray.put(R.layout.list_item_settings, LAYOUT_LISTITEMSETTINGS);
    sparseIntArray.put(R.layout.list_item_settings_header, LAYOUT_LISTITEMSETTINGSHEADER);
    // Id 100, the last layout built by internalGetViewDataBinding. The next put begins the range
    // that internalGetViewDataBinding2 builds, so a layout inserted here must also go into the
    // matching case group in getDataBinder.
    sparseIntArray.put(R.layout.list_item_type_adapter_missing_error, LAYOUT_LISTITEMTYPEADAPTERMISSINGERROR);
    sparseIntArray.put(R.layout.live_error_view, LAYOUT_LIVEERRORVIEW);
    sparseIntArray.put(R.layout.live_guide_column_header_item, LAYOUT_LIVEGUIDECOLUMNHEADERITEM);
    sparseIntArray.put(R.layout.live_guide_listing_item, LAYOUT_LIVEGUIDELISTINGITEM);
    sparseIntArray.put(R.layout.live_guide_on_now_progress, LAYOUT_LIVEGUIDEONNOWPROGRESS);
    sparseIntArray.put(R.layout.live_guide_row_header_item, LAYOUT_LIVEGUIDEROWHEADERITEM);
    sparseIntArray.put(R.layout.live_loading_view, LAYOUT_LIVELOADINGVIEW);
    sparseIntArray.put(R.layout.live_player_controls, LAYOUT_LIVEPLAYERCONTROLS);
    sparseIntArray.put(R.layout.live_player_fragment, LAYOUT_LIVEPLAYERFRAGMENT);
    sparseIntArray.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    sparseIntArray.put(R.layout.movie_details_activity, LAYOUT_MOVIEDETAILSACTIVITY);
    sparseIntArray.put(R.layout.mvpd_success_fragment, LAYOUT_MVPDSUCCESSFRAGMENT);
    sparseIntArray.put(R.layout.network_not_included_activity, LAYOUT_NETWORKNOTINCLUDEDACTIVITY);
    sparseIntArray.put(R.layout.onboarding_categories_fragment, LAYOUT_ONBOARDINGCATEGORIESFRAGMENT);
    sparseIntArray.put(R.layout.onboarding_categories_fragment_scroll_up, LAYOUT_ONBOARDINGCATEGORIESFRAGMENTSCROLLUP);
    sparseIntArray.put(R.layout.onboarding_exit_fragment, LAYOUT_ONBOARDINGEXITFRAGMENT);
    sparseIntArray.put(R.layout.onboarding_favorite_series_item, LAYOUT_ONBOARDINGFAVORITESERIESITEM);
    sparseIntArray.put(R.layout.onboarding_favorites_fragment, LAYOUT_ONBOARDINGFAVORITESFRAGMENT);
    sparseIntArray.put(R.layout.onboarding_favorites_fragment_scroll_up, LAYOUT_ONBOARDINGFAVORITESFRAGMENTSCROLLUP);
    sparseIntArray.put(R.layout.onboarding_identity_fragment, LAYOUT_ONBOARDINGIDENTITYFRAGMENT);
    sparseIntArray.put(R.layout.onboarding_mvpd_fragment, LAYOUT_ONBOARDINGMVPDFRAGMENT);
    sparseIntArray.put(R.layout.onboarding_success_fragment, LAYOUT_ONBOARDINGSUCCESSFRAGMENT);
    sparseIntArray.put(R.layout.out_of_package_nbc_auth, LAYOUT_OUTOFPACKAGENBCAUTH);
    sparseIntArray.put(R.layout.out_of_package_no_credits, LAYOUT_OUTOFPACKAGENOCREDITS);
    sparseIntArray.put(R.layout.out_of_package_toolbar, LAYOUT_OUTOFPACKAGETOOLBAR);
    sparseIntArray.put(R.layout.out_of_package_use_credit, LAYOUT_OUTOFPACKAGEUSECREDIT);
    sparseIntArray.put(R.layout.settings_cc_color_picker_item, LAYOUT_SETTINGSCCCOLORPICKERITEM);
    sparseIntArray.put(R.layout.settings_cc_row_color, LAYOUT_SETTINGSCCROWCOLOR);
    sparseIntArray.put(R.layout.settings_cc_row_selector, LAYOUT_SETTINGSCCROWSELECTOR);
    sparseIntArray.put(R.layout.settings_cc_row_selector_font_size, LAYOUT_SETTINGSCCROWSELECTORFONTSIZE);
    sparseIntArray.put(R.layout.settings_cc_seekbar, LAYOUT_SETTINGSCCSEEKBAR);
    sparseIntArray.put(R.layout.settings_closed_captions_detail, LAYOUT_SETTINGSCLOSEDCAPTIONSDETAIL);
    sparseIntArray.put(R.layout.settings_playback_detail, LAYOUT_SETTINGSPLAYBACKDETAIL);
    sparseIntArray.put(R.layout.show_details_activity, LAYOUT_SHOWDETAILSACTIVITY);
    sparseIntArray.put(R.layout.show_details_episodes_container, LAYOUT_SHOWDETAILSEPISODESCONTAINER);
    sparseIntArray.put(R.layout.shows_categories_list_item, LAYOUT_SHOWSCATEGORIESLISTITEM);
    sparseIntArray.put(R.layout.shows_fragment, LAYOUT_SHOWSFRAGMENT);
    sparseIntArray.put(R.layout.shows_networks_list_item, LAYOUT_SHOWSNETWORKSLISTITEM);
    sparseIntArray.put(R.layout.shows_tab_fragment, LAYOUT_SHOWSTABFRAGMENT);
    sparseIntArray.put(R.layout.sliding_tab_layout, LAYOUT_SLIDINGTABLAYOUT);
    sparseIntArray.put(R.layout.styled_tab_layout, LAYOUT_STYLEDTABLAYOUT);
    sparseIntArray.put(R.layout.toolbar_view, LAYOUT_TOOLBARVIEW);
    // Id 142. The eight view_alternate layouts from here on each have a single folder variant, and
    // each maps to its own binding class in internalGetViewDataBinding2.
    sparseIntArray.put(R.layout.view_alternate_clip, LAYOUT_VIEWALTERNATECLIP);
    sparseIntArray.put(R.layout.view_alternate_clip_focused, LAYOUT_VIEWALTERNATECLIPFOCUSED);
    sparseIntArray.put(R.layout.view_alternate_episode, LAYOUT_VIEWALTERNATEEPISODE);
    sparseIntArray.put(R.layout.view_alternate_episode_focused, LAYOUT_VIEWALTERNATEEPISODEFOCUSED);
    sparseIntArray.put(R.layout.view_alternate_movie, LAYOUT_VIEWALTERNATEMOVIE);
    sparseIntArray.put(R.layout.view_alternate_movie_focused, LAYOUT_VIEWALTERNATEMOVIEFOCUSED);
    sparseIntArray.put(R.layout.view_alternate_show_movie, LAYOUT_VIEWALTERNATESHOWMOVIE);
    sparseIntArray.put(R.layout.view_alternate_show_movie_focused, LAYOUT_VIEWALTERNATESHOWMOVIEFOCUSED);
    sparseIntArray.put(R.layout.view_auth_tab, LAYOUT_VIEWAUTHTAB);
    // Id 151, the first layout that getDataBinder sends through its default branch to
    // internalGetViewDataBinding3. That method accepts only the layout-v21 tag for this layout.
    sparseIntArray.put(R.layout.view_back_to_start, LAYOUT_VIEWBACKTOSTART);
    sparseIntArray.put(R.layout.view_carousel_info_panel, LAYOUT_VIEWCAROUSELINFOPANEL);
    sparseIntArray.put(R.layout.view_credit_episode_item, LAYOUT_VIEWCREDITEPISODEITEM);
    sparseIntArray.put(R.layout.view_custom_toolbar, LAYOUT_VIEWCUSTOMTOOLBAR);
    sparseIntArray.put(R.layout.view_data_load_error, LAYOUT_VIEWDATALOADERROR);
    sparseIntArray.put(R.layout.view_editorial_category_list_clips, LAYOUT_VIEWEDITORIALCATEGORYLISTCLIPS);
    sparseIntArray.put(R.layout.view_editorial_shelf_list_show, LAYOUT_VIEWEDITORIALSHELFLISTSHOW);
    sparseIntArray.put(R.layout.view_episode_info_panel, LAYOUT_VIEWEPISODEINFOPANEL);
    sparseIntArray.put(R.layout.view_featured_carousel, LAYOUT_VIEWFEATUREDCAROUSEL);
    sparseIntArray.put(R.layout.view_flag_item_container, LAYOUT_VIEWFLAGITEMCONTAINER);
    sparseIntArray.put(R.layout.view_fork_episode, LAYOUT_VIEWFORKEPISODE);
    sparseIntArray.put(R.layout.view_fork_screen_variant_profile, LAYOUT_VIEWFORKSCREENVARIANTPROFILE);
    sparseIntArray.put(R.layout.view_hero_image_carousel, LAYOUT_VIEWHEROIMAGECAROUSEL);
    sparseIntArray.put(R.layout.view_home_episode_info_panel, LAYOUT_VIEWHOMEEPISODEINFOPANEL);
    sparseIntArray.put(R.layout.view_live_video_cta, LAYOUT_VIEWLIVEVIDEOCTA);
    sparseIntArray.put(R.layout.view_model_symbol_generator, LAYOUT_VIEWMODELSYMBOLGENERATOR);
    sparseIntArray.put(R.layout.view_more_episodes_item, LAYOUT_VIEWMOREEPISODESITEM);
    sparseIntArray.put(R.layout.view_out_of_credit_episode, LAYOUT_VIEWOUTOFCREDITEPISODE);
    sparseIntArray.put(R.layout.view_progress_watched, LAYOUT_VIEWPROGRESSWATCHED);
    sparseIntArray.put(R.layout.view_provider_item, LAYOUT_VIEWPROVIDERITEM);
    sparseIntArray.put(R.layout.view_provider_item_header, LAYOUT_VIEWPROVIDERITEMHEADER);
    sparseIntArray.put(R.layout.view_provider_prefered_item, LAYOUT_VIEWPROVIDERPREFEREDITEM);
    sparseIntArray.put(R.layout.view_schedule_item, LAYOUT_VIEWSCHEDULEITEM);
    sparseIntArray.put(R.layout.view_screen_loader, LAYOUT_VIEWSCREENLOADER);
    sparseIntArray.put(R.layout.view_search_default_collection_item, LAYOUT_VIEWSEARCHDEFAULTCOLLECTIONITEM);
    sparseIntArray.put(R.layout.view_search_default_list_header, LAYOUT_VIEWSEARCHDEFAULTLISTHEADER);
    sparseIntArray.put(R.layout.view_search_list_header, LAYOUT_VIEWSEARCHLISTHEADER);
    sparseIntArray.put(R.layout.view_search_result_clip, LAYOUT_VIEWSEARCHRESULTCLIP);
    sparseIntArray.put(R.layout.view_search_result_episode, LAYOUT_VIEWSEARCHRESULTEPISODE);
    sparseIntArray.put(R.layout.view_search_result_show_empty, LAYOUT_VIEWSEARCHRESULTSHOWEMPTY);
    sparseIntArray.put(R.layout.view_search_result_show_lockup_clip, LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIP);
    sparseIntArray.put(R.layout.view_search_result_show_lockup_clips, LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIPS);
    sparseIntArray.put(R.layout.view_search_result_show_lockup_episode, LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODE);
    sparseIntArray.put(R.layout.view_search_result_show_lockup_episodes, LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODES);
    sparseIntArray.put(R.layout.view_search_result_show_lockup_movie, LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPMOVIE);
    sparseIntArray.put(R.layout.view_search_result_show_lockup_show, LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPSHOW);
    sparseIntArray.put(R.layout.view_show_detail_about, LAYOUT_VIEWSHOWDETAILABOUT);
    sparseIntArray.put(R.layout.view_show_detail_editorial_video, LAYOUT_VIEWSHOWDETAILEDITORIALVIDEO);
    sparseIntArray.put(R.layout.view_showdetail_clip_item, LAYOUT_VIEWSHOWDETAILCLIPITEM);
    sparseIntArray.put(R.layout.view_showdetail_episode_item, LAYOUT_VIEWSHOWDETAILEPISODEITEM);
    sparseIntArray.put(R.layout.view_shows, LAYOUT_VIEWSHOWS);
    sparseIntArray.put(R.layout.view_shows_item, LAYOUT_VIEWSHOWSITEM);
    sparseIntArray.put(R.layout.view_shows_item_progressbar, LAYOUT_VIEWSHOWSITEMPROGRESSBAR);
    sparseIntArray.put(R.layout.view_signin_episode, LAYOUT_VIEWSIGNINEPISODE);
    sparseIntArray.put(R.layout.view_signin_episode_credit_confirmation, LAYOUT_VIEWSIGNINEPISODECREDITCONFIRMATION);
    sparseIntArray.put(R.layout.view_signin_episode_show_detail, LAYOUT_VIEWSIGNINEPISODESHOWDETAIL);
    sparseIntArray.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    sparseIntArray.put(R.layout.view_video_ad, LAYOUT_VIEWVIDEOAD);
    sparseIntArray.put(R.layout.view_video_end_recommend_panel, LAYOUT_VIEWVIDEOENDRECOMMENDPANEL);
    sparseIntArray.put(R.layout.view_video_error, LAYOUT_VIEWVIDEOERROR);
    sparseIntArray.put(R.layout.view_video_header_container, LAYOUT_VIEWVIDEOHEADERCONTAINER);
    sparseIntArray.put(R.layout.view_video_player_chromecast, LAYOUT_VIEWVIDEOPLAYERCHROMECAST);
    sparseIntArray.put(R.layout.view_video_player_controls, LAYOUT_VIEWVIDEOPLAYERCONTROLS);
    sparseIntArray.put(R.layout.view_video_player_end_alternate_group, LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUP);
    sparseIntArray.put(R.layout.view_video_progress, LAYOUT_VIEWVIDEOPROGRESS);
    sparseIntArray.put(R.layout.view_video_progress_chromecast, LAYOUT_VIEWVIDEOPROGRESSCHROMECAST);
    sparseIntArray.put(R.layout.view_watched_layer, LAYOUT_VIEWWATCHEDLAYER);
    sparseIntArray.put(R.layout.view_watched_layer_bff, LAYOUT_VIEWWATCHEDLAYERBFF);
    sparseIntArray.put(R.layout.view_watched_layer_search, LAYOUT_VIEWWATCHEDLAYERSEARCH);
    sparseIntArray.put(R.layout.view_watched_layer_show_detail, LAYOUT_VIEWWATCHEDLAYERSHOWDETAIL);
    sparseIntArray.put(R.layout.view_watchingnow_episode, LAYOUT_VIEWWATCHINGNOWEPISODE);
    // Last of the 212 entries, id 212. A duplicated key here would silently overwrite the earlier
    // value, because SparseIntArray.put replaces rather than rejects, and one layout would become
    // unreachable.
    sparseIntArray.put(R.layout.view_webview_toolbar, LAYOUT_VIEWWEBVIEWTOOLBAR);
    // Assigned only after every entry is in place. Readers never see a partly built table, because
    // no code can use the class before its static initialisation ends.
    layoutIds = sparseIntArray;
  }

  /**
   * Builds the binding for ids 1 to 100. Each case compares the root view's tag with the literal
   * strings for that layout's folder variants. The folder part, such as layout-sw600dp-land or
   * layout-v21, records which resource qualifiers Android matched when it inflated the view, so
   * each variant can get its own binding class. Comparison is exact and case-sensitive, and a tag
   * that is not a String never equals a literal. A known id with an unmatched tag throws
   * IllegalArgumentException. getDataBinder has already thrown on a null tag, so none arrives
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids from the first group should land here. Any other value matches no case, leaves the
    // switch and returns null below.
    switch(internalId) {
      // Two variants. A device whose smallest width is at least 600dp, held in landscape, inflates
      // the layout-sw600dp-land copy and gets DrawerBinding7. Every other device, including that
      // tablet in portrait, falls back to the plain folder and gets DrawerBinding2.
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout-sw600dp-land/activity_authentication_0".equals(tag)) {
          return new DrawerBinding7(component, view);
        }
        if ("layout/activity_authentication_0".equals(tag)) {
          return new DrawerBinding2(component, view);
        }
        // Reached when the id belongs to this layout but the tag names no listed variant, for
        // example a qualified folder added to the resources without a check above. The message
        // quotes the received tag so the unmatched variant is easy to spot.
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      // Single variant. A qualified copy added later, for instance under layout-land, would carry
      // a tag this case rejects. It would need both a new check here and a key in
      // InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYBRANDLANDING: {
        if ("layout/activity_brand_landing_0".equals(tag)) {
          return new BrandLandingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_landing is invalid. Received: " + tag);
      }
      // Each call constructs a new binding around the given root view and component. Nothing here
      // caches it, so calling getDataBinder twice on one view yields two distinct objects.
      case  LAYOUT_ACTIVITYDEVSETTINGS: {
        if ("layout/activity_dev_settings_0".equals(tag)) {
          return new DebugSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_settings is invalid. Received: " + tag);
      }
      // Only the plain-folder tag is accepted. The tag must equal the literal exactly: stray
      // whitespace or a different suffix number also lands on the throw.
      case  LAYOUT_ACTIVITYDISCOVERY: {
        if ("layout/activity_discovery_0".equals(tag)) {
          return new DiscoveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovery is invalid. Received: " + tag);
      }
      // AppBarLayoutBindingImpl is what this layout gets. Binding class names in this switch do
      // not always echo their layout's name, so trace a layout through its case here rather than
      // by class name.
      case  LAYOUT_ACTIVITYFORK: {
        if ("layout/activity_fork_0".equals(tag)) {
          return new AppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fork is invalid. Received: " + tag);
      }
      // The plain folder gives DrawerCardBinding2 and layout-sw600dp-land gives ProvidersBinding2.
      // There is no layout-sw600dp copy, so a large tablet in portrait inflates the plain layout
      // and receives DrawerCardBinding2.
      case  LAYOUT_ACTIVITYHOWTOSIGNIN: {
        if ("layout/activity_how_to_sign_in_0".equals(tag)) {
          return new DrawerCardBinding2(component, view);
        }
        if ("layout-sw600dp-land/activity_how_to_sign_in_0".equals(tag)) {
          return new ProvidersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_to_sign_in is invalid. Received: " + tag);
      }
      // Single plain variant. The component is handed to the constructor exactly as the caller
      // supplied it; this method does not check it.
      case  LAYOUT_ACTIVITYNBCAUTHCREDITVOD: {
        if ("layout/activity_nbc_auth_credit_vod_0".equals(tag)) {
          return new DrawerContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nbc_auth_credit_vod is invalid. Received: " + tag);
      }
      // Three variants, tested plain, then sw600dp-land, then sw600dp. Each test is an exact
      // match, so the order carries no priority. A tablet in landscape carries only the
      // sw600dp-land tag and can only pass the second check. The same tablet in portrait carries
      // the sw600dp tag and gets DrawerBinding6.
      case  LAYOUT_ACTIVITYNBCAUTHFACEBOOKSIGNUP: {
        if ("layout/activity_nbc_auth_facebook_sign_up_0".equals(tag)) {
          return new DrawerLayoutBinding(component, view);
        }
        if ("layout-sw600dp-land/activity_nbc_auth_facebook_sign_up_0".equals(tag)) {
          return new ActivityNbcAuthFacebookSignUpSw600dpLandBinding(component, view);
        }
        if ("layout-sw600dp/activity_nbc_auth_facebook_sign_up_0".equals(tag)) {
          return new DrawerBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nbc_auth_facebook_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      // DrawerLayoutBinding3 is built here, and DrawerLayoutBinding in the three-variant case
      // above. They are separate imported classes, so keep each number with its own case when
      // editing.
      case  LAYOUT_ACTIVITYOUTOFCREDIT: {
        if ("layout/activity_out_of_credit_0".equals(tag)) {
          return new DrawerLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_out_of_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      // activity_settings_detail builds SettingsBinding, while activity_settings in the case above
      // builds ActivitySettingsBinding.
      case  LAYOUT_ACTIVITYSETTINGSDETAIL: {
        if ("layout/activity_settings_detail_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_detail is invalid. Received: " + tag);
      }
      // Built as SettingsDetailBinding2. SettingsDetailBinding3 and SettingsDetailBinding5 belong
      // to fragment_settings on sw600dp and to fragment_settings_detail, so the three numbered
      // classes each serve a different layout.
      case  LAYOUT_ACTIVITYSETTINGSWEBDETAIL: {
        if ("layout/activity_settings_web_detail_0".equals(tag)) {
          return new SettingsDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_web_detail is invalid. Received: " + tag);
      }
      // Like every case, this one is reached only after getDataBinder has confirmed that the tag
      // is non-null. A plain-folder tag is the only one accepted.
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new SplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      // The sw600dp checks come first here, while other cases test the plain folder first; either
      // order works because the strings are compared exactly. Worked case: a tablet with a 600dp
      // smallest width in portrait gets the layout-sw600dp tag and DrawerBinding4. The same tablet
      // rotated gets layout-sw600dp-land and DrawerToolbarBinding, and a phone gets
      // ActivityWeHelpBinding.
      case  LAYOUT_ACTIVITYWEHELP: {
        if ("layout-sw600dp/activity_we_help_0".equals(tag)) {
          return new DrawerBinding4(component, view);
        }
        if ("layout-sw600dp-land/activity_we_help_0".equals(tag)) {
          return new DrawerToolbarBinding(component, view);
        }
        if ("layout/activity_we_help_0".equals(tag)) {
          return new ActivityWeHelpBinding(component, view);
        }
        // A tag from a fourth folder, such as layout-land, would land here. Each new resource
        // variant needs its own check above and its own key in InnerLayoutIdLookup.
        throw new IllegalArgumentException("The tag for activity_we_help is invalid. Received: " + tag);
      }
      // Single variant built as WebViewBinding. fragment_live_web_view further down uses
      // WebViewContainerBinding instead.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHACTIVITY: {
        if ("layout/auth_activity_0".equals(tag)) {
          return new AuthActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHACTIVITYHEADER: {
        if ("layout/auth_activity_header_0".equals(tag)) {
          return new LogosMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_activity_header is invalid. Received: " + tag);
      }
      // auth_appbar yields HeroToolbarBinding. The auth_toolbar case further down yields
      // AuthToolbarBinding2, so the two toolbar-like auth layouts do not share a class.
      case  LAYOUT_AUTHAPPBAR: {
        if ("layout/auth_appbar_0".equals(tag)) {
          return new HeroToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_appbar is invalid. Received: " + tag);
      }
      // This case and the confirm-email cases that follow each accept one plain-folder tag and
      // build a different class. Each sign-in screen therefore keeps its own binding even where
      // the layouts are named alike.
      case  LAYOUT_AUTHAPPLECONFIRMEMAIL: {
        if ("layout/auth_apple_confirm_email_0".equals(tag)) {
          return new AuthAppleConfirmEmailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_apple_confirm_email is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHAPPLESIGNINCONFIRMEMAIL: {
        if ("layout/auth_apple_sign_in_confirm_email_0".equals(tag)) {
          return new AuthFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_apple_sign_in_confirm_email is invalid. Received: " + tag);
      }
      // Single variant built as AuthButtonLoadingContentBinding. It is a separate class from
      // AuthButtonBinding and AuthButtonBindingImpl, which other auth cases build.
      case  LAYOUT_AUTHBUTTONLOADINGCONTENT: {
        if ("layout/auth_button_loading_content_0".equals(tag)) {
          return new AuthButtonLoadingContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_button_loading_content is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHERRORSCENE: {
        if ("layout/auth_error_scene_0".equals(tag)) {
          return new AuthErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_error_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHFACEBOOKCONFIRMEMAIL: {
        if ("layout/auth_facebook_confirm_email_0".equals(tag)) {
          return new AuthSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_facebook_confirm_email is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHFACEBOOKSIGNINCONFIRMEMAIL: {
        if ("layout/auth_facebook_sign_in_confirm_email_0".equals(tag)) {
          return new AuthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_facebook_sign_in_confirm_email is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHGOOGLECONFIRMEMAIL: {
        if ("layout/auth_google_confirm_email_0".equals(tag)) {
          return new AuthSignInFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_google_confirm_email is invalid. Received: " + tag);
      }
      // Builds AuthButtonBindingImpl, while auth_sign_up_success_scene below builds
      // AuthButtonBinding. The two are distinct imported classes, each tied to its own layout.
      case  LAYOUT_AUTHGOOGLESIGNINCONFIRMEMAIL: {
        if ("layout/auth_google_sign_in_confirm_email_0".equals(tag)) {
          return new AuthButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_google_sign_in_confirm_email is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIGNINWITHEMAILSCENE: {
        if ("layout/auth_sign_in_with_email_scene_0".equals(tag)) {
          return new SignInFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_in_with_email_scene is invalid. Received: " + tag);
      }
      // auth_sign_up_frame builds AuthSignInBinding2. AuthSignInBinding, without the number,
      // belongs to one of the confirm-email layouts above.
      case  LAYOUT_AUTHSIGNUPFRAME: {
        if ("layout/auth_sign_up_frame_0".equals(tag)) {
          return new AuthSignInBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIGNUPSUCCESSSCENE: {
        if ("layout/auth_sign_up_success_scene_0".equals(tag)) {
          return new AuthButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_success_scene is invalid. Received: " + tag);
      }
      // auth_sign_up_with_email_frame builds SignUpBindingImpl, while the plain sign-up frame
      // above gets AuthSignInBinding2, so the two frames never share a binding.
      case  LAYOUT_AUTHSIGNUPWITHEMAILFRAME: {
        if ("layout/auth_sign_up_with_email_frame_0".equals(tag)) {
          return new SignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_with_email_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHTOOLBAR: {
        if ("layout/auth_toolbar_0".equals(tag)) {
          return new AuthToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHTVPROVIDERLINKEDSCENE: {
        if ("layout/auth_tv_provider_linked_scene_0".equals(tag)) {
          return new AuthFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_tv_provider_linked_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFBRANDINPACKAGEDIMOVERLAY: {
        if ("layout/bff_brand_in_package_dim_overlay_0".equals(tag)) {
          return new ViewVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_brand_in_package_dim_overlay is invalid. Received: " + tag);
      }
      // The layout-v21 folder applies on API level 21 and above. On those devices the root view
      // carries the layout-v21 tag and BffBrandSlideshowItemV21Binding is built. Older devices
      // fall back to the plain folder and BffBrandSlideshowItemBinding.
      case  LAYOUT_BFFBRANDSLIDESHOWITEM: {
        if ("layout-v21/bff_brand_slideshow_item_0".equals(tag)) {
          return new BffBrandSlideshowItemV21Binding(component, view);
        }
        if ("layout/bff_brand_slideshow_item_0".equals(tag)) {
          return new BffBrandSlideshowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_brand_slideshow_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFDESCRIPTIONSECTION: {
        if ("layout/bff_description_section_0".equals(tag)) {
          return new BffDescriptionSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_description_section is invalid. Received: " + tag);
      }
      // bff_error_data_view builds ErrorStateBinding, while live_error_view in the second builder
      // uses ErrorStateBinding2. The two error layouts get different classes.
      case  LAYOUT_BFFERRORDATAVIEW: {
        if ("layout/bff_error_data_view_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_error_data_view is invalid. Received: " + tag);
      }
      // bff_featured_appbar_image builds BffToolbarBinding, and bff_hero_appbar_slideshow, next,
      // builds CollapsingCarouselBinding. Each appbar layout has its own class.
      case  LAYOUT_BFFFEATUREDAPPBARIMAGE: {
        if ("layout/bff_featured_appbar_image_0".equals(tag)) {
          return new BffToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_featured_appbar_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFHEROAPPBARSLIDESHOW: {
        if ("layout/bff_hero_appbar_slideshow_0".equals(tag)) {
          return new CollapsingCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_hero_appbar_slideshow is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFLINKSELECTABLEGROUPSECTION: {
        if ("layout/bff_link_selectable_group_section_0".equals(tag)) {
          return new SelectableTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_link_selectable_group_section is invalid. Received: " + tag);
      }
      // bff_message_section builds TextRowBinding and has no qualified variant, so only its
      // plain-folder tag passes.
      case  LAYOUT_BFFMESSAGESECTION: {
        if ("layout/bff_message_section_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_message_section is invalid. Received: " + tag);
      }
      // The same API-level split as the slideshow item, tested in the opposite order. On API 21
      // and up the layout-v21 tag yields BffVideoTileBinding; otherwise VideoTileBinding7 is
      // built. The order is irrelevant because only one string can be equal.
      case  LAYOUT_BFFMOVIESECTIONVIDEOITEM: {
        if ("layout/bff_movie_section_video_item_0".equals(tag)) {
          return new VideoTileBinding7(component, view);
        }
        if ("layout-v21/bff_movie_section_video_item_0".equals(tag)) {
          return new BffVideoTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_movie_section_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFMOVIESMARTTILEVIDEOITEM: {
        if ("layout/bff_movie_smart_tile_video_item_0".equals(tag)) {
          return new BffMovieSmartTileVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_movie_smart_tile_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSECTION: {
        if ("layout/bff_section_0".equals(tag)) {
          return new SponsoredShelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section is invalid. Received: " + tag);
      }
      // Two API-level variants: BrandTileBinding5 for the plain folder and BrandTileBindingImpl2
      // for layout-v21. Several BrandTile classes exist, each tied to specific cases, so take care
      // to keep the right numbered class with each check.
      case  LAYOUT_BFFSECTIONONAIRENOWITEM: {
        if ("layout/bff_section_on_air_now_item_0".equals(tag)) {
          return new BrandTileBinding5(component, view);
        }
        if ("layout-v21/bff_section_on_air_now_item_0".equals(tag)) {
          return new BrandTileBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_on_air_now_item is invalid. Received: " + tag);
      }
      // bff_section_playlist_item builds PlaylistTileBinding. The preview and smart tile items
      // around it each build a class carrying their own layout's name.
      case  LAYOUT_BFFSECTIONPLAYLISTITEM: {
        if ("layout/bff_section_playlist_item_0".equals(tag)) {
          return new PlaylistTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_playlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSECTIONPREVIEWVIDEOITEM: {
        if ("layout/bff_section_preview_video_item_0".equals(tag)) {
          return new BffSectionPreviewVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_preview_video_item is invalid. Received: " + tag);
      }
      // The plain folder builds BffSectionSeriesItemBinding and layout-v21 builds
      // BrandTileBinding2. On an API 21 device only the second can match, since its root carries
      // the v21 tag.
      case  LAYOUT_BFFSECTIONSERIESITEM: {
        if ("layout/bff_section_series_item_0".equals(tag)) {
          return new BffSectionSeriesItemBinding(component, view);
        }
        if ("layout-v21/bff_section_series_item_0".equals(tag)) {
          return new BrandTileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_series_item is invalid. Received: " + tag);
      }
      // TileItemBinding below API 21 and VideoTileViewBinding from API 21 on. A root view from
      // either folder carries its own tag, so one device never sees both classes for this layout.
      case  LAYOUT_BFFSECTIONVIDEOITEM: {
        if ("layout/bff_section_video_item_0".equals(tag)) {
          return new TileItemBinding(component, view);
        }
        if ("layout-v21/bff_section_video_item_0".equals(tag)) {
          return new VideoTileViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_video_item is invalid. Received: " + tag);
      }
      // The v21 check comes first here. VideoStoryTileBindingImpl and VideoStoryTileBinding are
      // different classes, and discovery_item further down uses a third, VideoStoryTileBinding2.
      case  LAYOUT_BFFSECTIONVIDEOSTORYITEM: {
        if ("layout-v21/bff_section_video_story_item_0".equals(tag)) {
          return new VideoStoryTileBindingImpl(component, view);
        }
        if ("layout/bff_section_video_story_item_0".equals(tag)) {
          return new VideoStoryTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_video_story_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSELECTABLETABVIDEOITEM: {
        if ("layout/bff_selectable_tab_video_item_0".equals(tag)) {
          return new BffSelectableTabVideoItemBinding(component, view);
        }
        if ("layout-v21/bff_selectable_tab_video_item_0".equals(tag)) {
          return new BffSelectableTabVideoItemV21Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_selectable_tab_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSMARTTILEVIDEOITEM: {
        if ("layout/bff_smart_tile_video_item_0".equals(tag)) {
          return new BffSmartTileVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_smart_tile_video_item is invalid. Received: " + tag);
      }
      // This case mixes an API-level folder with a screen-size folder. On a device with a 600dp
      // smallest width in landscape, Android prefers layout-sw600dp-land over layout-v21 because
      // smallest width outranks platform version in qualifier precedence, so that device gets
      // BffTabsSelectableGroupSectionSw600dpLandBinding. The same device in portrait, or any
      // narrower device on API 21 or above, gets the V21 binding. Older devices get the plain one.
      case  LAYOUT_BFFTABSSELECTABLEGROUPSECTION: {
        if ("layout-v21/bff_tabs_selectable_group_section_0".equals(tag)) {
          return new BffTabsSelectableGroupSectionV21Binding(component, view);
        }
        if ("layout/bff_tabs_selectable_group_section_0".equals(tag)) {
          return new BffTabsSelectableGroupSectionBinding(component, view);
        }
        if ("layout-sw600dp-land/bff_tabs_selectable_group_section_0".equals(tag)) {
          return new BffTabsSelectableGroupSectionSw600dpLandBinding(component, view);
        }
        // Reached, for example, by a layout-sw600dp portrait tag, since this layout has no check
        // for that folder. Adding such a folder without a matching check would make its inflation
        // throw here.
        throw new IllegalArgumentException("The tag for bff_tabs_selectable_group_section is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFVIDEOLOCKVIEW: {
        if ("layout/bff_video_lock_view_0".equals(tag)) {
          return new LockedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_video_lock_view is invalid. Received: " + tag);
      }
      // brand_tile_logo_view builds BrandLogoBindingImpl. live_guide_row_header_item and
      // view_alternate_show_movie use BrandLogoBinding and BrandLogoBinding2 respectively.
      case  LAYOUT_BRANDTILELOGOVIEW: {
        if ("layout/brand_tile_logo_view_0".equals(tag)) {
          return new BrandLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_tile_logo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDTILELOGOVIEWCAROUSEL: {
        if ("layout/brand_tile_logo_view_carousel_0".equals(tag)) {
          return new LogoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_tile_logo_view_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDTILELOGOVIEWLARGE: {
        if ("layout/brand_tile_logo_view_large_0".equals(tag)) {
          return new BrandTileLogoViewLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_tile_logo_view_large is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDTOOLBARVIEW: {
        if ("layout/brand_toolbar_view_0".equals(tag)) {
          return new BrandToolbarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_toolbar_view is invalid. Received: " + tag);
      }
      // dialog_favorite_show_action builds ShowCardBinding, and dialog_popup, two cases on, builds
      // ButtonsBinding.
      case  LAYOUT_DIALOGFAVORITESHOWACTION: {
        if ("layout/dialog_favorite_show_action_0".equals(tag)) {
          return new ShowCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_show_action is invalid. Received: " + tag);
      }
      // The force-update dialog builds ForcedUpdateBindingImpl. A dialog inflated from another
      // module's layout never reaches here, because its R.layout id is missing from layoutIds and
      // getDataBinder returns null first.
      case  LAYOUT_DIALOGFORCEUPDATE: {
        if ("layout/dialog_force_update_0".equals(tag)) {
          return new ForcedUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUP: {
        if ("layout/dialog_popup_0".equals(tag)) {
          return new ButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERYITEM: {
        if ("layout/discovery_item_0".equals(tag)) {
          return new VideoStoryTileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_item is invalid. Received: " + tag);
      }
      // sw600dp first, then plain. There is no land copy, so a device at least 600dp wide in
      // either orientation matches layout-sw600dp and gets DynamicLeadCarouselItemSw600dpBinding.
      case  LAYOUT_DYNAMICLEADCAROUSELITEM: {
        if ("layout-sw600dp/dynamic_lead_carousel_item_0".equals(tag)) {
          return new DynamicLeadCarouselItemSw600dpBinding(component, view);
        }
        if ("layout/dynamic_lead_carousel_item_0".equals(tag)) {
          return new DynamicLeadCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICLEADCAROUSELLOCKEDBADGE: {
        if ("layout/dynamic_lead_carousel_locked_badge_0".equals(tag)) {
          return new LockImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_carousel_locked_badge is invalid. Received: " + tag);
      }
      // Three widths of the hero item: sw600dp-land for a large device in landscape, sw600dp for
      // the same device in portrait, and plain for anything narrower. Example: a tablet with a
      // 720dp smallest width rotated to landscape inflates the first copy and gets
      // LeadImageBinding.
      case  LAYOUT_DYNAMICLEADHEROIMAGEITEM: {
        if ("layout-sw600dp-land/dynamic_lead_hero_image_item_0".equals(tag)) {
          return new LeadImageBinding(component, view);
        }
        if ("layout-sw600dp/dynamic_lead_hero_image_item_0".equals(tag)) {
          return new DynamicLeadHeroImageItemSw600dpBinding(component, view);
        }
        if ("layout/dynamic_lead_hero_image_item_0".equals(tag)) {
          return new DynamicLeadHeroImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_hero_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ENDCARDFRAGMENT: {
        if ("layout/end_card_fragment_0".equals(tag)) {
          return new VideoPlayerEndBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for end_card_fragment is invalid. Received: " + tag);
      }
      // fragment_color_picker_dialog builds ActionListBinding, while settings_cc_color_picker_item
      // in the second builder uses SettingsCcColorPickerItemBinding.
      case  LAYOUT_FRAGMENTCOLORPICKERDIALOG: {
        if ("layout/fragment_color_picker_dialog_0".equals(tag)) {
          return new ActionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGNBC: {
        if ("layout/fragment_dialog_nbc_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_nbc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATUREDCAROUSELITEM: {
        if ("layout/fragment_featured_carousel_item_0".equals(tag)) {
          return new SlideCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_featured_carousel_item is invalid. Received: " + tag);
      }
      // layout-sw600dp-land gives VideoForkBinding and the plain folder gives
      // VideoForkScreenBinding. A tablet in portrait has no sw600dp copy to match, so it gets
      // VideoForkScreenBinding.
      case  LAYOUT_FRAGMENTFORKAUTH: {
        if ("layout-sw600dp-land/fragment_fork_auth_0".equals(tag)) {
          return new VideoForkBinding(component, view);
        }
        if ("layout/fragment_fork_auth_0".equals(tag)) {
          return new VideoForkScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fork_auth is invalid. Received: " + tag);
      }
      // Builds ScheduleBindingImpl. fragment_schedule_list and view_schedule_item use
      // ScheduleDayBinding and ScheduleItemBinding, so the three schedule layouts each have their
      // own class.
      case  LAYOUT_FRAGMENTLIVESCHEDULE: {
        if ("layout/fragment_live_schedule_0".equals(tag)) {
          return new ScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_schedule is invalid. Received: " + tag);
      }
      // fragment_live_web_view builds WebViewContainerBinding and fragment_sign_in_web_view builds
      // FragmentSignInWebViewBinding. The web view layouts share no class.
      case  LAYOUT_FRAGMENTLIVEWEBVIEW: {
        if ("layout/fragment_live_web_view_0".equals(tag)) {
          return new WebViewContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_web_view is invalid. Received: " + tag);
      }
      // The plain folder is tested first, but a tablet never carries the plain tag.
      // MvpdAuthBinding is therefore built only on devices narrower than 600dp, and wider devices
      // get FragmentMvpdForkSw600dpLandBinding or FragmentMvpdForkSw600dpBinding depending on
      // orientation.
      case  LAYOUT_FRAGMENTMVPDFORK: {
        if ("layout/fragment_mvpd_fork_0".equals(tag)) {
          return new MvpdAuthBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_mvpd_fork_0".equals(tag)) {
          return new FragmentMvpdForkSw600dpLandBinding(component, view);
        }
        if ("layout-sw600dp/fragment_mvpd_fork_0".equals(tag)) {
          return new FragmentMvpdForkSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mvpd_fork is invalid. Received: " + tag);
      }
      // Three variants: the plain-folder binding, CreditEpisodeBinding for sw600dp-land, and
      // CreditsBinding for sw600dp. A tablet in portrait therefore gets CreditsBinding.
      case  LAYOUT_FRAGMENTNBCAUTHCREDITCONFIRMATION: {
        if ("layout/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
          return new FragmentNbcAuthCreditConfirmationBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
          return new CreditEpisodeBinding(component, view);
        }
        if ("layout-sw600dp/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
          return new CreditsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nbc_auth_credit_confirmation is invalid. Received: " + tag);
      }
      // Only two variants, plain and sw600dp-land. A tablet in portrait has no sw600dp copy to
      // match, so it inflates the plain layout and gets the plain-folder binding. Only in
      // landscape does it get OutOfCreditBinding.
      case  LAYOUT_FRAGMENTNBCAUTHOUTOFCREDITS: {
        if ("layout/fragment_nbc_auth_out_of_credits_0".equals(tag)) {
          return new FragmentNbcAuthOutOfCreditsBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_nbc_auth_out_of_credits_0".equals(tag)) {
          return new OutOfCreditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nbc_auth_out_of_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKS: {
        if ("layout/fragment_networks_0".equals(tag)) {
          return new NetworksBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_networks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOPROVIDERMARKETING: {
        if ("layout/fragment_no_provider_marketing_0".equals(tag)) {
          return new IdentityLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_provider_marketing is invalid. Received: " + tag);
      }
      // sw600dp gives ProvidersBinding, sw600dp-land gives FragmentProvidersSw600dpLandBinding and
      // plain gives ProvidersLayoutBindingImpl. activity_how_to_sign_in above uses yet another
      // class, ProvidersBinding2, for its landscape tablet copy.
      case  LAYOUT_FRAGMENTPROVIDERS: {
        if ("layout-sw600dp/fragment_providers_0".equals(tag)) {
          return new ProvidersBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_providers_0".equals(tag)) {
          return new FragmentProvidersSw600dpLandBinding(component, view);
        }
        if ("layout/fragment_providers_0".equals(tag)) {
          return new ProvidersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_providers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULELIST: {
        if ("layout/fragment_schedule_list_0".equals(tag)) {
          return new ScheduleDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // There is no land variant, so a tablet in either orientation matches layout-sw600dp and
      // gets SettingsDetailBinding3. Narrower devices get SettingsListBinding.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout-sw600dp/fragment_settings_0".equals(tag)) {
          return new SettingsDetailBinding3(component, view);
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSDETAIL: {
        if ("layout/fragment_settings_detail_0".equals(tag)) {
          return new SettingsDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_detail is invalid. Received: " + tag);
      }
      // fragment_settings_detail_config builds SettingsPlaybackBinding, while
      // settings_playback_detail in the second builder builds SettingsPlaybackDetailBinding.
      case  LAYOUT_FRAGMENTSETTINGSDETAILCONFIG: {
        if ("layout/fragment_settings_detail_config_0".equals(tag)) {
          return new SettingsPlaybackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_detail_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNINWEBVIEW: {
        if ("layout/fragment_sign_in_web_view_0".equals(tag)) {
          return new FragmentSignInWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAILS: {
        if ("layout/fragment_video_details_0".equals(tag)) {
          return new VideoInfoBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
      }
      // fragment_video_player builds VideoPlayerBindingImpl. view_video_player_controls and
      // view_video_ad in the third builder use VideoPlayerControlsBinding and
      // VideoPlayerControlsBindingImpl, so keep the three apart when editing.
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYERCHROMECAST: {
        if ("layout/fragment_video_player_chromecast_0".equals(tag)) {
          return new VideoControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player_chromecast is invalid. Received: " + tag);
      }
      // fragment_we_help builds ScrollSignInBinding from a single plain variant, unlike the
      // three-variant activity_we_help case above.
      case  LAYOUT_FRAGMENTWEHELP: {
        if ("layout/fragment_we_help_0".equals(tag)) {
          return new ScrollSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_we_help is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      // identity_success_fragment yields SuccessImageBinding. In the second builder,
      // mvpd_success_fragment yields SuccessImageBinding2 and onboarding_success_fragment yields
      // SuccessBinding.
      case  LAYOUT_IDENTITYSUCCESSFRAGMENT: {
        if ("layout/identity_success_fragment_0".equals(tag)) {
          return new SuccessImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for identity_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEFRAGMENT: {
        if ("layout/language_fragment_0".equals(tag)) {
          return new LanguageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTAPPVERSIONSETTINGS: {
        if ("layout/list_app_version_settings_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_app_version_settings is invalid. Received: " + tag);
      }
      // list_divider_settings builds SimpleLayoutBindingImpl, while list_app_version_settings
      // above builds SingleTextBinding.
      case  LAYOUT_LISTDIVIDERSETTINGS: {
        if ("layout/list_divider_settings_0".equals(tag)) {
          return new SimpleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_divider_settings is invalid. Received: " + tag);
      }
      // list_item_networks and list_item_networks_homepage build BrandTileBinding3 and
      // BrandTileBinding4. shows_networks_list_item in the second builder builds
      // BrandTileBinding6.
      case  LAYOUT_LISTITEMNETWORKS: {
        if ("layout/list_item_networks_0".equals(tag)) {
          return new BrandTileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_networks is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNETWORKSHOMEPAGE: {
        if ("layout/list_item_networks_homepage_0".equals(tag)) {
          return new BrandTileBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_networks_homepage is invalid. Received: " + tag);
      }
      // list_item_onboarding_category builds CategoryItemBinding, while shows_categories_list_item
      // in the second builder builds ShowsCategoriesListItemBinding.
      case  LAYOUT_LISTITEMONBOARDINGCATEGORY: {
        if ("layout/list_item_onboarding_category_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGS: {
        if ("layout/list_item_settings_0".equals(tag)) {
          return new SettingsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings is invalid. Received: " + tag);
      }
      // Three variants: TitleButtonsBinding for devices under 600dp, ShowPairBindingImpl for a
      // tablet in landscape, and ListItemSettingsHeaderSw600dpBinding for a tablet in portrait.
      case  LAYOUT_LISTITEMSETTINGSHEADER: {
        if ("layout/list_item_settings_header_0".equals(tag)) {
          return new TitleButtonsBinding(component, view);
        }
        if ("layout-sw600dp-land/list_item_settings_header_0".equals(tag)) {
          return new ShowPairBindingImpl(component, view);
        }
        if ("layout-sw600dp/list_item_settings_header_0".equals(tag)) {
          return new ListItemSettingsHeaderSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_header is invalid. Received: " + tag);
      }
      // Id 100, the last case this method handles. A tag mismatch here throws like in every other
      // case; it does not fall through to another builder.
      case  LAYOUT_LISTITEMTYPEADAPTERMISSINGERROR: {
        if ("layout/list_item_type_adapter_missing_error_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_type_adapter_missing_error is invalid. Received: " + tag);
      }
    }
    // Reached only when an id outside this method's cases arrives, which happens if the case group
    // in getDataBinder and this switch disagree. The caller then returns that null.
    return null;
  }

  /**
   * Uses the same matching scheme as internalGetViewDataBinding, for ids 101 to 150. Most layouts
   * here have one variant. The exceptions use layout-land, layout-sw600dp or layout-v21 folders,
   * and each variant builds its own class. An id outside this range leaves the switch and returns
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id is the internal one from layoutIds, never a raw R.layout value; passing the latter
    // would match no case.
    switch(internalId) {
      // Id 101 opens this method's range. Like all single-variant cases, only the plain-folder tag
      // is accepted.
      case  LAYOUT_LIVEERRORVIEW: {
        if ("layout/live_error_view_0".equals(tag)) {
          return new ErrorStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for live_error_view is invalid. Received: " + tag);
      }
      // live_guide_column_header_item builds TextBindingImpl, a class that no other case in this
      // mapper uses.
      case  LAYOUT_LIVEGUIDECOLUMNHEADERITEM: {
        if ("layout/live_guide_column_header_item_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_column_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGUIDELISTINGITEM: {
        if ("layout/live_guide_listing_item_0".equals(tag)) {
          return new ProgramInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_listing_item is invalid. Received: " + tag);
      }
      // live_guide_on_now_progress builds LiveGuideOnNowProgressBinding. Like the other live guide
      // layouts, it has only the plain folder.
      case  LAYOUT_LIVEGUIDEONNOWPROGRESS: {
        if ("layout/live_guide_on_now_progress_0".equals(tag)) {
          return new LiveGuideOnNowProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_on_now_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGUIDEROWHEADERITEM: {
        if ("layout/live_guide_row_header_item_0".equals(tag)) {
          return new BrandLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_row_header_item is invalid. Received: " + tag);
      }
      // live_loading_view builds LivePlayerBindingImpl, and live_player_fragment, two cases on,
      // builds LivePlayerBindingImpl2. The two live layouts get different classes despite the
      // shared name stem.
      case  LAYOUT_LIVELOADINGVIEW: {
        if ("layout/live_loading_view_0".equals(tag)) {
          return new LivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPLAYERCONTROLS: {
        if ("layout/live_player_controls_0".equals(tag)) {
          return new LivePlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_player_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPLAYERFRAGMENT: {
        if ("layout/live_player_fragment_0".equals(tag)) {
          return new LivePlayerBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for live_player_fragment is invalid. Received: " + tag);
      }
      // main_activity builds MainContentBinding. Being a top-level screen layout changes nothing
      // here: it is matched by tag exactly like a list item.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      // movie_details_activity builds ShowDetailsBinding4, while show_details_activity further
      // down builds ShowDetailsBinding3 or ShowDetailsBinding2 depending on screen width.
      case  LAYOUT_MOVIEDETAILSACTIVITY: {
        if ("layout/movie_details_activity_0".equals(tag)) {
          return new ShowDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for movie_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MVPDSUCCESSFRAGMENT: {
        if ("layout/mvpd_success_fragment_0".equals(tag)) {
          return new SuccessImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for mvpd_success_fragment is invalid. Received: " + tag);
      }
      // This layout has no sw600dp copy, so layout-land applies to any device in landscape,
      // whatever its width. A phone rotated sideways therefore gets NetworkNotIncludedBinding, and
      // any portrait device gets NetworkNotIncludedBindingImpl.
      case  LAYOUT_NETWORKNOTINCLUDEDACTIVITY: {
        if ("layout/network_not_included_activity_0".equals(tag)) {
          return new NetworkNotIncludedBindingImpl(component, view);
        }
        if ("layout-land/network_not_included_activity_0".equals(tag)) {
          return new NetworkNotIncludedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for network_not_included_activity is invalid. Received: " + tag);
      }
      // The onboarding layouts from here to the success fragment each accept only their
      // plain-folder tag. Their classes are numbered or suffixed forms of one stem, so match them
      // by case, not by name.
      case  LAYOUT_ONBOARDINGCATEGORIESFRAGMENT: {
        if ("layout/onboarding_categories_fragment_0".equals(tag)) {
          return new OnboardingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_categories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCATEGORIESFRAGMENTSCROLLUP: {
        if ("layout/onboarding_categories_fragment_scroll_up_0".equals(tag)) {
          return new OnboardingBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_categories_fragment_scroll_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGEXITFRAGMENT: {
        if ("layout/onboarding_exit_fragment_0".equals(tag)) {
          return new OnboardingBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_exit_fragment is invalid. Received: " + tag);
      }
      // onboarding_favorite_series_item builds BrandTileBinding, the unnumbered member of the
      // BrandTile family.
      case  LAYOUT_ONBOARDINGFAVORITESERIESITEM: {
        if ("layout/onboarding_favorite_series_item_0".equals(tag)) {
          return new BrandTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_favorite_series_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGFAVORITESFRAGMENT: {
        if ("layout/onboarding_favorites_fragment_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_favorites_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGFAVORITESFRAGMENTSCROLLUP: {
        if ("layout/onboarding_favorites_fragment_scroll_up_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_favorites_fragment_scroll_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGIDENTITYFRAGMENT: {
        if ("layout/onboarding_identity_fragment_0".equals(tag)) {
          return new OnboardingBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_identity_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGMVPDFRAGMENT: {
        if ("layout/onboarding_mvpd_fragment_0".equals(tag)) {
          return new OnboardingBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_mvpd_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSUCCESSFRAGMENT: {
        if ("layout/onboarding_success_fragment_0".equals(tag)) {
          return new SuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_success_fragment is invalid. Received: " + tag);
      }
      // sw600dp is tested before plain. A device at least 600dp wide, in either orientation, gets
      // OutOfPackageBinding2, and narrower devices get OutOfPackageBinding.
      case  LAYOUT_OUTOFPACKAGENBCAUTH: {
        if ("layout-sw600dp/out_of_package_nbc_auth_0".equals(tag)) {
          return new OutOfPackageBinding2(component, view);
        }
        if ("layout/out_of_package_nbc_auth_0".equals(tag)) {
          return new OutOfPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_nbc_auth is invalid. Received: " + tag);
      }
      // The same width split, with the plain test first: OutOfPackageNoCreditsBinding2 under 600dp
      // and OutOfPackageNoCreditsSw600dpBinding at or above it.
      case  LAYOUT_OUTOFPACKAGENOCREDITS: {
        if ("layout/out_of_package_no_credits_0".equals(tag)) {
          return new OutOfPackageNoCreditsBinding2(component, view);
        }
        if ("layout-sw600dp/out_of_package_no_credits_0".equals(tag)) {
          return new OutOfPackageNoCreditsSw600dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_no_credits is invalid. Received: " + tag);
      }
      // out_of_package_toolbar builds ToolbarBinding3. ToolbarBinding and ToolbarViewBinding
      // belong to view_webview_toolbar and toolbar_view.
      case  LAYOUT_OUTOFPACKAGETOOLBAR: {
        if ("layout/out_of_package_toolbar_0".equals(tag)) {
          return new ToolbarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_toolbar is invalid. Received: " + tag);
      }
      // The plain folder gives OutOfPackageBinding3 and sw600dp gives
      // OutOfPackageUseCreditBinding2. The numbering of the OutOfPackageBinding classes across
      // these cases does not follow screen width, so check each pairing here.
      case  LAYOUT_OUTOFPACKAGEUSECREDIT: {
        if ("layout/out_of_package_use_credit_0".equals(tag)) {
          return new OutOfPackageBinding3(component, view);
        }
        if ("layout-sw600dp/out_of_package_use_credit_0".equals(tag)) {
          return new OutOfPackageUseCreditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_use_credit is invalid. Received: " + tag);
      }
      // The closed-caption settings layouts from here through settings_closed_captions_detail each
      // have one plain-folder variant and one class apiece.
      case  LAYOUT_SETTINGSCCCOLORPICKERITEM: {
        if ("layout/settings_cc_color_picker_item_0".equals(tag)) {
          return new SettingsCcColorPickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_color_picker_item is invalid. Received: " + tag);
      }
      // settings_cc_row_color builds ToggleBinding and settings_cc_row_selector builds
      // FontOptionsBinding. The font-size selector, next, has its own FontSizeBinding.
      case  LAYOUT_SETTINGSCCROWCOLOR: {
        if ("layout/settings_cc_row_color_0".equals(tag)) {
          return new ToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_row_color is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCCROWSELECTOR: {
        if ("layout/settings_cc_row_selector_0".equals(tag)) {
          return new FontOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_row_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCCROWSELECTORFONTSIZE: {
        if ("layout/settings_cc_row_selector_font_size_0".equals(tag)) {
          return new FontSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_row_selector_font_size is invalid. Received: " + tag);
      }
      // settings_cc_seekbar builds CaptionOpacityBinding. The tag alone decides the class, so this
      // layout gets it wherever it is inflated.
      case  LAYOUT_SETTINGSCCSEEKBAR: {
        if ("layout/settings_cc_seekbar_0".equals(tag)) {
          return new CaptionOpacityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_seekbar is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCLOSEDCAPTIONSDETAIL: {
        if ("layout/settings_closed_captions_detail_0".equals(tag)) {
          return new CcSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_closed_captions_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSPLAYBACKDETAIL: {
        if ("layout/settings_playback_detail_0".equals(tag)) {
          return new SettingsPlaybackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_playback_detail is invalid. Received: " + tag);
      }
      // sw600dp is tested first. A device at least 600dp wide gets ShowDetailsBinding3 in either
      // orientation; other devices get ShowDetailsBinding2.
      case  LAYOUT_SHOWDETAILSACTIVITY: {
        if ("layout-sw600dp/show_details_activity_0".equals(tag)) {
          return new ShowDetailsBinding3(component, view);
        }
        if ("layout/show_details_activity_0".equals(tag)) {
          return new ShowDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for show_details_activity is invalid. Received: " + tag);
      }
      // show_details_episodes_container builds LinearItemBinding, and its single variant is the
      // plain folder.
      case  LAYOUT_SHOWDETAILSEPISODESCONTAINER: {
        if ("layout/show_details_episodes_container_0".equals(tag)) {
          return new LinearItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for show_details_episodes_container is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSCATEGORIESLISTITEM: {
        if ("layout/shows_categories_list_item_0".equals(tag)) {
          return new ShowsCategoriesListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_categories_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSFRAGMENT: {
        if ("layout/shows_fragment_0".equals(tag)) {
          return new AllShowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSNETWORKSLISTITEM: {
        if ("layout/shows_networks_list_item_0".equals(tag)) {
          return new BrandTileBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_networks_list_item is invalid. Received: " + tag);
      }
      // shows_tab_fragment builds BffBinding2, while view_shows in the third builder builds
      // BffTabsBinding2.
      case  LAYOUT_SHOWSTABFRAGMENT: {
        if ("layout/shows_tab_fragment_0".equals(tag)) {
          return new BffBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_tab_fragment is invalid. Received: " + tag);
      }
      // layout-v21 swaps in TabLayoutBinding from API 21 onward. Older devices get
      // SlidingTabLayoutBindingImpl.
      case  LAYOUT_SLIDINGTABLAYOUT: {
        if ("layout/sliding_tab_layout_0".equals(tag)) {
          return new SlidingTabLayoutBindingImpl(component, view);
        }
        if ("layout-v21/sliding_tab_layout_0".equals(tag)) {
          return new TabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sliding_tab_layout is invalid. Received: " + tag);
      }
      // The same API-level split, with v21 tested first: TabLayoutBinding3 from API 21 and
      // TabLayoutBinding2 below it. The sliding and styled tab layouts never share a TabLayout
      // class.
      case  LAYOUT_STYLEDTABLAYOUT: {
        if ("layout-v21/styled_tab_layout_0".equals(tag)) {
          return new TabLayoutBinding3(component, view);
        }
        if ("layout/styled_tab_layout_0".equals(tag)) {
          return new TabLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for styled_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARVIEW: {
        if ("layout/toolbar_view_0".equals(tag)) {
          return new ToolbarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_view is invalid. Received: " + tag);
      }
      // The view_alternate cases that follow come as base and _focused layouts. Each is a separate
      // layout id with one variant and its own class.
      case  LAYOUT_VIEWALTERNATECLIP: {
        if ("layout/view_alternate_clip_0".equals(tag)) {
          return new ContentTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALTERNATECLIPFOCUSED: {
        if ("layout/view_alternate_clip_focused_0".equals(tag)) {
          return new TileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_clip_focused is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALTERNATEEPISODE: {
        if ("layout/view_alternate_episode_0".equals(tag)) {
          return new MediaTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALTERNATEEPISODEFOCUSED: {
        if ("layout/view_alternate_episode_focused_0".equals(tag)) {
          return new ShowProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_episode_focused is invalid. Received: " + tag);
      }
      // view_alternate_movie builds ContentTileBinding, while view_alternate_clip builds
      // ContentTileBindingImpl. The two ContentTile classes are distinct imports.
      case  LAYOUT_VIEWALTERNATEMOVIE: {
        if ("layout/view_alternate_movie_0".equals(tag)) {
          return new ContentTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALTERNATEMOVIEFOCUSED: {
        if ("layout/view_alternate_movie_focused_0".equals(tag)) {
          return new ViewAlternateMovieFocusedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_movie_focused is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALTERNATESHOWMOVIE: {
        if ("layout/view_alternate_show_movie_0".equals(tag)) {
          return new BrandLogoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_show_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALTERNATESHOWMOVIEFOCUSED: {
        if ("layout/view_alternate_show_movie_focused_0".equals(tag)) {
          return new ViewAlternateShowMovieFocusedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alternate_show_movie_focused is invalid. Received: " + tag);
      }
      // Id 150, the last case here. The next id, 151, is handled by internalGetViewDataBinding3
      // through the default branch of getDataBinder.
      case  LAYOUT_VIEWAUTHTAB: {
        if ("layout/view_auth_tab_0".equals(tag)) {
          return new ViewAuthTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auth_tab is invalid. Received: " + tag);
      }
    }
    // Returned for ids outside 101 to 150, which getDataBinder does not route here.
    return null;
  }

  /**
   * The last builder, for ids 151 to 212, reached through the default branch of getDataBinder
   * rather than an explicit case list. Besides layout-v21 and layout-sw600dp variants, it holds
   * the only layout-sw600dp-port tag and several search result layouts with three width variants.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Any positive id not named in the two earlier groups arrives here. One that also has no case
    // below returns null.
    switch(internalId) {
      // Only the layout-v21 tag is accepted, matching InnerLayoutIdLookup, which also holds only
      // that key for this layout. A root view carrying any other tag, including the plain-folder
      // form, reaches the throw.
      case  LAYOUT_VIEWBACKTOSTART: {
        if ("layout-v21/view_back_to_start_0".equals(tag)) {
          return new BackButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_back_to_start is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCAROUSELINFOPANEL: {
        if ("layout/view_carousel_info_panel_0".equals(tag)) {
          return new SlideTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_carousel_info_panel is invalid. Received: " + tag);
      }
      // view_credit_episode_item builds VideoTileBinding2. The VideoTile family is spread over
      // several layouts, with one numbered class per case or variant.
      case  LAYOUT_VIEWCREDITEPISODEITEM: {
        if ("layout/view_credit_episode_item_0".equals(tag)) {
          return new VideoTileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_credit_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMTOOLBAR: {
        if ("layout/view_custom_toolbar_0".equals(tag)) {
          return new ViewCustomToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_toolbar is invalid. Received: " + tag);
      }
      // view_data_load_error builds ErrorBindingImpl, a third error class besides
      // ErrorStateBinding and ErrorStateBinding2.
      case  LAYOUT_VIEWDATALOADERROR: {
        if ("layout/view_data_load_error_0".equals(tag)) {
          return new ErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_data_load_error is invalid. Received: " + tag);
      }
      // The plain folder builds VideoBinding4 and layout-v21 builds
      // ViewEditorialCategoryListClipsV21Binding. Which one a device gets depends only on its API
      // level.
      case  LAYOUT_VIEWEDITORIALCATEGORYLISTCLIPS: {
        if ("layout/view_editorial_category_list_clips_0".equals(tag)) {
          return new VideoBinding4(component, view);
        }
        if ("layout-v21/view_editorial_category_list_clips_0".equals(tag)) {
          return new ViewEditorialCategoryListClipsV21Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editorial_category_list_clips is invalid. Received: " + tag);
      }
      // layout-v21 gives ShowCardBinding2 and the plain folder gives ShowTileBinding.
      // ShowCardBinding, without a number, belongs to dialog_favorite_show_action.
      case  LAYOUT_VIEWEDITORIALSHELFLISTSHOW: {
        if ("layout-v21/view_editorial_shelf_list_show_0".equals(tag)) {
          return new ShowCardBinding2(component, view);
        }
        if ("layout/view_editorial_shelf_list_show_0".equals(tag)) {
          return new ShowTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editorial_shelf_list_show is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEPISODEINFOPANEL: {
        if ("layout/view_episode_info_panel_0".equals(tag)) {
          return new VideoItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_episode_info_panel is invalid. Received: " + tag);
      }
      // view_featured_carousel builds CarouselBinding4, while view_hero_image_carousel below
      // builds CarouselViewBinding or CarouselBinding depending on width.
      case  LAYOUT_VIEWFEATUREDCAROUSEL: {
        if ("layout/view_featured_carousel_0".equals(tag)) {
          return new CarouselBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_featured_carousel is invalid. Received: " + tag);
      }
      // view_flag_item_container builds VideoProgressBinding, which is distinct from the
      // VideoProgressBindingImpl and VideoProgressBinding3 built for view_video_progress.
      case  LAYOUT_VIEWFLAGITEMCONTAINER: {
        if ("layout/view_flag_item_container_0".equals(tag)) {
          return new VideoProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flag_item_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFORKEPISODE: {
        if ("layout/view_fork_episode_0".equals(tag)) {
          return new ViewForkEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fork_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFORKSCREENVARIANTPROFILE: {
        if ("layout/view_fork_screen_variant_profile_0".equals(tag)) {
          return new ViewForkScreenVariantProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fork_screen_variant_profile is invalid. Received: " + tag);
      }
      // Plain is tested first, then sw600dp. A device at least 600dp wide, in either orientation,
      // gets CarouselBinding, and narrower ones get CarouselViewBinding.
      case  LAYOUT_VIEWHEROIMAGECAROUSEL: {
        if ("layout/view_hero_image_carousel_0".equals(tag)) {
          return new CarouselViewBinding(component, view);
        }
        if ("layout-sw600dp/view_hero_image_carousel_0".equals(tag)) {
          return new CarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hero_image_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEEPISODEINFOPANEL: {
        if ("layout/view_home_episode_info_panel_0".equals(tag)) {
          return new VideoInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_episode_info_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEVIDEOCTA: {
        if ("layout/view_live_video_cta_0".equals(tag)) {
          return new LiveVideoCtaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_video_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELSYMBOLGENERATOR: {
        if ("layout/view_model_symbol_generator_0".equals(tag)) {
          return new FrameSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_model_symbol_generator is invalid. Received: " + tag);
      }
      // The plain folder gives VideoTileBinding3 and layout-v21 gives VideoTileBinding5. Example:
      // a device on API 30 inflates the v21 copy, its root carries the layout-v21 tag, and the
      // second check builds VideoTileBinding5.
      case  LAYOUT_VIEWMOREEPISODESITEM: {
        if ("layout/view_more_episodes_item_0".equals(tag)) {
          return new VideoTileBinding3(component, view);
        }
        if ("layout-v21/view_more_episodes_item_0".equals(tag)) {
          return new VideoTileBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_episodes_item is invalid. Received: " + tag);
      }
      // view_out_of_credit_episode builds VideoCardBinding3. The other VideoCard numbers go to the
      // show-detail editorial video, clip and episode layouts.
      case  LAYOUT_VIEWOUTOFCREDITEPISODE: {
        if ("layout/view_out_of_credit_episode_0".equals(tag)) {
          return new VideoCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_out_of_credit_episode is invalid. Received: " + tag);
      }
      // view_progress_watched builds ProgressBarBinding, while view_shows_item_progressbar builds
      // LoadingButtonLayoutBinding.
      case  LAYOUT_VIEWPROGRESSWATCHED: {
        if ("layout/view_progress_watched_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_watched is invalid. Received: " + tag);
      }
      // view_provider_item and view_provider_prefered_item build ProviderItemBinding and
      // ProviderItemBinding2, and the header case between them builds AuthProviderBinding.
      case  LAYOUT_VIEWPROVIDERITEM: {
        if ("layout/view_provider_item_0".equals(tag)) {
          return new ProviderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROVIDERITEMHEADER: {
        if ("layout/view_provider_item_header_0".equals(tag)) {
          return new AuthProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROVIDERPREFEREDITEM: {
        if ("layout/view_provider_prefered_item_0".equals(tag)) {
          return new ProviderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_prefered_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULEITEM: {
        if ("layout/view_schedule_item_0".equals(tag)) {
          return new ScheduleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCREENLOADER: {
        if ("layout/view_screen_loader_0".equals(tag)) {
          return new ViewScreenLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screen_loader is invalid. Received: " + tag);
      }
      // The search default item and header build SearchItemBindingImpl and SearchBindingImpl,
      // while view_search_list_header builds SearchResultsBinding.
      case  LAYOUT_VIEWSEARCHDEFAULTCOLLECTIONITEM: {
        if ("layout/view_search_default_collection_item_0".equals(tag)) {
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_default_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHDEFAULTLISTHEADER: {
        if ("layout/view_search_default_list_header_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_default_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHLISTHEADER: {
        if ("layout/view_search_list_header_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_list_header is invalid. Received: " + tag);
      }
      // sw600dp is checked first. Devices at least 600dp wide get
      // ViewSearchResultClipSw600dpBinding in either orientation, and narrower ones get
      // ViewSearchResultClipBinding.
      case  LAYOUT_VIEWSEARCHRESULTCLIP: {
        if ("layout-sw600dp/view_search_result_clip_0".equals(tag)) {
          return new ViewSearchResultClipSw600dpBinding(component, view);
        }
        if ("layout/view_search_result_clip_0".equals(tag)) {
          return new ViewSearchResultClipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_clip is invalid. Received: " + tag);
      }
      // The same width split as the clip case: the Sw600dp class for wide devices and the plain
      // one otherwise. A 600dp smallest width is enough; a 599dp device falls to the plain folder.
      case  LAYOUT_VIEWSEARCHRESULTEPISODE: {
        if ("layout-sw600dp/view_search_result_episode_0".equals(tag)) {
          return new ViewSearchResultEpisodeSw600dpBinding(component, view);
        }
        if ("layout/view_search_result_episode_0".equals(tag)) {
          return new ViewSearchResultEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_episode is invalid. Received: " + tag);
      }
      // A width split again, but here the class names carry no width hint: SearchResultBinding2
      // for sw600dp and SearchHitBinding2 for narrower devices.
      case  LAYOUT_VIEWSEARCHRESULTSHOWEMPTY: {
        if ("layout-sw600dp/view_search_result_show_empty_0".equals(tag)) {
          return new SearchResultBinding2(component, view);
        }
        if ("layout/view_search_result_show_empty_0".equals(tag)) {
          return new SearchHitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_empty is invalid. Received: " + tag);
      }
      // view_search_result_show_lockup_clip, singular, has one variant and builds
      // SearchEpisodeTileBinding. The plural _clips layout below has three.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIP: {
        if ("layout/view_search_result_show_lockup_clip_0".equals(tag)) {
          return new SearchEpisodeTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_clip is invalid. Received: " + tag);
      }
      // Three variants, tested sw600dp, plain, then sw600dp-land. A tablet in landscape carries
      // only the sw600dp-land tag, so although that check comes last it gets SearchResultBinding5.
      // The same tablet in portrait gets SearchResultShowBinding, and a phone gets
      // SearchResultBinding4.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIPS: {
        if ("layout-sw600dp/view_search_result_show_lockup_clips_0".equals(tag)) {
          return new SearchResultShowBinding(component, view);
        }
        if ("layout/view_search_result_show_lockup_clips_0".equals(tag)) {
          return new SearchResultBinding4(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_show_lockup_clips_0".equals(tag)) {
          return new SearchResultBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_clips is invalid. Received: " + tag);
      }
      // The singular lockup episode layout has one variant, unlike the plural lockup episodes
      // layout that follows.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODE: {
        if ("layout/view_search_result_show_lockup_episode_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_episode is invalid. Received: " + tag);
      }
      // Tablet portrait gets the Sw600dp class, tablet landscape the Sw600dpLand class, and
      // anything under 600dp the plain ViewSearchResultShowLockupEpisodesBinding.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODES: {
        if ("layout-sw600dp/view_search_result_show_lockup_episodes_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodesSw600dpBinding(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_show_lockup_episodes_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodesSw600dpLandBinding(component, view);
        }
        if ("layout/view_search_result_show_lockup_episodes_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_episodes is invalid. Received: " + tag);
      }
      // sw600dp gives BrandTileBindingImpl, which no other case builds, and the plain folder gives
      // SearchResultTileBinding.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPMOVIE: {
        if ("layout-sw600dp/view_search_result_show_lockup_movie_0".equals(tag)) {
          return new BrandTileBindingImpl(component, view);
        }
        if ("layout/view_search_result_show_lockup_movie_0".equals(tag)) {
          return new SearchResultTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_movie is invalid. Received: " + tag);
      }
      // The order here is sw600dp-land, plain, sw600dp; exact matching makes it immaterial. Wide
      // landscape devices get the Sw600dpLand class, wide portrait devices get
      // SearchHitItemBinding, and narrow devices get SearchSeriesTileBinding.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPSHOW: {
        if ("layout-sw600dp-land/view_search_result_show_lockup_show_0".equals(tag)) {
          return new ViewSearchResultShowLockupShowSw600dpLandBinding(component, view);
        }
        if ("layout/view_search_result_show_lockup_show_0".equals(tag)) {
          return new SearchSeriesTileBinding(component, view);
        }
        if ("layout-sw600dp/view_search_result_show_lockup_show_0".equals(tag)) {
          return new SearchHitItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_show is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOWDETAILABOUT: {
        if ("layout/view_show_detail_about_0".equals(tag)) {
          return new ReadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_show_detail_about is invalid. Received: " + tag);
      }
      // VideoCardBinding2 from API 21 through layout-v21, and VideoTileBinding6 otherwise. The
      // show-detail clip and episode items below follow the same v21-first order with their own
      // VideoCard classes.
      case  LAYOUT_VIEWSHOWDETAILEDITORIALVIDEO: {
        if ("layout-v21/view_show_detail_editorial_video_0".equals(tag)) {
          return new VideoCardBinding2(component, view);
        }
        if ("layout/view_show_detail_editorial_video_0".equals(tag)) {
          return new VideoTileBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for view_show_detail_editorial_video is invalid. Received: " + tag);
      }
      // VideoCardBinding5 on API 21 and up, and VideoCardBinding4 below.
      case  LAYOUT_VIEWSHOWDETAILCLIPITEM: {
        if ("layout-v21/view_showdetail_clip_item_0".equals(tag)) {
          return new VideoCardBinding5(component, view);
        }
        if ("layout/view_showdetail_clip_item_0".equals(tag)) {
          return new VideoCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_showdetail_clip_item is invalid. Received: " + tag);
      }
      // VideoCardBinding6 on API 21 and up, and ViewShowdetailEpisodeItemBinding below. The layout
      // name here is spelt showdetail without an underscore, and the tag string must keep that
      // spelling exactly.
      case  LAYOUT_VIEWSHOWDETAILEPISODEITEM: {
        if ("layout-v21/view_showdetail_episode_item_0".equals(tag)) {
          return new VideoCardBinding6(component, view);
        }
        if ("layout/view_showdetail_episode_item_0".equals(tag)) {
          return new ViewShowdetailEpisodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_showdetail_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOWS: {
        if ("layout/view_shows_0".equals(tag)) {
          return new BffTabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shows is invalid. Received: " + tag);
      }
      // layout-v21 builds ShowImageBinding and the plain folder builds ViewShowsItemBinding.
      // view_shows_item_progressbar, a separate layout id, follows with its own class.
      case  LAYOUT_VIEWSHOWSITEM: {
        if ("layout-v21/view_shows_item_0".equals(tag)) {
          return new ShowImageBinding(component, view);
        }
        if ("layout/view_shows_item_0".equals(tag)) {
          return new ViewShowsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shows_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOWSITEMPROGRESSBAR: {
        if ("layout/view_shows_item_progressbar_0".equals(tag)) {
          return new LoadingButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shows_item_progressbar is invalid. Received: " + tag);
      }
      // The three signin episode layouts build LockedVideoBinding, VideoLockBindingImpl and
      // VideoLockBinding, one class each. Swapping the Impl and non-Impl VideoLock classes would
      // hand a layout a different binding.
      case  LAYOUT_VIEWSIGNINEPISODE: {
        if ("layout/view_signin_episode_0".equals(tag)) {
          return new LockedVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNINEPISODECREDITCONFIRMATION: {
        if ("layout/view_signin_episode_credit_confirmation_0".equals(tag)) {
          return new VideoLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_episode_credit_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNINEPISODESHOWDETAIL: {
        if ("layout/view_signin_episode_show_detail_0".equals(tag)) {
          return new VideoLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_episode_show_detail is invalid. Received: " + tag);
      }
      // view_toolbar builds ViewToolbarBinding. view_custom_toolbar and view_webview_toolbar each
      // have their own class.
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      // view_video_ad builds VideoPlayerControlsBindingImpl, while view_video_player_controls, a
      // few cases below, builds VideoPlayerControlsBinding.
      case  LAYOUT_VIEWVIDEOAD: {
        if ("layout/view_video_ad_0".equals(tag)) {
          return new VideoPlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_ad is invalid. Received: " + tag);
      }
      // view_video_end_recommend_panel builds TitleBinding and
      // view_video_player_end_alternate_group builds EndCardAlternateBinding. The end card
      // fragment in the first builder uses VideoPlayerEndBinding.
      case  LAYOUT_VIEWVIDEOENDRECOMMENDPANEL: {
        if ("layout/view_video_end_recommend_panel_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_end_recommend_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOERROR: {
        if ("layout/view_video_error_0".equals(tag)) {
          return new ErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOHEADERCONTAINER: {
        if ("layout/view_video_header_container_0".equals(tag)) {
          return new ChromeCastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_header_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYERCHROMECAST: {
        if ("layout/view_video_player_chromecast_0".equals(tag)) {
          return new ViewVideoPlayerChromecastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player_chromecast is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYERCONTROLS: {
        if ("layout/view_video_player_controls_0".equals(tag)) {
          return new VideoPlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUP: {
        if ("layout/view_video_player_end_alternate_group_0".equals(tag)) {
          return new EndCardAlternateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player_end_alternate_group is invalid. Received: " + tag);
      }
      // This is the only portrait-qualified folder in this mapper. A device at least 600dp wide in
      // portrait carries the layout-sw600dp-port tag and gets VideoProgressBinding3. The same
      // device in landscape has no matching qualified copy, so it falls back to the plain folder
      // and VideoProgressBindingImpl.
      case  LAYOUT_VIEWVIDEOPROGRESS: {
        if ("layout-sw600dp-port/view_video_progress_0".equals(tag)) {
          return new VideoProgressBinding3(component, view);
        }
        if ("layout/view_video_progress_0".equals(tag)) {
          return new VideoProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPROGRESSCHROMECAST: {
        if ("layout/view_video_progress_chromecast_0".equals(tag)) {
          return new ViewVideoProgressChromecastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_progress_chromecast is invalid. Received: " + tag);
      }
      // The four watched-layer layouts each build a different class: WatchedVideoBinding,
      // WatchedStateBinding, VisibilityTextBinding and ViewWatchedLayerShowDetailBinding.
      case  LAYOUT_VIEWWATCHEDLAYER: {
        if ("layout/view_watched_layer_0".equals(tag)) {
          return new WatchedVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHEDLAYERBFF: {
        if ("layout/view_watched_layer_bff_0".equals(tag)) {
          return new WatchedStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer_bff is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHEDLAYERSEARCH: {
        if ("layout/view_watched_layer_search_0".equals(tag)) {
          return new VisibilityTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHEDLAYERSHOWDETAIL: {
        if ("layout/view_watched_layer_show_detail_0".equals(tag)) {
          return new ViewWatchedLayerShowDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer_show_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHINGNOWEPISODE: {
        if ("layout/view_watchingnow_episode_0".equals(tag)) {
          return new ViewWatchingnowEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchingnow_episode is invalid. Received: " + tag);
      }
      // Id 212, the final case of the last builder. A layout added after it needs a constant, a
      // put in layoutIds, a key in InnerLayoutIdLookup and a case here.
      case  LAYOUT_VIEWWEBVIEWTOOLBAR: {
        if ("layout/view_webview_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_webview_toolbar is invalid. Received: " + tag);
      }
    }
    // Returned when the default branch of getDataBinder delivers an id that has no case in this
    // switch, for example a new constant left out of every builder.
    return null;
  }

  /**
   * Returns the binding for a root view inflated from one of this module's layouts, or null when
   * layoutId is not in layoutIds. The id alone decides whether the layout is handled here, and the
   * tag then picks the variant. Throws RuntimeException for an untagged root, and the builders
   * throw IllegalArgumentException for a tag that names no known variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the public R.layout id into the internal id. A value from another module yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Internal ids start at 1, so 0 here means the layout is not this module's. In that case the
    // method returns null at the end without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // modules are never required to carry one.
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a folder variant, so it fails fast here. If
      // it reached a builder instead, every comparison would fail and a less direct
      // IllegalArgumentException would follow.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatch goes by named case groups: ids 1 to 100 to the first builder, 101 to 150 to the
      // second, and everything else to the third. Example: R.layout.view_video_progress reads 205
      // and matches neither list, so it reaches internalGetViewDataBinding3, where a portrait
      // tablet's layout-sw600dp-port tag yields VideoProgressBinding3.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYAUTHENTICATION:
        case LAYOUT_ACTIVITYBRANDLANDING:
        case LAYOUT_ACTIVITYDEVSETTINGS:
        case LAYOUT_ACTIVITYDISCOVERY:
        case LAYOUT_ACTIVITYFORK:
        case LAYOUT_ACTIVITYHOWTOSIGNIN:
        case LAYOUT_ACTIVITYNBCAUTHCREDITVOD:
        case LAYOUT_ACTIVITYNBCAUTHFACEBOOKSIGNUP:
        case LAYOUT_ACTIVITYONBOARDING:
        case LAYOUT_ACTIVITYOUTOFCREDIT:
        case LAYOUT_ACTIVITYSETTINGS:
        case LAYOUT_ACTIVITYSETTINGSDETAIL:
        case LAYOUT_ACTIVITYSETTINGSWEBDETAIL:
        case LAYOUT_ACTIVITYSPLASHSCREEN:
        case LAYOUT_ACTIVITYVIDEOPLAYER:
        case LAYOUT_ACTIVITYWEHELP:
        case LAYOUT_ACTIVITYWEBVIEW:
        case LAYOUT_AUTHACTIVITY:
        case LAYOUT_AUTHACTIVITYHEADER:
        case LAYOUT_AUTHAPPBAR:
        case LAYOUT_AUTHAPPLECONFIRMEMAIL:
        case LAYOUT_AUTHAPPLESIGNINCONFIRMEMAIL:
        case LAYOUT_AUTHBUTTONLOADINGCONTENT:
        case LAYOUT_AUTHERRORSCENE:
        case LAYOUT_AUTHFACEBOOKCONFIRMEMAIL:
        case LAYOUT_AUTHFACEBOOKSIGNINCONFIRMEMAIL:
        case LAYOUT_AUTHGOOGLECONFIRMEMAIL:
        case LAYOUT_AUTHGOOGLESIGNINCONFIRMEMAIL:
        case LAYOUT_AUTHSIGNINWITHEMAILSCENE:
        case LAYOUT_AUTHSIGNUPFRAME:
        case LAYOUT_AUTHSIGNUPSUCCESSSCENE:
        case LAYOUT_AUTHSIGNUPWITHEMAILFRAME:
        case LAYOUT_AUTHTOOLBAR:
        case LAYOUT_AUTHTVPROVIDERLINKEDSCENE:
        case LAYOUT_BFFBRANDINPACKAGEDIMOVERLAY:
        case LAYOUT_BFFBRANDSLIDESHOWITEM:
        case LAYOUT_BFFDESCRIPTIONSECTION:
        case LAYOUT_BFFERRORDATAVIEW:
        case LAYOUT_BFFFEATUREDAPPBARIMAGE:
        case LAYOUT_BFFHEROAPPBARSLIDESHOW:
        case LAYOUT_BFFLINKSELECTABLEGROUPSECTION:
        case LAYOUT_BFFMESSAGESECTION:
        case LAYOUT_BFFMOVIESECTIONVIDEOITEM:
        case LAYOUT_BFFMOVIESMARTTILEVIDEOITEM:
        case LAYOUT_BFFSECTION:
        case LAYOUT_BFFSECTIONONAIRENOWITEM:
        case LAYOUT_BFFSECTIONPLAYLISTITEM:
        case LAYOUT_BFFSECTIONPREVIEWVIDEOITEM:
        case LAYOUT_BFFSECTIONSERIESITEM:
        case LAYOUT_BFFSECTIONVIDEOITEM:
        case LAYOUT_BFFSECTIONVIDEOSTORYITEM:
        case LAYOUT_BFFSELECTABLETABVIDEOITEM:
        case LAYOUT_BFFSMARTTILEVIDEOITEM:
        case LAYOUT_BFFTABSSELECTABLEGROUPSECTION:
        case LAYOUT_BFFVIDEOLOCKVIEW:
        case LAYOUT_BRANDTILELOGOVIEW:
        case LAYOUT_BRANDTILELOGOVIEWCAROUSEL:
        case LAYOUT_BRANDTILELOGOVIEWLARGE:
        case LAYOUT_BRANDTOOLBARVIEW:
        case LAYOUT_DIALOGFAVORITESHOWACTION:
        case LAYOUT_DIALOGFORCEUPDATE:
        case LAYOUT_DIALOGPOPUP:
        case LAYOUT_DISCOVERYITEM:
        case LAYOUT_DYNAMICLEADCAROUSELITEM:
        case LAYOUT_DYNAMICLEADCAROUSELLOCKEDBADGE:
        case LAYOUT_DYNAMICLEADHEROIMAGEITEM:
        case LAYOUT_ENDCARDFRAGMENT:
        case LAYOUT_FRAGMENTCOLORPICKERDIALOG:
        case LAYOUT_FRAGMENTDIALOGNBC:
        case LAYOUT_FRAGMENTFEATUREDCAROUSELITEM:
        case LAYOUT_FRAGMENTFORKAUTH:
        case LAYOUT_FRAGMENTLIVESCHEDULE:
        case LAYOUT_FRAGMENTLIVEWEBVIEW:
        case LAYOUT_FRAGMENTMVPDFORK:
        case LAYOUT_FRAGMENTNBCAUTHCREDITCONFIRMATION:
        case LAYOUT_FRAGMENTNBCAUTHOUTOFCREDITS:
        case LAYOUT_FRAGMENTNETWORKS:
        case LAYOUT_FRAGMENTNOPROVIDERMARKETING:
        case LAYOUT_FRAGMENTPROVIDERS:
        case LAYOUT_FRAGMENTSCHEDULELIST:
        case LAYOUT_FRAGMENTSEARCH:
        case LAYOUT_FRAGMENTSETTINGS:
        case LAYOUT_FRAGMENTSETTINGSDETAIL:
        case LAYOUT_FRAGMENTSETTINGSDETAILCONFIG:
        case LAYOUT_FRAGMENTSIGNINWEBVIEW:
        case LAYOUT_FRAGMENTVIDEODETAILS:
        case LAYOUT_FRAGMENTVIDEOPLAYER:
        case LAYOUT_FRAGMENTVIDEOPLAYERCHROMECAST:
        case LAYOUT_FRAGMENTWEHELP:
        case LAYOUT_HOMEFRAGMENT:
        case LAYOUT_IDENTITYSUCCESSFRAGMENT:
        case LAYOUT_LANGUAGEFRAGMENT:
        case LAYOUT_LISTAPPVERSIONSETTINGS:
        case LAYOUT_LISTDIVIDERSETTINGS:
        case LAYOUT_LISTITEMNETWORKS:
        case LAYOUT_LISTITEMNETWORKSHOMEPAGE:
        case LAYOUT_LISTITEMONBOARDINGCATEGORY:
        case LAYOUT_LISTITEMSETTINGS:
        case LAYOUT_LISTITEMSETTINGSHEADER:
        case LAYOUT_LISTITEMTYPEADAPTERMISSINGERROR: {
          // The first builder's result is returned as is, and any exception it throws for a bad
          // tag propagates unchanged.
          return internalGetViewDataBinding(component, view, localizedLayoutId, tag);
        }
        case LAYOUT_LIVEERRORVIEW:
        case LAYOUT_LIVEGUIDECOLUMNHEADERITEM:
        case LAYOUT_LIVEGUIDELISTINGITEM:
        case LAYOUT_LIVEGUIDEONNOWPROGRESS:
        case LAYOUT_LIVEGUIDEROWHEADERITEM:
        case LAYOUT_LIVELOADINGVIEW:
        case LAYOUT_LIVEPLAYERCONTROLS:
        case LAYOUT_LIVEPLAYERFRAGMENT:
        case LAYOUT_MAINACTIVITY:
        case LAYOUT_MOVIEDETAILSACTIVITY:
        case LAYOUT_MVPDSUCCESSFRAGMENT:
        case LAYOUT_NETWORKNOTINCLUDEDACTIVITY:
        case LAYOUT_ONBOARDINGCATEGORIESFRAGMENT:
        case LAYOUT_ONBOARDINGCATEGORIESFRAGMENTSCROLLUP:
        case LAYOUT_ONBOARDINGEXITFRAGMENT:
        case LAYOUT_ONBOARDINGFAVORITESERIESITEM:
        case LAYOUT_ONBOARDINGFAVORITESFRAGMENT:
        case LAYOUT_ONBOARDINGFAVORITESFRAGMENTSCROLLUP:
        case LAYOUT_ONBOARDINGIDENTITYFRAGMENT:
        case LAYOUT_ONBOARDINGMVPDFRAGMENT:
        case LAYOUT_ONBOARDINGSUCCESSFRAGMENT:
        case LAYOUT_OUTOFPACKAGENBCAUTH:
        case LAYOUT_OUTOFPACKAGENOCREDITS:
        case LAYOUT_OUTOFPACKAGETOOLBAR:
        case LAYOUT_OUTOFPACKAGEUSECREDIT:
        case LAYOUT_SETTINGSCCCOLORPICKERITEM:
        case LAYOUT_SETTINGSCCROWCOLOR:
        case LAYOUT_SETTINGSCCROWSELECTOR:
        case LAYOUT_SETTINGSCCROWSELECTORFONTSIZE:
        case LAYOUT_SETTINGSCCSEEKBAR:
        case LAYOUT_SETTINGSCLOSEDCAPTIONSDETAIL:
        case LAYOUT_SETTINGSPLAYBACKDETAIL:
        case LAYOUT_SHOWDETAILSACTIVITY:
        case LAYOUT_SHOWDETAILSEPISODESCONTAINER:
        case LAYOUT_SHOWSCATEGORIESLISTITEM:
        case LAYOUT_SHOWSFRAGMENT:
        case LAYOUT_SHOWSNETWORKSLISTITEM:
        case LAYOUT_SHOWSTABFRAGMENT:
        case LAYOUT_SLIDINGTABLAYOUT:
        case LAYOUT_STYLEDTABLAYOUT:
        case LAYOUT_TOOLBARVIEW:
        case LAYOUT_VIEWALTERNATECLIP:
        case LAYOUT_VIEWALTERNATECLIPFOCUSED:
        case LAYOUT_VIEWALTERNATEEPISODE:
        case LAYOUT_VIEWALTERNATEEPISODEFOCUSED:
        case LAYOUT_VIEWALTERNATEMOVIE:
        case LAYOUT_VIEWALTERNATEMOVIEFOCUSED:
        case LAYOUT_VIEWALTERNATESHOWMOVIE:
        case LAYOUT_VIEWALTERNATESHOWMOVIEFOCUSED:
        case LAYOUT_VIEWAUTHTAB: {
          // Second builder, for ids 101 to 150. Its result, or its exception, passes straight back
          // to the caller.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Covers everything not listed above. A new constant added to neither list arrives here
        // too, and the third builder returns null for it unless it also has a case there.
        default: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts.
    return null;
  }

  /**
   * Maps a root-view tag, in the same folder-qualified form the builders compare against, back to
   * the R.layout id it came from. Example: both "layout/activity_we_help_0" and
   * "layout-sw600dp/activity_we_help_0" give R.layout.activity_we_help. Returns 0 for null and for
   * any tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching InnerLayoutIdLookup, so this path does not trigger
    // that class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag initialises InnerLayoutIdLookup and fills its 267
    // entries; later calls are plain HashMap lookups.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. The conditional has type int, and unboxing a null
    // Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root overload. Returns null for a null or empty array. For one of this module's layouts
   * it requires views[0] to carry a tag and throws otherwise. Once that holds, and for every other
   * layout, it returns null, because the three builders are never called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-other-module rule as the single-view overload.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Returns the property name registered for a bindable id, or null when the id has no entry.
   * Example: 0 yields _all and 103 yields title, while 341 has no entry and gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, building its whole table before the lookup runs.
    // SparseArray.get then returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list naming four further mappers: the data binding library's base-adapters
   * mapper and three mappers from other modules of the program. Each call allocates new instances
   * of all four.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Change it together with that list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data binding library's own mapper for its base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three application mappers are built with no-argument constructors, and none of them
    // receives a reference back to this mapper.
    result.add(new modules.app.databinding.AppDataBinderMapper());
    result.add(new com.cylara.cloudpathwrapper.AppDataBinderMapper());
    result.add(new com.cylara.logic.AppDataBinderMapper());
    return result;
  }

  /**
   * Holder for the table that convertBrIdToString reads. As a static nested class it is
   * initialised only on first use, so a process that never converts ids never builds it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 342 covers the 341 ids from 0 to 340 without regrowing, with one slot to
     * spare.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(342);

    static {
      // Id 0 is registered as _all, the name the data binding library uses for a change that
      // affects every property of an observable.
      sKeys.put(0, "_all");
      // Ids are dense from 0 to 340 with no gaps, so every id in that range returns a name and any
      // id outside it returns null.
      sKeys.put(1, "liveFlag");
      sKeys.put(2, "movie");
      sKeys.put(3, "buffering");
      sKeys.put(4, "videos");
      sKeys.put(5, "program");
      sKeys.put(6, "mediaId");
      sKeys.put(7, "logos");
      sKeys.put(8, "compactHeroImage");
      sKeys.put(9, "number");
      sKeys.put(10, "watchlistEpisodeInfoLine");
      sKeys.put(11, "startTimeSuffix");
      sKeys.put(12, "watchedVideoInfoLine");
      sKeys.put(13, "titleText");
      sKeys.put(14, "season");
      sKeys.put(15, "text");
      sKeys.put(16, "loadingData");
      sKeys.put(17, "dateText");
      sKeys.put(18, "images");
      sKeys.put(19, "retryVisible");
      sKeys.put(20, "whiteLogo");
      sKeys.put(21, "readMoreClicked");
      sKeys.put(22, "gradientEnd");
      sKeys.put(23, "onClickListener");
      sKeys.put(24, "loading");
      sKeys.put(25, "hasConfigurationChanged");
      sKeys.put(26, "subtitleExists");
      sKeys.put(27, "subtitle");
      sKeys.put(28, "items");
      sKeys.put(29, "longTitle");
      sKeys.put(30, "titleWithSeasonText");
      sKeys.put(31, "durationText");
      sKeys.put(32, "flag");
      sKeys.put(33, "showExists");
      sKeys.put(34, "heroImage");
      sKeys.put(35, "posterImage");
      sKeys.put(36, "episodeNumber");
      sKeys.put(37, "resourceOnWatchlist");
      sKeys.put(38, "indexTitle");
      sKeys.put(39, "colors");
      sKeys.put(40, "infoLine");
      sKeys.put(41, "genre");
      sKeys.put(42, "portraitImage");
      sKeys.put(43, "cTAColor");
      sKeys.put(44, "authType");
      sKeys.put(45, "headline");
      sKeys.put(46, "confirmButtonText");
      sKeys.put(47, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(48, "showDetailEpisodeInfoLine");
      sKeys.put(49, "line2Text");
      sKeys.put(50, "showColor");
      sKeys.put(51, "liveScheduleIndex");
      sKeys.put(52, "synopsis");
      sKeys.put(53, "cTATitle");
      sKeys.put(54, "clipCategory");
      sKeys.put(55, "progress");
      sKeys.put(56, "clipOrMovieRatingText");
      sKeys.put(57, "clip");
      sKeys.put(58, "date");
      sKeys.put(59, "showData");
      sKeys.put(60, "colorName");
      sKeys.put(61, "clipInfoLine");
      sKeys.put(62, "rating");
      sKeys.put(63, "shortTitle");
      sKeys.put(64, "descriptionText");
      sKeys.put(65, "showHomeTopImage");
      sKeys.put(66, "uuid");
      sKeys.put(67, "callToAction");
      sKeys.put(68, "internalId");
      sKeys.put(69, "airDateText");
      sKeys.put(70, "loadingFinished");
      sKeys.put(71, "landscapeImage");
      sKeys.put(72, "editorialShelveCategory");
      sKeys.put(73, "smartTileCategory");
      sKeys.put(74, "coverImage");
      sKeys.put(75, "seasonFilterVisible");
      sKeys.put(76, "appTuneIn");
      sKeys.put(77, "colorValue");
      sKeys.put(78, "selected");
      sKeys.put(79, "image");
      sKeys.put(80, "seasons");
      sKeys.put(81, "scheduleItems");
      sKeys.put(82, "visible");
      sKeys.put(83, "seasonAirDateText");
      sKeys.put(84, "gradientStart");
      sKeys.put(85, "searchInfoLine");
      sKeys.put(86, "availableIncluded");
      sKeys.put(87, "shortDescription");
      sKeys.put(88, "tuneIn");
      sKeys.put(89, "logoUrl");
      sKeys.put(90, "storeLink");
      sKeys.put(91, "dayOfWeekText");
      sKeys.put(92, "logoImage");
      sKeys.put(93, "name");
      sKeys.put(94, "guid");
      sKeys.put(95, "detailedInfoLine");
      sKeys.put(96, "longDescription");
      sKeys.put(97, "itemType");
      sKeys.put(98, "episodeCategory");
      sKeys.put(99, "expandable");
      sKeys.put(100, "show");
      sKeys.put(101, "description");
      sKeys.put(102, "video");
      sKeys.put(103, "title");
      sKeys.put(104, "watching");
      sKeys.put(105, "flagString");
      sKeys.put(106, "line1Text");
      sKeys.put(107, "audioDescription");
      sKeys.put(108, "globalkeyart");
      sKeys.put(109, "drawableResourceId");
      sKeys.put(110, "newFlag");
      sKeys.put(111, "percentViewed");
      sKeys.put(112, "startTimeText");
      sKeys.put(113, "live");
      sKeys.put(114, "cancelButtonText");
      sKeys.put(115, "showName");
      sKeys.put(116, "seasonNumber");
      sKeys.put(117, "seasonText");
      sKeys.put(118, "label");
      sKeys.put(119, "aboutCategory");
      sKeys.put(120, "message");
      sKeys.put(121, "isClipOrMovie");
      sKeys.put(122, "colour");
      sKeys.put(123, "mediumDescription");
      sKeys.put(124, "applyHighlight");
      sKeys.put(125, "callback");
      sKeys.put(126, "handler");
      sKeys.put(127, "settingsItem");
      sKeys.put(128, "toolbarTitleValue");
      sKeys.put(129, "showNoResults");
      sKeys.put(130, "htmlContent");
      sKeys.put(131, "carouselShouldAnimate");
      sKeys.put(132, "scrubberProgressChanged");
      sKeys.put(133, "featuredSectionState");
      sKeys.put(134, "bffViewModel");
      sKeys.put(135, "isLocked");
      sKeys.put(136, "currentAdBreak");
      sKeys.put(137, "height");
      sKeys.put(138, "fragmentManager");
      sKeys.put(139, "onPageChangeListener");
      sKeys.put(140, "isSmartTile");
      sKeys.put(141, "settingsViewModel");
      sKeys.put(142, "heroSection");
      sKeys.put(143, "progressFloatValue");
      sKeys.put(144, "isChromeCastVisible");
      sKeys.put(145, "finishedLoading");
      sKeys.put(146, "recommendShow");
      sKeys.put(147, "lockKeyVisible");
      sKeys.put(148, "isClip");
      sKeys.put(149, "providerLogo");
      sKeys.put(150, "eventHandler");
      sKeys.put(151, "preferredProviders");
      sKeys.put(152, "progressText");
      sKeys.put(153, "seriesTile");
      sKeys.put(154, "isShowHome");
      sKeys.put(155, "showitem");
      sKeys.put(156, "carouselPageChangeCallback");
      sKeys.put(157, "errorData");
      sKeys.put(158, "guideEventsHandler");
      sKeys.put(159, "authorizationFailed");
      sKeys.put(160, "messageSection");
      sKeys.put(161, "email");
      sKeys.put(162, "scrubberStartCallback");
      sKeys.put(163, "fullscreenOn");
      sKeys.put(164, "timeOutMessageVisible");
      sKeys.put(165, "textOpacity");
      sKeys.put(166, "calc");
      sKeys.put(167, "autoScrubbingStep");
      sKeys.put(168, "clipOrRatingText");
      sKeys.put(169, "guideEvent");
      sKeys.put(170, "endCardBFF");
      sKeys.put(171, "selectableComponentList");
      sKeys.put(172, "videoPlayerControlsData");
      sKeys.put(173, "forcedUpdateConfig");
      sKeys.put(174, "buttonRightText");
      sKeys.put(175, "nextEpisodeClickProxy");
      sKeys.put(176, "switchHandler");
      sKeys.put(177, "gardatixAnalyticsData");
      sKeys.put(178, "nextVideoCountDownRunning");
      sKeys.put(179, "playlistItem");
      sKeys.put(180, "dataError");
      sKeys.put(181, "destinationType");
      sKeys.put(182, "subtitleOn");
      sKeys.put(183, "captionsViewModel");
      sKeys.put(184, "visibility");
      sKeys.put(185, "isVisible");
      // isFocused at 186 is distinct from focus at 232 and focused at 312. Each name has exactly
      // one id, and convertBrIdToString returns the name exactly as stored here.
      sKeys.put(186, "isFocused");
      sKeys.put(187, "isClosedCaptions");
      sKeys.put(188, "searchable");
      sKeys.put(189, "chromeCastConnected");
      sKeys.put(190, "watched");
      sKeys.put(191, "backToStartVisibility");
      sKeys.put(192, "progressView");
      sKeys.put(193, "shelfSection");
      sKeys.put(194, "cuePointReached");
      sKeys.put(195, "viewModel");
      sKeys.put(196, "videoTile");
      sKeys.put(197, "playing");
      sKeys.put(198, "slideItemEventHandler");
      sKeys.put(199, "scrollPageData");
      sKeys.put(200, "clickHandler");
      sKeys.put(201, "errorLoading");
      sKeys.put(202, "itemVisibility");
      sKeys.put(203, "duration");
      sKeys.put(204, "itemShowMoreClick");
      sKeys.put(205, "showsViewModel");
      sKeys.put(206, "searchClickHandler");
      sKeys.put(207, "nextOption");
      sKeys.put(208, "schedules");
      sKeys.put(209, "currentEndCardParent");
      sKeys.put(210, "contentAvailable");
      sKeys.put(211, "algoliaHit");
      sKeys.put(212, "brandLogo");
      sKeys.put(213, "clickListener");
      sKeys.put(214, "adText");
      sKeys.put(215, "moreEpisodeClickListener");
      sKeys.put(216, "showLinkedProviderOverlayScreen");
      sKeys.put(217, "slideItem");
      sKeys.put(218, "itemClick");
      sKeys.put(219, "isLightBg");
      sKeys.put(220, "videoClickHandler");
      sKeys.put(221, "colorCaption");
      sKeys.put(222, "indicatorAlignment");
      sKeys.put(223, "focusChangeListener");
      sKeys.put(224, "environment");
      sKeys.put(225, "time");
      sKeys.put(226, "nextVideoSecondsLeftToStartText");
      sKeys.put(227, "isPageSelected");
      sKeys.put(228, "appLogoCaption");
      sKeys.put(229, "shouldShowExtraInfoInPlayerControls");
      sKeys.put(230, "alternateIsShow");
      sKeys.put(231, "tab3");
      sKeys.put(232, "focus");
      sKeys.put(233, "tab1");
      sKeys.put(234, "tab2");
      sKeys.put(235, "headerView");
      sKeys.put(236, "tablet");
      sKeys.put(237, "autoScrubDirection");
      sKeys.put(238, "adBreakCollection");
      sKeys.put(239, "shouldAnimateUp");
      sKeys.put(240, "isEnded");
      sKeys.put(241, "logoCaption");
      sKeys.put(242, "preferredProvider");
      sKeys.put(243, "item");
      sKeys.put(244, "gardatixEnabled");
      sKeys.put(245, "chromeCastDeviceName");
      sKeys.put(246, "videoController");
      sKeys.put(247, "isLoading");
      sKeys.put(248, "isLandscape");
      sKeys.put(249, "progressShouldShow");
      sKeys.put(250, "isCloseButtonShowing");
      sKeys.put(251, "adPlaying");
      sKeys.put(252, "videoItem");
      sKeys.put(253, "tabs");
      sKeys.put(254, "contentScrollView");
      sKeys.put(255, "searchText");
      sKeys.put(256, "autoScrubbing");
      sKeys.put(257, "currentStation");
      sKeys.put(258, "videoErrorMessage");
      sKeys.put(259, "buttonLeftText");
      sKeys.put(260, "categories");
      sKeys.put(261, "muted");
      sKeys.put(262, "showSignedInOverlayScreen");
      sKeys.put(263, "image3");
      sKeys.put(264, "image1");
      sKeys.put(265, "image2");
      sKeys.put(266, "brandCaption");
      sKeys.put(267, "transistionGradient");
      sKeys.put(268, "url");
      sKeys.put(269, "hits");
      sKeys.put(270, "itemData");
      sKeys.put(271, "closeButtonVisible");
      sKeys.put(272, "ended");
      sKeys.put(273, "width");
      sKeys.put(274, "bgOpacity");
      sKeys.put(275, "moreEpisodeExists");
      sKeys.put(276, "descriptionData");
      sKeys.put(277, "endlessRecyclerViewScrollListener");
      sKeys.put(278, "shouldDisableOuterRecyclerScrolling");
      sKeys.put(279, "liveCTA");
      sKeys.put(280, "tabData");
      sKeys.put(281, "cardViewmodel");
      sKeys.put(282, "selectedItemImageUrl");
      sKeys.put(283, "data");
      sKeys.put(284, "leftVideoFocusable");
      sKeys.put(285, "pageSelected");
      sKeys.put(286, "onClickHandler");
      sKeys.put(287, "hasBackButton");
      sKeys.put(288, "videoLoaded");
      sKeys.put(289, "section");
      sKeys.put(290, "loadingMoreData");
      sKeys.put(291, "gardatixCoordinator");
      sKeys.put(292, "shows");
      sKeys.put(293, "isTablet");
      sKeys.put(294, "nextEpisodeClickListener");
      sKeys.put(295, "appVersionSettings");
      sKeys.put(296, "adLink");
      sKeys.put(297, "videoItem1");
      sKeys.put(298, "day");
      sKeys.put(299, "gardatixResponse");
      sKeys.put(300, "episodes");
      sKeys.put(301, "videoItem3");
      sKeys.put(302, "videoItem2");
      sKeys.put(303, "isFromSettings");
      sKeys.put(304, "seriesItem");
      sKeys.put(305, "showDetailCategory");
      sKeys.put(306, "titleVisible");
      sKeys.put(307, "isWatched");
      sKeys.put(308, "timeRemainingText");
      sKeys.put(309, "creditsAvailable");
      sKeys.put(310, "isTextType");
      sKeys.put(311, "timeText");
      sKeys.put(312, "focused");
      sKeys.put(313, "position");
      sKeys.put(314, "forkScreenVariant");
      sKeys.put(315, "videoStoryItem");
      sKeys.put(316, "defaultButton");
      sKeys.put(317, "nextVideoTimeoutLeftSeconds");
      sKeys.put(318, "gradientColor");
      sKeys.put(319, "infoLineText");
      sKeys.put(320, "error");
      sKeys.put(321, "carouselCurrentPosition");
      sKeys.put(322, "stationLogoUrl");
      sKeys.put(323, "showClickHandler");
      sKeys.put(324, "cancelClickListener");
      sKeys.put(325, "gridSection");
      sKeys.put(326, "isLockVisible");
      sKeys.put(327, "defaultShows");
      sKeys.put(328, "endCardParent");
      sKeys.put(329, "authMessage");
      sKeys.put(330, "seeking");
      sKeys.put(331, "fragment");
      sKeys.put(332, "isBrandInPackage");
      sKeys.put(333, "slideShowSection");
      sKeys.put(334, "scheduleDay");
      sKeys.put(335, "settingsItemList");
      sKeys.put(336, "isTvProviderLinkingRecommended");
      sKeys.put(337, "landscape");
      sKeys.put(338, "playerEvent");
      sKeys.put(339, "providers");
      // Last id, 340. One slot of the 342 reserved remains spare, so one more id fits before the
      // SparseArray grows.
      sKeys.put(340, "scrubberStopCallback");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads, initialised lazily on first access
   * like InnerBrLookup. It holds one key per folder variant, 267 in all, against 212 layouts. The
   * 55 surplus keys come from the layouts that have two or three variants.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 267 up to a 512-slot table whose resize threshold is 384 at the
     * default 0.75 load factor, so the 267 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(267);

    static {
      // Two keys for activity_authentication map to the same R.layout value. getLayoutId therefore
      // cannot tell variants apart, and the builders rely on the tag itself for that.
      sKeys.put("layout-sw600dp-land/activity_authentication_0", com.cylara.commonui.R.layout.activity_authentication);
      sKeys.put("layout/activity_authentication_0", com.cylara.commonui.R.layout.activity_authentication);
      sKeys.put("layout/activity_brand_landing_0", com.cylara.commonui.R.layout.activity_brand_landing);
      sKeys.put("layout/activity_dev_settings_0", com.cylara.commonui.R.layout.activity_dev_settings);
      sKeys.put("layout/activity_discovery_0", com.cylara.commonui.R.layout.activity_discovery);
      sKeys.put("layout/activity_fork_0", com.cylara.commonui.R.layout.activity_fork);
      sKeys.put("layout/activity_how_to_sign_in_0", com.cylara.commonui.R.layout.activity_how_to_sign_in);
      sKeys.put("layout-sw600dp-land/activity_how_to_sign_in_0", com.cylara.commonui.R.layout.activity_how_to_sign_in);
      sKeys.put("layout/activity_nbc_auth_credit_vod_0", com.cylara.commonui.R.layout.activity_nbc_auth_credit_vod);
      sKeys.put("layout/activity_nbc_auth_facebook_sign_up_0", com.cylara.commonui.R.layout.activity_nbc_auth_facebook_sign_up);
      sKeys.put("layout-sw600dp-land/activity_nbc_auth_facebook_sign_up_0", com.cylara.commonui.R.layout.activity_nbc_auth_facebook_sign_up);
      sKeys.put("layout-sw600dp/activity_nbc_auth_facebook_sign_up_0", com.cylara.commonui.R.layout.activity_nbc_auth_facebook_sign_up);
      sKeys.put("layout/activity_onboarding_0", com.cylara.commonui.R.layout.activity_onboarding);
      sKeys.put("layout/activity_out_of_credit_0", com.cylara.commonui.R.layout.activity_out_of_credit);
      sKeys.put("layout/activity_settings_0", com.cylara.commonui.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_detail_0", com.cylara.commonui.R.layout.activity_settings_detail);
      sKeys.put("layout/activity_settings_web_detail_0", com.cylara.commonui.R.layout.activity_settings_web_detail);
      sKeys.put("layout/activity_splash_screen_0", com.cylara.commonui.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_video_player_0", com.cylara.commonui.R.layout.activity_video_player);
      // activity_we_help has three keys. Example:
      // getLayoutId("layout-sw600dp-land/activity_we_help_0") returns R.layout.activity_we_help,
      // the same value as the plain key.
      sKeys.put("layout-sw600dp/activity_we_help_0", com.cylara.commonui.R.layout.activity_we_help);
      sKeys.put("layout-sw600dp-land/activity_we_help_0", com.cylara.commonui.R.layout.activity_we_help);
      sKeys.put("layout/activity_we_help_0", com.cylara.commonui.R.layout.activity_we_help);
      sKeys.put("layout/activity_web_view_0", com.cylara.commonui.R.layout.activity_web_view);
      sKeys.put("layout/auth_activity_0", com.cylara.commonui.R.layout.auth_activity);
      sKeys.put("layout/auth_activity_header_0", com.cylara.commonui.R.layout.auth_activity_header);
      sKeys.put("layout/auth_appbar_0", com.cylara.commonui.R.layout.auth_appbar);
      sKeys.put("layout/auth_apple_confirm_email_0", com.cylara.commonui.R.layout.auth_apple_confirm_email);
      sKeys.put("layout/auth_apple_sign_in_confirm_email_0", com.cylara.commonui.R.layout.auth_apple_sign_in_confirm_email);
      sKeys.put("layout/auth_button_loading_content_0", com.cylara.commonui.R.layout.auth_button_loading_content);
      sKeys.put("layout/auth_error_scene_0", com.cylara.commonui.R.layout.auth_error_scene);
      sKeys.put("layout/auth_facebook_confirm_email_0", com.cylara.commonui.R.layout.auth_facebook_confirm_email);
      sKeys.put("layout/auth_facebook_sign_in_confirm_email_0", com.cylara.commonui.R.layout.auth_facebook_sign_in_confirm_email);
      sKeys.put("layout/auth_google_confirm_email_0", com.cylara.commonui.R.layout.auth_google_confirm_email);
      sKeys.put("layout/auth_google_sign_in_confirm_email_0", com.cylara.commonui.R.layout.auth_google_sign_in_confirm_email);
      sKeys.put("layout/auth_sign_in_with_email_scene_0", com.cylara.commonui.R.layout.auth_sign_in_with_email_scene);
      sKeys.put("layout/auth_sign_up_frame_0", com.cylara.commonui.R.layout.auth_sign_up_frame);
      sKeys.put("layout/auth_sign_up_success_scene_0", com.cylara.commonui.R.layout.auth_sign_up_success_scene);
      sKeys.put("layout/auth_sign_up_with_email_frame_0", com.cylara.commonui.R.layout.auth_sign_up_with_email_frame);
      sKeys.put("layout/auth_toolbar_0", com.cylara.commonui.R.layout.auth_toolbar);
      sKeys.put("layout/auth_tv_provider_linked_scene_0", com.cylara.commonui.R.layout.auth_tv_provider_linked_scene);
      sKeys.put("layout/bff_brand_in_package_dim_overlay_0", com.cylara.commonui.R.layout.bff_brand_in_package_dim_overlay);
      sKeys.put("layout-v21/bff_brand_slideshow_item_0", com.cylara.commonui.R.layout.bff_brand_slideshow_item);
      sKeys.put("layout/bff_brand_slideshow_item_0", com.cylara.commonui.R.layout.bff_brand_slideshow_item);
      sKeys.put("layout/bff_description_section_0", com.cylara.commonui.R.layout.bff_description_section);
      sKeys.put("layout/bff_error_data_view_0", com.cylara.commonui.R.layout.bff_error_data_view);
      sKeys.put("layout/bff_featured_appbar_image_0", com.cylara.commonui.R.layout.bff_featured_appbar_image);
      sKeys.put("layout/bff_hero_appbar_slideshow_0", com.cylara.commonui.R.layout.bff_hero_appbar_slideshow);
      sKeys.put("layout/bff_link_selectable_group_section_0", com.cylara.commonui.R.layout.bff_link_selectable_group_section);
      sKeys.put("layout/bff_message_section_0", com.cylara.commonui.R.layout.bff_message_section);
      sKeys.put("layout/bff_movie_section_video_item_0", com.cylara.commonui.R.layout.bff_movie_section_video_item);
      sKeys.put("layout-v21/bff_movie_section_video_item_0", com.cylara.commonui.R.layout.bff_movie_section_video_item);
      sKeys.put("layout/bff_movie_smart_tile_video_item_0", com.cylara.commonui.R.layout.bff_movie_smart_tile_video_item);
      sKeys.put("layout/bff_section_0", com.cylara.commonui.R.layout.bff_section);
      sKeys.put("layout/bff_section_on_air_now_item_0", com.cylara.commonui.R.layout.bff_section_on_air_now_item);
      sKeys.put("layout-v21/bff_section_on_air_now_item_0", com.cylara.commonui.R.layout.bff_section_on_air_now_item);
      sKeys.put("layout/bff_section_playlist_item_0", com.cylara.commonui.R.layout.bff_section_playlist_item);
      sKeys.put("layout/bff_section_preview_video_item_0", com.cylara.commonui.R.layout.bff_section_preview_video_item);
      sKeys.put("layout/bff_section_series_item_0", com.cylara.commonui.R.layout.bff_section_series_item);
      sKeys.put("layout-v21/bff_section_series_item_0", com.cylara.commonui.R.layout.bff_section_series_item);
      sKeys.put("layout/bff_section_video_item_0", com.cylara.commonui.R.layout.bff_section_video_item);
      sKeys.put("layout-v21/bff_section_video_item_0", com.cylara.commonui.R.layout.bff_section_video_item);
      sKeys.put("layout-v21/bff_section_video_story_item_0", com.cylara.commonui.R.layout.bff_section_video_story_item);
      sKeys.put("layout/bff_section_video_story_item_0", com.cylara.commonui.R.layout.bff_section_video_story_item);
      sKeys.put("layout/bff_selectable_tab_video_item_0", com.cylara.commonui.R.layout.bff_selectable_tab_video_item);
      sKeys.put("layout-v21/bff_selectable_tab_video_item_0", com.cylara.commonui.R.layout.bff_selectable_tab_video_item);
      sKeys.put("layout/bff_smart_tile_video_item_0", com.cylara.commonui.R.layout.bff_smart_tile_video_item);
      sKeys.put("layout-v21/bff_tabs_selectable_group_section_0", com.cylara.commonui.R.layout.bff_tabs_selectable_group_section);
      sKeys.put("layout/bff_tabs_selectable_group_section_0", com.cylara.commonui.R.layout.bff_tabs_selectable_group_section);
      sKeys.put("layout-sw600dp-land/bff_tabs_selectable_group_section_0", com.cylara.commonui.R.layout.bff_tabs_selectable_group_section);
      sKeys.put("layout/bff_video_lock_view_0", com.cylara.commonui.R.layout.bff_video_lock_view);
      sKeys.put("layout/brand_tile_logo_view_0", com.cylara.commonui.R.layout.brand_tile_logo_view);
      sKeys.put("layout/brand_tile_logo_view_carousel_0", com.cylara.commonui.R.layout.brand_tile_logo_view_carousel);
      sKeys.put("layout/brand_tile_logo_view_large_0", com.cylara.commonui.R.layout.brand_tile_logo_view_large);
      sKeys.put("layout/brand_toolbar_view_0", com.cylara.commonui.R.layout.brand_toolbar_view);
      sKeys.put("layout/dialog_favorite_show_action_0", com.cylara.commonui.R.layout.dialog_favorite_show_action);
      sKeys.put("layout/dialog_force_update_0", com.cylara.commonui.R.layout.dialog_force_update);
      sKeys.put("layout/dialog_popup_0", com.cylara.commonui.R.layout.dialog_popup);
      sKeys.put("layout/discovery_item_0", com.cylara.commonui.R.layout.discovery_item);
      sKeys.put("layout-sw600dp/dynamic_lead_carousel_item_0", com.cylara.commonui.R.layout.dynamic_lead_carousel_item);
      sKeys.put("layout/dynamic_lead_carousel_item_0", com.cylara.commonui.R.layout.dynamic_lead_carousel_item);
      sKeys.put("layout/dynamic_lead_carousel_locked_badge_0", com.cylara.commonui.R.layout.dynamic_lead_carousel_locked_badge);
      sKeys.put("layout-sw600dp-land/dynamic_lead_hero_image_item_0", com.cylara.commonui.R.layout.dynamic_lead_hero_image_item);
      sKeys.put("layout-sw600dp/dynamic_lead_hero_image_item_0", com.cylara.commonui.R.layout.dynamic_lead_hero_image_item);
      sKeys.put("layout/dynamic_lead_hero_image_item_0", com.cylara.commonui.R.layout.dynamic_lead_hero_image_item);
      sKeys.put("layout/end_card_fragment_0", com.cylara.commonui.R.layout.end_card_fragment);
      sKeys.put("layout/fragment_color_picker_dialog_0", com.cylara.commonui.R.layout.fragment_color_picker_dialog);
      sKeys.put("layout/fragment_dialog_nbc_0", com.cylara.commonui.R.layout.fragment_dialog_nbc);
      sKeys.put("layout/fragment_featured_carousel_item_0", com.cylara.commonui.R.layout.fragment_featured_carousel_item);
      sKeys.put("layout-sw600dp-land/fragment_fork_auth_0", com.cylara.commonui.R.layout.fragment_fork_auth);
      sKeys.put("layout/fragment_fork_auth_0", com.cylara.commonui.R.layout.fragment_fork_auth);
      sKeys.put("layout/fragment_live_schedule_0", com.cylara.commonui.R.layout.fragment_live_schedule);
      sKeys.put("layout/fragment_live_web_view_0", com.cylara.commonui.R.layout.fragment_live_web_view);
      sKeys.put("layout/fragment_mvpd_fork_0", com.cylara.commonui.R.layout.fragment_mvpd_fork);
      sKeys.put("layout-sw600dp-land/fragment_mvpd_fork_0", com.cylara.commonui.R.layout.fragment_mvpd_fork);
      sKeys.put("layout-sw600dp/fragment_mvpd_fork_0", com.cylara.commonui.R.layout.fragment_mvpd_fork);
      sKeys.put("layout/fragment_nbc_auth_credit_confirmation_0", com.cylara.commonui.R.layout.fragment_nbc_auth_credit_confirmation);
      sKeys.put("layout-sw600dp-land/fragment_nbc_auth_credit_confirmation_0", com.cylara.commonui.R.layout.fragment_nbc_auth_credit_confirmation);
      sKeys.put("layout-sw600dp/fragment_nbc_auth_credit_confirmation_0", com.cylara.commonui.R.layout.fragment_nbc_auth_credit_confirmation);
      sKeys.put("layout/fragment_nbc_auth_out_of_credits_0", com.cylara.commonui.R.layout.fragment_nbc_auth_out_of_credits);
      sKeys.put("layout-sw600dp-land/fragment_nbc_auth_out_of_credits_0", com.cylara.commonui.R.layout.fragment_nbc_auth_out_of_credits);
      sKeys.put("layout/fragment_networks_0", com.cylara.commonui.R.layout.fragment_networks);
      sKeys.put("layout/fragment_no_provider_marketing_0", com.cylara.commonui.R.layout.fragment_no_provider_marketing);
      sKeys.put("layout-sw600dp/fragment_providers_0", com.cylara.commonui.R.layout.fragment_providers);
      sKeys.put("layout-sw600dp-land/fragment_providers_0", com.cylara.commonui.R.layout.fragment_providers);
      sKeys.put("layout/fragment_providers_0", com.cylara.commonui.R.layout.fragment_providers);
      sKeys.put("layout/fragment_schedule_list_0", com.cylara.commonui.R.layout.fragment_schedule_list);
      sKeys.put("layout/fragment_search_0", com.cylara.commonui.R.layout.fragment_search);
      sKeys.put("layout-sw600dp/fragment_settings_0", com.cylara.commonui.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", com.cylara.commonui.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_detail_0", com.cylara.commonui.R.layout.fragment_settings_detail);
      sKeys.put("layout/fragment_settings_detail_config_0", com.cylara.commonui.R.layout.fragment_settings_detail_config);
      sKeys.put("layout/fragment_sign_in_web_view_0", com.cylara.commonui.R.layout.fragment_sign_in_web_view);
      sKeys.put("layout/fragment_video_details_0", com.cylara.commonui.R.layout.fragment_video_details);
      sKeys.put("layout/fragment_video_player_0", com.cylara.commonui.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_video_player_chromecast_0", com.cylara.commonui.R.layout.fragment_video_player_chromecast);
      sKeys.put("layout/fragment_we_help_0", com.cylara.commonui.R.layout.fragment_we_help);
      sKeys.put("layout/home_fragment_0", com.cylara.commonui.R.layout.home_fragment);
      sKeys.put("layout/identity_success_fragment_0", com.cylara.commonui.R.layout.identity_success_fragment);
      sKeys.put("layout/language_fragment_0", com.cylara.commonui.R.layout.language_fragment);
      sKeys.put("layout/list_app_version_settings_0", com.cylara.commonui.R.layout.list_app_version_settings);
      sKeys.put("layout/list_divider_settings_0", com.cylara.commonui.R.layout.list_divider_settings);
      sKeys.put("layout/list_item_networks_0", com.cylara.commonui.R.layout.list_item_networks);
      sKeys.put("layout/list_item_networks_homepage_0", com.cylara.commonui.R.layout.list_item_networks_homepage);
      sKeys.put("layout/list_item_onboarding_category_0", com.cylara.commonui.R.layout.list_item_onboarding_category);
      sKeys.put("layout/list_item_settings_0", com.cylara.commonui.R.layout.list_item_settings);
      sKeys.put("layout/list_item_settings_header_0", com.cylara.commonui.R.layout.list_item_settings_header);
      sKeys.put("layout-sw600dp-land/list_item_settings_header_0", com.cylara.commonui.R.layout.list_item_settings_header);
      sKeys.put("layout-sw600dp/list_item_settings_header_0", com.cylara.commonui.R.layout.list_item_settings_header);
      sKeys.put("layout/list_item_type_adapter_missing_error_0", com.cylara.commonui.R.layout.list_item_type_adapter_missing_error);
      sKeys.put("layout/live_error_view_0", com.cylara.commonui.R.layout.live_error_view);
      sKeys.put("layout/live_guide_column_header_item_0", com.cylara.commonui.R.layout.live_guide_column_header_item);
      sKeys.put("layout/live_guide_listing_item_0", com.cylara.commonui.R.layout.live_guide_listing_item);
      sKeys.put("layout/live_guide_on_now_progress_0", com.cylara.commonui.R.layout.live_guide_on_now_progress);
      sKeys.put("layout/live_guide_row_header_item_0", com.cylara.commonui.R.layout.live_guide_row_header_item);
      sKeys.put("layout/live_loading_view_0", com.cylara.commonui.R.layout.live_loading_view);
      sKeys.put("layout/live_player_controls_0", com.cylara.commonui.R.layout.live_player_controls);
      sKeys.put("layout/live_player_fragment_0", com.cylara.commonui.R.layout.live_player_fragment);
      sKeys.put("layout/main_activity_0", com.cylara.commonui.R.layout.main_activity);
      sKeys.put("layout/movie_details_activity_0", com.cylara.commonui.R.layout.movie_details_activity);
      sKeys.put("layout/mvpd_success_fragment_0", com.cylara.commonui.R.layout.mvpd_success_fragment);
      sKeys.put("layout/network_not_included_activity_0", com.cylara.commonui.R.layout.network_not_included_activity);
      // The layout-land key is the only one with that qualifier, and it maps to the same id as the
      // plain network_not_included_activity key.
      sKeys.put("layout-land/network_not_included_activity_0", com.cylara.commonui.R.layout.network_not_included_activity);
      sKeys.put("layout/onboarding_categories_fragment_0", com.cylara.commonui.R.layout.onboarding_categories_fragment);
      sKeys.put("layout/onboarding_categories_fragment_scroll_up_0", com.cylara.commonui.R.layout.onboarding_categories_fragment_scroll_up);
      sKeys.put("layout/onboarding_exit_fragment_0", com.cylara.commonui.R.layout.onboarding_exit_fragment);
      sKeys.put("layout/onboarding_favorite_series_item_0", com.cylara.commonui.R.layout.onboarding_favorite_series_item);
      sKeys.put("layout/onboarding_favorites_fragment_0", com.cylara.commonui.R.layout.onboarding_favorites_fragment);
      sKeys.put("layout/onboarding_favorites_fragment_scroll_up_0", com.cylara.commonui.R.layout.onboarding_favorites_fragment_scroll_up);
      sKeys.put("layout/onboarding_identity_fragment_0", com.cylara.commonui.R.layout.onboarding_identity_fragment);
      sKeys.put("layout/onboarding_mvpd_fragment_0", com.cylara.commonui.R.layout.onboarding_mvpd_fragment);
      sKeys.put("layout/onboarding_success_fragment_0", com.cylara.commonui.R.layout.onboarding_success_fragment);
      sKeys.put("layout-sw600dp/out_of_package_nbc_auth_0", com.cylara.commonui.R.layout.out_of_package_nbc_auth);
      sKeys.put("layout/out_of_package_nbc_auth_0", com.cylara.commonui.R.layout.out_of_package_nbc_auth);
      sKeys.put("layout/out_of_package_no_credits_0", com.cylara.commonui.R.layout.out_of_package_no_credits);
      sKeys.put("layout-sw600dp/out_of_package_no_credits_0", com.cylara.commonui.R.layout.out_of_package_no_credits);
      sKeys.put("layout/out_of_package_toolbar_0", com.cylara.commonui.R.layout.out_of_package_toolbar);
      sKeys.put("layout/out_of_package_use_credit_0", com.cylara.commonui.R.layout.out_of_package_use_credit);
      sKeys.put("layout-sw600dp/out_of_package_use_credit_0", com.cylara.commonui.R.layout.out_of_package_use_credit);
      sKeys.put("layout/settings_cc_color_picker_item_0", com.cylara.commonui.R.layout.settings_cc_color_picker_item);
      sKeys.put("layout/settings_cc_row_color_0", com.cylara.commonui.R.layout.settings_cc_row_color);
      sKeys.put("layout/settings_cc_row_selector_0", com.cylara.commonui.R.layout.settings_cc_row_selector);
      sKeys.put("layout/settings_cc_row_selector_font_size_0", com.cylara.commonui.R.layout.settings_cc_row_selector_font_size);
      sKeys.put("layout/settings_cc_seekbar_0", com.cylara.commonui.R.layout.settings_cc_seekbar);
      sKeys.put("layout/settings_closed_captions_detail_0", com.cylara.commonui.R.layout.settings_closed_captions_detail);
      sKeys.put("layout/settings_playback_detail_0", com.cylara.commonui.R.layout.settings_playback_detail);
      sKeys.put("layout-sw600dp/show_details_activity_0", com.cylara.commonui.R.layout.show_details_activity);
      sKeys.put("layout/show_details_activity_0", com.cylara.commonui.R.layout.show_details_activity);
      sKeys.put("layout/show_details_episodes_container_0", com.cylara.commonui.R.layout.show_details_episodes_container);
      sKeys.put("layout/shows_categories_list_item_0", com.cylara.commonui.R.layout.shows_categories_list_item);
      sKeys.put("layout/shows_fragment_0", com.cylara.commonui.R.layout.shows_fragment);
      sKeys.put("layout/shows_networks_list_item_0", com.cylara.commonui.R.layout.shows_networks_list_item);
      sKeys.put("layout/shows_tab_fragment_0", com.cylara.commonui.R.layout.shows_tab_fragment);
      sKeys.put("layout/sliding_tab_layout_0", com.cylara.commonui.R.layout.sliding_tab_layout);
      sKeys.put("layout-v21/sliding_tab_layout_0", com.cylara.commonui.R.layout.sliding_tab_layout);
      sKeys.put("layout-v21/styled_tab_layout_0", com.cylara.commonui.R.layout.styled_tab_layout);
      sKeys.put("layout/styled_tab_layout_0", com.cylara.commonui.R.layout.styled_tab_layout);
      sKeys.put("layout/toolbar_view_0", com.cylara.commonui.R.layout.toolbar_view);
      sKeys.put("layout/view_alternate_clip_0", com.cylara.commonui.R.layout.view_alternate_clip);
      sKeys.put("layout/view_alternate_clip_focused_0", com.cylara.commonui.R.layout.view_alternate_clip_focused);
      sKeys.put("layout/view_alternate_episode_0", com.cylara.commonui.R.layout.view_alternate_episode);
      sKeys.put("layout/view_alternate_episode_focused_0", com.cylara.commonui.R.layout.view_alternate_episode_focused);
      sKeys.put("layout/view_alternate_movie_0", com.cylara.commonui.R.layout.view_alternate_movie);
      sKeys.put("layout/view_alternate_movie_focused_0", com.cylara.commonui.R.layout.view_alternate_movie_focused);
      sKeys.put("layout/view_alternate_show_movie_0", com.cylara.commonui.R.layout.view_alternate_show_movie);
      sKeys.put("layout/view_alternate_show_movie_focused_0", com.cylara.commonui.R.layout.view_alternate_show_movie_focused);
      sKeys.put("layout/view_auth_tab_0", com.cylara.commonui.R.layout.view_auth_tab);
      // view_back_to_start has only its layout-v21 key, consistent with the single check in
      // internalGetViewDataBinding3, so getLayoutId returns 0 for a plain-folder tag of this
      // layout.
      sKeys.put("layout-v21/view_back_to_start_0", com.cylara.commonui.R.layout.view_back_to_start);
      sKeys.put("layout/view_carousel_info_panel_0", com.cylara.commonui.R.layout.view_carousel_info_panel);
      sKeys.put("layout/view_credit_episode_item_0", com.cylara.commonui.R.layout.view_credit_episode_item);
      sKeys.put("layout/view_custom_toolbar_0", com.cylara.commonui.R.layout.view_custom_toolbar);
      sKeys.put("layout/view_data_load_error_0", com.cylara.commonui.R.layout.view_data_load_error);
      sKeys.put("layout/view_editorial_category_list_clips_0", com.cylara.commonui.R.layout.view_editorial_category_list_clips);
      sKeys.put("layout-v21/view_editorial_category_list_clips_0", com.cylara.commonui.R.layout.view_editorial_category_list_clips);
      sKeys.put("layout-v21/view_editorial_shelf_list_show_0", com.cylara.commonui.R.layout.view_editorial_shelf_list_show);
      sKeys.put("layout/view_editorial_shelf_list_show_0", com.cylara.commonui.R.layout.view_editorial_shelf_list_show);
      sKeys.put("layout/view_episode_info_panel_0", com.cylara.commonui.R.layout.view_episode_info_panel);
      sKeys.put("layout/view_featured_carousel_0", com.cylara.commonui.R.layout.view_featured_carousel);
      sKeys.put("layout/view_flag_item_container_0", com.cylara.commonui.R.layout.view_flag_item_container);
      sKeys.put("layout/view_fork_episode_0", com.cylara.commonui.R.layout.view_fork_episode);
      sKeys.put("layout/view_fork_screen_variant_profile_0", com.cylara.commonui.R.layout.view_fork_screen_variant_profile);
      sKeys.put("layout/view_hero_image_carousel_0", com.cylara.commonui.R.layout.view_hero_image_carousel);
      sKeys.put("layout-sw600dp/view_hero_image_carousel_0", com.cylara.commonui.R.layout.view_hero_image_carousel);
      sKeys.put("layout/view_home_episode_info_panel_0", com.cylara.commonui.R.layout.view_home_episode_info_panel);
      sKeys.put("layout/view_live_video_cta_0", com.cylara.commonui.R.layout.view_live_video_cta);
      sKeys.put("layout/view_model_symbol_generator_0", com.cylara.commonui.R.layout.view_model_symbol_generator);
      sKeys.put("layout/view_more_episodes_item_0", com.cylara.commonui.R.layout.view_more_episodes_item);
      sKeys.put("layout-v21/view_more_episodes_item_0", com.cylara.commonui.R.layout.view_more_episodes_item);
      sKeys.put("layout/view_out_of_credit_episode_0", com.cylara.commonui.R.layout.view_out_of_credit_episode);
      sKeys.put("layout/view_progress_watched_0", com.cylara.commonui.R.layout.view_progress_watched);
      sKeys.put("layout/view_provider_item_0", com.cylara.commonui.R.layout.view_provider_item);
      sKeys.put("layout/view_provider_item_header_0", com.cylara.commonui.R.layout.view_provider_item_header);
      sKeys.put("layout/view_provider_prefered_item_0", com.cylara.commonui.R.layout.view_provider_prefered_item);
      sKeys.put("layout/view_schedule_item_0", com.cylara.commonui.R.layout.view_schedule_item);
      sKeys.put("layout/view_screen_loader_0", com.cylara.commonui.R.layout.view_screen_loader);
      sKeys.put("layout/view_search_default_collection_item_0", com.cylara.commonui.R.layout.view_search_default_collection_item);
      sKeys.put("layout/view_search_default_list_header_0", com.cylara.commonui.R.layout.view_search_default_list_header);
      sKeys.put("layout/view_search_list_header_0", com.cylara.commonui.R.layout.view_search_list_header);
      sKeys.put("layout-sw600dp/view_search_result_clip_0", com.cylara.commonui.R.layout.view_search_result_clip);
      sKeys.put("layout/view_search_result_clip_0", com.cylara.commonui.R.layout.view_search_result_clip);
      sKeys.put("layout-sw600dp/view_search_result_episode_0", com.cylara.commonui.R.layout.view_search_result_episode);
      sKeys.put("layout/view_search_result_episode_0", com.cylara.commonui.R.layout.view_search_result_episode);
      sKeys.put("layout-sw600dp/view_search_result_show_empty_0", com.cylara.commonui.R.layout.view_search_result_show_empty);
      sKeys.put("layout/view_search_result_show_empty_0", com.cylara.commonui.R.layout.view_search_result_show_empty);
      sKeys.put("layout/view_search_result_show_lockup_clip_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_clip);
      sKeys.put("layout-sw600dp/view_search_result_show_lockup_clips_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_clips);
      sKeys.put("layout/view_search_result_show_lockup_clips_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_clips);
      sKeys.put("layout-sw600dp-land/view_search_result_show_lockup_clips_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_clips);
      sKeys.put("layout/view_search_result_show_lockup_episode_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_episode);
      sKeys.put("layout-sw600dp/view_search_result_show_lockup_episodes_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_episodes);
      sKeys.put("layout-sw600dp-land/view_search_result_show_lockup_episodes_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_episodes);
      sKeys.put("layout/view_search_result_show_lockup_episodes_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_episodes);
      sKeys.put("layout-sw600dp/view_search_result_show_lockup_movie_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_movie);
      sKeys.put("layout/view_search_result_show_lockup_movie_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_movie);
      sKeys.put("layout-sw600dp-land/view_search_result_show_lockup_show_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_show);
      sKeys.put("layout/view_search_result_show_lockup_show_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_show);
      sKeys.put("layout-sw600dp/view_search_result_show_lockup_show_0", com.cylara.commonui.R.layout.view_search_result_show_lockup_show);
      sKeys.put("layout/view_show_detail_about_0", com.cylara.commonui.R.layout.view_show_detail_about);
      sKeys.put("layout-v21/view_show_detail_editorial_video_0", com.cylara.commonui.R.layout.view_show_detail_editorial_video);
      sKeys.put("layout/view_show_detail_editorial_video_0", com.cylara.commonui.R.layout.view_show_detail_editorial_video);
      sKeys.put("layout-v21/view_showdetail_clip_item_0", com.cylara.commonui.R.layout.view_showdetail_clip_item);
      sKeys.put("layout/view_showdetail_clip_item_0", com.cylara.commonui.R.layout.view_showdetail_clip_item);
      sKeys.put("layout-v21/view_showdetail_episode_item_0", com.cylara.commonui.R.layout.view_showdetail_episode_item);
      sKeys.put("layout/view_showdetail_episode_item_0", com.cylara.commonui.R.layout.view_showdetail_episode_item);
      sKeys.put("layout/view_shows_0", com.cylara.commonui.R.layout.view_shows);
      sKeys.put("layout-v21/view_shows_item_0", com.cylara.commonui.R.layout.view_shows_item);
      sKeys.put("layout/view_shows_item_0", com.cylara.commonui.R.layout.view_shows_item);
      sKeys.put("layout/view_shows_item_progressbar_0", com.cylara.commonui.R.layout.view_shows_item_progressbar);
      sKeys.put("layout/view_signin_episode_0", com.cylara.commonui.R.layout.view_signin_episode);
      sKeys.put("layout/view_signin_episode_credit_confirmation_0", com.cylara.commonui.R.layout.view_signin_episode_credit_confirmation);
      sKeys.put("layout/view_signin_episode_show_detail_0", com.cylara.commonui.R.layout.view_signin_episode_show_detail);
      sKeys.put("layout/view_toolbar_0", com.cylara.commonui.R.layout.view_toolbar);
      sKeys.put("layout/view_video_ad_0", com.cylara.commonui.R.layout.view_video_ad);
      sKeys.put("layout/view_video_end_recommend_panel_0", com.cylara.commonui.R.layout.view_video_end_recommend_panel);
      sKeys.put("layout/view_video_error_0", com.cylara.commonui.R.layout.view_video_error);
      sKeys.put("layout/view_video_header_container_0", com.cylara.commonui.R.layout.view_video_header_container);
      sKeys.put("layout/view_video_player_chromecast_0", com.cylara.commonui.R.layout.view_video_player_chromecast);
      sKeys.put("layout/view_video_player_controls_0", com.cylara.commonui.R.layout.view_video_player_controls);
      sKeys.put("layout/view_video_player_end_alternate_group_0", com.cylara.commonui.R.layout.view_video_player_end_alternate_group);
      // The only sw600dp-port key. A matching check exists in internalGetViewDataBinding3, and the
      // two must be added or removed together.
      sKeys.put("layout-sw600dp-port/view_video_progress_0", com.cylara.commonui.R.layout.view_video_progress);
      sKeys.put("layout/view_video_progress_0", com.cylara.commonui.R.layout.view_video_progress);
      sKeys.put("layout/view_video_progress_chromecast_0", com.cylara.commonui.R.layout.view_video_progress_chromecast);
      sKeys.put("layout/view_watched_layer_0", com.cylara.commonui.R.layout.view_watched_layer);
      sKeys.put("layout/view_watched_layer_bff_0", com.cylara.commonui.R.layout.view_watched_layer_bff);
      sKeys.put("layout/view_watched_layer_search_0", com.cylara.commonui.R.layout.view_watched_layer_search);
      sKeys.put("layout/view_watched_layer_show_detail_0", com.cylara.commonui.R.layout.view_watched_layer_show_detail);
      sKeys.put("layout/view_watchingnow_episode_0", com.cylara.commonui.R.layout.view_watchingnow_episode);
      // Final key. Each key here mirrors one equals check in the builders. A key without a check
      // makes getLayoutId succeed for a tag that getDataBinder then rejects, and a check without a
      // key makes getLayoutId return 0 for a tag getDataBinder accepts.
      sKeys.put("layout/view_webview_toolbar_0", com.cylara.commonui.R.layout.view_webview_toolbar);
    }
  }
}
