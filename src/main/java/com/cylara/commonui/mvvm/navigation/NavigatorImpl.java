/*
 * Starts screens on behalf of a view model through a weakly held activity. Each open method reads
 * activityRef, which stays null until attachActivity runs. ActivityStateUtil.isActivityResumed
 * gates every open call, so navigation requested while that check fails is dropped without error.
 * Screen classes come from the NavigationManager singleton's class provider, and each open method
 * packs its arguments into Intent extras under fixed keys.
 */
package com.cylara.commonui.mvvm.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.commonui.util.ActivityStateUtil;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.logic.managers.NavigationManager;

import timber.log.Timber;

import java.lang.ref.WeakReference;

/**
 * The navigation events reachable from a ViewModel instance, started from the attached activity.
 */
public abstract class NavigatorImpl implements Navigator {
  /**
   * Held weakly so that a navigator kept by a view model retained across configuration changes
   * does not hold the activity in memory. get() returns null once the activity has been collected.
   */
  protected WeakReference<FragmentActivity> activityRef = null;

  @Override
  public void attachActivity(FragmentActivity fragmentActivity) {
    // Replaces any earlier reference, so the most recently attached activity is the one every
    // later navigation uses.
    activityRef = new WeakReference<>(fragmentActivity);
  }

  @Override
  public void openExternalUrl(String url) {
    if (!ActivityStateUtil.isActivityResumed(activityRef)) return;
    // Checked again because the weak reference can be cleared at any time.
    if (activityRef.get() != null) {
      Intent i = new Intent(Intent.ACTION_VIEW);
      // Uri.parse does not validate its input, so a malformed string still reaches startActivity.
      // If no app can handle ACTION_VIEW for the URI, startActivity throws
      // ActivityNotFoundException.
      i.setData(Uri.parse(url));
      activityRef.get().startActivity(i);
    }
  }

  @Override
  public void attachFragment(Fragment fragment) {
    new WeakReference<>(fragment);
  }

  @Override
  public void openPage(String urlAlias) {
    if (!ActivityStateUtil.isActivityResumed(activityRef)) return;
    // The page activity class is looked up from the class provider on every call.
    Intent i =
        new Intent(activityRef.get(),
            NavigationManager.getInstance().getClassProvider().getPageActivityClass());
    i.putExtra("urlAlias", urlAlias);
    activityRef.get().startActivity(i);
  }

  @Override
  public void openVideo(
      String videoId,
      String customShelfTitle,
      int customShelfPosition,
      int contentPosition,
      String sponsorName,
      String playlistMachineName) {
    if (!ActivityStateUtil.isActivityResumed(activityRef)) return;
    // The player class is chosen with the activity's Resources passed in, so the choice is made
    // against that activity's resources.
    Intent intent =
        new Intent(activityRef.get(),
            NavigationManager.getInstance().getClassProvider()
                .getVideoPlayerActivityClass(activityRef.get().getResources()));
    intent.putExtra("videoId", videoId);
    intent.putExtra("customShelfTitle", customShelfTitle);
    intent.putExtra("customShelfPosition", customShelfPosition);
    intent.putExtra("contentPosition", contentPosition);
    intent.putExtra("sponsorName", sponsorName);
    intent.putExtra("playlistMachineName", playlistMachineName);
    activityRef.get().startActivity(intent);
  }

  @Override
  public void openBrand(BrandTile brand, int gradientStart, int gradientEnd) {
    if (!ActivityStateUtil.isActivityResumed(activityRef)) return;
    Intent intent =
        new Intent(activityRef.get(),
            NavigationManager.getInstance().getClassProvider().getBrandActivityClass());
    // Only the brand's machine name and display title are sent, not the BrandTile itself. A null
    // brand throws here.
    intent.putExtra("BRAND", brand.getMachineName());
    intent.putExtra("BRAND_TITLE", brand.getDisplayTitle());
    // The gradient ints are passed through unchanged.
    intent.putExtra("BRAND_GRADIENT_START", gradientStart);
    intent.putExtra("BRAND_GRADIENT_END", gradientEnd);
    activityRef.get().startActivity(intent);
  }

  @Override
  public void logPlaylistOpen(String playlistId, String machineName) {
    // Only writes a debug log line, and neither argument is used.
    Timber.d("PLAYLIST INTEGRATION - OPEN NEW PLAYER");
  }
}
