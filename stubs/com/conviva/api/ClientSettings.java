// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: the customer key and gateway address of the client.
package com.conviva.api;

public class ClientSettings {
    public final String customerKey;
    public String gatewayUrl;

    public ClientSettings(String customerKey) throws ConvivaException {
        if (customerKey == null || customerKey.isEmpty()) {
            throw new ConvivaException("customer key missing");
        }
        this.customerKey = customerKey;
    }
}
