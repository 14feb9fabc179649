package unnamed;

/**
 * Declares no fields, constructors or methods.
 */
public final class EmptyMarker {}
