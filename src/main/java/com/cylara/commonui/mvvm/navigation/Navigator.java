package com.cylara.commonui.mvvm.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.data.model.api.bff.BrandTile;

/**
 * The Navigator contains the UI navigation available to an MVVM based ViewModel, so that
 * navigation can be triggered from a ViewModel without depending on a specific view.
 *
 * @see NavigatorImpl
 */
public interface Navigator {
  /**
   * Implementations receive the host fragment and activity from the fragment when its view model
   * is created.
   */
  void attachFragment(Fragment fragment);
  void attachActivity(FragmentActivity activity);
  /**
   * The two ints are passed on unchanged as the brand gradient start and end values.
   */
  void openBrand(BrandTile brand, int brandGradientStart, int brandGradientEnd);
  void openPage(String urlAlias);
  void logPlaylistOpen(String machineName, String text);
  void openVideo(String videoId, String customShelfTitle, int customShelfPosition, int contentPosition, String sponsorName, String playlistMachineName);
  void openExternalUrl(String url);
}
