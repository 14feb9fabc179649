/*
 * Immutable holder of two strings, exposed both as public final fields and through getters.
 */
package unnamed;

public final class StringPair {
  public final String second;
  public final String first;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  public String getFirst() {
    return first;
  }

  public String getSecond() {
    return second;
  }
}
