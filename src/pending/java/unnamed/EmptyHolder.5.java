package unnamed;

/**
 * Has no members; only the type itself exists.
 */
public final class EmptyHolder {
}
