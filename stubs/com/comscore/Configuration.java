// Stand-in for comScore android-analytics (com.comscore.Configuration): the publishers added
// before Analytics.start.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

    private final List<PublisherConfiguration> clients = new ArrayList<>();

    public synchronized void addClient(PublisherConfiguration client) {
        clients.add(client);
    }
}
