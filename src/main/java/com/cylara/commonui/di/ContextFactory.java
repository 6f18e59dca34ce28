/*
 * Supplies the Context binding by taking an Application from its provider on each get() and
 * passing it through AppModule.provideContext. The static provideContext calls the module method,
 * null-checks the Application and returns it directly, so the Context handed out is the
 * Application object.
 */
package com.cylara.commonui.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> application;

  public ContextFactory(AppModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public Context get() {
    return provideContext(module, application.get());
  }

  public static ContextFactory create(AppModule module, Provider<Application> application) {
    return new ContextFactory(module, application);
  }

  public static Context provideContext(AppModule instance, Application app) {
    // The module's return value is discarded, and the Application argument is what gets checked
    // and returned.
    instance.provideContext(app);
    Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
    return app;
  }
}
