/*
 * Switches the browse layout between two states by animating the views of a BrowseRowsBinding and
 * telling the MenuStateController to expand or collapse the menu. The collapse path slides the
 * poster list, row list, focus frame and subtitle upward by their measured heights, fades the
 * poster list and subtitle out, and fades the header in. The expand path moves the same views back
 * to zero translation and reverses the fades. Changes to GONE or VISIBLE are made in end
 * listeners, so views stay laid out while they animate.
 */
package com.cylara.nbctvapp.shows.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cylara.nbctvapp.databinding.BrowseRowsBinding;
import com.cylara.nbctvapp.menu.MenuStateController;

public class HeaderAnimator {

  /**
   * A true flag takes the collapse path, which brings the header view in. A false flag takes the
   * expand path, which fades the header out.
   */
  public static void animateHeader(BrowseRowsBinding binding,
      MenuStateController baseDataSource,
      boolean shouldHideHeader) {
    if (shouldHideHeader) {
      hideHeader(binding, baseDataSource);
    } else {
      showHeader(binding, baseDataSource);
    }
  }

  /**
   * Every translationY goes back to 0, which undoes the offsets set by hideHeader whatever they
   * were.
   */
  private static void showHeader(BrowseRowsBinding binding, MenuStateController baseDataSource) {
    baseDataSource.expandMenu();
    binding.posterList.animate().translationY(0)
        .alpha(1f)
        .setDuration(400)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.posterList.setVisibility(View.VISIBLE);
              }
            });
    binding.rowList.animate().translationY(0).setDuration(400);
    binding.rowsFocusFrame.animate().translationY(0).setDuration(400);

    binding.subtitleText.animate().translationY(0).alpha(1f).setDuration(400);
    // The header fades over 300 ms, not 400 ms, so it is gone slightly before the lists finish
    // moving. It is only set to GONE at the end, so it keeps its space until then.
    binding.header.animate()
        .alpha(0)
        .setDuration(300)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.header.setVisibility(View.GONE);
              }
            });
  }

  private static void hideHeader(BrowseRowsBinding binding, MenuStateController baseDataSource) {
    baseDataSource.collapseMenu();
    // Offsets use the heights measured at call time. A view that has not been laid out yet has
    // height 0 and does not move.
    binding.posterList.animate()
        .translationY(-binding.posterList.getHeight())
        .alpha(0f)
        .setDuration(400)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.posterList.setVisibility(View.GONE);
              }
            });
    // The row list and its focus frame move by the same amount so they stay aligned. For example,
    // a poster list 300 px high and a row list 100 px high give both a translation of -400 px.
    binding.rowList.animate()
        .translationY(-(binding.posterList.getHeight() + binding.rowList.getHeight())).setDuration(400);
    binding.rowsFocusFrame.animate()
        .translationY(-(binding.posterList.getHeight() + binding.rowList.getHeight())).setDuration(400);
    // The subtitle offset uses its own height plus the row list height, not the poster list
    // height.
    binding.subtitleText.animate()
        .translationY(-(binding.subtitleText.getHeight() + binding.rowList.getHeight())).alpha(0f).setDuration(400);

    binding.header.animate()
        .alpha(1f)
        .setDuration(400)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.header.setVisibility(View.VISIBLE);
              }
            });
  }

}
