/*
 * Final class with no members, holding no state and no behaviour.
 */
package unnamed;

public final class Placeholder13 {
}
