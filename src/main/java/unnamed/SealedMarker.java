package unnamed;

/**
 * Marker interface.
 */
public interface SealedMarker {
}
