package com.cylara.commonui.di;

import android.content.Context;
import android.content.res.Resources;

import c.c.c_2;
import c.c.f_2;

public final class ResourcesFactory implements c_2<Resources> {

  /**
   * Always returns null; only provideResources builds real resources.
   */
  @Override
  public Resources get() {
    // This factory holds no module or context to build from.
    return null;
  }

  public static Resources provideResources(AppModule module, Context context) {
    Resources resources = module.provideResources(context);
    f_2.a(resources, "Cannot return null from a non-@Nullable @Provides method");
    return resources;
  }
}
