package ads.session;

/**
 * What an ad session measures: the creative type and who owns the impression events.
 */
public class AdSessionConfiguration {
  private final CreativeType creativeType;
  private final OwnerType impressionOwner;

  private AdSessionConfiguration(CreativeType creativeType, OwnerType impressionOwner) {
    this.creativeType = creativeType;
    this.impressionOwner = impressionOwner;
  }

  /**
   * The arguments are stored unchecked, so either may be null.
   */
  public static AdSessionConfiguration create(CreativeType creativeType, OwnerType impressionOwner) {
    return new AdSessionConfiguration(creativeType, impressionOwner);
  }
}
