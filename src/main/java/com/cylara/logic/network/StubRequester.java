/*
 * request always throws a NullPointerException, because throwing null does that.
 */
package com.cylara.logic.network;

public class StubRequester {

    public void request(int method, String baseUrl, Callback nullableCallback) {
        throw null;
    }

    public interface Callback {
    }


}
