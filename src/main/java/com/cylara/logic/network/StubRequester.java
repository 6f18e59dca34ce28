package com.cylara.logic.network;

public class StubRequester {

    /**
     * Always throws a NullPointerException.
     */
    public void request(int method, String baseUrl, Callback2 nullableCallback) {
        throw null;
    }

    public interface Callback2 {
    }


}
