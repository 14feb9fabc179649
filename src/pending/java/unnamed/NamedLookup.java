/*
 * Looks up a Converter3 by its name string.
 */
package unnamed;

public interface NamedLookup {
    Converter3 get(String name);
}
