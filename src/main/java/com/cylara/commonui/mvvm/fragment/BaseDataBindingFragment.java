package com.cylara.commonui.mvvm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.factory.InstanceViewModelFactory;

/**
 * A base fragment that obtains a view model of type [V] and binds it to the layout of type [B].
 *
 * <p>It also attaches the hosting activity and this fragment to the view model's navigator, so
 * that UI events received from the view model, such as a Fragment transition, can be handled.
 */
public abstract class BaseDataBindingFragment<B extends ViewDataBinding, V extends BaseViewModel>
    extends BaseFragment {

  protected B binding;
  protected V viewModel;
  InstanceViewModelFactory<V> viewModelFactory;

  /**
   * Sets the factory the view model comes from; the injector calls it before onCreate.
   */
  public void setViewModelFactory(InstanceViewModelFactory<V> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  protected boolean isActivityScoped() {
    return false;
  }

  public B getBinding() {
    return binding;
  }

  protected abstract Class<V> getViewModelClass();

    /**
     * Runs only once the view model exists, so onInitialize and onBind see the injected navigator
     * and interactor.
     */
    private void setUpViewModel() {
    if (viewModel != null) {
      viewModel.onInitialize();
      onBind();
    }
  }

  /**
   * The binding is not attached to the root here; onCreateView returns its root and the fragment
   * manager attaches it.
   */
  private void inflateBinding(LayoutInflater inflater, @Nullable ViewGroup root) {
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), root, false);
    // Setting this fragment as lifecycle owner lets LiveData bound in the layout update only while
    // the fragment is active.
    binding.setLifecycleOwner(this);
    bindViewModel();
  }

  /**
   * viewModelFactory must be injected before this runs; onAttach injects it, and it precedes
   * onCreate.
   */
  protected void createViewModel() {
    // When activity scoped, fragments of the same activity receive the same view model instance
    // instead of one per fragment.
    if (isActivityScoped()) {
      viewModel =
          ViewModelProviders.of(getActivity(), viewModelFactory).get(getViewModelClass());
    } else {
      viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass());
    }
    // The navigator may be absent, so attaching is skipped rather than failing.
    if(viewModel.getNavigator() != null) {
      viewModel.getNavigator().attachActivity(getActivity());
      viewModel.getNavigator().attachFragment(this);
    }
  }

  @LayoutRes
  protected abstract int getLayoutId();

  protected void bindViewModel() {
    binding.setVariable(BindingVariables.viewModel, viewModel);
  }

  protected abstract void onBind();

  /**
   * The view model is created here, before onCreateView, so bindViewModel can set it on the
   * freshly inflated binding.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    createViewModel();
    setUpViewModel();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    inflateBinding(inflater, container);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // dispose runs on every destroy of a fragment that owns its view model, even when the view
    // model itself is retained across a configuration change; a shared one goes with its activity.
    if (viewModel != null && (!isActivityScoped() || getActivity().isFinishing())) {
            viewModel.dispose();
    }

    super.onDestroy();
  }
}
