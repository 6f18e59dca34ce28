package com.cylara.commonui.authfork.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.ui.identity.fork.view.ForkView;

/**
 * Uses its own view3, not the inherited view, so view3 must be set for these handlers to work.
 */
public class ForkAuthViewModel extends VodAuthViewModel {
  private ForkView view3;

  public ForkAuthViewModel(@NonNull Application application) {
    super(application);
  }

  public void onSkip() {
    view3.onForkComplete();
  }

  public void onSignUpClick() {
    view3.launchAuth(AuthScene.SIGN_UP);
  }

  public void onSignInWithEmailClick() {
    view3.launchAuth(AuthScene.SIGN_IN_WITH_EMAIL);
  }

  public void onSignIn() {
    onSignInWithEmailClick();
  }
}
