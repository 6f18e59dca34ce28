/*
 * Builds Resources through the static provideResources. It takes the module and a Context as
 * arguments, asks AppModule.provideResources for that context's Resources, and rejects a null
 * result.
 */
package com.cylara.commonui.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {

  @Override
  public Resources get() {
    // This factory holds no module or context to build from.
    return null;
  }

  public static Resources provideResources(AppModule module, Context context) {
    Resources resources = module.provideResources(context);
    Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable @Provides method");
    return resources;
  }
}
