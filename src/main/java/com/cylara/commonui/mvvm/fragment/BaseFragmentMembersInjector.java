package com.cylara.commonui.mvvm.fragment;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.factory.InstanceViewModelFactory;

/**
 * Sets the view model factory field directly, which works because it shares the fragment's
 * package.
 */
public final class BaseFragmentMembersInjector<
        B extends ViewDataBinding, V extends BaseViewModel>
    implements c.b_2<BaseDataBindingFragment<B, V>> {

  public static <B extends ViewDataBinding, V extends BaseViewModel>
      void injectViewModelFactory(
          BaseDataBindingFragment<B, V> instance, InstanceViewModelFactory<V> viewModelFactory) {
    // Must be called before onCreate, since createViewModel reads this field.
    instance.viewModelFactory = viewModelFactory;
  }
}
