package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;

public final class OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageNoCreditsAnalytics> {
  public static OutOfPackageNoCreditsAnalytics proxyProvideMainAnalytics(
      OutOfPackageNoCreditsModule instance, Application application) {
    // Builds analytics from the application and throws if the module returns null.
    return Preconditions.checkNotNull(instance.provideMainAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
