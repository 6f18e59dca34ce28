package com.cylara.commonui.mvvm.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.base.BaseComponent;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.commonui.mvvm.navigation.Navigator;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A ViewModel represents all the state required to power an associated view and its life-cycle is
 * not bound to the view, meaning it will be retained during configuration changes.
 *
 * @param <R> {@link Navigator} The UX navigation available to this viewModel.
 * @param <I> {@link Interactor} The UX interactor available to this ViewModel
 * @param <A> {@link BaseComponent} The analytics instrumentor available to this BaseViewModel.
 */
public abstract class BaseViewModel<
    R extends Navigator, I extends Interactor, A extends BaseComponent>
    extends ObservableViewModel {

  private final I interactor;
  private final R navigator;
  private final A analytics;

  public A getAnalytics() {
    return analytics;
  }

  /**
   * Starts false; handleError and resetState both set it back to false.
   */
  private ObservableBoolean loading = new ObservableBoolean(false);

  /**
   * LiveData used to display error interface to the app.
   */
  private MutableLiveData<ErrorViewModel> errorLiveData = new MutableLiveData<>();

  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Used by subclasses to register observables for cleanup.  Anything added here will be disposed
   * when this viewModel goes out of scope.  This is important for unsubscribing from async tasks
   * etc.
   *
   * @return The disposables that should be disposed when this viewModel is unreachable.
   */
  public CompositeDisposable getDisposables() {
    return disposables;
  }

  public BaseViewModel(I interactor, R navigator, A analytics) {
    this.interactor = interactor;
    this.navigator = navigator;
    this.analytics = analytics;
  }

  /**
   * Retry order: stop loading, hide the current error, then let the subclass reload through
   * onRetry.
   */
  private void resetState() {
    setLoading(false);

    clearError();
    onRetry();
  }

  /*
   * Called when an BaseViewModel becomes, or will become, inactive.
   */
  public void dispose() {
    // Clears subscriptions from subclasses and those tied to error models by subscribeToError.
    disposables.clear();
  }

  public MutableLiveData<ErrorViewModel> getErrorLiveData() {
    return errorLiveData;
  }

  public I getInteractor() {
    return interactor;
  }

  public R getNavigator() {
    return navigator;
  }

  /**
   * Same as getNavigator().
   */
  public R getRouter() {
    return navigator;
  }

  /**
   * Clear the visual error state of the current error, if there is one.
   */
  protected void clearError() {
    // Does nothing when no error has been posted yet.
    if (getErrorLiveData().getValue()!=null)
      getErrorLiveData().getValue().hideLoading();
  }

  public ObservableBoolean getLoading() {
    return loading;
  }

  public abstract void onInitialize();
  protected abstract void onRetry();

  public void setLoading(boolean b) {
    loading.set(b);
  }

  /**
   * Each call builds a new error model and subscribes to it, so every error shown can trigger its
   * own retry.
   */
  protected void handleError(Throwable e, Object receiver) {
    timber.log.Timber.e(e, "Displaying Error: %s", e.toString());

    setLoading(false);
    ErrorViewModel model = new ErrorViewModel(e, receiver);
    subscribeToError(model);
    // setValue must be called on the main thread, as MutableLiveData requires.
    errorLiveData.setValue(model);
  }

  /**
   * The subscription is kept in disposables so it ends when dispose is called.
   */
  private void subscribeToError(ErrorViewModel model) {
    disposables.add(
        model.getSubject().subscribe(receiver -> {
          resetState();
        }));
  }
}
