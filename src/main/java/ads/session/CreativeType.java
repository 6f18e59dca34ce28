/*
 * Creative formats; toString gives the lowercase value, so HTML yields html.
 */
package ads.session;

public enum CreativeType {

  HTML("html"),
  NATIVE("native");

  private final String typeString;

  CreativeType(String typeString) {
    this.typeString = typeString;
  }

  @Override
  public String toString() {
    return typeString;
  }
}
