/*
 * Dagger factory with no input but the module; each get() returns a new default Gson, and a null
 * result would throw NullPointerException.
 */
package app.config.store;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson>
{
private final NetworkModule module;

public GsonFactory(final NetworkModule module) {
    this.module = module;
}

public Gson get() {
    return provideGson(this.module);
}

public static Gson provideGson(final NetworkModule networkModule) {
    return Preconditions.checkNotNull(networkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
}
}
