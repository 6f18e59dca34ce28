/*
 * Supplies the login screen's analytics reporter to Dagger. It takes the Application from its
 * provider and passes it to the module, which builds an OutOfPackageNbcAuthAnalyticsImpl.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;

public final class OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageNbcAuthAnalytics> {
  private final OutOfPackageNbcAuthModule module;
  private final Provider<Application> applicationProvider;

  public OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory(OutOfPackageNbcAuthModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutOfPackageNbcAuthAnalytics get() {
    // The application is resolved on every get call rather than held, and each call yields a new
    // reporter instance.
    return provideMainAnalytics(module, applicationProvider.get());
  }

  public static OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory create(OutOfPackageNbcAuthModule module, Provider<Application> applicationProvider) {
    return new OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory(module, applicationProvider);
  }

  public static OutOfPackageNbcAuthAnalytics provideMainAnalytics(OutOfPackageNbcAuthModule instance,
      Application application) {
    // A null reporter from the module fails here with the given message.
    return Preconditions.checkNotNull(instance.provideMainAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
