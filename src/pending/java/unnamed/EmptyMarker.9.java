package unnamed;

/**
 * Has no members, and as a final class it cannot be extended.
 */
public final class EmptyMarker {}
