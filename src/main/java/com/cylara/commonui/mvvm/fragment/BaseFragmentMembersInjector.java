/*
 * Fills in the viewModelFactory field of a BaseDataBindingFragment by writing the package-private
 * field directly rather than through setViewModelFactory. The field has to be set before the
 * fragment's onCreate runs, because createViewModel passes it to ViewModelProviders there.
 * BaseFragment.onAttach triggers injection before super.onAttach, which provides that ordering.
 */
package com.cylara.commonui.mvvm.fragment;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.factory.InstanceViewModelFactory;

public final class BaseFragmentMembersInjector<
        B extends ViewDataBinding, V extends BaseViewModel>
    implements dagger.MembersInjector<BaseDataBindingFragment<B, V>> {

  private final javax.inject.Provider<InstanceViewModelFactory<V>> viewModelFactoryProvider;

  public BaseFragmentMembersInjector(javax.inject.Provider<InstanceViewModelFactory<V>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <B extends ViewDataBinding, V extends BaseViewModel>
      dagger.MembersInjector<BaseDataBindingFragment<B, V>> create(
          javax.inject.Provider<InstanceViewModelFactory<V>> viewModelFactoryProvider) {
    return new BaseFragmentMembersInjector<B, V>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDataBindingFragment<B, V> instance) {
    // One provider lookup is made per injected fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <B extends ViewDataBinding, V extends BaseViewModel>
      void injectViewModelFactory(
          BaseDataBindingFragment<B, V> instance, InstanceViewModelFactory<V> viewModelFactory) {
    // No null check is made here, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
