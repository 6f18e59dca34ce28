package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;

public final class OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageNbcAuthAnalytics> {
  public static OutOfPackageNbcAuthAnalytics provideMainAnalytics(OutOfPackageNbcAuthModule instance,
      Application application) {
    // Rejects a null analytics binding so tracking calls never hit a null receiver.
    return Preconditions.checkNotNull(instance.provideMainAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
