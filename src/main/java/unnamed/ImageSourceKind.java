/*
 * Lists three image source kinds; all() returns them in declaration order.
 */
package unnamed;

public enum ImageSourceKind {
  SOURCE,
  TRANSFORMED,
  NONE;

  public static ImageSourceKind[] all() {
    return new ImageSourceKind[] {SOURCE, TRANSFORMED, NONE};
  }
}
