/*
 * Extends the VOD authorization view model with fork-screen handlers. Each handler either ends the
 * fork or opens the authentication screen for one scene.
 */
package com.cylara.commonui.authfork.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.ui.identity.fork.view.ForkView;

/**
 * Uses its own forkView, not the inherited view, so setForkView must be called before these
 * handlers.
 */
public class ForkAuthViewModel extends VodAuthViewModel {
  private ForkView forkView;

  public ForkAuthViewModel(@NonNull Application application) {
    super(application);
  }

  public void setForkView(ForkView forkView) {
    this.forkView = forkView;
  }

  /**
   * Skipping ends the fork without launching any authentication scene.
   */
  public void onSkip() {
    forkView.onForkComplete();
  }

  public void onSignUpClick() {
    forkView.launchAuth(AuthScene.SIGN_UP);
  }

  public void onSignInWithEmailClick() {
    forkView.launchAuth(AuthScene.SIGN_IN_WITH_EMAIL);
  }

  /**
   * Behaves exactly like the email sign-in click and opens the SIGN_IN_WITH_EMAIL scene.
   */
  public void onSignIn() {
    onSignInWithEmailClick();
  }
}
