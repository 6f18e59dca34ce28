/*
 * Owner kinds; toString gives the lowercase form, so JAVASCRIPT yields javascript.
 */
package ads.session;

public enum OwnerType {
  NATIVE("native"),
  JAVASCRIPT("javascript"),
  NONE("none");

  private final String owner;

  OwnerType(String owner) {
    this.owner = owner;
  }

  @Override
  public String toString() {
    return owner;
  }
}
