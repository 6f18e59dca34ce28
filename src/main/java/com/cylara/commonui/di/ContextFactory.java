package com.cylara.commonui.di;

import android.app.Application;
import android.content.Context;

import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

public final class ContextFactory implements c_2<Context> {
  private final AppModule module;

  private final a_2<Application> application;

  public ContextFactory(AppModule module, a_2<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public Context get() {
    return provideContext(module, application.get());
  }

  public static ContextFactory create(AppModule module, a_2<Application> application) {
    return new ContextFactory(module, application);
  }

  /**
   * Returns app itself, not the result of provideContext; both are the same object in AppModule.
   */
  public static Context provideContext(AppModule instance, Application app) {
    instance.provideContext(app);
    // Null check on app means a missing Application fails here.
    f_2.a(app, "Cannot return null from a non-@Nullable @Provides method");
    return app;
  }
}
