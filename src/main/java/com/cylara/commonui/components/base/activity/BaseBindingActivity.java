package com.cylara.commonui.components.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.managers.EventBusManager;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens that bind a layout of type [B] to a view model of type [V].
 *
 * <p>The screen gives its layout through initSession (or getLayoutResId) and its view model class
 * through handleIntentExtras (or getViewModelClass). The view model comes from the injected
 * factory, is attached to the screen's navigator and is set on the binding as "viewModel".
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity {

    protected V viewModel;
    private B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected InstanceViewModelFactory<V> viewModelFactory;

    @Inject
    public void setViewModelFactory(InstanceViewModelFactory<V> viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Layout of the screen; returns getLayoutResId() unless overridden.
     */
    public int initSession() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * View model class of the screen; returns getViewModelClass() unless overridden.
     */
    protected Class<V> handleIntentExtras() {
        return getViewModelClass();
    }

    protected Class<V> getViewModelClass() {
        return null;
    }

    /**
     * Runs once the screen is created and the post-create setup is done; nothing here.
     */
    protected void initAfterPostCreate() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected first, so viewModelFactory is set before initViewModel chooses between it and
        // the default provider.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // initSession must give a real layout. The default 0 from getLayoutResId is not a valid
        // layout resource.
        binding = DataBindingUtil.setContentView(this, initSession());
        // Lets LiveData in the layout update the views while the screen is active.
        binding.setLifecycleOwner(this);
        // The binding must exist before initViewModel sets the variable, and the view model before
        // startDataSession.
        initViewModel();
        startDataSession();
    }

    /**
     * Gets the view model (the same instance on later calls), attaches this screen to its
     * navigator and sets it on the binding.
     */
    protected void initViewModel() {
        if (viewModelFactory != null) {
            // Returns the retained instance across configuration changes, so onInitialize may run
            // again on the same view model. handleIntentExtras must not give null.
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(handleIntentExtras());
        } else {
            viewModel = ViewModelProviders.of(this).get(handleIntentExtras());
        }
        // The navigator is optional. It is attached again on each creation so it refers to the
        // current activity.
        if (viewModel.getNavigator() != null) {
            viewModel.getNavigator().attachActivity(this);
        }
        binding.setVariable(BindingVariables.viewModel, viewModel);
    }

    /**
     * Starts the view model's work; called once the view model exists.
     */
    protected void startDataSession() {
        viewModel.onInitialize();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreateSetup(savedInstanceState);
        initAfterPostCreate();
    }

    protected void onPostCreateSetup(Bundle savedInstanceState) {
    }

    /**
     * Called when the provider sign-in state changes.
     */
    protected void refreshMvpdOnChange(boolean isLoggedIn) {
    }

    /**
     * Whether the screen takes part in link attribution; true unless overridden.
     */
    protected boolean isBranchEnabled() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered while visible, so the screen's event handlers get the bus messages.
        EventBusManager.registerBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with registerBus in onStart, so a stopped screen gets no bus messages.
        EventBusManager.unregisterBus(this);
    }

    public B getBinding() {
        return binding;
    }

    /**
     * Same as getBinding().
     */
    protected B checkAuthState() {
        return binding;
    }

    /**
     * Disposables cleared when the screen is destroyed.
     */
    protected CompositeDisposable initOptionalSdk() {
        return disposables;
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions added through initOptionalSdk before the view model is
        // disposed.
        disposables.clear();
        // Null when creation ended before initViewModel ran.
        if (viewModel != null) {
            viewModel.dispose();
        }
        super.onDestroy();
    }
}
