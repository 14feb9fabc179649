/*
 * A name and value pair passed unchanged to StringPair.
 */
package unnamed;

public final class NamedPair extends StringPair {
   public NamedPair(String name, String value) {
      super(name, value);
   }
}
