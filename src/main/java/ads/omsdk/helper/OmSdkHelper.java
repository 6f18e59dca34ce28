/*
 * Static facade over one shared OmSdkImpl created when the class loads; activate hands the SDK the
 * application context, not the context passed in.
 */
package ads.omsdk.helper;

import android.content.Context;

public final class OmSdkHelper {
  private static OmSdkImpl sdk = new OmSdkImpl();

  public static String getVersion() {
    return sdk.getVersion();
  }

  public static boolean activate(String omSdkJsString, Context context) {
    return sdk.activate(omSdkJsString, context.getApplicationContext());
  }

  public static boolean isReady() {
    return sdk.isReady();
  }
}
