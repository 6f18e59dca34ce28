/*
 * Dagger members injector for SplashScreen. On each injectMembers call it asks its Provider for a
 * ConfigProvider and writes that value into the screen's configProvider field.
 */
package com.cylara.commonui.components.ui.splash;

import app.config.store.ConfigProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
		private final Provider<ConfigProvider> configProviderProvider;

		public SplashScreen_MembersInjector(Provider<ConfigProvider> configProviderProvider) {
				this.configProviderProvider = configProviderProvider;
		}

		public static MembersInjector<SplashScreen> create(Provider<ConfigProvider> configProviderProvider) {
				return new SplashScreen_MembersInjector(configProviderProvider);
		}

		@Override
		public void injectMembers(SplashScreen instance) {
				// Calls get() on every injection. Whether two screens share one ConfigProvider
				// depends on how that provider was bound.
				injectConfigProvider(instance, configProviderProvider.get());
		}

		/**
		 * Static, so a caller can set the field with a value it already resolved. The value is
		 * assigned as given, with no null check.
		 */
		public static void injectConfigProvider(SplashScreen instance, ConfigProvider configProvider) {
				instance.configProvider = configProvider;
		}
}
