/*
 * Marker interface that only inherits ManagedResource and declares nothing of its own.
 */
package unnamed;

public interface Configurable extends ManagedResource {
}
