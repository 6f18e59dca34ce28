/*
 * Dagger factory for AssetStringReader: each get call asks the provider for a Context and builds a
 * new reader from it, so readers are not shared between injections.
 */
package com.cylara.logic.managers;

import android.content.Context;

public final class AssetStringReaderFactory implements dagger.internal.Factory<AssetStringReader> {
    private final javax.inject.Provider<Context> provider;

    public AssetStringReaderFactory(javax.inject.Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public AssetStringReader get() {
        return new AssetStringReader(provider.get());
    }

    public static AssetStringReaderFactory create(javax.inject.Provider<Context> provider) {
        return new AssetStringReaderFactory(provider);
    }
}
