/*
 * Base view model for VOD authorization with a bindable locked flag. It offers two actions:
 * launching the sign-up scene, or tagging the auth data as a VOD asset, updating video analytics
 * and asking the view to authenticate. view and video have no setter here, so subclasses or
 * callers must assign them first.
 */
package com.cylara.commonui.authfork.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.ui.identity.fork.view.ForkView;
import com.cylara.logic.model.Video;

public class VodAuthViewModel extends BaseDataViewModel {

  protected ForkView view;
  protected Video video;
  public boolean locked;

  public VodAuthViewModel(@NonNull Application application) {
    super(application);
  }

  @Bindable
  public boolean getLocked() {
    return locked;
  }

  public void startSignUp() {
    view.launchAuth(AuthScene.SIGN_UP);
  }

  public void watchVod() {
    NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
    // Tags the shared auth data before the view starts authentication, so the authentication flow
    // reads the new type.
    authData.setAuthType("VOD Asset");
    AuthUtils2.updateVideoAnalytics(video);
    view.authenticateVideo();
  }
}
