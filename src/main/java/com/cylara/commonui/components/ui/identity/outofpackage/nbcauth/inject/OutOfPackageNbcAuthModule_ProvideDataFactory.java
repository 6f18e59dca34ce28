package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;

public final class OutOfPackageNbcAuthModule_ProvideDataFactory implements Factory<OutOfPackageData> {
  public static OutOfPackageData provideData(OutOfPackageNbcAuthModule instance,
      OutOfPackageNbcAuthActivity activity) {
    // A null from provideData, such as a missing "out_of_package_key" entry, fails here with this
    // message rather than reaching the view model.
    return Preconditions.checkNotNull(instance.provideData(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
