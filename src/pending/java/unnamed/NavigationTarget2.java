/*
 * NavigationTarget subtype that adds no members of its own.
 */
package unnamed;

public interface NavigationTarget2 extends NavigationTarget {
}
