/*
 * Looks up a Dependency by string key, or returns a default one.
 */
package unnamed;

public interface ResourceProvider {

    Dependency get(String str);

    Dependency getDefault();
}
