/*
 * Declares an empty marker interface that RemoteDataSource implements.
 */
package app.remote;

public interface RemoteModule {
}
