/*
 * Dependency providers for remote configuration: a Retrofit config service on the app's backend
 * URL, a default Gson and its converter factory, the saved config path, and bindings of three
 * interfaces to their implementations. The factories in this package call these methods one by one
 * and null-check each result.
 */
package app.config.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cylara.logic.config.AppConfig;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

public final RemoteConfigService provideApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
	Retrofit.Builder builder = new Retrofit.Builder();

	// The base URL is the backend base plus "/config/android/"; Retrofit rejects a base URL that
	// does not end in a slash, and this suffix supplies it. Calls are returned as RxJava 2 types
	// and bodies go through the given converter.
	return builder.baseUrl(AppConfig.getInstance().getBackendBaseUrl() + "/config/android/")
			.addConverterFactory(converterFactory)
			.client(okHttpClient)
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.build()
			.create(RemoteConfigService.class);
}

public final GsonConverterFactory provideConverterFactory(Gson gson) {
	return GsonConverterFactory.create(gson);
}

public final Gson provideGson() {
	return new Gson();
}

public final String provideConfigPath(SharedPreferences prefs) {
	// Falls back to an empty string when the key is unset, so the factory's null check passes.
	String configPath = prefs.getString("selected_config_path", "");
	return configPath;
}

public final ConfigProvider provideConfigProvider(ConfigProviderImpl configProviderImpl) {
	return configProviderImpl;
}

public final LocalConfigRepo provideLocalConfigRepo(LocalConfigRepoImpl localConfigRepoImpl) {
	return localConfigRepoImpl;
}

public final RemoteConfigRepo provideRemoteConfigRepo(RemoteConfigRepoImpl configRepoImpl) {
	return configRepoImpl;
}

}
