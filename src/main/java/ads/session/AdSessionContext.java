package ads.session;

/**
 * The partner that runs an ad session and its own reference for it.
 */
public class AdSessionContext {
  private final PartnerInfo partner;
  private final String customReferenceData;

  private AdSessionContext(PartnerInfo partner, String customReferenceData) {
    this.partner = partner;
    this.customReferenceData = customReferenceData;
  }

  /**
   * The arguments are stored unchecked; customReferenceData may be null.
   */
  public static AdSessionContext create(PartnerInfo partner, String customReferenceData) {
    return new AdSessionContext(partner, customReferenceData);
  }
}
