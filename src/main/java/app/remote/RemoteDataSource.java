package app.remote;

import com.google.gson.Gson;
import com.cylara.logic.managers.AssetStringReader;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Both constructor arguments are accepted but not stored, so instances hold no state from them.
 */
@Instrumented
public class RemoteDataSource implements RemoteModule {

	public RemoteDataSource(AssetStringReader assetStringReader, Gson gson) {
	}

}
