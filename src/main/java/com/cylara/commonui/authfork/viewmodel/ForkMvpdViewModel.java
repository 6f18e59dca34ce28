/*
 * Drives the TV-provider question screen shown before a video plays. bind stores the fork view,
 * video and layout binding. It then builds a fading background from the current background to the
 * show's gradient and picks texts for movie or episode and for live or on-demand. The four button
 * handlers map to yes, declined, sign up and maybe later. Each handler logs analytics and calls
 * the ForkView stored by bind, not the view inherited from AuthForkViewModel. bind must run before
 * any handler, since they all dereference video and forkView.
 */
package com.cylara.commonui.authfork.viewmodel;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;

import androidx.annotation.NonNull;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.databinding.VideoInfoBinding2;
import com.cylara.commonui.ui.identity.fork.view.ForkView;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.Video;

public class ForkMvpdViewModel extends AuthForkViewModel {
  /**
   * Page name sent with the page-load event when a declined VOD fork plays the profile transition;
   * it is paired with authFunnelLabel as the section.
   */
  private static String profileFlowLabel = "Profile VOD Fork";
  public static String tvProviderVodLabel = "TV Provider VOD Fork";
  public static String tvProviderLiveLabel = "TV Provider Live Fork";
  public static String authFunnelLabel = "Auth Funnel";

  private ForkView forkView;
  private TransitionDrawable transitionDrawable;
  private Video video;
  private VideoInfoBinding2 binding;

  public ForkMvpdViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Records a No answer, then branches. A live video ends the fork at once. On-demand video either
   * animates to the profile page, when the flag is on, or asks for sign-in. In both on-demand
   * cases it then reports onVodAuthorized.
   */
  public void onDeclined() {
    MParticleAnalytics.setTvProvider("No");
    MParticleAnalytics.trackMvpdFirstVodClick(getApplication(), "No", video);

    if (video.isLive()) {
      forkView.onForkComplete();
    } else {
      if (LaunchDarklyManager2.isProfileTransitionPageEnabled()) {
        // The four switchers each advance to their next child while the background fades for 300
        // ms from the original background to the show gradient layer built in bind.
        binding.titleSwitcher.showNext();
        binding.detailSwitcher.showNext();
        binding.rightSwitcher.showNext();
        binding.leftSwitcher.showNext();
        transitionDrawable.startTransition(300);
        AuthUtils2.updateVideoAnalytics(video);
        MParticleAnalytics.trackPageLoad(getApplication(), ForkMvpdViewModel.profileFlowLabel, ForkMvpdViewModel.authFunnelLabel, video.getShowTitle(), video.getIntSeasonNumber(), video.getBrand());
      } else {
        AuthUtils2.updateVideoAnalytics(video);
        forkView.onSignInRequested();
      }
      forkView.onVodAuthorized();
    }
  }

  public void onSignUpClicked() {
    AuthUtils2.updateVideoAnalytics(video);
    forkView.onSignInRequested();
    MParticleAnalytics.trackClickAction(getApplication(), "Sign Up", video.getShowTitle(), "", video.getBrand(), null);
  }

  public void onMaybeLater() {
    forkView.onForkComplete();
    MParticleAnalytics.trackClickAction(getApplication(), "Maybe Later", video.getShowTitle(), "", video.getBrand(), null);
  }

  /**
   * Records a Yes answer before asking the view to authenticate the video.
   */
  public void onYesClicked() {
    MParticleAnalytics.setTvProvider("Yes");
    MParticleAnalytics.trackMvpdFirstVodClick(getApplication(), "Yes", video);
    forkView.authenticateVideo();
  }

  public void bind(ForkView view, Video video, VideoInfoBinding2 binding) {
    this.forkView = view;
    this.video = video;
    this.binding = binding;
    // Two-stop diagonal gradient from the show's start colour to its end colour. It is the second
    // layer, so startTransition fades from the existing root background into it.
    GradientDrawable gdDesc = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{video.getShow().getGradientStart(), video.getShow().getGradientEnd()});
    Drawable[] layers = {binding.getRoot().getBackground(), gdDesc};
    transitionDrawable = new TransitionDrawable(layers);
    binding.getRoot().setBackground(transitionDrawable);
    binding.actionButton.setBackgroundTintList(ColorStateList.valueOf(video.getShow().getGradientStart()));
    // Entity types other than movie, including a null type, get episode texts. The check ignores
    // case, so MOVIE also counts as a movie. Live video gets the live subtitle in both branches.
    if (video.getEntityType() == null ||
        !video.getEntityType().toLowerCase().equals("movie")) {
      if (!video.isLive()) {
        binding.subtitleText.setText(getApplication().getResources().getString(StringIds.fork_mvpd_flow_unlocked));
      } else {
        binding.subtitleText.setText(getApplication().getResources().getString(StringIds.fork_mvpd_flow_live));
      }
      binding.metaText.setText(getApplication().getResources().getString(StringIds.mvpd_nbcu_body_text, "Episode"));
    } else {
      if (!video.isLive()) {
        binding.subtitleText.setText(getApplication().getResources().getString(StringIds.fork_mvpd_flow_unlocked_movie));
      } else {
        binding.subtitleText.setText(getApplication().getResources().getString(StringIds.fork_mvpd_flow_live));
      }
      binding.metaText.setText(getApplication().getResources().getString(StringIds.mvpd_nbcu_body_text, "Movie"));
    }
  }

  /**
   * Button mapping: primary means yes, secondary means declined, action means sign up, and
   * tertiary means maybe later.
   */
  public void onPrimaryButtonClick() {
    onYesClicked();
  }

  public void onSecondaryButtonClick() {
    onDeclined();
  }

  public void onActionButtonClick() {
    onSignUpClicked();
  }

  public void onTertiaryButtonClick() {
    onMaybeLater();
  }
}
