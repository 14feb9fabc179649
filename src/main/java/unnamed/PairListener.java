/*
 * Functional interface taking two strings, so a lambda can implement it.
 */
package unnamed;

@FunctionalInterface
public interface PairListener {
    void accept(String first, String second);
}
