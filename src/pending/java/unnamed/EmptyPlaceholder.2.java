package unnamed;

/**
 * It has no fields or methods and holds no state.
 */
public final class EmptyPlaceholder {
}
