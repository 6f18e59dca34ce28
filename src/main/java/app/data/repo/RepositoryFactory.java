/*
 * Builds the GraphQL service the deprecated repository constructor uses: an OkHttp client with a
 * logging interceptor and a disk cache, a Retrofit API over a Gson with response adapters, and a
 * separate Gson for request serialization whose field exclusions follow a config flag. Every call
 * yields new instances.
 */
package app.data.repo;

import android.content.Context;

import auth.annotation.FieldAnnotation;
import app.data.repo.remote.GraphQlApi;
import app.data.repo.remote.GraphQlRepository;
import app.data.repo.remote.GraphQlService;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.adapters.ColorDeserializer;
import com.cylara.data.model.api.bff.adapters.ColorObjectDeserializer;
import com.cylara.data.model.api.bff.adapters.ItemTypeAdapterFactory;
import com.cylara.data.model.api.bff.adapters.SectionTypeAdapterFactory;
import com.cylara.data.model.api.bff.adapters.TextValueDeserializer;
import com.cylara.data.model.api.bff.common.ColorJsonObject;
import com.cylara.logic.AppResources;
import com.cylara.logic.managers.AssetStringReader;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class RepositoryFactory {

/**
 * Runs the helpers in dependency order: log level before logger, logger and cache before client,
 * client and converter before the API. The app config singleton is read once here and shared; the
 * app name comes from resources and the language from app preferences, both read once when the
 * service is built.
 */
static GraphQlService createRepository(Context context) {
	AppConfig config = AppConfig.getInstance();
	HttpLoggingInterceptor.Level logLevel = createLogLevel(config);
	Interceptor httpLogger = createHttpLogger(logLevel);
	Cache cache = createCache(context);
	OkHttpClient okHttpClient = createOkHttpClient(httpLogger, cache);
	Gson gson = createGson();

	GsonConverterFactory converterFactory = createConverterFactory(gson);
	GraphQlApi graphQlApi = createGraphQlApi(okHttpClient, config, converterFactory);
	DeviceType deviceType = DeviceType.getInstance();
	Gson serializationGson = createSerializationGson();
	String appName = context.getResources().getString(AppResources.bff_app_name);
	String language = AppPreferences.getPreferredLanguage();

	GraphQlService graphQlService = new GraphQlRepository(graphQlApi,
			null,
			null,
			deviceType,
			serializationGson,
			new AssetStringReader(context),
			appName,
			language);

	return graphQlService;
}

private static Cache createCache(Context context) {
	// A 10 MiB HTTP response cache, 10 * 1024 * 1024 = 10,485,760 bytes, in the app's cache
	// directory.
	return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
}

private static Gson createGson() {
	// Response-side Gson: the two factories handle item and section types, and the adapters cover
	// BffImage, BffColor and ColorJsonObject.
	return new GsonBuilder()
			.registerTypeAdapterFactory(new ItemTypeAdapterFactory())
			.registerTypeAdapterFactory(new SectionTypeAdapterFactory())
			.registerTypeAdapter(BffImage.class, new TextValueDeserializer())
			.registerTypeAdapter(BffColor.class, new ColorDeserializer())
			.registerTypeAdapter(ColorJsonObject.class, new ColorObjectDeserializer())
			.create();
}

private static GraphQlApi createGraphQlApi(OkHttpClient okHttpClient, AppConfig config, GsonConverterFactory converterFactory) {
	Retrofit.Builder builder = new Retrofit.Builder();

	// The value from getBffBaseUrl must end in a slash or Retrofit's build throws; calls come back
	// as RxJava 2 types.
	return builder.baseUrl(config.getBffBaseUrl())
			.client(okHttpClient)
			.addConverterFactory(converterFactory)
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.build()
			.create(GraphQlApi.class);
}

private static Interceptor createHttpLogger(HttpLoggingInterceptor.Level logLevel) {
	HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
	httpLogger.setLevel(logLevel);
	return httpLogger;
}

private static HttpLoggingInterceptor.Level createLogLevel(AppConfig config) {
	// Bodies are logged only in QA mode; for example, isQAMode() false gives Level.NONE and
	// nothing is logged.
	return config.isQAMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
}

private static OkHttpClient createOkHttpClient(Interceptor httpLogger, Cache cache) {
	OkHttpClient.Builder builder = new OkHttpClient.Builder();
	// Added as an application interceptor, so the logger sees each call once, including responses
	// served from the cache.
	return builder.addInterceptor(httpLogger)
			.cache(cache)
			.build();
}

private static GsonConverterFactory createConverterFactory(Gson gson) {
	return GsonConverterFactory.create(gson);
}

private static Gson createSerializationGson() {
	// Used only for serializing requests; the strategy is added with
	// addSerializationExclusionStrategy, so parsing is unaffected.
	return new GsonBuilder()
			.addSerializationExclusionStrategy(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {

					//if ld feature flag is enabled, then any field with this annotation are allowed but , if ld feature flag is off, then any field with this annotation will be removed
					if (AppConfig.getInstance().isLaunchDarklyEnabled()) {
						return false;
					} else {
						return f.getAnnotation(FieldAnnotation.class) != null;
					}
				}

				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					// No class is excluded as a whole; exclusion works field by field.
					return false;
				}
			})
			.create();
}

}
