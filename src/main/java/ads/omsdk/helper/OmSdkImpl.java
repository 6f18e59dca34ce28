package ads.omsdk.helper;

import android.content.Context;

/**
 * The measurement SDK's state: activated with its JavaScript service, and its version.
 */
class OmSdkImpl {
  private static final String VERSION = "1.3.0";
  private boolean active;

  String getVersion() {
    return VERSION;
  }

  /** Activation needs the service script; true once active. */
  boolean activate(String omSdkJsString, Context context) {
    // A null context or a null or empty script leaves the SDK inactive and returns false. The
    // script is not evaluated here.
    if (context == null || omSdkJsString == null || omSdkJsString.isEmpty()) {
      return false;
    }
    // Once active, the instance stays active; no method here turns it off.
    active = true;
    return true;
  }

  boolean isReady() {
    return active;
  }
}
