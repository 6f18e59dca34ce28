/*
 * Start-up callback passed to attemptAuthentication(): on success it makes the manager request
 * station data, and errors are ignored.
 */
package com.cylara.cloudpathwrapper;

@SuppressWarnings("WeakerAccess")
class CloudPathInitListener implements CloudPathManager.InitCallback {
    final CloudPathManager manager;

    CloudPathInitListener(CloudPathManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        manager.requestStations();
    }

    @Override
    public void onError() {

    }
}
