/*
 * Implements OutOfCreditView by forwarding authenticateVideo to the view passed to setView.
 * setView must therefore be called before authenticateVideo.
 */
package com.cylara.commonui.outofcredit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.ui.outofcredit.view.OutOfCreditView;

public class OutOfCreditViewModel extends BaseDataViewModel implements OutOfCreditView {
  private OutOfCreditView view;
  public OutOfCreditViewModel(@NonNull Application application) {
    super(application);
  }

  @Override
  public void authenticateVideo() {
    view.authenticateVideo();
  }

  public void setView(OutOfCreditView view) {
    this.view = view;
  }
}
