/*
 * Abstract ad session. Its factory method runs ValidationUtils checks for the main thread and for
 * a non-null configuration and context, then returns an AdSessionImpl. Subclasses implement start,
 * stop and adding or removing ad views.
 */
package ads.session;

import android.view.View;

import modules.ads.tracking.omsdk.core.validation.ValidationUtils;

public abstract class AdSession {

  public static AdSession createSession(AdSessionConfiguration configuration, AdSessionContext context) {
    ValidationUtils.validateMainThread();
    ValidationUtils.validateNotNull(configuration, "AdSessionConfiguration is null");
    ValidationUtils.validateNotNull(context, "AdSessionContext is null");

    return new AdSessionImpl(configuration, context);
  }

  public abstract void start();

  public abstract void registerAdView(View adView);

  public abstract void removeAdView(View adView);

  public abstract void stop();
}
