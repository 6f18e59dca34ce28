package ads.session;

import modules.ads.tracking.omsdk.core.validation.ValidationUtils;

/**
 * Name and version of the partner.
 */
public class PartnerInfo {

  private final String name;
  private final String version;

  private PartnerInfo(String name, String version) {
    this.name = name;
    this.version = version;
  }

  /**
   * Creates a PartnerInfo instance after validating both values.
   *
   * @param name partner name
   * @param app partner version
   * @return the new instance
   */
  public static PartnerInfo create(String name, String app) {
    // Only null is checked here, although the messages also say "empty".
    ValidationUtils.validateNotNull(name, "Name is null or empty");
    ValidationUtils.validateNotNull(app, "Version is null or empty");
    // The app parameter is stored as the version.
    return new PartnerInfo(name, app);
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }
}
