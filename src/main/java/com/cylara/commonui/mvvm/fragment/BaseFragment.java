package com.cylara.commonui.mvvm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;


import io.reactivex.disposables.CompositeDisposable;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base for fragments that need injection and a shared disposable container cleared when the
 * fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment {

  /**
   * Automatically clean-up the disposables during onDestroy
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Used by subclasses to register observables for cleanup.  Any Disposable added here will be
   * disposed in onDestroy.  This is important for unsubscribing from async tasks etc.
   *
   * @return The disposables that should be disposed during onDestroy
   */
  protected CompositeDisposable getDisposables() {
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
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreArguments(savedInstanceState);
  }

  /**
   * Reads back what onSaveInstanceState stored; the bundle is null on a fresh start.
   */
  protected void restoreArguments(@Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onStart() {

    super.onStart();
    onLoadContent();
  }

  @Override
  public void onResume() {
    super.onResume();
    onRefresh();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onSetup(savedInstanceState);
  }

  /**
   * Set-up once the fragment's view exists.
   */
  protected void onSetup(Bundle savedInstanceState) {
  }

  /**
   * Loads what the fragment shows, each time it starts.
   */
  protected void onLoadContent() {
  }

  /**
   * Brings the fragment up to date, each time it resumes.
   */
  protected void onRefresh() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after super.onDestroy, so subscriptions stay live through the superclass teardown.
    disposables.clear();
  }
}
