/*
 * View model that implements ForkView by forwarding each callback to a second ForkView supplied
 * through setView. The one exception is onSignInRequested, which does nothing. setView must be
 * called before any forwarded call.
 */
package com.cylara.commonui.authfork.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.ui.identity.fork.view.ForkView;

public class AuthForkViewModel extends BaseDataViewModel implements ForkView {
  /**
   * Target of every forwarded call; it is null until setView runs, so earlier calls throw
   * NullPointerException.
   */
  private ForkView view;

  public AuthForkViewModel(@NonNull Application application) {
    super(application);
  }

  @Override
  public void authenticateVideo() {
    view.authenticateVideo();
  }

  @Override
  public void onForkComplete() {
    view.onForkComplete();
  }

  public void setView(ForkView view) {
    this.view = view;
  }

  @Override
  public void onDismissed() {
    view.onDismissed();
  }

  @Override
  public void onVodAuthorized() {
    view.onVodAuthorized();
  }

  @Override
  public void launchAuth(AuthScene scene) {
    view.launchAuth(scene);
  }

  @Override
  public void onSignInRequested() {
  }
}
