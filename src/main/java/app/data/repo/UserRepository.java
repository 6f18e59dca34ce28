package app.data.repo;

import app.data.repo.remote.GraphQlService;
import app.prefs.PreferenceStore;

/**
 * Repository for bff vs local data
 */

public interface UserRepository extends PreferenceStore, GraphQlService {

	/**
	 * True when a last-played channel is stored, not when an auth session exists.
	 */
	boolean isLoggedIn();

	/**
	 * The analytics-identity user id that page requests carry.
	 */
	String getUserId();
}
