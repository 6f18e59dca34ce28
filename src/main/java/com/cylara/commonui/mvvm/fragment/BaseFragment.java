package com.cylara.commonui.mvvm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import d.b.y.a_2;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base for fragments that need injection and a shared disposable container cleared when the
 * fragment is destroyed.
 */
@Instrumented
public abstract class BaseFragment extends Fragment implements TraceFieldInterface {

  /**
   * Automatically clean-up the disposables during onDestroy
   */
  private final a_2 disposables = new a_2();

  /**
   * Used by subclasses to register observables for cleanup.  Any Disposable added here will be
   * disposed in onDestroy.  This is important for unsubscribing from async tasks etc.
   *
   * @return The disposables that should be disposed during onDestroy
   */
  protected a_2 getDisposables() {
    return disposables;
  }

  @Override
  public void onAttach(Context context) {
    // Injection happens before super.onAttach so injected fields are set before any later
    // lifecycle callback uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onStart() {

    super.onStart();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after super.onDestroy, so subscriptions stay live through the superclass teardown.
    disposables.a();
  }

  @Override
  public void _nr_setTrace(Trace trace) {

  }
}
