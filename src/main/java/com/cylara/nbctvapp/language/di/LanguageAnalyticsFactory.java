package com.cylara.nbctvapp.language.di;

import android.app.Application;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point that delegates to LanguageModule.provideAnalytics and rejects a null result.
 */
public final class LanguageAnalyticsFactory implements Factory<LanguageAnalytics> {
  public static LanguageAnalytics provideLanguageAnalytics(LanguageModule module,
      Application application) {
    // A null from the module fails here with this message instead of surfacing later at the
    // injection site.
    return Preconditions.checkNotNull(module.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
