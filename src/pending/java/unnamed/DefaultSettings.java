/*
 * ActivityNavigator subclass that cannot be extended and adds no members of its own.
 */
package unnamed;

public final class DefaultSettings extends ActivityNavigator {
}
