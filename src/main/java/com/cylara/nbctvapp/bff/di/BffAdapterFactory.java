package com.cylara.nbctvapp.bff.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.bff.viewmodel.BffContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module and rejects a null factory wrapping the view model.
 */
public final class BffAdapterFactory implements Factory<InstanceViewModelFactory<BffContentViewModel>> {
  public static InstanceViewModelFactory<BffContentViewModel> provideAdapter(BffModule instance,
      BffContentViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideAdapter(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
