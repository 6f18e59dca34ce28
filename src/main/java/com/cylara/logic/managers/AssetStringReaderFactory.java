package com.cylara.logic.managers;

import android.content.Context;

/**
 * Factory that builds a new AssetStringReader on every get() call, using the Context supplied by
 * the given provider.
 */
public final class AssetStringReaderFactory implements c.c.c_2<AssetStringReader> {
    private final e.a.a_2<Context> provider;

    public AssetStringReaderFactory(e.a.a_2<Context> provider) {
        this.provider = provider;
    }

    @Override
    public AssetStringReader get() {
        // No caching here: each call resolves the Context again and returns a fresh reader.
        return new AssetStringReader(provider.get());
    }

    public static AssetStringReaderFactory create(e.a.a_2<Context> provider) {
        return new AssetStringReaderFactory(provider);
    }
}
