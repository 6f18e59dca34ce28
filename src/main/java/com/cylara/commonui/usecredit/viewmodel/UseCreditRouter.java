/*
 * Passes the three use-credit callbacks unchanged to a delegate. setDelegate must be called first,
 * because each callback dereferences the delegate directly.
 */
package com.cylara.commonui.usecredit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.ui.usecredit.view.UseCreditCallback;
import com.cylara.logic.model.Video;

public class UseCreditRouter extends BaseDataViewModel implements UseCreditCallback {

    private UseCreditCallback delegate;

    public UseCreditRouter(@NonNull Application application) {
        super(application);
    }

    public void setDelegate(UseCreditCallback callback) {
        delegate = callback;
    }

    @Override
    public void onAuthRequired(Video video) {
        delegate.onAuthRequired(video);
    }

    @Override
    public void onAuthFailed() {
        delegate.onAuthFailed();
    }

    @Override
    public void onAuthSuccess() {
        delegate.onAuthSuccess();
    }
}
