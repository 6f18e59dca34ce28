// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: the exception its calls declare.
package com.conviva.api;

public class ConvivaException extends Exception {
    public ConvivaException(String message) {
        super(message);
    }
}
