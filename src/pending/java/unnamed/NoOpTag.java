/*
 * Stateless tag: all instances compare equal and share one hash code, with INSTANCE as the common
 * copy.
 */
package unnamed;

public final class NoOpTag extends BaseTag {
    public static final NoOpTag INSTANCE = new NoOpTag();

    @Override
    public boolean equals(Object other) {
        return other instanceof NoOpTag;
    }

    @Override
    public int hashCode() {
        return NoOpTag.class.hashCode();
    }

    @Deprecated
    public NoOpTag() {
    }
}
