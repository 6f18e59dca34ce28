package com.cylara.commonui.components.ui.devsettings;

import app.config.store.ConfigProvider;

import dagger.MembersInjector;

/**
 * Sets the injected config provider on the activity's field directly.
 */
public final class DevSettings_MembersInjector implements MembersInjector<DevSettings> {
		public static void injectConfigRepository(DevSettings instance, ConfigProvider configRepository) {
				instance.configRepository = configRepository;
		}
}
