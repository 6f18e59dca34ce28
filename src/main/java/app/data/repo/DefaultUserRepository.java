/*
 * Every network method forwards its arguments unchanged to a GraphQL service and returns that
 * service's Observable, and every user-setting method reads or writes through a preference store.
 * Nothing is cached or transformed here except the user id, which comes from an auth manager
 * singleton rather than the store. The injected constructor stores both collaborators as given;
 * the deprecated context constructor instead builds the GraphQL service itself through
 * RepositoryFactory.
 */
package app.data.repo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.LazyBrandSeriesResponse;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PotentialDataResponse;
import com.cylara.data.model.api.bff.adapters.ColorDeserializer;
import com.cylara.data.model.api.bff.adapters.ColorObjectDeserializer;
import com.cylara.data.model.api.bff.adapters.ItemTypeAdapterFactory;
import com.cylara.data.model.api.bff.adapters.SectionTypeAdapterFactory;
import com.cylara.data.model.api.bff.adapters.TextValueDeserializer;
import com.cylara.data.model.api.bff.common.ColorJsonObject;
import com.cylara.data.model.api.bff.rest.RestResponse;
import com.cylara.logic.managers.AssetStringReader;

import app.data.repo.remote.GraphQlService;
import app.prefs.PreferenceStore;
import app.remote.RemoteDataSource;
import app.remote.RemoteModule;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * User repository has delegate behaviour for access data from multiple data sources.
 * It knows where and how it has to get the API data.
 */

public class DefaultUserRepository implements UserRepository {

	/**
	 * Target of every network method; subscription and threading are left to whoever subscribes to
	 * the returned Observable.
	 */
	private final GraphQlService graphQlService;
	/**
	 * Backs the user settings: last played channel, callsign, broadcast region, coast type and
	 * preferred language.
	 */
	private final PreferenceStore preferenceStore;

	/**
	 * Constructor called by DefaultUserRepositoryFactory with values from its providers.
	 */
	public DefaultUserRepository(GraphQlService graphQlService,
								 PreferenceStore preferenceStore,
								 RemoteModule remoteModule) {
		this.graphQlService = graphQlService;
		this.preferenceStore = preferenceStore;
	}

	/**
	 * Builds the GraphQL service from the context with RepositoryFactory instead of receiving it.
	 */
	@Deprecated
	public DefaultUserRepository(Context context) {
		graphQlService = RepositoryFactory.createRepository(context);
		// Gson with the item and section adapter factories and the adapters for BffImage, BffColor
		// and ColorJsonObject, the same set RepositoryFactory registers for responses.
		Gson serializationGson =
				new GsonBuilder()
						.registerTypeAdapterFactory(new ItemTypeAdapterFactory())
						.registerTypeAdapterFactory(new SectionTypeAdapterFactory())
						.registerTypeAdapter(BffImage.class, new TextValueDeserializer())
						.registerTypeAdapter(BffColor.class, new ColorDeserializer())
						.registerTypeAdapter(ColorJsonObject.class, new ColorObjectDeserializer())
						.create();

		new RemoteDataSource(new AssetStringReader(context), serializationGson);
		preferenceStore = null;
	}

	@Override
	public Observable<LazyBrandSeriesResponse> fetchConfig(String configName, String platform) {
		return graphQlService.fetchConfig(configName, platform);
	}

	@Override
	public Observable<RestResponse> sendRequest(String url, String httpMethod, JsonObject body, HashMap<String, String> headers) {
		return graphQlService.sendRequest(url, httpMethod, body, headers);
	}

	@Override
	public boolean isLoggedIn() {
		// Login is inferred from a stored last played channel: any non-null value counts as logged
		// in.
		return preferenceStore.getLastPlayedChannel() != null;
	}

	@Override
	public void setLastPlayedChannel(String lastPlayedChannel) {
		// Writes the same value isLoggedIn checks.
		preferenceStore.setLastPlayedChannel(lastPlayedChannel);
	}

	@Override
	public Observable<BffResponse> fetchPage(String channelName, String pageName, BffRequest.Variables.VariablesType variablesType, boolean isTablet, Page.PageQuery pageQuery, BffRequest.Variables.OperationName operationName, String queryPersistedVersion, String broadcastCoast, String secondaryCallsign, String language) {
		// All ten arguments are forwarded in the same order; no defaults are filled in here.
		return graphQlService.fetchPage(channelName, pageName, variablesType, isTablet, pageQuery, operationName, queryPersistedVersion, broadcastCoast, secondaryCallsign, language);
	}

	@Override
	public Observable<EndCardBFF> fetchEndCard(String channelName, String entityId, BffRequest.Variables.VariablesType variablesType, boolean isTablet, Page.PageQuery pageQuery, BffRequest.Variables.OperationName endcard, String queryPersistedVersion, String platform) {
		// All eight arguments, including the platform string, are forwarded unchanged.
		return graphQlService.fetchEndCard(channelName, entityId, variablesType, isTablet, pageQuery, endcard, queryPersistedVersion, platform);
	}

	@Override
	public Observable<PotentialDataResponse> fetchQuery(String queryName, HashMap<String, Object> variables, String queryPersistedVersion) {
		// Runs a named persisted query with the caller's variables map, forwarded as is.
		return graphQlService.fetchQuery(queryName, variables, queryPersistedVersion);
	}


	@Override
	public String getLastPlayedChannel() {
		return preferenceStore.getLastPlayedChannel();
	}

	@Override
	public String getCallsign() {
		return preferenceStore.getCallsign();
	}

	@Override
	public String getBroadcastRegion() {
		String broadcastRegion = preferenceStore.getBroadcastRegion();
		return broadcastRegion;
	}

	@Override
	public String getUserId() {
		// The id comes from the auth manager singleton, not the preference store, and
		// String.valueOf renders it as text.
		return String.valueOf(MParticleAuthManager.getInstance().getUserId());
	}

	@Override
	public String getBroadcastCoastType() {
		return preferenceStore.getBroadcastCoastType();
	}

	@Override
	public String getPreferredLanguage() {
		return preferenceStore.getPreferredLanguage();
	}

	@Override
	public void setPreferredLanguage(String lang) {
		preferenceStore.setPreferredLanguage(lang);
	}

	@Override
	public String getTelemundoCallsign() {
		return preferenceStore.getTelemundoCallsign();
	}

}
