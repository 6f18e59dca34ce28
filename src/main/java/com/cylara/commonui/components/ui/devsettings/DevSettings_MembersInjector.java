/*
 * Dagger members injector for DevSettings. injectMembers takes a value from the config provider
 * Provider and hands it to the static injectConfigRepository, which assigns the package-visible
 * configRepository field directly; that field therefore cannot be private.
 */
package com.cylara.commonui.components.ui.devsettings;

import app.config.store.ConfigProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DevSettings_MembersInjector implements MembersInjector<DevSettings> {
		private final Provider<ConfigProvider> configRepositoryProvider;

		public DevSettings_MembersInjector(Provider<ConfigProvider> configRepositoryProvider) {
				this.configRepositoryProvider = configRepositoryProvider;
		}

		public static MembersInjector<DevSettings> create(Provider<ConfigProvider> configRepositoryProvider) {
				return new DevSettings_MembersInjector(configRepositoryProvider);
		}

		@Override
		public void injectMembers(DevSettings instance) {
				injectConfigRepository(instance, configRepositoryProvider.get());
		}

		public static void injectConfigRepository(DevSettings instance, ConfigProvider configRepository) {
				instance.configRepository = configRepository;
		}
}
