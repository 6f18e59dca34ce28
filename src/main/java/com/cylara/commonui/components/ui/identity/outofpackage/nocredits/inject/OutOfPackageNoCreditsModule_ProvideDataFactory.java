/*
 * Generated Dagger factory that supplies OutOfPackageData. On each get it resolves the activity
 * from its provider and passes it to the module's provideData.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;

public final class OutOfPackageNoCreditsModule_ProvideDataFactory implements Factory<OutOfPackageData> {
  private final OutOfPackageNoCreditsModule module;
  private final Provider<OutOfPackageNoCreditsActivity> activityProvider;

  public OutOfPackageNoCreditsModule_ProvideDataFactory(OutOfPackageNoCreditsModule module, Provider<OutOfPackageNoCreditsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutOfPackageData get() {
    return proxyProvideData(module, activityProvider.get());
  }

  /**
   * Static creator that stores the module and the activity provider unchanged.
   */
  public static OutOfPackageNoCreditsModule_ProvideDataFactory create(OutOfPackageNoCreditsModule module, Provider<OutOfPackageNoCreditsActivity> activityProvider) {
    return new OutOfPackageNoCreditsModule_ProvideDataFactory(module, activityProvider);
  }

  /**
   * Static entry used by get. A null from provideData becomes a NullPointerException with the
   * message below, so an intent without the serialized data fails here instead of later in the
   * view model.
   */
  public static OutOfPackageData proxyProvideData(OutOfPackageNoCreditsModule instance,
      OutOfPackageNoCreditsActivity activity) {
    return Preconditions.checkNotNull(instance.provideData(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
