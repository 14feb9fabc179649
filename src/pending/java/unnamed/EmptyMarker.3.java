package unnamed;

/**
 * Final and memberless, so only the type itself can carry meaning.
 */
public final class EmptyMarker {
}
