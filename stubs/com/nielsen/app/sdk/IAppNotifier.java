// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk), which no registry serves: the callback
// the SDK reports its events to.
package com.nielsen.app.sdk;

public interface IAppNotifier {
    void onAppSdkEvent(long timestamp, int code, String description);
}
