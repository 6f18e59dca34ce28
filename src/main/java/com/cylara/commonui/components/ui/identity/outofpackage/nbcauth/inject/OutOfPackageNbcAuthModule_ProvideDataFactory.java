/*
 * Adapts the module's provideData method to Dagger's Factory interface. It resolves the activity
 * from its provider each time get() is called and fails on a null result.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;

public final class OutOfPackageNbcAuthModule_ProvideDataFactory implements Factory<OutOfPackageData> {
  private final OutOfPackageNbcAuthModule module;
  private final Provider<OutOfPackageNbcAuthActivity> activityProvider;

  public OutOfPackageNbcAuthModule_ProvideDataFactory(OutOfPackageNbcAuthModule module, Provider<OutOfPackageNbcAuthActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutOfPackageData get() {
    // The activity is fetched here rather than in the constructor, so it is resolved again on
    // every get call.
    return provideData(module, activityProvider.get());
  }

  public static OutOfPackageNbcAuthModule_ProvideDataFactory create(OutOfPackageNbcAuthModule module, Provider<OutOfPackageNbcAuthActivity> activityProvider) {
    return new OutOfPackageNbcAuthModule_ProvideDataFactory(module, activityProvider);
  }

  public static OutOfPackageData provideData(OutOfPackageNbcAuthModule instance,
      OutOfPackageNbcAuthActivity activity) {
    // checkNotNull throws with the given message when the intent lacks the serialized data.
    return Preconditions.checkNotNull(instance.provideData(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
