/*
 * Builds the networking objects: Gson instances, the OkHttp logging interceptor, cache and client,
 * Gson converter factories, and three Retrofit service interfaces, plus two bindings that expose
 * concrete classes under interface types. Inputs arrive as parameters, so the callers set the
 * order: a log level feeds the interceptor, the interceptor and cache feed the client, and the
 * client, AppConfig and a converter factory feed each API. The AppConfig singleton is read
 * directly only in provideExclusionGson and provideBaseUrl.
 */
package com.cylara.commonui.di;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import auth.annotation.FieldAnnotation;
import okhttp3.logging.HttpLoggingInterceptor;
import app.data.repo.remote.GraphQlApi;
import app.data.repo.remote.GraphQlQuery;
import app.data.repo.remote.GraphQlRepository;
import app.data.repo.remote.GraphQlService;
import app.data.repo.remote.RestApi;
import app.remote.RemoteDataSource;
import app.remote.RemoteModule;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cylara.commonui.StringIds;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.common.ColorJsonObject;
import com.cylara.data.model.api.bff.adapters.ColorDeserializer;
import com.cylara.data.model.api.bff.adapters.ColorObjectDeserializer;
import com.cylara.data.model.api.bff.adapters.ItemTypeAdapterFactory;
import com.cylara.data.model.api.bff.adapters.SectionTypeAdapterFactory;
import com.cylara.data.model.api.bff.adapters.TextValueDeserializer;
import com.cylara.logic.config.AppConfig;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    
    /**
     * Roots Retrofit at the configured primary URL, and the RxJava2 call adapter lets service
     * methods return RxJava 2 types. Retrofit throws IllegalArgumentException for a malformed URL
     * or a path without a trailing slash.
     */
    GraphQlApi providePrimaryApi(OkHttpClient client, AppConfig config, GsonConverterFactory retrofit) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(config.getPrimaryApiUrl());
        builder.client(client);
        builder.addConverterFactory(retrofit);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build().create(GraphQlApi.class);
    }

    /**
     * Same recipe as providePrimaryApi, but rooted at the secondary URL and producing
     * GraphQlQuery. Each call builds its own Retrofit instance.
     */
    GraphQlQuery provideSecondaryApi(OkHttpClient client, AppConfig config, GsonConverterFactory retrofit) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(config.getSecondaryApiUrl());
        builder.client(client);
        builder.addConverterFactory(retrofit);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build().create(GraphQlQuery.class);
    }

    /**
     * Third copy of the recipe, rooted at the tertiary URL and producing RestApi.
     */
    RestApi provideTertiaryApi(OkHttpClient client, AppConfig config, GsonConverterFactory retrofit) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(config.getTertiaryApiUrl());
        builder.client(client);
        builder.addConverterFactory(retrofit);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build().create(RestApi.class);
    }

    /**
     * Gson with default settings and no adapters; provideAlternateGson builds an identical one.
     */
    Gson provideGson() {
        return (new GsonBuilder()).create();
    }

    Gson provideAlternateGson() {
        return (new GsonBuilder()).create();
    }

    /**
     * The level passed in decides what gets logged; NONE logs nothing.
     */
    Interceptor provideLoggingInterceptor(HttpLoggingInterceptor.Level logLevel) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);
        return loggingInterceptor;
    }

    Cache provideHttpCache(Context context) {
        // Size limit is 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB). OkHttp evicts entries once
        // the cache grows past it.
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * Nulls are written out on serialization instead of omitted. The three exact-type adapters are
     * registered after the two factories, so Gson consults them first for BffImage, BffColor and
     * ColorJsonObject.
     */
    Gson provideAdapterGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
                .registerTypeAdapterFactory(new SectionTypeAdapterFactory())
                .registerTypeAdapter(BffImage.class, new TextValueDeserializer())
                .registerTypeAdapter(BffColor.class, new ColorDeserializer())
                .registerTypeAdapter(ColorJsonObject.class, new ColorObjectDeserializer())
                .create();
    }

    /**
     * Only these two levels are ever produced.
     */
    HttpLoggingInterceptor.Level provideLogLevel(AppConfig config) {
      return config.isHttpLoggingEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    Gson provideExclusionGson() {

        // Annotated fields are left out of serialization unless the config flag is on
        ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // The config check comes first: with the flag on, no field is skipped. With the
                // flag off, a field carrying FieldAnnotation is left out. Because this strategy is
                // registered for serialization only, deserialization still reads annotated fields.
                if (AppConfig.getInstance().isLaunchDarklyEnabled()) {
                    return false;
                } else if (f.getAnnotation(FieldAnnotation.class) != null) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole class is excluded.
                return false;
            }
        };

        return new GsonBuilder()
                .addSerializationExclusionStrategy(exclusionStrategy)
                .create();
    }

    OkHttpClient provideHttpClient(Interceptor interceptor, Cache cache) {
      OkHttpClient.Builder builder =
          new OkHttpClient.Builder();

      // An application interceptor sees each call once, including responses served from the cache.
      builder.addInterceptor(interceptor);
      builder.cache(cache);

      return builder.build();
    }

    /**
     * The three converter methods are identical; which Gson each one wraps depends only on what
     * the caller passes.
     */
    GsonConverterFactory provideSecondaryRetrofit(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    GsonConverterFactory provideRetrofit(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    String provideAppName(Context appContext) {
        // getString throws Resources.NotFoundException if the id is not a string resource.
        return appContext.getResources().getString(StringIds.bff_app_name);
    }

    GsonConverterFactory provideTertiaryRetrofit(Gson gson) {
      return GsonConverterFactory.create(gson);
    }

    String provideBaseUrl() {
        // The back end's base URL from the app config (res/values/backend.xml).
        return AppConfig.getInstance().getBackendBaseUrl();
    }

    /**
     * Returns the tracker unchanged. This compiles because RemoteDataSource is a RemoteModule, so
     * RemoteModule consumers get the same object.
     */
    RemoteModule bindEventTracker(RemoteDataSource tracker) {
        return tracker;
    }

    /**
     * Likewise exposes the given repository under its GraphQlService type without wrapping it.
     */
    GraphQlService bindRepository(GraphQlRepository repository) {
        return repository;
    }
}
