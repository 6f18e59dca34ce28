/*
 * Dagger factory that wraps a Gson instance from its provider into a Retrofit converter factory
 * via the network module, the type ApiServiceFactory takes as input.
 */
package app.config.store;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryFactory implements Factory<GsonConverterFactory>
{
private final NetworkModule module;
private final Provider<Gson> gsonProvider;

public ConverterFactoryFactory(final NetworkModule module, final Provider<Gson> provider) {
    this.module = module;
    this.gsonProvider = provider;
}

public GsonConverterFactory get() {
    // Each call asks the provider for Gson and wraps it in a new converter factory.
    return provideConverterFactory(this.module, this.gsonProvider.get());
}

public static GsonConverterFactory provideConverterFactory(final NetworkModule networkModule, final Gson gson) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(networkModule.provideConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
}
}
