package unnamed;

/**
 * Has no state or behaviour; instances differ only by identity.
 */
public final class EmptyMarker {}
