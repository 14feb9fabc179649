/*
 * Marker interface that adds no members to the IteratorMarker it extends.
 */
package unnamed;

public interface ExtendedDpiInterface extends IteratorMarker {}
