package unnamed;

/**
 * Has no fields or methods, so instances never carry state.
 */
public final class EmptyHolder {
}
