/*
 * Declares a RemoteModule implementation with a two-argument constructor and no fields or methods.
 */
package app.remote;

import com.google.gson.Gson;
import com.cylara.logic.managers.AssetStringReader;

public class RemoteDataSource implements RemoteModule {

	public RemoteDataSource(AssetStringReader assetStringReader, Gson gson) {
	}

}
