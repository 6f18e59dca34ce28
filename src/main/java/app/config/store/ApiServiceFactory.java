/*
 * Dagger factory that builds the remote config service: it pulls an OkHttp client and a Gson
 * converter factory from its providers and hands both to the network module. The static method
 * does the same work without a factory instance, given the module and both values directly.
 */
package app.config.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory implements Factory<RemoteConfigService>
{
private final NetworkModule module;
private final Provider<OkHttpClient> okHttpClientProvider;
private final Provider<GsonConverterFactory> converterFactoryProvider;

public ApiServiceFactory(final NetworkModule module, final Provider<OkHttpClient> provider, final Provider<GsonConverterFactory> provider2) {
    this.module = module;
    this.okHttpClientProvider = provider;
    this.converterFactoryProvider = provider2;
}

public RemoteConfigService get() {
    // Each call asks both providers for a value and builds a new service through the module.
    return provideApiService(this.module, this.okHttpClientProvider.get(), this.converterFactoryProvider.get());
}

public static RemoteConfigService provideApiService(final NetworkModule networkModule, final OkHttpClient okHttpClient, final GsonConverterFactory converterFactory) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(networkModule.provideApiService(okHttpClient, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
}
}
